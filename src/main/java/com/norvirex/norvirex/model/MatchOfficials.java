/*
 * Holds one match official's identity, service, contact and rating details. An object is filled
 * from a server JSON object, rebuilt from a Parcel so it can pass between Android components, or
 * built empty and filled through setters. equals, hashCode and compareTo all look only at
 * serviceId, so sets, maps and sorts treat two objects with the same serviceId as the same
 * official whatever their other fields hold. isSelected is never read from JSON; it starts false,
 * and only setSelected and the parcel round trip change it, so a selection survives being
 * parcelled. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Match official details, ordered and compared by service id
 */
public class MatchOfficials implements Parcelable, Comparable<MatchOfficials> {


    private int matchOfficialId;
    private int tournamentOfficialId;
    private int countryId;
    private int serviceId;
    private int matchServiceId;
    private int cityId;
    private int serviceType;
    private String matchServiceType;
    private String cityName;
    private String countryCode;
    private String name;
    private String profilePhoto;
    private String primaryNumber;
    private String secondaryNumber;
    private float rating;
    private String totalRating;
    private int isNewMatchOfficial;
    private float userRating;
    private int userRatingId;
    private String userComment;
    int isCertified;

    /**
     * Not filled from JSON; it is carried through the parcel as one byte, 1 for true and 0 for
     * false.
     */
    boolean isSelected;
    String mobile;
    String email;

