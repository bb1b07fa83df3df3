/*
 * Models one row of the marketplace feed, built from a server JSON object, from a city and
 * location pair for the header row, or restored from a Parcel. The JSON constructor reads the
 * shared counters, then uses the "type" field to pick the item type and which nested model to
 * fill. getItemType hands that choice to the multi-item adapter. newsfeedCommonType,
 * marketBrandAdModel and isShowAllCities are not written to the Parcel, so after a round trip they
 * hold their defaults.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvirex.norvirex.model.NewsfeedCommonType
import com.google.gson.Gson
import com.microsoft.clarity.utils.AppUtils
import org.json.JSONObject

class MarketPlaceFeed : Parcelable, MultiItemEntity {

    var id: String? = ""
    var marketPlaceId = -1
    var type: String? = ""
    var cardTitle: String? = ""
    var subType: String? = ""
    var publishedDate: String? = ""
    var marketPlaceData: MarketPlaceData? = MarketPlaceData()
    var newsfeedCommonType: NewsfeedCommonType? = NewsfeedCommonType()
    var marketBrandAdModel: MarketBrandAdModel? = MarketBrandAdModel()
    var cities: String? = ""
    var locationText: String? = ""
    var marketBrandList: ArrayList<MarketBrandDataModel> = arrayListOf()
    var typeId = 0
    var totalLikes = 0
    var isLike = 0
    var totalViews = 0
    var isBookmark = 0
    var isShowAllCities = false
    var isViewSavedCollection = false

    /**
     * The adapter calls this to choose a row layout. The value is one of the TYPE_ constants, or 0
     * when nothing set it.
     */
    override fun getItemType(): Int {
        return itemType
    }

    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    private var itemType = 0

    constructor()

    /**
     * Missing keys do not throw: optString gives an empty string and optInt gives 0. itemType is
     * set only when a "data" object is present, so an unrecognised type or a missing payload
     * leaves it at 0.
     */
    constructor(jsonObject: JSONObject) {
        id = jsonObject.optString("_id")
        marketPlaceId = jsonObject.optInt("marketplace_id")
        type = jsonObject.optString("type")
        subType = jsonObject.optString("sub_type")
        // Converts the server timestamp pattern into a day-first, 12-hour display pattern before
        // storing it.
        publishedDate = AppUtils.formatDate(
            jsonObject.optString("published_date"),
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd-MM-yyyy hh:mm a"
        )
        totalLikes = jsonObject.optInt("total_like")
        totalViews = jsonObject.optInt("total_view")
        isLike = jsonObject.optInt("is_liked")
        isBookmark = jsonObject.optInt("is_bookmarked")
        // An absent "type" reads as an empty string, so plain posts land here, and Gson maps their
        // data onto MarketPlaceData.
        if (AppUtils.isNullOrEmpty(type)) {
            jsonObject.optJSONObject("data")?.let { data ->
                val gson = Gson()
                itemType = TYPE_POST
                marketPlaceData =
                    gson.fromJson(data.toString(), MarketPlaceData::class.java)
            }
        } else if (type.equals("customize")) {
            jsonObject.optJSONObject("data")?.let { data ->
                itemType = TYPE_START_SELLING
                newsfeedCommonType = NewsfeedCommonType(data)
            }
        } else if (type.equals("customize-ads")) {
            jsonObject.optJSONObject("data")?.let { data ->
                itemType = TYPE_CUSTOM_ADS
                val gson = Gson()
                marketBrandAdModel =
                    gson.fromJson(data.toString(), MarketBrandAdModel::class.java)
            }
        }
    }


    /**
     * Builds the header row: only the city and location text are filled, and everything else keeps
     * its default.
     */
    constructor(cities: String, locationText: String) {
        this.cities = cities
        this.locationText = locationText
        itemType = TYPE_HEADER
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A change on one side must be
     * mirrored on the other, or every later read shifts.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        marketPlaceId = parcel.readInt()
        type = parcel.readString()
        cardTitle = parcel.readString()
        subType = parcel.readString()
        publishedDate = parcel.readString()
        typeId = parcel.readInt()
        totalLikes = parcel.readInt()
        isLike = parcel.readInt()
        totalViews = parcel.readInt()
        itemType = parcel.readInt()
        isBookmark = parcel.readInt()
        marketPlaceData = parcel.readParcelable(MarketPlaceData::class.java.classLoader)
        cities = parcel.readString()!!
        locationText = parcel.readString()!!
        isViewSavedCollection = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        // Appends into the list created by the property initializer, which this() has already run.
        parcel.readList(
            marketBrandList,
            MarketBrandDataModel::class.java.classLoader
        )

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(marketPlaceId)
        parcel.writeString(type)
        parcel.writeString(cardTitle)
        parcel.writeString(subType)
        parcel.writeString(publishedDate)
        parcel.writeInt(typeId)
        parcel.writeInt(totalLikes)
        parcel.writeInt(isLike)
        parcel.writeInt(totalViews)
        parcel.writeInt(itemType)
        parcel.writeInt(isBookmark)
        parcel.writeParcelable(marketPlaceData, flags)
        parcel.writeString(cities)
        parcel.writeString(locationText)
        parcel.writeValue(isViewSavedCollection)
        parcel.writeList(marketBrandList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<MarketPlaceFeed> {
        override fun createFromParcel(parcel: Parcel): MarketPlaceFeed {
            return MarketPlaceFeed(parcel)
        }

        override fun newArray(size: Int): Array<MarketPlaceFeed?> {
            return arrayOfNulls(size)
        }

        /**
         * These are the view-type ids returned by getItemType, and they must stay distinct for the
         * adapter to tell rows apart.
         */
        val TYPE_POST = 1
        val TYPE_HEADER = 2
        val TYPE_START_SELLING = 3
        val TYPE_FEATURES_BRAND = 4
        val TYPE_CUSTOM_ADS = 5

    }

}
