/*
 * Holds one video entry's metadata. Gson fills it from JSON through the serialized names, and it
 * travels between Android components as a Parcelable. The no-arg constructor sets four Integer
 * fields to zero, while the field initialisers give the strings an empty default and timeValue a
 * default of 60. writeToParcel and the Parcel constructor must visit the sixteen fields in the
 * same order, because a Parcel has no keys and one mismatch shifts every later read. The nested
 * CREATOR class and its same-named static instance let Android rebuild objects from a Parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.luck.picture.lib.entity.LocalMedia;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CricketStarVideosModel implements Parcelable {

    @SerializedName("role_video_id")
    @Expose
    private Integer roleVideoId;

    @SerializedName("video_order")
    @Expose
    private Integer videoOrder;

    @SerializedName("size_value")
    @Expose
    private Integer sizeValue;

    @SerializedName("size_attribute")
    @Expose
    private String sizeAttribute;

    @SerializedName("size_text")
    @Expose
    private String sizeText = "";

    @SerializedName("time_attribute")
    @Expose
    private String timeAttribute = "";

    /**
     * Starts at 60 whenever the no-arg constructor runs, so JSON without time_value leaves 60
     * here. A parcel read replaces it with whatever was written, null included.
     */
    @SerializedName("time_value")
    @Expose
    private Integer timeValue = 60;

    @SerializedName("time_text")
    @Expose
    private String timeText = "";

    @SerializedName("angle")
    @Expose
    private String angle = "";

    @SerializedName("video_thumbnail_url")
    @Expose
    private String videoThumbnailUrl = "";

    @SerializedName("video_url")
    @Expose
    private String videoUrl = "";

    @SerializedName("cric_star_video_id")
    @Expose
    private Integer cricStarVideoId;

    @SerializedName("format_type")
    @Expose
    private String formatType;

    @SerializedName("playing_role")
    @Expose
    private String playingRole;

    @SerializedName("video_status")
    @Expose
    private Integer videoStatus;

    /**
     * This is the only field without JSON annotations. It is still written to and read from the
     * parcel, last in order.
     */
    private LocalMedia localMedia;


    public final String getAngle() {
        return angle;
    }

    public final Integer getCricStarVideoId() {
        return cricStarVideoId;
    }

    public final String getFormatType() {
        return formatType;
    }

    public final LocalMedia getLocalMedia() {
        return localMedia;
    }

    public final String getPlayingRole() {
        return playingRole;
    }

    public final Integer getRoleVideoId() {
        return roleVideoId;
    }

    public final String getSizeAttribute() {
        return sizeAttribute;
    }

    public final String getSizeText() {
        return sizeText;
    }

    public final Integer getSizeValue() {
        return sizeValue;
    }

    public final String getTimeAttribute() {
        return timeAttribute;
    }

    public final String getTimeText() {
        return timeText;
    }

    public final Integer getTimeValue() {
        return timeValue;
    }

    public final Integer getVideoOrder() {
        return videoOrder;
    }

    public final Integer getVideoStatus() {
        return videoStatus;
    }

    public final String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final void setAngle(String angle) {
        this.angle = angle;
    }

    public final void setCricStarVideoId(Integer cricStarVideoId) {
        this.cricStarVideoId = cricStarVideoId;
    }

    public final void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    public final void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public final void setPlayingRole(String playingRole) {
        this.playingRole = playingRole;
    }

    public final void setRoleVideoId(Integer roleVideoId) {
        this.roleVideoId = roleVideoId;
    }

    public final void setSizeAttribute(String sizeAttribute) {
        this.sizeAttribute = sizeAttribute;
    }

    public final void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public final void setSizeValue(Integer sizeValue) {
        this.sizeValue = sizeValue;
    }

    public final void setTimeAttribute(String timeAttribute) {
        this.timeAttribute = timeAttribute;
    }

    public final void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public final void setTimeValue(Integer timeValue) {
        this.timeValue = timeValue;
    }

    public final void setVideoOrder(Integer videoOrder) {
        this.videoOrder = videoOrder;
    }

    public final void setVideoStatus(Integer videoStatus) {
        this.videoStatus = videoStatus;
    }

    public final void setVideoThumbnailUrl(String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Kotlin's intrinsic check throws at once if parcel is null, before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeValue is used instead of writeInt for Integer fields, so a null is recorded and
        // read back as null rather than failing on unboxing.
        parcel.writeValue(this.cricStarVideoId);
        parcel.writeString(this.videoUrl);
        parcel.writeString(this.videoThumbnailUrl);
        parcel.writeString(this.angle);
        parcel.writeString(this.timeText);
        parcel.writeValue(this.timeValue);
        parcel.writeString(this.timeAttribute);
        parcel.writeString(this.sizeText);
        parcel.writeValue(this.sizeValue);
        parcel.writeValue(this.videoOrder);
        parcel.writeValue(this.roleVideoId);
        parcel.writeValue(this.videoStatus);
        parcel.writeString(this.sizeAttribute);
        parcel.writeString(this.formatType);
        parcel.writeString(this.playingRole);
        // LocalMedia goes last, and the Parcel constructor reads it last with LocalMedia's own
        // class loader so the stored type can be rebuilt.
        parcel.writeValue(this.localMedia);
    }

    /**
     * Only these four Integer fields get zero. cricStarVideoId stays null until JSON, a setter or
     * a parcel supplies it, and timeValue keeps its initialiser of 60.
     */
    public CricketStarVideosModel() {
        Integer zero = 0;
        this.sizeValue = zero;
        this.videoOrder = zero;
        this.roleVideoId = zero;
        this.videoStatus = zero;
    }


    /**
     * Shares its name with the static field below, which is the field Android looks up. That field
     * is built through the marker overload, which only delegates to the private constructor.
     */
    public static final class CREATOR implements Parcelable.Creator<CricketStarVideosModel> {
        private CREATOR() {
        }

        @Override
        public CricketStarVideosModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new CricketStarVideosModel(parcel);
        }

        @Override
        public CricketStarVideosModel[] newArray(int i) {
            return new CricketStarVideosModel[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * this() runs first, so the zero defaults are set and then overwritten field by field. A null
     * written for any Integer therefore comes back as null, not zero.
     */
    public CricketStarVideosModel(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Integer.TYPE is the primitive int class, whose class loader is null, so Parcel falls
        // back to its default loader when reading the boxed value.
        Object rawVideoId = parcel.readValue(Integer.TYPE.getClassLoader());
        // The instanceof check turns a stored null or any non-Integer value into null instead of
        // throwing ClassCastException. For example, a written 42 reads back as 42 and a written
        // null as null.
        this.cricStarVideoId = rawVideoId instanceof Integer ? (Integer) rawVideoId : null;
        this.videoUrl = parcel.readString();
        this.videoThumbnailUrl = parcel.readString();
        this.angle = parcel.readString();
        this.timeText = parcel.readString();
        Object rawTimeValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.timeValue = rawTimeValue instanceof Integer ? (Integer) rawTimeValue : null;
        this.timeAttribute = parcel.readString();
        this.sizeText = parcel.readString();
        Object rawSizeValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.sizeValue = rawSizeValue instanceof Integer ? (Integer) rawSizeValue : null;
        Object rawVideoOrder = parcel.readValue(Integer.TYPE.getClassLoader());
        this.videoOrder = rawVideoOrder instanceof Integer ? (Integer) rawVideoOrder : null;
        Object rawRoleVideoId = parcel.readValue(Integer.TYPE.getClassLoader());
        this.roleVideoId = rawRoleVideoId instanceof Integer ? (Integer) rawRoleVideoId : null;
        Object rawVideoStatus = parcel.readValue(Integer.TYPE.getClassLoader());
        this.videoStatus = rawVideoStatus instanceof Integer ? (Integer) rawVideoStatus : null;
        this.sizeAttribute = parcel.readString();
        this.formatType = parcel.readString();
        this.playingRole = parcel.readString();
        Object rawLocalMedia = parcel.readValue(LocalMedia.class.getClassLoader());
        this.localMedia = rawLocalMedia instanceof LocalMedia ? (LocalMedia) rawLocalMedia : null;
    }

    /**
     * This public static field is what the Parcelable machinery reads. The null marker only
     * selects the delegating constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
}
