/*
 * Sends a location report to the server for an E-Call or a B-Call. Each request method reads the
 * stored LoginEntity and starts a one-shot, high-accuracy AMap fix. When the fix arrives, the
 * listener fills in the ticket, first vehicle, session username and coordinates, then posts the
 * report and destroys the location client. Posting is asynchronous: a transport failure shows a
 * toast. An HTTP 400 error body goes to a new LoginPresenter, which can either resend the same
 * request with a fresh ticket or report a failed re-login as a toast. Both flows share the
 * injected context, api, dbHelper and settings.
 */
package com.valrelin.telemetics.retrofit.ui.callrequest;

import okhttp3.ResponseBody;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.VehicleInfoListEntity;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.d.requests.DefaultPhoneLocationRequest;
import com.valrelin.telemetics.retrofit.d.requests.PhoneLocationRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmergencyCallSender implements CallContract.CallResultListener {

    private CallApi api;
    private Context context;
    private RealmDao dbHelper;
    /**
     * Supplies the username sent as mobilePhone and is handed to LoginPresenter on a 400.
     */
    private SessionStore settings;

    public EmergencyCallSender(Context context, CallApi api, RealmDao dbHelper, SessionStore settings) {
        this.context = context;
        this.api = api;
        this.dbHelper = dbHelper;
        this.settings = settings;
    }

    @Override
    public void requestECall() {
        // Final so the listener, and any later ticket retry, fill and resend this same object.
        final PhoneLocationRequest request = new PhoneLocationRequest();
        // Precondition: a LoginEntity with at least one vehicle must be stored, because the
        // listener reads its ticket and first vehicle without checks.
        final LoginEntity loginEntity = (LoginEntity) dbHelper.findFirst(LoginEntity.class);

        final AMapLocationClient locationClient = new AMapLocationClient(context);
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        // Requests a single fix, so the listener is expected to run once per call.
        locationClientOption.setOnceLocation(true);
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(locationClientOption);
        locationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(final AMapLocation aMapLocation) {
                Log.d("Retrofit", "sendECallRequest.onLocationChanged" + aMapLocation.toStr());
                request.ticketId = loginEntity.getTicketId();
                // vehicleId is the AmId of the first vehicle in the stored list, converted to a
                // string.
                request.vehicleId = String.valueOf(((VehicleInfoListEntity) loginEntity.getVehicleInfoList().first()).getAmId());
                request.mobilePhone = settings.getSession().getUsername();
                request.positionLat = String.valueOf(aMapLocation.getLatitude());
                request.positionLon = String.valueOf(aMapLocation.getLongitude());
                // With GPS off, the coordinates are sent as null rather than the values from this
                // fix.
                if (!DeviceHelper.isGpsEnabled(context)) {
                    request.positionLat = null;
                    request.positionLon = null;
                }
                // The report is posted before the client is stopped and destroyed inside its own
                // callback, so every request creates a fresh client.
                postECall(request);
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
        });
        // Starting is skipped if the new client already reports itself as started.
        if (!locationClient.isStarted()) {
            locationClient.startLocation();
        }
    }

    /**
     * A transport failure, or a failed re-login, is reported as a timeout; only HTTP 400 gets
     * further handling, other status codes are ignored.
     */
    public void postECall(final PhoneLocationRequest request) {
        api.postECall(request).enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                showNotSent();
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The error body goes to LoginPresenter, and its retryWithTicket callback delivers a
                // ticket ID.
                if (response.code() == 400) {
                    // A new presenter is built for every 400 response and is given this request's
                    // retry callback.
                    final LoginPresenter presenter = new LoginPresenter(dbHelper, settings);
                    presenter.setView(new BasePresenter.View2() {
                        @Override
                        public void handleResponse(ResponseBody error) {

                        }

                        @Override
                        public void retryWithTicket(String ticketId) {
                            // Only the ticket changes on retry; every further 400 can start
                            // another re-login round.
                            request.ticketId = ticketId;
                            postECall(request);
                        }

                        @Override
                        public void reloginFailed() {
                            showNotSent();
                        }

                        @Override
                        public void loginRequired() {

                        }
                    });
                    presenter.handleResponse(response.errorBody());
                }
            }
        });
    }

    @Override
    public void requestBCall() {
        final DefaultPhoneLocationRequest request = new DefaultPhoneLocationRequest();
        // Same precondition as the E-Call flow: a stored LoginEntity with at least one vehicle.
        final LoginEntity loginEntity = dbHelper.findFirst(LoginEntity.class);

        final AMapLocationClient locationClient = new AMapLocationClient(context);
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        locationClientOption.setOnceLocation(true);
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(locationClientOption);
        locationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Log.d("Retrofit", "sendBCallRequest.onLocationChanged" + aMapLocation.toStr());
                request.ticketId = loginEntity.getTicketId();
                request.vehicleId = String.valueOf(((VehicleInfoListEntity) loginEntity.getVehicleInfoList().first()).getAmId());
                request.mobilePhone = settings.getSession().getUsername();
                request.positionLat = String.valueOf(aMapLocation.getLatitude());
                request.positionLon = String.valueOf(aMapLocation.getLongitude());
                if (!DeviceHelper.isGpsEnabled(context)) {
                    request.positionLat = null;
                    request.positionLon = null;
                }
                // As in the E-Call flow, posting happens before the one-shot client is torn down.
                postBCall(request);
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
        });

        if (!locationClient.isStarted()) {
            locationClient.startLocation();
        }
    }

    /**
     * Mirrors postECall: failures are reported as a timeout, and a 400 goes through
     * handleErrorBody.
     */
    public void postBCall(final DefaultPhoneLocationRequest request) {
        api.postBCall(request).enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                showNotSent();
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // No status other than 400, including success, produces any user feedback.
                if (response.code() == 400) {
                    handleErrorBody(response.errorBody());
                }
            }

            // Routes the error body to a fresh LoginPresenter, whose callbacks either resend this
            // request or show the toast.
            private void handleErrorBody(ResponseBody errorBody) {
                LoginPresenter presenter = new LoginPresenter(dbHelper, settings);
                presenter.setView(new BasePresenter.View2() {
                    @Override
                    public void handleResponse(ResponseBody error) {

                    }

                    @Override
                    public void retryWithTicket(String ticketId) {
                        request.ticketId = ticketId;
                        // The resent request goes through postBCall() again, so a repeated 400
                        // loops through re-login once more.
                        postBCall(request);
                    }

                    @Override
                    public void reloginFailed() {
                        showNotSent();
                    }

                    @Override
                    public void loginRequired() {

                    }
                });
                presenter.handleResponse(errorBody);
            }
        });
    }

    /**
     * Tells the user that the position did not reach the call centre; the phone call goes ahead.
     */
    private void showNotSent() {
        // Uses the context given to the constructor and shows the toast for the long duration.
        Toast.makeText(context, R.string.msg_request_time_out, Toast.LENGTH_LONG).show();
    }
}
