package com.valrelin.telemetics.retrofit.core.entities.notifications;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ax;

/**
 * The type Message response; its data object is expected to be populated with a count of Messages and one 'possible' message
 */
public class MessageResponse extends RealmObject implements ax {

    @SerializedName("status")
    private String status;

    @SerializedName("dataObject")
    private MessageCountEntity dataObject;

    public MessageResponse() {
    }

    /**
     * Goes through c(); null until a(MessageCountEntity) is called. The inner message can also be
     * null, so check both levels.
     */
    public MessageCountEntity getDataObject() {
        return c();
    }

    @Override
    public void a(MessageCountEntity dataObject) {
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
    public MessageCountEntity c() {
        return dataObject;
    }
}
