package com.valrelin.telemetics.retrofit.getui;

import com.d.a.a.c_2;

/**
 * Nested aps.alert carries title and body, and msgId is kept as a string.
 */
public class PushPayload {

    @c_2(a = "aps")
    Aps aps;

    @c_2(a = "msgId")
    String msgId;

    class Alert {

        @c_2(a = "title")
        String title;

        @c_2(a = "body")
        String body;

    }

    class Aps {

        @c_2(a = "alert")
        Alert alert;

    }

}
