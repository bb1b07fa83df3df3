/*
 * Binds match cards for a scrolling list, turning each MultipleMatchItem into one raw_match_card
 * view that shows either a sponsor image or a match summary. The constructor builds the separator
 * markup and a card width once. convert then branches on the item type: 4 is a sponsor, and 3, 2
 * and 1 are the past, upcoming and live cards, judged by the status strings each one sets. Each
 * match branch fills the team names, scores, overs, header line and status badge. The public flags
 * are read on every bind, so a change takes effect only when rows are bound again. Views are
 * recycled, so each bind sets the visibility, colour and text of every view a branch may have
 * changed.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.microsoft.clarity.content.ContextColorCompat;
import com.microsoft.clarity.listeners.SponsorListener;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.DialogUtils;

import java.util.ArrayList;

/**
 * Single-layout adapter whose base class keeps the item list and calls convert once for each row
 * it binds.
 */
public class MyMatchesAdapter extends BaseQuickAdapter<MultipleMatchItem, BaseViewHolder> {
    public Context context;
    public ArrayList<MultipleMatchItem> matches;
    /**
     * HTML fragment placed between header parts: a pipe padded by two non-breaking spaces on each
     * side inside a coloured font tag, so Html.fromHtml renders it as a spaced divider.
     */
    public String separatorHtml;
    /**
     * When true, the tournament title is hidden on every match card, whatever text the type branch
     * wrote into it.
     */
    public boolean hideTournamentTitle;
    /**
     * These toggles default to off and are read inside convert, so setting one after rows are
     * bound changes nothing until those rows are bound again.
     */
    public boolean showInfoIcon = false;
    public boolean showNotificationIcon = false;
    public boolean useFixedWidth = false;
    public boolean showInsightsIcon = false;
    /**
     * Pixel width forced onto each card when useFixedWidth is on; it stays 0 if reading the
     * display metrics fails.
     */
    public int cardWidth = 0;
    public SponsorListener sponsorListener;

