/*
 * Holds one diagnostic error as read from JSON: Gson fills errorCode, description and timestamp by
 * their serialized keys, and the presenter copies each one into a DiagnosticRecord for storage.
 * The public getters delegate to d, e and f, which return the fields, while a and b write them.
 */
package com.valrelin.telemetics.retrofit.diagnostic.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.z;

import java.util.Date;

public class DiagnosticError extends RealmObject implements z {
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("description")
    private String description;
    @SerializedName("timestamp")
    private Date timestamp;

    public String getErrorCode() {
        return d();
    }

    /**
     * The two a overloads differ only by parameter type: the String one sets errorCode and the
     * Date one sets timestamp.
     */
    @Override
    public void a(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void a(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getDescription() {
        return e();
    }

    @Override
    public void b(String description) {
        this.description = description;
    }

    public Date getTimestamp() {
        return f();
    }

    @Override
    public String d() {
        return errorCode;
    }

    @Override
    public String e() {
        return description;
    }

    @Override
    public Date f() {
        return timestamp;
    }

}
