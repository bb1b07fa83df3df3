package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_suggested_player_to_follow (SuggestedPlayerToFollowActivityKt, popular players to
 * follow after signing up): m the help text, g the list's frame with k the players, c the empty state, b
 * continue to the feed.
 */
public final class u3 {
    private final LinearLayout a;
    public final TextView m;
    public final FrameLayout g;
    public final RecyclerView k;
    public final TextView c;
    public final Button b;

    private u3(LinearLayout root) {
        this.a = root;
        this.m = root.findViewById(R.id.tvFollowHelp);
        this.g = root.findViewById(R.id.layPlayersToFollow);
        this.k = root.findViewById(R.id.rvPlayersToFollow);
        this.c = root.findViewById(R.id.tvPlayersToFollowEmpty);
        this.b = root.findViewById(R.id.btnFollowContinue);
    }

    public static u3 c(LayoutInflater inflater) {
        return new u3((LinearLayout) inflater.inflate(R.layout.activity_suggested_player_to_follow, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
