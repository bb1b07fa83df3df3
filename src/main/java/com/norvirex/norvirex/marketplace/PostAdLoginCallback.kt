/*
 * Picks the next screen once g.g reports back: a() reads is_payment_flag from the response and
 * opens ActivityChooseMarketPlacePlan when it is true, otherwise ActivityChooseCategoryKt, while
 * b() ignores its result.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.microsoft.clarity.c8.r2
import com.microsoft.clarity.z6.v
import org.json.JSONException

class PostAdLoginCallback(private val mInstance: ActivityWhatsInMarketKt) : r2 {
    @Throws(JSONException::class)
    override fun a(obj: Any?) {
        // Throws ClassCastException if obj is not a BaseResponse.
        val response = obj as BaseResponse
        // optBoolean yields false when the key is missing or not a boolean, so that case opens
        // category selection.
        when (response.jsonObject.optBoolean("is_payment_flag")) {
            true -> {
                val intent = Intent(mInstance, ActivityChooseMarketPlacePlan::class.java).apply {
                    putExtra("market_place_id", -1)
                    putExtra("is_plan_select_mode", true)
                    putExtra("seller_id", NorviRex.getInstance().currentUser.sellerId)
                }
                mInstance.startActivity(intent)
                v.e(mInstance, true)
            }

            else -> {
                val intent = Intent(mInstance, ActivityChooseCategoryKt::class.java)
                mInstance.startActivity(intent)
                v.e(mInstance, true)
            }
        }
    }

    override fun b(obj: Any?) {
        //Do nothing
    }
}
