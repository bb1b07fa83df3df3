/*
 * Holds a country code, mobile number and name, plus an optional email. The three-argument
 * constructor leaves email null, and no field has a getter or setter.
 */
package com.norvirex.norvirex.api.request;

public class CheckPlayerExistRequest {
    private String mobile, countryCode, name;
    private String email;

    public CheckPlayerExistRequest(String countryCode, String mobile, String name) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.name = name;
    }

    /**
     * The email is the third argument and the name the last, so callers switching from the
     * three-argument form must shift name.
     */
    public CheckPlayerExistRequest(String countryCode, String mobile, String email, String name) {
        this.mobile = mobile;
        this.email = email;
        this.countryCode = countryCode;
        this.name = name;
    }
}
