/*
 * Binds each team row in a list: name, last-played date text, played and win-percentage lines, a
 * string of recent W/L results, the team logo, ball-type icons and a verified tag. convert fills
 * one recycled row from one ArrangeMatchTeamData and calls buildLastMatchStatHtml for the results
 * line. Every view it touches is set on each call, so no value from an earlier team survives in a
 * reused row.
 */
package com.norvirex.norvirex.login;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ArrangeMatchTeamData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

public final class ArrangeMatchTeamListAdapter extends BaseQuickAdapter<ArrangeMatchTeamData, BaseViewHolder> {

    /**
     * The layout id and list go straight to BaseQuickAdapter, which holds the list and inflates
     * that layout for each row.
     */
    public ArrangeMatchTeamListAdapter(int layoutResId, ArrayList<ArrangeMatchTeamData> dataList) {
        super(layoutResId, dataList);
    }

    @Override
    public void convert(BaseViewHolder holder, ArrangeMatchTeamData teamData) {
        // Both parameters are checked through the Kotlin runtime, which throws on null before any
        // view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(teamData, "teamData");

        holder.setText(R.id.tvTeamName, teamData.getTeamName());
        // The raw date is passed with an ISO-style input pattern and a day-month-year output
        // pattern, and the result is prefixed with the label.
        holder.setText(R.id.tvSinceDate, "Last played on " + v
                .n(teamData.getLastPlayedMatchDate(),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd MMM, yyyy"));

        holder.setText(R.id.txt_played, v.B1(mContext, "Played: " + teamData.getMatchesPlayed(), teamData.getMatchesPlayed(), ContextCompat.getColor(mContext, R.color.dark_gray), 1.0F));
        holder.setText(R.id.txt_player_won, v.B1(mContext, "Won: " + teamData.getWonPer() + "%", teamData.getWonPer(), ContextCompat.getColor(mContext, R.color.dark_gray), 1.0F));

        // Html.fromHtml turns the font tags into colored spans; a null or empty stat list gives an
        // empty string, so the view shows no text.
        holder.setText(R.id.txt_player_lost, Html.fromHtml(buildLastMatchStatHtml(teamData.getLastMatchStat())));

        final CircleImageView teamImage = (CircleImageView) holder.getView(R.id.ivTeam);

        // When v.l2 returns true for the logo, a fixed drawable is shown; otherwise the logo
        // string goes to v.q3 with a "team_logo/" path segment that the icon loads below do not
        // use.
        if (v.l2(teamData.getLogo())) {
            teamImage.setImageResource(R.drawable.about);
        } else {
            v.q3(mContext, teamData.getLogo(), teamImage, true, true, -1,
                    false, null, "m", "team_logo/");
        }

        // The three icons are loaded for every row regardless of ball types; the visibility calls
        // below then decide which of them show.
        v.q3(mContext, "https://cdn.example/android_resources/tennis.png", (ImageView) holder.getView(R.id.ivTennis), false, false, -1, false, null, "", "");
        v.q3(mContext, "https://cdn.example/android_resources/leather.png", (ImageView) holder.getView(R.id.ivLeather), false, false, -1, false, null, "", "");
        v.q3(mContext, "https://cdn.example/android_resources/other.png", (ImageView) holder.getView(R.id.ivOther), false, false, -1, false, null, "", "");

        // When ball types are null, all three icons are hidden, so a recycled row never keeps
        // the visibility the previous team left.
        String ballTypes = teamData.getBallTypes();
        // setGone shows the view when its flag is true, so each icon appears only when its name
        // occurs in ballTypes as an exact-case substring; for "TENNIS,LEATHER" the tennis and
        // leather icons show and the other icon is gone.
        if (ballTypes != null) {
            holder.setGone(R.id.ivTennis, StringsKt.contains(ballTypes, "TENNIS", false));
        } else {
            holder.setGone(R.id.ivTennis, false);
        }

        String ballTypes1 = teamData.getBallTypes();
        if (ballTypes1 != null) {
            holder.setGone(R.id.ivLeather, StringsKt.contains(ballTypes1, "LEATHER", false));
        } else {
            holder.setGone(R.id.ivLeather, false);
        }

        String ballTypes2 = teamData.getBallTypes();
        if (ballTypes2 != null) {
            holder.setGone(R.id.ivOther, StringsKt.contains(ballTypes2, "OTHER", false));
        } else {
            holder.setGone(R.id.ivOther, false);
        }

        Integer verified = teamData.isVerified();
        // A null value, or any value other than 1, hides the tag; the null check comes first so
        // the Integer is never unboxed while null.
        holder.setGone(R.id.ivVerifiedTag, verified != null && verified == 1);
    }

    /**
     * Walks the list in order and appends one colored "L " or "W " font tag per entry, matching
     * the letter case-insensitively; any other entry adds nothing. For ["W", "l", "D"] the result
     * is the W tag followed by the L tag.
     */
    public final String buildLastMatchStatHtml(List<String> lastMatchStat) {
        String lastStr = "";
        if (lastMatchStat == null || lastMatchStat.isEmpty()) {
            return lastStr; // Return empty if null or no data.
        }

        for (int index = 0; index < lastMatchStat.size(); index++) {
            if (StringsKt.equals(lastMatchStat.get(index), "L", true)) {
                lastStr = lastStr + "<font color='#AD2112'>L </font>";
            } else if (StringsKt.equals(lastMatchStat.get(index), "W", true)) {
                lastStr = lastStr + "<font color='#14B393'>W </font>";
            }
        }

        return lastStr;
    }
}
