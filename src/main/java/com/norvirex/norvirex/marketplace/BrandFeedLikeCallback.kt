/*
 * Applies a like toggle to one feed row once the response arrives without error. The new state is
 * derived from originalFeed, the item as captured when this callback was built, rather than from
 * the adapter's current item. It is written into the adapter data at position, then
 * notifyItemChanged redraws that row and logFeedAction records a Like.
 */
package com.norvirex.norvirex.marketplace

import android.view.View
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONException

class BrandFeedLikeCallback(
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

            v.w(activity, view.findViewById(R.id.tvLike))

            val feedAtPosition = activity.feedAdapter?.getData()?.get(position) as MarketPlaceFeed?
            feedAtPosition?.let {
                // For example, originalFeed with isLike 1 and totalLikes 10 sets the row to 9
                // likes and isLike 0, while isLike 0 and 10 likes gives 11 and isLike 1.
                it.totalLikes = (
                    if (originalFeed?.isLike == 1)
                        originalFeed.totalLikes - 1
                    else
                        originalFeed?.totalLikes!! + 1
                )
            }

            val feedAtPosition2 = activity.feedAdapter?.getData()?.get(position) as MarketPlaceFeed?
            feedAtPosition2?.let {
                it.isLike = if (originalFeed!!.isLike == 1) 0 else 1
            }

            activity.feedAdapter?.notifyItemChanged(position)

            activity.logFeedAction("Like", originalFeed)

        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

}
