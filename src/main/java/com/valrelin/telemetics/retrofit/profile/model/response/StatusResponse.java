package com.valrelin.telemetics.retrofit.profile.model.response;

/**
 * Status has no setter here, so getStatus returns null until filled from outside.
 */
public class StatusResponse {
  @com.d.a.a.c_2(a = "status")
  private String status;

  public String getStatus() {
    return status;
  }
}
