/*
 * Maps one cricket shop entry from JSON: contact numbers, address, coordinates, media, rating and
 * listing flags. Gson reads the snake_case keys named in each @SerializedName. The @field: target
 * puts those annotations on the backing fields, which is where Gson looks for them.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor that Gson can use, and
 * missing keys stay null or 0. Coordinates and distance stay strings, and the is_ flags are
 * integers rather than booleans, so callers must parse or compare them themselves.
 */
data class CricketShopsModel(

	@field:SerializedName("secondary_mobile")
	val secondaryMobile: String? = null,

	@field:SerializedName("address")
	val address: String? = null,

	@field:SerializedName("land_line_no")
	val landLineNo: String? = null,

	@field:SerializedName("pin_code")
	val pinCode: String? = null,

	@field:SerializedName("latitude")
	val latitude: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("primary_mobile")
	val primaryMobile: String? = null,

	@field:SerializedName("media")
	val media: String? = null,

	@field:SerializedName("shop_name")
	val shopName: String? = null,

	@field:SerializedName("shop_id")
	val shopId: Int? = null,

	@field:SerializedName("city_name")
	val cityName: String? = null,

	@field:SerializedName("contact_person_name")
	val contactPersonName: String? = null,

	@field:SerializedName("longitude")
	val longitude: String? = null,

	@field:SerializedName("rating")
	val rating: Double = 0.0,

	@field:SerializedName("total_rating")
	val totalRating: Int = 0,

	@field:SerializedName("is_promote")
	val isPromote: Int = 0,

	@field:SerializedName("distance")
	val distance: String? = null,

	@field:SerializedName("is_partner")
	val isPartner: Int = 0,

	@field:SerializedName("is_active")
	val isActive: Int = 0,

	@field:SerializedName("is_publish")
	val isPublish: Int = 0
)
