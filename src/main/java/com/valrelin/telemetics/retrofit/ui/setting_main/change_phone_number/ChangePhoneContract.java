/*
 * Declares the presenter and view pair for the change-phone screen; the view also receives
 * UiCallback's progress and error calls.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import com.valrelin.telemetics.retrofit.api.UiCallback;

public interface ChangePhoneContract {
    interface Presenter {

        void loadSession();

        void submitChangePhone();
    }

    interface View2 extends UiCallback {

        void confirmChangePhone();

        void showPhoneChanged();
    }
}
