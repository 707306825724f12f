/*
 * Holds four on/off notification flags for a ticket and a vehicle, and maps each Java field to a
 * JSON key ending in "NotificationEnabled".
 */
package com.valrelin.telemetics.retrofit.d.ticketsettings;

import com.google.gson.annotations.SerializedName;

/**
 * Codable bean for vehicle notification settings.
 */
public class TicketNotificationSettings {

    @SerializedName("ticketId")
    public String ticketId;

    @SerializedName("vehicleId")
    public String vehicleId;

    /**
     * Primitive booleans default to false, so any flag that is never set is written as false.
     */
    @SerializedName("ecallNotificationEnabled")
    public boolean ecallNotification;

    @SerializedName("bcallNotificationEnabled")
    public boolean bcallNotification;

    @SerializedName("dtcNotificationEnabled")
    public boolean dtcNotification;

    @SerializedName("maintenanceNotificationEnabled")
    public boolean maintenanceNotification;


}
