/*
 * Holds a stat list, a total-outs string and three graph lists that Gson decodes from JSON, and
 * makes them Parcelable. The Parcel constructor reads the five values in the order writeToParcel
 * writes them: stat list, total outs, outs graph, outs-between graph, then wagon wheel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BowlingPlayerFaceOff implements Parcelable
{

    /**
     * The Java field is battingStat, but Gson fills it from the "bowling_stat" key.
     */
    @SerializedName("bowling_stat")

    @Expose
    private List<TitleValueModel> battingStat = null;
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
     * Kept as a String, so it is stored and parcelled as text, not as a number.
     */
    @SerializedName("total_outs")
    @Expose
    private String totalOuts;

    /**
     * totalOuts is read second, between the lists, because writeToParcel writes it there.
     * readValue gives back null when a null string was written, and each list read gives back null
     * when null was written.
     */
    public BowlingPlayerFaceOff(Parcel in)
    {
        battingStat = in.readArrayList(BattingStat.class.getClassLoader());
        totalOuts = (String) in.readValue(String.class.getClassLoader());
        outsGraphData = in.readArrayList(OutsGraphData.class.getClassLoader());
        outsBetweenGraphData = in.readArrayList(OutBetweenGraph.class.getClassLoader());
        wagonWheelData = in.readArrayList(WagonWheelDataItem.class.getClassLoader());
    }

    /**
     * Mirrors the read order of the Parcel constructor; flags is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeList(battingStat);
        dest.writeValue(totalOuts);
        dest.writeList(outsGraphData);
        dest.writeList(outsBetweenGraphData);
        dest.writeList(wagonWheelData);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<BowlingPlayerFaceOff> CREATOR = new Parcelable.Creator<BowlingPlayerFaceOff>()
    {
        @Override
        public BowlingPlayerFaceOff createFromParcel(Parcel in)
        {
            return new BowlingPlayerFaceOff(in);
        }

        @Override
        public BowlingPlayerFaceOff[] newArray(int size)
        {
            return new BowlingPlayerFaceOff[size];
        }
    };


    /**
     * Fields stay null until Gson or a setter assigns them.
     */
    public BowlingPlayerFaceOff()
    {
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<TitleValueModel> getBattingStat()
    {
        return battingStat;
    }

    public List<OutBetweenGraph> getOutsBetweenGraphData()
    {
        return outsBetweenGraphData;
    }

    public List<OutsGraphData> getOutsGraphData()
    {
        return outsGraphData;
    }

    public String getTotalOuts()
    {
        return totalOuts;
    }

    public ArrayList<WagonWheelDataItem> getWagonWheelData()
    {
        return wagonWheelData;
    }

    public void setBattingStat(List<TitleValueModel> battingStat)
    {
        this.battingStat = battingStat;
    }

    public void setOutsBetweenGraphData(List<OutBetweenGraph> outsBetweenGraphData)
    {
        this.outsBetweenGraphData = outsBetweenGraphData;
    }

    public void setOutsGraphData(List<OutsGraphData> outsGraphData)
    {
        this.outsGraphData = outsGraphData;
    }

    public void setTotalOuts(String totalOuts)
    {
        this.totalOuts = totalOuts;
    }

    public void setWagonWheelData(ArrayList<WagonWheelDataItem> wagonWheelData)
    {
        this.wagonWheelData = wagonWheelData;
    }
}
