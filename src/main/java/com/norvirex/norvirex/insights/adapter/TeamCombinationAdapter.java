/*
 * Lists the players of a team combination, each with a name, a profile photo or default image, and
 * a skill icon that setSkillIcon picks from the player's skill string. The row count comes from
 * the combinations list passed to the constructor.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamPlayerCombination;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class TeamCombinationAdapter extends BaseQuickAdapter<TeamPlayerCombination, BaseViewHolder> {
    public Typeface typeface;
    public List<TeamPlayerCombination> combinations;

    public TeamCombinationAdapter(Context context, int layoutResId, List<TeamPlayerCombination> combinations) {
        super(layoutResId, combinations);
        this.combinations = combinations;
        // Loaded once per adapter from the font path held in the string resource.
        typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_roboto_slab_bold));
    }


    @Override
    public void convert(BaseViewHolder helper, TeamPlayerCombination item) {
        helper.setText(R.id.tvName, item.getName());

        ImageView imgIV = helper.getView(R.id.ivPlayer);
        if (item.getProfilePhoto() == null) {
            helper.setImageResource(R.id.ivPlayer, (R.drawable.default_player));
        } else {
            v.q3(mContext, item.getProfilePhoto(), imgIV, true, true, -1, false, null
                    , "m", "user_profile/");
        }

        setSkillIcon(helper, item.getPlayerSkill());
    }

    /**
     * Order matters here: "ALL" is tested first, and a skill that names both a role and "WK" takes
     * the role's icon. So "WK-BAT" gets the batsman icon, while a plain "WK" gets the
     * wicket-keeper icon. The string must not be null. An unmatched value sets resource 0, which
     * leaves the icon empty.
     */
    public final void setSkillIcon(BaseViewHolder holder, String playerSkill) {
        if (playerSkill.contains("ALL"))
            holder.setImageResource(R.id.ivIcon, R.drawable.ic_squad_allrounder);
        else if (playerSkill.contains("BAT") && playerSkill.contains("WK"))
            holder.setImageResource(R.id.ivIcon, R.drawable.ic_squad_batsman);
        else if (playerSkill.contains("BOWL") && playerSkill.contains("WK"))
            holder.setImageResource(R.id.ivIcon, R.drawable.ic_squad_bowler);
        else if (playerSkill.contains("WK"))
            holder.setImageResource(R.id.ivIcon, R.drawable.ic_squad_wkeeper);
        else if (playerSkill.contains("BAT"))
            holder.setImageResource(R.id.ivIcon, R.drawable.ic_squad_batsman);
        else if (playerSkill.contains("BOWL"))
            holder.setImageResource(R.id.ivIcon, R.drawable.ic_squad_bowler);
        else
            holder.setImageResource(R.id.ivIcon, 0);
    }


    @Override
    public int getItemCount() {
        return combinations.size();
    }
}
