package com.valrelin.telemetics.retrofit.core.entities.messages;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.am;

/**
 * The type Message list entity.
 *
 * MessageListEntity is an RealmObject and POJO that represents a list of MessageEntity.
 *
 * format:
 *
 * <pre>{@code
 *
 * {
 * 	  'messageCount' : 3,
 *    'messages'	 : [ {message}, {message}, {message}]
 * }
 *
 * }
 * </pre>
 */
public class MessageListEntity extends RealmObject implements am {
    /**
     * Number of messages annotated for serialization/persistance
     */
    @SerializedName("messageCount")
    private int messageCount;

    /**
     * List of messages annotated for serialization
     */
    @SerializedName("messages")
    private RealmList<MessageEntity> messages;

    /**
     * Instantiates a new Message list entity.
     */
    public MessageListEntity() { }

    /**
     * Gets Realmlist of MessageEntity.
     *
     * @return the messages
     */
    public RealmList<MessageEntity> getMessages() {
        // Goes through c() instead of reading the field, so an override of c() decides what
        // callers get. May be null, since the constructor creates no list.
        return c();
    }

    /**
     * Sets message count.
     *
     *
     * @param messageCount the message count
     */
    @Override
    public void a(int messageCount) {
        // messageCount is stored on its own; nothing here keeps it equal to the size of messages.
        this.messageCount = messageCount;
    }

    /**
     * Gets messageCount field
     *
     *
     *
     * @return the message count
     */
    @Override
    public int b() {
        return messageCount;
    }

    /**
     * Gets RealmList<MessageEntity> messages
     *
     *
     * @return the message entities
     */
    @Override
    public RealmList c() {
        return messages;
    }
}
