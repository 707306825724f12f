/*
 * Carries the month, year, vehicle and label chosen for a journey search. It extends
 * BaseObservable so a data-binding layout can show it, and is Serializable so it can travel in an
 * Intent extra. The setters only store values, so callers call notifyChange afterwards to refresh
 * bound views.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.model;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class JourneyCriteria extends BaseObservable implements Serializable {
    private int month;
    private int year;
    private Vehicle vehicle;
    private String label;

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getYear() {
        return year;
    }
}
