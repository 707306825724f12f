/*
 * Builds the vehicle list for a view from the stored login. loadVehicles reads the first
 * LoginEntity, wraps each vehicle entry in a Vehicle in list order and hands the whole list to the
 * view in one call.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui;

import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.VehicleInfoListEntity;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class VehicleListPresenter implements JourneyLoadContract.Loader {

    JourneyLoadContract.VehicleListView view;
    RealmDao database;

    public VehicleListPresenter(JourneyLoadContract.VehicleListView view, RealmDao database) {
        this.view = view;
        this.database = database;
    }

    @Override
    public void loadVehicles() {
        LoginEntity login = database.findFirst(LoginEntity.class);
        // With no stored login the view is never called; an empty vehicle list still reaches it as
        // an empty list.
        if (login != null) {
            List<Vehicle> vehicles = new ArrayList<>();
            for (VehicleInfoListEntity entity : login.getVehicleInfoList()) {
                vehicles.add(new Vehicle(entity));
            }
            view.showVehicles(vehicles);
        }
    }
}
