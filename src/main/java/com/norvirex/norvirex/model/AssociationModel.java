package com.norvirex.norvirex.model;

import org.json.JSONObject;

/**
 * An association (a cricket body that runs leagues and clubs) as the association lists send it.
 */
public class AssociationModel {

    private final String associationId;
    private final String name;
    private final String logo;
    private final String cityName;

    public AssociationModel(JSONObject json) {
        associationId = json.optString("association_id");
        name = json.optString("name");
        logo = json.optString("logo");
        cityName = json.optString("city_name");
    }

    public String getAssociationId() {
        return associationId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCityName() {
        return cityName;
    }
}
