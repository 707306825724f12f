/*
 * Models one inbox message as a Realm object keyed by its server id and filled from JSON by Gson.
 * Each field has short-named getter and setter overrides that touch it directly, and the public
 * getters and setRead forward to those. Fields without a public setter are written only through
 * the overloads a, b, c, d and e.
 */
package com.valrelin.telemetics.retrofit.core.entities.messages2;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.d_2;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class MessageEntity extends RealmObject implements d_2 {
    /**
     * The JSON key id is stored as messageId and serves as the Realm primary key, so two messages
     * with the same id cannot be stored as separate records.
     */
    @SerializedName("id")
    @PrimaryKey
    private String messageId;
    @SerializedName("timestamp")
    private Date timestamp;
    @SerializedName("subject")
    private String subject;
    @SerializedName("body")
    private String body;
    @SerializedName("type")
    private String type;
    @SerializedName("category")
    private String category;
    /**
     * A missing read key leaves this false, so an absent flag reads as unread.
     */
    @SerializedName("read")
    private boolean read;

    public String getBody() {
        return k();
    }

    /**
     * a and b are overloaded by parameter type: a(String) sets the id and a(Date) the timestamp,
     * while b(String) sets the subject and b(boolean) the read flag, so an argument of the wrong
     * type silently writes a different field.
     */
    @Override
    public void a(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public void a(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setRead(boolean read) {
        b(read);
    }

    public String getCategory() {
        return m();
    }

    @Override
    public void b(String subject) {
        this.subject = subject;
    }

    @Override
    public void b(boolean read) {
        this.read = read;
    }

    public String getMessageId() {
        return h();
    }

    @Override
    public void c(String body) {
        this.body = body;
    }

    @Override
    public void d(String type) {
        this.type = type;
    }

    @Override
    public void e(String category) {
        this.category = category;
    }

    public boolean isRead() {
        return n();
    }

    public String getSubject() {
        return j();
    }

    @Override
    public String h() {
        return messageId;
    }

    @Override
    public Date i() {
        return timestamp;
    }

    @Override
    public String j() {
        return subject;
    }

    @Override
    public String k() {
        return body;
    }

    @Override
    public String l() {
        return type;
    }

    @Override
    public String m() {
        return category;
    }

    @Override
    public boolean n() {
        return read;
    }

    public Date getTimestamp() {
        return i();
    }

    public String getType() {
        return l();
    }
}
