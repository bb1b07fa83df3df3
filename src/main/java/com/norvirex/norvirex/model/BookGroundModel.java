/*
 * Holds one listing parsed from JSON: a ground, or a commentator, scorer, umpire or
 * tournament-organizer profile. The JSON constructors and the set…Data methods each copy a
 * different set of keys into the same fields, so which fields are meaningful depends on how the
 * object was filled. As a Parcelable it crosses Android component boundaries: writeToParcel and
 * the Parcel constructor must handle fields in the same order. equals, hashCode and compareTo all
 * use only groundId, so profiles filled through the no-argument constructor and a set…Data method
 * all keep groundId 0 and count as equal.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class BookGroundModel implements Parcelable, Comparable<BookGroundModel> {
    /**
     * Android rebuilds instances through this static creator. createFromParcel hands the parcel to
     * the Parcel constructor, and newArray returns an array of the given size whose slots are all
     * null.
     */
    public static final Parcelable.Creator<BookGroundModel> CREATOR = new Parcelable.Creator<BookGroundModel>() {
        @Override
        public BookGroundModel createFromParcel(Parcel in) {
            return new BookGroundModel(in);
        }

        @Override
        public BookGroundModel[] newArray(int size) {
            return new BookGroundModel[size];
        }
    };
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly, bypassing the setters. pitchTypes is the one field that writeToParcel and the
     * Parcel constructor do not carry, so an unparcelled copy has it null.
     */
    String pitchTypes;
    float rating;
    boolean isPromoted;
    boolean isPartner;
    /**
     * These flags stay as raw ints copied from JSON with optInt, so a missing key gives 0.
     * isPromoted and isPartner, by contrast, are turned into booleans by comparing with 1.
     */
    int isAvailableForBooking;
    int isBooked;
    int bookingAppGroundId;
    int isRegistered;
    int matchesScored;
    String sqsScore;
    int userId;
    int certifiedUmpire;
    private String distance;
    private String sponsoredUrl;
    private String address;
    private int groundId;
    private int cityId;
    private int serviceId;
    private int createdBy;
    private int isActive;
    private int isPublish;
    private String name;
    private String media;
    private String type;
    private String profilePhoto;
    private String matchCount;
    private String latitude;
    private String longitude;
    private String groundType;
    private String contactname;
    private String description;
    private String pMobile;
    private String sMobile;
    private String price;
    private String pricePerMatch;
    private String pricePerDay;
    private String experience;
    private String cityName;
    private String cities;
    private boolean isCheck;
    private boolean isAllowContact;
    private int totalRating;

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel has no field
     * names. Reordering, adding or removing a read without the matching write shifts every later
     * value into the wrong field.
     */
    public BookGroundModel(Parcel in) {
        groundId = in.readInt();
        cityId = in.readInt();
        serviceId = in.readInt();
        createdBy = in.readInt();
        isActive = in.readInt();
        isPublish = in.readInt();
        name = in.readString();
        media = in.readString();
        type = in.readString();
        profilePhoto = in.readString();
        matchCount = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        address = in.readString();
        groundType = in.readString();
        contactname = in.readString();
        description = in.readString();
        pMobile = in.readString();
        sMobile = in.readString();
        price = in.readString();
        pricePerMatch = in.readString();
        pricePerDay = in.readString();
        experience = in.readString();
        cityName = in.readString();
        cities = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads back as true, which matches
        // the 1/0 bytes writeToParcel writes.
        isCheck = in.readByte() != 0;
        isAllowContact = in.readByte() != 0;
        totalRating = in.readInt();
        rating = in.readFloat();
        isPromoted = in.readByte() != 0;
        isPartner = in.readByte() != 0;
        distance = in.readString();
        sponsoredUrl = in.readString();
        isAvailableForBooking = in.readInt();
        isBooked = in.readInt();
        bookingAppGroundId = in.readInt();
        certifiedUmpire = in.readInt();
        isRegistered = in.readInt();
        matchesScored = in.readInt();
        sqsScore = in.readString();
        userId = in.readInt();
    }

    /**
     * Two records are equal when their groundId values match, even if every other field differs.
     * Because the check uses instanceof, a subclass instance can also compare equal.
     */
    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        }

        if (!(o instanceof BookGroundModel)) {
            return false;
        }

        BookGroundModel userProfile = (BookGroundModel) o;

        return (groundId == userProfile.groundId);
    }

    /**
     * Returns groundId unchanged, so a record with groundId 42 hashes to 42, which stays
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        return groundId;
    }

    /**
     * Overwrites the profile fields from a commentator JSON object. optString gives "" for a
     * missing key, optInt gives 0, and optDouble gives NaN, so a missing "rating" becomes
     * Float.NaN after the cast. groundId is never touched here.
     */
    public void setCommentatorData(JSONObject obj) {
        setServiceId(obj.optInt("service_id"));
        setName(obj.optString("name"));
        setType(obj.optString("type"));
        setAddress(obj.optString("address"));
        setDescription(obj.optString("description"));
        setpMobile(obj.optString("primary_mobile"));
        setsMobile(obj.optString("secondary_mobile"));
        setPrice(obj.optString("price"));
        setPricePerMatch(obj.optString("per_match_price"));
        setPricePerDay(obj.optString("per_day_price"));
        setExperience(obj.optString("experience"));
        setCityId(obj.optInt("city_id"));
        setCityName(obj.optString("city_name"));
        setProfilePhoto(obj.optString("profile_photo"));
        setMatchCount(obj.optString("match_count"));
        setRating((float) obj.optDouble("rating"));
        setTotalRating(obj.optInt("total_rating"));
        // certifiedUmpire changes only when the key exists, so a record without "is_certified"
        // keeps whatever value it already had, 0 for a new object.
        if (obj.has("is_certified"))
            setCertifiedUmpire(obj.optInt("is_certified"));
    }

    /**
     * Reads the same keys as setCommentatorData, plus "sqs_percentage", which is kept as a string,
     * and "user_id".
     */
    public void setScorerData(JSONObject obj) {
        setServiceId(obj.optInt("service_id"));
        setName(obj.optString("name"));
        setType(obj.optString("type"));
        setAddress(obj.optString("address"));
        setDescription(obj.optString("description"));
        setpMobile(obj.optString("primary_mobile"));
        setsMobile(obj.optString("secondary_mobile"));
        setPrice(obj.optString("price"));
        setPricePerMatch(obj.optString("per_match_price"));
        setPricePerDay(obj.optString("per_day_price"));
        setExperience(obj.optString("experience"));
        setCityId(obj.optInt("city_id"));
        setCityName(obj.optString("city_name"));
        setProfilePhoto(obj.optString("profile_photo"));
        setMatchCount(obj.optString("match_count"));
        setRating((float) obj.optDouble("rating"));
        setTotalRating(obj.optInt("total_rating"));
        setSqsScore(obj.optString("sqs_percentage"));
        setUserId(obj.optInt("user_id"));
        if (obj.has("is_certified"))
            setCertifiedUmpire(obj.optInt("is_certified"));
    }

    /**
     * Maps organizer keys onto the shared fields: "tournament_organizer_id" goes to serviceId,
     * "mobile" to pMobile, "photo" to profilePhoto, and "total_tournaments" to matchCount. type,
     * address and the price fields are not written, so they keep their earlier values.
     */
    public void setTournamentData(JSONObject obj) {
        setServiceId(obj.optInt("tournament_organizer_id"));
        setName(obj.optString("name"));

        setDescription(obj.optString("description"));
        setpMobile(obj.optString("mobile"));
        setsMobile(obj.optString("secondary_mobile"));
        setCityId(obj.optInt("city_id"));
        setCityName(obj.optString("city_name"));
        // Only the value 1 gives true. A missing key (optInt returns 0) or any other number, such
        // as 2, gives false.
        setAllowContact(obj.optInt("is_allow_contact") == 1);
        setCities(obj.optString("cities"));
        setProfilePhoto(obj.optString("photo"));
        setMatchCount(obj.optString("total_tournaments"));
        setRating((float) obj.optDouble("rating"));
        setTotalRating(obj.optInt("total_rating"));
    }

    /**
     * Reads exactly the same keys as setCommentatorData, so both produce identically filled
     * records from the same JSON.
     */
    public void setUmpireData(JSONObject obj) {
        setServiceId(obj.optInt("service_id"));
        setName(obj.optString("name"));
        setType(obj.optString("type"));
        setAddress(obj.optString("address"));
        setDescription(obj.optString("description"));
        setpMobile(obj.optString("primary_mobile"));
        setsMobile(obj.optString("secondary_mobile"));
        setPrice(obj.optString("price"));
        setPricePerMatch(obj.optString("per_match_price"));
        setPricePerDay(obj.optString("per_day_price"));
        setExperience(obj.optString("experience"));
        setCityId(obj.optInt("city_id"));
        setCityName(obj.optString("city_name"));
        setProfilePhoto(obj.optString("profile_photo"));
        setMatchCount(obj.optString("match_count"));
        setRating((float) obj.optDouble("rating"));
        setTotalRating(obj.optInt("total_rating"));
        if (obj.has("is_certified"))
            setCertifiedUmpire(obj.optInt("is_certified"));
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and every field except pitchTypes is written in a fixed order that the
     * Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groundId);
        dest.writeInt(cityId);
        dest.writeInt(serviceId);
        dest.writeInt(createdBy);
        dest.writeInt(isActive);
        dest.writeInt(isPublish);
        dest.writeString(name);
        dest.writeString(media);
        dest.writeString(type);
        dest.writeString(profilePhoto);
        dest.writeString(matchCount);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(address);
        dest.writeString(groundType);
        dest.writeString(contactname);
        dest.writeString(description);
        dest.writeString(pMobile);
        dest.writeString(sMobile);
        dest.writeString(price);
        dest.writeString(pricePerMatch);
        dest.writeString(pricePerDay);
        dest.writeString(experience);
        dest.writeString(cityName);
        dest.writeString(cities);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (isAllowContact ? 1 : 0));
        dest.writeInt(totalRating);
        dest.writeFloat(rating);
        dest.writeByte((byte) (isPromoted ? 1 : 0));
        dest.writeByte((byte) (isPartner ? 1 : 0));
        dest.writeString(distance);
        dest.writeString(sponsoredUrl);
        dest.writeInt(isAvailableForBooking);
        dest.writeInt(isBooked);
        dest.writeInt(bookingAppGroundId);
        dest.writeInt(certifiedUmpire);
        dest.writeInt(isRegistered);
        dest.writeInt(matchesScored);
        dest.writeString(sqsScore);
        dest.writeInt(userId);
    }

    /**
     * Orders records by groundId ascending. Both ids are widened to float before comparing, so ids
     * 3 and 7 give a negative result and equal ids give 0.
     */
    @Override
    public int compareTo(BookGroundModel userProfile) {
        return Float.compare(this.groundId, userProfile.groundId);
    }

    /**
     * Leaves every field at its Java default: ints 0, booleans false, rating 0.0f and strings
     * null.
     */
    public BookGroundModel() {
    }

    /**
     * Fills a ground record from JSON. Missing string keys become "" rather than null, missing
     * ints 0, and a missing "rating" Float.NaN. profilePhoto, type and the per-match and per-day
     * prices are not read.
     */
    public BookGroundModel(JSONObject groundObj) {
        setGroundId(groundObj.optInt("ground_id"));
        setCreatedBy(groundObj.optInt("created_by"));
        setName(groundObj.optString("name"));
        setMedia(groundObj.optString("media"));
        setLatitude(groundObj.optString("latitude"));
        setLongitude(groundObj.optString("longitude"));
        setAddress(groundObj.optString("address"));
        setGroundType(groundObj.optString("ground_type"));
        setPitchTypes(groundObj.optString("pitch_types"));
        setContactname(groundObj.optString("contact_person_name"));
        setDescription(groundObj.optString("description"));
        setpMobile(groundObj.optString("primary_mobile"));
        setsMobile(groundObj.optString("secondary_mobile"));
        setPrice(groundObj.optString("price"));
        setCityId(groundObj.optInt("city_id"));
        setIsActive(groundObj.optInt("is_active"));
        setIsPublish(groundObj.optInt("is_publish"));
        setCityName(groundObj.optString("city_name"));
        setRating((float) groundObj.optDouble("rating"));
        setTotalRating(groundObj.optInt("total_rating"));
        // "is_promote" and "is_partner" count as true only when they equal 1.
        setPromoted(groundObj.optInt("is_promote") == 1);
        setPartner(groundObj.optInt("is_partner") == 1);
        setDistance(groundObj.optString("distance"));
        setSponsoredUrl(groundObj.optString("sponsored_url"));

        setIsAvailableForBooking(groundObj.optInt("is_available_for_booking"));
        setIsBooked(groundObj.optInt("is_booked"));
        setBookingAppGroundId(groundObj.optInt("booking_app_ground_id"));
        // isRegistered comes from the "book_ground" key, not from a key of its own name.
        setIsRegistered(groundObj.optInt("book_ground"));
        setMatchesScored(groundObj.optInt("total_matches_scored"));


    }

    /**
     * Copies only "ground_id", "name" and "media"; every other field keeps its default, so strings
     * such as address and cityName stay null.
     */
    public BookGroundModel(JSONObject groundObj, boolean groundCheckFromSearch) {
        setGroundId(groundObj.optInt("ground_id"));
        setName(groundObj.optString("name"));
        setMedia(groundObj.optString("media"));
    }

    /**
     * Sets the five given fields directly without copying or checking them, so null arguments are
     * stored as null and the remaining fields keep their defaults.
     */
    public BookGroundModel(int groundId, String name, String media, String description, String cityName) {
        this.groundId = groundId;
        this.name = name;
        this.media = media;
        this.description = description;
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Set only by setTournamentData, setAllowContact or parcel reading. Records built from ground,
     * commentator, scorer or umpire JSON keep false.
     */
    public boolean isAllowContact() {
        return isAllowContact;
    }

    public void setAllowContact(boolean allowContact) {
        isAllowContact = allowContact;
    }

    public int getBookingAppGroundId() {
        return bookingAppGroundId;
    }

    public void setBookingAppGroundId(int bookingAppGroundId) {
        this.bookingAppGroundId = bookingAppGroundId;
    }

    /**
     * Holds the raw "is_certified" int, copied only when that key is present in the JSON.
     */
    public int getCertifiedUmpire() {
        return certifiedUmpire;
    }

    public void setCertifiedUmpire(int certifiedUmpire) {
        this.certifiedUmpire = certifiedUmpire;
    }

    /**
     * isCheck is never set from JSON. It changes only through setCheck or parcel reading, and is
     * false on a new object.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Filled only by setTournamentData from "cities", stored as the raw string.
     */
    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getContactname() {
        return contactname;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    /**
     * This id alone decides equals, hashCode and compareTo, so changing it on an object already
     * stored in a hash-based collection leaves it filed under the old hash.
     */
    public int getGroundId() {
        return groundId;
    }

    public void setGroundId(int groundId) {
        this.groundId = groundId;
    }

    public String getGroundType() {
        return groundType;
    }

    public void setGroundType(String groundType) {
        this.groundType = groundType;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsAvailableForBooking() {
        return isAvailableForBooking;
    }

    public void setIsAvailableForBooking(int isAvailableForBooking) {
        this.isAvailableForBooking = isAvailableForBooking;
    }

    public int getIsBooked() {
        return isBooked;
    }

    public void setIsBooked(int isBooked) {
        this.isBooked = isBooked;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    /**
     * Mirrors the JSON key "book_ground" as an int; 0 when the key was missing.
     */
    public int getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(int isRegistered) {
        this.isRegistered = isRegistered;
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

    /**
     * For tournament organizers this holds "total_tournaments"; for the other profiles it holds
     * "match_count".
     */
    public String getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    public int getMatchesScored() {
        return matchesScored;
    }

    public void setMatchesScored(int matchesScored) {
        this.matchesScored = matchesScored;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPartner() {
        return isPartner;
    }

    public void setPartner(boolean partner) {
        isPartner = partner;
    }

    /**
     * Filled only by the full ground JSON constructor or this setter, and lost across a parcel
     * round trip.
     */
    public String getPitchTypes() {
        return pitchTypes;
    }

    public void setPitchTypes(String pitchTypes) {
        this.pitchTypes = pitchTypes;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPricePerDay() {
        return pricePerDay;
    }

    public void setPricePerDay(String pricePerDay) {
        this.pricePerDay = pricePerDay;
    }

    public String getPricePerMatch() {
        return pricePerMatch;
    }

    public void setPricePerMatch(String pricePerMatch) {
        this.pricePerMatch = pricePerMatch;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public boolean isPromoted() {
        return isPromoted;
    }

    public void setPromoted(boolean promoted) {
        isPromoted = promoted;
    }

    /**
     * May be Float.NaN when the source JSON had no usable "rating", and NaN compares unequal to
     * every number, including itself.
     */
    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * Holds "service_id" for commentator, scorer and umpire profiles, and
     * "tournament_organizer_id" for organizers.
     */
    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getSponsoredUrl() {
        return sponsoredUrl;
    }

    public void setSponsoredUrl(String sponsoredUrl) {
        this.sponsoredUrl = sponsoredUrl;
    }

    /**
     * Kept as the unparsed "sqs_percentage" string, so callers must parse it themselves before
     * doing arithmetic.
     */
    public String getSqsScore() {
        return sqsScore;
    }

    public void setSqsScore(String sqsScore) {
        this.sqsScore = sqsScore;
    }

    public int getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(int totalRating) {
        this.totalRating = totalRating;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Filled from "primary_mobile" for grounds and service profiles, but from "mobile" for
     * tournament organizers.
     */
    public String getpMobile() {
        return pMobile;
    }

    public void setpMobile(String pMobile) {
        this.pMobile = pMobile;
    }

    public String getsMobile() {
        return sMobile;
    }

    public void setsMobile(String sMobile) {
        this.sMobile = sMobile;
    }
}
