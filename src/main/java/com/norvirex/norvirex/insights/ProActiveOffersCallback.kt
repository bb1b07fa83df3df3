/*
 * Loads promo offers for the payment screen. After v.b2 with the dialog, an error hides binding.L
 * and binding.D. A reply carrying a JSON array is parsed by Gson into PromoCodeModel objects and
 * stored as activity.promoCodes, and refreshPromoOffers then runs. A null array changes nothing.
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
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONException

class ProActiveOffersCallback(dialog: Dialog, activity: MakePaymentActivityKt) : n() {
    val dialog: Dialog = dialog
    val activity: MakePaymentActivityKt = activity

    /**
     * Subclassing TypeToken keeps ArrayList<PromoCodeModel?> in the superclass signature. Gson
     * reads it there, since the element type is erased on a plain list.
     */
    class PromoCodeListToken : TypeToken<java.util.ArrayList<PromoCodeModel?>?>() {
    }

    override fun a(er: ErrorResponse?, bs: BaseResponse?) {
        v.b2(dialog)
        if (er!=null) {
            e.b("err $er")
            var binding = activity.binding
            binding.L.visibility = View.GONE
            binding.D.visibility = View.GONE
        } else {
            var jobj: JSONArray? = bs?.jsonArray
            e.b("getProActiveOffers $jobj")
            try {
                if (jobj!=null) {
                    var gson: Gson = Gson()
                    var type: Type = PromoCodeListToken().getType()
                    // Gson builds an ArrayList from the token's type, so this cast holds. An empty
                    // array gives an empty list, which still replaces promoCodes.
                    var o = gson.fromJson<Any>(jobj.toString(), type) as ArrayList<PromoCodeModel>
                    activity.promoCodes = o
                    // Runs after promoCodes is set so the refresh sees the new list.
                    activity.refreshPromoOffers()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }
}
