package com.valrelin.telemetics.retrofit.profile.model.response;

/**
 * One entry of VehicleListResponse, holding only an engine type string.
 */
public class EngineInfo {
  @com.d.a.a.c_2(a = "engineType")
  public String engineType;
}
