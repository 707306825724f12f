/*
 * Declares the login screen's two roles: the presenter validates input and logs in, while the view
 * shows progress and errors and navigates home or to password change.
 */
package com.valrelin.telemetics.retrofit.ui.login;

import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;

public interface LoginContract {
    interface LoginViewContract {
        void navigateToHome();

        void navigateToPasswordChange(LoginEntity loginEntity);

        void showProgress();

        void hideProgress();

        void showInvalidCredentials();

        void showLoginError();
    }

    interface LoginPresenterContract {
        void login();
        boolean isInputValid();
    }
}
