/*
 * ApiResponse carrying VehicleDetails, also marked Serializable for Java serialization.
 */
package com.valrelin.telemetics.retrofit.response.vehicle;

import com.valrelin.telemetics.retrofit.api.model.ApiResponse;

import java.io.Serializable;

public class VehicleListResponse extends ApiResponse<VehicleDetails> implements Serializable {

}
