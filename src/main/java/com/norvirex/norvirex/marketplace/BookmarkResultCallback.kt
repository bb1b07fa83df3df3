package com.norvirex.norvirex.marketplace

import android.view.View
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.microsoft.clarity.z6.v
import org.json.JSONException

/**
 * Runs after the bookmark call and flips the bookmark state from the value captured at tap time.
 * It updates the tapped item where it now sits in the list, or nothing if it is gone.
 */
class BookmarkResultCallback(
    private val position: Int,
    private val activity: ActivityMarketSearchKt,
    private val view: View,
    private val feed: MarketPlaceFeed?
) : com.microsoft.clarity.d7.n() {
    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        if (errorResponse != null) {
            com.microsoft.clarity.xl.e.b("err $errorResponse")
            return
        }

        try {
            val jsonObject = baseResponse!!.jsonObject
            if (jsonObject != null) {
                com.microsoft.clarity.xl.e.b("setMarketPlaceFeedBookMark $jsonObject")
                com.microsoft.clarity.xl.e.b("POSITION  $position")
                v.w(activity, view.findViewById(R.id.imgBookMark))

                val index = activity.feedAdapter?.data?.indexOfFirst { it === feed } ?: -1
                if (index < 0) return
                val msf = activity.feedAdapter?.data?.get(index) as MarketPlaceFeed?
                msf?.isBookmark = if (feed?.isBookmark == 1) 0 else 1

                val marketPlaceFeed = activity.feedAdapter?.data?.get(index) as MarketPlaceFeed?
                marketPlaceFeed?.isViewSavedCollection = feed?.isBookmark == 1

                // Also update the visible UI instantly
                activity.feedAdapter?.notifyItemChanged(index)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
