/*
 * Gson body carrying the three keys that identify a contract; the request classes here extend it.
 * Its Java field names differ from the JSON keys they map to.
 */
package com.valrelin.telemetics.retrofit.profile.model.request;

public class ContractDetails {
  @com.google.gson.annotations.SerializedName("contractRegCod")
  public String contractRegistrationCode;
  @com.google.gson.annotations.SerializedName("mobilePhoneNumber")
  public String mobilePhoneNumber;
  @com.google.gson.annotations.SerializedName("obuImei")
  public String obuImei;
}
