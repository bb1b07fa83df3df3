/*
 * Fills the rows of a search-results list for a multi-type RecyclerView adapter. `convert`
 * switches on the holder's view type and reads the matching part of the `SearchMultiItemModel`:
 * title text, team, match, tournament, player or footer text. Match rows first build shared venue,
 * round and summary text, then branch on the match type for upcoming, live and completed layouts.
 * The `separator` field is the adapter's only own state and is read only by match rows. Every
 * branch sets colours, fonts, images and visibility explicitly, because holders are recycled
 * between rows of the same type.
 */
package com.norvirex.norvirex

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.SearchMultiItemModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import androidx.core.content.ContextCompat
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

/**
 * The constructor passes null as the initial data list to `BaseMultiItemQuickAdapter`. The base
 * adapter calls `convert` for each bound position and `onCreateDefViewHolder` when a new holder is
 * needed.
 */
class SearchResultMultiItemAdapterKt protected constructor() : BaseMultiItemQuickAdapter<SearchMultiItemModel, BaseViewHolder>(null) {
    /**
     * `separator` is joined between the venue text, the start-date text and the overs count in
     * match rows. That text goes through `Html.fromHtml`, so the separator may hold HTML. Set it
     * before match rows bind, because a null value is concatenated as the literal text null.
     */
    @JvmField
    var separator: String? = null

