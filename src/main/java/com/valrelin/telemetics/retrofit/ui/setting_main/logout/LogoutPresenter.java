/*
 * Logs out by posting the request to LogoutApi and then handling both outcomes identically.
 * Whether or not the call succeeds, it hides progress, clears the stored session and shows the
 * empty state. logout delegates straight to doLogout. The view, API and session store are all
 * supplied through the constructor.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.logout;

import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.request.ticketvehicle.TicketVehicleRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutPresenter implements LogoutContract.LogoutCallback
{
    private LogoutApi api;
    public LogoutContract.LogoutView view;
    private SessionStore session;

    public LogoutPresenter(LogoutContract.LogoutView view, LogoutApi apiService, SessionStore session)
    {
        this.view = view;
        this.api = apiService;
        this.session = session;
    }

    @Override
    public void logout(TicketVehicleRequest request)
    {
        doLogout(request);
    }

    public void doLogout(TicketVehicleRequest request)
    {
        view.showProgress();

        // enqueue runs asynchronously. The progress shown just before it stays up until one of the
        // two callbacks fires.
        api.logout(request).enqueue(new Callback<Void>()
        {
            // A failure and any response, including an HTTP error status, take the same path. The
            // local session is cleared even when the server did not confirm the logout.
            @Override
            public void onFailure(Call<Void> call, Throwable t)
            {
                view.hideProgress();
                session.clear();
                view.showEmptyState();
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response)
            {
                view.hideProgress();
                session.clear();
                view.showEmptyState();
            }
        });
    }
}
