/*
 * Holds sign-in identifiers: mobile, country code and country id, plus a token derived from the
 * mobile, or an email, and an optional captcha token. Three constructors choose which of these are
 * filled.
 */
package com.norvirex.norvirex.api.request;

import com.microsoft.clarity.z6.a;

public class SigninRequest {
    private String mobile;
    private String countryCode;
    /**
     * Unlike the other fields, countryId has package-private access, so classes in this package
     * can read or change it directly.
     */
    int countryId;
    private String token;
    private String email;
    private String captchaToken;

    public SigninRequest(String mobile, String countryCode, int countryId) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.countryId = countryId;
        // token is taken from a.d(mobile). On any exception the stack trace is printed and token
        // stays null, so construction still succeeds.
        try {
            token = a.d(mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes captchaToken as the first argument, unlike the other constructors, and otherwise fills
     * the same fields with the same token step.
     */
    public SigninRequest(String captchaToken, String mobile, String countryCode, int countryId) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.captchaToken = captchaToken;
        try {
            token = a.d(mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets email and skips the token step, so token and captchaToken stay null.
     */
    public SigninRequest(String mobile, String countryCode, int countryId, String email) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.email = email;
    }
}
