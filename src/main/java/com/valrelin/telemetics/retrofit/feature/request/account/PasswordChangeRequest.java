/*
 * Gson request body carrying a ticket id with the current and new password; the fields are private
 * and only written, through the three setters, before serialisation.
 */
package com.valrelin.telemetics.retrofit.feature.request.account;

import com.google.gson.annotations.SerializedName;

public class PasswordChangeRequest {
    @SerializedName("ticketId")
    private String ticketId;
    @SerializedName("password")
    private String password;
    @SerializedName("newPassword")
    private String newPassword;

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
