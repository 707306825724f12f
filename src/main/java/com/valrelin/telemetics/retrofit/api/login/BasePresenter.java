/*
 * Holds an optional view and forwards login outcomes to it. Each forwarding method does nothing
 * while no view is set, so events raised before setView, or after it is given null, are dropped.
 */
package com.valrelin.telemetics.retrofit.api.login;

import okhttp3.ResponseBody;

public abstract class BasePresenter {
    private View2 view;


    public void setView(View2 view) {
        this.view = view;
    }

    void reloginFailed() {
        if(view != null) {
            view.reloginFailed();
        }
    }

    void loginRequired() {
        if(view != null) {
            view.loginRequired();
        }
    }

    void retryWithTicket(String ticketId) {
        if(view != null) {
            view.retryWithTicket(ticketId);
        }
    }

    void forwardResponse(ResponseBody response) {
        if(view != null) {
            view.handleResponse(response);
        }
    }

    /**
     * Receives the four outcomes a presenter can report.
     */
    public interface View2 {
        void reloginFailed();

        void loginRequired();

        void retryWithTicket(String ticketId);

        void handleResponse(ResponseBody apiError);
    }
}
