package com.microsoft.clarity.e8;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;

import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;

/**
 * {@link MatchStreamingHelper} under the short names the matches screens use. The screens set the
 * plans screen's answer in x_3, y, z and c_3, then call B, which starts streaming with them.
 */
public class v0 extends MatchStreamingHelper {

    public boolean x_3;
    public int y;
    public int z;
    public MobileStreamTheme c_3;

    public v0(Activity activity, ActivityResultLauncher<Intent> launcher, LayoutInflater inflater, u0 listener) {
        super(activity, launcher, inflater, listener);
    }

    public v0(Activity activity, LayoutInflater inflater, u0 listener) {
        super(activity, inflater, listener);
    }

    /** An upcoming match tapped. */
    public void o(int position, int matchId, NewsFeed.Match match, MultipleMatchItem matchItem) {
        onUpcomingMatchClick(position, matchId, match, matchItem);
    }

    /** A live match tapped. */
    public void p(int position, int matchId, NewsFeed.Match match, MultipleMatchItem matchItem) {
        onLiveMatchClick(position, matchId, match, matchItem);
    }

    /** Starts streaming with the plan set in x_3, y, z and c_3. */
    public void B() {
        isStartStreaming = x_3;
        transactionId = y;
        purchasedPlanInning = z;
        mobileStreamTheme = c_3;
        startStreaming();
    }

    /** Whether the sheet offers to view the match. */
    public void J(boolean showViewMatch) {
        this.showViewMatch = showViewMatch;
    }

    /** The options of a match opened from its own screen. */
    public void v(int matchId, int tournamentId, int tournamentRoundId) {
        showMatchOptions(matchId, tournamentId, tournamentRoundId);
    }

    public void y(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void z(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void A(Bundle outState) {
        onSaveInstanceState(outState);
    }

    public void F() {
        release();
    }
}
