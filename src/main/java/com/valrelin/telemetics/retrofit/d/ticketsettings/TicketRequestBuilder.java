package com.valrelin.telemetics.retrofit.d.ticketsettings;

import com.google.gson.annotations.SerializedName;

/**
 * The type Ticket request builder holds ticket, vehicle and dealer ids, set through chained calls.
 *
 * Example usage: new TicketRequestBuilder().setTicketId(ticketId).setVehicleId(vehicleId).setDealerId(dealerId)
 */
public class TicketRequestBuilder {

    /** The Ticket id. */
    @SerializedName("ticketId")
    private String ticketId;

    /** The Vehicle id. */
    @SerializedName("vehicleId")
    private int vehicleId;

    /** The Dealer id. */
    @SerializedName("dealerId")
    private int dealerId;


    /**
     * public  constructor.
     */
    public TicketRequestBuilder()  {    }

    /**
     * Each setter returns this, so calls chain in any order. An unset dealerId or vehicleId stays
     * 0 and an unset ticketId stays null.
     */
    public TicketRequestBuilder setDealerId(int dealerId) {
        this.dealerId = dealerId;
        return this;
    }

    public TicketRequestBuilder setTicketId(String ticketId) {
        this.ticketId = ticketId;
        return this;
    }

    public TicketRequestBuilder setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }
}
