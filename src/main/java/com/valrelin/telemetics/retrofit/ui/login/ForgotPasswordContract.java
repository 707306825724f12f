/*
 * Declares the callbacks a forgot-password screen must handle (errors, progress, phone
 * confirmation) and the single reset request its presenter accepts.
 */
package com.valrelin.telemetics.retrofit.ui.login;

public interface ForgotPasswordContract {
  interface ForgotPasswordView {
    void onUserNotFound();
    void onUserInactive();
    void onNetworkError();
    void showPhoneConfirmDialog(String phoneNumber);
    void onLoginFailed();
    void showProgress();
    void hideProgress();
    void showNoInternetMessage();
  }

  interface ForgotPasswordPresenterContract {
    void requestReset(String phoneNumber);
  }
}
