/*
 * Sends a request to switch the user's dealer and, on success, copies the chosen dealer onto the
 * stored login record. changeDealer builds the request from the stored ticket id and the active
 * vehicle, then shows progress. The Retrofit callback ends in a success, timeout or server-error
 * state on the view. A 400 goes to the LoginPresenter along with a callback from
 * createRetryCallback, whose retryWithTicket runs changeDealer again from the start.
 * storeDealerInfo runs only after a successful response, so a failed switch leaves the local copy
 * unchanged.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.d.ticketsettings.TicketRequestBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerChangePresenter implements DealerChangeContract.Presenter {

    private Context context;
    private RealmDao db;
    private DealerChangeContract.View2 view;
    private DealerApi api;
    private LoginPresenter errorHandler;

    public DealerChangePresenter(Context context, DealerChangeContract.View2 view, RealmDao db, DealerApi api, LoginPresenter errorHandler) {
        this.context = context;
        this.view = view;
        this.db = db;
        this.api = api;
        this.errorHandler = errorHandler;
    }

    /**
     * Updates the dealer fields of the first stored LoginEntity in place, between beginTransaction
     * and commitTransaction. Only the agency id, address, description, email and phone1 are
     * copied. When no login is stored, nothing is written.
     */
    private void storeDealerInfo(DealerInfo dealerInfo) {
        final LoginEntity loginEntity = db.findFirst(LoginEntity.class);
        if (loginEntity != null) {
            db.beginTransaction();
            loginEntity.getDealerInfo().setAgencyId(dealerInfo.getAgencyId());
            loginEntity.getDealerInfo().setAddress(dealerInfo.getAddress());
            loginEntity.getDealerInfo().setDescription(dealerInfo.getDescription());
            loginEntity.getDealerInfo().setEmail(dealerInfo.getEmail());
            loginEntity.getDealerInfo().setPhone1(dealerInfo.getPhone1());
            db.save(loginEntity);
            db.commitTransaction();

        }
    }

    @Override
    public void changeDealer(final DealerInfo dealerInfo) {
        // Without a network the request is never built and progress is never shown, so there is
        // nothing to hide.
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternetMessage();
        } else {
            final LoginEntity loginEntity = db.findFirst(LoginEntity.class);
            String ticketId = loginEntity.getTicketId();
            // The vehicle id is the am id of the vehicle that the "active" query finds in the
            // login's vehicle list. The dealer id sent is the chosen dealer's agency id.
            int vehicleId = db.findFirstByQuery(loginEntity.getVehicleInfoList(), "active").getAmId();
            TicketRequestBuilder request = new TicketRequestBuilder()
                    .setTicketId(ticketId)
                    .setVehicleId(vehicleId)
                    .setDealerId(dealerInfo.getAgencyId());

            // Progress is shown only once the request is built. Each direct outcome in the
            // callback hides it, and on a 400 the retry callback does instead.
            view.showProgress();
            api.changeDealer(request).enqueue(new Callback<Object>() {
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    view.hideProgress();
                    view.showTimeoutMessage();
                }

                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (response.isSuccessful()) {
                        view.hideProgress();
                        // The dealer is stored before showSuccess, so a screen that reads the
                        // stored login, such as DealerInfoPresenter.load, already sees the new
                        // dealer.
                        storeDealerInfo(dealerInfo);
                        view.showSuccess();
                    } else {
                        // Progress stays visible here: the retry callback installed before the
                        // error body is passed on hides it for relogin failure, error response and
                        // login required, and a retry shows it again through changeDealer.
                        if (response.code() == 400) {
                            errorHandler.setView(createRetryCallback(dealerInfo));
                            errorHandler.handleResponse(response.errorBody());
                        } else {
                            view.hideProgress();
                            view.showServerErrorMessage();
                        }

                    }
                }
            });
        }
    }

    /**
     * retryWithTicket ignores its argument. changeDealer reads the ticket id again from the stored
     * login.
     */
    public BasePresenter.View2 createRetryCallback(final DealerInfo dealerInfo) {
        // The anonymous callback captures dealerInfo, so a retry resends the same dealer choice
        // the user made.
        return new BasePresenter.View2() {
            @Override
            public void reloginFailed() {
                view.hideProgress();
                view.showTimeoutMessage();
            }

            @Override
            public void handleResponse(ResponseBody error) {
                view.hideProgress();
                view.showServerErrorMessage();
            }

            @Override
            public void retryWithTicket(String error) {
                changeDealer(dealerInfo);
            }

            @Override
            public void loginRequired() {
                view.hideProgress();
                // When a new login is needed, the screen falls back to its empty state rather than
                // an error message.
                view.showEmptyState();
            }
        };
    }
}
