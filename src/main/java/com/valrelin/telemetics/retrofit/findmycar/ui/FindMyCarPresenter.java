/*
 * Loads the car's last known position from the server, shows it on the map with its timestamp,
 * then turns it into an address for the view. start() reads the ticket and the active vehicle from
 * the stored login and calls LastKnownPositionApi asynchronously. On success it chains a
 * GeocodeService call. A 400 reply goes to the LoginPresenter with a callback from
 * createErrorCallback, whose retryWithTicket runs start() again. Location updates, walking-route
 * results and the location-permission answer are passed on to the view.
 */
package com.valrelin.telemetics.retrofit.findmycar.ui;

import okhttp3.ResponseBody;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.WalkRouteResult;
import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.findmycar.response.LocationListResponse;
import com.valrelin.telemetics.retrofit.map.api.GeocodeService;
import com.valrelin.telemetics.retrofit.map.model.geocode.RegeoResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindMyCarPresenter implements FindMyCarContract.Presenter {

    private Context context;

    private FindMyCarContract.View2 view;

    private LastKnownPositionApi api;

    private RealmDao entityStore;

    private GeocodeService geocodeApi;

    /**
     * Handles 400 replies and reports back through the callback set on it just before each use.
     */
    private LoginPresenter errorHandler;

    public FindMyCarPresenter(Context context, FindMyCarContract.View2 view, LastKnownPositionApi api,RealmDao entityStore,
                              GeocodeService geocodeApi, LoginPresenter errorHandler) {
        this.context = context;
        this.view = view;
        this.api = api;
        this.entityStore = entityStore;
        this.geocodeApi = geocodeApi;
        this.errorHandler = errorHandler;
    }

    @Override
    public void start() {

        // With no network the request is never made and no progress indicator is shown.
        if (!DeviceHelper.isNetworkAvailable(context)) {

            view.showNoInternetMessage();

        } else {

            view.showProgress();

            String ticketId = null;
            String vehicleId = null;
            // Only the first stored login is used; if none exists, both ids stay null.
            LoginEntity loginResult = entityStore.findFirst(LoginEntity.class);
            if (loginResult != null) {

                ticketId = loginResult.getTicketId();

                 //This is to avoid getting the latest position of a deactivated vehicle information.
                 vehicleId = String.valueOf(entityStore.findFirstByQuery(loginResult.getVehicleInfoList(),"active").getAmId());

            }

            assert vehicleId != null;
            assert ticketId != null;

            // Retrofit's enqueue runs the request off the calling thread and delivers exactly one
            // of the two callbacks below.
            api.getLastKnownPosition(ticketId, vehicleId).enqueue(new Callback<LocationListResponse>() {
                @Override
                public void onFailure(Call<LocationListResponse> call, Throwable throwable) {

                    view.hideProgress();
                    // A transport failure, with no HTTP reply, hides progress and lets the view
                    // offer a retry.
                    view.retry();
                }

                @Override
                public void onResponse(Call<LocationListResponse> call, Response<LocationListResponse> response) {

                    if (response.isSuccessful()) {

                        // Only the first location in the list is displayed; a null or empty list
                        // is reported as a location error.
                        if (response.body().getLocations() != null && response.body().getLocations().size() > 0) {

                            // Showing marker on map
                            double lat = response.body().getLocations().get(0).getLatitude();
                            double lon = response.body().getLocations().get(0).getLongitude();
                            view.showPosition(lat, lon);

                            // Showing last seen
                            view.showDate(response.body().getLocations().get(0).getTimestamp());

                            // Showing address
                            String location = String.valueOf(lon) + "," + String.valueOf(lat);
                            // The geocode query puts longitude first, so lat 31.2 and lon 121.5
                            // become "121.5,31.2". Progress stays visible until this second call
                            // returns.
                            geocodeApi.regeocode("YOUR_AMAP_API_KEY", location).enqueue(new Callback<RegeoResponse>() {
                                @Override
                                public void onFailure(Call<RegeoResponse> call, Throwable throwable) {

                                    view.hideProgress();
                                    view.showAddress(null);
                                }

                                @Override
                                public void onResponse(Call<RegeoResponse> call, Response<RegeoResponse> response) {

                                    view.hideProgress();

                                    if (response.isSuccessful()) {

                                        // When info is anything but OK (case ignored), showAddress
                                        // is not called and only the progress is hidden.
                                        if (response.body().getInfo().equalsIgnoreCase("OK")) {

                                            Object obj = response.body().getRegeocode().getFormattedAddress();
                                            // The formatted address is read as Object because it
                                            // may arrive as a single string or as a list. A list
                                            // shows its first entry, and an empty or null list
                                            // shows null.
                                            if (obj instanceof String) {
                                                String address = (String) obj;
                                                view.showAddress(address);
                                            } else {

                                                ArrayList<String> addressList = (ArrayList<String>) obj;
                                                if (addressList != null && addressList.size() > 0) {
                                                    view.showAddress(addressList.get(0));
                                                } else {
                                                    view.showAddress(null);
                                                }
                                            }
                                        }
                                    } else {
                                        view.showAddress(null);
                                    }
                                }

                            });

                        } else {

                            view.hideProgress();
                            view.showLocationError();

                        }

                    } else {
                        // HTTP 400 is routed to the login error handler; other error codes end
                        // with a location error.
                        if (response.code() == 400) {

                            // The callback must be set before handleResponse, because the handler
                            // reports its outcome through it.
                            errorHandler.setView(createErrorCallback());
                            errorHandler.handleResponse(response.errorBody());

                        } else {

                            view.hideProgress();
                            view.showLocationError();

                        }

                    }

                }
            });

        }
    }

    @Override
    public void onLocationUpdate(AMapLocation aMapLocation) {

        view.showLocation(aMapLocation);
    }

    @Override
    public void onRouteResult(WalkRouteResult result, int rCode) {

        // The walking route is shown only for a success code with a non-null result whose path
        // list is non-null and non-empty; every other combination shows directions as unavailable.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {

            if (result != null && result.getPaths() != null) {

                if (result.getPaths().size() > 0) {

                    view.showWalkRoute(result);

                } else if (result != null && result.getPaths() == null) {

                    view.showDirectionUnavailable();

                } else {

                    view.showDirectionUnavailable();
                }

            } else {

                view.showDirectionUnavailable();
            }

        } else {

            view.showDirectionUnavailable();

        }

    }

    @Override
    public void onPermissionResult(boolean locationEnabled) {

        // Without location services the user is asked to enable them; otherwise the view goes on
        // to show directions.
        if (!locationEnabled) {
            view.promptLocationService();

        } else {
            view.displayDirection();
        }
    }

    /**
     * Maps each outcome the LoginPresenter reports to a view state: a failed relogin to a location
     * error, an error body to retry, and a required login to the empty state.
     */
    public BasePresenter.View2 createErrorCallback() {

        return new BasePresenter.View2() {

            @Override
            public void reloginFailed() {
                view.hideProgress();
                view.showLocationError();
            }

            @Override
            public void handleResponse(ResponseBody apiError) {
                view.hideProgress();
                view.retry();

            }

            @Override
            public void retryWithTicket(String message) {
                // A renewed ticket restarts the whole flow. start() rereads the ticket from the
                // store, so the message argument goes unused.
                start();
            }

            @Override
            public void loginRequired() {
                view.hideProgress();
                view.showEmptyState();
            }

        };

    }
}
