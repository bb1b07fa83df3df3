/*
 * Holds a titled group of Content items under the JSON keys title and photos. It is parcelled as
 * the title, then the list, and read back in the same order. The photos list starts empty in both
 * constructors, and the Parcel constructor fills it in place.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PremiumFeaturesExampleSection implements android.os.Parcelable {

    /**
     * Android finds this static Creator by name when it unparcels the section.
     */
    public static final com.norvirex.norvirex.model.PremiumFeaturesExampleSection.CREATOR CREATOR = new com.norvirex.norvirex.model.PremiumFeaturesExampleSection.CREATOR(null);
    @Expose
    @SerializedName("photos")
    private List<? extends com.norvirex.norvirex.model.Content> photos;
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * photos starts empty, so a missing photos key yields an empty list; title stays null until it
     * is set.
     */
    public PremiumFeaturesExampleSection() {
        this.photos = new ArrayList<>();
    }

    public PremiumFeaturesExampleSection(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.photos = new ArrayList<>();
        // title is read before photos because writeToParcel writes it first.
        this.title = (String) parcel.readValue(String.class.getClassLoader());
        List<? extends com.norvirex.norvirex.model.Content> list = this.photos;
        if (list != null) {
            // Appends the parcelled Content items into the list created just above.
            parcel.readList(list, com.norvirex.norvirex.model.Content.class.getClassLoader());
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The cast only drops the wildcard; the stored list itself is returned, not a copy.
     */
    public final List<com.norvirex.norvirex.model.Content> getPhotos() {
        return (List<com.norvirex.norvirex.model.Content>) this.photos;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setPhotos(List<? extends com.norvirex.norvirex.model.Content> list) {
        this.photos = list;
    }

    public final void setTitle(String string) {
        this.title = string;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The order title then photos must stay in step with the Parcel constructor.
        parcel.writeValue(this.title);
        parcel.writeList(this.photos);
    }

    public static final class CREATOR implements Parcelable.Creator<com.norvirex.norvirex.model.PremiumFeaturesExampleSection> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public PremiumFeaturesExampleSection createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PremiumFeaturesExampleSection(parcel);
        }

        public PremiumFeaturesExampleSection[] newArray(int size) {
            return new PremiumFeaturesExampleSection[size];
        }
    }
}
