package com.valrelin.telemetics.retrofit.profile.model.request;

/**
 * Contract, phone and device IMEI fields shared by the request classes that extend this one.
 */
public class ContractDetails {
  @com.d.a.a.c_2(a = "contractRegCod")
  public String contractRegistrationCode;
  @com.d.a.a.c_2(a = "mobilePhoneNumber")
  public String mobilePhoneNumber;
  @com.d.a.a.c_2(a = "obuImei")
  public String obuImei;
}
