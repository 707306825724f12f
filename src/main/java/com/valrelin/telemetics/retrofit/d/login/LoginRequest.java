package com.valrelin.telemetics.retrofit.d.login;

import com.google.gson.annotations.SerializedName;

/**
 * POJO carrying a username for serialization.
 */
public class LoginRequest {

    /** The Username. */
    @SerializedName("username")
    public String username;

}
