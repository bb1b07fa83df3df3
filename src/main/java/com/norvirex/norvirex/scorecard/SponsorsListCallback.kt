/*
 * Handles the sponsors list response. When an error arrives, it passes a tagged error string to
 * e.b; a successful response is ignored.
 */
package com.norvirex.norvirex.scorecard

import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e

class SponsorsListCallback : n() {
    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        if (errorResponse != null) {
            e.b("getSponsorsList err $errorResponse")
        }
    }
}
