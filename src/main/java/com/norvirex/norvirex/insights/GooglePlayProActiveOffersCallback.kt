package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PromoCodeModel
import com.google.gson.Gson
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONException

class GooglePlayProActiveOffersCallback(
    private val dialog: Dialog,
    private val activity: MakePaymentGooglePlayActivityKt
) : n() {

    /**
     * Handles the active-offers API response. On error the offers views are
     * hidden; on success the offers are parsed, stored in the activity and
     * shown.
     */
    override fun a(err: ErrorResponse?, resp: BaseResponse?) {
        v.b2(dialog)
        if (err != null) {
            e.b("err $err")
            // Both offer views are hidden on error so no stale or empty offers section is shown.
            activity.binding.A.visibility = View.GONE
            activity.binding.u.visibility = View.GONE
            return
        }
        // resp may be null; the safe call then leaves jsonArray null.
        val jsonArray = resp?.getJsonArray()
        e.b("getProActiveOffers $jsonArray")
        // No offers array leaves the views as they are, without clearing earlier promo codes.
        if (jsonArray == null) return
        try {
            val gson = Gson()
            val promoCodeListToken = PromoCodeListToken().type
            // As with any Gson parse, malformed JSON throws JsonSyntaxException, which this catch
            // does not handle.
            val promoList = gson.fromJson<ArrayList<PromoCodeModel>>(jsonArray.toString(), promoCodeListToken)
            activity.promoCodes = promoList
            // Called only after promoCodes is assigned, since showing reads that list.
            activity.updatePromoCodes()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
