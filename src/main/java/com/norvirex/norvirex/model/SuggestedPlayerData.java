/*
 * Holds one suggested player's id, name, photo, pro flag, status, average and SR as read from
 * JSON, and carries them across a Parcel. The player id and pro flag are boxed Integers written
 * with writeValue, so null survives the trip, while the five strings go through writeString. The
 * order is fixed by writeToParcel and mirrored by the Parcel constructor. A two-argument
 * constructor builds an entry from just an id and a name, leaving the rest null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestedPlayerData implements Parcelable {
   @Expose
   @SerializedName("player_id")
   private Integer playerId;
   @Expose
   @SerializedName("player_name")
   private String playerName;
   @Expose
   @SerializedName("profile_photo")
   private String profilePhoto;
   @Expose
   @SerializedName("is_player_pro")
   private Integer isPlayerPro;
   @Expose
   @SerializedName("status")
   private String status;
   @Expose
   @SerializedName("average")
   private String average;
   /**
    * Mapped from the upper-case JSON key SR, unlike the lower-case keys of the other fields.
    */
   @Expose
   @SerializedName("SR")
   private String sr;
   /**
    * Static CREATOR field that Android looks up to rebuild this type; null selects the public
    * marker constructor.
    */
   public static final SuggestedPlayerData.CREATOR CREATOR = new SuggestedPlayerData.CREATOR(null);

   public final Integer getPlayerId() {
      return this.playerId;
   }

   public final void setPlayerId(Integer playerId) {
      this.playerId = playerId;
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

   public final String getStatus() {
      return this.status;
   }

   public final void setStatus(String status) {
      this.status = status;
   }

   public final String getAverage() {
      return this.average;
   }

   public final void setAverage(String average) {
      this.average = average;
   }

   public final String getSr() {
      return this.sr;
   }

   public final void setSr(String sr) {
      this.sr = sr;
   }

   /**
    * Status is written after the pro flag, and the constructor reads it back in the same
    * position.
    */
   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Written with writeValue rather than writeInt because the id may be null; the constructor
      // reads it back with readValue.
      parcel.writeValue(this.playerId);
      parcel.writeString(this.playerName);
      parcel.writeString(this.profilePhoto);
      parcel.writeValue(this.isPlayerPro);
      parcel.writeString(this.status);
      parcel.writeString(this.average);
      parcel.writeString(this.sr);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Reads back in the writer's order: player id, name, photo, pro flag, status, average, SR.
    */
   public SuggestedPlayerData(Parcel parcel) {
      this();
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      Object value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer number;
      // A null or non-Integer entry becomes null, while a written 12 reads back as 12.
      if (value instanceof Integer) {
         number = (Integer)value;
      } else {
         number = null;
      }

      this.playerId = number;
      this.playerName = parcel.readString();
      this.profilePhoto = parcel.readString();
      value = parcel.readValue(Integer.TYPE.getClassLoader());
      if (value instanceof Integer) {
         number = (Integer)value;
      } else {
         number = null;
      }

      this.isPlayerPro = number;
      this.status = parcel.readString();
      this.average = parcel.readString();
      this.sr = parcel.readString();
   }

   public SuggestedPlayerData() {
   }

   /**
    * The int id is boxed into the Integer field. The name is stored as given with no null check,
    * so it may be null.
    */
   public SuggestedPlayerData(int playerId, String playerName) {
      this();
      this.playerId = playerId;
      this.playerName = playerName;
   }

   /**
    * Platform factory: createFromParcel delegates to the Parcel constructor, and newArray returns
    * an array of nulls of the requested size.
    */
   public static final class CREATOR implements Parcelable.Creator<SuggestedPlayerData> {
      private CREATOR() {
      }

      // The marker parameter only distinguishes this constructor.
      public CREATOR(DefaultConstructorMarker marker) {
         this();
      }

      @Override
      public SuggestedPlayerData createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new SuggestedPlayerData(parcel);
      }

      @Override
      public SuggestedPlayerData[] newArray(int size) {
         return new SuggestedPlayerData[size];
      }
   }
}
