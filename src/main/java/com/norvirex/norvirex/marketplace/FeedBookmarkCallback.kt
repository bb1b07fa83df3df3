/*
 * Applies a bookmark toggle to one feed row once the response arrives without error. It flips the
 * state recorded in originalFeed, writes the result into the adapter item at position and redraws
 * that row. Finally it logs a Bookmark action; the view passed in goes to v.w first.
 */
package com.norvirex.norvirex.marketplace

import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONException

class FeedBookmarkCallback(
    private val position: Int,
    private val activity: MarketBrandDetailsActivityKt,
    private val view: View,
    private val originalFeed: MarketPlaceFeed?
) : n() {

    override fun a(error: ErrorResponse?, resp: BaseResponse?) {
        error?.let {
            e.b("err " + it)
            return
        }

        try {
            val result = resp!!.jsonObject ?: return
            e.b("setMarketPlaceFeedLike $result")
            e.b("POSITION  $position")

            v.w(activity, view)

            val feedAtPosition = activity.feedAdapter?.getData()?.get(position) as MarketPlaceFeed?
            feedAtPosition?.let {
                // An original isBookmark of 1 becomes 0 with isViewSavedCollection true; any other
                // value, including a null originalFeed, becomes 1 with isViewSavedCollection
                // false.
                it.isBookmark = if (originalFeed?.isBookmark == 1) 0 else 1
            }

            val feedAtPosition2 = activity.feedAdapter?.getData()?.get(position) as MarketPlaceFeed?
            feedAtPosition2?.let {
                it.isViewSavedCollection = originalFeed?.isBookmark == 1
            }

            activity.feedAdapter?.notifyItemChanged(position)

            activity.logFeedAction("Bookmark", originalFeed)

        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

}
