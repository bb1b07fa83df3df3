/*
 * Binds each MoreOptionModel into a list row: its media is passed with the icon view to v.q3, its
 * title goes into the text view, and every row gets a white card and a fixed title colour from
 * resources.
 */
package com.norvirex.norvirex.newsfeed

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MoreOptionModel
import com.microsoft.clarity.z6.v

class MoreOptionMenuAdapterKt(layout: Int,data:List<MoreOptionModel>,var context: Context) : BaseQuickAdapter<MoreOptionModel, BaseViewHolder>(layout, data) {
    var density = context.resources.displayMetrics.density


    /**
     * A null model passes null media and title on; both colours are set on every bind so a
     * recycled row does not keep colours set elsewhere.
     */
    override fun convert(holder: BaseViewHolder, model: MoreOptionModel?) {
        val imageView = holder.getView<View>(R.id.ivIcon) as ImageView
        v.q3(mContext,model?.media,imageView,true,true, -1,false,null,"","")
        holder.setText(R.id.tvTitle, model?.title)
        val cardView = holder.getView<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext,R.color.white))
        holder.setTextColor(R.id.tvTitle,  androidx.core.content.ContextCompat.getColor(mContext, R.color.color_72797f))
    }
}
