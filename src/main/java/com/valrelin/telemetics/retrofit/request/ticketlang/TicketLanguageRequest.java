/*
 * Request body that sends a language code with the ticket and vehicle ids; all three are strings.
 */
package com.valrelin.telemetics.retrofit.request.ticketlang;

import com.google.gson.annotations.SerializedName;

public class TicketLanguageRequest {
    @SerializedName("ticketId")
    public String ticketId;
    @SerializedName("vehicleId")
    public String vehicleId;
    @SerializedName("languageCode")
    public String languageCode;

}
