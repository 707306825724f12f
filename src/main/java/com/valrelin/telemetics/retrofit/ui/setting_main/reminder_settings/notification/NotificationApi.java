/*
 * Retrofit service with one GET call that fetches a maintenance notification, filling the ticket
 * id and the vehicle id into the two path segments of the URL.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.notification;

import com.valrelin.telemetics.retrofit.response.dataobject.DataObjectResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface NotificationApi {

    @GET("get-maintenance-notification/{ticketId}/{vehicleId}")
    Call<DataObjectResponse> getMaintenanceNotification(@Path("ticketId") String ticketId, @Path("vehicleId") String vehicleId);

}
