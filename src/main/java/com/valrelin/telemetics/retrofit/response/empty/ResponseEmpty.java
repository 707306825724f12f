/*
 * ApiResponse with an Object payload, adding no members of its own.
 */
package com.valrelin.telemetics.retrofit.response.empty;

import com.valrelin.telemetics.retrofit.api.model.ApiResponse;

public class ResponseEmpty extends ApiResponse<Object> {
}
