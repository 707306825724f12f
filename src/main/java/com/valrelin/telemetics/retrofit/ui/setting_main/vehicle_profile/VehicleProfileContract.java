/*
 * Pairs the vehicle profile view callbacks with the presenter actions. The view also inherits
 * UiCallback, which supplies the progress and error-message methods the presenter calls alongside
 * these.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile;

import com.valrelin.telemetics.retrofit.api.UiCallback;

import java.util.List;

public interface VehicleProfileContract {
    public interface View extends UiCallback {
        void leaveEditMode();
        void showEngineTypes(List<String> engineTypes);
        void showEmptyState();
        void showMessage(String msg);
    }
    public interface Presenter {
        void populateForm();
        void submit();
        void startEditing();
        void loadEngineTypes();
    }
}
