/*
 * Wraps a status string and a MessageListEntity, read from the JSON keys "status" and "dataObject"
 * and stored by Realm. getDataObject reads through c(), and the two a overloads set the list or
 * the status, chosen by argument type.
 */
package com.valrelin.telemetics.retrofit.core.entities.messages;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.aq;

/**
 * Container whose data object is expected to be populated with a list of Messages.
 */
public class MessagesResponse extends RealmObject implements aq {
    @SerializedName("status")
    private String status;

    /**
     * Stays null when the JSON has no "dataObject" key.
     */
    @SerializedName("dataObject")
    private MessageListEntity dataObject;

    public MessagesResponse() {

    }

    public MessageListEntity getDataObject() {
        return c();
    }

    @Override
    public void a(MessageListEntity dataObject) {
        this.dataObject = dataObject;
    }

    @Override
    public void a(String status) {
        this.status = status;
    }

    @Override
    public String b() {
        return status;
    }

    @Override
    public MessageListEntity c() {
        return dataObject;
    }
}
