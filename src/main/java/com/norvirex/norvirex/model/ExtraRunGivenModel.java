/*
 * Bundles match info, a list of graph data entries, graph settings and a list of statement
 * strings, filled by Gson from the match_info, graph_data, graph_config and statement keys. For
 * parceling, the two single objects go through writeValue and the two lists through writeList. The
 * Parcel constructor reads them back in that same order: both objects first, then both lists.
 */
package com.norvirex.norvirex.model;

public class ExtraRunGivenModel implements android.os.Parcelable {
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "match_info")
    private com.norvirex.norvirex.model.MatchInfo matchInfo;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "graph_data")
    private java.util.List<com.norvirex.norvirex.model.GraphDataExtraRunGiven> graphData = null;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "graph_config")
    private com.norvirex.norvirex.model.GraphConfig graphConfig;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "statement")
    @org.jetbrains.annotations.NotNull()
    public java.util.List<java.lang.String> statement = new java.util.ArrayList<>();
    @org.jetbrains.annotations.NotNull()
    public static final android.os.Parcelable.Creator<com.norvirex.norvirex.model.ExtraRunGivenModel> CREATOR = new android.os.Parcelable.Creator<com.norvirex.norvirex.model.ExtraRunGivenModel>() {
        @java.lang.Override()
        public com.norvirex.norvirex.model.ExtraRunGivenModel createFromParcel(android.os.Parcel parcel) {
            return new com.norvirex.norvirex.model.ExtraRunGivenModel(parcel);
        }
        
        @java.lang.Override()
        public com.norvirex.norvirex.model.ExtraRunGivenModel[] newArray(int i) {
            return new com.norvirex.norvirex.model.ExtraRunGivenModel[i];
        }
    };
    
    public ExtraRunGivenModel() {
        super();
    }
    
    public com.norvirex.norvirex.model.MatchInfo getMatchInfo() {
        return matchInfo;
    }
    
    public void setMatchInfo(com.norvirex.norvirex.model.MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }
    
    public java.util.List<com.norvirex.norvirex.model.GraphDataExtraRunGiven> getGraphData() {
        return graphData;
    }
    
    public void setGraphData(java.util.List<com.norvirex.norvirex.model.GraphDataExtraRunGiven> graphData) {
        this.graphData = graphData;
    }
    
    public com.norvirex.norvirex.model.GraphConfig getGraphConfig() {
        return graphConfig;
    }
    
    public void setGraphConfig(com.norvirex.norvirex.model.GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }
    
    @org.jetbrains.annotations.NotNull()
    public java.util.List<java.lang.String> getStatement() {
        return statement;
    }
    
    public void setStatement(@org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> statement) {
        this.statement = statement;
    }
    
    @java.lang.Override()
    public int describeContents() {
        return 0;
    }
    
    /**
     * writeValue tags each object with its type and accepts null. writeList writes the size and
     * then each element.
     */
    @java.lang.Override()
    public void writeToParcel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel parcel, int i) {
        parcel.writeValue(matchInfo);
        parcel.writeValue(graphConfig);
        parcel.writeList(graphData);
        parcel.writeList(statement);
    }
    
    public ExtraRunGivenModel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel parcel) {
        super();
        matchInfo = (com.norvirex.norvirex.model.MatchInfo) parcel.readValue(com.norvirex.norvirex.model.MatchInfo.class.getClassLoader());
        graphConfig = (com.norvirex.norvirex.model.GraphConfig) parcel.readValue(com.norvirex.norvirex.model.GraphConfig.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        graphData = new java.util.ArrayList<>();
        parcel.readList(graphData, com.norvirex.norvirex.model.GraphDataExtraRunGiven.class.getClassLoader());
        // Reads into the list created by the field initialiser, which runs before this constructor
        // body. readList appends, so the list must still be empty here to end up matching what was
        // written.
        parcel.readList(statement, java.lang.String.class.getClassLoader());
    }
}
