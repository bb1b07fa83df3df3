/*
 * Holds the details of one stream as plain fields that Gson fills from JSON keys such as
 * streaming_url, and that move between Android components through a Parcel. writeToParcel and the
 * Parcel constructor handle the eight fields in one fixed order: seven strings, with the int
 * official flag sixth. Any new field has to be added at the same position in both. The nested
 * CREATOR is how the platform rebuilds instances, by calling that Parcel constructor.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StreamDetails implements Parcelable {
   /**
    * Every string field starts non-null, and the start time starts as "0". When an instance comes
    * from the no-argument constructor, these values stay for any key the JSON lacks.
    */
   @Expose
   @SerializedName("duration")
   private String duration = "";
   @Expose
   @SerializedName("streaming_url")
   private String streamingUrl = "";
   @Expose
   @SerializedName("stream_name")
   private String streamName = "";
   @Expose
   @SerializedName("status")
   private String status = "";
   @Expose
   @SerializedName("stream_start_time")
   private String streamStartTime = "0";
   /**
    * Kept as a raw int from the JSON and defaults to 0. The getter returns it unchanged, so
    * callers compare the number themselves.
    */
   @Expose
   @SerializedName("is_official")
   private int isOfficial;
   @Expose
   @SerializedName("facebook_url")
   private String facebookUrl = "";
   @Expose
   @SerializedName("resolution")
   private String resolution = "";
   /**
    * Android looks up a static field named CREATOR to rebuild this type from a Parcel. Passing
    * null selects the public marker constructor.
    */
   public static final StreamDetails.CREATOR CREATOR = new StreamDetails.CREATOR(null);

   public final String getDuration() {
      return this.duration;
   }

   public final void setDuration(String duration) {
      this.duration = duration;
   }

   public final String getStreamingUrl() {
      return this.streamingUrl;
   }

   public final void setStreamingUrl(String streamingUrl) {
      this.streamingUrl = streamingUrl;
   }

   public final String getStreamName() {
      return this.streamName;
   }

   public final void setStreamName(String streamName) {
      this.streamName = streamName;
   }

   public final String getStatus() {
      return this.status;
   }

   public final void setStatus(String status) {
      this.status = status;
   }

   public final String getStreamStartTime() {
      return this.streamStartTime;
   }

   public final void setStreamStartTime(String streamStartTime) {
      this.streamStartTime = streamStartTime;
   }

   public final int isOfficial() {
      return this.isOfficial;
   }

   public final void setOfficial(int isOfficial) {
      this.isOfficial = isOfficial;
   }

   public final String getFacebookUrl() {
      return this.facebookUrl;
   }

   public final void setFacebookUrl(String facebookUrl) {
      this.facebookUrl = facebookUrl;
   }

   public final String getResolution() {
      return this.resolution;
   }

   public final void setResolution(String resolution) {
      this.resolution = resolution;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Throws at once if the parcel is null, before anything is written.
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.duration);
      parcel.writeString(this.streamingUrl);
      parcel.writeString(this.streamName);
      parcel.writeString(this.status);
      parcel.writeString(this.streamStartTime);
      parcel.writeInt(this.isOfficial);
      parcel.writeString(this.facebookUrl);
      parcel.writeString(this.resolution);
   }

   /**
    * Returning 0 means the flattened form carries no file descriptors.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Runs the no-argument constructor first so the defaults are set, then overwrites each field in
    * the writer's order. A field written as null comes back null, not as its default.
    */
   public StreamDetails(Parcel parcel) {
      this();
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      this.duration = parcel.readString();
      this.streamingUrl = parcel.readString();
      this.streamName = parcel.readString();
      this.status = parcel.readString();
      this.streamStartTime = parcel.readString();
      this.isOfficial = parcel.readInt();
      this.facebookUrl = parcel.readString();
      this.resolution = parcel.readString();
   }

   public StreamDetails() {
   }

   /**
    * Platform factory: createFromParcel delegates to the Parcel constructor, and newArray returns
    * an array of nulls of the requested size.
    */
   public static final class CREATOR implements Parcelable.Creator<StreamDetails> {
      private CREATOR() {
      }

      // The marker parameter only distinguishes this constructor.
      public CREATOR(DefaultConstructorMarker marker) {
         this();
      }

      @Override
      public StreamDetails createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new StreamDetails(parcel);
      }

      @Override
      public StreamDetails[] newArray(int size) {
         return new StreamDetails[size];
      }
   }
}
