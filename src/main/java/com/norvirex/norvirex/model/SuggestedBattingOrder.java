package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.clarity.mp.g;
import com.microsoft.clarity.mp.n;

/**
 * Parcelable holder for the batting-order response: match info, graph data and graph config.
 */
public final class SuggestedBattingOrder implements Parcelable {
   @Expose
   @SerializedName("match_info")
   private MatchInfo matchInfo;
   @Expose
   @SerializedName("graph_data")
   private GraphDataSuggestedBatting graphDataSuggestedBatting;
   /**
    * The graph data above is neither written to nor read from a Parcel, so it is always null after
    * a round trip through a Parcel.
    */
   @Expose
   @SerializedName("graph_config")
   private GraphConfig graphConfig;
   public static final SuggestedBattingOrder.CREATOR CREATOR = new SuggestedBattingOrder.CREATOR((g)null);

   public final MatchInfo getMatchInfo() {
      return this.matchInfo;
   }

   public final void setMatchInfo(MatchInfo matchInfo) {
      this.matchInfo = matchInfo;
   }

   public final GraphDataSuggestedBatting getGraphDataSuggestedBatting() {
      return this.graphDataSuggestedBatting;
   }

   public final void setGraphDataSuggestedBatting(GraphDataSuggestedBatting graphDataSuggestedBatting) {
      this.graphDataSuggestedBatting = graphDataSuggestedBatting;
   }

   public final GraphConfig getGraphConfig() {
      return this.graphConfig;
   }

   public final void setGraphConfig(GraphConfig graphConfig) {
      this.graphConfig = graphConfig;
   }

   /**
    * Writes only match info then graph config; the Parcel constructor must read them in this same
    * order.
    */
   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      n.g(parcel, "parcel");
      parcel.writeParcelable(this.matchInfo, flags);
      parcel.writeParcelable(this.graphConfig, flags);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Each nested object is read with its own class's class loader so the framework can find its
    * CREATOR.
    */
   public SuggestedBattingOrder(Parcel parcel) {
      this();
      n.g(parcel, "parcel");
      this.matchInfo = (MatchInfo)parcel.readParcelable(MatchInfo.class.getClassLoader());
      this.graphConfig = (GraphConfig)parcel.readParcelable(GraphConfig.class.getClassLoader());
   }

   public SuggestedBattingOrder() {
   }

   public static final class CREATOR implements Parcelable.Creator<SuggestedBattingOrder> {
      private CREATOR() {
      }

      // The marker parameter only distinguishes this constructor.
      public CREATOR(g marker) {
         this();
      }

      @Override
      public SuggestedBattingOrder createFromParcel(Parcel parcel) {
         n.g(parcel, "parcel");
         return new SuggestedBattingOrder(parcel);
      }

      @Override
      public SuggestedBattingOrder[] newArray(int size) {
         return new SuggestedBattingOrder[size];
      }
   }
}
