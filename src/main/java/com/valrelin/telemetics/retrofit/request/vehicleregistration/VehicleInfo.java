package com.valrelin.telemetics.retrofit.request.vehicleregistration;

import com.d.a.a.c_2;

import java.util.Date;

/**
 * Each setter returns this, so calls chain in any order. Fields that are never set stay null,
 * registrationDate included.
 */
public class VehicleInfo {
    @c_2(a = "plate")
    private String plate;

    @c_2(a = "brand")
    private String brand;

    @c_2(a = "model")
    private String model;

    @c_2(a = "color")
    private String color;

    @c_2(a = "engineType")
    private String engineType;

    @c_2(a = "registrationDate")
    private Date registrationDate;

    public VehicleInfo setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public VehicleInfo setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
        return this;
    }

    public VehicleInfo setColor(String color) {
        this.color = color;
        return this;
    }

    public VehicleInfo setEngineType(String engineType) {
        this.engineType = engineType;
        return this;
    }

    public VehicleInfo setModel(String model) {
        this.model = model;
        return this;
    }

    public VehicleInfo setPlate(String plate) {
        this.plate = plate;
        return this;
    }
}
