/*
 * Gson target for push JSON: an aps object holding an alert with a title and body, plus a msgId
 * string, all read by the broadcast receiver.
 */
package com.valrelin.telemetics.retrofit.getui;

import com.google.gson.annotations.SerializedName;

public class PushPayload {

    @SerializedName("aps")
    Aps aps;

    @SerializedName("msgId")
    String msgId;

    class Alert {

        @SerializedName("title")
        String title;

        @SerializedName("body")
        String body;

    }

    class Aps {

        @SerializedName("alert")
        Alert alert;

    }

}
