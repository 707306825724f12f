/*
 * Wraps a list of Trip objects in one Serializable holder. The list is stored and returned as the
 * same reference.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.model;

import com.valrelin.telemetics.retrofit.journeyanalysis.response.Trip;

import java.io.Serializable;
import java.util.List;

public class JourneyTripsHolder implements Serializable {
    private List<Trip> trips;

    public List<Trip> getTrips() {
        return trips;
    }

    public void setTrips(List<Trip> trips) {
        this.trips = trips;
    }
}
