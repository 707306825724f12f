/*
 * Wraps a messages response as a status string plus an InboxEntity under dataObject, parsed by
 * Gson and stored as a Realm object. getDataObject reads the inbox through c(), and a(...) is
 * overloaded by argument type to set either field.
 */
package com.valrelin.telemetics.retrofit.core.entities.messages2;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.f;

public class MessageResponseEntity extends RealmObject implements f {
    @SerializedName("status")
    private String status;
    @SerializedName("dataObject")
    private InboxEntity dataObject;

    public InboxEntity getDataObject() {
        return c();
    }

    @Override
    public void a(InboxEntity dataObject) {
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
    public InboxEntity c() {
        return dataObject;
    }
}
