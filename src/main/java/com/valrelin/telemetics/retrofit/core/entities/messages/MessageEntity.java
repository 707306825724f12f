/*
 * Holds one message as a Gson-mapped JSON object that is also stored by Realm and keyed by its id.
 * The public getters such as getBody and getRead do not read fields themselves; each calls a
 * short-named accessor, such as m() or p(), that returns the field. The short-named overloads a
 * through f store the values, and Java picks each overload by its argument type. setRead is the
 * only public setter, and it goes through b(Boolean).
 */
package com.valrelin.telemetics.retrofit.core.entities.messages;

import com.valrelin.telemetics.retrofit.core.entities.DealerInfoEntity;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ao;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * MessageEntity encapsulates a Json / Realm associated object which specifies a message.  The
 * base field is the message content signfied by body field.
 *
 * Format:
 *
 * {
 *     "id": ...,
 *     "timestamp": ...,
 *     "subject": ...,
 *     "category": ...,
 *     "type": ...,
 *     "body": ...,
 *     "read": ...,
 *     "link": ...,
 *     "dealerInfo": {...}
 * }
 */
public class MessageEntity extends RealmObject implements ao {

    /**
     * Serves as the Realm primary key, so a message with an id already in use maps to the same
     * stored record.
     */
    @SerializedName("id")
    @PrimaryKey
    private String id;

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
     * Boxed Boolean rather than boolean, so it stays null when the JSON has no "read" key, and
     * getRead passes that null on unchanged.
     */
    @SerializedName("read")
    private Boolean read;

    @SerializedName("dealerInfo")
    private DealerInfoEntity dealerInfo;

    @SerializedName("link")
    private String link;

    public MessageEntity() {

    }

    public String getBody() {
        return m();
    }

    @Override
    public void a(DealerInfoEntity dealerInfo) {
        this.dealerInfo = dealerInfo;
    }

    /**
     * Writes the read state through b(Boolean) rather than setting the field directly.
     */
    public void setRead(Boolean read){
        b(read);
    }

    @Override
    public void a(String id) {
        this.id = id;
    }

    @Override
    public void a(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getCategory() {
        return o();
    }

    /**
     * Shares the name b with the String overload for subject, so a literal null argument matches
     * both and does not compile.
     */
    @Override
    public void b(Boolean read) {
        this.read = read;
    }

    @Override
    public void b(String subject) {
        this.subject = subject;
    }

    public DealerInfoEntity getDealerInfo() {return q();}

    @Override
    public void c(String body) {
        this.body = body;
    }

    public String getId() {
        return j();
    }

    @Override
    public void d(String type) {
        this.type = type;
    }


    public String getLink() {
        return r();
    }

    @Override
    public void e(String category) {
        this.category = category;
    }


    public Boolean getRead() {
        return p();
    }

    @Override
    public void f(String link) {
        this.link = link;
    }


    public String getSubject() {
        return l();
    }

    public Date getTimestamp() {
        return k();
    }

    public String getType() {
        return n();
    }

    /**
     * The accessors from here on return the raw fields and back every public getter above; for
     * example, getId calls j().
     */
    @Override
    public String j() {
        return id;
    }

    @Override
    public Date k() {
        return timestamp;
    }

    @Override
    public String l() {
        return subject;
    }

    @Override
    public String m() {
        return body;
    }

    @Override
    public String n() {
        return type;
    }

    @Override
    public String o() {
        return category;
    }

    @Override
    public Boolean p() {
        return read;
    }

    @Override
    public DealerInfoEntity q() {
        return dealerInfo;
    }

    @Override
    public String r() {
        return link;
    }
}
