/*
 * Holds one media item (an image or video with optional redirect, button colors and coupon) and
 * builds it from three sources: hand-written org.json parsing in the JSONObject constructor, Gson
 * mapping in fromJson, and Android parceling. equals and hashCode use only the media URL, compared
 * without regard to case, so sets and maps merge items whose URLs differ only in case. A Media can
 * hold nested items in mediaDetails; these are parceled recursively through the same CREATOR, and
 * Gson reads them from the media_details array. Each source fills a different set of fields, so a
 * field filled by one path may be null or zero after another.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.clarity.d7.q;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class Media implements Parcelable, Comparable<Media> {

    /**
     * Android rebuilds instances through this field when unparceling, including each entry of
     * mediaDetails, which readList restores using Media's class loader.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel source) {
            return new Media(source);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Expose
    @SerializedName("created_by")
    private Integer createdBy;
    @Expose
    @SerializedName("market_place_id")
    private int marketPlaceId;
    /**
     * Gson fills this from either key, so both API shapes land in the same field.
     */
    @Expose
    @SerializedName(value = "media_id", alternate = "marketplace_brand_media_id")
    private int mediaId;
    @Expose
    @SerializedName(value = "media_type", alternate = "cover_type")
    private String mediaType;
    /**
     * Three JSON keys can supply the URL: media, marketplace_brand_media and cover.
     */
    @Expose
    @SerializedName(value = "media", alternate = {"marketplace_brand_media", "cover"})
    private String mediaUrl;
    private String title;
    private String description;
    @Expose
    @SerializedName("orientation")
    private String orientation;
    private String teamA;
    private String teamB;
    private String uploadedBy;
    private String uploadedDate;
    private String videoUrl;
    /**
     * 1 marks a photo and 0 a video. The JSON constructor defaults it to 1 and reads videoUrl only
     * when it is 0.
     */
    @Expose
    @SerializedName("is_photo")
    private int isPhoto;

    @Expose
    @SerializedName("medias_count")
    private int mediasCount;
    /**
     * Starts as an empty list, so readList in the parcel constructor has a list to append to, and
     * the getter returns a non-null list until setMediaDetails or Gson replaces it.
     */
    @Expose
    @SerializedName("media_details")
    private ArrayList<Media> mediaDetails = new ArrayList<>();
    private int uploadedById;
    private String tournamentName;

    private String redirectUrl;

    private String actionButtonColor;
    private String actionButtonTextColor;
    private String couponCode;

    /**
     * A single Gson instance is shared by every fromJson call, and Gson instances can be used from
     * several threads.
     */
    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private boolean isSponsor;
    private String redirectType;
    private int redirectId;
    private String redirectIdString;
    private String type;


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof Media)) {
            return false;
        }

        Media otherMyClass = (Media) o;
        // Two null URLs count as equal. The comparison ignores
        // case, unlike compareTo.
        return mediaUrl == null ? otherMyClass.mediaUrl == null : mediaUrl.equalsIgnoreCase(otherMyClass.mediaUrl);

    }

    /**
     * Lowercasing with Locale.ROOT keeps the hash in step with equalsIgnoreCase. For example,
     * "Cover.JPG" and "cover.jpg" are equal, and both hash as "cover.jpg". A fixed locale keeps
     * the result from changing with the device language.
     */
    @Override
    public int hashCode() {
        return mediaUrl == null ? 0 : mediaUrl.toLowerCase(Locale.ROOT).hashCode();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * This flag is not written to the parcel, so an unparceled copy starts unselected.
     */
    private boolean isSelected = false;

    public Media(int mediaId, String mediaType, String mediaUrl, String title, String description, String orientation) {
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.title = title;
        this.description = description;
        this.orientation = orientation;
    }

    /**
     * A null orientation, or any value other than "portrait" in some letter case, counts as not
     * portrait.
     */
    public boolean isPortrait() {

        return "portrait".equalsIgnoreCase(orientation);
    }

    public Media() {
    }

    /**
     * Builds an image item from a bare URL, with media type "image" and isPhoto 1. All other
     * fields keep their defaults.
     */
    public Media(String url) {
        setMediaUrl(url);
        setMediaType("image");
        setIsPhoto(1);
    }

    /**
     * Reads keys by hand with optString and optInt, so a missing key yields "" or 0 instead of an
     * exception. A "url" key, when present even with an empty value, takes precedence over
     * "media".
     */
    public Media(JSONObject json) {
        setMediaId(json.optInt("media_id"));
        if (json.has("url")) {
            setMediaUrl(json.optString("url"));
        } else {
            setMediaUrl(json.optString("media"));
        }
        setMediaType(json.optString("media_type"));
        setOrientation(json.optString("orientation"));
        setTeamA(json.optString("team_a_name"));
        setTeamB(json.optString("team_b_name"));
        setUploadedBy(json.optString("uploaded_by"));
        setUploadedDate(json.optString("uploaded_date"));
        setTournamentName(json.optString("tournament_name"));
        // is_photo defaults to 1 when it is absent or not a number, so an item counts as a photo
        // unless the JSON says 0.
        setIsPhoto(json.optInt("is_photo", 1));
        setUploadedById(json.optInt("uploaded_by_id"));
        setRedirectUrl(json.optString("red_url"));
        // The button colors are stored only when v.J2 accepts the value; otherwise the fields stay
        // null. The background color is trimmed before both the check and storage, but the text
        // color is not.
        if (v.J2(json.optString("button_color").trim()))
            setActionButtonColor(json.optString("button_color").trim());
        if (v.J2(json.optString("button_text_color")))
            setActionButtonTextColor(json.optString("button_text_color"));

        // optString returns "" for a missing key, so redirectType is not null when it is compared
        // below.
        setRedirectType(json.optString("redirect_type"));
        // "ch_shots" redirects carry a string id, all others an int id
        if (redirectType.equalsIgnoreCase("ch_shots")) {
            setRedirectIdString(json.optString("redirect_id"));
        } else {
            setRedirectId(json.optInt("redirect_id"));
        }
        setCouponCode(json.optString("coupon_code"));
        // Only videos (isPhoto 0) read the "video" key; for photos, videoUrl stays null.
        if (getIsPhoto() == 0) {
            setVideoUrl(json.optString("video"));
        }

        setType(json.optString("type"));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and adding or reordering a
     * field on one side alone shifts every later read. Fields not read here, such as redirectType,
     * redirectId, tournamentName and isSponsor, keep their defaults after unparceling.
     */
    public Media(Parcel in) {
        this.mediaId = in.readInt();
        this.mediaType = in.readString();
        this.mediaUrl = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.orientation = in.readString();
        this.teamA = in.readString();
        this.teamB = in.readString();
        this.uploadedBy = in.readString();
        this.uploadedDate = in.readString();
        this.videoUrl = in.readString();
        this.isPhoto = in.readInt();
        this.mediasCount = in.readInt();
        this.redirectUrl = in.readString();
        this.actionButtonColor = in.readString();
        this.actionButtonTextColor = in.readString();
        this.couponCode = in.readString();
        // Appends to the list created by the field initializer, rebuilding each nested item
        // through CREATOR.
        in.readList(this.mediaDetails,Media.class.getClassLoader());
    }

    /**
     * Maps a Gson tree with the shared instance: SerializedName keys and their alternates take
     * priority, other fields go by underscore name, and JSON keys with no matching field are
     * ignored.
     */
    public static Media fromJson(JsonObject json) {
        return gson.fromJson(json, Media.class);
    }

    /**
     * Replaces the URL with q.e, a slash and the "photo" value, and marks the item as a photo,
     * leaving other fields untouched. A missing "photo" key yields "", so the URL ends in the
     * slash.
     */
    public void setGiftDate(JSONObject jsonData) {
        setMediaUrl(q.e + "/" + jsonData.optString("photo"));
        setIsPhoto(1);
    }


    /**
     * This order is the format that Media(Parcel) reads back. writeList writes each nested Media
     * with its class name, so readList can find CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mediaId);
        dest.writeString(this.mediaType);
        dest.writeString(this.mediaUrl);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.orientation);
        dest.writeString(this.teamA);
        dest.writeString(this.teamB);
        dest.writeString(this.uploadedBy);
        dest.writeString(this.uploadedDate);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.isPhoto);
        dest.writeInt(this.mediasCount);

        dest.writeString(this.redirectUrl);
        dest.writeString(this.actionButtonColor);
        dest.writeString(this.actionButtonTextColor);
        dest.writeString(this.couponCode);
        dest.writeList(this.mediaDetails);
    }

    public int getUploadedById() {
        return uploadedById;
    }

    public void setUploadedById(int uploadedById) {
        this.uploadedById = uploadedById;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public ArrayList<Media> getMediaDetails() {
        return mediaDetails;
    }

    public void setMediaDetails(ArrayList<Media> mediaDetails) {
        this.mediaDetails = mediaDetails;
    }

    public int getIsPhoto() {
        return isPhoto;
    }

    public void setIsPhoto(int isPhoto) {
        this.isPhoto = isPhoto;
    }

    public String getUploadedDate() {
        return uploadedDate;
    }

    public void setUploadedDate(String uploadedDate) {
        this.uploadedDate = uploadedDate;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getMediasCount() {
        return mediasCount;
    }

    public void setMediasCount(int mediasCount) {
        this.mediasCount = mediasCount;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Orders by URL with case-sensitive String ordering, so "B.jpg" sorts before "a.jpg" because
     * 'B' (66) is less than 'a' (97).
     */
    @Override
    public int compareTo(Media another) {
        return this.mediaUrl.compareTo(another.mediaUrl);// compareTo should return < 0 if this is supposed to be
        // less than other, > 0 if this is supposed to be greater than
        // other and 0 if they are supposed to be equal
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getActionButtonColor() {
        return actionButtonColor;
    }

    public void setActionButtonColor(String actionButtonColor) {
        this.actionButtonColor = actionButtonColor;
    }

    public String getActionButtonTextColor() {
        return actionButtonTextColor;
    }

    public void setActionButtonTextColor(String actionButtonTextColor) {
        this.actionButtonTextColor = actionButtonTextColor;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public boolean isSponsor() {
        return isSponsor;
    }

    public void setSponsor(boolean sponsor) {
        isSponsor = sponsor;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public int getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(int redirectId) {
        this.redirectId = redirectId;
    }

    public String getRedirectIdString() {
        return redirectIdString;
    }

    public void setRedirectIdString(String redirectIdString) {
        this.redirectIdString = redirectIdString;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
