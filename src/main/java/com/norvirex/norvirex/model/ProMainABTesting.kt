/*
 * Models a pro-upgrade page section that Gson parses and that also serves as a multi-type list
 * item and a Parcelable. The itemType property supplies getItemType() for MultiItemEntity, and
 * Gson fills the other fields, including nested plan, video and feature objects. writeToParcel
 * writes the two scroll settings, seven strings, the whatYouGetData list, four nested objects and
 * the features list. The Parcel constructor reads them back in that same order. The nested objects
 * travel by writeValue, so their own Parcel support decides how they round-trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProMainABTesting() : Parcelable, MultiItemEntity {

    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the getItemType()
     * override below, which returns this value.
     */
    @get:JvmName("itemTypeValue") var itemType: Int = 0
    override fun getItemType() = itemType

    /**
     * writeToParcel writes a null value as 0, so after a round trip null becomes 0.
     */
    @Expose
    @SerializedName("is_features_section_scroll_automatically")
    var isFeaturesSectionScrollAutomatically : Int? = 0

    /**
     * This defaults to 1.0, and writeToParcel also writes 1.0 in place of null, so a null speed
     * comes back as 1.0 after parceling.
     */
    @Expose
    @SerializedName("features_section_scroll_speed")
    var featuresSectionScrollSpeed : Float? = 1.0f

    @Expose
    @SerializedName("available_plans")
    var proAvailablePlans: ProAvailablePlans ? = ProAvailablePlans()

    @Expose
    @SerializedName("features")
    var features: MutableList<ProChildABTesting>? = mutableListOf()

    @Expose
    @SerializedName("title")
    var title: String ? = ""

    @Expose
    @SerializedName("media")
    var media: String ? = ""

    @Expose
    @SerializedName("footer_note")
    var footerNote: String ? = ""

    @Expose
    @SerializedName("today_pro_image")
    var todayProImage: String ? = ""

    @Expose
    @SerializedName("today_pro_text")
    var todayProText: String ? = ""

    @Expose
    @SerializedName("primary_button_text")
    var primaryButtonText: String ? = ""

    @Expose
    @SerializedName("secondary_button_text")
    var secondaryButtonText: String ? = ""

    var whatYouGetData: MutableList<ProChildABTesting> ? = mutableListOf()

    @Expose
    @SerializedName("cric_videos")
    var cricInsightVideo: CricInsightVideo ? = CricInsightVideo()

    @Expose
    @SerializedName("testimonials")
    var cricTestimonials: CricInsightVideo ? = CricInsightVideo()

    @Expose
    @SerializedName("plans_data")
    var proPlanData: ProPlanData ? = ProPlanData()

    constructor(parcel: Parcel) : this() {
        // readInt and readFloat depend on the non-null values that writeToParcel always writes,
        // and every read below must follow writeToParcel's order line for line.
        isFeaturesSectionScrollAutomatically = parcel.readInt()
        featuresSectionScrollSpeed = parcel.readFloat()
        title = parcel.readString()
        media = parcel.readString()
        footerNote = parcel.readString()
        todayProImage = parcel.readString()
        todayProText = parcel.readString()
        primaryButtonText = parcel.readString()
        secondaryButtonText = parcel.readString()
        // The primary constructor leaves this list non-null, so let always runs and readList
        // appends the parceled entries into it.
        whatYouGetData?.let { parcel.readList(it, ProChildABTesting::class.java.classLoader) }
        // readValue returns null when null was written, which replaces the CricInsightVideo
        // default set by the primary constructor.
        cricInsightVideo = parcel.readValue(CricInsightVideo::class.java.classLoader) as CricInsightVideo?
        cricTestimonials = parcel.readValue(CricInsightVideo::class.java.classLoader) as CricInsightVideo?
        proPlanData = parcel.readValue(ProPlanData::class.java.classLoader) as ProPlanData?
        proAvailablePlans = parcel.readValue(ProPlanData::class.java.classLoader) as ProAvailablePlans?
        features?.let {
            parcel.readList(
                it,
                ProChildABTesting::class.java.classLoader
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Always written, since the parcel constructor always reads them
        parcel.writeInt(isFeaturesSectionScrollAutomatically ?: 0)
        parcel.writeFloat(featuresSectionScrollSpeed ?: 1.0f)
        parcel.writeString(title)
        parcel.writeString(media)
        parcel.writeString(footerNote)
        parcel.writeString(todayProImage)
        parcel.writeString(todayProText)
        parcel.writeString(primaryButtonText)
        parcel.writeString(secondaryButtonText)
        parcel.writeList(whatYouGetData)
        parcel.writeValue(cricInsightVideo)
        parcel.writeValue(cricTestimonials)
        parcel.writeValue(proPlanData)
        parcel.writeValue(proAvailablePlans)
        parcel.writeList(features)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds it as the static field used to rebuild
     * parceled instances, and it also holds the constants 1, 2 and 3.
     */
    companion object CREATOR : Parcelable.Creator<ProMainABTesting> {
        val TYPE_INTRO: Int = 1
        val TYPE_WHAT_YOU_GET: Int = 2
        val TYPE_PLAN: Int = 3
        override fun createFromParcel(parcel: Parcel): ProMainABTesting {
            return ProMainABTesting(parcel)
        }

        override fun newArray(size: Int): Array<ProMainABTesting?> {
            return arrayOfNulls(size)
        }
    }

}
