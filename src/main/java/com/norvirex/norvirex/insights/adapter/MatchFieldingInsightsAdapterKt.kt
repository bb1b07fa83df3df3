/*
 * Binds one fielding-insight row per item: an optional inning header, the player photo, a pro
 * badge, the name, region, bowler, batsman and statement, then a stats table whose rows and
 * columns depend on insightsType. insightsType is read on every bind, so every row in a list is
 * laid out by the same branch. In the runs branches, the shared dropped-at cells and column two
 * are reused for lost or saved values rather than having views of their own.
 */
package com.norvirex.norvirex.insights.adapter

import android.text.Html
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FieldingInsightsData
import androidx.core.content.ContextCompat
import com.microsoft.clarity.z6.v

class MatchFieldingInsightsAdapterKt(layoutResId: Int, data: List<FieldingInsightsData?>?, insightsType: String) :
    BaseQuickAdapter<FieldingInsightsData?, BaseViewHolder>(layoutResId, data) {
    /**
     * Compared case-sensitively against four literal types in convert. Any other value fills none
     * of the stats cells and leaves the layout's defaults.
     */
    var insightsType: String

    init {
        this.insightsType = insightsType
    }

    protected override fun convert(helper: BaseViewHolder, item: FieldingInsightsData?) {
        helper.setText(R.id.tvInningTitle, item?.inningTitle)
        // With this BaseViewHolder, setGone keeps the view visible when its second argument is
        // true and makes it GONE when it is false. So the title shows only for a non-empty
        // inningTitle.
        helper.setGone(R.id.tvInningTitle, !(item?.inningTitle == null || item?.inningTitle.isNullOrEmpty()))
        val layoutParams = helper.getView<CardView>(R.id.cardViewInning).layoutParams as ViewGroup.MarginLayoutParams
        // A row with a header gets a top margin of v.y(mContext, 6). A row without one gets the
        // negated v.y(mContext, 4), a negative margin that pulls the card upward.
        if (item?.inningTitle != null && item?.inningTitle.isNullOrEmpty() == false) {
            layoutParams.setMargins(0, v.y(mContext, 6), 0, 0)
        } else {
            layoutParams.setMargins(0, -v.y(mContext, 4), 0, 0)
        }
        // The !! makes a non-null item a precondition: a null entry throws NullPointerException
        // here, even though the lines above tolerate null.
        if (v.l2(item!!.profilePhoto)) {
            helper.setImageResource(R.id.ivPlayerPhoto, R.drawable.ic_placeholder_player)
        } else {
            v.q3(mContext, item?.profilePhoto, helper.getView(R.id.ivPlayerPhoto), true, true, -1, false, null, "m", "user_profile/")
        }

        // The pro badge is visible only when isPro equals 1. Any other value, including null,
        // hides it.
        helper.setGone(R.id.ivProPlayer, item?.isPro == 1)

        helper.setText(R.id.tvPlayerName, item?.playerName)
        helper.setText(R.id.tvDropRegion, v.D1(mContext.getString(R.string.region, item?.region), item?.region,
            ContextCompat.getColor(mContext, R.color.win_team), 1f))
        helper.setText(R.id.tvDropBowler, v.D1(mContext.getString(R.string.drop_bowler, item?.bowlerName), item?.bowlerName,
            ContextCompat.getColor(mContext, R.color.win_team), 1f))



        // A null statement is rendered as empty text, and the next call hides the view for a null
        // or whitespace-only statement.
        helper.setText(R.id.tvAfterScoreStatement, Html.fromHtml(item?.statement ?: ""))
        helper.setGone(R.id.tvAfterScoreStatement, !(item?.statement == null || item?.statement.isNullOrBlank()))

        helper.setText(R.id.tvDropBatsman, v.D1(mContext.getString(R.string.drop_batsman, item?.batsmanName), item?.batsmanName,
            ContextCompat.getColor(mContext, R.color.win_team), 1f))

        // No branch makes a view visible again, so a holder keeps any row or divider it has
        // hidden. The layout therefore expects one insightsType for the whole list.
        if (insightsType.equals("dropped_catch")){
            helper.setText(R.id.tvDroppedAtText, item?.droppedAtText)
            helper.setText(R.id.tvDroppedAtOver, item?.droppedAtOvers)
            helper.setText(R.id.tvDroppedAtScore, item?.droppedAtScore)
            helper.setText(R.id.tvDroppedAtTeamScore, item?.droppedAtTeamScore)

            helper.setText(R.id.tvLastAtText, item?.lastAtText)
            helper.setText(R.id.tvLastAtOver, item?.lastAtOvers)
            helper.setText(R.id.tvLastAtScore, item?.lastAtScore)
            helper.setText(R.id.tvLastAtTeamScore, item?.lastAtTeamScore)
        } else if (insightsType.equals("brilliant_catch")){
            helper.setGone(R.id.lnrRawOne, false)
            helper.setGone(R.id.viewDividerOne, false)

            helper.setText(R.id.tvLastAtText, item?.lastAtText)
            helper.setText(R.id.tvLastAtOver, item?.lastAtOvers)
            helper.setText(R.id.tvLastAtScore, item?.lastAtScore)
            helper.setText(R.id.tvLastAtTeamScore, item?.lastAtTeamScore)
        } else if (insightsType.equals("runs_missed")){
            helper.setGone(R.id.lnrRawTwo, false)
            helper.setGone(R.id.viewDividerTwo, false)
            helper.setGone(R.id.tvColumnThree, false)
            helper.setGone(R.id.tvDroppedAtTeamScore, false)
            helper.setGone(R.id.tvLastAtTeamScore, false)

            helper.setText(R.id.tvDroppedAtText, item?.lostAtText)
            helper.setText(R.id.tvDroppedAtOver, item?.lostAtOvers)
            helper.setText(R.id.tvDroppedAtScore, item?.runsLost)

            helper.setText(R.id.tvColumnTwo, mContext.getString(R.string.runs_lost))

        } else if (insightsType.equals("runs_saved")){
            helper.setGone(R.id.lnrRawTwo, false)
            helper.setGone(R.id.viewDividerTwo, false)
            helper.setGone(R.id.tvColumnThree, false)
            helper.setGone(R.id.tvDroppedAtTeamScore, false)
            helper.setGone(R.id.tvLastAtTeamScore, false)

            helper.setText(R.id.tvDroppedAtText, item?.savedAtText)
            helper.setText(R.id.tvDroppedAtOver, item?.savedAtOvers)
            helper.setText(R.id.tvDroppedAtScore, item?.runsSaved)

            helper.setText(R.id.tvColumnTwo, mContext.getString(R.string.runs_saved))
        }
    }
}
