/*
 * Models the inbox payload of a messages response: a message count and a RealmList of
 * MessageEntity, both mapped from JSON by Gson. getMessages reads the list through c().
 */
package com.valrelin.telemetics.retrofit.core.entities.messages2;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.b_2;

public class InboxEntity extends RealmObject implements b_2 {

    @SerializedName("messageCount")
    private int messageCount;
    @SerializedName("messages")
    private RealmList<MessageEntity> messages;

    public RealmList<MessageEntity> getMessages() {
        return c();
    }

    @Override
    public void a(int messageCount) {
        this.messageCount = messageCount;
    }

    @Override
    public int b() {
        return messageCount;
    }

    @Override
    public RealmList<MessageEntity> c() {
        return messages;
    }
}
