/*
 * Retrofit declaration of one endpoint: the request object is the POST body, and the reply is
 * parsed as a DataObjectResponse whose dataObject the presenter stores.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.mvp;

import com.valrelin.telemetics.retrofit.request.alert.MileageAlertRequest;
import com.valrelin.telemetics.retrofit.response.dataobject.DataObjectResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReminderService {

    @POST("create-maintenance-notification")
    Call<DataObjectResponse> createMaintenanceNotification(@Body MileageAlertRequest alertRequest);

}
