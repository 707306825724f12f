/*
 * Stores one diagnostic error locally in Realm, keyed by id, so the activity can list the errors
 * after a fetch. The presenter builds each record with the four-argument constructor, and the
 * getters read through d, e, f and g, which return the fields.
 */
package com.valrelin.telemetics.retrofit.diagnostic.entities;

import io.realm.ab;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class DiagnosticRecord extends RealmObject implements ab {
    /**
     * Primary key; the presenter assigns 0, 1, 2 and so on after clearing the table, so ids are
     * unique within one saved report.
     */
    @PrimaryKey
    private long id;
    private String errorCode;
    private Date timestamp;
    private String description;

    /**
     * No-argument constructor that Realm needs in order to create instances.
     */
    public DiagnosticRecord() {
    }

    public DiagnosticRecord(long id, String errorCode, Date timestamp, String description) {
        this.errorCode = errorCode;
        this.timestamp = timestamp;
        this.description = description;
        this.id = id;
    }

    public String getErrorCode() {
        return d();
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public void a(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void a(Date timestamp) {
        this.timestamp = timestamp;
    }

    public Date getTimestamp() {
        return e();
    }

    @Override
    public void b(String description) {
        this.description = description;
    }

    public String getDescription() {
        return f();
    }

    @Override
    public String d() {
        return errorCode;
    }

    @Override
    public Date e() {
        return timestamp;
    }

    @Override
    public String f() {
        return description;
    }

    @Override
    public long g() {
        return id;
    }
}
