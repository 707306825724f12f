/*
 * Gson shape that reads only the "status" key and exposes it read-only.
 */
package com.valrelin.telemetics.retrofit.profile.model.response;

public class StatusResponse {
  @com.google.gson.annotations.SerializedName("status")
  private String status;

  public String getStatus() {
    return status;
  }
}
