/*
 * Holds one sponsor entry for a multi-type list adapter, where getItemType tells the adapter
 * whether the entry is a section header or a content row. The JSON constructor fills the sponsor
 * fields and marks the entry as content, while setSponsorProHeaderModel attaches header data and
 * marks it as a header. The object can cross Android component boundaries as a Parcelable, and
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.json.JSONObject;

public class SponsorModel implements MultiItemEntity, Parcelable {
    /**
     * The two item types returned by getItemType; an entry made by the no-arg constructor that is
     * never given a header keeps itemType 0, which matches neither.
     */
    public static final int TOURNAMENT_SPONSOR_PRO_HEADER = 11;
    public static final int TOURNAMENT_SPONSOR_PRO_CONTENT = 22;

    private int itemType;
    private int sponsorId;
    private String sponsorCategoryName;
    private String description;
    private String siteUrl;
    private String logo;
    private String banner;
    private String bannerType;
    private String bannerOrientation;
    /**
     * Defaults to 3, but the JSON constructor overwrites it: optInt yields 0 when time_interval is
     * absent, so such an entry ends with 0, not 3.
     */
    private int timeInterval = 3;
    private String redirectionType;
    private String redirectionId;
    private int isPublished;
    private SponsorProHeaderModel sponsorProHeaderModel;

    public SponsorModel() {
        //default constructor
    }

    /**
     * Switches the entry to header mode and leaves the content fields as they are.
     */
    public void setSponsorProHeaderModel(SponsorProHeaderModel sponsorProHeaderModel) {
        this.sponsorProHeaderModel = sponsorProHeaderModel;
        itemType = TOURNAMENT_SPONSOR_PRO_HEADER;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the read order of the Parcel constructor, with itemType in sixth place.
        // timeInterval and sponsorProHeaderModel are not written, so a recreated instance has
        // timeInterval 3 and a null header model.
        dest.writeInt(sponsorId);
        dest.writeString(sponsorCategoryName);
        dest.writeString(description);
        dest.writeString(siteUrl);
        dest.writeString(logo);
        dest.writeInt(itemType);
        dest.writeString(bannerType);
        dest.writeString(banner);
        dest.writeString(bannerOrientation);
        dest.writeString(redirectionType);
        dest.writeString(redirectionId);
        dest.writeInt(isPublished);
    }

    public SponsorModel(JSONObject jsonObject) {
        // For a missing key, optString returns an empty string and optInt returns 0, so absent
        // keys leave empty values rather than nulls.
        setSponsorId(jsonObject.optInt("tournament_sponsor_id"));
        setSponsorCategoryName(jsonObject.optString("sponsor_name"));
        setDescription(jsonObject.optString("description"));
        setSiteUrl(jsonObject.optString("site_link"));
        setLogo(jsonObject.optString("logo"));
        setBannerType(jsonObject.optString("ad_banner_type"));
        setBanner(jsonObject.optString("ad_banner"));
        setBannerOrientation(jsonObject.optString("ad_banner_orientation"));
        setTimeInterval(jsonObject.optInt("time_interval"));
        // When an ad_sponsor_id key is present, it replaces the tournament id read above; for
        // example, tournament_sponsor_id 7 with ad_sponsor_id 12 gives sponsorId 12.
        if(jsonObject.has("ad_sponsor_id")) {
            setSponsorId(jsonObject.optInt("ad_sponsor_id"));
        }
        setRedirectionId(jsonObject.optString("redirection_id"));
        setRedirectionType(jsonObject.optString("redirection_type"));
        setIsPublished(jsonObject.optInt("is_published"));
        // Every entry built from JSON is a content row; only setSponsorProHeaderModel turns one
        // into a header.
        itemType = TOURNAMENT_SPONSOR_PRO_CONTENT;
    }

    public SponsorModel(Parcel in) {
        sponsorId = in.readInt();
        sponsorCategoryName = in.readString();
        description = in.readString();
        siteUrl = in.readString();
        logo = in.readString();
        itemType = in.readInt();
        bannerType = in.readString();
        banner = in.readString();
        bannerOrientation = in.readString();
        redirectionType = in.readString();
        redirectionId = in.readString();
        isPublished = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Rebuilds instances through the Parcel constructor, so it depends on that constructor's field
     * order.
     */
    public static final Creator<SponsorModel> CREATOR = new Creator<SponsorModel>() {
        @Override
        public SponsorModel createFromParcel(Parcel in) {
            return new SponsorModel(in);
        }

        @Override
        public SponsorModel[] newArray(int size) {
            return new SponsorModel[size];
        }
    };

    public int getSponsorId() {
        return sponsorId;
    }

    public void setSponsorId(int sponsorId) {
        this.sponsorId = sponsorId;
    }

    public String getSponsorCategoryName() {
        return sponsorCategoryName;
    }

    public void setSponsorCategoryName(String sponsorCategoryName) {
        this.sponsorCategoryName = sponsorCategoryName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public SponsorProHeaderModel getSponsorProHeaderModel() {
        return sponsorProHeaderModel;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBannerOrientation() {
        return bannerOrientation;
    }

    public void setBannerOrientation(String bannerOrientation) {
        this.bannerOrientation = bannerOrientation;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(String redirectionType) {
        this.redirectionType = redirectionType;
    }

    public String getRedirectionId() {
        return redirectionId;
    }

    public void setRedirectionId(String redirectionId) {
        this.redirectionId = redirectionId;
    }

    public int getIsPublished() {
        return isPublished;
    }

    public void setIsPublished(int isPublished) {
        this.isPublished = isPublished;
    }

}
