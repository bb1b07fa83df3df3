/*
 * Carries a pricing and upgrade payload parsed by Gson: a list of ProPlanItem plans, a list of
 * feature strings, several upgrade and button texts, and an integer upgrade flag. writeToParcel
 * writes eight values in a fixed order, and the Parcel constructor reads them back in that same
 * order. The two lists it reads into are the empty ones the primary constructor creates. The
 * upgrade flag is private and is reached only through isUpgrade() and setUpgrade().
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InsightPricingPlanPaymentKt() : Parcelable {
    @Expose
    @SerializedName("plans")
    var plans: ArrayList<ProPlanItem>? = ArrayList()

    @Expose
    @SerializedName(value = "upgrade_features")
    var upgradeFeatures: List<String>? = ArrayList()

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null

    @Expose
    @SerializedName(value = "upgrade_title")
    var upgradeTitle: String? = null

    @Expose
    @SerializedName(value = "upgrade_description")
    var upgradeDescription: String? = null

    @Expose
    @SerializedName(value = "upgrade_note")
    var upgradeNote: String? = null

    @Expose
    @SerializedName(value = "upgrade_button_text")
    var upgradeButtonText: String? = null

    @Expose
    @SerializedName(value = "is_upgrade")
    private var isUpgrade: Int? = null

    constructor(parcel: Parcel) : this() {
        // Plans come first because writeToParcel writes them first. Reordering either side shifts
        // every later read onto the wrong value.
        parcel.readList(plans as List<*>, ProPlanItem::class.java.classLoader)
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        upgradeTitle = parcel.readValue(String::class.java.classLoader) as String?
        upgradeDescription = parcel.readValue(String::class.java.classLoader) as String?
        upgradeFeatures?.let { parcel.readList(it, String::class.java.classLoader) }
        upgradeNote = parcel.readValue(String::class.java.classLoader) as String?
        upgradeButtonText = parcel.readValue(String::class.java.classLoader) as String?
        isUpgrade = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(plans as List<*>)
        parcel.writeValue(buttonText)
        parcel.writeValue(upgradeTitle)
        parcel.writeValue(upgradeDescription)
        parcel.writeList(upgradeFeatures)
        parcel.writeValue(upgradeNote)
        parcel.writeValue(upgradeButtonText)
        parcel.writeValue(isUpgrade)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android requires
     * for Parcelable types.
     */
    companion object CREATOR : Parcelable.Creator<InsightPricingPlanPaymentKt> {
        override fun createFromParcel(parcel: Parcel): InsightPricingPlanPaymentKt {
            return InsightPricingPlanPaymentKt(parcel)
        }

        override fun newArray(size: Int): Array<InsightPricingPlanPaymentKt?> {
            return arrayOfNulls(size)
        }
    }


    fun isUpgrade(): Int? {
        return isUpgrade
    }

    fun setUpgrade(isUpgrade: Int?) {
        this.isUpgrade = isUpgrade
    }
}
