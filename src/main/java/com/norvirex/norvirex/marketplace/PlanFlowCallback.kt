/*
 * Chooses which screen the seller profile opens after a plan-related request returns. The choice
 * depends on the checkPayment flag given at construction and, when that flag is set, on the
 * reply's is_payment_flag. The paid path opens the plan chooser in select mode for the current
 * seller, and the free path opens the category chooser; both use POST_LIST_REQUEST_CODE. Without
 * checkPayment, the plan chooser opens with -1 ids under PLAN_LIST_REQUEST_CODE.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent

import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.microsoft.clarity.c8.r2
import com.microsoft.clarity.z6.v

class PlanFlowCallback(
    private val checkPayment: Boolean,
    private val activity: SellerProfileActivityKt
) : r2 {

    /**
     * Errors are ignored, so no screen opens and nothing is shown.
     */
    override fun b(errorCallback: Any?) {
    }

    override fun a(responseCallback: Any?) {
        if (checkPayment) {
            // get plan flag and as per that decide paid or free
            val jsonResponse = (responseCallback as BaseResponse).jsonObject
            // A missing is_payment_flag key reads as false, which sends the user to the category
            // screen.
            val isPlanRequired = jsonResponse.optBoolean("is_payment_flag")
            if (isPlanRequired) {
                // go to choose plan screen
                val intent = Intent(activity, ActivityChooseMarketPlacePlan::class.java)
                intent.putExtra("market_place_id", -1)
                intent.putExtra("is_plan_select_mode", true)
                intent.putExtra(
                    "seller_id",
                    NorviRex.getInstance().currentUser.sellerId
                )
                activity.startActivityForResult(
                    intent, activity.POST_LIST_REQUEST_CODE
                )

                v.e(activity, true)
            } else {
                // go to choose category screen
                val intent = Intent(activity, ActivityChooseCategoryKt::class.java)
                activity.startActivityForResult(
                    intent, activity.POST_LIST_REQUEST_CODE
                )

                v.e(activity, true)
            }
        } else {
            // go to plan screen
            val intent = Intent(activity, ActivityChooseMarketPlacePlan::class.java)
            intent.putExtra("market_place_id", -1)
            intent.putExtra(
                "seller_id",
                -1
            )
            activity.startActivityForResult(
                intent, activity.PLAN_LIST_REQUEST_CODE
            )

            v.e(activity, true)
        }
    }
}
