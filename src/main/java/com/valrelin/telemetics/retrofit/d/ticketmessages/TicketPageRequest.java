package com.valrelin.telemetics.retrofit.d.ticketmessages;

import com.d.a.a.c_2;

/**
 * Request for a page of messages, with page number, messages per page and categories.
 */

public class TicketPageRequest {

    @c_2(a ="vehicleId")
    public String vehicleId;

    @c_2(a ="ticketId")
    public String ticketId;

    /**
     * Page number and page size are Strings, not ints; an unassigned one stays null.
     */
    @c_2(a="pageNumber")
    public String pageNumber;

    @c_2(a="notificationPerPage")
    public String notificationPerPage;

    @c_2(a="categories")
    public String[] categories;
}
