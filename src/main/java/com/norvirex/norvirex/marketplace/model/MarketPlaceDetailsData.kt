/*
 * Bundles the seller info, a MarketPlaceData listing, its media, cities, category ids and tags for
 * one listing detail, and makes the bundle Parcelable. writeToParcel and the Parcel constructor
 * handle the fields in the same seven-step order. Nested objects use writeValue/readValue, lists
 * use writeList/readList, and the two ids use writeString/readString.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Media
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarketPlaceDetailsData() : Parcelable {
	/**
	 * Both nested objects default to new instances, so a parse without these keys still yields
	 * non-null objects.
	 */
	@SerializedName("seller_info") @Expose var sellerOrJobUserInfo: SellerOrJobUserInfo? = SellerOrJobUserInfo()
	@SerializedName("market_place_data") @Expose var marketPlaceData: MarketPlaceData? = MarketPlaceData()
	@SerializedName("market_place_media") @Expose var marketPlaceMedia: MutableList<Media>? = mutableListOf()
	@SerializedName("city_details") @Expose var cities: MutableList<City>? = mutableListOf()
	@SerializedName("category_id") @Expose var categoryId: String? = ""
	@SerializedName("sub_category_id") @Expose var subCategoryId: String? = ""
	@SerializedName("tags") @Expose var tags: MutableList<String>? = mutableListOf()

	/**
	 * Relies on the list fields already being the empty lists created by this(), since readList
	 * fills them in place; the nested MarketPlaceData is rebuilt through its CREATOR, found with
	 * the class loader.
	 */
	constructor(parcel: Parcel) : this() {
		sellerOrJobUserInfo = parcel.readValue(SellerOrJobUserInfo::class.java.classLoader) as SellerOrJobUserInfo?
		marketPlaceData = parcel.readValue(MarketPlaceData::class.java.classLoader) as MarketPlaceData?
		parcel.readList(marketPlaceMedia as List<*>, Media::class.java.classLoader)
		parcel.readList(cities as List<*>, City::class.java.classLoader)
		// readString pairs with writeString and carries no type tag, so switching only one side to
		// writeValue or readValue would shift every later read.
		categoryId = parcel.readString()
		subCategoryId = parcel.readString()
		parcel.readList(tags as List<*>, String::class.java.classLoader)
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeValue(sellerOrJobUserInfo)
		dest.writeValue(marketPlaceData)
		dest.writeList(marketPlaceMedia)
		dest.writeList(cities)
		dest.writeString(categoryId)
		dest.writeString(subCategoryId)
		dest.writeList(tags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MarketPlaceDetailsData> {
		override fun createFromParcel(parcel: Parcel): MarketPlaceDetailsData {
			return MarketPlaceDetailsData(parcel)
		}

		override fun newArray(size: Int): Array<MarketPlaceDetailsData?> {
			return arrayOfNulls(size)
		}
	}
}
