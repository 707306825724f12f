/*
 * Retrofit declaration of the single-message call: it posts a TicketIdRequest to the same
 * messages-by-filter path as the news list and returns a MessageResponse.
 */
package com.valrelin.telemetics.retrofit.ui.push_notification_detail;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.valrelin.telemetics.retrofit.core.entities.notifications.MessageResponse;
import com.valrelin.telemetics.retrofit.request.ticketid.TicketIdRequest;

public interface PushNotificationService {

    @POST("messages-by-filter")
    Call<MessageResponse> fetchMessage(@Body TicketIdRequest request);
}
