package com.valrelin.telemetics.retrofit.profile.model.response;

/**
 * One entry of EngineTypesResponse, holding only an engine type string.
 */
public class EngineInfo {
  @com.google.gson.annotations.SerializedName("engineType")
  public String engineType;
}
