/*
 * Retrofit declaration of the news list call: it posts a TicketPageRequest as the body to
 * messages-by-filter and returns a MessagesResponse.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.news;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.valrelin.telemetics.retrofit.core.entities.messages.MessagesResponse;
import com.valrelin.telemetics.retrofit.d.ticketmessages.TicketPageRequest;

public interface NewsService {

    @POST("messages-by-filter")
    Call<MessagesResponse> fetchMessages(@Body TicketPageRequest pageRequest);

}
