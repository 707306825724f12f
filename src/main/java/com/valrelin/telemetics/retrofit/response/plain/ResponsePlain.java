/*
 * Subclass of ApiResponse<Object> that declares no fields or methods.
 */
package com.valrelin.telemetics.retrofit.response.plain;

import com.valrelin.telemetics.retrofit.api.model.ApiResponse;

public class ResponsePlain extends ApiResponse<Object> {

}
