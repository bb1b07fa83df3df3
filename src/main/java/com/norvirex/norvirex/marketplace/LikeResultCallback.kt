package com.norvirex.norvirex.marketplace

import android.view.View
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.microsoft.clarity.z6.v
import org.json.JSONException

/**
 * Runs after the like or unlike call and updates the tapped item where it now sits in the list. If
 * the item is no longer in the list, nothing is updated.
 */
class LikeResultCallback(
    private val position: Int,
    private val activity: ActivityMarketSearchKt,
    private val view: View,
    private val feed: MarketPlaceFeed?
) : com.microsoft.clarity.d7.n() {
    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        // On error, the item shows no change.
        if (errorResponse != null) {
            com.microsoft.clarity.xl.e.b("err $errorResponse")
            return
        }

        try {
            val jsonObject = baseResponse!!.jsonObject
            if (jsonObject != null) {
                com.microsoft.clarity.xl.e.b("setMarketPlaceFeedLike $jsonObject")
                com.microsoft.clarity.xl.e.b("POSITION  $position")
                v.w(activity, view.findViewById(R.id.tvLike))

                val index = activity.feedAdapter?.data?.indexOfFirst { it === feed } ?: -1
                if (index < 0) return
                val marketPlaceFeed = activity.feedAdapter?.data?.get(index) as MarketPlaceFeed?
                marketPlaceFeed?.totalLikes = if (feed?.isLike == 1) feed!!.totalLikes - 1 else feed?.totalLikes!! + 1
                val msf = activity.feedAdapter?.data?.get(index) as MarketPlaceFeed?
                msf?.isLike = if (feed!!.isLike == 1) 0 else 1

                // Also update the visible UI instantly
                activity.feedAdapter?.notifyItemChanged(index)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
