/*
 * Groups the match info, the suggested-batting graph data and the graph config read from JSON, and
 * carries them across a Parcel. The writer and the Parcel constructor share one layout: match
 * info, then a 0 or 1 presence int, then the two team objects only when that int is 1, then the
 * graph config. Reading that int tells the constructor whether the two team reads follow. Changing
 * the layout on one side alone misaligns every later read.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestedBattingOrder implements Parcelable {
   @Expose
   @SerializedName("match_info")
   private MatchInfo matchInfo;
   @Expose
   @SerializedName("graph_data")
   private GraphDataSuggestedBatting graphDataSuggestedBatting;
   /**
    * The graph data above is written to and read from a Parcel along with the other fields.
    */
   @Expose
   @SerializedName("graph_config")
   private GraphConfig graphConfig;
   /**
    * Static CREATOR field that Android looks up to rebuild this type; null selects the public
    * marker constructor.
    */
   public static final SuggestedBattingOrder.CREATOR CREATOR = new SuggestedBattingOrder.CREATOR(null);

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
    * Writes match info, graph data, then graph config; the Parcel constructor must read them in this same
    * order.
    */
   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // writeParcelable also handles a null match info, which readParcelable then returns as null,
      // so no presence flag is needed for this field.
      parcel.writeParcelable(this.matchInfo, flags);
      // The graph data is not Parcelable itself, so its two teams go in, after a mark of whether it is there.
      parcel.writeInt(this.graphDataSuggestedBatting == null ? 0 : 1);
      if (this.graphDataSuggestedBatting != null) {
         parcel.writeParcelable(this.graphDataSuggestedBatting.getTeamA(), flags);
         parcel.writeParcelable(this.graphDataSuggestedBatting.getTeamB(), flags);
      }
      parcel.writeParcelable(this.graphConfig, flags);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public SuggestedBattingOrder(Parcel parcel) {
      this();
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      this.matchInfo = (MatchInfo)parcel.readParcelable(MatchInfo.class.getClassLoader());
      // Any nonzero int means the two team entries follow. With 0 nothing was written for the
      // graph data, so it stays null and the next read is the graph config.
      if (parcel.readInt() != 0) {
         // A fresh holder is made and filled here, so either team may come back null if it was
         // null when written.
         this.graphDataSuggestedBatting = new GraphDataSuggestedBatting();
         this.graphDataSuggestedBatting.setTeamA((TeamSuggestedBattingOrder)parcel.readParcelable(TeamSuggestedBattingOrder.class.getClassLoader()));
         this.graphDataSuggestedBatting.setTeamB((TeamSuggestedBattingOrder)parcel.readParcelable(TeamSuggestedBattingOrder.class.getClassLoader()));
      }
      // Read last to match the writer; reading it before the teams would misalign the parcel.
      this.graphConfig = (GraphConfig)parcel.readParcelable(GraphConfig.class.getClassLoader());
   }

   public SuggestedBattingOrder() {
   }

   /**
    * Platform factory: createFromParcel delegates to the Parcel constructor, and newArray returns
    * an array of nulls of the requested size.
    */
   public static final class CREATOR implements Parcelable.Creator<SuggestedBattingOrder> {
      private CREATOR() {
      }

      // The marker parameter only distinguishes this constructor.
      public CREATOR(DefaultConstructorMarker marker) {
         this();
      }

      @Override
      public SuggestedBattingOrder createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new SuggestedBattingOrder(parcel);
      }

      @Override
      public SuggestedBattingOrder[] newArray(int size) {
         return new SuggestedBattingOrder[size];
      }
   }
}
