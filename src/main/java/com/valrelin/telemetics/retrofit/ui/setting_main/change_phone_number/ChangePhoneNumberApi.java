/*
 * Declares the Retrofit calls for changing a phone number. Both methods POST to the same
 * "change-phone-number" path, and Java overloading picks one by body type: a TicketPhoneRequest
 * yields ResponseEmpty, and a ConfirmationRequest yields ResponseVoid.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import com.valrelin.telemetics.retrofit.d.ticketcontacts.ConfirmationRequest;
import com.valrelin.telemetics.retrofit.d.ticketcontacts.TicketPhoneRequest;
import com.valrelin.telemetics.retrofit.response.empty.ResponseEmpty;
import com.valrelin.telemetics.retrofit.response.empty.ResponseVoid;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChangePhoneNumberApi
{
	@POST("change-phone-number")
	Call<ResponseEmpty> changePhoneNumber(@Body TicketPhoneRequest request);


	@POST("change-phone-number")
	Call<ResponseVoid> changePhoneNumber(@Body ConfirmationRequest request);

}
