package com.valrelin.telemetics.retrofit.response.vehicle;

import com.d.a.a.c_2;

import java.util.Date;

/**
 * No setters or constructors are declared, so the private fields can only be filled from outside
 * through reflection.
 */
public class VehicleDetails {

    @c_2(a = "amId")
    private int amId;

    @c_2(a = "plate")
    private String plate;

    @c_2(a = "vin")
    private String vin;

    @c_2(a = "brand")
    private String brand;

    @c_2(a = "model")
    private String model;

    @c_2(a = "color")
    private String color;

    @c_2(a = "registrationDate")
    private Date registrationDate;

    @c_2(a = "engineType")
    private String engineType;

    /**
     * getAmId returns 0 for a field that was never filled, while the object getters return null.
     */
    public int getAmId() {
        return amId;
    }

    public String getBrand() {
        return brand;
    }

    public String getColor() {
        return color;
    }

    public String getEngineType() {
        return engineType;
    }

    public String getModel() {
        return model;
    }

    public String getPlate() {
        return plate;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public String getVin() {
        return vin;
    }

}
