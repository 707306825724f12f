/*
 * Retrofit endpoint that POSTs a ticket id and message ids as the request body to
 * mark-read-messages, relative to the client's base URL, and returns a StatusEntity.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.markread;

import com.valrelin.telemetics.retrofit.core.entities.status.StatusEntity;
import com.valrelin.telemetics.retrofit.d.ticketmessages.TicketMessageIdsRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MarkReadApi {

    @POST("mark-read-messages")
    Call<StatusEntity> markRead(@Body TicketMessageIdsRequest request);
}
