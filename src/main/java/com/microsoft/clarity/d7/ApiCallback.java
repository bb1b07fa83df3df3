package com.microsoft.clarity.d7;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

/**
 * The callback of an ApiService call under its readable name: the outcome that n tells reaches
 * onApiResponse, which hands it to onResponse; a screen overrides the one it names.
 */
public abstract class ApiCallback extends n {

    @Override
    public void a(ErrorResponse errorResponse, BaseResponse response) {
        onApiResponse(errorResponse, response);
    }

    public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
        onResponse(errorResponse, response);
    }

    /**
     * Told the outcome unless onApiResponse is overridden; a callback that overrides neither
     * ignores it.
     */
    public void onResponse(ErrorResponse errorResponse, BaseResponse response) {
    }
}
