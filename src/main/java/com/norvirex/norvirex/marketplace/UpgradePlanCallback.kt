/*
 * Handles what g.g returns for the plan-card click: when is_payment_flag is true it opens category
 * selection carrying the plan selected in the activity's plan list, otherwise it opens category
 * selection with no extras.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import com.norvirex.norvirex.api.response.BaseResponse
import com.microsoft.clarity.c8.r2
import com.microsoft.clarity.z6.v
import org.json.JSONException

class UpgradePlanCallback(private val mInstance: ActivityWhatsInMarketKt) : r2 {
    @Throws(JSONException::class)
    override fun a(obj: Any?) {
        val response = obj as BaseResponse
        // A missing or non-boolean flag counts as false.
        when (response.jsonObject.optBoolean("is_payment_flag")) {
            true -> {
                // Nothing starts when planAdapter or its data is null, which is the case until a
                // non-empty plan list has loaded.
                mInstance.planAdapter?.data?.also {
                    // With plans [A, B, C] and selectedPosition 1, B's planId is sent.
                    val intent = Intent(mInstance, ActivityChooseCategoryKt::class.java)
                    // Uses the currently selected plan; an out-of-range position throws.
                    intent.putExtra("extra_plan_id", mInstance.planAdapter!!.data!![mInstance.planAdapter!!.selectedPosition].planId)
                    // The remaining extras are fixed: market_place_id -1, is_tournament_edit false
                    // and is_upgrade_plan true.
                    intent.putExtra("market_place_id", -1)
                    intent.putExtra("is_tournament_edit", false)
                    intent.putExtra("is_upgrade_plan", true)
                    mInstance.startActivity(intent)
                    v.e(mInstance, true)
                }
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
