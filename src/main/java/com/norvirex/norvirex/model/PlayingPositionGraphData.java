/*
 * Groups seven lists and a GraphConfig into one Parcelable payload read from JSON keys such as
 * graph_data, all, one through four and statements. Six lists hold PlayingPositionGraph rows, and
 * statements holds TitleValueModel entries. Each list starts as an empty ArrayList, so getters
 * return an empty list rather than null unless a setter replaces it. writeToParcel and the Parcel
 * constructor handle the config first and then the seven lists in one fixed order, so both must
 * change together.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayingPositionGraphData implements Parcelable {

    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    /**
     * These lists are created up front because the Parcel constructor appends into them with
     * readList instead of assigning new lists.
     */
    @SerializedName("graph_data")
    @Expose
    private List<PlayingPositionGraph> graphData = new ArrayList<>();
    @SerializedName("all")
    @Expose
    private List<PlayingPositionGraph> all = new ArrayList<>();
    @SerializedName("one")
    @Expose
    private List<PlayingPositionGraph> one = new ArrayList<>();
    @SerializedName("two")
    @Expose
    private List<PlayingPositionGraph> two = new ArrayList<>();
    @SerializedName("three")
    @Expose
    private List<PlayingPositionGraph> three = new ArrayList<>();
    @SerializedName("four")
    @Expose
    private List<PlayingPositionGraph> four = new ArrayList<>();
    @SerializedName("statements")
    @Expose
    private List<TitleValueModel> statements = new ArrayList<>();

    /**
     * Field initialisers run before this body, so each readList appends into a fresh empty list.
     * The eight reads mirror the write order: config, then graphData, all, one, two, three, four
     * and statements.
     */
    public PlayingPositionGraphData(Parcel in) {
        graphConfig = (GraphConfig) in.readValue(GraphConfig.class.getClassLoader());
        in.readList(graphData, PlayingPositionGraph.class.getClassLoader());
        in.readList(all, PlayingPositionGraph.class.getClassLoader());
        in.readList(one, PlayingPositionGraph.class.getClassLoader());
        in.readList(two, PlayingPositionGraph.class.getClassLoader());
        in.readList(three, PlayingPositionGraph.class.getClassLoader());
        in.readList(four, PlayingPositionGraph.class.getClassLoader());
        in.readList(statements, TitleValueModel.class.getClassLoader());
    }

    public PlayingPositionGraphData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The config goes through writeValue, so a null config is written as null and comes back
        // as null.
        dest.writeValue(graphConfig);
        dest.writeList(graphData);
        dest.writeList(all);
        dest.writeList(one);
        dest.writeList(two);
        dest.writeList(three);
        dest.writeList(four);
        dest.writeList(statements);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this factory to rebuild instances and typed arrays of this class from a
     * Parcel.
     */
    public static final Creator<PlayingPositionGraphData> CREATOR = new Creator<PlayingPositionGraphData>() {
        @Override
        public PlayingPositionGraphData createFromParcel(Parcel in) {
            return new PlayingPositionGraphData(in);
        }

        @Override
        public PlayingPositionGraphData[] newArray(int size) {
            return new PlayingPositionGraphData[size];
        }
    };

    public List<PlayingPositionGraph> getAll() {
        return all;
    }

    public List<PlayingPositionGraph> getFour() {
        return four;
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public List<PlayingPositionGraph> getGraphData() {
        return graphData;
    }

    public List<PlayingPositionGraph> getOne() {
        return one;
    }

    public List<TitleValueModel> getStatements() {
        return statements;
    }

    public List<PlayingPositionGraph> getThree() {
        return three;
    }

    public List<PlayingPositionGraph> getTwo() {
        return two;
    }

    /**
     * Setters store the passed list reference rather than a copy, so later changes to that list
     * show through the matching getter.
     */
    public void setAll(List<PlayingPositionGraph> all) {
        this.all = all;
    }

    public void setFour(List<PlayingPositionGraph> four) {
        this.four = four;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public void setGraphData(List<PlayingPositionGraph> graphData) {
        this.graphData = graphData;
    }

    public void setOne(List<PlayingPositionGraph> one) {
        this.one = one;
    }

    public void setStatements(List<TitleValueModel> statements) {
        this.statements = statements;
    }

    public void setThree(List<PlayingPositionGraph> three) {
        this.three = three;
    }

    public void setTwo(List<PlayingPositionGraph> two) {
        this.two = two;
    }
}