    /**
     * Passes the card layout and the list to the base adapter, which binds rows from that list.
     */
    public MyMatchesAdapter(Context context, ArrayList<MultipleMatchItem> matches, boolean hideTournamentTitle, SponsorListener sponsorListener) {
        super(R.layout.raw_match_card, matches);
        this.context = context;
        this.matches = matches;
        separatorHtml = "<font color='#a1a6aa'>&#160&#160 | &#160&#160</font>";
        this.hideTournamentTitle = hideTournamentTitle;
        this.sponsorListener = sponsorListener;
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Integer arithmetic gives 97 percent of the screen width, truncated: for a 1080 px
            // screen, 1080 * 97 = 104760, and 104760 / 100 = 1047.
            cardWidth = (displayMetrics.widthPixels * 97) / 100;

        } catch (Exception e) {
            // card width stays 0, so no fixed width is applied
        }
    }

    /**
     * Fills one recycled card from one item, so every visibility, colour and text that any path
     * sets has to be set again on the other paths.
     */
    @Override
    public void convert(BaseViewHolder holder, MultipleMatchItem items) {

        // The whole card, used below to apply the optional fixed width.
        CardView cvMatch = holder.getView(R.id.card_view);

        // Both conditions are needed: the flag asks for the fixed width, and a width of 0 means
        // the display metrics could not be read, so the layout's own width is kept.
        if (useFixedWidth && cardWidth > 0)
            cvMatch.getLayoutParams().width = cardWidth;


        // type 4 is a sponsored promotion card
        if (items.getType() == 4) {
            // In this library, setGone(id, true) makes the view visible and false sets it to GONE,
            // so a sponsor row hides the match layout and shows only the promotion image.
            holder.setGone(R.id.layMatch, false);
            holder.setGone(R.id.ivPramotion, true);
            // Loads the sponsor's app-card image into the promotion view. The remaining arguments
            // are passed unchanged to the image helper.
            AppUtils.loadImageFromUrl(context, items.getSponsor().getSponsorAppCardImage(), ((ImageView) holder.getView(R.id.ivPramotion)), true, false, -1, false, null, "", "newsfeed_content/");
            // Fires on every bind of a sponsor row, so scrolling a sponsor card back into view
            // reports it as shown again.
            if (sponsorListener != null)
                sponsorListener.onSponsorShown(items.getSponsor());
        } else {
            // Reverses the sponsor row's visibility, because a recycled holder may last have shown
            // a promotion.
            holder.setGone(R.id.layMatch, true);
            holder.setGone(R.id.ivPramotion, false);
            // The insights icon follows the adapter flag directly, with true making it visible.
            holder.setGone(R.id.imgInsightsIcon, showInsightsIcon);
            CardView cvMatchStatus = holder.getView(R.id.cvMatchStatus);

            // An empty round name becomes "" so the check below can hide the round label.
            String roundName = !AppUtils.isEmptyString(items.getTournamentRoundName()) ? items.getTournamentRoundName() : "";

            // Falls back to a placeholder when there is no summary. Otherwise the event is
            // appended in brackets: summary "Team A won by 5 runs" with event "Final" gives "Team
            // A won by 5 runs (Final)". Only the past and live branches use this string.
            String summary = AppUtils.isEmptyString(items.getMatchSummary()) ? "Match summary will be here" : items.getMatchSummary() + (AppUtils.isEmptyString(items.getMatchEvent()) ? "" : " (" + items.getMatchEvent() + ")");
            // The followee label is shown only when a name is present, and its text is set either
            // way.
            holder.setGone(R.id.tvFolloweeName, !AppUtils.isEmptyString(items.getFolloweeName()));
            holder.setText(R.id.tvFolloweeName, items.getFolloweeName());

            // Builds the header line shown in tvMatchInfo: an optional bold category name with a
            // comma, then ground, city, the separator, and the start time converted from ISO-like
            // "yyyy-MM-dd'T'HH:mm:ss" to the "dd-MMM-yy" pattern. The branches below may append
            // overs or the match type to it.
            String header = (AppUtils.isEmptyString(items.getMatchCategoryName()) ? "" : mContext.getString(R.string.bold_html_text, items.getMatchCategoryName()) + ", ") + items.getGroundName() + ", " + items.getCityName() + separatorHtml + AppUtils.changeDateFormat(items.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy");

            // The round label is parsed as HTML, so the round name may carry markup.
            if (!AppUtils.isEmptyString(roundName)) {
                holder.setGone(R.id.tvRoundName, true);
                holder.setText(R.id.tvRoundName, Html.fromHtml(roundName));
            } else {
                holder.setGone(R.id.tvRoundName, false);
            }
            // Hides the live dot by default; the past and live branches show it again only when
            // the item can be watched live, so a recycled card does not keep a stale dot.
            holder.setGone(R.id.ivDot, false);
            // Review status takes priority over the type badge: this sets the review text and
            // colours, and each type branch writes its own status only when isInReview is not 1.
            if (items.getIsInReview() == 1) {
                holder.setText(R.id.tvMatchStatus, AppUtils.getLocaleString(context, R.string.in_review));
                holder.setTextColor(R.id.tvMatchStatus, ContextColorCompat.getColor(context, R.color.black_text));
                cvMatchStatus.setCardBackgroundColor(ContextColorCompat.getColor(context, R.color.color_FBC56D));
                // Registers the badge as a child view, so the adapter's child-click listener gets
                // taps on it. This happens only for cards in review.
                holder.addOnClickListener(R.id.cvMatchStatus);
            } else {
                // Cards not in review use white status text. The badge background is then chosen
                // inside the switch for each type.
                holder.setTextColor(R.id.tvMatchStatus, ContextColorCompat.getColor(context, R.color.white));
            }

            // Type 4 was handled above, so only 1, 2 and 3 reach this switch. Any other type gets
            // only the shared settings made before it and the icon settings after it.
            switch (items.getType()) {

                // Past-match card: status match_past, the result summary, and the winner's name
                // highlighted.
                case 3:
                    // The dot is shown and set blinking only when isWatchLive is 1.
                    holder.setGone(R.id.ivDot, items.getIsWatchLive() == 1);
                    if (items.getIsWatchLive() == 1) {
                        startBlinkAnimation(holder.getView(R.id.ivDot));
                    }
                    // Resets the name and score colours and the regular font first, because the
                    // winner colouring below changes them and the holder may be reused.
                    holder.setTextColor(R.id.tvTeamAScore, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamBScore, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamAName, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamBName, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    AppUtils.applyFont(context, ((TextView) holder.getView(R.id.tvTeamBName)), context.getString(R.string.font_sourcesans_pro_regular));
                    AppUtils.applyFont(context, ((TextView) holder.getView(R.id.tvTeamAName)), context.getString(R.string.font_sourcesans_pro_regular));

                    // Items without a tournament name show a fixed "Individual Match" title.
                    if (!AppUtils.isEmptyString(items.getTournamentName())) {
                        holder.setText(R.id.tvTournamentTitle, items.getTournamentName());
                    } else {
                        holder.setText(R.id.tvTournamentTitle, "Individual Match");
                    }

                    if (items.getIsInReview() != 1) {
                        cvMatchStatus.setCardBackgroundColor(ContextColorCompat.getColor(context, R.color.match_team_b_bg_color));
                        holder.setText(R.id.tvMatchStatus, AppUtils.getLocaleString(context, R.string.match_past));
                    }

                    holder.setText(R.id.tvTeamAName, items.getTeamA());
                    holder.setText(R.id.tvTeamBName, items.getTeamB());

                    holder.setText(R.id.tvSummary, summary);

                    // When matchInning is 1, the header gets an overs or match-type suffix and
                    // each team shows the first entry of its innings list. Otherwise the header
                    // stays plain and each team shows its own summary text.
                    if (items.getMatchInning() == 1) {

                        // For example, 20 overs of a special or custom type gives header | 20 Ov.
                        // | type. A plain type gives header | 20 Ov. With 0 overs, only
                        // hundred-ball matches get the type appended.
                        if (items.getOvers() > 0) {
                            if (AppUtils.isSpecialMatchType(items.getMatchType()) || AppUtils.isCustomMatchType(items.getMatchType())) {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(header + separatorHtml + items.getOvers() + " Ov." + separatorHtml + items.getMatchType()));
                            } else {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(header + separatorHtml + items.getOvers() + " Ov."));
                            }
                        } else {
                            if (AppUtils.isHundredBallMatch(items.getMatchType())) {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(header + separatorHtml + items.getMatchType()));
                            } else {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(header));
                            }
                        }

                        if (items.getTeamAInnings() != null && items.getTeamAInnings().size() > 0) {
                            holder.setText(R.id.tvTeamAScore, items.getTeamAInnings().get(0).getScoreSummary());
                            // Hundred-ball matches show the innings' ball summary in place of the
                            // over summary.
                            holder.setText(R.id.tvTeamAOvers, AppUtils.isHundredBallMatch(items.getMatchType()) ? items.getTeamAInnings().get(0).getBallSummary() : items.getTeamAInnings().get(0).getOverSummary());
                        } else {
                            // Both fields are cleared when a team has no innings, so text from a
                            // recycled card does not remain.
                            holder.setText(R.id.tvTeamAScore, "");
                            holder.setText(R.id.tvTeamAOvers, "");
                        }
                        if (items.getTeamBInnings() != null && items.getTeamBInnings().size() > 0) {
                            holder.setText(R.id.tvTeamBScore, items.getTeamBInnings().get(0).getScoreSummary());
                            holder.setText(R.id.tvTeamBOvers, AppUtils.isHundredBallMatch(items.getMatchType()) ? items.getTeamBInnings().get(0).getBallSummary() : items.getTeamBInnings().get(0).getOverSummary());
                        } else {
                            holder.setText(R.id.tvTeamBScore, "");
                            holder.setText(R.id.tvTeamBOvers, "");
                        }
                    } else {
                        holder.setText(R.id.tvMatchInfo, Html.fromHtml(header));
                        if (items.getTeamAInnings() != null && items.getTeamAInnings().size() > 0) {
                            // With more than one innings, the team's summary string replaces the
                            // innings score. The overs line stays blank, and an empty innings list
                            // blanks both fields.
                            holder.setText(R.id.tvTeamAScore, items.getTeamASummary());
                            holder.setText(R.id.tvTeamAOvers, "");
                        } else {
                            holder.setText(R.id.tvTeamAScore, "");
                            holder.setText(R.id.tvTeamAOvers, "");
                        }
                        if (items.getTeamBInnings() != null && items.getTeamBInnings().size() > 0) {
                            holder.setText(R.id.tvTeamBScore, items.getTeamBSummary());
                            holder.setText(R.id.tvTeamBOvers, "");
                        } else {
                            holder.setText(R.id.tvTeamBScore, "");
                            holder.setText(R.id.tvTeamBOvers, "");
                        }
                    }
                    // The winning team name is compared case-insensitively with team A first, then
                    // team B. The winner turns green and semibold while the other side uses the
                    // secondary theme colour and the regular font. If neither name matches, both
                    // sides use the secondary style.
                    if (items.getWinningTeam().equalsIgnoreCase(items.getTeamA())) {
                        holder.setTextColor(R.id.tvTeamAName, ContextColorCompat.getColor(context, R.color.green_background_color));
                        AppUtils.applyFont(context, ((TextView) holder.getView(R.id.tvTeamAName)), context.getString(R.string.font_sourcesans_pro_semibold));
                        holder.setTextColor(R.id.tvTeamBName, DialogUtils.getThemeColor(mContext, R.attr.chColor2a373f));
                        AppUtils.applyFont(context, ((TextView) holder.getView(R.id.tvTeamBName)), context.getString(R.string.font_sourcesans_pro_regular));
                    }
                    else if(items.getWinningTeam().equalsIgnoreCase(items.getTeamB())) {
                        holder.setTextColor(R.id.tvTeamBName, ContextColorCompat.getColor(context, R.color.green_background_color));
                        AppUtils.applyFont(context, ((TextView) holder.getView(R.id.tvTeamBName)), context.getString(R.string.font_sourcesans_pro_semibold));
                        holder.setTextColor(R.id.tvTeamAName, DialogUtils.getThemeColor(mContext, R.attr.chColor2a373f));
                        AppUtils.applyFont(context, ((TextView) holder.getView(R.id.tvTeamAName)), context.getString(R.string.font_sourcesans_pro_regular));
                    }
                    else {
                        holder.setTextColor(R.id.tvTeamAName, DialogUtils.getThemeColor(mContext, R.attr.chColor2a373f));
                        holder.setTextColor(R.id.tvTeamBName, DialogUtils.getThemeColor(mContext, R.attr.chColor2a373f));
                        AppUtils.applyFont(context, ((TextView) holder.getView(R.id.tvTeamBName)), context.getString(R.string.font_sourcesans_pro_regular));
                        AppUtils.applyFont(context, ((TextView) holder.getView(R.id.tvTeamAName)), context.getString(R.string.font_sourcesans_pro_regular));
                    }

                    break;
                // Upcoming-match card: there are no scores, so every score and overs field is
                // blanked, and the summary shows the start time unless an event is set.
                case 2:
                    holder.setTextColor(R.id.tvTeamAScore, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamBScore, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamAName, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamBName, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    AppUtils.applyFont(context, ((TextView) holder.getView(R.id.tvTeamBName)), context.getString(R.string.font_sourcesans_pro_regular));
                    AppUtils.applyFont(context, ((TextView) holder.getView(R.id.tvTeamAName)), context.getString(R.string.font_sourcesans_pro_regular));

                    if (!AppUtils.isEmptyString(items.getTournamentName())) {
                        holder.setText(R.id.tvTournamentTitle, items.getTournamentName());
                    } else {
                        holder.setText(R.id.tvTournamentTitle, "Individual Match");
                    }
                    if (items.getIsInReview() != 1) {
                        // The event types STUMPS and HOLD, compared case-insensitively, are shown
                        // word for word on a neutral badge. Any other or empty event type gets the
                        // upcoming label on an orange badge.
                        if (!AppUtils.isEmptyString(items.getMatchEventType()) && (items.getMatchEventType().equalsIgnoreCase("STUMPS") || items.getMatchEventType().equalsIgnoreCase("HOLD"))) {
                            holder.setText(R.id.tvMatchStatus, items.getMatchEventType());
                            cvMatchStatus.setCardBackgroundColor(ContextColorCompat.getColor(context, R.color.color_72797f));
                        } else {
                            holder.setText(R.id.tvMatchStatus, AppUtils.getLocaleString(context, R.string.match_upcoming));
                            cvMatchStatus.setCardBackgroundColor(ContextColorCompat.getColor(context, R.color.orange_light));
                        }
                    }

                    if (AppUtils.isEmptyString(items.getMatchEvent())) {

                        // Formats the start time with the "E, dd MMM, hh:mm a" pattern, inserts it
                        // into the upcoming message, and highlights that same formatted text
                        // inside the message.
                        holder.setText(R.id.tvSummary, AppUtils.highlightText(context, context.getString(R.string.upcoming_match_time_msg, AppUtils.changeDateFormat(items.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")), AppUtils.changeDateFormat(items.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")));
                    } else {
                        holder.setText(R.id.tvSummary, items.getMatchEvent());
                    }

                    // The overs suffix is used only when matchInning is 1 and overs is positive.
                    // Otherwise hundred-ball matches append the hundred_ball_match string, unlike
                    // the past and live cards, which append the raw match type.
                    if (items.getMatchInning() == 1 && items.getOvers() > 0) {
                        if (AppUtils.isSpecialMatchType(items.getMatchType()) || AppUtils.isCustomMatchType(items.getMatchType())) {
                            holder.setText(R.id.tvMatchInfo, Html.fromHtml(header + separatorHtml + items.getOvers() + " Ov." + separatorHtml + items.getMatchType()));
                        } else {
                            holder.setText(R.id.tvMatchInfo, Html.fromHtml(header + separatorHtml + items.getOvers() + " Ov."));
                        }
                    } else {
                        if (AppUtils.isHundredBallMatch(items.getMatchType())) {
                            holder.setText(R.id.tvMatchInfo, Html.fromHtml(header + separatorHtml + mContext.getString(R.string.hundred_ball_match)));
                        } else {
                            holder.setText(R.id.tvMatchInfo, Html.fromHtml(header));
                        }
                    }
                    holder.setText(R.id.tvTeamAName, items.getTeamA());
                    holder.setText(R.id.tvTeamBName, items.getTeamB());
                    holder.setText(R.id.tvTeamAScore, "");
                    holder.setText(R.id.tvTeamAOvers, "");
                    holder.setText(R.id.tvTeamBScore, "");
                    holder.setText(R.id.tvTeamBOvers, "");
                    // Resets the score colours, because a recycled live card may have left a score
                    // green.
                    holder.setTextColor(R.id.tvTeamBScore, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamAScore, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    break;
                // Live-match card: a status badge, the running summary, and the score of the
                // innings in progress highlighted.
                case 1:
                    holder.setGone(R.id.ivDot, items.getIsWatchLive() == 1);
                    if (items.getIsWatchLive() == 1) {
                        startBlinkAnimation(holder.getView(R.id.ivDot));
                    }
                    holder.setTextColor(R.id.tvTeamAScore, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamBScore, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamAName, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamBName, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    AppUtils.applyFont(context, ((TextView) holder.getView(R.id.tvTeamBName)), context.getString(R.string.font_sourcesans_pro_regular));
                    AppUtils.applyFont(context, ((TextView) holder.getView(R.id.tvTeamAName)), context.getString(R.string.font_sourcesans_pro_regular));

                    if (!AppUtils.isEmptyString(items.getTournamentName())) {
                        holder.setText(R.id.tvTournamentTitle, items.getTournamentName());
                    } else {
                        holder.setText(R.id.tvTournamentTitle, "Individual Match");
                    }
                    // Same STUMPS and HOLD override as the upcoming card. The default here is the
                    // live label on a red badge.
                    if (items.getIsInReview() != 1) {
                        if (!AppUtils.isEmptyString(items.getMatchEventType()) && (items.getMatchEventType().equalsIgnoreCase("STUMPS") || items.getMatchEventType().equalsIgnoreCase("HOLD"))) {
                            holder.setText(R.id.tvMatchStatus, items.getMatchEventType());
                            cvMatchStatus.setCardBackgroundColor(ContextColorCompat.getColor(context, R.color.color_72797f));
                        } else {
                            holder.setText(R.id.tvMatchStatus, AppUtils.getLocaleString(context, R.string.match_live));
                            cvMatchStatus.setCardBackgroundColor(ContextColorCompat.getColor(context, R.color.red_text));
                        }
                    }

                    holder.setText(R.id.tvTeamAName, items.getTeamA());
                    holder.setText(R.id.tvTeamBName, items.getTeamB());

                    holder.setText(R.id.tvSummary, summary);


                    if (items.getMatchInning() == 1) {
                        if (items.getOvers() > 0) {
                            if (AppUtils.isSpecialMatchType(items.getMatchType()) || AppUtils.isCustomMatchType(items.getMatchType())) {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(header + separatorHtml + items.getOvers() + " Ov." + separatorHtml + items.getMatchType()));
                            } else {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(header + separatorHtml + items.getOvers() + " Ov."));
                            }
                        } else {
                            if (AppUtils.isHundredBallMatch(items.getMatchType())) {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(header + separatorHtml + items.getMatchType()));
                            } else {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(header));
                            }
                        }

                        // The team summary is shown as the score. If it reads "Yet To Bat",
                        // compared case-insensitively, the overs are blanked. Otherwise the overs
                        // come from the first innings entry, as balls for hundred-ball matches.
                        holder.setText(R.id.tvTeamAScore, items.getTeamASummary());
                        if (items.getTeamASummary().equalsIgnoreCase("Yet To Bat")) {
                            holder.setText(R.id.tvTeamAOvers, "");
                        } else {
                            if (items.getTeamAInnings() != null && items.getTeamAInnings().size() > 0) {
                                holder.setText(R.id.tvTeamAOvers, AppUtils.isHundredBallMatch(items.getMatchType()) ? items.getTeamAInnings().get(0).getBallSummary() : items.getTeamAInnings().get(0).getOverSummary());
                            } else {
                                holder.setText(R.id.tvTeamAOvers, "");
                            }
                        }
                        // The score turns green when the team's first innings number equals the
                        // current inning, marking the side now batting. It is left unchanged when
                        // the list is empty.
                        if (items.getTeamAInnings() != null && items.getTeamAInnings().size() > 0) {
                            if (items.getTeamAInnings().get(0).getInning() == items.getCurrentInning()) {
                                holder.setTextColor(R.id.tvTeamAScore, ContextColorCompat.getColor(context, R.color.green_background_color));
                            } else {
                                holder.setTextColor(R.id.tvTeamAScore, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                            }
                        }
                        holder.setText(R.id.tvTeamBScore, items.getTeamBSummary());
                        if (items.getTeamBSummary().equalsIgnoreCase("Yet To Bat")) {
                            holder.setText(R.id.tvTeamBOvers, "");
                        } else {
                            if (items.getTeamBInnings() != null && items.getTeamBInnings().size() > 0) {
                                holder.setText(R.id.tvTeamBOvers, AppUtils.isHundredBallMatch(items.getMatchType()) ? items.getTeamBInnings().get(0).getBallSummary() : items.getTeamBInnings().get(0).getOverSummary());
                            } else {
                                holder.setText(R.id.tvTeamBOvers, "");
                            }
                        }
                        if (items.getTeamBInnings() != null && items.getTeamBInnings().size() > 0) {
                            if (items.getTeamBInnings().get(0).getInning() == items.getCurrentInning()) {
                                holder.setTextColor(R.id.tvTeamBScore, ContextColorCompat.getColor(context, R.color.green_background_color));
                            } else {
                                holder.setTextColor(R.id.tvTeamBScore, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                            }
                        }
                    } else {
                        // With several innings, each team starts from its summary with blank
                        // overs. The loops below then pick the innings matching the current
                        // inning.
                        holder.setText(R.id.tvMatchInfo, Html.fromHtml(header));
                        holder.setText(R.id.tvTeamAScore, items.getTeamASummary());
                        holder.setText(R.id.tvTeamAOvers, "");
                        holder.setText(R.id.tvTeamBScore, items.getTeamBSummary());
                        holder.setText(R.id.tvTeamBOvers, "");

                        // The loop scans the innings in order and stops at the first whose number
                        // equals the current inning. Entries before it reset the score colour and
                        // blank the overs. If none match, the overs stay blank and the summary is
                        // left unformatted.
                        if (items.getTeamAInnings() != null) {

                            for (int i = 0; i < items.getTeamAInnings().size(); i++) {

                                if (items.getTeamAInnings().get(i).getInning() == items.getCurrentInning()) {
                                    AppLogger.log("TEAM A");
                                    holder.setText(R.id.tvTeamAOvers, items.getTeamAInnings().get(i).getOverSummary());
                                    // Reads back the summary written above, so the two setText
                                    // calls must stay in this order. That text is passed through
                                    // formatCurrentScore and written back.
                                    String scoreSummary = ((TextView) holder.getView(R.id.tvTeamAScore)).getText().toString();
                                    scoreSummary = AppUtils.formatCurrentScore(scoreSummary);
                                    holder.setText(R.id.tvTeamAScore, scoreSummary);
                                    break;
                                } else {
                                    holder.setTextColor(R.id.tvTeamAScore, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                                    holder.setText(R.id.tvTeamAOvers, "");
                                }
                            }
                        }

                        // Team B follows the same first-match scan as team A, against the same
                        // current inning.
                        if (items.getTeamBInnings() != null) {

                            for (int i = 0; i < items.getTeamBInnings().size(); i++) {
                                if (items.getTeamBInnings().get(i).getInning() == items.getCurrentInning()) {
                                    AppLogger.log("TEAM B");
                                    holder.setText(R.id.tvTeamBOvers, items.getTeamBInnings().get(i).getOverSummary());
                                    String scoreSummary = ((TextView) holder.getView(R.id.tvTeamBScore)).getText().toString();
                                    scoreSummary = AppUtils.formatCurrentScore(scoreSummary);
                                    holder.setText(R.id.tvTeamBScore, scoreSummary);
                                    break;
                                } else {
                                    holder.setTextColor(R.id.tvTeamBScore, DialogUtils.getThemeColor(mContext, R.attr.chColor14212a));
                                    holder.setText(R.id.tvTeamBOvers, "");
                                }
                            }
                        }
                    }
                    break;

            }
            // Runs after the switch so the flag overrides whatever title text a type branch wrote.
            if (hideTournamentTitle) {
                holder.getView(R.id.tvTournamentTitle).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tvTournamentTitle).setVisibility(View.VISIBLE);
            }

            // Shows the info icon and routes its taps to the child-click listener when enabled.
            // Otherwise the icon is set to GONE.
            if (showInfoIcon) {
                holder.setGone(R.id.ivInfo, true);
                holder.addOnClickListener(R.id.ivInfo);
            } else {
                holder.setGone(R.id.ivInfo, false);
            }

            // Same pattern for the notification icon: it is visible and clickable only when
            // showNotificationIcon is true.
            if (showNotificationIcon) {
                holder.setGone(R.id.imgNotification, true);
                holder.addOnClickListener(R.id.imgNotification);
            } else {
                holder.setGone(R.id.imgNotification, false);
            }
        }

    }

    /**
     * Loads the blink animation resource and attaches it to the live-dot view. Type 3 and type 1
     * cards call this whenever isWatchLive is 1.
     */
    public final void startBlinkAnimation(final View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.blink);
        view.setAnimation(animation);
    }


    /**
     * Inflates the row exactly as the base adapter does.
     */
    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);

    }


}
