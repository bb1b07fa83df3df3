package com.norvirex.norvirex.booking

import com.google.gson.JsonObject
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.User
import retrofit2.Call

/**
 * Registers a cricket shop in the eco-system, as the register-academy form registers an academy:
 * its name, address (picked as a place, or typed), city, mobile, landline and about text go to the
 * server under the keys the shop's detail reads, and a success message closes the form (RESULT_OK).
 * The form is the ground's (RegisterGroundActivityKt) with the shop's layout, keys and request.
 */
class RegisterShopActivityKt : RegisterGroundActivityKt() {
    override val layout = R.layout.activity_register_shop
    override val titleText = R.string.register_shop_title
    override val tabName = "SHOP"
    override val nameKey = "shop_name"
    override val callName = "register_shop"

    // The owner is the first contact; the form starts with their mobile and city.
    override fun fillOwner(user: User) {}

    override fun validateOwnFields() = true

    override fun putOwnFields(request: JsonObject) {
        request.addProperty("land_line_no", text(R.id.etLandline))
    }

    override fun registerCall(request: JsonObject): Call<JsonObject> =
        NorviRex.apiService.registerShop(v.m4(this), NorviRex.getApp().accessToken2, request)
}
