/*
 * Binds a list of match highlight entries to card rows, using one of two layouts chosen by each
 * entry's item type: a single-subject card shared by the player and team types, and a partnership
 * card for the duo type. The base adapter calls convert for each row that is shown. convert first
 * fills the title and extra note, which every type has, then branches on the view type. Each
 * branch binds an image and a name, then calls one bind method that writes a statistics line
 * separated by grey pipes through Html.fromHtml. graphConfig supplies the two partnership colours
 * and is read only for duo rows.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.text.Html
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.HighlightsPlayerData
import androidx.core.content.ContextCompat
import com.microsoft.clarity.z6.v

/**
 * highlightsData becomes the base adapter's data list, so each entry's item type must be one
 * registered in init, because the base adapter picks the row layout from that registration.
 */
class HighlightsMultiPartAdapter(val highlightsData: MutableList<HighlightsPlayerData>, val graphConfig: GraphConfig?) :
    BaseMultiItemQuickAdapter<HighlightsPlayerData, BaseViewHolder>(
        highlightsData
    ) {

    /**
     * Registers ten view types against two layouts. Every type except TYPE_DUO reuses
     * raw_highlights_best_player, so the single-subject branches below must only touch views that
     * exist in that layout. Each type constant is read from a fresh HighlightsPlayerData instance.
     */
    init {
        addItemType(
            HighlightsPlayerData.newInstance().TYPE_BATTING,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.newInstance().TYPE_BOWLING,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.newInstance().TYPE_DUO,
            R.layout.raw_highlights_best_duo
        )
        addItemType(
            HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED,
            R.layout.raw_highlights_best_player
        )
    }

    /**
     * Header fields are bound before the type branch, so every row, whatever its type, gets its
     * title and extra note written and its visibility set.
     */
    override fun convert(helper: BaseViewHolder, item: HighlightsPlayerData) {

        // When v.l2 returns true for the title, the card's existing layout params are changed in
        // place so that all four margins become zero.
        if (v.l2(item.title.toString())) {
            val layoutParams =
                helper.getView<CardView>(R.id.cardHighlights)
                    .layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
        }

        // If title is null, toString yields the text "null", and that text is what setText and
        // v.l2 receive; the same holds for extraNote below.
        helper.setText(R.id.tvTitle, item.title.toString())
        // In this adapter library, setGone takes a visible flag: true shows the view and false
        // removes it. The note and the title are therefore each shown exactly when v.l2 returns
        // false for their text.
        helper.setGone(R.id.tvHighlightsExtraNote, !v.l2(item.extraNote.toString()))
        helper.setGone(R.id.tvTitle, !v.l2(item.title.toString()))
        helper.setText(R.id.tvHighlightsExtraNote, item.extraNote.toString())
        when (helper.itemViewType) {

            // Six single-player types share this branch. Photo, name and team are bound here, then
            // exactly one bind method adds the statistics line for that type.
            HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED,
            HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN,
            HighlightsPlayerData.newInstance().TYPE_BATTING,
            HighlightsPlayerData.newInstance().TYPE_BOWLING,
            HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY,
            HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY -> {
                val image = helper.getView<SquaredImageView>(R.id.ivPlayer)
                // Only a null profilePhoto gets the placeholder. Any other value is passed to v.q3
                // with the literal "m" and "user_profile/" arguments.
                if (item.profilePhoto == null) {
                    helper.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    v.q3(
                        mContext,
                        item.profilePhoto,
                        image,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                }
                helper.setText(R.id.tvPlayerName, item.name)
                helper.setText(R.id.tvTeam, item.teamName)

                // The two fastest types share bindBallsFoursSixesStats. Each of the other four
                // types has its own bind method.
                if (helper.itemViewType == HighlightsPlayerData.newInstance().TYPE_BATTING) {
                    bindBattingStats(helper, item)

                } else if (helper.itemViewType == HighlightsPlayerData.newInstance().TYPE_BOWLING) {
                    bindBowlingStats(helper, item)

                } else if (helper.itemViewType == HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY
                    || helper.itemViewType == HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY
                ) {
                    bindBallsFoursSixesStats(helper, item)
                } else if (helper.itemViewType == HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN) {

                    bindRunsGivenStats(helper, item)

                } else if (helper.itemViewType == HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED) {

                    bindRunsScoredStats(helper, item)

                }
                // The pro badge is shown only when isPlayerPro equals 1. A null or any other value
                // hides it.
                helper.setGone(R.id.ivProPlayer, (item.isPlayerPro != null && item.isPlayerPro == 1))
            }
            // Team rows reuse the player layout: the team logo fills the player image slot and the
            // team name fills the player name field. tvTeam is removed because the name field
            // already shows the team.
            HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY,
            HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY,
            HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED -> {

                val image = helper.getView<SquaredImageView>(R.id.ivPlayer)
                // Only a null logo gets the placeholder. Any other value goes to v.q3 with
                // "team_logo/" as the last argument instead of "user_profile/".
                if (item.logo == null) {
                    helper.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    v.q3(
                        mContext,
                        item.logo,
                        image,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "team_logo/"
                    )
                }
                helper.setText(R.id.tvPlayerName, item.teamName)
                helper.setGone(R.id.tvTeam, false)

                // Team most-runs rows get the runs line, while both team fastest types get the
                // overs line, which also hides the wagon-wheel views.
                if (helper.itemViewType == HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED) {
                    bindTeamRunsScoredStats(helper, item)
                } else if (helper.itemViewType == HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY
                    || helper.itemViewType == HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY
                ) {
                    bindOversStats(helper, item)
                }

            }

            // Any other type is rendered as a partnership (duo) row
            else -> {
                // Each player's pro badge is shown only when that player's flag equals 1.
                helper.setGone(R.id.ivProPlayerA, (item.isPlayerAPro != null && item.isPlayerAPro == 1))
                helper.setGone(R.id.ivProPlayerB, (item.isPlayerBPro != null && item.isPlayerBPro == 1))

                helper.setText(R.id.tvPlayerAName, item.playerAName)
                helper.setText(R.id.tvPlayerBName, item.playerBName)
                // graphConfig!! throws NullPointerException if the adapter was built with a null
                // config and a duo row is bound. After it, Kotlin smart-casts graphConfig, so
                // later uses need no !!. A null colour list falls back to #AD2112. A non-null
                // list, however, must hold at least two entries, or get(1) throws, and each entry
                // must be a string that Color.parseColor accepts.
                helper.setBackgroundColor(
                    R.id.tvPlayerAName,
                    Color.parseColor(graphConfig!!.color?.get(0) ?: "#AD2112")
                )
                helper.setBackgroundColor(
                    R.id.tvPlayerBName,
                    Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112")
                )
                val imagePlayerA = helper.getView<SquaredImageView>(R.id.ivPlayerAPhoto)
                // Duo photos are tested with v.l2, not with a null check as in the single-player
                // branch, so any value for which v.l2 returns true gets the placeholder.
                if (v.l2(item.playerAProfilePhoto))
                    imagePlayerA.setImageResource(R.drawable.ic_placeholder_player)
                else
                    v.q3(
                        mContext,
                        item.playerAProfilePhoto,
                        imagePlayerA,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                val imagePlayerB = helper.getView<SquaredImageView>(R.id.ivPlayerBPhoto)

                if (v.l2(item.playerBProfilePhoto))
                    imagePlayerB.setImageResource(R.drawable.ic_placeholder_player)
                else
                    v.q3(
                        mContext,
                        item.playerBProfilePhoto,
                        imagePlayerB,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                // Partnership totals: for example, runs 85 and balls 60 show as "85" and "OFF 60".
                helper.setText(R.id.tvHighlightsDuoRuns, "${item.runs}")
                helper.setText(R.id.tvHighlightsDuoBalls, "OFF ${item.balls}")
                // Each player's share is shown as runs(balls): for example, playerARuns 52 and
                // playerABalls 34 give "52(34)".
                helper.setText(
                    R.id.tvHighlightsDuoPlayerAScore,
                    "${item.playerARuns}(${item.playerABalls})"
                )
                helper.setText(
                    R.id.tvHighlightsDuoPlayerBScore, "${item.playerBRuns}(${item.playerBBalls})"
                )
                // The score labels use the same colour index as the name labels, so player A's
                // name and score share colour 0 and player B's share colour 1.
                helper.setBackgroundColor(
                    R.id.tvHighlightsDuoPlayerAScore,
                    Color.parseColor(graphConfig.color?.get(0) ?: "#AD2112")
                )
                helper.setBackgroundColor(
                    R.id.tvHighlightsDuoPlayerBScore,
                    Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112")
                )

                helper.setText(
                    R.id.tvTeamName,
                    "${item.teamAName} vs ${item.teamBName}"
                )
                // A matchOver equal to "-1", compared ignoring case, shows "Test Match". Any other
                // value, for example "20", shows "20 Ov. Match".
                helper.setText(
                    R.id.tvMatchOvers,
                    if(item.matchOver.equals("-1",true)) "Test Match" else "${item.matchOver} Ov. Match"
                )
                helper.setText(R.id.tvHighlightsDuoStartOver, item.fromOver)
                helper.setText(R.id.tvHighlightsDuoEndOver, item.toOver)
                helper.setText(R.id.tvHighlightsDuoStartRun, item.fromRun)
                helper.setText(R.id.tvHighlightsDuoEndRun, item.toRun)
                // For example, forWicket 3 gives "3 Wicket".
                helper.setText(R.id.tvHighlightsDuoForWicket, "${item.forWicket} Wicket")
            }
        }
    }

    /**
     * Wraps text in a font tag that Html.fromHtml turns into a colour span. For example, "#72797F"
     * and " | " yield "<font color='#72797F'> | </font>". Neither argument is escaped, so markup
     * characters in text are parsed as HTML.
     */
    fun wrapWithGrayColor(grayColor: String, text: String): String {
        return "<font color='$grayColor'>$text</font>"
    }

    /**
     * Registers the wagon-wheel image and label as child views, so their clicks reach the
     * adapter's item-child click listener rather than the row click.
     */
    fun bindBattingStats(helper: BaseViewHolder, item: HighlightsPlayerData) {
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)

        // For example, runs 85, balls 60, fours 8, sixes 3 and sr 141.67 render as "R: 85 | B: 60
        // | 4s: 8 | 6s: 3 | SR: 141.67", with grey pipes.
        helper.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "${"R: ${item.runs}${wrapWithGrayColor("#72797F", " | ")} B: ${item.balls}" +
                        "${wrapWithGrayColor("#72797F", " | ")} 4s: ${item.fours}" +
                        "${wrapWithGrayColor("#72797F", " | ")} 6s: ${item.sixes}" +
                        "${wrapWithGrayColor("#72797F", " | ")} SR: ${item.sr}"}"
            )
        )

        // Batting hand is shown in parentheses only when v.l2 returns false for it. Otherwise the
        // view is removed and its old text is left in place.
        if (!v.l2(item.battingHand)) {
            helper.setGone(R.id.tvBattingHand, true)
            helper.setText(R.id.tvBattingHand, "(${item.battingHand})")
        } else {
            helper.setGone(R.id.tvBattingHand, false)
        }

        // The scoring-region line is built by v.D1 from the formatted scoring_region string, the
        // raw region, the yellow_text colour and 1F.
        if (v.l2(item.scoringRegion)) {
            helper.setGone(R.id.tvScoringRegion, false)

        } else {
            helper.setGone(R.id.tvScoringRegion, true)
            helper.setText(
                R.id.tvScoringRegion,
                v.D1(
                    mContext.getString(
                        R.string.scoring_region,
                        item.scoringRegion
                    ), item.scoringRegion, ContextCompat.getColor(mContext, R.color.yellow_text),
                    1F
                )
            )
        }
    }

    /**
     * Shows both the wagon-wheel and the wicket-type view pairs and registers all four for child
     * clicks. It reuses tvBattingHand for bowlingStyle and tvScoringRegion for wicketType.
     */
    fun bindBowlingStats(helper: BaseViewHolder, item: HighlightsPlayerData) {
        helper.setGone(R.id.ivTopPlayerWagonWheel, true)
        helper.setGone(R.id.tvTopPlayerWagonWheel, true)
        helper.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        helper.setGone(R.id.tvTopPlayerTypesOfWickets, true)
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        helper.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)
        // For example, overs 4, maidens 0, runs 24, wickets 3 and economy 6.0 render as "O: 4 | M:
        // 0 | R: 24 | W: 3 | Eco: 6.0".
        helper.setText(
            R.id.tvPlayerStatistics,
            Html.fromHtml(
                "${"O: ${item.overs}${wrapWithGrayColor("#72797F", " | ")} M: ${item.maidens}" +
                        "${wrapWithGrayColor("#72797F", " | ")} R: ${item.runs}" +
                        "${wrapWithGrayColor("#72797F", " | ")} W: ${item.wickets}" +
                        "${wrapWithGrayColor("#72797F", " | ")} Eco: ${item.economy}"}"
            )
        )

        if (!v.l2(item.bowlingStyle)) {
            helper.setGone(R.id.tvBattingHand, true)
            helper.setText(R.id.tvBattingHand, "(${item.bowlingStyle})")
        } else {
            helper.setGone(R.id.tvBattingHand, false)
        }


        // When v.l2 returns false for wicketType, the line is built by v.D1 from the
        // wicket_type_out string in the same way as the batting scoring region.
        if (v.l2(item.wicketType)) {
            helper.setGone(R.id.tvScoringRegion, false)

        } else {
            helper.setGone(R.id.tvScoringRegion, true)
            helper.setText(
                R.id.tvScoringRegion,
                v.D1(
                    mContext.getString(
                        R.string.wicket_type_out,
                        item.wicketType
                    ), item.wicketType, ContextCompat.getColor(mContext, R.color.yellow_text),
                    1F
                )
            )
        }

    }

    /**
     * Used for both fastest types; for example, balls 18, fours 5 and sixes 2 give "Balls: 18 |
     * 4s: 5 | 6s: 2".
     */
    fun bindBallsFoursSixesStats(helper: BaseViewHolder, item: HighlightsPlayerData) {
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.setText(
            R.id.tvPlayerStatistics,
            Html.fromHtml(
                "${"Balls: ${item.balls}${wrapWithGrayColor("#72797F", " | ")} 4s: ${item.fours}${
                    wrapWithGrayColor("#72797F", " | ")
                } 6s: ${item.sixes}"}"
            )
        )
    }

    /**
     * Shows and registers the same four views as bowling. The line has six fields, ending in
     * wickets and the over number taken from overs.
     */
    fun bindRunsGivenStats(helper: BaseViewHolder, item: HighlightsPlayerData) {
        helper.setGone(R.id.ivTopPlayerWagonWheel, true)
        helper.setGone(R.id.tvTopPlayerWagonWheel, true)
        helper.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        helper.setGone(R.id.tvTopPlayerTypesOfWickets, true)
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        helper.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)

        helper.setText(
            R.id.tvPlayerStatistics,
            Html.fromHtml(
                "${"Runs Given: ${item.runs}" +
                        "${wrapWithGrayColor("#72797F", " | ")} 4s: ${item.fours}" +
                        "${wrapWithGrayColor("#72797F", " | ")} 6s: ${item.sixes}" +
                        "${wrapWithGrayColor("#72797F", " | ")} Extras: ${item.extras}" +
                        "${wrapWithGrayColor(
                            "#72797F",
                            " | "
                        )} W: ${item.wickets}${wrapWithGrayColor("#72797F", " | ")} Ov. No.: ${item.overs}"}"
            )
        )
    }

    /**
     * Shows four fields: runs, fours, sixes and the over number taken from overs.
     */
    fun bindRunsScoredStats(helper: BaseViewHolder, item: HighlightsPlayerData) {
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.setText(
            R.id.tvPlayerStatistics,
            Html.fromHtml(
                "${"Runs Scored: ${item.runs}${wrapWithGrayColor("#72797F", " | ")} 4s: ${item.fours}${
                    wrapWithGrayColor("#72797F", " | ")
                } 6s: ${item.sixes}${wrapWithGrayColor("#72797F", " | ")} Ov. No.: ${item.overs}"}"
            )
        )
    }

    /**
     * Same as bindRunsScoredStats, with extras inserted before the over number.
     */
    fun bindTeamRunsScoredStats(helper: BaseViewHolder, item: HighlightsPlayerData) {
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.setText(
            R.id.tvPlayerStatistics,
            Html.fromHtml(
                "${"Runs Scored: ${item.runs}${wrapWithGrayColor("#72797F", " | ")} 4s: ${item.fours}${
                    wrapWithGrayColor("#72797F", " | ")
                } 6s: ${item.sixes}${wrapWithGrayColor(
                    "#72797F",
                    " | "
                )} Extras: ${item.extras}${wrapWithGrayColor("#72797F", " | ")} Ov. No.: ${item.overs}"}"
            )
        )
    }

    /**
     * Removes the wagon-wheel image and label that the shared layout provides, so team fastest
     * rows show no wagon-wheel entry point.
     */
    fun bindOversStats(helper: BaseViewHolder, item: HighlightsPlayerData) {
        helper.setGone(R.id.ivTopPlayerWagonWheel, false)
        helper.setGone(R.id.tvTopPlayerWagonWheel, false)
        helper.setText(
            R.id.tvPlayerStatistics,
            Html.fromHtml(
                "${"Overs: ${item.overs}${wrapWithGrayColor("#72797F", " | ")} 4s: ${item.fours}${
                    wrapWithGrayColor("#72797F", " | ")
                } 6s: ${item.sixes}"}"
            )
        )
    }

    /**
     * Delegates to the base implementation and returns its holder unchanged.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        return viewHolder
    }
}
