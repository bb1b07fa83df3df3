/*
 * Carries a support message: the sender's name, their mobile with its country code as a separate
 * key, the text and a request type, serialized by Gson under the shown keys.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a message to the support team.
 */
public class ContactUsRequest {

    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("description")
    private String description;
    /**
     * The request type is free text here; its allowed values are fixed by the caller.
     */
    @SerializedName("request_type")
    private String requestType;
    @SerializedName("country_code")
    private String countryCode;

    public ContactUsRequest(String name, String mobile, String description, String requestType, String countryCode) {
        this.name = name;
        this.mobile = mobile;
        this.description = description;
        this.requestType = requestType;
        this.countryCode = countryCode;
    }
}
