/*
 * Pairs match info with a graph config from JSON and carries both across a Parcel as nested
 * Parcelables, match info first. The Parcel constructor reads them back in that order, using each
 * class's own loader. Either value may be null, since a null written through writeParcelable reads
 * back as null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestedBowlingOrder implements Parcelable {
   @Expose
   @SerializedName("match_info")
   private MatchInfo matchInfo;
   @Expose
   @SerializedName("graph_config")
   private GraphConfig graphConfig;
   /**
    * Static CREATOR field that Android looks up to rebuild this type; null selects the public
    * marker constructor.
    */
   public static final SuggestedBowlingOrder.CREATOR CREATOR = new SuggestedBowlingOrder.CREATOR(null);

   public final MatchInfo getMatchInfo() {
      return this.matchInfo;
   }

   public final void setMatchInfo(MatchInfo matchInfo) {
      this.matchInfo = matchInfo;
   }

   public final GraphConfig getGraphConfig() {
      return this.graphConfig;
   }

   public final void setGraphConfig(GraphConfig graphConfig) {
      this.graphConfig = graphConfig;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // The order here must match the constructor. Swapping only these two lines would make each
      // read cast the object to the wrong type.
      parcel.writeParcelable(this.matchInfo, flags);
      parcel.writeParcelable(this.graphConfig, flags);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public SuggestedBowlingOrder(Parcel parcel) {
      this();
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // The class loader of each nested type is passed so the platform can find that type's
      // CREATOR when unmarshalling.
      this.matchInfo = (MatchInfo)parcel.readParcelable(MatchInfo.class.getClassLoader());
      this.graphConfig = (GraphConfig)parcel.readParcelable(GraphConfig.class.getClassLoader());
   }

   public SuggestedBowlingOrder() {
   }

   /**
    * Platform factory: createFromParcel delegates to the Parcel constructor, and newArray returns
    * an array of nulls of the requested size.
    */
   public static final class CREATOR implements Parcelable.Creator<SuggestedBowlingOrder> {
      private CREATOR() {
      }

      // The marker parameter only distinguishes this constructor.
      public CREATOR(DefaultConstructorMarker marker) {
         this();
      }

      @Override
      public SuggestedBowlingOrder createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new SuggestedBowlingOrder(parcel);
      }

      @Override
      public SuggestedBowlingOrder[] newArray(int size) {
         return new SuggestedBowlingOrder[size];
      }
   }
}
