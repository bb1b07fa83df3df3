/*
 * Holds the same kind of PlayerOverRunsGraph points split across five lists under the JSON keys
 * "all", "one", "two", "three" and "four", and makes them Parcelable. BowlingInsights keeps two
 * instances of it and parcels each as a single value.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BowlingPositionGraphData implements Parcelable
{

    @SerializedName("all")
    @Expose
    private List<PlayerOverRunsGraph> all = null;
    @SerializedName("one")
    @Expose
    private List<PlayerOverRunsGraph> one = null;
    @SerializedName("two")
    @Expose
    private List<PlayerOverRunsGraph> two = null;
    @SerializedName("three")
    @Expose
    private List<PlayerOverRunsGraph> three = null;
    @SerializedName("four")
    @Expose
    private List<PlayerOverRunsGraph> four = null;

    /**
     * Reads the five lists in the order writeToParcel writes them; a list written as null comes
     * back null, and any other comes back as a new ArrayList. Reordering one method without the
     * other silently swaps lists, since all five share one element type.
     */
    public BowlingPositionGraphData(Parcel in)
    {
        all = in.readArrayList(PlayerOverRunsGraph.class.getClassLoader());
        one = in.readArrayList(PlayerOverRunsGraph.class.getClassLoader());
        two = in.readArrayList(PlayerOverRunsGraph.class.getClassLoader());
        three = in.readArrayList(PlayerOverRunsGraph.class.getClassLoader());
        four = in.readArrayList(PlayerOverRunsGraph.class.getClassLoader());
    }

    /**
     * flags is unused; the write order is all, one, two, three, four.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeList(all);
        dest.writeList(one);
        dest.writeList(two);
        dest.writeList(three);
        dest.writeList(four);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<BowlingPositionGraphData> CREATOR = new Parcelable.Creator<BowlingPositionGraphData>()
    {
        @Override
        public BowlingPositionGraphData createFromParcel(Parcel in)
        {
            return new BowlingPositionGraphData(in);
        }

        @Override
        public BowlingPositionGraphData[] newArray(int size)
        {
            return new BowlingPositionGraphData[size];
        }
    };

    /**
     * Every list stays null until Gson or a setter assigns it, so a key missing from the JSON
     * leaves that getter returning null.
     */
    public BowlingPositionGraphData()
    {
    }

    /**
     * Returns the stored list itself; edits made through it change this object.
     */
    public List<PlayerOverRunsGraph> getAll()
    {
        return all;
    }

    public List<PlayerOverRunsGraph> getFour()
    {
        return four;
    }

    public List<PlayerOverRunsGraph> getOne()
    {
        return one;
    }

    public List<PlayerOverRunsGraph> getThree()
    {
        return three;
    }

    public List<PlayerOverRunsGraph> getTwo()
    {
        return two;
    }

    public void setAll(List<PlayerOverRunsGraph> all)
    {
        this.all = all;
    }

    public void setFour(List<PlayerOverRunsGraph> four)
    {
        this.four = four;
    }

    public void setOne(List<PlayerOverRunsGraph> one)
    {
        this.one = one;
    }

    public void setThree(List<PlayerOverRunsGraph> three)
    {
        this.three = three;
    }

    public void setTwo(List<PlayerOverRunsGraph> two)
    {
        this.two = two;
    }
}
