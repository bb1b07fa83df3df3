/*
 * Lists the overs of an innings for editing, one row per OverCommentaryData, each with horizontal
 * nested lists of its balls and batsmen plus the first bowler's name. Layout managers and touch
 * listeners are attached once per created holder, while convert rebuilds both inner adapters on
 * every bind. A tap on a ball or a batsman goes to the activity through listener as I1 or P. Each
 * call carries the item's position in its inner list, the over's row position and the overIndex
 * given at construction.
 */
package com.norvirex.norvirex.scorecardedit

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.scorecard.OverBallAdaperKt
import com.microsoft.clarity.b7.r0
import androidx.core.content.ContextCompat

class OverEditScorecardAdapterKt(layoutResId: Int, data: MutableList<OverCommentaryData>, activity: ScoreboardEditActivityKt, index: Int) : BaseQuickAdapter<OverCommentaryData, BaseViewHolder>(layoutResId, data) {
    var context: Context = activity
    var listener: r0 = activity
    var density = 0f
    var overIndex = 0
    override fun convert(holder: BaseViewHolder, item: OverCommentaryData) {
        // New inner adapters on each bind, so a recycled row never shows the previous over's balls
        // or batsmen.
        val ballsAdapter = OverBallAdaperKt(context, R.layout.raw_over_commentary_ball, item.balls)
        val batsmanAdapter = BatsmanEditScorecardAdapterKt(context, R.layout.raw_over_batsman, item.batsmen)
        val recycleBalls = holder.getView<RecyclerView>(R.id.recycleBalls)

        val recycleBatsman = holder.getView<RecyclerView>(R.id.recycleBatsman)
        recycleBalls.adapter = ballsAdapter
        recycleBatsman.adapter = batsmanAdapter
        // For over 5 the label reads "Ov 5".
        holder.setText(R.id.tvOver, "Ov " + item.over)

        // Only the first bowler is shown; with no bowler the text is cleared so a recycled row
        // drops the old name.
        if (item.bowlers.isNotEmpty()) {
            holder.setText(R.id.tvBowler, item.bowlers[0].playerName)
            if(item.bowlers[0].isEdited){
                holder.setTextColor(R.id.tvBowler, ContextCompat.getColor(context, R.color.green_background_color))
            }else{
                holder.setTextColor(R.id.tvBowler, ContextCompat.getColor(context, R.color.black_text))
            }
        } else {
            holder.setText(R.id.tvBowler, "")
        }
        // Registers the bowler text for the base adapter's child-click handling. The underline
        // flag is OR-ed in, so repeated binds leave it unchanged.
        holder.addOnClickListener(R.id.tvBowler)
        val bowlerName = holder.getView<TextView>(R.id.tvBowler)
        bowlerName.paintFlags = bowlerName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        val recycleBalls = holder.getView<RecyclerView>(R.id.recycleBalls)
        val recycleBatsman = holder.getView<RecyclerView>(R.id.recycleBatsman)
        recycleBalls.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycleBatsman.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycleBalls.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // holder.layoutPosition is read at tap time, so the over looked up in data matches
                // the row currently shown even after rebinding.
                listener.I1(data[holder.layoutPosition].balls[position], position, holder.layoutPosition, overIndex)
            }
        })
        recycleBatsman.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                listener.P(data[holder.layoutPosition].batsmen[position], position, holder.layoutPosition, overIndex)
            }
        })
        return holder
    }

    init {
        density = activity.getResources().getDisplayMetrics().density
        // overIndex is the same for every row of this adapter and only travels along with the
        // click callbacks.
        overIndex = index
    }
}
