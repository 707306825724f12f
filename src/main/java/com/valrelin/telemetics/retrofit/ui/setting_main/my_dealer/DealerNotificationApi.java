/*
 * Declares the Retrofit calls for a dealer's notification settings: a GET keyed by ticket id and
 * vehicle id in the path, and a POST that sends a whole TicketNotificationSettings body. Both
 * return a SettingsResponseEntity whose data object carries the settings.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import com.valrelin.telemetics.retrofit.core.entities.settings.SettingsResponseEntity;
import com.valrelin.telemetics.retrofit.d.ticketsettings.TicketNotificationSettings;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DealerNotificationApi {

    @POST("update-dealer-notification-settings")
    Call<SettingsResponseEntity> updateSettings(@Body TicketNotificationSettings notificationSettings);

    @GET("get-dealer-notification-settings/{ticketId}/{vehicleId}")
    Call<SettingsResponseEntity> getSettings(@Path("ticketId") String ticketId, @Path("vehicleId") String vehicleId);
}
