/*
 * Callbacks a caller implements to show and hide loading and to report connectivity, server and
 * timeout failures.
 */
package com.valrelin.telemetics.retrofit.api;

public interface UiCallback {

    void showProgress();

    void hideProgress();

    void showNoInternetMessage();

    void showServerErrorMessage();

    void showTimeoutMessage();

}
