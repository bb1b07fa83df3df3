/*
 * Pairs an out type label with two integer counts, rhb and lhb. Gson fills the fields from the
 * JSON keys in the annotations, and a Parcel carries them in the order outType, rhb, lhb.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BestBowlerOutDataModel implements Parcelable {
    /**
     * Starts non-null so a freshly built object never returns null here unless Gson or a setter
     * stores null.
     */
    @Expose
    @SerializedName("out_type")
    private String outType = "";
    @Expose
    @SerializedName("rhb")
    private Integer rhb;
    @Expose
    @SerializedName("lhb")
    private Integer lhb;


    /**
     * The -1 values are replaced straight away by what readValue returns, so after unparceling the
     * counts hold whatever was written, including null.
     */
    public BestBowlerOutDataModel(Parcel in) {
        rhb = -1;
        lhb = -1;

        outType = (String) in.readValue(String.class.getClassLoader());
        // int.class has no class loader, so this passes null. readValue still reads an Integer,
        // because Integer values need no loader.
        rhb = (Integer) in.readValue(int.class.getClassLoader());
        lhb = (Integer) in.readValue(int.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(outType);
        dest.writeValue(rhb);
        dest.writeValue(lhb);
    }

    @SuppressWarnings("unused")
    public static final Creator<BestBowlerOutDataModel> CREATOR = new Creator<BestBowlerOutDataModel>() {
        @Override
        public BestBowlerOutDataModel createFromParcel(Parcel in) {
            return new BestBowlerOutDataModel(in);
        }

        @Override
        public BestBowlerOutDataModel[] newArray(int size) {
            return new BestBowlerOutDataModel[size];
        }
    };

    /**
     * Until Gson or a setter supplies a value, both counts read -1 instead of null.
     */
    public BestBowlerOutDataModel() {
        rhb = -1;
        lhb = -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Integer getLhb() {
        return lhb;
    }

    public final String getOutType() {
        return outType;
    }

    public final Integer getRhb() {
        return rhb;
    }

    public final void setLhb(Integer lhb) {
        this.lhb = lhb;
    }

    public final void setOutType(String outType) {
        this.outType = outType;
    }

    public final void setRhb(Integer rhb) {
        this.rhb = rhb;
    }
}
