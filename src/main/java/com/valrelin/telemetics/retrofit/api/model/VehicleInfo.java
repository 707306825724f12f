package com.valrelin.telemetics.retrofit.api.model;

import com.d.a.a.c_2;

/**
 * registrationDate is a String, so DateAdapter never parses it.
 */
public class VehicleInfo {

    @c_2(a = "plate")
    public String plate;
    @c_2(a = "vin")
    public String vin;
    @c_2(a = "brand")
    public String brand;
    @c_2(a = "model")
    public String model;
    @c_2(a = "color")
    public String color;
    @c_2(a = "engineType")
    public String engineType;
    @c_2(a = "registrationDate")
    public String registrationDate;
}
