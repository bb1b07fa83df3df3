/*
 * Binds a list of image strings into cards that are each 65 percent of the screen width, which
 * lets part of the next card show in a horizontal list. Each string is then passed to v.q3 along
 * with the row's ivThumbnail.
 */
package com.norvirex.norvirex.livecontests

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.microsoft.clarity.z6.v

class PrizeImageAdapter(layoutResId: Int, var context: Context, var prizeImages: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, prizeImages) {

    /**
     * The width is worked out once at construction, multiplying before dividing so integer math
     * keeps precision; a 1080 px wide screen gives 1080 * 65 / 100 = 702 px.
     */
    private val itemWidth: Int = (context.resources.displayMetrics.widthPixels * 65) / 100

    override fun convert(helper: BaseViewHolder, item: String) {
        // Set the width for each CardView
        val cardView = helper.getView<View>(R.id.cardView)
        // The cast assumes cardView's parent supplies margin layout params; other params throw
        // ClassCastException.
        val layoutParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = itemWidth  // Set the calculated width
        cardView.requestLayout()  // Apply changes

        // Load the image into the thumbnail
        v.q3(
            context,
            item,
            helper.getView<View>(R.id.ivThumbnail) as ImageView, // Target ImageView
            true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )
    }
}
