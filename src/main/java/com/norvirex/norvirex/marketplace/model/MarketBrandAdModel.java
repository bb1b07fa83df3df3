/*
 * Holds one brand advertisement entry as four nullable fields, which Gson fills from JSON and
 * Android's Parcel machinery copies between components. writeToParcel writes the id, media,
 * position and sub-category in that order. The Parcel constructor reads them back in the same
 * order, so the two methods must change together. The nested CREATOR, reached through the static
 * CREATOR field, is what the platform calls to rebuild single instances and arrays.
 */
package com.norvirex.norvirex.marketplace.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarketBrandAdModel implements Parcelable {

    /**
     * The platform finds this public static field by name when it unparcels an object. The null
     * only fills the marker argument and is ignored.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("market_brand_ad_id")
    private Integer marketBrandAdId;

    @Expose
    @SerializedName("market_brand_sub_category_id")
    private Integer marketBrandSubCategoryId;

    @Expose
    @SerializedName("market_brand_ad_media")
    private String marketBrandAdMedia;

    @Expose
    @SerializedName("market_brand_ad_position")
    private Integer marketBrandAdPosition;

    public final Integer getMarketBrandAdId() {
        return this.marketBrandAdId;
    }

    public final Integer getMarketBrandSubCategoryId() {
        return this.marketBrandSubCategoryId;
    }

    public final String getMarketBrandAdMedia() {
        return this.marketBrandAdMedia;
    }

    public final Integer getMarketBrandAdPosition() {
        return this.marketBrandAdPosition;
    }

    public final void setMarketBrandAdId(Integer num) {
        this.marketBrandAdId = num;
    }

    public final void setMarketBrandSubCategoryId(Integer num) {
        this.marketBrandSubCategoryId = num;
    }

    public final void setMarketBrandAdMedia(String str) {
        this.marketBrandAdMedia = str;
    }

    public final void setMarketBrandAdPosition(Integer num) {
        this.marketBrandAdPosition = num;
    }

    public MarketBrandAdModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Each writeValue writes a type tag before the value, so a null Integer or String is
        // recorded as null and read back as null. The order (id, media, position, sub-category)
        // differs from the field declaration order, and it is the order the Parcel constructor
        // expects.
        dest.writeValue(this.marketBrandAdId);
        dest.writeValue(this.marketBrandAdMedia);
        dest.writeValue(this.marketBrandAdPosition);
        dest.writeValue(this.marketBrandSubCategoryId);
    }

    public MarketBrandAdModel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Integer.TYPE is the primitive int class, whose class loader is null. readValue decodes
        // boxed integers and strings from their type tag, so it needs no loader for them. A value
        // of another type in this slot fails the cast with ClassCastException.
        this.marketBrandAdId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.marketBrandAdMedia = (String) parcel.readValue(String.class.getClassLoader());
        this.marketBrandAdPosition = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.marketBrandSubCategoryId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
    }

    public static final class CREATOR implements Parcelable.Creator<MarketBrandAdModel> {
        private CREATOR() {
        }

        @Override
        public MarketBrandAdModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MarketBrandAdModel(parcel);
        }

        @Override
        public MarketBrandAdModel[] newArray(int i) {
            return new MarketBrandAdModel[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

}
