/*
 * Holds the seller-area texts and two integer switches that Gson reads from JSON. The texts are
 * headers, body texts and button labels for posts, saved posts, the profile and the ad banner. The
 * switches are for the ad banner section and its add button. writeToParcel writes all thirteen
 * fields with writeValue, and the constructor reads them back with readValue in declaration order,
 * so the two methods must stay aligned slot by slot. The Strings start as empty strings and the
 * two switches as -1. Gson builds through the no-argument constructor, so these starting values
 * stay for any keys the JSON omits. CREATOR lets the platform rebuild instances from a Parcel.
 */
package com.norvirex.norvirex.marketplace.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SellerSetting implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("MY_POST_HEADER_TITLE")
    private String mypostheadertitle = "";

    @Expose
    @SerializedName("MY_ACTIVE_HEADER_TITLE")
    private String myActiveHeaderTitle = "";

    @Expose
    @SerializedName("MY_POST_TEXT")
    private String myposttext = "";

    @Expose
    @SerializedName("MY_POST_BUTTON_TEXT")
    private String mypostbuttontext = "";

    @Expose
    @SerializedName("MY_SAVED_POST_HEADER_TITLE")
    private String mysavedpostheadertitle = "";

    @Expose
    @SerializedName("MY_SAVED_POST_TEXT")
    private String mysavedposttext = "";

    @Expose
    @SerializedName("MY_PROFILE_HEADER_TEXT")
    private String myprofileheadertext = "";

    @Expose
    @SerializedName("MY_PROFILE_BUTTON_TEXT")
    private String myprofilebuttontext = "";

    @Expose
    @SerializedName("MY_AD_BANNER_HEADER_TITLE")
    private String myadbannerheadertitle = "";

    @Expose
    @SerializedName("MY_AD_BANNER_TEXT")
    private String myadbannertext = "";

    @Expose
    @SerializedName("MY_AD_BANNER_BUTTON_TEXT")
    private String myadbannerbuttontext = "";

    /**
     * -1 is what the field holds until a JSON or parcel value replaces it. No code here reads its
     * meaning; it is only stored and copied.
     */
    @Expose
    @SerializedName("is_display_ad_banner_section")
    private Integer isDisplayAdBannerSection = -1;

    @Expose
    @SerializedName("is_display_ad_banner_add_button")
    private Integer isDisplayAdBannerAddButton = -1;

    public SellerSetting() {
    }

    public final String getMypostheadertitle() {
        return this.mypostheadertitle;
    }

    public final String getMyActiveHeaderTitle() {
        return this.myActiveHeaderTitle;
    }

    public final String getMyposttext() {
        return this.myposttext;
    }

    public final String getMypostbuttontext() {
        return this.mypostbuttontext;
    }

    public final String getMysavedpostheadertitle() {
        return this.mysavedpostheadertitle;
    }

    public final String getMysavedposttext() {
        return this.mysavedposttext;
    }

    public final String getMyprofileheadertext() {
        return this.myprofileheadertext;
    }

    public final String getMyprofilebuttontext() {
        return this.myprofilebuttontext;
    }

    public final String getMyadbannerheadertitle() {
        return this.myadbannerheadertitle;
    }

    public final String getMyadbannertext() {
        return this.myadbannertext;
    }

    public final String getMyadbannerbuttontext() {
        return this.myadbannerbuttontext;
    }

    /**
     * Returns the boxed value, which can be null after a parcel or JSON supplies null. Unboxing it
     * directly can then throw NullPointerException.
     */
    public final Integer isDisplayAdBannerSection() {
        return this.isDisplayAdBannerSection;
    }

    public final Integer isDisplayAdBannerAddButton() {
        return this.isDisplayAdBannerAddButton;
    }

    public final void setMypostheadertitle(String str) {
        this.mypostheadertitle = str;
    }

    public final void setMyActiveHeaderTitle(String str) {
        this.myActiveHeaderTitle = str;
    }

    public final void setMyposttext(String str) {
        this.myposttext = str;
    }

    public final void setMypostbuttontext(String str) {
        this.mypostbuttontext = str;
    }

    public final void setMysavedpostheadertitle(String str) {
        this.mysavedpostheadertitle = str;
    }

    public final void setMysavedposttext(String str) {
        this.mysavedposttext = str;
    }

    public final void setMyprofileheadertext(String str) {
        this.myprofileheadertext = str;
    }

    public final void setMyprofilebuttontext(String str) {
        this.myprofilebuttontext = str;
    }

    public final void setMyadbannerheadertitle(String str) {
        this.myadbannerheadertitle = str;
    }

    public final void setMyadbannertext(String str) {
        this.myadbannertext = str;
    }

    public final void setMyadbannerbuttontext(String str) {
        this.myadbannerbuttontext = str;
    }

    public final void setDisplayAdBannerSection(Integer num) {
        this.isDisplayAdBannerSection = num;
    }

    public final void setDisplayAdBannerAddButton(Integer num) {
        this.isDisplayAdBannerAddButton = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The Strings also go through writeValue, so every slot carries a type tag and a null
        // String round-trips as null.
        dest.writeValue(this.mypostheadertitle);
        dest.writeValue(this.myActiveHeaderTitle);
        dest.writeValue(this.myposttext);
        dest.writeValue(this.mypostbuttontext);
        dest.writeValue(this.mysavedpostheadertitle);
        dest.writeValue(this.mysavedposttext);
        dest.writeValue(this.myprofileheadertext);
        dest.writeValue(this.myprofilebuttontext);
        dest.writeValue(this.myadbannerheadertitle);
        dest.writeValue(this.myadbannertext);
        dest.writeValue(this.myadbannerbuttontext);
        dest.writeValue(this.isDisplayAdBannerSection);
        dest.writeValue(this.isDisplayAdBannerAddButton);
    }

    public SellerSetting(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // These assignments repeat the field initialisers, and the reads below replace every one
        // of them, so the result depends only on the parcel. For example, a null written for
        // myposttext comes back as null, not as "".
        this.mypostheadertitle = "";
        this.myActiveHeaderTitle = "";
        this.myposttext = "";
        this.mypostbuttontext = "";
        this.mysavedpostheadertitle = "";
        this.mysavedposttext = "";
        this.myprofileheadertext = "";
        this.myprofilebuttontext = "";
        this.myadbannerheadertitle = "";
        this.myadbannertext = "";
        this.myadbannerbuttontext = "";
        this.isDisplayAdBannerSection = -1;
        this.isDisplayAdBannerAddButton = -1;
        // The reads must follow the exact write order. If a slot holds a value of the wrong type,
        // the cast throws ClassCastException.
        this.mypostheadertitle = (String) parcel.readValue(String.class.getClassLoader());
        this.myActiveHeaderTitle = (String) parcel.readValue(String.class.getClassLoader());
        this.myposttext = (String) parcel.readValue(String.class.getClassLoader());
        this.mypostbuttontext = (String) parcel.readValue(String.class.getClassLoader());
        this.mysavedpostheadertitle = (String) parcel.readValue(String.class.getClassLoader());
        this.mysavedposttext = (String) parcel.readValue(String.class.getClassLoader());
        this.myprofileheadertext = (String) parcel.readValue(String.class.getClassLoader());
        this.myprofilebuttontext = (String) parcel.readValue(String.class.getClassLoader());
        this.myadbannerheadertitle = (String) parcel.readValue(String.class.getClassLoader());
        this.myadbannertext = (String) parcel.readValue(String.class.getClassLoader());
        this.myadbannerbuttontext = (String) parcel.readValue(String.class.getClassLoader());
        // Integer.TYPE has a null class loader. readValue accepts it for boxed integers because it
        // takes their type from the tag.
        this.isDisplayAdBannerSection = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.isDisplayAdBannerAddButton = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
    }

    public static final class CREATOR implements Parcelable.Creator<SellerSetting> {
        private CREATOR() {
        }

        @Override
        public SellerSetting createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The platform calls this for each SellerSetting in a Parcel. The parcel must be
            // positioned at this object's first written value, because the constructor reads
            // thirteen slots in sequence from there.
            return new SellerSetting(parcel);
        }

        @Override
        public SellerSetting[] newArray(int i) {
            return new SellerSetting[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

}
