package com.norvirex.norvirex

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The trending searches of the global search: one row a trending entry's text; a tap is handled by
 * the screen, which reads the entry (id, type, text) from the adapter's data.
 */
class TrendingSearchAdapterKt(layoutResId: Int, data: MutableList<TitleValueModel>?) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvRecentSearch, item.text)
    }
}
