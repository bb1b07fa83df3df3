/*
 * Binds Post rows into tiles whose look depends on viewType and isSold, both fixed at
 * construction. Each bind sets the image, title, age text and menu click. viewType is then
 * compared, ignoring case, with SELLER, BUYER and SAVED_POST to decide whether the overlay and
 * status label cover the tile and whether the menu icon shows. A viewType that matches none of the
 * three leaves those views as the holder last had them.
 */
package com.norvirex.norvirex.marketplace.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.Post
import com.microsoft.clarity.utils.AppUtils

class PostAdapter(layoutResId: Int, data: MutableList<Post>, private var viewType: String, private val isSold: Boolean)
    : BaseQuickAdapter<Post, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, post: Post) {

        // Without media the placeholder icon is shown, padded by 7 dp unless isSold is true. With
        // media the padding is cleared first, so a recycled tile that showed the placeholder does
        // not keep its padding.
        if (post.media.isNullOrBlank()) {
            holder.setImageResource(R.id.imgSellerIcon, R.drawable.ic_job_filled_gray)
            if (!isSold) {
                val value = AppUtils.dpToPx(mContext, 7)
                val imgView = holder.getView<SquaredImageView>(R.id.imgSellerIcon)
                imgView.setPadding(value, value, value, value)
            }
        } else {
            if (!isSold) {
                holder.getView<SquaredImageView>(R.id.imgSellerIcon).setPadding(0, 0, 0, 0)
            }
            AppUtils.loadImage(mContext, post.media, holder.getView(R.id.imgSellerIcon) as SquaredImageView, true, true, -1, false, null, "m", "marketplace/")
        }

        // A null or blank title shows the draft_title string instead.
        if (post.title.isNullOrBlank()) {
            holder.setText(R.id.tvPostTitle, mContext.getString(R.string.draft_title))
        } else {
            holder.setText(R.id.tvPostTitle, post.title)
        }

        holder.setText(R.id.tvAgo, post.ago)
        // Registers imgMenu as a child click target, so taps on it reach the adapter's item-child
        // click listener rather than the row click.
        holder.addOnClickListener(R.id.imgMenu)

        if (viewType.equals("SELLER", true)) {

            // The draft or inactive check comes before availability: a draft with isAvailable 0
            // still shows the draft label on the orange overlay.
            if (post.isDraft == 1 || post.isActive == 0) {
                holder.setGone(R.id.frmOverlay, true)
                holder.setGone(R.id.tvPostSold, true)
                holder.setText(R.id.tvPostSold, mContext.getString(R.string.draft_title))
                holder.setBackgroundColor(R.id.frmOverlay, ContextCompat.getColor(mContext, R.color.orange_50_opacity))
            } else if (post.isAvailable == 0) { // Sold/Closed
                // isSold picks the label: true shows sold and false shows close. Both use the same
                // dark overlay.
                holder.setGone(R.id.frmOverlay, true)
                holder.setGone(R.id.tvPostSold, true)
                if (isSold) {
                    holder.setText(R.id.tvPostSold, mContext.getString(R.string.sold))
                } else {
                    holder.setText(R.id.tvPostSold, mContext.getString(R.string.close))
                }
                holder.setBackgroundColor(R.id.frmOverlay, ContextCompat.getColor(mContext, R.color.color_cc14212A))
            } else { // Live
                holder.setGone(R.id.frmOverlay, false)
                holder.setGone(R.id.tvPostSold, false)
            }

        } else if (viewType.equals("BUYER", true)) {

            if (post.isAvailable == 0) { // Sold/Closed
                holder.setGone(R.id.frmOverlay, true)
                holder.setGone(R.id.tvPostSold, true)
                if (isSold) {
                    holder.setText(R.id.tvPostSold, mContext.getString(R.string.sold))
                } else {
                    holder.setText(R.id.tvPostSold, mContext.getString(R.string.close))
                }
                holder.setBackgroundColor(R.id.frmOverlay, ContextCompat.getColor(mContext, R.color.color_cc14212A))
            } else { // Live
                holder.setGone(R.id.frmOverlay, false)
                holder.setGone(R.id.tvPostSold, false)
            }

            // The menu is hidden in the buyer view; the seller branch leaves its visibility
            // unchanged.
            holder.setGone(R.id.imgMenu, false)

        } else if (viewType.equals("SAVED_POST", true)) {
            // Saved posts never show the status overlay, whatever their availability, and they
            // always show the menu.
            holder.setGone(R.id.frmOverlay, false)
            holder.setGone(R.id.tvPostSold, false)
            holder.setGone(R.id.imgMenu, true)
        }
    }
}