    /**
     * Instantiates a new match official.
     *
     * @param jsonObject the json object
     */
    public MatchOfficials(JSONObject jsonObject) {
        isSelected = false;
        setMatchOfficialId(jsonObject.optInt("match_official_id"));
        setTournamentOfficialId(jsonObject.optInt("tournament_official_id"));
        setServiceId(jsonObject.optInt("service_id"));
        setMatchServiceId(jsonObject.optInt("match_service_type"));
        // When both keys are present, tournament_service_type wins:
        // {"match_service_type":2,"tournament_service_type":5} gives matchServiceId 5. With
        // neither key present, optInt gives 0.
        if (jsonObject.has("tournament_service_type"))
            setMatchServiceId(jsonObject.optInt("tournament_service_type"));
        else
            setMatchServiceId(jsonObject.optInt("match_service_type"));
        setCityId(jsonObject.optInt("city_id"));
        setServiceType(jsonObject.optInt("service_type"));
        // The name falls back from tournament_service_type_name to service_type_name to
        // match_service_type_name. has() only checks that the key is present, so a present key
        // holding an empty string still beats the later keys. With none of the three present,
        // optString gives an empty string.
        if (jsonObject.has("tournament_service_type_name"))
            setMatchServiceType(jsonObject.optString("tournament_service_type_name"));
        else {
            if (jsonObject.has("service_type_name"))
                setMatchServiceType(jsonObject.optString("service_type_name"));
            else
                setMatchServiceType(jsonObject.optString("match_service_type_name"));
        }
        // optString gives an empty string and optInt gives 0 for a missing key, so the text fields
        // set by this constructor end up empty rather than null.
        setCityName(jsonObject.optString("city_name"));
        setCountryCode(jsonObject.optString("country_code"));
        setName(jsonObject.optString("name"));
        setProfilePhoto(jsonObject.optString("profile_photo"));
        setPrimaryNumber(jsonObject.optString("primary_mobile"));
        setSecondaryNumber(jsonObject.optString("secondary_mobile"));
        // optDouble without a fallback gives NaN for a missing key, so rating becomes NaN when the
        // JSON has no rating, unlike user_rating below.
        setRating((float) jsonObject.optDouble("rating"));
        setTotalRating(jsonObject.optString("total_rating"));
        setIsNewMatchOfficial(jsonObject.optInt("is_new"));
        setCountryId(jsonObject.optInt("country_id"));
        // The value is read as a double and stored as a float, so a fractional value such as 3.5
        // is kept; a missing value gives 0.
        setUserRating((float) jsonObject.optDouble("user_rating", 0));
        setUserRatingId(jsonObject.optInt("user_rating_id"));
        setUserComment(jsonObject.optString("user_comment"));
        setIsCertified(jsonObject.optInt("is_certified"));
        setMobile(jsonObject.optString("mobile"));
        setEmail(jsonObject.optString("email"));
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof MatchOfficials))
            return false;
        MatchOfficials that = (MatchOfficials) o;
        // Officials are equal when their service ids match
        return serviceId == that.serviceId;
    }

    /**
     * Returns serviceId itself, so objects that equals treats as the same also hash the same. For
     * example, two officials with serviceId 7 and different names become a single entry in a
     * HashSet.
     */
    @Override
    public int hashCode() {
        return serviceId;
    }


    /**
     * Reads in the exact order writeToParcel writes. A new field needs its read and its write at
     * the same position in both methods, or every later field is read from the wrong place.
     */
    public MatchOfficials(Parcel in) {
        isSelected = false;
        matchOfficialId = in.readInt();
        tournamentOfficialId = in.readInt();
        serviceId = in.readInt();
        matchServiceId = in.readInt();
        cityId = in.readInt();
        serviceType = in.readInt();
        matchServiceType = in.readString();
        cityName = in.readString();
        countryCode = in.readString();
        name = in.readString();
        profilePhoto = in.readString();
        primaryNumber = in.readString();
        secondaryNumber = in.readString();
        rating = in.readFloat();
        totalRating = in.readString();
        // Any nonzero byte reads back as true.
        isSelected = in.readByte() != 0;
        countryId = in.readInt();
        userRatingId = in.readInt();
        userRating = in.readFloat();
        userComment = in.readString();
        isCertified = in.readInt();
        mobile = in.readString();
        email = in.readString();
    }

    /**
     * Parcelable requires this so Android can rebuild single instances and arrays of them from a
     * Parcel.
     */
    public static final Creator<MatchOfficials> CREATOR = new Creator<MatchOfficials>() {
        @Override
        public MatchOfficials createFromParcel(Parcel in) {
            return new MatchOfficials(in);
        }

        @Override
        public MatchOfficials[] newArray(int size) {
            return new MatchOfficials[size];
        }
    };

    /**
     * The write order here is the parcel layout that the Parcel constructor relies on. rating and
     * userRating travel as floats, and isSelected travels as a single byte.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(matchOfficialId);
        parcel.writeInt(tournamentOfficialId);
        parcel.writeInt(serviceId);
        parcel.writeInt(matchServiceId);
        parcel.writeInt(cityId);
        parcel.writeInt(serviceType);
        parcel.writeString(matchServiceType);
        parcel.writeString(cityName);
        parcel.writeString(countryCode);
        parcel.writeString(name);
        parcel.writeString(profilePhoto);
        parcel.writeString(primaryNumber);
        parcel.writeString(secondaryNumber);
        parcel.writeFloat(rating);
        parcel.writeString(totalRating);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeInt(countryId);
        parcel.writeInt(userRatingId);
        parcel.writeFloat(userRating);
        parcel.writeString(userComment);
        parcel.writeInt(isCertified);
        parcel.writeString(mobile);
        parcel.writeString(email);
    }

    /**
     * 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getMatchOfficialId() {
        return matchOfficialId;
    }

    public void setMatchOfficialId(int matchOfficialId) {
        this.matchOfficialId = matchOfficialId;
    }

    public int getTournamentOfficialId() {
        return tournamentOfficialId;
    }

    public void setTournamentOfficialId(int tournamentOfficialId) {
        this.tournamentOfficialId = tournamentOfficialId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getMatchServiceId() {
        return matchServiceId;
    }

    public void setMatchServiceId(int matchServiceId) {
        this.matchServiceId = matchServiceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getMatchServiceType() {
        return matchServiceType;
    }

    public void setMatchServiceType(String matchServiceType) {
        this.matchServiceType = matchServiceType;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getPrimaryNumber() {
        return primaryNumber;
    }

    public void setPrimaryNumber(String primaryNumber) {
        this.primaryNumber = primaryNumber;
    }

    public String getSecondaryNumber() {
        return secondaryNumber;
    }

    public void setSecondaryNumber(String secondaryNumber) {
        this.secondaryNumber = secondaryNumber;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(String totalRating) {
        this.totalRating = totalRating;
    }

    public int getIsNewMatchOfficial() {
        return isNewMatchOfficial;
    }

    public void setIsNewMatchOfficial(int isNewMatchOfficial) {
        this.isNewMatchOfficial = isNewMatchOfficial;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public float getUserRating() {
        return userRating;
    }

    public void setUserRating(float userRating) {
        this.userRating = userRating;
    }

    public int getUserRatingId() {
        return userRatingId;
    }

    public void setUserRatingId(int userRatingId) {
        this.userRatingId = userRatingId;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public int getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(int isCertified) {
        this.isCertified = isCertified;
    }

    /**
     * Leaves the numeric fields at 0 and the text fields at null, whereas the JSON constructor
     * fills text fields with empty strings.
     */
    public MatchOfficials() {
        isSelected = false;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int compareTo(MatchOfficials matchOfficials) {
        // Sorts ascending by serviceId, the same field equals uses. For example, Float.compare(3f,
        // 10f) is negative, so serviceId 3 sorts before serviceId 10.
        return Float.compare(serviceId, matchOfficials.serviceId);
    }
}
