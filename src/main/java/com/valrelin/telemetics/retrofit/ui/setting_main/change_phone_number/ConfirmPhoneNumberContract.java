/*
 * Pairs the presenter that submits a confirmation code with a view that reports the new-number
 * login, shows an empty state or receives a phone value.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import com.valrelin.telemetics.retrofit.api.UiCallback;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;

public interface ConfirmPhoneNumberContract {
    interface Presenter {

        void submitCode(String code, int vehicleId);
    }

    interface View2 extends UiCallback {

        void onNewNumberLoginFailed();

        void showLoggedIn(LoginEntity response);

        void setPhoneNumber(String phone);

        void showEmptyState();
    }
}
