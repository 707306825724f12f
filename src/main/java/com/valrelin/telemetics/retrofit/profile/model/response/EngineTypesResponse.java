/*
 * Gson shape for a list of engine types read from the "dataObject" key.
 */
package com.valrelin.telemetics.retrofit.profile.model.response;

import java.util.List;

public class EngineTypesResponse {
  @com.google.gson.annotations.SerializedName("dataObject")
  public List<EngineInfo> dataObjects;
}
