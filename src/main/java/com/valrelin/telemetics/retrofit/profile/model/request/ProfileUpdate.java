/*
 * Gson body for a customer update, adding a customer object to the inherited ticket fields. The
 * constructor creates it so callers can fill its fields directly.
 */
package com.valrelin.telemetics.retrofit.profile.model.request;

import com.valrelin.telemetics.retrofit.api.model.RegistrationRequest;
import com.valrelin.telemetics.retrofit.api.model.TicketRequest;

public class ProfileUpdate extends TicketRequest {
  @com.google.gson.annotations.SerializedName("customer")
  public RegistrationRequest customer;

  public ProfileUpdate() {
    customer = new RegistrationRequest();
  }
}
