/*
 * Retrofit interface for the alert list endpoint, which POSTs a TicketPageRequest as the body and
 * returns a Call that the caller enqueues.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.alerts;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.valrelin.telemetics.retrofit.core.entities.messages2.MessageResponseEntity;
import com.valrelin.telemetics.retrofit.d.ticketmessages.TicketPageRequest;

public interface AlertService {

    @POST("messages-by-filter")
    Call<MessageResponseEntity> fetchAlerts(@Body TicketPageRequest paging);

}
