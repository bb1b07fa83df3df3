/*
 * Holds an OTP with its country code and mobile, plus a sudoId or an email. It can be built
 * through either of two constructors, or empty and then filled by setEmailData.
 */
package com.norvirex.norvirex.api.request;

public class VerifyOtpRequest {
    private String mobile;
    private String countryCode;
    private String otp;
    private String sudoId;
    private String email;

    /**
     * Creates an object with every field null; call setEmailData afterwards to fill it.
     */
    public VerifyOtpRequest() {
    }

    /**
     * Fills countryCode, mobile, email and otp but never sets sudoId. Its argument order puts
     * email before otp, unlike the four-argument constructor.
     */
    public void setEmailData(String countryCode, String mobile, String email, String otp) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.email = email;
        this.otp = otp;
    }

    /**
     * Leaves email null.
     */
    public VerifyOtpRequest(String countryCode, String mobile, String otp, String sudoId) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.otp = otp;
        this.sudoId = sudoId;
    }

    /**
     * Stores all five fields. email comes before otp, so mixing up these two string arguments
     * would compile unnoticed.
     */
    public VerifyOtpRequest(String countryCode, String mobile, String email, String otp, String sudoId) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.email = email;
        this.otp = otp;
        this.sudoId = sudoId;
    }
}
