/*
 * Another ApiResponse<Object> subtype with no added members, giving a separate type name.
 */
package com.valrelin.telemetics.retrofit.response.empty;

import com.valrelin.telemetics.retrofit.api.model.ApiResponse;

public class ResponseVoid extends ApiResponse<Object> {
}
