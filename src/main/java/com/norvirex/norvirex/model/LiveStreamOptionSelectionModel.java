/*
 * Describes one selectable option: media, title, type, theme, preview image and three Integer
 * values. Gson maps it from JSON through the @SerializedName keys, and Android components carry it
 * between each other as a Parcelable. writeToParcel and the Parcel constructor, reached through
 * CREATOR, move all nine fields in the same fixed order, each through writeValue and readValue, so
 * nulls survive the round trip. Getters and setters store and return values without checks.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LiveStreamOptionSelectionModel implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("media")
    private String media;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("purchase_plan_text")
    private String purchasePlanText;
    @Expose
    @SerializedName("theme_type")
    private String themeType;
    /**
     * The three Integer fields are boxed, so an absent JSON value leaves them null rather than 0.
     */
    @Expose
    @SerializedName("streaming_paid_transaction_id")
    private Integer streamingPaidTransactionId;
    @Expose
    @SerializedName("is_selected")
    private Integer isSelected;
    @Expose
    @SerializedName("after_selection_screen_flag")
    private Integer afterSelectionScreenFlag;
    @Expose
    @SerializedName("preview_image")
    private String previewImage;
    
    public LiveStreamOptionSelectionModel() {
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Every field goes through writeValue, which prefixes a type tag, so the constructor must call
     * readValue at the same position. Changing the order, or the method on one side only,
     * misaligns all later fields. The flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.media);
        dest.writeValue(this.title);
        dest.writeValue(this.type);
        dest.writeValue(this.purchasePlanText);
        dest.writeValue(this.themeType);
        dest.writeValue(this.streamingPaidTransactionId);
        dest.writeValue(this.isSelected);
        dest.writeValue(this.afterSelectionScreenFlag);
        dest.writeValue(this.previewImage);
    }
    
    /**
     * Reads the nine fields back in the order writeToParcel wrote them. Unlike the landing model,
     * the Integer reads cast directly: a null tag gives null, but a value of another type throws
     * ClassCastException instead of becoming null.
     */
    public LiveStreamOptionSelectionModel(Parcel in) {
        this.media = (String) in.readValue(String.class.getClassLoader());
        this.title = (String) in.readValue(String.class.getClassLoader());
        this.type = (String) in.readValue(String.class.getClassLoader());
        this.purchasePlanText = (String) in.readValue(String.class.getClassLoader());
        this.themeType = (String) in.readValue(String.class.getClassLoader());
        // Integer.TYPE is int.class, whose class loader is null, and a boxed Integer needs no
        // loader to be read.
        this.streamingPaidTransactionId = (Integer) in.readValue(Integer.TYPE.getClassLoader());
        this.isSelected = (Integer) in.readValue(Integer.TYPE.getClassLoader());
        this.afterSelectionScreenFlag = (Integer) in.readValue(Integer.TYPE.getClassLoader());
        this.previewImage = (String) in.readValue(String.class.getClassLoader());
    }
    
    public final String getMedia() {
        return this.media;
    }
    
    public final void setMedia(String str) {
        this.media = str;
    }
    
    public final String getTitle() {
        return this.title;
    }
    
    public final void setTitle(String str) {
        this.title = str;
    }
    
    public final String getType() {
        return this.type;
    }
    
    public final void setType(String str) {
        this.type = str;
    }
    
    public final String getPurchasePlanText() {
        return this.purchasePlanText;
    }
    
    public final void setPurchasePlanText(String str) {
        this.purchasePlanText = str;
    }
    
    public final String getThemeType() {
        return this.themeType;
    }
    
    public final void setThemeType(String str) {
        this.themeType = str;
    }
    
    public final Integer getStreamingPaidTransactionId() {
        return this.streamingPaidTransactionId;
    }
    
    public final void setStreamingPaidTransactionId(Integer num) {
        this.streamingPaidTransactionId = num;
    }
    
    /**
     * Returns the stored Integer, which may be null, so callers must check for null before
     * unboxing.
     */
    public final Integer isSelected() {
        return this.isSelected;
    }
    
    public final void setSelected(Integer num) {
        this.isSelected = num;
    }
    
    public final Integer getAfterSelectionScreenFlag() {
        return this.afterSelectionScreenFlag;
    }
    
    public final void setAfterSelectionScreenFlag(Integer num) {
        this.afterSelectionScreenFlag = num;
    }
    
    public final String getPreviewImage() {
        return this.previewImage;
    }
    
    public final void setPreviewImage(String str) {
        this.previewImage = str;
    }
    
    /**
     * The private constructor keeps the static CREATOR field as the only instance. newArray
     * returns an array of nulls of the given size.
     */
    public static final class CREATOR implements Parcelable.Creator<LiveStreamOptionSelectionModel> {
        private CREATOR() {
        }
        
        @Override
        public LiveStreamOptionSelectionModel createFromParcel(Parcel parcel) {
            return new LiveStreamOptionSelectionModel(parcel);
        }
        
        @Override
        public LiveStreamOptionSelectionModel[] newArray(int i) {
            return new LiveStreamOptionSelectionModel[i];
        }
    }
}
