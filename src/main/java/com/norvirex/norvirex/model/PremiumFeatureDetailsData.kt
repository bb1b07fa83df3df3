/*
 * Holds premium-feature details: four strings, a list of cards and three nested objects, parsed by
 * Gson and passed as a Parcelable. The nested objects start as fresh instances, so a missing JSON
 * key leaves an empty object rather than null. writeToParcel and the Parcel constructor use the
 * same field order. The constructor relies on this() running first, so that cards already holds an
 * empty list to read into.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class PremiumFeatureDetailsData() : Parcelable {
    @Expose
    @SerializedName("main_title")
    var mainTitle: String? = ""

    @Expose
    @SerializedName("description")
    var description: String? = ""

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = ""

    @Expose
    @SerializedName("sub_title")
    var subTitle: String? = ""

    @Expose
    @SerializedName("cards")
    var cards: List<Card>? = ArrayList()

    @Expose
    @SerializedName("example_section")
    var premiumFeaturesExampleSection: PremiumFeaturesExampleSection? = PremiumFeaturesExampleSection()

    @Expose
    @SerializedName("contact_us_section")
    var premiumFeaturesContactUsSection: PremiumFeaturesContactUsSection? = PremiumFeaturesContactUsSection()

    @Expose
    @SerializedName("plan_data")
    var proPlanData: ProPlanData? = ProPlanData()


    /**
     * readList appends into the existing cards list. If writeList wrote a null list, the stored
     * count is -1, and cards stays empty rather than becoming null.
     */
    constructor(parcel: Parcel) : this() {
        mainTitle = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        subTitle = parcel.readValue(String::class.java.classLoader) as String?
        cards?.let { parcel.readList(it, Card::class.java.classLoader) }
        premiumFeaturesExampleSection = parcel.readValue(PremiumFeaturesExampleSection::class.java.classLoader) as PremiumFeaturesExampleSection?
        premiumFeaturesContactUsSection = parcel.readValue(PremiumFeaturesContactUsSection::class.java.classLoader) as PremiumFeaturesContactUsSection?
        proPlanData = parcel.readValue(ProPlanData::class.java.classLoader) as ProPlanData?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(mainTitle)
        dest.writeValue(description)
        dest.writeValue(buttonText)
        dest.writeValue(subTitle)
        dest.writeList(cards)
        // writeValue works on these objects only if they are types Parcel can write, such as
        // Parcelable or Serializable. readValue in the constructor needs their class loaders to
        // rebuild them.
        dest.writeValue(premiumFeaturesExampleSection)
        dest.writeValue(premiumFeaturesContactUsSection)
        dest.writeValue(proPlanData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumFeatureDetailsData> {
        override fun createFromParcel(parcel: Parcel): PremiumFeatureDetailsData {
            return PremiumFeatureDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<PremiumFeatureDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
