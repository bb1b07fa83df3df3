package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that adds a coach to an academy (a new one with serviceId 0, else the coach of that service id).
 */
public class AddCoachToAcademyRequest {

    @SerializedName("name")
    private String name;
    @SerializedName("city_id")
    private Integer cityId;
    @SerializedName("academy_id")
    private Integer academyId;
    @SerializedName("service_id")
    private Integer serviceId;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("description")
    private String description;

    public AddCoachToAcademyRequest(String name, Integer cityId, Integer academyId, Integer serviceId, String mobile, String description) {
        this.name = name;
        this.cityId = cityId;
        this.academyId = academyId;
        this.serviceId = serviceId;
        this.mobile = mobile;
        this.description = description;
    }
}
