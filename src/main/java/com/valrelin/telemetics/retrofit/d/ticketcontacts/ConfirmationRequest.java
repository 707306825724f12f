package com.valrelin.telemetics.retrofit.d.ticketcontacts;

import com.google.gson.annotations.SerializedName;

/**
 * ConfirmationRequest is a codable bean for serialization.  This basically extends
 * TicketPhoneRequest by adding a 'confirmationCode' field.
 */
public class ConfirmationRequest extends TicketPhoneRequest {

    @SerializedName("confirmationCode")
    private String confirmationCode;

    public ConfirmationRequest() {
        super();
    }

    /**
     * The only setter added here; ticket, vehicle and phone are set through the inherited setters.
     */
    public void setConfirmationCode(String confirmationCode) {
        this.confirmationCode = confirmationCode;
    }
}