    /**
     * The view type chooses which model field is read. Each branch returns without binding when
     * that field is null. A view type other than 1 to 6 binds nothing. Child views registered with
     * `addOnClickListener` send taps to the adapter's item-child click listener instead of the row
     * click.
     */
    override fun convert(holder: BaseViewHolder, searchMultiItemModel: SearchMultiItemModel) {
        when(holder.itemViewType){
            // section title
            1 ->{

                // Section titles take only the model's text. Footer rows, type 6, read the same
                // text property.
                holder.setText(R.id.tvTitle,searchMultiItemModel.getText())
            }
            // team
            5 ->{

                // A null team leaves this row's views unbound.
                val team : Team? = searchMultiItemModel.team
                if (team != null) {


                 // All three texts are set even when a line is hidden below, so re-showing a line
                 // never displays text from a recycled row.
                 holder.setText(R.id.tvTeamName,team.name)
                holder.setText(R.id.tvCity,team.cityName)
                holder.setText(R.id.tvCaptain,team.captainName)

                // In this adapter library, `setGone(id, flag)` shows the view when the flag is
                // true and sets it to GONE when false. So the captain line shows only when
                // `v.l2(captainName)` returns false. For example, `v.l2(captainName)` returning
                // true gives a flag of false, and `tvCaptain` is hidden.
                holder.setGone(R.id.tvCaptain,!v.l2(team.captainName))
                holder.setGone(R.id.tvCity,!v.l2(team.cityName))
                // The members label is parsed as HTML from a string resource and made clickable,
                // so the parent can react to taps on it.
                holder.setText(R.id.tvMembers, Html.fromHtml(mContext.getString(R.string.member)))
                holder.addOnClickListener(R.id.tvMembers)

                    // When `v.l2` returns false for the logo URL, the URL and the image view go to
                    // `v.q3` with the "m" and "team_logo/" arguments. Otherwise a fixed drawable
                    // replaces whatever image a recycled row left behind.
                    if (!v.l2(team.teamLogoUrl)){

                        val teamImage =  holder.getView<ImageView>(R.id.imgTeamLogoTeamA)
                        v.q3(mContext, team.teamLogoUrl, teamImage, false, false, -1, false, null, "m", "team_logo/")

                    }else{
                        holder.setImageResource(R.id.imgTeamLogoTeamA,R.drawable.about)

                    }
                }
            }

            // match
            4 ->{
                // A null match item leaves the row unbound, including the notification icon
                // further down.
                val multipleMatchItem: MultipleMatchItem? = searchMultiItemModel.multipleMatchItem

                if (multipleMatchItem != null) {
                    // This card's background colour marks the match status in each type branch.
                    val matchStatus = holder.getView<CardView>(R.id.cvMatchStatus)


              var  matchInfo : String ?=null
               var roundName : String ?=null
               var summary : String ?=null




               // `matchInfo` is built once and reused by every match type. For example, ground
               // "Oval", city "London" and separator " | " give "Oval, London | " followed by the
               // result of `v.n` on `matchStartTime` with the two patterns shown.
               matchInfo = multipleMatchItem.groundName + ", " + multipleMatchItem.cityName + separator + v.n(multipleMatchItem.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy")


                // `roundName` falls back to "" so the visibility test below always has a non-null
                // value.
                if (!v.l2(multipleMatchItem.tournamentRoundName)) {
                    roundName = multipleMatchItem.tournamentRoundName
                } else {
                    roundName = ""
                }
                    // `summary` is shown only by the live and completed branches; the upcoming
                    // branch builds its own `tvSummary` text. For example, `matchSummary` "Won by
                    // 5 runs" with `matchEvent` "Rain" gives "Won by 5 runs (Rain)". When
                    // `v.l2(matchEvent)` is true, no brackets are added.
                    if (v.l2(multipleMatchItem.matchSummary)){
                        summary ="Match summary will be here"
                    }else {
                        summary =   multipleMatchItem.matchSummary + if (v.l2(multipleMatchItem.matchEvent)) "" else " (" + multipleMatchItem.matchEvent + ")"
                    }


                // The round line shows, parsed as HTML, only when `v.l2(roundName)` returns false.
                // Otherwise it is hidden.
                if (!v.l2(roundName)) {
                    holder.setGone(R.id.tvRoundName,true)
                    holder.setText(R.id.tvRoundName,Html.fromHtml(roundName))
                } else {
                    holder.setGone(R.id.tvRoundName,false)
                }

                        // The live dot is hidden for every match row before the type switch. Only
                        // the live and completed branches turn it back on, so upcoming rows and
                        // rows of any other type keep it hidden.
                        holder.setGone(R.id.ivDot,false)
                // The type codes are 2 for upcoming, 1 for live and 3 for completed. Any other
                // value skips straight to the notification icon logic, leaving the status, teams
                // and scores unset.
                when (multipleMatchItem.type) {
                    // upcoming
                    2 -> {

                        // Colours and the regular font are reset first because a recycled holder
                        // may still show a completed row's green, semibold winner name.
                        holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                        holder.setTextColor(R.id.tvTeamBScore,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                        holder.setTextColor(R.id.tvTeamAName,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                        holder.setTextColor(R.id.tvTeamBName,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                        v.v3(mContext,holder.getView(R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular))
                        v.v3(mContext,holder.getView(R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular))

                        // Matches whose tournament name fails the `v.l2` test are labelled
                        // "Individual Match".
                        if (!v.l2(multipleMatchItem.tournamentName)) {
                            holder.setText(R.id.tvTournamentTitle,multipleMatchItem.tournamentName)

                        } else {
                            holder.setText(R.id.tvTournamentTitle,"Individual Match")
                        }
                        // The event type STUMPS or HOLD, in any letter case, replaces the usual
                        // status label with the event text itself on a grey card. This overrides
                        // "UPCOMING" here and "LIVE" in the live branch.
                        if (!v.l2(multipleMatchItem.matchEventType)
                            && (multipleMatchItem.matchEventType.equals("STUMPS", true) || multipleMatchItem.matchEventType.equals("HOLD", true))
                        ) {
                            holder.setText(R.id.tvMatchStatus,multipleMatchItem.matchEventType)
                            matchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.color_72797f))

                        } else {
                            holder.setText(R.id.tvMatchStatus,"UPCOMING")
                            matchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.orange_light))
                        }
                        e.b("MATCH TIME " + multipleMatchItem.matchStartTime)

                        // When `v.l2(matchEvent)` is true, the summary is built by `v.A1` from the
                        // `upcoming_match_time_msg` resource and the start time run through `v.n`
                        // with the long pattern. The same `v.n` value is passed both inside the
                        // message and as a separate argument. Otherwise the event text is shown as
                        // is.
                        if (v.l2(multipleMatchItem.matchEvent)) {

                            holder.setText(R.id.tvSummary,v.A1(mContext, mContext.getString(R.string.upcoming_match_time_msg,v.n(multipleMatchItem.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")), v.n(multipleMatchItem.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")))
                        } else {
                            holder.setText(R.id.tvSummary,multipleMatchItem.matchEvent)
                        }
                        // The overs count is appended only when `matchInning` is 1 and `overs` is
                        // above 0. For example, `overs` 20 gives `matchInfo` + `separator` + "20
                        // Ov.". Every other case shows `matchInfo` alone.
                        if (multipleMatchItem.matchInning == 1) {
                            if (multipleMatchItem.overs > 0) {
                                holder.setText(R.id.tvMatchInfo,Html.fromHtml(matchInfo + separator + multipleMatchItem.overs + " Ov."))

                            } else {
                                holder.setText(R.id.tvMatchInfo,Html.fromHtml(matchInfo))
                            }
                        } else {
                            holder.setText(R.id.tvMatchInfo,Html.fromHtml(matchInfo))
                        }

                        // Scores and overs are blanked because an upcoming match has none, and the
                        // recycled views may still hold another match's figures.
                        holder.setText(R.id.tvTeamAName,multipleMatchItem.teamA)
                        holder.setText(R.id.tvTeamBName,multipleMatchItem.teamB)
                        holder.setText(R.id.tvTeamAScore,"")
                        holder.setText(R.id.tvTeamAOvers,"")
                        holder.setText(R.id.tvTeamBScore,"")
                        holder.setText(R.id.tvTeamBOvers,"")
                        holder.setTextColor(R.id.tvTeamBScore,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                        holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                    }
                    // live
                    1 -> {
                        // The dot is visible and blinking only when `isWatchLive` is 1. Otherwise
                        // it stays hidden, as set before the switch.
                        holder.setGone(R.id.ivDot,multipleMatchItem.isWatchLive == 1)
                        if (multipleMatchItem.isWatchLive == 1) {
                            val dot = holder.getView<View>(R.id.ivDot)
                            startBlinkAnimation(dot)
                        }
                        holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                        holder.setTextColor(R.id.tvTeamBScore,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                        holder.setTextColor(R.id.tvTeamAName,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                        holder.setTextColor(R.id.tvTeamBName,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                        v.v3(mContext,holder.getView(R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular))
                        v.v3(mContext,holder.getView(R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular))
                        if (!v.l2(multipleMatchItem.tournamentName)) {
                            holder.setText(R.id.tvTournamentTitle,multipleMatchItem.tournamentName)
                        } else {
                            holder.setText(R.id.tvTournamentTitle,"Individual Match")
                        }
                        if (!v.l2(multipleMatchItem.matchEventType)
                            && (multipleMatchItem.matchEventType.equals("STUMPS", true) || multipleMatchItem.matchEventType.equals("HOLD", true))
                        ) {
                            holder.setText(R.id.tvMatchStatus,multipleMatchItem.matchEventType)
                            matchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.color_72797f))
                        } else {
                            holder.setText(R.id.tvMatchStatus,"LIVE")
                            matchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.red_text))
                        }
                        holder.setText(R.id.tvTeamAName,multipleMatchItem.teamA)
                        holder.setText(R.id.tvTeamBName,multipleMatchItem.teamB)
                        holder.setText(R.id.tvSummary,summary)
                        // When `matchInning` is 1, only the first entry of each team's innings
                        // list is read, and the team summary is shown as the score.
                        if (multipleMatchItem.matchInning == 1) {
                            if (multipleMatchItem.overs > 0) {
                                holder.setText(R.id.tvMatchInfo,Html.fromHtml(matchInfo + separator + multipleMatchItem.overs + " Ov."))
                            } else {
                                holder.setText(R.id.tvMatchInfo,Html.fromHtml(matchInfo))
                            }
                            holder.setText(R.id.tvTeamAScore,multipleMatchItem.teamASummary)
                            // A summary equal to "Yet To Bat", ignoring case, leaves the overs
                            // blank. Otherwise the overs come from the first innings, or stay
                            // blank when the list is null or empty.
                            if (multipleMatchItem.teamASummary.equals("Yet To Bat", true)) {
                                holder.setText(R.id.tvTeamAOvers,"")
                            } else {
                                if (multipleMatchItem.teamAInnings != null && multipleMatchItem.teamAInnings.size > 0) {
                                    holder.setText(R.id.tvTeamAOvers,multipleMatchItem.teamAInnings[0].overSummary)
                                } else {
                                    holder.setText(R.id.tvTeamAOvers,"")
                                }
                            }
                            // Team A's score turns green when its first innings is the current
                            // inning. With a null or empty list, the colour set at the top of this
                            // branch stays.
                            if (multipleMatchItem.teamAInnings != null && multipleMatchItem.teamAInnings.size > 0) {
                                if (multipleMatchItem.teamAInnings[0].inning == multipleMatchItem.currentInning) {
                                    holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext,R.color.green_background_color))

                                } else {
                                    holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                                }
                            }
                            holder.setText(R.id.tvTeamBScore,multipleMatchItem.teamBSummary)
                            if (multipleMatchItem.teamBSummary.equals("Yet To Bat", true)) {
                                holder.setText(R.id.tvTeamBOvers,"")
                            } else {
                                if (multipleMatchItem.teamBInnings != null && multipleMatchItem.teamBInnings.size > 0) {
                                    holder.setText(R.id.tvTeamBOvers,multipleMatchItem.teamBInnings[0].overSummary)
                                } else {
                                    holder.setText(R.id.tvTeamBOvers,"")
                                }
                            }
                            if (multipleMatchItem.teamBInnings != null && multipleMatchItem.teamBInnings.size > 0) {
                                if (multipleMatchItem.teamBInnings[0].inning == multipleMatchItem.currentInning) {
                                    holder.setTextColor(R.id.tvTeamBScore,ContextCompat.getColor(mContext,R.color.green_background_color))

                                } else {
                                    holder.setTextColor(R.id.tvTeamBScore,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                                }
                            }
                        } else {
                            // For other `matchInning` values, the summaries are shown first and
                            // the overs are blanked. The loops below then fill in only the innings
                            // that matches `currentInning`.
                            holder.setText(R.id.tvMatchInfo,Html.fromHtml(matchInfo))
                            holder.setText(R.id.tvTeamAScore,multipleMatchItem.teamASummary)
                            holder.setText(R.id.tvTeamBScore,multipleMatchItem.teamBSummary)
                            holder.setText(R.id.tvTeamAOvers,"")
                            holder.setText(R.id.tvTeamBOvers,"")

                            // The loop runs over team A's innings in order and stops at the first
                            // one whose inning equals `currentInning`. It sets that inning's overs
                            // and replaces the score text with `v.S2` applied to the text set just
                            // above, so the `setText` on the score must come before this loop. For
                            // example, innings [1, 3] with current inning 3: the first pass clears
                            // the overs, the second sets them and breaks. With no match, the overs
                            // stay blank.
                            var i = 0
                            var inning: MatchInning ?=null
                            if (multipleMatchItem.teamAInnings != null) {
                                i = 0
                                val len = multipleMatchItem.teamAInnings.size
                                while (i < len) {
                                    inning = multipleMatchItem.teamAInnings[i]
                                    if (inning.inning == multipleMatchItem.currentInning) {
                                        e.b("TEAM A")
                                        holder.setText(R.id.tvTeamAOvers,inning.overSummary)

                                        holder.setText(R.id.tvTeamAScore,v.S2(holder.getView<TextView>(R.id.tvTeamAScore).text.toString()))


                                        break
                                    } else {
                                        holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                                        holder.setText(R.id.tvTeamAOvers,"")
                                    }

                                    ++i
                                }
                            }

                            // Team B is handled the same way, reading back the summary that was
                            // set on `tvTeamBScore` before the loops.
                            if (multipleMatchItem.teamBInnings != null) {
                                i = 0
                                val len = multipleMatchItem.teamBInnings.size
                                while (i < len) {
                                    inning = multipleMatchItem.teamBInnings[i]
                                    if (inning.inning == multipleMatchItem.currentInning) {
                                        e.b("TEAM B")
                                        holder.setText(R.id.tvTeamBOvers,inning.overSummary)

                                        holder.setText(R.id.tvTeamBScore,v.S2(holder.getView<TextView>(R.id.tvTeamBScore).text.toString()))
                                        break
                                    } else {
                                        holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                                        holder.setText(R.id.tvTeamBOvers,"")
                                    }

                                    ++i
                                }
                            }
                        }
                    }
                    // completed
                    3 -> {
                        // Completed rows show the blinking dot under the same `isWatchLive` rule
                        // as live rows.
                        holder.setGone(R.id.ivDot,multipleMatchItem.isWatchLive == 1)
                        if (multipleMatchItem.isWatchLive == 1) {
                            val dot = holder.getView<View>(R.id.ivDot)
                            startBlinkAnimation(dot)
                        }
                        holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                        holder.setTextColor(R.id.tvTeamBScore,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                        holder.setTextColor(R.id.tvTeamAName,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                        holder.setTextColor(R.id.tvTeamBName,ContextCompat.getColor(mContext,R.color.dark_bold_text))
                        v.v3(mContext,holder.getView(R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular))
                        v.v3(mContext,holder.getView(R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular))

                        if (!v.l2(multipleMatchItem.tournamentName)) {
                            holder.setText(R.id.tvTournamentTitle,multipleMatchItem.tournamentName)
                        } else {
                            holder.setText(R.id.tvTournamentTitle,"Individual Match")
                        }
                        // Completed rows always read "RESULT" on a fixed card colour. STUMPS and
                        // HOLD are not checked here.
                        matchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.match_team_b_bg_color))
                        holder.setText(R.id.tvMatchStatus,"RESULT")
                        holder.setText(R.id.tvTeamAName,multipleMatchItem.teamA)
                        holder.setText(R.id.tvTeamBName,multipleMatchItem.teamB)
                        holder.setText(R.id.tvSummary,summary)
                        // When `matchInning` is 1, each team's score and overs come from the
                        // `scoreSummary` and `overSummary` of its first innings. Both are blank
                        // when the list is null or empty.
                        if (multipleMatchItem.matchInning == 1) {
                            if (multipleMatchItem.overs > 0) {
                                holder.setText(R.id.tvMatchInfo,Html.fromHtml(matchInfo + separator + multipleMatchItem.overs + " Ov."))
                            } else {
                                holder.setText(R.id.tvMatchInfo,Html.fromHtml(matchInfo))
                            }

                            if (multipleMatchItem.teamAInnings != null && multipleMatchItem.teamAInnings.size > 0) {
                                holder.setText(R.id.tvTeamAScore,multipleMatchItem.teamAInnings[0].scoreSummary)
                                holder.setText(R.id.tvTeamAOvers,multipleMatchItem.teamAInnings[0].overSummary)
                            } else {
                                holder.setText(R.id.tvTeamAScore,"")
                                holder.setText(R.id.tvTeamAOvers,"")
                            }
                            if (multipleMatchItem.teamBInnings != null && multipleMatchItem.teamBInnings.size > 0) {
                                holder.setText(R.id.tvTeamBScore,multipleMatchItem.teamBInnings[0].scoreSummary)
                                holder.setText(R.id.tvTeamBOvers,multipleMatchItem.teamBInnings[0].overSummary)
                            } else {
                                holder.setText(R.id.tvTeamBScore,"")
                                holder.setText(R.id.tvTeamBOvers,"")
                            }
                        } else {
                            // For other `matchInning` values, a team's summary is shown only when
                            // its innings list has entries, and the overs are always blank.
                            holder.setText(R.id.tvMatchInfo,Html.fromHtml(matchInfo))
                            if (multipleMatchItem.teamAInnings != null && multipleMatchItem.teamAInnings.size > 0) {

                                holder.setText(R.id.tvTeamAScore,multipleMatchItem.teamASummary)
                                holder.setText(R.id.tvTeamAOvers,"")
                            } else {

                                holder.setText(R.id.tvTeamAScore,"")
                                holder.setText(R.id.tvTeamAOvers,"")
                            }
                            if (multipleMatchItem.teamBInnings != null && multipleMatchItem.teamBInnings.size > 0) {

                                holder.setText(R.id.tvTeamBScore,multipleMatchItem.teamBSummary)
                                holder.setText(R.id.tvTeamBOvers,"")

                            } else {

                                holder.setText(R.id.tvTeamBScore,"")
                                holder.setText(R.id.tvTeamBOvers,"")

                            }
                        }
                        // The winner is matched against team A first and then team B, ignoring
                        // case. For example, `winningTeam` "mumbai" with `teamA` "Mumbai" makes A
                        // green and semibold and B black and regular. When neither name matches,
                        // both names are black and regular, replacing the colour set at the start
                        // of the branch.
                        if (multipleMatchItem.winningTeam.equals(multipleMatchItem.teamA, true)) {

                            holder.setTextColor(R.id.tvTeamAName,ContextCompat.getColor(mContext,R.color.green_background_color))
                            v.v3(mContext,holder.getView(R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_semibold))

                            holder.setTextColor(R.id.tvTeamBName,ContextCompat.getColor(mContext,R.color.black_text))
                            v.v3(mContext,holder.getView(R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular))
                        } else if (multipleMatchItem.winningTeam.equals(multipleMatchItem.teamB, true)) {

                            holder.setTextColor(R.id.tvTeamBName,ContextCompat.getColor(mContext,R.color.green_background_color))
                            v.v3(mContext,holder.getView(R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_semibold))

                            holder.setTextColor(R.id.tvTeamAName,ContextCompat.getColor(mContext,R.color.black_text))
                            v.v3(mContext,holder.getView(R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular))
                        } else {
                            holder.setTextColor(R.id.tvTeamAName,ContextCompat.getColor(mContext,R.color.black_text))
                            holder.setTextColor(R.id.tvTeamBName,ContextCompat.getColor(mContext,R.color.black_text))
                            v.v3(mContext,holder.getView(R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular))
                            v.v3(mContext,holder.getView(R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular))
                        }
                    }
                }

                    val mobileVerified = "1".equals("1", true)

                    // The notification icon is shown and made clickable only when the app config
                    // exists and `isHavingNotification` equals 1. A null flag, any other value or
                    // a missing config hides it.
                    if (mobileVerified && NorviRex.getInstance().yourAppConfig != null) {
                        val isHavingNotification = NorviRex.getInstance().yourAppConfig.isHavingNotification

                        if (isHavingNotification != null && isHavingNotification == 1) {
                            holder.setGone(R.id.imgNotification,true)
                            holder.addOnClickListener(R.id.imgNotification)
                        }else{
                            holder.setGone(R.id.imgNotification,false)

                        }
                    }else{
                        holder.setGone(R.id.imgNotification,false)

                    }

                }
            }

            // tournament
            3 ->{
                // A null tournament leaves the row unbound.
                val tournamentModel: TournamentModel? = searchMultiItemModel.tournament

                if (tournamentModel != null) {

                  holder.setText(R.id.txt_name,tournamentModel.name)
                 // Both dates go through `v.n` with the same patterns. The end date is prefixed
                 // with "to ", and the start date is joined to "" so the text is always a String.
                 holder.setText(R.id.txt_from_date,"" + v.n(tournamentModel.fromDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"))
                 holder.setText(R.id.txt_to_date,"to " + v.n(tournamentModel.toDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"))

                   holder.setText(R.id.tvLocation,tournamentModel.cityName)

                // The premium badge shows only for the category PREMIUM, in any letter case.
                if (tournamentModel.categoryName.isNotEmpty() && tournamentModel.categoryName.equals("PREMIUM", true)) {
                    holder.setGone(R.id.imgPremium,true)
                } else {
                    holder.setGone(R.id.imgPremium,false)
                }

                // When `v.l2` returns false for the cover photo, it goes to `v.q3` with the "l"
                // and "tournament_cover/" arguments. Otherwise a fixed drawable replaces any
                // recycled image.
                if (!v.l2(tournamentModel.coverPhoto)) {
                    val imgBg = holder.getView<ImageView>(R.id.img_bg)
                    v.q3(mContext, tournamentModel.coverPhoto, imgBg, false, false, -1, false, null, "l",
                        "tournament_cover/")
                } else
                    holder.setImageResource(R.id.img_bg,R.drawable.about)

                val matchStatus = holder.getView<CardView>(R.id.cvMatchStatus)

                // Tournament type 1 is "Ongoing" on red and 2 is "Upcoming" on orange. Any other
                // value, including 0, is "Past" on dark grey. The label is always visible.
                if (tournamentModel.type == 1) {
                    holder.setGone(R.id.tvMatchType,true)

                    holder.setText(R.id.tvMatchType,"Ongoing")
                    matchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.red_text))
                } else if (tournamentModel.type == 2) {
                    holder.setGone(R.id.tvMatchType,true)

                    holder.setText(R.id.tvMatchType,"Upcoming")
                    matchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.orange_light))

                } else {
                    holder.setGone(R.id.tvMatchType,true)

                    holder.setText(R.id.tvMatchType,"Past")

                   matchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.dark_gray))


                }


                val mobileVerified = "1".equals("1", true)

                // This uses the same notification rule as match rows: a config must exist and
                // `isHavingNotification` must equal 1.
                if (mobileVerified && NorviRex.getInstance().yourAppConfig != null) {
                    val isHavingNotification = NorviRex.getInstance().yourAppConfig.isHavingNotification
                    if (isHavingNotification != null && isHavingNotification == 1) {
                        holder.setGone(R.id.imgNotification,true)
                        holder.addOnClickListener(R.id.imgNotification)
                    }else
                    {
                        holder.setGone(R.id.imgNotification,false)

                    }
                } else {
                    holder.setGone(R.id.imgNotification,false)
                }


                    if (!NorviRex.getInstance().isUserLoggedOut && !mobileVerified) {
                        holder.setGone(R.id.btnFollow,true)
                        holder.addOnClickListener(R.id.btnFollow)
                        if (tournamentModel.isOrganizer) {
                            holder.setText(R.id.btnFollow,mContext.getString(R.string.btn_promote))
                            holder.setTextColor(R.id.btnFollow,mContext.resources.getColor(R.color.white))
                            holder.setBackgroundRes(R.id.btnFollow,R.drawable.ripple_btn_orange)

                        } else if (tournamentModel.isFavourite == 1) {  //already follow
                           holder.setText(R.id.btnFollow,mContext.getString(R.string.following))
                            holder.setTextColor(R.id.btnFollow,mContext.resources.getColor(R.color.gray_text))
                            holder.setBackgroundRes(R.id.btnFollow,R.drawable.ripple_btn_from_gallary_corner)
                        } else {
                            holder.setText(R.id.btnFollow,mContext.getString(R.string.follow))
                            holder.setTextColor(R.id.btnFollow,mContext.resources.getColor(R.color.white))
                            holder.setBackgroundRes(R.id.btnFollow,R.drawable.ripple_btn_save_corner)

                        }
                    } else {
                        holder.setGone(R.id.btnFollow,false)
                    }

                }
            }

