/*
 * Fills list rows for cricket highlights from HighlightsPlayerData, using one adapter-wide
 * highlightType string to pick one of three layouts: a single player, a team, or a two-player
 * partnership. The base adapter calls convert for each bound row. convert compares highlightType,
 * ignoring case, with the type names from HighlightsData and hands the stats line to one of the
 * set…Stats helpers. graphConfig supplies the two colours that tag player A and player B in
 * partnership rows. highlightType must be set before rows bind, because each bind reads it again.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.microsoft.clarity.z6.v

/**
 * itemPlayer is handed to the base class as its data and is also read by getItemCount. layoutResId
 * must point to a layout that holds the view ids the chosen highlight branch touches.
 */
class HighlightPartnershipAdapter(layoutResId: Int, val itemPlayer: MutableList<HighlightsPlayerData>, val graphConfig: GraphConfig) : BaseQuickAdapter<HighlightsPlayerData, BaseViewHolder>(layoutResId, itemPlayer) {

    /**
     * Compared ignoring case. A value that matches none of the single-player or team types sends
     * every row through the partnership branch of convert.
     */
    var highlightType: String = ""

    /**
     * Joins runs, balls, fours, sixes and strike rate with pipes. For example, runs 45, balls 30,
     * fours 4, sixes 2 and sr 150.0 give "R: 45 | B: 30 | 4s: 4 | 6s: 2 | SR: 150.0". The two
     * wagon-wheel ids are registered for child clicks so taps reach the adapter's child-click
     * listener.
     */
    fun setBattingStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics, "R: ${data.runs} | B: ${data.balls} | 4s: ${data.fours} | 6s: ${data.sixes} | SR: ${data.sr}")
    }

    /**
     * Passes true to setGone for all four chart views, then registers their clicks. The stats line
     * shows overs, maidens, runs, wickets and economy in that order.
     */
    fun setBowlingStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel, true)
        holder.setGone(R.id.tvTopPlayerWagonWheel, true)
        holder.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        holder.setGone(R.id.tvTopPlayerTypesOfWickets, true)
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)
        holder.setText(R.id.tvPlayerStatistics, "O: ${data.overs} | M: ${data.maidens} | R: ${data.runs} | W: ${data.wickets} | Eco: ${data.economy}")
    }

    /**
     * Shared by fastest fifty and fastest century. Only balls, fours and sixes are shown.
     */
    fun setFastestStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics, "Balls: ${data.balls} | 4s: ${data.fours} | 6s: ${data.sixes}")
    }

    /**
     * Handles the chart views the same way as setBowlingStats. Here the overs field fills the Ov.
     * No. slot.
     */
    fun setRunsGivenStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel, true)
        holder.setGone(R.id.tvTopPlayerWagonWheel, true)
        holder.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        holder.setGone(R.id.tvTopPlayerTypesOfWickets, true)
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)
        holder.setText(R.id.tvPlayerStatistics, "Runs Given: ${data.runs} | 4s: ${data.fours} | 6s: ${data.sixes} | Extras: ${data.extras} | W: ${data.wickets} | Ov. No.: ${data.overs}")
    }

    fun setRunsScoredStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics, "Runs Scored: ${data.runs} | 4s: ${data.fours} | 6s: ${data.sixes} | Ov. No.: ${data.overs}")
    }

    /**
     * Team form of setRunsScoredStats that adds extras between sixes and the over number.
     */
    fun setTeamRunsStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics, "Runs Scored: ${data.runs} | 4s: ${data.fours} | 6s: ${data.sixes} | Extras: ${data.extras} | Ov. No.: ${data.overs}")
    }

    /**
     * Unlike the other helpers, it registers no click ids and passes false to setGone for the
     * wagon-wheel views. The overs field is labelled Overs rather than Ov. No.
     */
    fun setTeamFastestStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel, false)
        holder.setGone(R.id.tvTopPlayerWagonWheel, false)
        holder.setText(R.id.tvPlayerStatistics, "Overs: ${data.overs} | 4s: ${data.fours} | 6s: ${data.sixes}")
    }

    /**
     * The branches are tried in order: single player, then team, then partnership as the fallback
     * for any other type. Inside the first two branches, a second comparison picks the stats
     * helper. Fastest fifty and fastest century share one helper in each branch.
     */
    override fun convert(holder: BaseViewHolder, item: HighlightsPlayerData) {
        // Single player highlights
        if (highlightType.equals(HighlightsData.newInstance().TYPE_BATTING, true)
                || highlightType.equals(HighlightsData.newInstance().TYPE_BOWLING, true)
                || highlightType.equals(HighlightsData.newInstance().TYPE_FASTEST_FIFTY, true)
                || highlightType.equals(HighlightsData.newInstance().TYPE_FASTEST_CENTURY, true)
                || highlightType.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_GIVEN, true)
                || highlightType.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_SCORED, true)) {
            val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
            // let is called without ?., so it can be null here and is checked explicitly. Null
            // sets the placeholder drawable; otherwise the photo value is passed to v.q3 along
            // with the user_profile/ folder string.
            item.profilePhoto.let {
                if (null == it) {
                    holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    v.q3(mContext, it, ivPlayer, true, true, -1, false, null, "m", "user_profile/")
                }
            }
            holder.setText(R.id.tvPlayerName, item.name)
            holder.setText(R.id.tvTeam, item.teamName)

            if (highlightType.equals(HighlightsData.newInstance().TYPE_BATTING, true)) {
                setBattingStats(holder, item)
            } else if (highlightType.equals(HighlightsData.newInstance().TYPE_BOWLING, true)) {
                setBowlingStats(holder, item)
            } else if (highlightType.equals(HighlightsData.newInstance().TYPE_FASTEST_FIFTY, true) || highlightType.equals(HighlightsData.newInstance().TYPE_FASTEST_CENTURY, true)) {
                setFastestStats(holder, item)
            } else if (highlightType.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_GIVEN, true)) {
                setRunsGivenStats(holder, item)
            } else if (highlightType.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_SCORED, true)) {
                setRunsScoredStats(holder, item)
            }
            // The flag is true only when isPlayerPro equals 1. Null or any other value gives
            // false.
            holder.setGone(R.id.ivProPlayer, item.isPlayerPro != null && item.isPlayerPro == 1)
        } else if (highlightType.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true)
                || highlightType.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_FIFTY, true)
                || highlightType.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_CENTURY, true)) {
            // Team highlights
            val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
            // Same null handling as the player photo, but with the team logo and the team_logo/
            // folder string.
            item.logo.let {
                if (null == it) {
                    holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    v.q3(mContext, it, ivPlayer, true, true, -1, false, null, "m", "team_logo/")
                }
            }
            // Team rows reuse the player-name view for the team name and pass false for the
            // separate team view.
            holder.setText(R.id.tvPlayerName, item.teamName)
            holder.setGone(R.id.tvTeam, false)

            if (highlightType.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true)) {
                setTeamRunsStats(holder, item)
            } else if (highlightType.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_FIFTY, true) || highlightType.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_CENTURY, true)) {
                setTeamFastestStats(holder, item)
            }
        } else {
            // Partnership highlights
            val cardView = holder.getView<CardView>(R.id.cardHighlights)
            (cardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
            // The card margins above are zeroed on every bind. The divider flag is false only for
            // the row at layout position 0, so the first row differs from the rest.
            holder.setGone(R.id.divider, holder.layoutPosition != 0)
            holder.setGone(R.id.tvTitle, false)

            holder.setGone(R.id.ivProPlayerA, item.isPlayerAPro != null && item.isPlayerAPro == 1)
            holder.setGone(R.id.ivProPlayerB, item.isPlayerBPro != null && item.isPlayerBPro == 1)
            holder.setText(R.id.tvPlayerAName, item.playerAName)
            holder.setText(R.id.tvPlayerBName, item.playerBName)
            // Colour index 0 tags player A and index 1 tags player B. The same pair is used again
            // on the score cells below, so each name matches its score. The fallback hex applies
            // only when graphConfig.color is null.
            holder.setBackgroundColor(R.id.tvPlayerAName, Color.parseColor(graphConfig.color?.get(0) ?: "#AD2112"))
            holder.setBackgroundColor(R.id.tvPlayerBName, Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112"))

            val playerAAvatar = holder.getView<SquaredImageView>(R.id.ivPlayerAPhoto)
            item.playerAProfilePhoto.let {
                // When v.l2 returns true for the photo value, the placeholder is set directly on
                // the view. Otherwise the value goes to v.q3 with the same arguments as in the
                // single-player branch.
                if (v.l2(it)) {
                    playerAAvatar.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    v.q3(mContext,
                            it,
                            playerAAvatar,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/")
                }
            }
            val playerBAvatar = holder.getView<SquaredImageView>(R.id.ivPlayerBPhoto)
            item.playerBProfilePhoto.let {
                // Same handling for player B's photo.
                if (v.l2(it)) {
                    playerBAvatar.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    v.q3(mContext,
                            it,
                            playerBAvatar,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/")
                }
            }

            // Shows the partnership total and its balls. For example, runs 78 and balls 60 show
            // "78" and "OFF 60".
            holder.setText(R.id.tvHighlightsDuoRuns, item.runs.toString())
            holder.setText(R.id.tvHighlightsDuoBalls, "OFF ${item.balls}")
            // Each player's share is runs followed by balls in brackets. For example, 34 runs from
            // 22 balls gives "34(22)".
            holder.setText(R.id.tvHighlightsDuoPlayerAScore, "${item.playerARuns}(${item.playerABalls})")
            holder.setText(R.id.tvHighlightsDuoPlayerBScore, "${item.playerBRuns}(${item.playerBBalls})")
            holder.setBackgroundColor(R.id.tvHighlightsDuoPlayerAScore, Color.parseColor(graphConfig.color?.get(0) ?: "#AD2112"))
            holder.setBackgroundColor(R.id.tvHighlightsDuoPlayerBScore, Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112"))

            holder.setText(R.id.tvTeamName, item.teamAName + " vs " + item.teamBName)
            // A matchOver of "-1" is labelled Test Match. Any other value, such as "20", becomes
            // "20 Ov. Match".
            holder.setText(R.id.tvMatchOvers, if (item.matchOver.equals("-1", true)) "Test Match" else "${item.matchOver} Ov. Match")
            holder.setText(R.id.tvHighlightsDuoStartOver, item.fromOver)
            holder.setText(R.id.tvHighlightsDuoEndOver, item.toOver)
            holder.setText(R.id.tvHighlightsDuoStartRun, item.fromRun)
            holder.setText(R.id.tvHighlightsDuoEndRun, item.toRun)
            // forWicket is joined as text, so "3" shows "3 Wicket".
            holder.setText(R.id.tvHighlightsDuoForWicket, item.forWicket + " Wicket")
        }
    }

    fun clearData() {
        // The count is read before clearing because data.size is 0 afterwards. With 5 rows, the
        // call removes positions 0 to 4.
        var size: Int = this.data.size
        this.data.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * Counts itemPlayer, the list handed to the base class, instead of using the base class's own
     * count.
     */
    override fun getItemCount(): Int {
        return itemPlayer.size
    }
}
