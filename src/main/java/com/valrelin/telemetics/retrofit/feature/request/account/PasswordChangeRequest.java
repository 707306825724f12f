package com.valrelin.telemetics.retrofit.feature.request.account;

import com.d.a.a.c_2;

/**
 * Every field stays null until its setter runs. Callers must set ticketId, password and
 * newPassword themselves.
 */
public class PasswordChangeRequest {
    @c_2( a = "ticketId" )
    private String ticketId;
    @c_2( a = "password" )
    private String password;
    @c_2( a = "newPassword" )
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
