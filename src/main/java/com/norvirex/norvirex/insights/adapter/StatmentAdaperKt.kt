/*
 * Renders each string as HTML in a card's title view, with the value view and divider removed so
 * that only the statement shows. Cards are spaced by a bottom margin of v.y(mContext, 12). Items
 * are non-null strings, unlike the nullable list in the quick-insights statement adapter.
 */
package com.norvirex.norvirex.insights.adapter

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.microsoft.clarity.z6.v

class StatmentAdaperKt(activity: FragmentActivity?, layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    protected override fun convert(holder: BaseViewHolder, item: String) {
        // With this BaseViewHolder, false makes these views GONE, so the layout is reused as a
        // single-text row.
        holder.setGone(R.id.tvValue, false)
        holder.setGone(R.id.ivDivider, false)

        val tvStatement = holder.getView<TextView>(R.id.tvTitle)
        // Uses compact HTML mode from API 24 and the legacy single-argument call below that level.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(item, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(item)
        }

        tvStatement.setText(spanned)


        val cardMain = holder.getView<CardView>(R.id.card_view)
        // Requires card_view to be the row's root, because the cast to RecyclerView.LayoutParams
        // throws ClassCastException otherwise. setLayoutParams then re-applies the changed
        // margins.
        val layoutParams = cardMain.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(0, 0, 0, v.y(mContext, 12))
        cardMain.setLayoutParams(layoutParams)
    }
}
