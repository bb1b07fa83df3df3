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
 * It uses the position at tap time, so a list changed since then may update another item.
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

                val msf = activity.feedAdapter?.data?.get(position) as MarketPlaceFeed?
                msf?.isBookmark = if (feed?.isBookmark == 1) 0 else 1

                val marketPlaceFeed = activity.feedAdapter?.data?.get(position) as MarketPlaceFeed?
                marketPlaceFeed?.isViewSavedCollection = feed?.isBookmark == 1

                // Also update the visible UI instantly
                activity.feedAdapter?.notifyItemChanged(position)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
