/*
 * Binds each scorer leaderboard entry to a row of a BaseQuickAdapter list. For every item, convert
 * fills in the name, the city, the rank and a highlighted scoring-quality line. It then rebuilds a
 * nested list by inflating one sub-row per entry of item.detail into the more-details container.
 * Last, it loads the profile photo, or a placeholder when there is none. Clicks on the player
 * image are registered on the holder, so the adapter's child-click listener receives them.
 */
package com.norvirex.norvirex.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ScoreLeaderBoardModel
import com.microsoft.clarity.utils.AppUtils

class ScorerLeaderBoardAdapter(layoutResId: Int, data: MutableList<ScoreLeaderBoardModel>) :
    BaseQuickAdapter<ScoreLeaderBoardModel, BaseViewHolder>(layoutResId, data) {
    /**
     * Stays -1 while no user is logged in; otherwise init sets it to the current user's id.
     */
    var loggedInUserId = -1

    override fun convert(holder: BaseViewHolder, item: ScoreLeaderBoardModel) {
        holder.setText(R.id.tvName, item.scoreName)
        // An empty city shows nothing instead of "()"; for example, "Pune" is shown as "(Pune)".
        holder.setText(R.id.tvCity, if (AppUtils.isEmptyString(item.cityName)) "" else "(" + item.cityName + ")")

        holder.setText(R.id.tvRank, item.rank.toString())

        // The percentage is passed twice: once to format the string resource and once as the part
        // of that text to highlight.
        holder.setText(
            R.id.tvScoringQuality,
            AppUtils.getHighlightedText(
                mContext,
                mContext.getString(R.string.scoring_quality_score, item.sqsPercentage), item.sqsPercentage
            )
        )
        holder.addOnClickListener(R.id.imgPlayer)

        holder.getView<View>(R.id.lnrBasicDetails)
        val moreDetailslayout = holder.getView<LinearLayout>(R.id.lnrMoreDetailsRaw)!!
        // Row views are recycled, so detail rows from a previously bound item must be cleared, or
        // they would pile up under this one.
        moreDetailslayout.removeAllViews()
        // The detail list must be non-null or this throws; an empty list leaves the container
        // empty.
        val detail = item.detail!!
        for (index in detail.indices) {
            // The container is passed as parent only for layout params; attachToRoot is false
            // because the row is added by addView at the end of the loop.
            val vi =
                LayoutInflater.from(mContext).inflate(R.layout.raw_scorer_leaderboard_detail,
                    holder.getView(R.id.lnrMoreDetailsRaw), false) as LinearLayout

            val ivImage = vi.findViewById<View>(R.id.ivImage) as SquaredImageView
            val tvTitle = vi.findViewById<View>(R.id.tvTitleScored) as TextView
            val tvValue = vi.findViewById<View>(R.id.tvValueScored) as TextView

            vi.setPadding(8, 8, 8, 8)

            // The entry's image name is appended to a fixed media base path.
            AppUtils.loadImage(
                mContext,
                "https://media.norvirex.in/android_resources/" + item.detail!![index].image, ivImage, true, true,
                -1, false, null, "s", ""
            )
            tvTitle.text = item.detail!![index].text
            tvValue.text = item.detail!![index].value
            moreDetailslayout.addView(vi)
        }

        val imgPlayer = holder.getView<CircleImageView>(R.id.imgPlayer)
        holder.addOnClickListener(R.id.imgPlayer)

        // An empty photo uses the bundled placeholder and skips loading.
        if (AppUtils.isEmptyString(item.profilePhoto)) {
            imgPlayer?.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(mContext, item.profilePhoto, imgPlayer, true, true, -1, false, null, "s", "user_profile/")
        }
    }

    init {
        // Kotlin runs initializers in declaration order, so this overwrites the -1 set above;
        // currentUser must be non-null whenever the user is not logged out.
        if (!NorviRex.getInstance().isUserLoggedOut) {
            loggedInUserId = NorviRex.getInstance().currentUser!!.userId
        }
    }
}
