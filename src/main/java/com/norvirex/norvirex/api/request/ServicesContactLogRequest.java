package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that logs a call to a service provider (its id and service type) from the user.
 */
public class ServicesContactLogRequest {

    @SerializedName("service_id")
    private String serviceId;
    @SerializedName("service_type")
    private String serviceType;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private String name;

    public ServicesContactLogRequest(String serviceId, String serviceType, String mobile, String name) {
        this.serviceId = serviceId;
        this.serviceType = serviceType;
        this.mobile = mobile;
        this.name = name;
    }
}
