/*
 * An empty ApiResponse<Object> subtype that only gives the type its own name.
 */
package com.valrelin.telemetics.retrofit.response.simple;

import com.valrelin.telemetics.retrofit.api.model.ApiResponse;

public class ResponseObject extends ApiResponse<Object> {
}
