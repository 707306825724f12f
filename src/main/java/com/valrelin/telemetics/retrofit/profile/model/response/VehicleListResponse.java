package com.valrelin.telemetics.retrofit.profile.model.response;

import java.util.List;

/**
 * Wraps a list of EngineInfo entries. The list may be null when nothing populated it.
 */
public class VehicleListResponse {
  @com.d.a.a.c_2(a = "dataObject")
  public List<EngineInfo> dataObjects;
}
