/*
 * Handles the reply to a marketplace feed-like request made from the seller profile's saved posts
 * list. On success it removes that post from the saved-post adapter. The post is captured by
 * position when the callback is built and found again with indexOf when the reply arrives. Once
 * the list is empty, the activity reloads saved posts.
 */
package com.norvirex.norvirex.marketplace

import android.view.View

import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

import org.json.JSONException

class MarketPlaceLikeCallback(
    private val position: Int,
    private val activity: SellerProfileActivityKt,
    private val view: View
) : n() {

    /**
     * Evaluated at construction. It is null if the adapter or its data is missing or the position
     * is out of range; in that case a successful reply changes no rows.
     */
    private val item = activity.savedPostAdapter?.data?.getOrNull(position)

    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            e.b("err $error")
        } else {
            try {
                val resObj = response!!.jsonObject
                if (resObj != null) {
                    e.b("setMarketPlaceFeedLike $resObj")
                    e.b("POSITION  $position")

                    v.w(activity, view.findViewById(R.id.imgBookMark))

                    // The item is looked up by its current index, since the list may have changed
                    // since this callback was created.
                    val index = if (item == null) -1 else activity.savedPostAdapter!!.data.indexOf(item)
                    if (index >= 0) {
                        activity.savedPostAdapter!!.data.removeAt(index)
                        // Removing the final row calls notifyDataSetChanged instead of
                        // notifyItemRemoved. For example, removing index 0 from a one-item list
                        // leaves size 0.
                        if (activity.savedPostAdapter!!.data.size > 0) {
                            activity.savedPostAdapter!!.notifyItemRemoved(index)
                        } else {
                            activity.savedPostAdapter!!.notifyDataSetChanged()
                        }
                        if (activity.savedPostAdapter!!.data.size == 0)
                            activity.loadSavedPosts()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
