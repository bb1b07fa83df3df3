/*
 * Binds one batsman per row as an underlined name followed by a comma, so a player named Ali shows
 * as "Ali,". The name is colored green when the player was edited and black otherwise.
 */
package com.norvirex.norvirex.scorecardedit

import android.content.Context
import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerDetail
import androidx.core.content.ContextCompat

class BatsmanEditScorecardAdapterKt(context: Context, layoutResId: Int, data: List<PlayerDetail>) : BaseQuickAdapter<PlayerDetail, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: PlayerDetail) {
        holder.setText(R.id.tvName, item.playerName + ",")
        val tv = holder.getView<TextView>(R.id.tvName)
        tv.paintFlags = tv.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Both branches set a color because rows are recycled and would otherwise keep the
        // previous player's color.
        if(item.isEdited){
            holder.setTextColor(R.id.tvName, ContextCompat.getColor(context, R.color.green_background_color))
        }else{
            holder.setTextColor(R.id.tvName, ContextCompat.getColor(context, R.color.black_text))
        }
    }

    var context = context

}
