/*
 * Binds each award in a list to a row view: the title, either the team names or a date range
 * depending on whether a player is attached, an HTML summary built from stats or from batting,
 * bowling and fielding text, the colour, the icon, the like state and the tournament name. Tapping
 * the endorse area calls endorsePlayer with the toggled like action and a category from
 * awardCategory. When the response carries a data payload, endorsePlayer writes the returned count
 * and state back into the shared awards list and rebinds that row, so the next convert shows the
 * new values.
 */
package com.norvirex.norvirex.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AwardModel;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AwardsAdapter extends BaseQuickAdapter<AwardModel, BaseViewHolder> {

    /**
     * The same list is handed to the base adapter, so the endorse callback's writes at a position
     * change what convert later reads for that row, and getItemCount sizes from it.
     */
    public List<AwardModel> awards;
    /**
     * Cast to Activity for the login prompt, so it must be an Activity whenever a logged-out user
     * can tap a row.
     */
    public Context context;
    /**
     * Passed unchanged into every endorse request.
     */
    public int matchType;

    public AwardsAdapter(Context context,int resId,List<AwardModel> awards,int matchType) {
        super(resId,awards);
        this.awards = awards;
        this.context = context;
        this.matchType = matchType;
    }

    @Override
    public void convert(final BaseViewHolder holder, final AwardModel awardModel) {
        holder.setText(R.id.tvTitle,awardModel.getAwardName());
        if (awardModel.getPlayerId() == 0) {
            //team award
            holder.setText(R.id.txt_teamb_name, awardModel.getTeamName());
            // In this holder, setGone takes a visible flag, so true shows the view and false sets
            // it GONE; a team award hides the versus label, the first team name and the match
            // date, and shows the tournament date range.
            holder.setGone(R.id.txt_vs, false);
            holder.setGone(R.id.txt_teama_name, false);
            holder.setGone(R.id.tvMatchDate, false);
            holder.setGone(R.id.tv_tourn_Date, true);
            // Both dates go through v.n with the same input and output patterns and are joined
            // with " to ".
            holder.setText(R.id.tv_tourn_Date, "Date: " + v.n(awardModel.getFromDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy") + " to " + v.n(awardModel.getToDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));

            // For a tournament award only the stats text is shown; the builder is never filled, so
            // appending it adds nothing, and the summary view is hidden when v.l2 on the stats
            // returns true.
            if (awardModel.getIsTournamentAward() == 1) {
                StringBuilder summary = new StringBuilder();

                String finalSummaryStr = "";
                if (!v.l2(awardModel.getStats())) {
                    finalSummaryStr = "<font color='#FFFFFF'>Stats</font> <br/>"+awardModel.getStats();
                }
                finalSummaryStr += summary;
                if (v.l2(awardModel.getStats())) {
                    holder.setGone(R.id.tvSummary, false);
                } else {
                    holder.setGone(R.id.tvSummary, true);
                    holder.setText(R.id.tvSummary, Html.fromHtml(finalSummaryStr));
                }
            } else {
                // Sections are appended in the order batting, bowling, fielding, and a later
                // section gets two line breaks in front only when the builder already holds text;
                // with only bowling and fielding text, for example, the output starts with the
                // Bowling heading and has one break pair before Fielding.
                holder.setGone(R.id.tvSummary,true);

                String batSummary = awardModel.getBatTournamentSummary();
                String bowlSummary = awardModel.getBowlTournamentSummary();
                String fieldSummary = awardModel.getFieldTournamentSummary();

                StringBuilder summary = new StringBuilder();

                if (!v.l2(batSummary)) {
                    summary.append("<font color='#FFFFFF'>Batting</font> <br/>"+batSummary);
                }

                if (!v.l2(bowlSummary)) {
                    if (summary.toString().length() == 0) {
                        summary.append("<font color='#FFFFFF'>Bowling</font> <br/>" + bowlSummary);
                    } else {
                        summary.append("<br/><br/><font color='#FFFFFf'>Bowling</font> <br/>" + bowlSummary);
                    }
                }

                if (!v.l2(fieldSummary)) {
                    if (summary.toString().length() == 0) {
                        summary.append("<font color='#FFFFFF'>Fielding</font> <br/>"+fieldSummary);
                    } else {
                        summary.append("<br/><br/><font color='#FFFFFF'>Fielding</font> <br/>"+fieldSummary);
                    }
                }

                holder.setText(R.id.tvSummary,Html.fromHtml(summary.toString()));
            }

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the title colour must be in a form it accepts such as "#RRGGBB"; the same colour
            // tints the title text and the summary background.
            if (!v.l2(awardModel.getTitleColor())) {
                holder.setTextColor(R.id.tvTitle,Color.parseColor(awardModel.getTitleColor()));
                holder.setBackgroundColor(R.id.tvSummary,Color.parseColor(awardModel.getTitleColor()));
            }

            ImageView ivProduct = holder.getView(R.id.img_logo);

            // The bundled drawable is used when v.l2 on the icon value returns true; otherwise the
            // icon value is handed to v.q3 with this row's image view.
            if (v.l2(awardModel.getMobileIcon())) {
                ivProduct.setImageResource(R.drawable.about);
            } else {
                v.q3(context,awardModel.getMobileIcon(),ivProduct,false,false,-1,false, null,"","");
            }
        } else {
            // Player award: shows both team names with the versus label and the match date, and
            // hides the tournament date range.
            holder.setGone(R.id.txt_vs, true);
            holder.setGone(R.id.txt_teamb_name, true);
            holder.setGone(R.id.txt_teama_name, true);
            holder.setText(R.id.txt_teama_name, awardModel.getTeamName());
            holder.setText(R.id.txt_teamb_name, awardModel.getOppTeamName());
            holder.setGone(R.id.tv_tourn_Date,false);
            holder.setGone(R.id.tvMatchDate, true);
            holder.setText(R.id.tvMatchDate, v.n(awardModel.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));

            if (awardModel.getIsTournamentAward() == 1) {
                StringBuilder summary = new StringBuilder();

                String finalSummaryStr = "";
                if (!v.l2(awardModel.getStats())) {
                    finalSummaryStr = "<font color='#FFFFFF'>Stats</font> <br/>"+awardModel.getStats();
                }
                finalSummaryStr += summary;
                if (v.l2(awardModel.getStats())) {
                    holder.setGone(R.id.tvSummary, false);
                } else {
                    holder.setGone(R.id.tvSummary, true);
                    holder.setText(R.id.tvSummary, Html.fromHtml(finalSummaryStr));
                }
            } else {
                // Unlike the team branch, a player's match summary has only batting and bowling
                // sections and no fielding section.
                holder.setGone(R.id.tvSummary,true);
                String batSummary = awardModel.getBatSummary();
                String bowlSummary = awardModel.getBowlSummary();

                StringBuilder summary = new StringBuilder();

                if (!v.l2(batSummary)) {
                    summary.append("<font color='#FFFFFF'>Batting</font> <br/>"+batSummary);
                }

                if (!v.l2(bowlSummary)) {
                    if (summary.toString().length() == 0) {
                        summary.append("<font color='#FFFFFF'>Bowling</font> <br/>"+bowlSummary);
                    } else {
                        summary.append("<br/><br/><font color='#FFFFFF'>Bowling</font> <br/>"+bowlSummary);
                    }
                }

                holder.setText(R.id.tvSummary,Html.fromHtml(summary.toString()));
            }

            if (!v.l2(awardModel.getTitleColor())) {
                holder.setTextColor(R.id.tvTitle,Color.parseColor(awardModel.getTitleColor()));
                holder.setBackgroundColor(R.id.tvSummary,Color.parseColor(awardModel.getTitleColor()));
            }

            ImageView ivProduct = holder.getView(R.id.img_logo);

            if (v.l2(awardModel.getMobileIcon())) {
                ivProduct.setImageResource(R.drawable.about);
            } else {
                v.q3(context,awardModel.getMobileIcon(),ivProduct,false,false,-1,false, null,"","");
            }
        }


        final LinearLayout layEndorse = holder.getView(R.id.layEndorse);
        holder.addOnClickListener(R.id.llShare);
        final ImageView likeView = holder.getView(R.id.imgLike);

        // Captured at bind time; after the callback updates the model, notifyItemChanged rebinds
        // the row and a new listener captures the new value, so successive taps alternate between
        // action 0 and action 1.
        final int isEndorsed = awardModel.getIsEndorsed();
        layEndorse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    g.H((Activity) context,context.getString(R.string.please_login_msg));
                } else {
                    // The position is read when the click happens rather than when the row was
                    // bound, and the callback later uses it to index the awards list.
                    endorsePlayer(isEndorsed == 1 ? 0 : 1, awardModel.getMatchId(), awardModel.getTournamentId(), awardCategory(awardModel), holder.getLayoutPosition(), likeView);
                }
            }
        });

        if (awardModel.getIsEndorsed() == 1) {
            holder.setImageResource(R.id.imgLike, R.drawable.like_filled_news_feed);
        } else {
            holder.setImageResource(R.id.imgLike, R.drawable.like_newsfeed);
        }

        // A count of zero shows plain "Like"; a count of 3 shows "Like (3)".
        int totalEndorse = awardModel.getEndorseCount();

        String endorseStr = "Like";
        if (totalEndorse != 0) {
            endorseStr = "Like (" + totalEndorse + ")";
        }
        holder.setText(R.id.tvEndorse, endorseStr);

        // Rows for which v.l2 on the tournament name returns true are labelled "Individual match".
        holder.setText(R.id.tvTournament,v.l2(awardModel.getTournamentName()) ? "Individual match" : awardModel.getTournamentName());
    }

    /**
     * Sends the match id, tournament id and category as strings, together with matchType and the
     * action, through a.b under the key "endorse-player". The callback only logs when an error
     * response arrives and changes nothing when the data payload is null.
     */
    public final void endorsePlayer(int action, int matchId, int tournamentId, int category, final int position,final View view) {
        EndorsePlayerRequest endorsePlayerRequest = new EndorsePlayerRequest(String.valueOf(matchId), String.valueOf(tournamentId), String.valueOf(category),matchType, action);
        n callback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    e.a("err " + err);
                } else {
                    // The payload is cast to a Gson JsonObject and re-parsed as an org.json object
                    // so optInt can be used; a missing key yields 0, so a reply without
                    // total_endorse_count leaves the row showing plain "Like".
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null) {
                        e.a("jsonObject " + jsonObject.toString());
                        JSONObject object = null;
                        try {
                            object = new JSONObject(jsonObject.toString());
                            v.w(context, view);
                            // The position must still point at the same award; the model is
                            // updated before notifyItemChanged so that the rebind redraws the like
                            // icon and count from the new values.
                            awards.get(position).setEndorseCount(object.optInt("total_endorse_count"));
                            awards.get(position).setIsEndorsed(object.optInt("is_loggedin_endorse"));
                            notifyItemChanged(position);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        };

        String forUserId = v.m4(context);
        a.b("endorse-player", NorviRex.apiService.endorsePlayer(forUserId,NorviRex.getInstance().getAccessToken2(), endorsePlayerRequest), callback);

    }

    /**
     * Individual matches (tournament id 0) get categories 1 to 3 and tournament awards get 4 to 6.
     * BOWLER is checked before BATSMAN with a case-sensitive contains, so a name holding both
     * words counts as bowler. For example, tournament id 12 with "BEST BATSMAN" gives 5, and
     * tournament id 0 with "MAN OF THE MATCH" gives 1.
     */
    public final int awardCategory(AwardModel awardModel) {
        int categoryId = 1;
        if (awardModel.getTournamentId() == 0) {
            //individual match
            if (awardModel.getAwardName().contains("BOWLER")) {
                categoryId = 3;
            } else if (awardModel.getAwardName().contains("BATSMAN")) {
                categoryId = 2;
            } else {
                categoryId = 1;
            }

        } else {
            //tournament
            if (awardModel.getAwardName().contains("BOWLER")) {
                categoryId = 6;
            } else if (awardModel.getAwardName().contains("BATSMAN")) {
                categoryId = 5;
            } else {
                categoryId = 4;
            }
        }
        return categoryId;
    }

    /**
     * The count comes straight from the awards list, the same list the endorse callback indexes by
     * position.
     */
    @Override
    public int getItemCount() {
        return awards.size();
    }
}
