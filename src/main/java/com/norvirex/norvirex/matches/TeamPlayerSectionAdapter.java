/*
 * Fills a sectioned player list: header rows get their section's header text, and each item row
 * shows the player's name, photo, captain or keeper marker, role icon, pro badge and association
 * tag. The constructor parses a "skills" JSON array into a static field that every instance shares
 * and replaces. Within convert the captain styling runs before setPlayerRoleIcon, so for a keeper
 * the role method can put the keeper icon in imgCaptain and show that slot, even for a
 * non-captain.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MemberSection;
import com.norvirex.norvirex.model.TeamPlayers;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TeamPlayerSectionAdapter extends BaseSectionQuickAdapter<MemberSection, BaseViewHolder> {
    public boolean selectionEnabled = false;
    public List<MemberSection> mySections;
    public Activity activity;
    /**
     * Static, so each new adapter overwrites it for all instances. If the constructor's parse
     * throws, it keeps its previous value, which starts as an empty array.
     */
    public static JSONArray skillsArray = new JSONArray();

    public TeamPlayerSectionAdapter(Activity activity, int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
        mySections = data;
        this.activity = activity;
        // Both catches only print the stack trace, so bad or missing skills data never stops the
        // adapter from being built.
        try {
            skillsArray = new JSONArray(r.f(activity, com.microsoft.clarity.z6.b.m).k("skills"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, final MemberSection item) {

        final TeamPlayers p = item.t;

        helper.setText(R.id.tvPlayerName, p.getName());
        // Rows are recycled, so both category views are hidden on every bind rather than once.
        helper.setGone(R.id.tvBatterCategory, false);
        helper.setGone(R.id.tvBowlerCategory, false);

        // Only a value of exactly 1 counts as captain. The captain icon set here can be replaced a
        // few lines down by setPlayerRoleIcon when the skill string contains "WK".
        if (p.getIsCaptain() == 1) {
            helper.setTextColor(R.id.tvPlayerName, androidx.core.content.ContextCompat.getColor(mContext, R.color.green_background_color));
            helper.setGone(R.id.imgCaptain, true);
            helper.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_captain);

        } else {
            helper.setTextColor(R.id.tvPlayerName, Color.parseColor("#2A373F"));
            helper.setGone(R.id.imgCaptain, false);
        }

        final ImageView ivPlayer = (ImageView) helper.getView(R.id.imgPlayer);
        // Only null takes the default drawable. Any non-null value, including an empty string, is
        // passed to v.q3.
        if (p.getProfilePhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.default_player);
        } else {
            v.q3(mContext, p.getProfilePhoto(), ivPlayer, true, true, -1, false, null, "s", "user_profile/");
        }

        helper.addOnClickListener(R.id.imgPlayer);
        ivPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v.J3(activity,p.getProfilePhoto());
            }
        });

        setPlayerRoleIcon(helper, p.getPlayerSkills());
        TextView tvName = (TextView) helper.getView(R.id.tvPlayerName);
        // Resource id 0 clears the end drawable, so a recycled row from a pro player does not keep
        // the badge.
        tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, p.getIsPlayerPro() == 1 ? R.drawable.pro_badge_green : 0, 0);


        // The tag text is set in both branches; only its visibility depends on v.l2, and the tag
        // is shown when v.l2 returns false.
        if (!v.l2(p.getAssociationTag())){
            helper.setText(R.id.tvAssociationTag,p.getAssociationTag());
            helper.setGone(R.id.tvAssociationTag,true);
        }else {
            helper.setText(R.id.tvAssociationTag,p.getAssociationTag());
            helper.setGone(R.id.tvAssociationTag,false);
        }
    }

    /**
     * Order matters: the first "ALL" branch excludes keepers, so an all-rounder who also keeps
     * wicket reaches the "ALL" and "WK" branch and gets the keeper icon. A null skill throws.
     */
    public final void setPlayerRoleIcon(BaseViewHolder helper, String skill) {
        if (skill.contains("ALL") && !skill.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
        } else if (skill.contains("BAT") && skill.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
            // The keeper icon goes into the imgCaptain slot and makes it visible, replacing any
            // captain icon set in convert. For example, "BAT,WK" gives a batsman role icon plus a
            // keeper marker.
            helper.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            helper.setGone(R.id.imgCaptain, true);
        } else if (skill.contains("BOWL") && skill.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
            helper.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            helper.setGone(R.id.imgCaptain, true);
        } else if (skill.contains("ALL") && skill.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
            helper.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            helper.setGone(R.id.imgCaptain, true);
        } else if (skill.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_wkeeper);
        } else if (skill.contains("BAT")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
        } else if (skill.contains("BOWL")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
        } else {
            // With no known skill, the role view is hidden and its image cleared so a recycled row
            // shows nothing.
            helper.setGone(R.id.imgPlayerRoll, false);
            helper.setImageResource(R.id.imgPlayerRoll, 0);
        }
    }

    @Override
    public void convertHead(BaseViewHolder helper, MemberSection item) {
        helper.setText(R.id.txtSponsors, item.header);
    }
}
