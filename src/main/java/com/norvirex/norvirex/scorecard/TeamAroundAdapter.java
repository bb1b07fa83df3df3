/*
 * Binds Team items to list rows, showing each team's name and a logo in imgTeamLogoTeamA; on every
 * bind that has a logo URL, the activity field is passed to v.q3 along with that URL.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.microsoft.clarity.z6.v;

public class TeamAroundAdapter extends BaseQuickAdapter {
    public Activity activity;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        Team team = ((Team) item);

        helper.setText(R.id.tvTeamName, team.getName());
        // Only a null URL falls back to the bundled drawable; an empty URL still goes to v.q3.
        if(team.getTeamLogoUrl()!=null){
            v.q3(activity, team.getTeamLogoUrl(), ((ImageView) helper.getView(R.id.imgTeamLogoTeamA)), false,false,-1,false,null,"m","team_logo/");
        }else{
            helper.setImageResource(R.id.imgTeamLogoTeamA,R.drawable.about);
        }
    }

    protected TeamAroundAdapter() {
        super((int) 0);
    }
}
