/*
 * Carries a bundle of statistics and graph datasets that Gson decodes from JSON, each field filled
 * from the key named in its @SerializedName, and makes the whole tree Parcelable so it can be
 * flattened into a Parcel and rebuilt. Single objects travel through writeValue and readValue, and
 * lists through writeList and readArrayList. The Parcel constructor reads the fourteen fields in
 * exactly the order writeToParcel writes them, so the two methods form a pair: a field added,
 * removed or moved in one must change at the same position in the other. Getters and setters pass
 * stored references straight through without copying.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BowlingInsights implements Parcelable
{

    /**
     * Filled from the "graph_config" key. Unlike most fields here it is private, so outside code
     * reaches it only through its getter and setter.
     */
    @SerializedName("graph_config")
    @Expose

    private InsightsGraphConfigKt insightsGraphConfigKt = null;
    /**
     * A nested Parcelable whose own list layout lives in BowlingInsightsStatements; here it is
     * written and read as one value.
     */
    @SerializedName("statements")
    @Expose
    public BowlingInsightsStatements bowlingInsightsStatements = null;

    @SerializedName("bowling")
    @Expose
    public List<TitleValueModel> bowling = null;
    @SerializedName("last_matches")
    @Expose
    public List<LastMatch> lastMatches = null;
    @SerializedName("player_over_runs_graph_data")
    @Expose
    public List<PlayerOverRunsGraph> playerOverRunsGraphData = null;

    /**
     * Filled from the "player_over_runs_graph_data_filter" key. The next field reuses the same
     * five-list type for the slot key, so both go through the same Parcel layout.
     */
    @SerializedName("player_over_runs_graph_data_filter")
    @Expose
    public BowlingPositionGraphData bowlingPositionGraphData = null;

    @SerializedName("player_over_runs_graph_slot_data_filter")
    @Expose
    public BowlingPositionGraphData bowlingPositionGraphDataSlotWise = null;

    @SerializedName("wicket_match_info_graph_data_filter")
    @Expose
    public WicketsInMatchGraphData wicketMatchInfoGraphData = null;

    @SerializedName("four_six_info_graph_data")
    @Expose
    public List<FourSixInfoGraph> fourSixInfoGraphData = null;

    /**
     * Declared as ArrayList rather than List, which is why its getter and setter use ArrayList;
     * readArrayList returns that type directly.
     */
    @SerializedName("wagon_wheel_graph_data")
    @Expose
    private ArrayList<WagonWheelDataItem> wagonWheelData = null;


    @SerializedName("batting_position_wickets_wise_graph")
    @Expose
    private PlayingPositionGraphData positionWiseWicketsData = null;

    /**
     * These three fields have no explicit initializer, but reference fields default to null, so
     * they behave like the ones above.
     */
    @SerializedName("player_type_of_wicket_graph_data")
    @Expose
    public PlayerTypeOfWicketGraph playerTypeOfWicketGraphData;

    @SerializedName("extras_graph_data")
    @Expose
    public ExtrasGraphData extrasGraphData;

    @SerializedName("types_of_runs_graph_data")
    @Expose
    public TypesOfRunsGraphData typesOfRunsGraphData;



    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Each read consumes the next
     * value in the stream, so this sequence must match the write sequence exactly; a mismatch
     * hands later fields the wrong data, and the casts can then fail with ClassCastException. Each
     * type's class loader is passed so the Parcel can resolve nested classes.
     */
    public BowlingInsights(Parcel in)
    {
        insightsGraphConfigKt = (InsightsGraphConfigKt) in.readValue(InsightsGraphConfigKt.class.getClassLoader());
        bowlingInsightsStatements = (BowlingInsightsStatements) in.readValue(BowlingInsightsStatements.class.getClassLoader());
        // readArrayList returns null when null was written and a new ArrayList otherwise, so each
        // list keeps its nullness across the round trip.
        bowling = in.readArrayList(TitleValueModel.class.getClassLoader());
        lastMatches = in.readArrayList(LastMatch.class.getClassLoader());
        playerOverRunsGraphData = in.readArrayList(PlayerOverRunsGraph.class.getClassLoader());
        bowlingPositionGraphData = (BowlingPositionGraphData) in.readValue(BowlingPositionGraphData.class.getClassLoader());
        bowlingPositionGraphDataSlotWise = (BowlingPositionGraphData) in.readValue(BowlingPositionGraphData.class.getClassLoader());
        playerTypeOfWicketGraphData = (PlayerTypeOfWicketGraph) in.readValue(PlayerTypeOfWicketGraph.class.getClassLoader());
        extrasGraphData = (ExtrasGraphData) in.readValue(ExtrasGraphData.class.getClassLoader());
        typesOfRunsGraphData = (TypesOfRunsGraphData) in.readValue(TypesOfRunsGraphData.class.getClassLoader());
        // Read here, after typesOfRunsGraphData rather than in declaration order, because
        // writeToParcel writes it at this point.
        wicketMatchInfoGraphData = (WicketsInMatchGraphData) in.readValue(WicketsInMatchGraphData.class.getClassLoader());
        fourSixInfoGraphData = in.readArrayList(FourSixInfoGraph.class.getClassLoader());
        wagonWheelData = in.readArrayList(WagonWheelDataItem.class.getClassLoader());
        positionWiseWicketsData = (PlayingPositionGraphData) in.readValue(PlayingPositionGraphData.class.getClassLoader());

    }

    /**
     * Writes every field in the fixed order the Parcel constructor reads them; flags is unused.
     * writeValue stores a type tag ahead of each value so readValue can choose the matching
     * reader, and a null is stored as its own tag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(insightsGraphConfigKt);
        dest.writeValue(bowlingInsightsStatements);
        dest.writeList(bowling);
        dest.writeList(lastMatches);
        dest.writeList(playerOverRunsGraphData);
        dest.writeValue(bowlingPositionGraphData);
        dest.writeValue(bowlingPositionGraphDataSlotWise);
        dest.writeValue(playerTypeOfWicketGraphData);
        dest.writeValue(extrasGraphData);
        dest.writeValue(typesOfRunsGraphData);
        dest.writeValue(wicketMatchInfoGraphData);
        dest.writeList(fourSixInfoGraphData);

        dest.writeList(wagonWheelData);
        dest.writeValue(positionWiseWicketsData);

    } @Override
    public int describeContents()
    {
        // No file descriptors are written, so no special content bits are reported.
        return 0;
    }

    /**
     * Android locates this public static field by its name CREATOR when rebuilding instances, so
     * it must keep that name and stay static.
     */
    public static final Parcelable.Creator<BowlingInsights> CREATOR = new Parcelable.Creator<BowlingInsights>()
    {
        @Override
        public BowlingInsights createFromParcel(Parcel in)
        {
            return new BowlingInsights(in);
        }

        @Override
        public BowlingInsights[] newArray(int size)
        {
            // Only allocates the array; every slot starts as null.
            return new BowlingInsights[size];
        }
    };


    /**
     * Used when the object is built in code or by Gson; every field stays null until assigned.
     */
    public BowlingInsights()
    {
    }

    public List<TitleValueModel> getBowling()
    {
        return bowling;
    }

    public BowlingInsightsStatements getBowlingInsightsStatements()
    {
        return bowlingInsightsStatements;
    }

    public ExtrasGraphData getExtrasGraphData()
    {
        return extrasGraphData;
    }

    public List<FourSixInfoGraph> getFourSixInfoGraphData()
    {
        return fourSixInfoGraphData;
    }

    public InsightsGraphConfigKt getInsightsGraphConfigKt()
    {
        return insightsGraphConfigKt;
    }

    public List<LastMatch> getLastMatches()
    {
        return lastMatches;
    }

    public List<PlayerOverRunsGraph> getPlayerOverRunsGraphData()
    {
        return playerOverRunsGraphData;
    }

    public PlayerTypeOfWicketGraph getPlayerTypeOfWicketGraphData()
    {
        return playerTypeOfWicketGraphData;
    }

    public PlayingPositionGraphData getPositionWiseWicketsData()
    {
        return positionWiseWicketsData;
    }

    public TypesOfRunsGraphData getTypesOfRunsGraphData()
    {
        return typesOfRunsGraphData;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public ArrayList<WagonWheelDataItem> getWagonWheelData()
    {
        return wagonWheelData;
    }

    public WicketsInMatchGraphData getWicketMatchInfoGraphData()
    {
        return wicketMatchInfoGraphData;
    }

    public void setBowling(List<TitleValueModel> bowling)
    {
        this.bowling = bowling;
    }

    public void setBowlingInsightsStatements(BowlingInsightsStatements bowlingInsightsStatements)
    {
        this.bowlingInsightsStatements = bowlingInsightsStatements;
    }

    public void setExtrasGraphData(ExtrasGraphData extrasGraphData)
    {
        this.extrasGraphData = extrasGraphData;
    }

    public void setFourSixInfoGraphData(List<FourSixInfoGraph> fourSixInfoGraphData)
    {
        this.fourSixInfoGraphData = fourSixInfoGraphData;
    }

    public void setInsightsGraphConfigKt(InsightsGraphConfigKt insightsGraphConfigKt)
    {
        this.insightsGraphConfigKt = insightsGraphConfigKt;
    }

    public void setLastMatches(List<LastMatch> lastMatches)
    {
        this.lastMatches = lastMatches;
    }

    public void setPlayerOverRunsGraphData(List<PlayerOverRunsGraph> playerOverRunsGraphData)
    {
        this.playerOverRunsGraphData = playerOverRunsGraphData;
    }

    public void setPlayerTypeOfWicketGraphData(PlayerTypeOfWicketGraph playerTypeOfWicketGraphData)
    {
        this.playerTypeOfWicketGraphData = playerTypeOfWicketGraphData;
    }

    public void setPositionWiseWicketsData(PlayingPositionGraphData positionWiseWicketsData)
    {
        this.positionWiseWicketsData = positionWiseWicketsData;
    }

    public void setTypesOfRunsGraphData(TypesOfRunsGraphData typesOfRunsGraphData)
    {
        this.typesOfRunsGraphData = typesOfRunsGraphData;
    }

    public void setWagonWheelData(ArrayList<WagonWheelDataItem> wagonWheelData)
    {
        this.wagonWheelData = wagonWheelData;
    }

    public void setWicketMatchInfoGraphData(WicketsInMatchGraphData wicketMatchInfoGraphData)
    {
        this.wicketMatchInfoGraphData = wicketMatchInfoGraphData;
    }
}
