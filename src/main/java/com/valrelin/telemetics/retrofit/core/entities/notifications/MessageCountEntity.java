/*
 * Pairs a message count with a single MessageEntity, which Gson reads from JSON and Realm stores.
 * getMessage returns the message through c(), and b() returns the count.
 */
package com.valrelin.telemetics.retrofit.core.entities.notifications;

import com.valrelin.telemetics.retrofit.core.entities.messages.MessageEntity;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.av;

/**
 * MessageCountEntity is lightweight model object holding a message count and a single message.
 *
 *  Format
 *  {
 *      "messageCount" : ...,
 *      "message" : {message}
 *  }
 */
public class MessageCountEntity  extends RealmObject implements av {

    /**
     * Primitive int, so a missing "messageCount" key leaves it at 0 rather than null.
     */
    @SerializedName("messageCount")
    private int messageCount;

    /**
     * Holds at most one message whatever the count, so a count of 3 still comes with one message
     * or none.
     */
    @SerializedName("message")
    private MessageEntity message;

    public  MessageCountEntity() {
    }

    public MessageEntity getMessage() {
        return c();
    }

    @Override
    public void a(int messageCount) {
        this.messageCount = messageCount;
    }

    @Override
    public void a(MessageEntity message) {
        this.message = message;
    }

    @Override
    public int b() {
        return messageCount;
    }

    @Override
    public MessageEntity c() {
        return message;
    }
}
