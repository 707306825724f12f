/*
 * Groups the logout screen's view interface, which the presenter drives, and the single logout
 * entry point the presenter implements.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.logout;

import com.valrelin.telemetics.retrofit.request.ticketvehicle.TicketVehicleRequest;

public class LogoutContract
{
    public interface LogoutView
    {
        void showEmptyState();

        void showProgress();

        void hideProgress();
    }

    public interface LogoutCallback
    {
        void logout(TicketVehicleRequest request);
    }
}
