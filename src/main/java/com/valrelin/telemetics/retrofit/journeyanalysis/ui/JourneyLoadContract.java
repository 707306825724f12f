/*
 * Pairs a view that displays a list of Vehicle models with a loader that triggers filling it.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui;

import com.valrelin.telemetics.retrofit.journeyanalysis.model.Vehicle;

import java.util.List;

public interface JourneyLoadContract {
    interface VehicleListView {
        void showVehicles(List<Vehicle> vehicles);
    }

    interface Loader {
        void loadVehicles();
    }
}
