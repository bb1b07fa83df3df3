/*
 * Shows each string as HTML-formatted text inside a card. Every card gets a bottom margin of
 * v.y(mContext, 12) to space out the list.
 */
package com.norvirex.norvirex.insights.adapter

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.microsoft.clarity.z6.v

class QuickInsightsStatementAdapterKt(layoutResId: Int, data: MutableList<String?>?) :
    BaseQuickAdapter<String?, BaseViewHolder>(layoutResId, data) {

    protected override fun convert(holder: BaseViewHolder, item: String?) {

        val tvStatement = holder.getView<TextView>(R.id.tvStatement)
        // FROM_HTML_MODE_COMPACT needs API 24 (N). Older devices use the single-argument fromHtml,
        // which is deprecated from that level on.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(item, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(item)
        }

        tvStatement?.setText(spanned)

        val cardMain = holder.getView<CardView>(R.id.card_view)
        // The cast holds only while card_view is the row's root view, because RecyclerView gives
        // RecyclerView.LayoutParams to its direct children; otherwise it throws
        // ClassCastException.
        val layoutParams = cardMain?.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(0, 0, 0, v.y(mContext, 12))
        cardMain.setLayoutParams(layoutParams)
    }
}
