/*
 * Callbacks that LanguagePresenter uses to show progress, the result and error states on the
 * language screen.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.language;

public interface LanguageContract {
  public static interface LanguageView {
    void showTimeoutError();

    void showServerError();

    void onLanguageChanged();

    void showEmptyState();

    void showProgress();

    void hideProgress();

    void showNoInternetMessage();
  }
}
