/*
 * Gson body for a registration, pairing the contract details with customer and vehicle objects
 * that the constructor creates up front.
 */
package com.valrelin.telemetics.retrofit.profile.model.request;

import com.valrelin.telemetics.retrofit.api.model.RegistrationRequest;
import com.valrelin.telemetics.retrofit.api.model.VehicleInfo;

public class ProfileRequest extends ContractDetails {
  @com.google.gson.annotations.SerializedName("customer")
  public RegistrationRequest customer;
  @com.google.gson.annotations.SerializedName("vehicle")
  public VehicleInfo vehicle;

  public ProfileRequest() {
    customer = new RegistrationRequest();
    vehicle = new VehicleInfo();

    // Address, city, province, zip code and the vehicle's brand, model, color and engine type
    // start as empty strings. A request with only the required fields filled therefore carries
    // these as "" rather than null.
    customer.address = "";
    customer.city = "";
    customer.province = "";
    customer.zipCode = "";

    vehicle.brand = "";
    vehicle.model = "";
    vehicle.color = "";
    vehicle.engineType = "";
  }
}
