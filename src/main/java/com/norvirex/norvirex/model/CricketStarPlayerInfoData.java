/*
 * Holds one player's registration details for the cricket star flow. Gson fills the fields from
 * the JSON keys in @SerializedName, and the class can be passed between Android components as a
 * Parcelable. The Parcel constructor must read values in exactly the order writeToParcel writes
 * them. Integers go through writeValue and readValue, so null survives the round trip. Every field
 * is written to the parcel. applicationNumber and registrationDate are typed Object, so whatever
 * runtime type Gson produced for them is what gets marshalled.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CricketStarPlayerInfoData implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("age")
    private Integer age;

    /**
     * Typed Object so any JSON type is accepted here. With Gson's defaults a number becomes a
     * Double, a string a String and an object a map. Parcel.writeValue must be able to marshal
     * that type when the object is parceled, or it throws.
     */
    @Expose
    @SerializedName("application_number")
    private Object applicationNumber;

    @Expose
    @SerializedName("application_status")
    private String applicationStatus;

    @Expose
    @SerializedName("city_id")
    private Integer cityId;

    @Expose
    @SerializedName("city_name")
    private String cityName;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("created_by")
    private Integer createdBy;

    /**
     * Defaults to 0 so a response without the key reads as 0 rather than null. A parcel that
     * carried null still sets it to null, because the constructor assigns whatever it reads.
     */
    @Expose
    @SerializedName("cricket_star_id")
    private Integer cricketStarId = 0;

    @Expose
    @SerializedName("dob")
    private String dob;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Has the same default-0 behaviour as cricketStarId, including becoming null after a round
     * trip that wrote null.
     */
    @Expose
    @SerializedName("gender")
    private Integer gender = 0;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("modified_by")
    private Integer modifiedBy;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("photo")
    private String photo;

    @Expose
    @SerializedName("photo_type")
    private String photoType;

    @Expose
    @SerializedName("playing_role")
    private String playingRole;

    /**
     * Follows the same Object typing and marshalling rule as applicationNumber.
     */
    @Expose
    @SerializedName("registration_date")
    private Object registrationDate;

    @Expose
    @SerializedName("state_id")
    private Integer stateId;

    @Expose
    @SerializedName("state_name")
    private String stateName;

    /**
     * Held as text, unlike the Integer flags beside it, so its getter isSubmitted returns a String
     * that callers must compare as text.
     */
    @Expose
    @SerializedName("is_submitted")
    private String isSubmitted;

    @Expose
    @SerializedName("is_post_registration_communication")
    private Integer isPostRegistrationCommunication;

    @Expose
    @SerializedName("user_id")
    private Integer userId;

    /**
     * Defaults to an empty list for a response without videos. The Parcel constructor does not
     * reject a null list here, so a null set before parceling comes back null.
     */
    @Expose
    @SerializedName("videos")
    private List<CricketStarVideosModel> videos = new ArrayList();

    /**
     * The only instance is the static CREATOR field, which Android looks up by name.
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final class CREATOR implements Parcelable.Creator<CricketStarPlayerInfoData> {
        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public CricketStarPlayerInfoData createFromParcel(Parcel parcel) {
            return new CricketStarPlayerInfoData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CricketStarPlayerInfoData[] newArray(int i) {
            return new CricketStarPlayerInfoData[i];
        }
    }

    public CricketStarPlayerInfoData() {
    }

    /**
     * Nullable Integers are read with readValue and strings with readString, interleaved exactly
     * as writeToParcel wrote them. The video list comes next and the two Object fields come last.
     * Moving one read shifts all later values into the wrong fields, or makes them fail to
     * unmarshal.
     */
    public CricketStarPlayerInfoData(Parcel parcel) {
        // The primitive int class has a null class loader, so readValue falls back to its default
        // loader, which boxed integers do not need anyway.
        Class cls = Integer.TYPE;
        Object readValue = parcel.readValue(cls.getClassLoader());
        this.cricketStarId = readValue instanceof Integer ? (Integer) readValue : null;
        Object readValue2 = parcel.readValue(cls.getClassLoader());
        this.userId = readValue2 instanceof Integer ? (Integer) readValue2 : null;
        Object readValue3 = parcel.readValue(cls.getClassLoader());
        this.stateId = readValue3 instanceof Integer ? (Integer) readValue3 : null;
        this.stateName = parcel.readString();
        Object readValue4 = parcel.readValue(cls.getClassLoader());
        this.cityId = readValue4 instanceof Integer ? (Integer) readValue4 : null;
        this.cityName = parcel.readString();
        this.name = parcel.readString();
        this.countryCode = parcel.readString();
        this.mobile = parcel.readString();
        this.email = parcel.readString();
        Object readValue5 = parcel.readValue(cls.getClassLoader());
        this.gender = readValue5 instanceof Integer ? (Integer) readValue5 : null;
        this.dob = parcel.readString();
        Object readValue6 = parcel.readValue(cls.getClassLoader());
        this.age = readValue6 instanceof Integer ? (Integer) readValue6 : null;
        this.playingRole = parcel.readString();
        this.photo = parcel.readString();
        this.photoType = parcel.readString();
        this.applicationStatus = parcel.readString();
        Object readValue7 = parcel.readValue(cls.getClassLoader());
        this.isPostRegistrationCommunication = readValue7 instanceof Integer ? (Integer) readValue7 : null;
        this.isSubmitted = parcel.readString();
        Object readValue8 = parcel.readValue(cls.getClassLoader());
        this.createdBy = readValue8 instanceof Integer ? (Integer) readValue8 : null;
        Object readValue9 = parcel.readValue(cls.getClassLoader());
        this.modifiedBy = readValue9 instanceof Integer ? (Integer) readValue9 : null;
        // createTypedArrayList returns null if writeTypedList was given null, so videos can be
        // null after a round trip.
        this.videos = parcel.createTypedArrayList(CricketStarVideosModel.CREATOR);
        // This class's loader is passed because these values carry whatever runtime type was
        // written, and readValue needs a loader for types it rebuilds by class name.
        this.applicationNumber = parcel.readValue(CricketStarPlayerInfoData.class.getClassLoader());
        this.registrationDate = parcel.readValue(CricketStarPlayerInfoData.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final Integer getAge() {
        return this.age;
    }

    public final Object getApplicationNumber() {
        return this.applicationNumber;
    }

    public final String getApplicationStatus() {
        return this.applicationStatus;
    }

    public final Integer getCityId() {
        return this.cityId;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final Integer getCreatedBy() {
        return this.createdBy;
    }

    public final Integer getCricketStarId() {
        return this.cricketStarId;
    }

    public final String getDob() {
        return this.dob;
    }

    public final String getEmail() {
        return this.email;
    }

    public final Integer getGender() {
        return this.gender;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final Integer getModifiedBy() {
        return this.modifiedBy;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getPhotoType() {
        return this.photoType;
    }

    public final String getPlayingRole() {
        return this.playingRole;
    }

    public final Object getRegistrationDate() {
        return this.registrationDate;
    }

    public final Integer getStateId() {
        return this.stateId;
    }

    public final String getStateName() {
        return this.stateName;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this object.
     */
    public final List<CricketStarVideosModel> getVideos() {
        return this.videos;
    }

    public final Integer isPostRegistrationCommunication() {
        return this.isPostRegistrationCommunication;
    }

    /**
     * Returns the stored String, not a boolean.
     */
    public final String isSubmitted() {
        return this.isSubmitted;
    }

    public final void setAge(Integer age) {
        this.age = age;
    }

    public final void setApplicationNumber(Object applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public final void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public final void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public final void setCricketStarId(Integer cricketStarId) {
        this.cricketStarId = cricketStarId;
    }

    public final void setDob(String dob) {
        this.dob = dob;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setGender(Integer gender) {
        this.gender = gender;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setModifiedBy(Integer modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public final void setPlayingRole(String playingRole) {
        this.playingRole = playingRole;
    }

    public final void setPostRegistrationCommunication(Integer isPostRegistrationCommunication) {
        this.isPostRegistrationCommunication = isPostRegistrationCommunication;
    }

    public final void setRegistrationDate(Object registrationDate) {
        this.registrationDate = registrationDate;
    }

    public final void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public final void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public final void setSubmitted(String isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public final void setUserId(Integer userId) {
        this.userId = userId;
    }

    public final void setVideos(List<CricketStarVideosModel> videos) {
        this.videos = videos;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.cricketStarId);
        parcel.writeValue(this.userId);
        parcel.writeValue(this.stateId);
        parcel.writeString(this.stateName);
        parcel.writeValue(this.cityId);
        parcel.writeString(this.cityName);
        parcel.writeString(this.name);
        parcel.writeString(this.countryCode);
        parcel.writeString(this.mobile);
        parcel.writeString(this.email);
        parcel.writeValue(this.gender);
        parcel.writeString(this.dob);
        parcel.writeValue(this.age);
        parcel.writeString(this.playingRole);
        parcel.writeString(this.photo);
        parcel.writeString(this.photoType);
        parcel.writeString(this.applicationStatus);
        parcel.writeValue(this.isPostRegistrationCommunication);
        parcel.writeString(this.isSubmitted);
        parcel.writeValue(this.createdBy);
        parcel.writeValue(this.modifiedBy);
        // Writes the size and then each video without class names, matching
        // CricketStarVideosModel.CREATOR on the read side.
        parcel.writeTypedList(this.videos);
        // Throws at parcel time if Gson left a type here that Parcel cannot marshal.
        parcel.writeValue(this.applicationNumber);
        parcel.writeValue(this.registrationDate);
    }
}
