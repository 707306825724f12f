/*
 * Request body for registration; Gson serializes each public field under its annotated JSON name,
 * and every value, the zip code included, is a plain string.
 */
package com.valrelin.telemetics.retrofit.api.model;

import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {
    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("address")
    public String address;
    @SerializedName("city")
    public String city;
    @SerializedName("zipCode")
    public String zipCode;
    @SerializedName("password")
    public String password;
    @SerializedName("province")
    public String province;
}
