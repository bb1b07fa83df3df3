/*
 * Holds one marketplace listing as Gson reads it from JSON through the serialized names, and lets
 * it pass between Android components as a Parcelable. writeToParcel writes every field in
 * declaration order. The Parcel constructor reads them back in that same order, and CREATOR builds
 * instances through that constructor. The two lists go after the scalar fields, so a new field
 * must be written and read at the same position in both methods.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Media
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-arg primary constructor runs every field initializer, so a Gson parse that omits a key
 * leaves -1, an empty string or an empty list in place instead of null.
 */
class MarketPlaceData() : Parcelable {

	@SerializedName("user_id") @Expose var userId: Int? = -1
	@SerializedName("seller_id") @Expose var sellerId: Int? = -1
	@SerializedName("plan_id") @Expose var planId: Int? = -1
	@SerializedName("seller_name") @Expose var sellerName: String? = ""
	@SerializedName("profile_photo") @Expose var profilePhoto: String? = ""
	@SerializedName("market_place_id") @Expose var marketPlaceId: Int? = -1
	@SerializedName("title") @Expose var title: String? = ""
	@SerializedName("description") @Expose var description: String? = ""
	@SerializedName("share_message") @Expose var shareMessage: String? = ""
	@SerializedName("website_url") @Expose var websiteUrl: String? = ""
	@SerializedName("action_button_name") @Expose var actionButtonName: String? = ""
	@SerializedName("country_code") @Expose var countryCode: String? = ""
	@SerializedName("mobile") @Expose var mobile: String? = ""
	@SerializedName("email") @Expose var email: String? = ""
	@SerializedName("contact_type") @Expose var contactType: String? = ""
	@SerializedName("min_price") @Expose var minPrice: String? = ""
	@SerializedName("price") @Expose var price: String? = ""
	@SerializedName("currency_symbol") @Expose var currencySymbol: String? = ""
	@SerializedName("posted_date") @Expose var postedDate: String? = ""
	@SerializedName("created_date") @Expose var createdDate: String? = ""
	/**
	 * These flags are Ints rather than Booleans, so callers compare numbers, and -1 remains when
	 * the key was absent.
	 */
	@SerializedName("is_publish") @Expose var isPublish: Int? = -1
	@SerializedName("is_draft") @Expose var isDraft: Int? = -1
	@SerializedName("is_active") @Expose var isActive: Int? = -1
	@SerializedName("is_available") @Expose var isAvailable: Int? = -1
	@SerializedName("total_view") @Expose var totalView: Int? = -1
	@SerializedName("marketplace_brand_id") @Expose var marketPlaceBrandId: Int? = -1
	@SerializedName("is_brand_post") @Expose var isBrandPost: Int? = -1
	/**
	 * Both lists start empty and non-null, and the Parcel constructor relies on that because it
	 * fills these existing instances instead of assigning new lists.
	 */
	@SerializedName("media") @Expose var marketPlaceMedia: MutableList<Media>? = mutableListOf()
	@SerializedName("cities") @Expose var cities: MutableList<City>? = mutableListOf()

	/**
	 * Each readValue consumes the type tag that writeValue stored, so a field written as null
	 * comes back as null, not as its default; for example, userId = null is written as a null tag
	 * and restored as null, not -1.
	 */
	constructor(parcel: Parcel) : this() {
		userId = parcel.readValue(Int::class.java.classLoader) as Int?
		sellerId = parcel.readValue(Int::class.java.classLoader) as Int?
		planId = parcel.readValue(Int::class.java.classLoader) as Int?
		sellerName = parcel.readValue(String::class.java.classLoader) as String?
		profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
		marketPlaceId = parcel.readValue(Int::class.java.classLoader) as Int?
		title = parcel.readValue(String::class.java.classLoader) as String?
		description = parcel.readValue(String::class.java.classLoader) as String?
		shareMessage = parcel.readValue(String::class.java.classLoader) as String?
		websiteUrl = parcel.readValue(String::class.java.classLoader) as String?
		actionButtonName = parcel.readValue(String::class.java.classLoader) as String?
		countryCode = parcel.readValue(String::class.java.classLoader) as String?
		mobile = parcel.readValue(String::class.java.classLoader) as String?
		email = parcel.readValue(String::class.java.classLoader) as String?
		contactType = parcel.readValue(String::class.java.classLoader) as String?
		minPrice = parcel.readValue(String::class.java.classLoader) as String?
		price = parcel.readValue(String::class.java.classLoader) as String?
		currencySymbol = parcel.readValue(String::class.java.classLoader) as String?
		postedDate = parcel.readValue(String::class.java.classLoader) as String?
		createdDate = parcel.readValue(String::class.java.classLoader) as String?
		isPublish = parcel.readValue(Int::class.java.classLoader) as Int?
		isDraft = parcel.readValue(Int::class.java.classLoader) as Int?
		isActive = parcel.readValue(Int::class.java.classLoader) as Int?
		isAvailable = parcel.readValue(Int::class.java.classLoader) as Int?
		totalView = parcel.readValue(Int::class.java.classLoader) as Int?
		marketPlaceBrandId = parcel.readValue(Int::class.java.classLoader) as Int?
		isBrandPost = parcel.readValue(Int::class.java.classLoader) as Int?
		parcel.readList(marketPlaceMedia as List<*>, Media::class.java.classLoader)
		// readList appends to the list already present, and this() has just created
		// marketPlaceMedia and cities empty, so each ends up holding only the parcelled elements.
		parcel.readList(cities as List<*>, City::class.java.classLoader)
	}

	/**
	 * Writes 27 tagged scalar values and then two lists, and the count and order must match the
	 * Parcel constructor exactly, or every later read picks up the wrong value.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeValue(userId)
		dest.writeValue(sellerId)
		dest.writeValue(planId)
		dest.writeValue(sellerName)
		dest.writeValue(profilePhoto)
		dest.writeValue(marketPlaceId)
		dest.writeValue(title)
		dest.writeValue(description)
		dest.writeValue(shareMessage)
		dest.writeValue(websiteUrl)
		dest.writeValue(actionButtonName)
		dest.writeValue(countryCode)
		dest.writeValue(mobile)
		dest.writeValue(email)
		dest.writeValue(contactType)
		dest.writeValue(minPrice)
		dest.writeValue(price)
		dest.writeValue(currencySymbol)
		dest.writeValue(postedDate)
		dest.writeValue(createdDate)
		dest.writeValue(isPublish)
		dest.writeValue(isDraft)
		dest.writeValue(isActive)
		dest.writeValue(isAvailable)
		dest.writeValue(totalView)
		dest.writeValue(marketPlaceBrandId)
		dest.writeValue(isBrandPost)
		// writeList writes the list size and then each element through writeValue, so Media and
		// City elements must be types that Parcel can write.
		dest.writeList(marketPlaceMedia)
		dest.writeList(cities)
	}

	/**
	 * Returns 0, declaring no special contents such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds this object by its name CREATOR when unparcelling, which includes readValue in
	 * MarketPlaceDetailsData restoring a nested MarketPlaceData.
	 */
	companion object CREATOR : Parcelable.Creator<MarketPlaceData> {
		override fun createFromParcel(parcel: Parcel): MarketPlaceData {
			return MarketPlaceData(parcel)
		}

		/**
		 * Gives Parcel a null-filled array of the requested size to fill when reading typed
		 * arrays.
		 */
		override fun newArray(size: Int): Array<MarketPlaceData?> {
			return arrayOfNulls(size)
		}
	}
}
