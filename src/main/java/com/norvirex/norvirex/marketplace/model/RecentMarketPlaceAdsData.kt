/*
 * Holds one entry of a recent marketplace feed, built from a JSON object and carried between
 * Android components as a Parcelable. The JSON constructor reads the type key and either maps the
 * whole object into MarketPlaceAds with Gson or copies four text fields, setting itemType so a
 * multi-type adapter can choose a layout. writeToParcel and the Parcel constructor move the same
 * seven values in the same order.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.microsoft.clarity.z6.v
import org.json.JSONObject

class RecentMarketPlaceAdsData : Parcelable, MultiItemEntity {
    var type: String? = null
    var title: String? = null
    var description: String? = null
    var buttonText: String? = null
    var media: String? = null

    var marketPlaceAds: MarketPlaceAds? = null
    /**
     * JvmName renames the property getter so it does not clash on the JVM with the getItemType
     * override below, which returns this same value.
     */
    @get:JvmName("itemTypeValue") var itemType = 0
    override fun getItemType() = itemType

    constructor(`in`: Parcel) {
        type = `in`.readString()
        title = `in`.readString()
        description = `in`.readString()
        buttonText = `in`.readString()
        media = `in`.readString()
        itemType = `in`.readInt()
        marketPlaceAds = `in`.readValue(MarketPlaceAds::class.java.classLoader) as MarketPlaceAds?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(buttonText)
        dest.writeString(media)
        dest.writeInt(itemType)
        dest.writeValue(marketPlaceAds)
    }

    constructor(jsonObject: JSONObject) {
        type = jsonObject.optString("type")
        val gson = Gson()
        // optString returns an empty string, not null, for a missing key, so the non-null
        // assertion holds; a type matching neither branch leaves itemType at 0 and the other
        // fields null.
        if (type!!.equals("recent-ad", ignoreCase = true) || v.l2(type)) {
            marketPlaceAds = gson.fromJson(jsonObject.toString(), MarketPlaceAds::class.java)
            itemType = TYPE_MARKET_POST
        } else {
            // Unlike the recent-ad check above, this comparison is case-sensitive.
            if (type == "marketplace-learn-more") {
                itemType = TYPE_LEARN_MORE
                title = jsonObject.optString("title")
                description = jsonObject.optString("description")
                buttonText = jsonObject.optString("button_text")
                media = jsonObject.optString("media")
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RecentMarketPlaceAdsData> {
        val TYPE_MARKET_POST = 1
        val TYPE_LEARN_MORE = 2

        override fun createFromParcel(`in`: Parcel): RecentMarketPlaceAdsData {
            return RecentMarketPlaceAdsData(`in`)
        }

        override fun newArray(size: Int): Array<RecentMarketPlaceAdsData?> {
            return arrayOfNulls(size)
        }
    }
}
