/*
 * Represents one coaching center listing with its location, contact details, timing, price,
 * ratings, age group and status flags. It is built either from a server JSONObject, where each key
 * is read with the lenient opt methods and a few values are converted on the way, or from a Parcel
 * when passed between Android components. writeToParcel and the Parcel constructor form one wire
 * format, so both must list the same fields in the same order and with the same types.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.utils.AppUtils;

import org.json.JSONObject;

public class BookCoachModel implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; createFromParcel
     * delegates to the Parcel constructor.
     */
    public final static Parcelable.Creator<BookCoachModel> CREATOR = new Parcelable.Creator<BookCoachModel>() {


        @SuppressWarnings({"unchecked"})
        public BookCoachModel createFromParcel(Parcel in) {
            return new BookCoachModel(in);
        }

        public BookCoachModel[] newArray(int size) {
            return (new BookCoachModel[size]);
        }

    };
    private int centerId;
    private String media;
    private String cityId;
    private String centerName;
    private String cityName;
    private String latitude;
    private String longitude;
    private String contactPersonName;
    private String contactNumber;
    private String timing;
    private String duration;
    private String price;
    private String address;
    float rating;
    private int totalRating;
    boolean isPromoted;
    boolean isPartner;
    /**
     * Holds age_group already formatted for display, with a leading space and parentheses, or an
     * empty string when there is no age group.
     */
    private  String agrGroup;
    /**
     * isActive and isPublished keep the raw integer from the JSON, unlike isPromoted and
     * isPartner, which are turned into booleans.
     */
    private int isActive;
    private int isPublished;
    private String distance;

    /**
     * The read order follows writeToParcel, not the field declarations: address comes before
     * price, and agrGroup before latitude and longitude. The two booleans come back as bytes,
     * where any non-zero byte means true.
     */
    public BookCoachModel(Parcel in) {
        this.centerId = ((int) in.readInt());
        this.media = ((String) in.readString());
        this.cityId = ((String) in.readString());
        this.centerName = ((String) in.readString());
        this.cityName = ((String) in.readString());
        this.contactPersonName = ((String) in.readString());
        this.contactNumber = ((String) in.readString());
        this.timing = ((String) in.readString());
        this.duration = ((String) in.readString());
        this.address = ((String) in.readString());
        this.price = ((String) in.readString());
        this.agrGroup = ((String) in.readString());
        this.latitude = ((String) in.readString());
        this.longitude = ((String) in.readString());
        this.totalRating = ((int) in.readInt());
        this.isPublished =  in.readInt();
        this.isActive =  in.readInt();
        this.rating =  in.readFloat();
        this.isPromoted = in.readByte() != 0;
        this.isPartner = in.readByte() != 0;
        this.distance = in.readString();
    }

    /**
     * Missing keys fall back to org.json defaults: 0 for optInt, an empty string for optString and
     * NaN for optDouble. A listing without a rating key therefore gets a NaN rating, not 0.
     */
    public BookCoachModel(JSONObject object) {

        setCenterId(object.optInt("center_id"));
        setMedia(object.optString("media"));
        setCityId(object.optString("city_id"));
        setCenterName(object.optString("center_name"));
        setCityName(object.optString("city_name"));
        setLatitude(object.optString("latitude"));
        setLongitude(object.optString("longitude"));
        setContactPersonName(object.optString("contact_person_name"));
        setContactNumber(object.optString("contact_number"));
        setTiming(object.optString("timing"));
        setDuration(object.optString("duration"));
        setPrice(object.optString("price"));
        setAddress(object.optString("address"));
        // The cast narrows the double to a float; a NaN from a missing key stays NaN.
        setRating((float) object.optDouble("rating"));
        setTotalRating(object.optInt("total_rating"));
        // Only the integer 1 counts as true; 0, 2 or a missing key all give false.
        setPromoted(object.optInt("is_promoted") == 1);
        setPartner(object.optInt("is_partner") == 1);
        setIsActive(object.optInt("is_active"));
        // The JSON key read here is is_publish, while the field and its accessors are named
        // isPublished.
        setIsPublished(object.optInt("is_publish"));
        setDistance(object.optString("distance"));
        // An age_group of "8-12" is stored as " (8-12)", ready to be appended to other text. An
        // empty or missing value stores "", so appending it changes nothing.
        if(AppUtils.isNullOrEmpty(object.optString("age_group"))){
            setAgrGroup("");
        }else {
            setAgrGroup(" ("+object.optString("age_group")+")");
        }
    }


    /**
     * Primitives and strings are written directly; each boolean becomes one byte of 1 or 0, which
     * the Parcel constructor turns back into a boolean with != 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.centerId);
        parcel.writeString(this.media);
        parcel.writeString(this.cityId);
        parcel.writeString(this.centerName);
        parcel.writeString(this.cityName);
        parcel.writeString(this.contactPersonName);
        parcel.writeString(this.contactNumber);
        parcel.writeString(this.timing);
        parcel.writeString(this.duration);
        parcel.writeString(this.address);
        parcel.writeString(this.price);
        parcel.writeString(this.agrGroup);
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
        parcel.writeInt(this.totalRating);
        parcel.writeInt(this.isPublished);
        parcel.writeInt(this.isActive);
        parcel.writeFloat(this.rating);
        parcel.writeByte((byte) (isPromoted ? 1 : 0));
        parcel.writeByte((byte) (isPartner ? 1 : 0));
        parcel.writeString(this.distance);
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * @return The centerId
     */
    public int getCenterId() {
        return centerId;
    }

    /**
     * @return The media
     */
    public String getMedia() {
        return media;
    }

    /**
     * @return The cityId
     */
    public String getCityId() {
        return cityId;
    }

    /**
     * @return The centerName
     */
    public String getCenterName() {
        return centerName;
    }

    /**
     * @return The cityName
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * @return The contactPersonName
     */
    public String getContactPersonName() {
        return contactPersonName;
    }

    /**
     * @return The contactNumber
     */
    public String getContactNumber() {
        return contactNumber;
    }

    /**
     * @return The timing
     */
    public String getTiming() {
        return timing;
    }

    /**
     * @return The duration
     */
    public String getDuration() {
        return duration;
    }

    /**
     * @return The price
     */
    public String getPrice() {
        return price;
    }

    /**
     * @return The rating
     */
    public float getRating() {
        return rating;
    }


    /**
     * @return The total rating
     */
    public int getTotalRating() {
        return totalRating;
    }

    /**
     * @return The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @return isPromoted
     */
    public boolean isPromoted() {
        return isPromoted;
    }

    /**
     * @return isPartner
     */
    public boolean isPartner() {
        return isPartner;
    }

    public String getAgrGroup() {
        return agrGroup;
    }

    public void setAgrGroup(String agrGroup) {
        this.agrGroup = agrGroup;
    }

    public void setCenterId(int centerId) {
        this.centerId = centerId;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setTotalRating(int totalRating) {
        this.totalRating = totalRating;
    }

    /**
     * The setter drops the "is" prefix while the getter keeps it, so isPromoted() reads the value
     * this sets.
     */
    public void setPromoted(boolean promoted) {
        isPromoted = promoted;
    }

    public void setPartner(boolean partner) {
        isPartner = partner;
    }


    /**
     * @return The distance
     */
    public String getDistance() {
        return distance;
    }

    /**
     * distance stays the string received from the JSON; no parsing or unit conversion happens
     * here.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsPublished() {
        return isPublished;
    }

    public void setIsPublished(int isPublished) {
        this.isPublished = isPublished;
    }
}
