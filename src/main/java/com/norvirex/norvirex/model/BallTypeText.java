/*
 * A plain holder that callers fill through its setters and pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same four values in the
 * same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How one ball of an over is shown: its kind ("wicket", "run"...), the text written for it, and
 * for an extra its kind ("wide_ball"...) and runs.
 */
public class BallTypeText implements Parcelable {

    private String type;
    private String text;
    private String extraType;
    /**
     * extraRun is a primitive int, so an unset value is 0 and comes back from a parcel as 0. The
     * three strings can be null and travel as null.
     */
    private int extraRun;

    public BallTypeText() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getExtraType() {
        return extraType;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    /**
     * Reads what writeToParcel wrote, in the same order.
     */
    protected BallTypeText(Parcel in) {
        type = in.readString();
        text = in.readString();
        extraType = in.readString();
        extraRun = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is three strings and then an int. A new field must be added at the same
        // position here and in the Parcel constructor, or reading will misalign.
        dest.writeString(type);
        dest.writeString(text);
        dest.writeString(extraType);
        dest.writeInt(extraRun);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this CREATOR by name when it rebuilds a BallTypeText from an Intent or Bundle.
     */
    public static final Creator<BallTypeText> CREATOR = new Creator<BallTypeText>() {
        @Override
        public BallTypeText createFromParcel(Parcel in) {
            return new BallTypeText(in);
        }

        @Override
        public BallTypeText[] newArray(int size) {
            return new BallTypeText[size];
        }
    };
}
