/*
 * Holds the texts, prices, features, testimonials and video block for a subscription offer screen.
 * Gson fills it from the annotated JSON keys, and it is passed between Android components as a
 * Parcelable. The Parcel constructor reads values in exactly the order that writeToParcel writes
 * them. Only some fields are parcelled, so the others come back at their initializer values after
 * a round trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoProContent() : Parcelable {
    @SerializedName("features")
    @Expose
    var features: List<TitleValueModel>? = mutableListOf()

    @SerializedName("popup")
    @Expose
    var popup: MutableList<ProPopUps>? = mutableListOf()

    @SerializedName("prices")
    @Expose
    var planPrices: MutableList<PlanPrices>? = mutableListOf()

    /**
     * This list is not written to the Parcel, so after parcelling it is an empty list.
     */
    @SerializedName("testimonials")
    @Expose
    var testimonials: MutableList<Testimonials>? = mutableListOf()

    /**
     * This field is not parcelled, so it reads back as "".
     */
    @SerializedName("subscribe_button_text")
    @Expose
    var subscribeButtonText: String? = ""

    /**
     * This field is parcelled near the end, after cricVideos, not in declaration order.
     */
    @SerializedName("cric_insight_card_title")
    @Expose
    var cricInsightCardTitle: String? = ""

    @SerializedName("pricing_title")
    @Expose
    var pricingTitle: String? = ""

    @SerializedName("text_line_1")
    @Expose
    var textLine1: String? = null

    @SerializedName("text_line_2")
    @Expose
    var textLine2: String? = null

    @SerializedName("text_line_3")
    @Expose
    var textLine3: String? = null

    @SerializedName("text_line_4")
    @Expose
    var textLine4: String? = null

    @SerializedName("button_1")
    @Expose
    var button1: String? = null

    @SerializedName("button_2")
    @Expose
    var button2: String? = null

    @SerializedName("is_match_insights")
    @Expose
    var isMatchInsights: Int? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("tournament_name")
    @Expose
    var tournamentName: String? = null

    @SerializedName("header_image")
    @Expose
    var headerImage: String? = null

    @SerializedName("features_title_text")
    @Expose
    var featuresTitle: String? = null

    @SerializedName("plan_title_text")
    @Expose
    var planTitle: String? = null

    @SerializedName("cric_videos")
    @Expose
    var cricVideos: CricInsightVideo? = null

    /**
     * testimonialTitle, buttonText, sampleInsightButton and the four trial fields below are not
     * parcelled, so they read back as null.
     */
    @SerializedName("testimonial_title")
    @Expose
    var testimonialTitle: String? = null

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = null

    @SerializedName("sample_insight_button")
    @Expose
    var sampleInsightButton: String? = null

    @SerializedName("trial_button_text")
    @Expose
    var trialButtonText: String? = null

    @SerializedName("trial_button_desc")
    @Expose
    var trialButtonDesc: String? = null

    @SerializedName("trial_plan_text")
    @Expose
    var trialPlanText: String? = null

    @SerializedName("trial_plan_button")
    @Expose
    var trialPlanButton: String? = null

    constructor(parcel: Parcel) : this() {
        // Each list starts as a non-null empty list, so every let block runs and readList appends
        // the parcelled items; these three reads mirror the first three writes.
        features?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }

        popup?.let { parcel.readList(it, ProPopUps::class.java.classLoader) }

        planPrices?.let { parcel.readList(it, PlanPrices::class.java.classLoader) }

        // The reads from here on must match the writeValue calls in writeToParcel one for one,
        // because moving or dropping one write shifts every later value.
        textLine1 = parcel.readValue(String::class.java.classLoader) as String
        textLine2 = parcel.readValue(String::class.java.classLoader) as String
        textLine3 = parcel.readValue(String::class.java.classLoader) as String
        textLine4 = parcel.readValue(String::class.java.classLoader) as String
        button1 = parcel.readValue(String::class.java.classLoader) as String
        button2 = parcel.readValue(String::class.java.classLoader) as String
        // readValue returns a boxed integer, or null if null was written, and the nullable cast
        // keeps that null.
        isMatchInsights = parcel.readValue(Int::class.java.classLoader) as Int?
        id = parcel.readValue(Int::class.java.classLoader) as Int?
        tournamentName = parcel.readValue(String::class.java.classLoader) as String
        headerImage = parcel.readValue(String::class.java.classLoader) as String
        featuresTitle = parcel.readValue(String::class.java.classLoader) as String
        planTitle = parcel.readValue(String::class.java.classLoader) as String
        // The CricInsightVideo class loader is passed so that the stored object's class can be
        // resolved while reading.
        cricVideos = parcel.readValue(CricInsightVideo::class.java.classLoader) as CricInsightVideo
        cricInsightCardTitle = parcel.readValue(String::class.java.classLoader) as String
        pricingTitle = parcel.readValue(String::class.java.classLoader) as String
    }

    /**
     * This writes three lists and then fifteen single values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(features)
        dest.writeList(popup)
        dest.writeList(planPrices)
        dest.writeValue(textLine1)
        dest.writeValue(textLine2)
        dest.writeValue(textLine3)
        dest.writeValue(textLine4)
        dest.writeValue(button1)
        dest.writeValue(button2)
        dest.writeValue(isMatchInsights)
        dest.writeValue(id)
        dest.writeValue(tournamentName)
        dest.writeValue(headerImage)
        dest.writeValue(featuresTitle)
        dest.writeValue(planTitle)
        dest.writeValue(cricVideos)
        dest.writeValue(cricInsightCardTitle)
        dest.writeValue(pricingTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild instances; newArray returns an array of nulls of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<GoProContent> {
        override fun createFromParcel(parcel: Parcel): GoProContent {
            return GoProContent(parcel)
        }

        override fun newArray(size: Int): Array<GoProContent?> {
            return arrayOfNulls(size)
        }
    }
}
