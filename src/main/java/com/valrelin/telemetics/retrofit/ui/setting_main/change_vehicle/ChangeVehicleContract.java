/*
 * Defines the MVP contract for the vehicle change screen. The view builds the change request,
 * inherits the shared UI callbacks, and shows messages, engine types, an empty state or success.
 * The presenter starts the change, loads engine types and validates the form.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle;

import com.valrelin.telemetics.retrofit.api.UiCallback;
import com.valrelin.telemetics.retrofit.d.vehicles.VehicleRequest;

import java.util.List;

public interface ChangeVehicleContract {

    interface ChangeVehicleView extends UiCallback {

        VehicleRequest buildChangeRequest();

        void showMessage(String message);

        void showEngineTypes(List<String> engineTypes);

        void clearEngineTypes();

        void resetForm();

        void showEmptyState();

        void showSuccess();
    }

    interface ChangeVehiclePresenter {

        void start();

        void loadEngineTypes();

        boolean isValid();
    }
}
