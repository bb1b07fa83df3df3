/*
 * Binds each MatchLiveStreamModel to a card in a BaseQuickAdapter list, filling in the match name,
 * a ground, city and overs line, a thumbnail and a coloured status badge. The constructor works
 * out cardWidth once from the screen width. Then convert reads cardWidth, multiCard and the
 * current size of liveStreams to size and space each card. Every bind first clears the dot's
 * animation and hides the dot, so a recycled view does not keep the blinking from an earlier Live
 * item. Only a Live status shows the dot again and starts the blink.
 */
package com.norvirex.norvirex.dashboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchLiveStreamModel
import androidx.core.content.ContextCompat
import com.microsoft.clarity.z6.v

class LiveStreamVideoAdapter(
    layoutId: Int,
    var context: Context,
    var liveStreams: MutableList<MatchLiveStreamModel>,
    var multiCard: Boolean,

) : BaseQuickAdapter<MatchLiveStreamModel, BaseViewHolder>(layoutId, liveStreams) {

    var cardWidth = 0

    init {
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
         // The multiply comes before the divide so integer division does not lose the value. For
         // example, 1080 * 90 / 100 = 972, while 1080 * (90 / 100) would be 0.
         cardWidth = width * 90 / 100
    }

    override fun convert(holder: BaseViewHolder, item: MatchLiveStreamModel) {
        //with several cards, each card takes 90 percent of the screen width
        val cardView = holder.getView<View>(R.id.cardView)
        // This cast requires the card's parent to give margin-capable layout params; any other
        // type throws ClassCastException.
        val params = cardView.layoutParams as ViewGroup.MarginLayoutParams
        if(multiCard) {
            // With only one stream the width keeps whatever the layout declares, so a lone card is
            // not narrowed to 90% of the screen.
            if(liveStreams.size >1) {
                params.width = cardWidth
            }
            params.setMargins(v.y(context, 5),0,v.y(context, 5),0)
            // Changing fields on the existing params object does not by itself trigger a new
            // measure pass, so a layout is requested after the change.
            cardView.requestLayout()
        }else{
            params.setMargins(0,v.y(context, 5),0,0)
            cardView.requestLayout()
        }

        val cardStatus = holder.getView<CardView>(R.id.cardStatus)
        holder.setText(R.id.tvMatchName,item.matchName)
        holder.setText(R.id.tvGroundCity,item.ground + ", " + item.city + " | Ov." + item.overs)

        // The result of v.l2 on videoId picks the source. One path formats the string resource
        // with videoId into a thumbnail URL; the other loads a fixed image.
        if(!v.l2(item.videoId)) {
            val url = context.getString(R.string.youtube_thumb_url, item.videoId)
            v.q3(
                context,
                url,
                holder.getView<View>(R.id.ivThumbnail) as ImageView,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        }else{
            v.q3(
                context,
                "https://media.assets.example/android_resources/fb-live-stream-thumb-01.jpg",
                holder.getView<View>(R.id.ivThumbnail) as ImageView,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        }

        holder.setGone(R.id.cardStatus,!v.l2(item.status))

        holder.getView<View>(R.id.ivDot).clearAnimation()
        holder.setGone(R.id.ivDot,false)
        // Status is compared without regard to case. Any value other than these three leaves the
        // badge colour and tvStreamStatus text untouched by this bind.
        if(item.status.equals("Scheduled", ignoreCase = true)) {
            cardStatus.setCardBackgroundColor(ContextCompat.getColor(context,R.color.orange_light))
            holder.setText(R.id.tvStreamStatus,item.status)
        }else if(item.status.equals("Completed", ignoreCase = true)) {
            cardStatus.setCardBackgroundColor(ContextCompat.getColor(context,R.color.match_team_b_bg_color))
            holder.setText(R.id.tvStreamStatus,item.status)
        }else if(item.status.equals("Live", ignoreCase = true)) {
            cardStatus.setCardBackgroundColor(ContextCompat.getColor(context,R.color.red_text))
            holder.setText(R.id.tvStreamStatus,item.status)
            holder.setGone(R.id.ivDot,true)
            startBlink(holder.getView(R.id.ivDot))

        }


    }

    /**
     * A fresh Animation is loaded from R.anim.blink on each call, so each dot gets its own
     * instance; convert clears it before the view is bound again.
     */
    fun startBlink(item: View) {
        // Load the animation
        val blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blink)
        // Attach the animation to the view
        item.setAnimation(blinkAnimation)
    }

}
