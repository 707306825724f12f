package com.valrelin.telemetics.retrofit.d.login;

import com.d.a.a.c_2;

/**
 * POJO carrying a username for serialization.
 */
public class LoginRequest {

    /** The Username. */
    @c_2(a = "username")
    public String username;

}
