package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of layout_highlight_commentary (the ball under a player highlight video, PlayerHighlightVideosActivity): b() the root, e the over, f the score line, g the commentary, h the ball's kind (four, six, wicket).
 */
public final class LayoutHighlightCommentaryBinding {
    private final LinearLayout a;
    public final TextView e;
    public final TextView h;
    public final TextView f;
    public final TextView g;

    private LayoutHighlightCommentaryBinding(LinearLayout root, TextView tvOver, TextView tvBallType, TextView tvScore, TextView tvCommentary) {
        this.a = root;
        this.e = tvOver;
        this.h = tvBallType;
        this.f = tvScore;
        this.g = tvCommentary;
    }

    public static LayoutHighlightCommentaryBinding a(View root) {
        return new LayoutHighlightCommentaryBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.tvOver),
                (TextView) root.findViewById(R.id.tvBallType),
                (TextView) root.findViewById(R.id.tvScore),
                (TextView) root.findViewById(R.id.tvCommentary));
    }

    public LinearLayout b() {
        return a;
    }
}
