/*
 * Holds mobile, country code, pin and sudoId, with email set only by the five-argument
 * constructor. toString prints all five fields.
 */
package com.norvirex.norvirex.api.request;

public class SigninPinRequest {
    private String mobile;
    private String countryCode;
    private String pin;
    private String email;
    private String sudoId;

    /**
     * This constructor leaves email null.
     */
    public SigninPinRequest(String mobile, String countryCode, String pin, String sudoId) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.pin = pin;
        this.sudoId = sudoId;
    }

    /**
     * The same as the four-argument constructor but also stores email. Because both middle
     * arguments are strings, pin and email must be passed in this order.
     */
    public SigninPinRequest(String mobile, String countryCode, String pin, String email, String sudoId) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.pin = pin;
        this.email = email;
        this.sudoId = sudoId;
    }

    @Override
    public String toString() {
        // Every field is quoted, so a missing email prints as email='null'.
        return "SigninPinRequest{" +
                "mobile='" + mobile + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", pin='" + pin + '\'' +
                ", email='" + email + '\'' +
                ", sudoId='" + sudoId + '\'' +
                '}';
    }
}
