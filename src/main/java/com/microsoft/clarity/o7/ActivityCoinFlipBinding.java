/*
 * Inflates activity_coin_flip and looks up its coin, result and close views once, so callers reach
 * them as fields instead of through repeated lookups.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_coin_flip (the toss coin): the coin, the result with its divider, and
 * close.
 */
public final class ActivityCoinFlipBinding {
    private final LinearLayout root;
    public final ImageView ivCoin;
    public final View resultDivider;
    public final LinearLayout resultLayout;
    public final TextView tvResult;
    /**
     * Bound as a TextView, not a Button.
     */
    public final TextView btnClose;

    /**
     * findViewById returns null for an id absent from the layout, so a missing view shows up as a
     * null field rather than failing here.
     */
    private ActivityCoinFlipBinding(LinearLayout root) {
        this.root = root;
        this.ivCoin = root.findViewById(R.id.ivCoin);
        this.resultDivider = root.findViewById(R.id.resultDivider);
        this.resultLayout = root.findViewById(R.id.resultLayout);
        this.tvResult = root.findViewById(R.id.tvResult);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    /**
     * Inflated with no parent, so the root's layout_ attributes are not applied, and the cast
     * fails if the layout's root is not a LinearLayout.
     */
    public static ActivityCoinFlipBinding inflate(LayoutInflater inflater) {
        return new ActivityCoinFlipBinding((LinearLayout) inflater.inflate(R.layout.activity_coin_flip, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
