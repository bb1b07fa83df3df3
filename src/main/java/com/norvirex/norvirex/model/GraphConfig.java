/*
 * Carries the configuration of one graph: name, help and share text, axis labels, colors, keys,
 * titles, option entries and lock state. Gson fills it from the serialized names, and it passes
 * between Android components as a Parcelable. Strings start empty and lists start as empty
 * ArrayLists, so keys absent from the JSON read as empty rather than null. writeToParcel and the
 * Parcel constructor must stay in lockstep, and CREATOR rebuilds instances through that
 * constructor. Titles are read back with TitleBattingOrder's class loader and option entries with
 * TitleValueModel.CREATOR.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GraphConfig implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("name")
    private String name = "";

    @Expose
    @SerializedName("help_text")
    private String helpText = "";

    @Expose
    @SerializedName("share_text")
    private String shareText = "";

    @Expose
    @SerializedName("x_axis_text")
    private String xAxisText = "";

    @Expose
    @SerializedName("y_axis_text")
    private String yAxisText = "";

    @Expose
    @SerializedName("y_axis_text_1")
    private String yAxisTextOne = "";

    @Expose
    @SerializedName("y_axis_text_2")
    private String yAxisTextTwo = "";

    @Expose
    @SerializedName("y_axis_text_3")
    private String yAxisTextThree = "";

    /**
     * color is public and has no getter or setter here, so callers read or replace it directly.
     */
    @Expose
    @SerializedName("color")
    public List<String> color = new ArrayList();

    @Expose
    @SerializedName("axis_text")
    private List<String> axisText = new ArrayList<>();

    /**
     * titles is written to the parcel after keys and read back into the list set by its
     * initializer.
     */
    @Expose
    @SerializedName("titles")
    private List<TitleBattingOrder> titles = new ArrayList<>();

    @Expose
    @SerializedName("keys")
    private List<String> keys = new ArrayList<>();

    /**
     * The wildcard lets a list of any TitleValueModel subtype be assigned, and getOptionConfig
     * casts it back without a check.
     */
    @Expose
    @SerializedName("option_config")
    private List<? extends TitleValueModel> optionConfig = new ArrayList();

    @Expose
    @SerializedName("help_video")
    private String helpVideo = "";

    @Expose
    @SerializedName("lock_text")
    private String lockText = "";

    @Expose
    @SerializedName("lock_button_text")
    private String lockButtonText = "";

    /**
     * This is a plain int that defaults to 0, and isLocked() returns the int itself rather than a
     * boolean, so callers compare the value themselves.
     */
    @Expose
    @SerializedName("is_locked")
    private int isLocked;

    public GraphConfig() {
    }

    public final List<String> getAxisText() {
        return axisText;
    }

    public final String getHelpText() {
        return helpText;
    }

    public final String getHelpVideo() {
        return helpVideo;
    }

    public final List<String> getKeys() {
        return keys;
    }

    public final String getLockButtonText() {
        return lockButtonText;
    }

    public final String getLockText() {
        return lockText;
    }

    public final String getName() {
        return name;
    }

    /**
     * The cast is unchecked, and it returns the stored list itself, not a copy.
     */
    public final List<TitleValueModel> getOptionConfig() {
        return (List<TitleValueModel>) optionConfig;
    }

    public final String getShareText() {
        return shareText;
    }

    public final List<TitleBattingOrder> getTitles() {
        return titles;
    }

    public final String getXAxisText() {
        return xAxisText;
    }

    public final String getYAxisText() {
        return yAxisText;
    }

    public final String getYAxisTextOne() {
        return yAxisTextOne;
    }

    public final String getYAxisTextThree() {
        return yAxisTextThree;
    }

    public final String getYAxisTextTwo() {
        return yAxisTextTwo;
    }

    public final int isLocked() {
        return isLocked;
    }

    public final void setAxisText(List<String> axisText) {
        this.axisText = axisText;
    }

    public final void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public final void setHelpVideo(String helpVideo) {
        this.helpVideo = helpVideo;
    }

    public final void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public final void setLockButtonText(String lockButtonText) {
        this.lockButtonText = lockButtonText;
    }

    public final void setLockText(String lockText) {
        this.lockText = lockText;
    }

    public final void setLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOptionConfig(List<? extends TitleValueModel> optionConfig) {
        this.optionConfig = optionConfig;
    }

    public final void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public final void setTitles(List<TitleBattingOrder> titles) {
        this.titles = titles;
    }

    public final void setXAxisText(String xAxisText) {
        this.xAxisText = xAxisText;
    }

    public final void setYAxisText(String yAxisText) {
        this.yAxisText = yAxisText;
    }

    public final void setYAxisTextOne(String yAxisTextOne) {
        this.yAxisTextOne = yAxisTextOne;
    }

    public final void setYAxisTextThree(String yAxisTextThree) {
        this.yAxisTextThree = yAxisTextThree;
    }

    public final void setYAxisTextTwo(String yAxisTextTwo) {
        this.yAxisTextTwo = yAxisTextTwo;
    }

    public static final class CREATOR implements Parcelable.Creator<GraphConfig> {
        /**
         * The private constructor leaves the static CREATOR field as the only instance, which
         * Android looks up by that field name.
         */
        private CREATOR() {
        }

        @Override
        public GraphConfig createFromParcel(Parcel parcel) {
            return new GraphConfig(parcel);
        }

        @Override
        public GraphConfig[] newArray(int i) {
            return new GraphConfig[i];
        }
    }

    /**
     * The order here must match the GraphConfig(Parcel) constructor exactly: eight strings, three
     * string lists, titles, option configs, helpVideo, isLocked, lockText, then lockButtonText.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(helpText);
        parcel.writeString(shareText);
        parcel.writeString(xAxisText);
        parcel.writeString(yAxisText);
        parcel.writeString(yAxisTextOne);
        parcel.writeString(yAxisTextTwo);
        parcel.writeString(yAxisTextThree);
        // writeStringList writes a length, or -1 for a null list, followed by each string, and
        // createStringArrayList in the constructor reverses this, so a null list comes back as
        // null.
        parcel.writeStringList(color);
        parcel.writeStringList(axisText);
        parcel.writeStringList(keys);
        // writeList stores each element with writeValue, which tags its type, so the reading side
        // needs only a class loader. writeTypedList on the next line writes bare Parcelables and
        // needs TitleValueModel.CREATOR to read them.
        parcel.writeList(titles);
        parcel.writeTypedList(optionConfig);
        parcel.writeString(helpVideo);
        // isLocked sits between helpVideo and lockText in both methods, and moving it on one side
        // only would shift every later read.
        parcel.writeInt(isLocked);
        parcel.writeString(lockText);
        parcel.writeString(lockButtonText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GraphConfig(Parcel parcel) {
        // Runs the field initializers first. Every field other than titles is then overwritten by
        // the reads below, so their defaults matter only for Gson and no-arg instances.
        this();
        this.name = parcel.readString();
        this.helpText = parcel.readString();
        this.shareText = parcel.readString();
        this.xAxisText = parcel.readString();
        this.yAxisText = parcel.readString();
        this.yAxisTextOne = parcel.readString();
        this.yAxisTextTwo = parcel.readString();
        this.yAxisTextThree = parcel.readString();
        this.color = parcel.createStringArrayList();
        this.axisText = parcel.createStringArrayList();
        this.keys = parcel.createStringArrayList();
        parcel.readList(this.titles, TitleBattingOrder.class.getClassLoader());
        // Elements come back as TitleValueModel instances made by its CREATOR, whatever subtype
        // list was stored before writing.
        this.optionConfig = parcel.createTypedArrayList(TitleValueModel.CREATOR);
        this.helpVideo = parcel.readString();
        this.isLocked = parcel.readInt();
        this.lockText = parcel.readString();
        this.lockButtonText = parcel.readString();
    }
}
