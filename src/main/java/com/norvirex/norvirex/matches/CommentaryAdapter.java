/*
 * Binds cricket commentary rows in a list, choosing one of seven row layouts by the item's type
 * code. The codes are 11 for ball-by-ball entries, 22 for end-of-over summaries, 23 for insight
 * statements, 24 for bowling-side notes, 25 for power-play banners, 26 for player cards and 27 for
 * plain text. The constructor registers each code with its layout, and convert then fills the
 * reused view holder for that code from the CommentaryModel. formatOver and getPowerPlayIcon help
 * while binding ball numbers and power-play icons. The match type given at construction decides
 * which ball field a ball row shows.
 */
package com.norvirex.norvirex.matches;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CommentaryModel;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.DialogUtils;

import java.util.List;

public class CommentaryAdapter extends BaseMultiItemQuickAdapter<CommentaryModel, BaseViewHolder> {

    /**
     * Used for formatted strings and image loading; the base adapter's own mContext serves the
     * colour and video lookups.
     */
    public Context context;
    /**
     * Passed to AppUtils.isTestMatch to choose between the two ball fields on ball rows.
     */
    public String matchType;

    public CommentaryAdapter(List<CommentaryModel> data, Context context, String matchType) {
        super(data);
        // Each code must equal the type the CommentaryModel reports, since the base adapter picks
        // the row layout from that type.
        addItemType(11, R.layout.raw_commentary);
        addItemType(22, R.layout.raw_commentary_summary);
        addItemType(23, R.layout.raw_match_quick_insights_commentary);
        addItemType(24, R.layout.raw_commentary_new_bowler_side);
        addItemType(25, R.layout.raw_commentary_power_play);
        addItemType(26, R.layout.raw_commentary_new_player);
        addItemType(27, R.layout.raw_commentary_common_text);
        this.context=context;
        this.matchType=matchType;
    }

