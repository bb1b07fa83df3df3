/*
 * Binds commentary entries into highlight cards that show the commentary text and a thumbnail. The
 * card width is computed once at construction and applied on every bind. For each item, a check on
 * thumbUrl picks the image source: either videoUrl loaded through Glide with center-crop, or
 * thumbUrl passed to a helper.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.CommentaryModel
import com.microsoft.clarity.z6.v

class MatchHighlightAdapterKt(var mContext: Context, layout: Int, data: List<CommentaryModel>?) : BaseQuickAdapter<CommentaryModel, BaseViewHolder>(layout, data) {
    /**
     * Forty percent of the screen width in pixels, for example 432 on a 1080-pixel-wide display.
     * The multiplication runs before the integer division, so the fraction is not lost.
     */
    private var cardWidth = 40 * mContext.resources.displayMetrics.widthPixels / 100

    override fun convert(holder: BaseViewHolder, item: CommentaryModel?) {

        holder.setText(R.id.tvTitle,item?.commentry)

        val card = holder.getView<View>(R.id.cardView)
        val layoutParams = card.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = cardWidth
        // requestLayout makes the new width take effect on the card, overriding whatever width its
        // layout declared.
        card.requestLayout()
        if (v.l2(item?.thumbUrl)) {
            val requestOptions = RequestOptions()
            requestOptions.centerCrop()
            Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(item?.videoUrl).into(holder.getView<ImageView>(R.id.ivThumbnail))
        } else {
            v.q3(mContext,item?.thumbUrl, holder.getView(R.id.ivThumbnail),true,true,-1,false,null,"l","video_thumbnail/")

        }
    }

}
