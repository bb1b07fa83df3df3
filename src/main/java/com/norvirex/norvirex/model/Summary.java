/*
 * Holds three strings from JSON, score, over and rr, and carries them across a Parcel in that
 * order. The Parcel constructor reads them back in the same order. Any field written as null
 * returns as null, and the nested CREATOR is the factory the platform uses to rebuild an instance.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Summary implements Parcelable {
   /**
    * No initial values, so a field whose key is absent from the JSON stays null.
    */
   @Expose
   @SerializedName("score")
   private String score;
   @Expose
   @SerializedName("over")
   private String over;
   @Expose
   @SerializedName("rr")
   private String rr;
   /**
    * Static CREATOR field that Android looks up to rebuild this type; null selects the public
    * marker constructor.
    */
   public static final Summary.CREATOR CREATOR = new Summary.CREATOR(null);

   public final String getScore() {
      return this.score;
   }

   public final void setScore(String score) {
      this.score = score;
   }

   public final String getOver() {
      return this.over;
   }

   public final void setOver(String over) {
      this.over = over;
   }

   public final String getRr() {
      return this.rr;
   }

   public final void setRr(String rr) {
      this.rr = rr;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.score);
      parcel.writeString(this.over);
      parcel.writeString(this.rr);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Calls the no-argument constructor first, then reads score, over and rr in the writer's order.
    * Swapping two reads would silently exchange their values, since all three are strings.
    */
   public Summary(Parcel parcel) {
      this();
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      this.score = parcel.readString();
      this.over = parcel.readString();
      this.rr = parcel.readString();
   }

   public Summary() {
   }

   /**
    * Platform factory: createFromParcel delegates to the Parcel constructor, and newArray returns
    * an array of nulls of the requested size.
    */
   public static final class CREATOR implements Parcelable.Creator<Summary> {
      private CREATOR() {
      }

      // The marker parameter only distinguishes this constructor.
      public CREATOR(DefaultConstructorMarker marker) {
         this();
      }

      @Override
      public Summary createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new Summary(parcel);
      }

      @Override
      public Summary[] newArray(int size) {
         return new Summary[size];
      }
   }
}
