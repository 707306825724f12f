/*
 * Fetches the dealers available for the active vehicle and shows all of them except the dealer
 * already assigned. load reads the ticket id and active vehicle from the stored login and calls
 * DealerApi.retrieveDealers. On success it strips the current dealer with removeDealer before
 * calling showDealers. A 400 goes to the LoginPresenter with createRetryCallback, whose
 * retryWithTicket runs load again. A failed call, any other error code and a failed relogin each
 * end in a view message.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.response.dealer.DealerListResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerListPresenter implements DealerListContract.Presenter {

    private Context context;
    private RealmDao db;
    private DealerListContract.View2 view;
    private DealerApi api;
    private LoginPresenter errorHandler;

    public DealerListPresenter(Context context, DealerListContract.View2 view, RealmDao db, DealerApi api, LoginPresenter errorHandler) {
        this.context = context;
        this.view = view;
        this.db = db;
        this.api = api;
        this.errorHandler = errorHandler;
    }

    /**
     * Removes every entry whose agency id matches, and changes and returns the same list.
     * Decrementing i after a removal re-checks the index that the next item shifted into. For
     * example, ids [5, 7, 7, 9] with agencyId 7 remove index 1, check index 1 again (the second
     * 7), remove it too, and leave [5, 9].
     */
    private List<DealerInfo> removeDealer(int agencyId, List<DealerInfo> dealersList) {
        for (int i = 0; i < dealersList.size(); i++) {
            int id =  dealersList.get(i).getAgencyId();
            if (id == agencyId) {
                dealersList.remove(i--);
            }
        }
        return dealersList;
    }

    @Override
    public void load() {
        // Without a network nothing is sent and progress is never shown.
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternetMessage();
        } else {
            final LoginEntity loginEntity = db.findFirst(LoginEntity.class);
            // With no stored login, nothing is sent and the view gets no call.
            if (loginEntity != null) {
                final String ticketId = loginEntity.getTicketId();
                // The URL path takes text, so the active vehicle's am id is converted with
                // String.valueOf.
                final String vehicleId = String.valueOf(db.findFirstByQuery(loginEntity.getVehicleInfoList(), "active").getAmId());
                view.showProgress();

                api.retrieveDealers(ticketId, vehicleId).enqueue(new Callback<DealerListResponse>() {
                    @Override
                    public void onFailure(Call<DealerListResponse> call, Throwable t) {
                        view.hideProgress();
                        view.showTimeoutMessage();
                    }

                    @Override
                    public void onResponse(Call<DealerListResponse> call, Response<DealerListResponse> response) {
                        if (response.isSuccessful()) {
                            view.hideProgress();
                            // remove current dealer
                            List<DealerInfo> dealers = response.body().getDataObjects();
                            List<DealerInfo> filteredDealers = dealers;
                            // loginEntity was captured before the request. Without a stored
                            // dealer, the list is shown unfiltered. With one, the response list is
                            // changed in place, so dealers and filteredDealers are the same
                            // object.
                            if (loginEntity.getDealerInfo() != null) {
                                int agencyId = loginEntity.getDealerInfo().getAgencyId();
                                filteredDealers = removeDealer(agencyId, dealers);
                            }
                            view.showDealers(filteredDealers);
                        } else {
                            // Progress stays on for a 400; the retry callback hides it for its
                            // final outcomes, and a retry shows it again through load.
                            if (response.code() == 400) {
                                errorHandler.setView(createRetryCallback());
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
    }

    /**
     * retryWithTicket ignores its argument and simply calls load, which picks up the ticket id now
     * stored.
     */
    public BasePresenter.View2 createRetryCallback() {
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
                // load checks the network again, so a retry can end in the no-internet message.
                load();
            }

            @Override
            public void loginRequired() {
                view.hideProgress();
                view.showEmptyState();
            }
        };
    }

}
