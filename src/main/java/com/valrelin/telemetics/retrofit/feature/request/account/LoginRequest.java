package com.valrelin.telemetics.retrofit.feature.request.account;

import com.d.a.a.c_2;

/**
 * The osType field is always "Android" because nothing reassigns it. The apnToken field stays null
 * until setApnToken is called.
 */
public class LoginRequest {
    @c_2( a = "username" )
    public String username;
    @c_2( a = "password" )
    public String password;
    @c_2( a = "osType" )
    private String osType = "Android";
    @c_2( a = "apnToken" )
    private String apnToken;

    public void setApnToken(String token) {
        apnToken = token;
    }
}
