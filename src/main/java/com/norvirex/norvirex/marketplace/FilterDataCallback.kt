/*
 * Fills the activity's filter lists from the filter-data response. It then either opens the filter
 * screen or refreshes the existing filters, depending on openFilterScreen. Cities go into
 * locationFilters unchecked, and each category's sub-categories go into serviceFilters or
 * productFilters. The lists are only appended to here and never cleared, so a repeated call adds
 * each entry again.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException

class FilterDataCallback(
    private val dialog: Dialog,
    private val activity: MarketBrandDetailsActivityKt,
    private val openFilterScreen: Boolean
) : n() {

    override fun a(error: ErrorResponse?, resp: BaseResponse?) {
        // v.b2 receives the dialog before any branch, so it runs for errors and for a null body
        // alike.
        v.b2(dialog)

        error?.let {
            e.b("err " + it)
            // An error's message goes to g.A and the filter lists are left untouched.
            g.A(activity, it.message)
            return
        }

        try {
            val response = resp!!.jsonObject
            e.b("", "onApiResponse: $response")
            if (response == null) return

            // cities
            val cities = response.optJSONArray("cities")
            // optJSONArray gives null when "cities" is absent, and such an array is read as empty. The same
            // holds for "category_data" and "sub_category_data".
            for (i in 0 until (cities?.length() ?: 0)) {
                val filter = FilterModel().apply {
                    id = cities.getJSONObject(i).optString("city_id")
                    name = cities.getJSONObject(i).optString("city_name")
                    isCheck = false
                }
                activity.locationFilters.add(filter)
            }

            // category_data
            val categories = response.optJSONArray("category_data")

            for (i in 0 until (categories?.length() ?: 0)) {
                val categoryId = categories.optJSONObject(i).optInt("category_id")
                val subCategories = categories.optJSONObject(i).optJSONArray("sub_category_data")
                for (j in 0 until (subCategories?.length() ?: 0)) {
                    val filter = FilterModel().apply {
                        id = subCategories.getJSONObject(j).optString("sub_category_master_id")
                        name = subCategories.getJSONObject(j).optString("sub_category_name")
                        // A sub-category starts checked when its id equals subCategoryId as text,
                        // ignoring case; for example, subCategoryId 7 checks the entry whose
                        // sub_category_master_id is "7".
                        isCheck =
                            (activity.subCategoryId.toString().equals(this.id, true))
                    }
                    // Category id 1 routes to serviceFilters; any other id, including the 0 that
                    // optInt returns when category_id is missing, routes to productFilters.
                    if (categoryId == 1) {
                        activity.serviceFilters.add(filter)
                    } else {
                        activity.productFilters.add(filter)
                    }
                }
            }

            // Runs only after all lists are filled, so either screen sees the complete set.
            if (openFilterScreen) {
                activity.openFilterScreen()
            } else {
                activity.refreshFilters()
            }

        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

}
