/*
 * Groups the data behind a batting face-off view: stat rows as title/value pairs, a total-outs
 * text, and three graph datasets for outs, outs between, and the wagon wheel. Gson fills the
 * fields from the JSON keys in the annotations. The Parcel constructor and writeToParcel carry the
 * five fields in one fixed order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BattingPlayerFaceOff implements Parcelable {
    @SerializedName("batting_stat")
    @Expose
    private List<TitleValueModel> battingStat = null;
    @SerializedName("total_outs")
    @Expose
    private String totalOuts;
    @SerializedName("outs_graph_data")
    @Expose
    private List<OutsGraphData> outsGraphData = null;
    @SerializedName("out_between_graph_data")
    @Expose
    private List<OutBetweenGraph> outsBetweenGraphData = null;
    @SerializedName("wagon_wheel_graph_data")
    @Expose
    private ArrayList<WagonWheelDataItem> wagonWheelData = null;


    /**
     * readList appends into a list that already exists, so each list is created empty just before
     * it is read. As a result, every list is non-null after unparceling. battingStat is still null
     * from its field initializer at this point, so its check always creates a new list.
     */
    public BattingPlayerFaceOff(Parcel in) {
        if (battingStat == null) {
            battingStat = new ArrayList<>();
        }
        in.readList(battingStat, BattingStat.class.getClassLoader());
        totalOuts = (String) in.readValue(String.class.getClassLoader());
        outsGraphData = new ArrayList<>();
        in.readList(outsGraphData, OutsGraphData.class.getClassLoader());
        outsBetweenGraphData = new ArrayList<>();
        in.readList(outsBetweenGraphData, OutBetweenGraph.class.getClassLoader());
        wagonWheelData = new ArrayList<>();
        in.readList(wagonWheelData, WagonWheelDataItem.class.getClassLoader());
    }

    /**
     * writeList writes each element with writeValue, so every element must be of a type Parcel can
     * write. The order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(battingStat);
        dest.writeValue(totalOuts);
        dest.writeList(outsGraphData);
        dest.writeList(outsBetweenGraphData);
        dest.writeList(wagonWheelData);
    }


    /**
     * Android finds this field by name to rebuild instances from a Parcel.
     */
    @SuppressWarnings("unused")
    public static final Creator<BattingPlayerFaceOff> CREATOR = new Creator<BattingPlayerFaceOff>() {
        @Override
        public BattingPlayerFaceOff createFromParcel(Parcel in) {
            return new BattingPlayerFaceOff(in);
        }

        @Override
        public BattingPlayerFaceOff[] newArray(int size) {
            return new BattingPlayerFaceOff[size];
        }
    };

    /**
     * Leaves all lists null until Gson or a setter fills them, so getters can return null for an
     * object built this way.
     */
    public BattingPlayerFaceOff() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<TitleValueModel> getBattingStat() {
        return battingStat;
    }

    public List<OutBetweenGraph> getOutsBetweenGraphData() {
        return outsBetweenGraphData;
    }

    public List<OutsGraphData> getOutsGraphData() {
        return outsGraphData;
    }

    public String getTotalOuts() {
        return totalOuts;
    }

    /**
     * Typed as ArrayList rather than List, so the setter accepts only an ArrayList.
     */
    public ArrayList<WagonWheelDataItem> getWagonWheelData() {
        return wagonWheelData;
    }

    public void setBattingStat(List<TitleValueModel> battingStat) {
        this.battingStat = battingStat;
    }

    public void setOutsBetweenGraphData(List<OutBetweenGraph> outsBetweenGraphData) {
        this.outsBetweenGraphData = outsBetweenGraphData;
    }

    public void setOutsGraphData(List<OutsGraphData> outsGraphData) {
        this.outsGraphData = outsGraphData;
    }

    public void setTotalOuts(String totalOuts) {
        this.totalOuts = totalOuts;
    }

    public void setWagonWheelData(ArrayList<WagonWheelDataItem> wagonWheelData) {
        this.wagonWheelData = wagonWheelData;
    }
}
