/*
 * Gson request body for a login; osType is always sent as Android, and apnToken is filled only
 * through its setter.
 */
package com.valrelin.telemetics.retrofit.feature.request.account;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("username")
    public String username;
    @SerializedName("password")
    public String password;
    @SerializedName("osType")
    private String osType = "Android";
    @SerializedName("apnToken")
    private String apnToken;

    public void setApnToken(String token) {
        apnToken = token;
    }
}
