/*
 * Request body that is turned into JSON by Gson, using the @SerializedName keys as the field
 * names. Both constructors fill the same thirteen fields; the longer one also sets academyId. The
 * fields have no getters, so only serialization reads them. Price, coordinates and rating are sent
 * as text, and only the two ids are numbers.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that registers a cricket academy, or updates the one of academyId.
 */
public class AcademyRegistrationRequest {

    /**
     * Each annotation fixes the JSON key the server receives, so a Java field can be renamed
     * safely, but editing an annotation changes the request itself.
     */
    @SerializedName("center_name")
    private String centerName;
    @SerializedName("price")
    private String price;
    @SerializedName("price_data")
    private String priceData;
    @SerializedName("address")
    private String address;
    @SerializedName("contact_number")
    private String contactNumber;
    @SerializedName("contact_person_name")
    private String contactPersonName;
    @SerializedName("description")
    private String description;
    @SerializedName("facilities")
    private String facilities;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("place_id")
    private String placeId;
    @SerializedName("rating")
    private String rating;
    @SerializedName("city_id")
    private Integer cityId;
    /**
     * Stays null when the shorter constructor is used. Gson leaves null fields out by default, so
     * such a body then has no academy_id key at all.
     */
    @SerializedName("academy_id")
    private Integer academyId;

    public AcademyRegistrationRequest(String centerName, String price, String priceData, String address, String contactNumber, String contactPersonName, String description, String facilities, String latitude, String longitude, String placeId, String rating, Integer cityId) {
        this.centerName = centerName;
        this.price = price;
        this.priceData = priceData;
        this.address = address;
        this.contactNumber = contactNumber;
        this.contactPersonName = contactPersonName;
        this.description = description;
        this.facilities = facilities;
        this.latitude = latitude;
        this.longitude = longitude;
        this.placeId = placeId;
        this.rating = rating;
        this.cityId = cityId;
    }

    public AcademyRegistrationRequest(String centerName, String price, String priceData, String address, String contactNumber, String contactPersonName, String description, String facilities, String latitude, String longitude, String placeId, String rating, Integer cityId, Integer academyId) {
        // Delegates so that the thirteen shared fields are assigned in one place. A new shared
        // field goes into the first constructor's signature and into this call.
        this(centerName, price, priceData, address, contactNumber, contactPersonName, description, facilities, latitude, longitude, placeId, rating, cityId);
        this.academyId = academyId;
    }
}
