/*
 * Holds a mobile number and country code, plus either a token derived from the mobile or an email,
 * depending on the constructor.
 */
package com.norvirex.norvirex.api.request;

import com.microsoft.clarity.z6.a;

public class ResendOtpRequest {
    private String mobile;
    private String countryCode;
    private String token;
    private String email;

    public ResendOtpRequest(String mobile, String countryCode) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        // The token is the result of a.d(mobile). If that call throws, the exception is only
        // printed and token stays null, so construction never fails.
        try {
            token = a.d(mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This constructor computes no token, so token stays null and email is set instead.
     */
    public ResendOtpRequest(String mobile, String countryCode, String email) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.email = email;
    }
}
