package com.valrelin.telemetics.retrofit.d.ticketmessages;

import com.google.gson.annotations.SerializedName;

/**
 * Request for a page of messages, with page number, messages per page and categories.
 */

public class TicketPageRequest {

    @SerializedName("vehicleId")
    public String vehicleId;

    @SerializedName("ticketId")
    public String ticketId;

    /**
     * Page number and page size are Strings, not ints; an unassigned one stays null.
     */
    @SerializedName("pageNumber")
    public String pageNumber;

    @SerializedName("notificationPerPage")
    public String notificationPerPage;

    @SerializedName("categories")
    public String[] categories;
}
