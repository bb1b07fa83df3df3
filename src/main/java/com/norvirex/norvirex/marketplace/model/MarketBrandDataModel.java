/*
 * Carries a marketplace brand's details, its media items and its view and post counts, which Gson
 * fills from JSON and Android passes between components as a Parcelable. writeToParcel writes the
 * eleven fields in declaration order using three encodings: writeValue for the Integers,
 * writeString for the Strings and writeTypedList for the media list. The Parcel constructor reads
 * each field back with the matching call in the same order. A new field needs a write and a read
 * at the same position in both methods; otherwise every later field is read from the wrong bytes.
 * The CREATOR is how the platform rebuilds instances.
 */
package com.norvirex.norvirex.marketplace.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.norvirex.model.Media;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MarketBrandDataModel implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("marketplace_brand_id")
    private Integer marketplaceBrandId;

    @Expose
    @SerializedName("marketplace_brand_name")
    private String marketplaceBrandName;

    @Expose
    @SerializedName("marketplace_brand_logo")
    private String marketplaceBrandLogo;

    @Expose
    @SerializedName("marketplace_brand_description")
    private String marketplaceBrandDescription;

    @Expose
    @SerializedName("marketplace_brand_country")
    private String marketplaceBrandCountry;

    /**
     * The start and end dates are kept as the raw strings from the JSON, and nothing here parses
     * them or checks their format.
     */
    @Expose
    @SerializedName("marketplace_brand_start_date")
    private String marketplaceBrandStartDate;

    @Expose
    @SerializedName("marketplace_brand_end_date")
    private String marketplaceBrandEndDate;

    @Expose
    @SerializedName("marketplace_brand_price")
    private Integer marketplaceBrandPrice;

    /**
     * The field is declared with a wildcard so that setMediaList accepts a list of any Media
     * subtype. getMediaList hands it out through an unchecked cast to List<Media>.
     */
    @SerializedName("media_list")
    @Expose
    private List<? extends Media> mediaList;

    @Expose
    @SerializedName("total_views")
    private Integer totalViews;

    @Expose
    @SerializedName("total_posts")
    private Integer totalPosts;

    public final Integer getMarketplaceBrandId() {
        return this.marketplaceBrandId;
    }

    public final String getMarketplaceBrandName() {
        return this.marketplaceBrandName;
    }

    public final String getMarketplaceBrandLogo() {
        return this.marketplaceBrandLogo;
    }

    public final String getMarketplaceBrandDescription() {
        return this.marketplaceBrandDescription;
    }

    public final String getMarketplaceBrandCountry() {
        return this.marketplaceBrandCountry;
    }

    public final String getMarketplaceBrandStartDate() {
        return this.marketplaceBrandStartDate;
    }

    public final String getMarketplaceBrandEndDate() {
        return this.marketplaceBrandEndDate;
    }

    public final Integer getMarketplaceBrandPrice() {
        return this.marketplaceBrandPrice;
    }

    /**
     * The cast does not copy anything, so the caller gets the stored list itself and any change to
     * it is seen by this model.
     */
    public final List<Media> getMediaList() {
        return (List<Media>) this.mediaList;
    }

    public final Integer getTotalViews() {
        return this.totalViews;
    }

    public final Integer getTotalPosts() {
        return this.totalPosts;
    }

    public final void setMarketplaceBrandId(Integer num) {
        this.marketplaceBrandId = num;
    }

    public final void setMarketplaceBrandName(String str) {
        this.marketplaceBrandName = str;
    }

    public final void setMarketplaceBrandLogo(String str) {
        this.marketplaceBrandLogo = str;
    }

    public final void setMarketplaceBrandDescription(String str) {
        this.marketplaceBrandDescription = str;
    }

    public final void setMarketplaceBrandCountry(String str) {
        this.marketplaceBrandCountry = str;
    }

    public final void setMarketplaceBrandStartDate(String str) {
        this.marketplaceBrandStartDate = str;
    }

    public final void setMarketplaceBrandEndDate(String str) {
        this.marketplaceBrandEndDate = str;
    }

    public final void setMarketplaceBrandPrice(Integer num) {
        this.marketplaceBrandPrice = num;
    }

    public final void setMediaList(List<? extends Media> list) {
        this.mediaList = list;
    }

    public final void setTotalViews(Integer num) {
        this.totalViews = num;
    }

    public final void setTotalPosts(Integer num) {
        this.totalPosts = num;
    }

    public MarketBrandDataModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The Integers use writeValue so that a null keeps its type tag through the round trip.
        // The Strings use writeString, which also records null.
        parcel.writeValue(this.marketplaceBrandId);
        parcel.writeString(this.marketplaceBrandName);
        parcel.writeString(this.marketplaceBrandLogo);
        parcel.writeString(this.marketplaceBrandDescription);
        parcel.writeString(this.marketplaceBrandCountry);
        parcel.writeString(this.marketplaceBrandStartDate);
        parcel.writeString(this.marketplaceBrandEndDate);
        parcel.writeValue(this.marketplaceBrandPrice);
        // writeTypedList writes the element count, or -1 for a null list, and then each element.
        // The constructor reads this back with createTypedArrayList(Media.CREATOR), which gives
        // null when it finds -1.
        parcel.writeTypedList(this.mediaList);
        parcel.writeValue(this.totalViews);
        parcel.writeValue(this.totalPosts);
    }

    public MarketBrandDataModel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Each Integer is read as a plain Object and kept only if it really is an Integer. A null,
        // or a value of any other type, becomes null instead of failing a cast. The null loader
        // from Integer.TYPE is enough, because boxed integers are decoded from their type tag.
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        // num is never reassigned, so the fallback for totalPosts below is null, the same as for
        // the other Integers.
        Integer num = null;
        this.marketplaceBrandId = readValue instanceof Integer ? (Integer) readValue : null;
        this.marketplaceBrandName = parcel.readString();
        this.marketplaceBrandLogo = parcel.readString();
        this.marketplaceBrandDescription = parcel.readString();
        this.marketplaceBrandCountry = parcel.readString();
        this.marketplaceBrandStartDate = parcel.readString();
        this.marketplaceBrandEndDate = parcel.readString();
        Object readValue2 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.marketplaceBrandPrice = readValue2 instanceof Integer ? (Integer) readValue2 : null;
        // Reads the count written by writeTypedList and builds an ArrayList, creating one element
        // through Media.CREATOR for each written item.
        this.mediaList = parcel.createTypedArrayList(Media.CREATOR);
        Object readValue3 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.totalViews = readValue3 instanceof Integer ? (Integer) readValue3 : null;
        Object readValue4 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.totalPosts = readValue4 instanceof Integer ? (Integer) readValue4 : num;
    }

    public static final class CREATOR implements Parcelable.Creator<MarketBrandDataModel> {
        private CREATOR() {
        }

        @Override
        public MarketBrandDataModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MarketBrandDataModel(parcel);
        }

        @Override
        public MarketBrandDataModel[] newArray(int i) {
            return new MarketBrandDataModel[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

}
