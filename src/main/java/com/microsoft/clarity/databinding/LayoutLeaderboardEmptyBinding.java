/*
 * Holds direct references to the views of the leaderboard empty-state layout, so a caller can set
 * the picture, the message and the reset action without repeated lookups. The constructor is
 * private, so bind is the only way to build one.
 */
package com.microsoft.clarity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of layout_leaderboard_empty (a leaderboard tab's empty state): the picture, the
 * message and the reset-filter button.
 */
public final class LayoutLeaderboardEmptyBinding {
    private final LinearLayout root;
    public final ImageView emptyImage;
    public final TextView emptyTitle;
    public final Button btnReset;

    private LayoutLeaderboardEmptyBinding(LinearLayout root, ImageView emptyImage, TextView emptyTitle, Button btnReset) {
        this.root = root;
        this.emptyImage = emptyImage;
        this.emptyTitle = emptyTitle;
        this.btnReset = btnReset;
    }

    /**
     * Casts the given view to LinearLayout, so any other root throws ClassCastException. An id
     * missing from the layout leaves its field null instead of failing here.
     */
    public static LayoutLeaderboardEmptyBinding bind(View root) {
        return new LayoutLeaderboardEmptyBinding((LinearLayout) root, (ImageView) root.findViewById(R.id.emptyImage),
                (TextView) root.findViewById(R.id.emptyTitle), (Button) root.findViewById(R.id.btnReset));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
