package com.valrelin.telemetics.retrofit.api.login;

import okhttp3.ResponseBody;

/**
 * Every view call is skipped while no view is attached. Results that arrive after the view is
 * detached are dropped silently.
 */
public abstract class BasePresenter {
    private View2 view;


    public void setView(View2 view) {
        this.view = view;
    }

    void showProgress() {
        if(view != null) {
            view.showProgress();
        }
    }

    void hideProgress() {
        if(view != null) {
            view.hideProgress();
        }
    }

    void showError(String response) {
        if(view != null) {
            view.showError(response);
        }
    }

    void forwardResponse(ResponseBody response) {
        if(view != null) {
            view.handleResponse(response);
        }
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showError(String message);

        void handleResponse(ResponseBody apiError);
    }
}
