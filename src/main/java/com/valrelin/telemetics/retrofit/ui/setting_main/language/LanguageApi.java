/*
 * Retrofit endpoint that posts a TicketLanguageRequest as the body to change-language, leaving the
 * response type as Object.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.language;

import com.valrelin.telemetics.retrofit.request.ticketlang.TicketLanguageRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LanguageApi {
  @POST("change-language") Call<Object> changeLanguage(@Body TicketLanguageRequest request);
}
