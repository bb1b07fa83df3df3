/*
 * Holds the values Gson writes into the JSON body that registers or updates an umpire-type
 * service, each under the key in its annotation; the constructor fills every field once, and no
 * getters exist.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that registers an umpire, scorer or commentator (the service type), or updates the one of serviceId.
 */
public class AddUmpireRequest {

    @SerializedName("name")
    private String name;
    @SerializedName("city_id")
    private Integer cityId;
    @SerializedName("service_id")
    private Integer serviceId;
    @SerializedName("mobile")
    private String mobile;
    /**
     * Match count and the prices are strings, so whatever text the caller supplies goes out as
     * given, with no number check here.
     */
    @SerializedName("match_count")
    private String matchCount;
    @SerializedName("price_per_match")
    private String pricePerMatch;
    @SerializedName("price_per_day")
    private String pricePerDay;
    @SerializedName("experience")
    private String experience;
    /**
     * A numeric code says which kind of service is sent; the codes are set by callers.
     */
    @SerializedName("service_type")
    private Integer serviceType;

    /**
     * Arguments follow the field order, and none is checked or trimmed.
     */
    public AddUmpireRequest(String name, Integer cityId, Integer serviceId, String mobile, String matchCount, String pricePerMatch, String pricePerDay, String experience, Integer serviceType) {
        this.name = name;
        this.cityId = cityId;
        this.serviceId = serviceId;
        this.mobile = mobile;
        this.matchCount = matchCount;
        this.pricePerMatch = pricePerMatch;
        this.pricePerDay = pricePerDay;
        this.experience = experience;
        this.serviceType = serviceType;
    }
}
