package com.valrelin.telemetics.retrofit.d.ticketsettings;

import com.d.a.a.c_2;

/**
 * Codable bean for vehicle notification settings.
 */
public class TicketNotificationSettings {

    @c_2(a= "ticketId")
    public String ticketId;

    @c_2(a="vehicleId")
    public String vehicleId;

    /**
     * Primitive booleans: any flag never assigned holds false.
     */
    @c_2(a="ecallNotificationEnabled")
    public boolean ecallNotification;

    @c_2(a="bcallNotificationEnabled")
    public boolean bcallNotification;

    @c_2(a="dtcNotificationEnabled")
    public boolean dtcNotification;

    @c_2(a="maintenanceNotificationEnabled")
    public boolean maintenanceNotification;


}
