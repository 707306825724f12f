/*
 * Gson body that adds a confirmationCode key to the contract detail keys.
 */
package com.valrelin.telemetics.retrofit.profile.model.request;

public class ConfirmationRequest extends ContractDetails {
  @com.google.gson.annotations.SerializedName("confirmationCode")
  public String confirmationCode;
}
