/*
 * Describes a video entry that Gson fills from JSON and that Android passes between components as
 * a Parcel. SerializedName alternates let either id or video_id, and either media or media_url,
 * fill the same field. writeToParcel and the Parcel constructor must handle the six values in one
 * order: id, title, description, media, time, then the YouTube flag. The nested CREATOR class
 * supplies the Parcelable.Creator that rebuilds instances from that stream.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;

public final class InsightVideos implements android.os.Parcelable {
   @com.google.gson.annotations.Expose
   @com.google.gson.annotations.SerializedName(alternate = {"video_id"}, value = "id")
   private java.lang.String id;
   @com.google.gson.annotations.Expose
   @com.google.gson.annotations.SerializedName("title")
   private java.lang.String title;
   @com.google.gson.annotations.Expose
   @com.google.gson.annotations.SerializedName("description")
   private java.lang.String description;
   @com.google.gson.annotations.Expose
   @com.google.gson.annotations.SerializedName(alternate = {"media_url"}, value = "media")
   private java.lang.String media;
   /**
    * Key t maps to time; because Gson uses the no-arg constructor, an absent key leaves the
    * default 0 rather than null.
    */
   @com.google.gson.annotations.Expose
   @com.google.gson.annotations.SerializedName("t")
   private java.lang.Integer time = 0;
   /**
    * Stored as an Integer flag defaulting to 0 rather than a boolean, and read back through
    * isYoutubeLink().
    */
   @com.google.gson.annotations.Expose
   @com.google.gson.annotations.SerializedName("is_youtube_link")
   private java.lang.Integer isYoutubeLink = 0;
   /**
    * Parcelable needs a static CREATOR field; its type is the nested class below, whose private
    * constructor is called only here.
    */
   public static final com.norvirex.norvirex.model.InsightVideos.CREATOR CREATOR = new com.norvirex.norvirex.model.InsightVideos.CREATOR();

   public InsightVideos() {
   }

   /**
    * Reads the strings, then the ints, in write order; the ints come back non-null because
    * writeToParcel writes 0 for null.
    */
   public InsightVideos(android.os.Parcel parcel) {
      super();
      this.id = parcel.readString();
      this.title = parcel.readString();
      this.description = parcel.readString();
      this.media = parcel.readString();
      this.time = parcel.readInt();
      this.isYoutubeLink = parcel.readInt();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final java.lang.String getDescription() {
      return this.description;
   }

   public final java.lang.String getId() {
      return this.id;
   }

   public final java.lang.String getMedia() {
      return this.media;
   }

   public final java.lang.Integer getTime() {
      return this.time;
   }

   public final java.lang.String getTitle() {
      return this.title;
   }

   /**
    * Returns the raw Integer flag, not a boolean; it can be null after setYoutubeLink(null).
    */
   public final java.lang.Integer isYoutubeLink() {
      return this.isYoutubeLink;
   }

   public final void setDescription(java.lang.String description) {
      this.description = description;
   }

   public final void setId(java.lang.String id) {
      this.id = id;
   }

   public final void setMedia(java.lang.String media) {
      this.media = media;
   }

   /**
    * Null is accepted here; writeToParcel turns it into 0.
    */
   public final void setTime(java.lang.Integer time) {
      this.time = time;
   }

   public final void setTitle(java.lang.String title) {
      this.title = title;
   }

   public final void setYoutubeLink(java.lang.Integer isYoutubeLink) {
      this.isYoutubeLink = isYoutubeLink;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      parcel.writeString(this.id);
      parcel.writeString(this.title);
      parcel.writeString(this.description);
      parcel.writeString(this.media);
      // Both ints are always written so the reading constructor stays aligned
      java.lang.Integer time = this.time;
      parcel.writeInt(time != null ? time.intValue() : 0);

      java.lang.Integer isYoutubeLink = this.isYoutubeLink;
      parcel.writeInt(isYoutubeLink != null ? isYoutubeLink.intValue() : 0);
   }

   /**
    * createFromParcel delegates to the Parcel constructor, and newArray builds a typed array of
    * the requested size with null slots.
    */
   public static final class CREATOR implements android.os.Parcelable.Creator<InsightVideos> {
      private CREATOR() {
      }

      @Override
      public InsightVideos createFromParcel(Parcel parcel) {
         return new com.norvirex.norvirex.model.InsightVideos(parcel);
      }

      @Override
      public InsightVideos[] newArray(int i) {
         return new InsightVideos[i];
      }
   }
}
