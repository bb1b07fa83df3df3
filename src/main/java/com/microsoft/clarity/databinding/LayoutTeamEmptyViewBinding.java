package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of layout_team_empty_view (the empty state of a list screen placed in a RelativeLayout: the team partnership leaderboard, the rounds and groups of a tournament): b() the root, b the action button, h the picture, j the detail, m the message.
 */
public final class LayoutTeamEmptyViewBinding {
    private final LinearLayout a;
    public final ImageView h;
    public final TextView m;
    public final TextView j;
    public final Button b;

    private LayoutTeamEmptyViewBinding(LinearLayout root, ImageView ivImage, TextView tvTitle, TextView tvDetail, Button btnAction) {
        this.a = root;
        this.h = ivImage;
        this.m = tvTitle;
        this.j = tvDetail;
        this.b = btnAction;
    }

    public static LayoutTeamEmptyViewBinding a(View root) {
        return new LayoutTeamEmptyViewBinding((LinearLayout) root,
                (ImageView) root.findViewById(R.id.ivImage),
                (TextView) root.findViewById(R.id.tvTitle),
                (TextView) root.findViewById(R.id.tvDetail),
                (Button) root.findViewById(R.id.btnAction));
    }

    public LinearLayout b() {
        return a;
    }
}
