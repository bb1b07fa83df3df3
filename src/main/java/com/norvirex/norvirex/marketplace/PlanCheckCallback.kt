/*
 * Routes the user after a plan check. When the response's is_payment_flag is true, it opens
 * ActivityChooseMarketPlacePlan in plan-select mode with the current user's seller id; otherwise
 * it opens ActivityChooseCategoryKt. Both screens start for a result under
 * requestCodeChooseCategory, so the activity's result handling sees the same code from either one.
 * b ignores its argument.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.microsoft.clarity.c8.r2
import com.microsoft.clarity.z6.v

class PlanCheckCallback(
    private val activity: MarketBrandDetailsActivityKt
) : r2 {

    override fun a(`object`: Any?) {

        val response = `object` as BaseResponse
        val jsonObject = response.jsonObject

        // optBoolean gives false when the key is missing, so a response without it leads to the
        // category screen.
        val isPaymentFlag = jsonObject.optBoolean("is_payment_flag")

        if (isPaymentFlag) {
            val intent = Intent(activity,
                ActivityChooseMarketPlacePlan::class.java)
            intent.putExtra("market_place_id", -1)
            intent.putExtra("is_plan_select_mode", true) // Set plan selection mode to true
            intent.putExtra("seller_id", NorviRex.getInstance().currentUser.sellerId)
            activity.startActivityForResult(intent, activity.requestCodeChooseCategory)
            v.e(activity, true)
        } else {
            val intent = Intent(activity,
                ActivityChooseCategoryKt::class.java)
            activity.startActivityForResult(intent, activity.requestCodeChooseCategory)
            v.e(activity, true)
        }
    }

    override fun b(`object`: Any?) {
    }
}
