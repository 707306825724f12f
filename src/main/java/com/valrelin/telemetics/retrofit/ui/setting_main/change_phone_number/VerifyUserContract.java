/*
 * Pairs the presenter that checks the current phone and password with a view told either of
 * success, with the login result, or of an unknown user.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import com.valrelin.telemetics.retrofit.api.UiCallback;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;

public interface VerifyUserContract {
    interface Presenter {

        void loadSession();

        void submitVerify();
    }

    interface View2 extends UiCallback {

        void onUserNotFound();

        void showVerified(LoginEntity response);
    }
}
