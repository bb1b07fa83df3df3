/*
 * Runs when the animation it listens to ends: it shows the first team name layouts and viewVS,
 * hides their alternates, and reveals the match data and button containers if they are still
 * hidden.
 */
package com.norvirex.norvirex.matches;

import android.animation.Animator;
import android.view.View;

public class TeamNameAnimatorListener extends StartMatchActivityNew.EmptyAnimatorListener {
    public final StartMatchActivityNew activity;

    public TeamNameAnimatorListener(StartMatchActivityNew activity) {
        // EmptyAnimatorListener is an inner class of the activity, so its constructor needs the
        // activity as the enclosing instance.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        activity.layTeamNameA1.setVisibility(View.VISIBLE);
        activity.layTeamNameB1.setVisibility(View.VISIBLE);

        activity.layTeamNameA2.setVisibility(View.GONE);
        activity.layTeamNameB2.setVisibility(View.GONE);

        activity.viewVS.setVisibility(View.VISIBLE);
        activity.viewVS2.setVisibility(View.GONE);

        // Checking for GONE first means that a later animation end does not call showView again on
        // containers that are already visible.
        if (activity.layoutMatchData.getVisibility() == View.GONE) {
            StartMatchActivityNew.showView(activity, activity.layoutMatchData);
            StartMatchActivityNew.showView(activity, activity.layoutButtonSaveOrNext);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
