package com.valrelin.telemetics.retrofit.api.model;

import com.d.a.a.c_2;

/**
 * Public fields with no checks. Every value, including the password, is a string that may be null.
 */
public class RegistrationRequest {
    @c_2(a = "name")
    public String name;
    @c_2(a = "email")
    public String email;
    @c_2(a = "address")
    public String address;
    @c_2(a = "city")
    public String city;
    @c_2(a = "zipCode")
    public String zipCode;
    @c_2(a = "password")
    public String password;
    @c_2(a = "province")
    public String province;
}
