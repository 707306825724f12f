/*
 * Pairs the presenter that requests a code for a new number with a view that opens confirmation,
 * receives a phone value or shows an empty state.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import com.valrelin.telemetics.retrofit.api.UiCallback;

public interface OtpContract {
    interface Presenter {

        void submitCode(String code, int vehicleId);

        boolean isValid();
    }

    interface View2 extends UiCallback {

        void openConfirmation();

        void setPhoneNumber(String phone);

        void showEmptyState();
    }
}
