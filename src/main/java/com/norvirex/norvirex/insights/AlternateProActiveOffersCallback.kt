/*
 * Handles the proactive-offers reply by parsing its JSON array into PromoCodeModel items. It
 * stores them as the activity's promoCodes and then calls refreshPromoOffers. On error it hides M
 * and E instead.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PromoCodeModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONException

class AlternateProActiveOffersCallback(private val dialog: Dialog, private val activity: MakePaymentAlternatePaymentActivityKt) : n() {

    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        // Runs before the error check, so it runs on both outcomes.
        v.b2(dialog)
        if (error != null) {
            e.b("err $error")
            activity.binding.M.visibility = View.GONE
            activity.binding.E.visibility = View.GONE
            return
        }
        val array = response?.jsonArray
        e.b("getProActiveOffers $array")
        // A null array leaves promoCodes unchanged and skips the refresh.
        array?.let {
            try {
                val gson = Gson()
                val items = gson.fromJson<ArrayList<PromoCodeModel>>(array.toString(),
                    PromoCodeListTypeToken().type)
                activity.promoCodes = items
                // Runs after the assignment above, so it runs with the new list in place.
                activity.refreshPromoOffers()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The subclass keeps the full generic type ArrayList<PromoCodeModel>, which Gson cannot
     * recover from a raw class because of type erasure.
     */
    class PromoCodeListTypeToken : TypeToken<ArrayList<PromoCodeModel>>()

}
