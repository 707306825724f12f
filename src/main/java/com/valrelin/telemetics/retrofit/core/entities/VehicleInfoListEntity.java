/*
 * Holds one vehicle record parsed from JSON by Gson, stored as a Realm object and made parcelable
 * through Parceler. Each @SerializedName key maps onto one private field. The public getters and
 * setters do no work of their own: each forwards to a realmGet$/realmSet$ method that reads or
 * writes the field, so a subclass overriding that pair changes both paths. The $$Parcelable
 * wrapper copies all nine fields through the public accessors.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.bq;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class VehicleInfoListEntity extends RealmObject implements bq {
    @SerializedName("vin")
    private String vin;
    @SerializedName("plate")
    private String plate;
    @SerializedName("model")
    private String model;
    @SerializedName("brand")
    private String brand;
    @SerializedName("color")
    private String color;
    @SerializedName("engineType")
    private String engineType;
    /**
     * A missing JSON key leaves this null, which the parcel wrapper writes and reads back as null.
     */
    @SerializedName("registrationDate")
    private Date registrationDate;
    /**
     * Primitive fields default to false and 0 when the JSON key is absent, so a missing value
     * cannot be told apart from an explicit false or 0.
     */
    @SerializedName("active")
    private boolean active;
    @SerializedName("amId")
    private int amId;

    /**
     * Public accessors go through realmGet$/realmSet$ instead of touching the fields, so an
     * override of those methods sees every public read and write.
     */
    public int getAmId() {
        return realmGet$amId();
    }

    public void setAmId(int amId) {
        realmSet$amId(amId);
    }

    public String getVin() {
        return realmGet$vin();
    }

    public void setVin(String vin) {
        realmSet$vin(vin);
    }

    public String getPlate() {
        return realmGet$plate();
    }

    public void setPlate(String plate) {
        realmSet$plate(plate);
    }

    public String getModel() {
        return realmGet$model();
    }

    public void setModel(String model) {
        realmSet$model(model);
    }

    public String getBrand() {
        return realmGet$brand();
    }

    public void setBrand(String brand) {
        realmSet$brand(brand);
    }

    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    public String getEngineType() {
        return realmGet$engineType();
    }

    public void setEngineType(String engineType) {
        realmSet$engineType(engineType);
    }

    public Date getRegistrationDate() {
        return realmGet$registrationDate();
    }

    public void setRegistrationDate(Date registrationDate) {
        realmSet$registrationDate(registrationDate);
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    /**
     * These realm-prefixed pairs are the only code in the class that touches the fields directly.
     */
    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public int realmGet$amId() {
        return amId;
    }

    @Override
    public void realmSet$amId(int amId) {
        this.amId = amId;
    }

    @Override
    public String realmGet$brand() {
        return brand;
    }

    @Override
    public void realmSet$brand(String brand) {
        this.brand = brand;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public String realmGet$engineType() {
        return engineType;
    }

    @Override
    public void realmSet$engineType(String engineType) {
        this.engineType = engineType;
    }

    @Override
    public String realmGet$model() {
        return model;
    }

    @Override
    public void realmSet$model(String model) {
        this.model = model;
    }

    @Override
    public String realmGet$plate() {
        return plate;
    }

    @Override
    public void realmSet$plate(String plate) {
        this.plate = plate;
    }

    @Override
    public Date realmGet$registrationDate() {
        return registrationDate;
    }

    @Override
    public void realmSet$registrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }

    @Override
    public String realmGet$vin() {
        return vin;
    }

    @Override
    public void realmSet$vin(String vin) {
        this.vin = vin;
    }
}
