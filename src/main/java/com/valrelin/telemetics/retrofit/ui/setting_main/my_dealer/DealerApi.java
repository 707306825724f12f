/*
 * Declares the Retrofit endpoints for dealers: a GET that lists the dealers for a ticket id and a
 * vehicle id placed in the URL path, and a POST that switches the dealer using a
 * TicketRequestBuilder as the request body.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import com.valrelin.telemetics.retrofit.d.ticketsettings.TicketRequestBuilder;
import com.valrelin.telemetics.retrofit.response.dealer.DealerListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DealerApi {

    @GET("retrieve-dealers/{ticketId}/{vehicleId}")
    Call<DealerListResponse> retrieveDealers(@Path("ticketId") String ticketId, @Path("vehicleId") String vehicleId);

    /**
     * The result is typed Object because the caller in this package checks only the status of the
     * response, never its body.
     */
    @POST("change-dealer")
    Call<Object> changeDealer(@Body TicketRequestBuilder dealerQuery);
}
