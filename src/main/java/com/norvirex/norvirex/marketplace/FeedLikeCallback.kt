/*
 * Takes the reply to the unbookmark request from ActivityPostListKt.unsavePost and works on that
 * activity directly: it edits the adapter's data and sets resultOk. An error reply is only logged.
 */
package com.norvirex.norvirex.marketplace

import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e

import org.json.JSONException

/**
 * Handles the reply to an unbookmark request by taking the post that was at the given position
 * when the request was made out of the saved list, wherever it now is.
 */
internal class FeedLikeCallback(private val position: Int, private val activity: ActivityPostListKt) :
    n() {
    /**
     * Captured at construction time, and getOrNull gives null for an out-of-range position, in
     * which case no row is removed.
     */
    private val item = activity.adapter?.data?.getOrNull(position)

    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            e.b("err $error")
            return
        }


        try {
            val jsonObject = response!!.jsonObject
            if (jsonObject != null) {
                e.b("setMarketPlaceFeedLike $jsonObject")
                e.b("POSITION  $position")
                // Looked up again with indexOf when the reply arrives, so a row that moved from 4
                // to 3 after an earlier removal is still the one taken out.
                val index = if (item != null) activity.adapter!!.data.indexOf(item) else -1
                if (index >= 0) {
                    activity.adapter!!.data.removeAt(index)
                    if (activity.adapter!!.data.size > 0) {
                        activity.adapter!!.notifyItemRemoved(index)
                    } else {
                        activity.adapter!!.notifyDataSetChanged()
                    }
                }

                if (activity.adapter!!.data.size == 0) {
                    activity.showEmptyState(true, activity.getString(R.string.no_data))
                }
            }

            // Set for every reply without an error, even when jsonObject is null or no row
            // matched.
            activity.resultOk = true
        } catch (e: JSONException) {
            e.printStackTrace()
        }


    }
}