            // player
            2 -> {
                // A null player leaves the row unbound.
                val player: Player? = searchMultiItemModel.player

                if (player != null) {

                    // The "unverified" label shows exactly when `isVerified` is 0. The mobile line
                    // is always hidden in search rows, and the teams label is clickable.
                    holder.setGone(R.id.tvUnverified,player.isVerified == 0)
                    holder.setText(R.id.tvPlayerName,player.name)
                holder.setText(R.id.tvCity,player.cityName)
                    holder.setText(R.id.tvTeams, Html.fromHtml(mContext.getString(R.string.teams)))
                    holder.setGone(R.id.tvMobile,false)
                    holder.addOnClickListener(R.id.tvTeams)
                    // The role line shows, with its text, only when `v.l2` returns false for the
                    // skill. The icon chosen below is set directly on the `TextView` as a left
                    // drawable.
                    if (!v.l2(player.playerSkill)) {
                        holder.setGone(R.id.tvPlayingRole,true)
                     holder.setText(R.id.tvPlayingRole,player.playerSkill)

                        val playingRole = holder.getView<TextView>(R.id.tvPlayingRole)
                        // The role icon is picked by substring, in this order: All Rounder, Wicket
                        // keeper, Bowler, Batsman. The first match wins, and the match is case
                        // sensitive. A skill matching none of these shows no icon.
                        if (player.playerSkill != null) {
                            if (player.playerSkill.contains("All Rounder")) {
                                playingRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_allrounder, 0, 0, 0)
                            } else if (player.playerSkill.contains("Wicket keeper")) {
                                playingRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wicket_keeper, 0, 0, 0)
                            } else if (player.playerSkill.contains("Bowler")) {
                                playingRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bowler, 0, 0, 0)
                            } else if (player.playerSkill.contains("Batsman")) {
                                playingRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_batsman, 0, 0, 0)
                            } else {
                                playingRole.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                        }

                    } else {
                        holder.setGone(R.id.tvPlayingRole,false)
                    }

                    // The pro tag shows only when `isPlayerPro` is 1.
                    holder.setGone(R.id.ivProTag,(player.isPlayerPro == 1))

                    // The photo is checked only for null, not with `v.l2`, so any non-null value
                    // goes to `v.q3` with the "m" and "user_profile/" arguments. A null photo gets
                    // the player placeholder.
                    if (player.photo != null) {
                        val imgLogo = holder.getView<ImageView>(R.id.imgPlayerLogo)
                        v.q3(mContext, player.photo, imgLogo, false, false, -1, false, null,
                            "m", "user_profile/")
                    } else {
                        holder.setImageResource(R.id.imgPlayerLogo,R.drawable.ic_placeholder_player)
                    }

                }
            }

            // footer
            6 ->{

                // Footer rows show only the model's text.
                holder.setText(R.id.tvFooter,searchMultiItemModel.text)
            }
        }


    }

    /**
     * Loads the blink animation with the adapter's context and attaches it to the given view. The
     * live and completed branches call it on every bind where `isWatchLive` is 1.
     */
    fun startBlinkAnimation(dot: View) {
        dot.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.blink))
    }

    /**
     * The holder is created by the base adapter for view type `i` and returned unchanged, so
     * layout choice per type stays with the base class.
     */
    public override fun onCreateDefViewHolder(parent: ViewGroup, i: Int): BaseViewHolder {

        e.b("VIEW TYPE "+ i)
        val baseViewHolder = super.onCreateDefViewHolder(parent, i)
        baseViewHolder.itemViewType

        return baseViewHolder
    }
}
