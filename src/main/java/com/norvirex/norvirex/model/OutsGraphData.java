/*
 * Holds one row of dismissal-count data that Gson maps from JSON keys and that Android passes
 * between components as a Parcelable. writeToParcel and the Parcel constructor handle the three
 * fields in one fixed order (id, type, total), and CREATOR is how the platform rebuilds an
 * instance from a parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutsGraphData implements Parcelable {

    @SerializedName("dismisstype_id")
    @Expose
    private Integer dismisstypeId;
    @SerializedName("dismisstype_type")
    @Expose
    private String dismisstypeType;
    @SerializedName("total_outs")
    @Expose
    private Integer totalOuts;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. readValue restores the type
     * tag stored with each value, so a null id, type or total comes back as null instead of
     * failing.
     */
    public OutsGraphData(Parcel in) {
        dismisstypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        dismisstypeType = (String) in.readValue(String.class.getClassLoader());
        totalOuts = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(dismisstypeId);
        dest.writeValue(dismisstypeType);
        dest.writeValue(totalOuts);
    }

    public OutsGraphData() {
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling. newArray only
     * allocates an array of the requested size, with every slot null.
     */
    public static final Creator<OutsGraphData> CREATOR = new Creator<OutsGraphData>() {
        @Override
        public OutsGraphData createFromParcel(Parcel in) {
            return new OutsGraphData(in);
        }

        @Override
        public OutsGraphData[] newArray(int size) {
            return new OutsGraphData[size];
        }
    };

    public Integer getDismisstypeId() {
        return dismisstypeId;
    }

    public void setDismisstypeId(Integer dismisstypeId) {
        this.dismisstypeId = dismisstypeId;
    }

    public String getDismisstypeType() {
        return dismisstypeType;
    }

    public void setDismisstypeType(String dismisstypeType) {
        this.dismisstypeType = dismisstypeType;
    }

    public Integer getTotalOuts() {
        return totalOuts;
    }

    public void setTotalOuts(Integer totalOuts) {
        this.totalOuts = totalOuts;
    }

}
