/*
 * Holds a whole landing screen: title and description, lists of features and plans, one benefits
 * block and two CricInsightVideo blocks, all filled by Gson from one JSON object. Parceling nests
 * the children: writeList and writeValue hand each child to its own parcel support, and the Parcel
 * constructor rebuilds them with their class loaders. Both sides follow the same seven steps:
 * title, description, features, plans, benefits, testimonials, cric videos. They must change
 * together, since a Parcel is read by position.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProLandingV3Model implements Parcelable {
   public static final CREATOR CREATOR = new CREATOR(null);
   @Expose
   @SerializedName("title")
    private String title = "";
    @Expose
    @SerializedName("description")
    private String description = "";
    /**
     * These defaults give empty lists and empty child objects when the JSON omits a key, so
     * callers see null for them only when the JSON sends null or a setter stores it.
     */
    @Expose
    @SerializedName("features")
    private ArrayList<ProLandingV3Feature> features = new ArrayList<>();
    @Expose
    @SerializedName("plans")
    private ArrayList<ProLandingV3Plan> plans = new ArrayList<>();
    @Expose
    @SerializedName("benefits")
    private ProLandingV3Benefits benefits = new ProLandingV3Benefits();
    /**
     * The JSON key "testimonials" lands here and "cric_videos" lands in cricInsightVideo; both
     * have the same type, so mixing them up compiles and silently swaps the two sections.
     */
    @Expose
    @SerializedName("testimonials")
    private CricInsightVideo cricTestimonials = new CricInsightVideo();
    @Expose
    @SerializedName("cric_videos")
    private CricInsightVideo cricInsightVideo = new CricInsightVideo();

    @Override
    public void writeToParcel( Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeValue(this.title);
        parcel.writeValue(this.description);
        parcel.writeList(this.features);
        parcel.writeList(this.plans);
        // writeValue on an object writes a type tag and then the object through its own parcel
        // support, so ProLandingV3Benefits and CricInsightVideo must be types writeValue accepts,
        // or it throws.
        parcel.writeValue(this.benefits);
        parcel.writeValue(this.cricTestimonials);
        parcel.writeValue(this.cricInsightVideo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Creator<ProLandingV3Model> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ProLandingV3Model createFromParcel( Parcel parcel) {
              Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ProLandingV3Model(parcel);
        }

        @Override
        public ProLandingV3Model[] newArray(int i) {
            return new ProLandingV3Model[i];
        }
    }

    public ProLandingV3Model( Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.title = (String) parcel.readValue(String.class.getClassLoader());
        this.description = (String) parcel.readValue(String.class.getClassLoader());
        // The list initializers ran before this body, so readList appends into those empty lists
        // rather than replacing them.
        ArrayList<ProLandingV3Feature> arrayList = this.features;
        Intrinsics.checkNotNull(arrayList);
        parcel.readList(arrayList, ProLandingV3Feature.class.getClassLoader());
        ArrayList<ProLandingV3Plan> arrayList2 = this.plans;
        Intrinsics.checkNotNull(arrayList2);
        parcel.readList(arrayList2, ProLandingV3Plan.class.getClassLoader());
        // readValue replaces the default objects built by the initializers, and yields null here
        // if null was written.
        this.benefits = (ProLandingV3Benefits) parcel.readValue(ProLandingV3Benefits.class.getClassLoader());
        this.cricTestimonials = (CricInsightVideo) parcel.readValue(CricInsightVideo.class.getClassLoader());
        this.cricInsightVideo = (CricInsightVideo) parcel.readValue(CricInsightVideo.class.getClassLoader());
    }

    public ProLandingV3Model() {
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle( String str) {
        this.title = str;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription( String str) {
        this.description = str;
    }

    public final ArrayList<ProLandingV3Feature> getFeatures() {
        return features;
    }

    public final void setFeatures( ArrayList<ProLandingV3Feature> arrayList) {
        this.features = arrayList;
    }

    public final ArrayList<ProLandingV3Plan> getPlans() {
        return plans;
    }

    public final void setPlans( ArrayList<ProLandingV3Plan> arrayList) {
        this.plans = arrayList;
    }

    public final ProLandingV3Benefits getBenefits() {
        return benefits;
    }

    public final void setBenefits( ProLandingV3Benefits proLandingV3Benefits) {
        this.benefits = proLandingV3Benefits;
    }

    public final CricInsightVideo getCricInsightVideo() {
        return cricInsightVideo;
    }

    public final void setCricInsightVideo( CricInsightVideo cricInsightVideo) {
        this.cricInsightVideo = cricInsightVideo;
    }

    public final CricInsightVideo getCricTestimonials() {
        return cricTestimonials;
    }

    public final void setCricTestimonials( CricInsightVideo cricInsightVideo) {
        this.cricTestimonials = cricInsightVideo;
    }
}
