/*
 * Binds each Player row of a match-heroes list to a card, picking colors, a headline number and
 * HTML stat lines by the player's type: 1 for man of the match, 2 for best batting, 3 for best
 * bowling. convert reads up to four innings records (batting and bowling, first and second) from
 * the player. It adds a second stat line when the matching second-innings record carries data.
 * Each typed branch also calls saveLatestAward, which stores the award category only when the
 * row's player is the logged-in user. readOnly is fixed at construction and decides which of two
 * controls the man-of-the-match card shows.
 */
package com.norvirex.norvirex.scorecard;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.z6.v;

import java.util.List;

/**
 * Match heroes adapter for show heroes such as man of the match and etc
 * */
public final class MatchHeroesAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    /**
     * When true (the user may change the match heroes), the man-of-the-match row shows the
     * change-heroes control; otherwise it shows the share control.
     */
    public boolean readOnly = false;

    /**
     * Constructor initialize adapter
     * */
    public MatchHeroesAdapter(int layoutResId, List<? extends Player> data, boolean readOnly) {
        // The wildcard list is cast unchecked to List<Player> so callers can pass a list typed to
        // a Player subtype. The adapter then holds it under the base type.
        super(layoutResId, (List<Player>) data);
        this.readOnly = readOnly;
    }

    /**
     * Called for each row as it is bound, and rows are reused. Any view whose visibility or text
     * one branch changes must be set again in the other branches, or values from an earlier player
     * stay on screen. Types other than 1, 2 and 3 get only the shared fields set above the type
     * checks and keep their colors and stat lines from the last binding.
     */
    @Override
    public void convert(BaseViewHolder helper, Player player) {
        // Registering these four ids makes taps on them go to the adapter's item-child click
        // listener instead of counting as a click on the whole row.
        helper.addOnClickListener(R.id.rlChangeHeroes);
        helper.addOnClickListener(R.id.layEndorseRaw);
        helper.addOnClickListener(R.id.ivPlayer);
        helper.addOnClickListener(R.id.layShare);

        //for showing player is pro or not
        helper.setGone(R.id.ivProTag, player.getIsPlayerPro() == 1);

        // When v.l2 returns true for the photo value, the bundled default drawable is set.
        // Otherwise the photo is handed to v.q3 along with the same ImageView.
        if (v.l2(player.getPhoto())) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            v.q3(mContext, player.getPhoto(), (ImageView) helper.getView(R.id.ivPlayer), true, true, -1, false,
                    null, "sq", "user_profile/");
        }

        // Title and team name come from the first record present, checked in the order bat 1st,
        // bowl 1st, bat 2nd, bowl 2nd. When all four are null neither text is set here, so a
        // reused row keeps its previous title.
        if (player.getScoreInfoBat1st() != null) {
            helper.setText(R.id.tvTitle, player.getScoreInfoBat1st().getMatchTitle());
            helper.setText(R.id.tvTeamName, player.getScoreInfoBat1st().getTeamName());
        } else if (player.getScoreInfoBowl1st() != null) {
            helper.setText(R.id.tvTitle, player.getScoreInfoBowl1st().getMatchTitle());
            helper.setText(R.id.tvTeamName, player.getScoreInfoBowl1st().getTeamName());
        } else if (player.getScoreInfoBat2nd() != null) {
            helper.setText(R.id.tvTitle, player.getScoreInfoBat2nd().getMatchTitle());
            helper.setText(R.id.tvTeamName, player.getScoreInfoBat2nd().getTeamName());
        } else if (player.getScoreInfoBowl2nd() != null) {
            helper.setText(R.id.tvTitle, player.getScoreInfoBowl2nd().getMatchTitle());
            helper.setText(R.id.tvTeamName, player.getScoreInfoBowl2nd().getTeamName());
        }

        helper.setText(R.id.tvPlayerName, player.getPlayerName());

        // An isEndorsed value of 1 selects the white like icon; any other value selects the plain
        // one.
        if (player.getIsEndorsed() == 1) {
            helper.setImageResource(R.id.btnLikeRaw, R.drawable.like_white);
        } else {
            helper.setImageResource(R.id.btnLikeRaw, R.drawable.like);
        }

        // A count of 0 shows just "LIKE", while a count of 3 shows "LIKE (3)".
        helper.setText(R.id.btnEndorseRaw, player.getEndorse() == 0 ? "LIKE" : ("LIKE (" + player.getEndorse() + ")"));
        // setGone(id, true) makes a view visible, so both batting views start shown here. The
        // typed branches below hide them when the card has no batting line.
        helper.setGone(R.id.imgDividerOne, true);
        helper.setGone(R.id.tvBatValue, true);

        if (player.getType() == 1) { //1 for man of the match
            // The award is saved while binding, so it runs again every time this row is bound, not
            // once per list.
            saveLatestAward(player.getPkPlayerId(), "MoM");
            helper.setBackgroundColor(R.id.rlMain, androidx.core.content.ContextCompat.getColor(mContext, R.color.red_link));
            helper.setBackgroundColor(R.id.llBottom, androidx.core.content.ContextCompat.getColor(mContext, R.color.color_a41506));
            helper.setImageResource(R.id.ivBottomVertical, R.color.red_link_light);
            // readOnly true shows rlChangeHeroes and hides layShare; false does the reverse, so
            // exactly one of the two controls is visible.
            helper.setGone(R.id.rlChangeHeroes, readOnly);
            helper.setGone(R.id.layShare, !readOnly);

            // With a first batting record present, the headline is that innings' runs marked "R".
            // Bowling figures, if any, are added as a second stat block.
            if (player.getScoreInfoBat1st() != null) {
                helper.setText(R.id.tvTeamRunOrWicket, player.getScoreInfoBat1st().getOnlyRuns());
                helper.setText(R.id.tvRunWicketStatus, "R");

                helper.setGone(R.id.tvBatValue, true);
                helper.setGone(R.id.imgDividerOne, true);

                // Values are runs, fours, sixes and strike rate, joined by four non-breaking
                // spaces in a fixed color. For example 45, 4, 2 and 150.00 appear as four spaced
                // values on one line.
                String strFirstInnings = player.getScoreInfoBat1st().getBatRun()
                        + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                        + player.getScoreInfoBat1st().getBatFour()
                        + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                        + player.getScoreInfoBat1st().getBatSix()
                        + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                        + player.getScoreInfoBat1st().getStrikeRate();

                // The second innings is appended after a line break only when bat 2nd exists and
                // its fours value is non-null. Otherwise the text is the first line alone.
                helper.setText(R.id.tvBatValue,
                        Html.fromHtml(player.getScoreInfoBat2nd() != null && player.getScoreInfoBat2nd().getBatFour() != null
                                ? strFirstInnings + "<br/>" + player.getScoreInfoBat2nd().getBatRun()
                                + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                                + player.getScoreInfoBat2nd().getBatFour()
                                + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                                + player.getScoreInfoBat2nd().getBatSix()
                                + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                                + player.getScoreInfoBat2nd().getStrikeRate() : strFirstInnings));

                // The bowling block needs an overs value on bowl 1st. A second bowling line
                // follows the same rule as batting, keyed on bowl 2nd's overs.
                if (player.getScoreInfoBowl1st() != null && player.getScoreInfoBowl1st().getBowlOver() != null) {
                    helper.setGone(R.id.tvBowlValue, true);

                    // Order is overs, maidens, runs conceded, wickets, economy, using the same
                    // colored spacer as the batting line.
                    String strBowlFirstInnings = player.getScoreInfoBowl1st().getBowlOver()
                            + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                            + player.getScoreInfoBowl1st().getMaidenOvers()
                            + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                            + player.getScoreInfoBowl1st().getBowlRun()
                            + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                            + player.getScoreInfoBowl1st().getBowlWicket()
                            + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                            + player.getScoreInfoBowl1st().getBowlEco();

                    helper.setText(R.id.tvBowlValue,
                            Html.fromHtml(player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null
                                    ? strBowlFirstInnings + "<br/>" + player.getScoreInfoBowl2nd().getBowlOver()
                                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                                    + player.getScoreInfoBowl2nd().getMaidenOvers()
                                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                                    + player.getScoreInfoBowl2nd().getBowlRun()
                                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                                    + player.getScoreInfoBowl2nd().getBowlWicket()
                                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                                    + player.getScoreInfoBowl2nd().getBowlEco() : strBowlFirstInnings));
                } else {
                    // Without first-innings bowling figures, the bowling text and its divider are
                    // hidden.
                    helper.setGone(R.id.tvBowlValue, false);
                    helper.setGone(R.id.ivDivider, false);
                }

            } else {
                // This branch is reached with no bat 1st, so the batting row is hidden. It reads
                // bowl 1st only when present; otherwise the bowling row is hidden too.
                helper.setGone(R.id.ivDivider, false);
                helper.setGone(R.id.tvBatValue, false);
                helper.setGone(R.id.imgDividerOne, false);

                if (player.getScoreInfoBowl1st() != null && player.getScoreInfoBowl1st().getBowlOver() != null) {

                    // The wicket headline is set only when there is no second batting innings. In
                    // the other case, the headline shows the second batting innings runs.
                    if (player.getScoreInfoBat2nd() == null) {
                        helper.setText(R.id.tvTeamRunOrWicket, player.getScoreInfoBowl1st().getOnlyWickets());
                        helper.setText(R.id.tvRunWicketStatus, "W");
                    } else {
                        helper.setText(R.id.tvTeamRunOrWicket, player.getScoreInfoBat2nd().getOnlyRuns());
                        helper.setText(R.id.tvRunWicketStatus, "R");
                    }

                    // These undo the hide of the divider at the start of this branch now that
                    // bowling figures exist.
                    helper.setGone(R.id.ivDivider, true);
                    helper.setGone(R.id.tvBowlValue, true);

                    // Same field order as the other bowling lines, so this card shows only bowling
                    // stats, since the batting line was hidden above.
                    String strFirstInnings = player.getScoreInfoBowl1st().getBowlOver()
                            + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                            + player.getScoreInfoBowl1st().getMaidenOvers()
                            + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                            + player.getScoreInfoBowl1st().getBowlRun()
                            + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                            + player.getScoreInfoBowl1st().getBowlWicket()
                            + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                            + player.getScoreInfoBowl1st().getBowlEco();

                    helper.setText(R.id.tvBowlValue,
                            Html.fromHtml(player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null
                                    ? strFirstInnings + "<br/>" + player.getScoreInfoBowl2nd().getBowlOver()
                                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                                    + player.getScoreInfoBowl2nd().getMaidenOvers()
                                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                                    + player.getScoreInfoBowl2nd().getBowlRun()
                                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                                    + player.getScoreInfoBowl2nd().getBowlWicket()
                                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                                    + player.getScoreInfoBowl2nd().getBowlEco() : strFirstInnings));
                } else {
                    // Neither batting nor bowling figures exist here, so the card shows only the
                    // shared fields.
                    helper.setGone(R.id.tvBowlValue, false);
                    helper.setGone(R.id.ivDivider, false);
                }
            }
        } else if (player.getType() == 2) {//2 for best bat
            saveLatestAward(player.getPkPlayerId(), "BBat");
            helper.setBackgroundColor(R.id.rlMain, androidx.core.content.ContextCompat.getColor(mContext, R.color.win_team));
            helper.setBackgroundColor(R.id.llBottom, androidx.core.content.ContextCompat.getColor(mContext, R.color.color_11aa8b));
            helper.setImageResource(R.id.ivBottomVertical, R.color.green_light);

            // Best batting reads bat 1st without a null check, so such a player must carry a first
            // batting record. The headline sums both innings: 30 in the first and 15 in the second
            // show "45". The second innings counts only when bat 2nd has a fours value; otherwise
            // it adds 0.
            int run = v.d3(player.getScoreInfoBat1st().getOnlyRuns());
            int run1 = player.getScoreInfoBat2nd() != null && player.getScoreInfoBat2nd().getBatFour() != null ? v.d3(player.getScoreInfoBat2nd().getOnlyRuns()) : 0;
            run = run + run1;

            helper.setText(R.id.tvTeamRunOrWicket, "" + run);
            helper.setText(R.id.tvRunWicketStatus, "R");

            helper.setGone(R.id.tvBatValue, true);

            // Built like the man-of-the-match batting line, and extended with a second line on the
            // same bat 2nd rule.
            String strHighestInnings = player.getScoreInfoBat1st().getBatRun()
                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                    + player.getScoreInfoBat1st().getBatFour()
                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                    + player.getScoreInfoBat1st().getBatSix()
                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                    + player.getScoreInfoBat1st().getStrikeRate();

            helper.setText(R.id.tvBatValue,
                    Html.fromHtml(player.getScoreInfoBat2nd() != null && player.getScoreInfoBat2nd().getBatFour() != null
                            ? strHighestInnings + "<br/>" + player.getScoreInfoBat2nd().getBatRun()
                            + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                            + player.getScoreInfoBat2nd().getBatFour()
                            + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                            + player.getScoreInfoBat2nd().getBatSix()
                            + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                            + player.getScoreInfoBat2nd().getStrikeRate() : strHighestInnings));

            // Best batting cards never show a bowling line, so the bowling text and its divider
            // are hidden.
            helper.setGone(R.id.tvBowlValue, false);
            helper.setGone(R.id.ivDivider, false);

        } else if (player.getType() == 3) { //3 for best bowl
            saveLatestAward(player.getPkPlayerId(), "BBow");
            helper.setBackgroundColor(R.id.rlMain, androidx.core.content.ContextCompat.getColor(mContext, R.color.yellow_count));
            helper.setBackgroundColor(R.id.llBottom, androidx.core.content.ContextCompat.getColor(mContext, R.color.yellow_light));
            helper.setImageResource(R.id.ivBottomVertical, R.color.yellow_light);

            helper.setGone(R.id.tvBowlValue, true);
            // Best bowling reads bowl 1st without a null check, so such a player must carry a
            // first bowling record. The headline sums wickets: 3 in the first innings and 2 in the
            // second show "5". The second counts only when bowl 2nd has an overs value.
            int wicket = v.d3(player.getScoreInfoBowl1st().getOnlyWickets());
            int wicket1 = player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null ? v.d3(player.getScoreInfoBowl2nd().getOnlyWickets()) : 0;
            wicket = wicket + wicket1;

            helper.setText(R.id.tvTeamRunOrWicket, "" + wicket);
            helper.setText(R.id.tvRunWicketStatus, "W");

            String strBestBowlInn = player.getScoreInfoBowl1st().getBowlOver()
                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                    + player.getScoreInfoBowl1st().getMaidenOvers()
                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                    + player.getScoreInfoBowl1st().getBowlRun()
                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                    + player.getScoreInfoBowl1st().getBowlWicket()
                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                    + player.getScoreInfoBowl1st().getBowlEco();

            // The second bowling line is added under the same bowl 2nd overs rule used for the
            // headline sum.
            helper.setText(R.id.tvBowlValue, Html.fromHtml(player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null
                    ? strBestBowlInn + "<br/>" + player.getScoreInfoBowl2nd().getBowlOver()
                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                    + player.getScoreInfoBowl2nd().getMaidenOvers()
                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                    + player.getScoreInfoBowl2nd().getBowlRun()
                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                    + player.getScoreInfoBowl2nd().getBowlWicket()
                    + "<font color='#BA4234'>&#160&#160&#160&#160</font>"
                    + player.getScoreInfoBowl2nd().getBowlEco() : strBestBowlInn));

            // This mirrors best batting: the batting line and the divider are hidden.
            helper.setGone(R.id.tvBatValue, false);
            helper.setGone(R.id.ivDivider, false);
        }
    }

    /**
     * Stores categoryName under "Latest_Awards" via q.a(mContext).d, but only when a user is
     * logged in and their id equals userId, which convert passes as the player's pk id. Any
     * exception from the user lookup or the store is caught and ignored, so binding the row
     * continues either way.
     */
    public final void saveLatestAward(int userId, String categoryName) {
        try {
            if (!NorviRex.getInstance().isUserLoggedOut() && NorviRex.getInstance().getCurrentUser().getUserId() == userId) {
                q.a(mContext).d("Latest_Awards", categoryName);
            }
        } catch (Exception e) {
        }
    }
}
