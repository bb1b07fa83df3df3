/*
 * Holds a header title with a list of insight videos and a list of testimonials, filled by Gson
 * from JSON and passed between Android components as a Parcel. Gson matches the header on either
 * header_title or title, and the testimonials on either data or testimonials. writeToParcel and
 * the Parcel constructor must keep the same order: title, videos, testimonials.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class CricInsightVideo implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    /**
     * Initialized to an empty string and empty lists; since Gson builds the object through the
     * no-arg constructor, a JSON reply lacking these keys leaves these defaults rather than null.
     */
    @Expose
    @SerializedName(value = "header_title", alternate = "title")
    private String headerTitle = "";
    @Expose
    @SerializedName("videos")
    private ArrayList<InsightVideos> videos = new ArrayList<>();
    @Expose
    @SerializedName(value = "data", alternate = "testimonials")
    private ArrayList<Testimonials> testimonials = new ArrayList<>();

    public CricInsightVideo() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.headerTitle);
        parcel.writeTypedList(this.videos);
        parcel.writeTypedList(this.testimonials);
    }

    /**
     * this() runs the field initializers first, then each field is overwritten from the parcel; a
     * list that was null when written with writeTypedList comes back null, not empty.
     */
    public CricInsightVideo(Parcel in) {
        this();
        this.headerTitle = in.readString();
        this.videos = in.createTypedArrayList(InsightVideos.CREATOR);
        this.testimonials = in.createTypedArrayList(Testimonials.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public final String getHeaderTitle() {
        return this.headerTitle;
    }

    public final void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public final ArrayList<Testimonials> getTestimonials() {
        return this.testimonials;
    }

    public final void setTestimonials(ArrayList<Testimonials> testimonials) {
        this.testimonials = testimonials;
    }

    public final ArrayList<InsightVideos> getVideos() {
        return this.videos;
    }

    public final void setVideos(ArrayList<InsightVideos> videos) {
        this.videos = videos;
    }

    /**
     * Single shared creator published through the static CREATOR field that Android looks up; the
     * private constructor keeps it the only instance.
     */
    public static final class CREATOR implements Parcelable.Creator<CricInsightVideo> {
        private CREATOR() {
        }

        @Override
        public CricInsightVideo createFromParcel(Parcel parcel) {
            return new CricInsightVideo(parcel);
        }

        @Override
        public CricInsightVideo[] newArray(int i) {
            return new CricInsightVideo[i];
        }
    }
}
