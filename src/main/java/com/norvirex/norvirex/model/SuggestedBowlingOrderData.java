/*
 * Holds one player's bowling figures for an over slot as read from JSON, plus a list of
 * OutTypeGraph entries under the wk key, and carries them across a Parcel. Numbers are boxed
 * Integers so a key missing from the JSON stays null. The Parcel code keeps that null by writing
 * them with writeValue instead of writeInt. writeToParcel and the Parcel constructor walk the
 * thirteen fields in one order, so both must change together. A second constructor builds a bare
 * entry from just a name and a player id.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SuggestedBowlingOrderData implements Parcelable {
   @Expose
   @SerializedName("over_slot")
   private String overSlot;
   /**
    * Integer rather than int, so a missing or null JSON value is kept as null instead of becoming
    * 0.
    */
   @Expose
   @SerializedName("team_id")
   private Integer teamId;
   @Expose
   @SerializedName("player_id")
   private Integer playerId;
   @Expose
   @SerializedName("total_run")
   private Integer totalRun;
   @Expose
   @SerializedName("total_wicket")
   private Integer totalWicket;
   @Expose
   @SerializedName("total_ball")
   private Integer totalBall;
   @Expose
   @SerializedName("sr")
   private String sr;
   @Expose
   @SerializedName("eco")
   private String eco;
   @Expose
   @SerializedName("avg")
   private String avg;
   @Expose
   @SerializedName("player_name")
   private String playerName;
   @Expose
   @SerializedName("profile_photo")
   private String profilePhoto;
   @Expose
   @SerializedName("is_player_pro")
   private Integer isPlayerPro;
   /**
    * Null when the JSON has no wk key. The Parcel code keeps that null rather than turning it into
    * an empty list.
    */
   @Expose
   @SerializedName("wk")
   private ArrayList<OutTypeGraph> wk;
   /**
    * Static CREATOR field that Android looks up to rebuild this type; null selects the public
    * marker constructor.
    */
   public static final SuggestedBowlingOrderData.CREATOR CREATOR = new SuggestedBowlingOrderData.CREATOR(null);

   public final String getOverSlot() {
      return this.overSlot;
   }

   public final void setOverSlot(String overSlot) {
      this.overSlot = overSlot;
   }

   public final Integer getTeamId() {
      return this.teamId;
   }

   public final void setTeamId(Integer teamId) {
      this.teamId = teamId;
   }

   public final Integer getPlayerId() {
      return this.playerId;
   }

   public final void setPlayerId(Integer playerId) {
      this.playerId = playerId;
   }

   public final Integer getTotalRun() {
      return this.totalRun;
   }

   public final void setTotalRun(Integer totalRun) {
      this.totalRun = totalRun;
   }

   public final Integer getTotalWicket() {
      return this.totalWicket;
   }

   public final void setTotalWicket(Integer totalWicket) {
      this.totalWicket = totalWicket;
   }

   public final Integer getTotalBall() {
      return this.totalBall;
   }

   public final void setTotalBall(Integer totalBall) {
      this.totalBall = totalBall;
   }

   public final String getSr() {
      return this.sr;
   }

   public final void setSr(String sr) {
      this.sr = sr;
   }

   public final String getEco() {
      return this.eco;
   }

   public final void setEco(String eco) {
      this.eco = eco;
   }

   public final String getAvg() {
      return this.avg;
   }

   public final void setAvg(String avg) {
      this.avg = avg;
   }

   public final String getPlayerName() {
      return this.playerName;
   }

   public final void setPlayerName(String playerName) {
      this.playerName = playerName;
   }

   public final String getProfilePhoto() {
      return this.profilePhoto;
   }

   public final void setProfilePhoto(String profilePhoto) {
      this.profilePhoto = profilePhoto;
   }

   /**
    * Returns the boxed flag, which is null when the JSON lacked it, so unboxing it without a check
    * throws.
    */
   public final Integer isPlayerPro() {
      return this.isPlayerPro;
   }

   public final void setPlayerPro(Integer isPlayerPro) {
      this.isPlayerPro = isPlayerPro;
   }

   public final ArrayList<OutTypeGraph> getWk() {
      return this.wk;
   }

   public final void setWk(ArrayList<OutTypeGraph> wk) {
      this.wk = wk;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.overSlot);
      // writeValue tags each entry with its type, so a null Integer is written as a null marker
      // and a number as a tagged int. readValue in the constructor undoes this.
      parcel.writeValue(this.teamId);
      parcel.writeValue(this.playerId);
      parcel.writeValue(this.totalRun);
      parcel.writeValue(this.totalWicket);
      parcel.writeValue(this.totalBall);
      parcel.writeString(this.sr);
      parcel.writeString(this.eco);
      parcel.writeString(this.avg);
      parcel.writeString(this.playerName);
      parcel.writeString(this.profilePhoto);
      parcel.writeValue(this.isPlayerPro);
      // A null list is written as a length of -1, which createTypedArrayList turns back into null.
      // Otherwise each OutTypeGraph is flattened in turn.
      parcel.writeTypedList(this.wk);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Fills only the name and the player id, leaving every other field null. A null name throws
    * before it is stored, while the int id is boxed into the Integer field.
    */
   public SuggestedBowlingOrderData(String name, int playerId) {
      this();
      Intrinsics.checkNotNullParameter(name, "name");
      this.playerName = name;
      this.playerId = playerId;
   }

   public SuggestedBowlingOrderData(Parcel parcel) {
      this();
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      this.overSlot = parcel.readString();
      // Integer.TYPE is the primitive int class, whose class loader is null. That is enough here
      // because an Integer needs no class loading.
      Object value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer number;
      // The instanceof test maps a null entry, or anything that is not an Integer, to null. For
      // example, a written null teamId reads back as null and a written 5 reads back as 5.
      if (value instanceof Integer) {
         number = (Integer)value;
      } else {
         number = null;
      }

      this.teamId = number;
      value = parcel.readValue(Integer.TYPE.getClassLoader());
      if (value instanceof Integer) {
         number = (Integer)value;
      } else {
         number = null;
      }

      this.playerId = number;
      value = parcel.readValue(Integer.TYPE.getClassLoader());
      if (value instanceof Integer) {
         number = (Integer)value;
      } else {
         number = null;
      }

      this.totalRun = number;
      value = parcel.readValue(Integer.TYPE.getClassLoader());
      if (value instanceof Integer) {
         number = (Integer)value;
      } else {
         number = null;
      }

      this.totalWicket = number;
      value = parcel.readValue(Integer.TYPE.getClassLoader());
      if (value instanceof Integer) {
         number = (Integer)value;
      } else {
         number = null;
      }

      this.totalBall = number;
      this.sr = parcel.readString();
      this.eco = parcel.readString();
      this.avg = parcel.readString();
      this.playerName = parcel.readString();
      this.profilePhoto = parcel.readString();
      value = parcel.readValue(Integer.TYPE.getClassLoader());
      if (value instanceof Integer) {
         number = (Integer)value;
      } else {
         number = null;
      }

      this.isPlayerPro = number;
      // Read last with the OutTypeGraph factory, matching writeTypedList at the end of the writer.
      this.wk = parcel.createTypedArrayList(OutTypeGraph.CREATOR);
   }

   public SuggestedBowlingOrderData() {
   }

   /**
    * Platform factory: createFromParcel delegates to the Parcel constructor, and newArray returns
    * an array of nulls of the requested size.
    */
   public static final class CREATOR implements Parcelable.Creator<SuggestedBowlingOrderData> {
      private CREATOR() {
      }

      // The marker parameter only distinguishes this constructor.
      public CREATOR(DefaultConstructorMarker marker) {
         this();
      }

      @Override
      public SuggestedBowlingOrderData createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new SuggestedBowlingOrderData(parcel);
      }

      @Override
      public SuggestedBowlingOrderData[] newArray(int size) {
         return new SuggestedBowlingOrderData[size];
      }
   }
}
