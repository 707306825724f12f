package com.valrelin.telemetics.retrofit.d.ticketcontacts;

import com.d.a.a.c_2;

/**
 * ConfirmationRequest is a codable bean for serialization.  This basically extends
 * TicketPhoneRequest by adding a 'confirmationCode' field.
 */
public class ConfirmationRequest extends TicketPhoneRequest {

    @c_2(a = "confirmationCode")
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