    @Override
    public void convert(BaseViewHolder helper, CommentaryModel item) {
        // Dispatches on the registered type code; a code other than these seven binds nothing.
        switch (helper.getItemViewType()) {
            case 22:
                helper.setText(R.id.tvOverNumber,String.valueOf(item.getCommentaryMatchOverSummaryModel().getOver()));
                // Reads, for example, "8 Runs  | 1 Wkt ".
                helper.setText(R.id.tvRunWkt,item.getCommentaryMatchOverSummaryModel().getRun()+" Runs  | "+item.getCommentaryMatchOverSummaryModel().getWicket()+" Wkt ");
                helper.setText(R.id.tvTeamName,item.getCommentaryMatchOverSummaryModel().getTeamName());
                helper.setText(R.id.tvTeamScore,item.getCommentaryMatchOverSummaryModel().getScore());
                helper.setText(R.id.tvMatchSummary,item.getCommentaryMatchOverSummaryModel().getOverSummary());
                helper.setText(R.id.tvOverBall,item.getCommentaryMatchOverSummaryModel().getOverBalls());
                // setGone(id, true) shows a view and false hides it, so each batsman line appears
                // only when its name is non-empty. The run text reads runs(balls), e.g. 34(20).
                if (!AppUtils.isEmptyString(item.getCommentaryMatchOverSummaryModel().getBatsMan1Name())) {
                    helper.setGone(R.id.tvPlayerName1, true);
                    helper.setGone(R.id.tvRunWicket1, true);
                    helper.setText(R.id.tvPlayerName1, item.getCommentaryMatchOverSummaryModel().getBatsMan1Name());
                    helper.setText(R.id.tvRunWicket1, item.getCommentaryMatchOverSummaryModel().getBat1DataRun() + "(" + item.getCommentaryMatchOverSummaryModel().getBat1DataBall() + ")");
                } else {
                    helper.setGone(R.id.tvPlayerName1, false);
                    helper.setGone(R.id.tvRunWicket1, false);
                }
                if (!AppUtils.isEmptyString(item.getCommentaryMatchOverSummaryModel().getBatsMan2Name())) {
                    helper.setGone(R.id.tvPlayerName2, true);
                    helper.setGone(R.id.tvRunWicket2, true);
                    helper.setText(R.id.tvPlayerName2, item.getCommentaryMatchOverSummaryModel().getBatsMan2Name());
                    helper.setText(R.id.tvRunWicket2, item.getCommentaryMatchOverSummaryModel().getBat2DataRun() + "(" + item.getCommentaryMatchOverSummaryModel().getBat2DataBall() + ")");
                } else {
                    helper.setGone(R.id.tvPlayerName2, false);
                    helper.setGone(R.id.tvRunWicket2, false);
                }
                // The bowler line is blanked rather than hidden. Its figures read
                // overs-maidens-runs-wickets, e.g. 4-0-28-2.
                if (!AppUtils.isEmptyString(item.getCommentaryMatchOverSummaryModel().getBowl1Name())) {
                    helper.setText(R.id.tvPlayerName3, item.getCommentaryMatchOverSummaryModel().getBowl1Name());
                    helper.setText(R.id.tvRunWicket3, item.getCommentaryMatchOverSummaryModel().getBowl1DataOver() + "-" + item.getCommentaryMatchOverSummaryModel().getBowl1DataMaiden() + "-" + item.getCommentaryMatchOverSummaryModel().getBowl1DataRun() + "-" + item.getCommentaryMatchOverSummaryModel().getBowl1DataWicket());
                } else {
                    helper.setText(R.id.tvPlayerName3, "");
                    helper.setText(R.id.tvRunWicket3, "");
                }
                // The over summary text is hidden when empty.
                helper.setGone(R.id.tvMatchSummary,!AppUtils.isEmptyString(item.getCommentaryMatchOverSummaryModel().getOverSummary()));
                break;
            case 11:
                // Test matches show getBalls and other formats getBall. Both pass through
                // formatOver, so a completed over such as 12.0 reads 11.6.
                if (AppUtils.isTestMatch(matchType)) {
                    helper.setText(R.id.tvBall,formatOver(item.getBalls()));
                } else {
                    helper.setText(R.id.tvBall,formatOver(item.getBall()));
                }

                helper.setText(R.id.tvOutDetail,item.getHowOut());
                // The dismissal detail shows only when present.
                helper.setGone(R.id.tvOutDetail,!AppUtils.isEmptyString(item.getHowOut()));
                // tvBallLabel

                if(item.getIsOut() == 1){
                    // Wickets take priority over boundaries and extras: the label shows the
                    // dismissal code, or W when none is given.
                    helper.setText(R.id.tvBallLabel,AppUtils.isEmptyString(item.getDismissTypeCode())?"W":item.getDismissTypeCode());
                    helper.setTextColor(R.id.tvBallLabel,mContext.getResources().getColor(R.color.start_match_bg_overlay_color));
                    helper.setBackgroundRes(R.id.tvBallLabel,R.drawable.commentary_wicket_background);
                }else if(item.getIsBoundry() == 1){
                    // A boundary of 4 from either runs or extras gets the four styling; any other
                    // boundary value gets the six styling. The number shown is the bat runs when
                    // above zero, otherwise the extra runs, so run 0 with extraRun 4 shows 4.
                    if(item.getRun()==4 || item.getExtraRun() == 4){
                        helper.setText(R.id.tvBallLabel,""+(item.getRun()>0?item.getRun():item.getExtraRun()));
                        helper.setTextColor(R.id.tvBallLabel,mContext.getResources().getColor(R.color.ball_four));
                        helper.setBackgroundRes(R.id.tvBallLabel,R.drawable.commentary_four_background);
                    }else{
                        helper.setText(R.id.tvBallLabel,""+(item.getRun()>0?item.getRun():item.getExtraRun()));
                        helper.setTextColor(R.id.tvBallLabel,mContext.getResources().getColor(R.color.ball_six));
                        helper.setBackgroundRes(R.id.tvBallLabel,R.drawable.commentary_six_background);
                    }
                }else {
                    // Balls that are neither wickets nor boundaries show the extra code when there
                    // is one. Otherwise they show the run count, chosen the same way as for
                    // boundaries.
                    if(!AppUtils.isEmptyString(item.getExtraTypeCode())){
                        helper.setText(R.id.tvBallLabel,item.getExtraTypeCode());
                        helper.setTextColor(R.id.tvBallLabel,mContext.getResources().getColor(R.color.ball_wide_no));
                        helper.setBackgroundRes(R.id.tvBallLabel,R.drawable.commentary_extra_background);
                    }else{
                        helper.setText(R.id.tvBallLabel,""+(item.getRun()>0?item.getRun():item.getExtraRun()));
                        helper.setTextColor(R.id.tvBallLabel,mContext.getResources().getColor(R.color.gray_text));
                        helper.setBackgroundRes(R.id.tvBallLabel,R.drawable.commentary_run_background);
                    }
                }

                // Wicket and boundary commentary goes to the second text view and the first is
                // cleared. Other text goes to the first view, passed through
                // AppUtils.formatHashText when it contains #, and the second is cleared. Both
                // views are written every time, so a reused holder keeps no old text.
                if(item.getIsOut() == 1 || item.getIsBoundry() == 1){
                    item.getCommentry().split(",");
                    helper.setText(R.id.tvBallDetail, "");
                    helper.setText(R.id.tvBallDetailExtra, item.getCommentry());
                } else if (item.getCommentry().contains("#")) {
                    helper.setText(R.id.tvBallDetail, AppUtils.formatHashText(mContext, item.getCommentry()));
                    helper.setText(R.id.tvBallDetailExtra, "");
                } else {
                    helper.setText(R.id.tvBallDetail, item.getCommentry());
                    helper.setText(R.id.tvBallDetailExtra, "");
                }

                // Registers ivPlay as a child click target, so the adapter's item-child click
                // listener receives taps on it.
                helper.addOnClickListener(R.id.ivPlay);

                // The play button shows only when the ball has a video URL and
                // DialogUtils.canPlayVideo allows playback.
                if (AppUtils.isEmptyString(item.getVideoUrl())) {
                    helper.setGone(R.id.ivPlay,false);
                } else {
                    helper.setGone(R.id.ivPlay,DialogUtils.canPlayVideo(mContext));
                }
                break;
            case 23:

                // The unlock-pro panel shows for logged-out users and for users whose isPro flag
                // is 0. The statement is HTML: API 24 and up use the compact mode flag, and older
                // versions use the single-argument fromHtml.
                helper.setGone(R.id.lnrUnlockPro, NorviRex.getInstance().isUserLoggedOut() || NorviRex.getInstance().getCurrentUser().getIsPro() == 0);

                ((TextView) helper.getView(R.id.tvStatement)).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(item.getInsightStatement(), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(item.getInsightStatement()));
                break;
            // The bowling-side note is HTML and is rendered the same way as the insight statement.
            case 24:
                ((TextView) helper.getView(R.id.tvBowlingSide)).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(item.getBowlingSideStatement(), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(item.getBowlingSideStatement()));
                break;
            case 25:
                // The icon comes from getPowerPlayIcon, and both texts are string resources filled
                // with the power-play number and its start and end overs.
                helper.setImageResource(R.id.ivPowerPlay, getPowerPlayIcon(item.getPowerPlayNumber()));
                helper.setText(R.id.tvPowerPlayNumber, context.getString(R.string.power_play_number, String.valueOf(item.getPowerPlayNumber())));
                helper.setText(R.id.tvPowerPlayOver, context.getString(R.string.power_play_start_end, item.getPowerPlayStart(), item.getPowerPlayEnd()));
                break;
            case 26:

                // Header, name and photo are always set; tvStyle and the graphic depend on the
                // card type.
                helper.setText(R.id.tvTitle, item.getPlayerStatsData().getHeaderText());

                helper.setText(R.id.tvPlayerName, item.getPlayerStatsData().getPlayerInfo().getPlayerName());
                AppUtils.loadImage(context, item.getPlayerStatsData().getPlayerInfo().getProfilePhoto(), (ImageView) helper.getView(R.id.ivPlayerPhoto), true, true, -1, false, null, "m", "user_profile/");
                TextView tvTitle = (TextView) helper.getView(R.id.tvTitle);

                // Types are compared ignoring case: next_batsman shows batting hand, out_batsman
                // how the player got out, and next_bowler bowling type. Any other type leaves
                // tvStyle and btnViewInsights as they were.
                if (item.getPlayerStatsData().getType().equalsIgnoreCase("next_batsman")) {
                    helper.setText(R.id.tvStyle, item.getPlayerStatsData().getPlayerInfo().getBattingHand());
                    helper.setImageResource(R.id.btnViewInsights, R.drawable.ic_cricket_bat_graphic);
                } else if (item.getPlayerStatsData().getType().equalsIgnoreCase("out_batsman")) {
                    helper.setText(R.id.tvStyle, item.getPlayerStatsData().getPlayerInfo().getHowToOut());
                    helper.setImageResource(R.id.btnViewInsights, R.drawable.ic_out_graphic);
                } else if (item.getPlayerStatsData().getType().equalsIgnoreCase("next_bowler")) {
                    helper.setText(R.id.tvStyle, item.getPlayerStatsData().getPlayerInfo().getBowlingType());
                    helper.setImageResource(R.id.btnViewInsights, R.drawable.ic_cricket_ball_graphic);
                }
                // The stats line reuses the item's commentary text.
                helper.setText(R.id.tvStats, item.getCommentry());
                break;
            case 27:
                helper.setText(R.id.tvCommonText, item.getCommonText());
                break;
        }

    }

    /**
     * method will be used to format over
     */
    public final String formatOver(String over) {
        // Splits on a literal dot. When the part after it is exactly 0, the over is rewritten as
        // the previous over's sixth ball, e.g. 12.0 becomes 11.6. Values without a dot or with any
        // other ball part come back unchanged, and a non-numeric over part makes parseInt throw
        // NumberFormatException.
        String[] overSplit = over.split("\\.");
        if (overSplit.length > 1 && overSplit[1].equalsIgnoreCase("0")) {
            int ov = Integer.parseInt(overSplit[0]) - 1;
            over = ov + ".6";
            return over;

        }
        return over;
    }

    /**
     * used to get power play icon
     */
    public final int getPowerPlayIcon(int pp) {
        // Maps power-play numbers 1 to 4 to their icons; any other number gives 0.
        switch (pp) {
            case 1:
                return R.drawable.ic_power_play_1;
            case 2:
                return R.drawable.ic_power_play_2;
            case 3:
                return R.drawable.ic_power_play_3;
            case 4:
                return R.drawable.ic_power_play_4;
            default:
                return 0;
        }
    }
}
