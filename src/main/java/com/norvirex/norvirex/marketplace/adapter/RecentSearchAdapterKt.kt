package com.norvirex.norvirex.marketplace.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R

/**
 * The recent searches (marketplace and global search): one row a searched text; a tap is handled
 * by the screen, which reads the text from the adapter's data.
 */
class RecentSearchAdapterKt(layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvRecentSearch, item)
    }
}
