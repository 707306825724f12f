package com.valrelin.telemetics.retrofit.journeyanalysis.model;

import com.valrelin.telemetics.retrofit.core.entities.VehicleInfoListEntity;

import java.io.Serializable;

public class Vehicle implements Serializable {

    private String brand;
    private String color;
    private String engineType;
    private String plate;
    private String model;
    private String vin;
    private boolean active;
    private int amId;

    /**
     * The entity must not be null, since every getter on it is called straight away.
     */
    public Vehicle(VehicleInfoListEntity vehicle) {
        this.plate = vehicle.getPlate();
        this.vin = vehicle.getVin();
        this.brand = vehicle.getBrand();
        this.model = vehicle.getModel();
        this.color = vehicle.getColor();
        this.engineType = vehicle.getEngineType();
        this.amId = vehicle.getAmId();
        this.active = vehicle.isActive();
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public int getAmId() {
        return amId;
    }

    /**
     * Returns amId as well, so getId and getAmId always give the same number.
     */
    public int getId() {
        return amId;
    }

    public String getBrand() {
        return brand;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getModel() {
        return model;
    }

    public String getPlate() {
        return plate;
    }

    public String getVin() {
        return vin;
    }
}
