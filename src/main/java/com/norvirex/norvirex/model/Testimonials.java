/*
 * Gson model for one testimonial: a player's id, name, photo, text, rating and a pro flag, also
 * passed between Android components as a Parcelable. The JSON keys "ratting" and "rating" map to
 * two separate fields with their own getters, so a caller that reads only one of them misses a
 * value sent under the other. All seven fields are parcelled with writeValue and read back with
 * readValue in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Testimonials implements Parcelable {

    @Expose
    @SerializedName("player_id")
    private Integer playerId;

    /**
     * Filled only from the key spelled "ratting". The rating field below is independent, and
     * neither value is copied into the other.
     */
    @Expose
    @SerializedName("ratting")
    private Integer ratting;

    @Expose
    @SerializedName("rating")
    private Integer rating;

    @Expose
    @SerializedName("body_content")
    private String bodyContent;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;

    /**
     * This is an Integer rather than a boolean, as the JSON sends it. The getter isPlayerPro
     * returns this Integer, which may be null.
     */
    @Expose
    @SerializedName("is_player_pro")
    private Integer isPlayerPro;

    public Testimonials() {
    }

    public final Integer getPlayerId() {
        return playerId;
    }

    public final void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public final Integer getRating() {
        return rating;
    }

    public final void setRating(Integer rating) {
        this.rating = rating;
    }

    public final String getBodyContent() {
        return bodyContent;
    }

    public final void setBodyContent(String bodyContent) {
        this.bodyContent = bodyContent;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getProfilePhoto() {
        return profilePhoto;
    }

    public final void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public final Integer getRatting() {
        return ratting;
    }

    public final void setRatting(Integer ratting) {
        this.ratting = ratting;
    }

    public final Integer isPlayerPro() {
        return isPlayerPro;
    }

    public final void setPlayerPro(Integer playerPro) {
        isPlayerPro = playerPro;
    }

    // Parcelable implementation
    public Testimonials(Parcel in) {
        this();
        // readValue returns whatever writeValue tagged, so null Integers and Strings come back as
        // null rather than 0 or an empty string. The seven reads must follow writeToParcel's
        // order.
        playerId = (Integer) in.readValue(Integer.class.getClassLoader());
        ratting = (Integer) in.readValue(Integer.class.getClassLoader());
        rating = (Integer) in.readValue(Integer.class.getClassLoader());
        bodyContent = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        profilePhoto = (String) in.readValue(String.class.getClassLoader());
        isPlayerPro = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is written with a type tag, which lets the nullable boxed fields cross the
        // parcel. The order here is the contract the parcel constructor depends on.
        dest.writeValue(playerId);
        dest.writeValue(ratting);
        dest.writeValue(rating);
        dest.writeValue(bodyContent);
        dest.writeValue(name);
        dest.writeValue(profilePhoto);
        dest.writeValue(isPlayerPro);
    }

    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<Testimonials> {
        private CREATOR() {
        }

        @Override
        public Testimonials createFromParcel(Parcel in) {
            return new Testimonials(in);
        }

        @Override
        public Testimonials[] newArray(int size) {
            return new Testimonials[size];
        }
    }
}
