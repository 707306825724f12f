package com.valrelin.telemetics.retrofit.d.ticketsettings;

import com.d.a.a.c_2;

/**
 * The type Ticket request builder holds ticket, vehicle and dealer ids, set through chained calls.
 *
 * Example usage: new TicketRequestBuilder().setTicketId(ticketId).setVehicleId(vehicleId).setDealerId(dealerId)
 */
public class TicketRequestBuilder {

    /** The Ticket id. */
    @c_2(a = "ticketId")
    private String ticketId;

    /** The Vehicle id. */
    @c_2(a = "vehicleId")
    private int vehicleId;

    /** The Dealer id. */
    @c_2(a = "dealerId")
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
