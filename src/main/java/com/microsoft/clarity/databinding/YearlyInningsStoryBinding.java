/*
 * Inflates the yearly badges story page and resolves every view it needs once. The private
 * constructor finds the page's views under the FrameLayout root by id, then builds a ShareBar from
 * the bar's LinearLayout.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.android.view.GridRecyclerView;
import com.norvirex.norvirex.R;

/**
 * View binding of yearly_innings_story (YearlyInningsStoryFragment, the badges page of the player's year): the
 * background, the card shared as a picture with its title and subtitle, the badges grid, the insight with two
 * statistics (icon, label and value each), and the share bar.
 */
public final class YearlyInningsStoryBinding {
    private final FrameLayout root;
    public final ImageView backgroundImage;
    public final LinearLayout storyContainer;
    public final TextView title;
    public final TextView subtitle;
    public final GridRecyclerView gridRecycler;
    public final LinearLayout contentLayout;
    public final ImageView icon1;
    public final TextView label1;
    public final TextView value1;
    public final ImageView icon2;
    public final TextView label2;
    public final TextView value2;
    public final ShareBar shareBar;

    /**
     * The share bar: WhatsApp, Instagram, Facebook and any app.
     */
    public static final class ShareBar {
        /**
         * The bar's own LinearLayout: the view given to the constructor and returned by getRoot.
         */
        private final LinearLayout a;
        public final ImageView whatsApp;
        public final ImageView instagram;
        public final ImageView facebook;
        public final ImageView genericShare;

        /**
         * The lookups run on root, which is the bar and not the whole page, so an icon id placed
         * outside the bar leaves its field null.
         */
        ShareBar(LinearLayout root) {
            this.a = root;
            this.whatsApp = root.findViewById(R.id.ivBadgesShareWhatsApp);
            this.instagram = root.findViewById(R.id.ivBadgesShareInstagram);
            this.facebook = root.findViewById(R.id.ivBadgesShareFacebook);
            this.genericShare = root.findViewById(R.id.ivBadgesShareAny);
        }

        public LinearLayout getRoot() {
            return a;
        }
    }

    private YearlyInningsStoryBinding(FrameLayout root) {
        this.root = root;
        this.backgroundImage = root.findViewById(R.id.ivBadgesStoryBackground);
        this.storyContainer = root.findViewById(R.id.layBadgesStoryContainer);
        this.title = root.findViewById(R.id.tvBadgesStoryTitle);
        this.subtitle = root.findViewById(R.id.tvBadgesStorySubtitle);
        this.gridRecycler = root.findViewById(R.id.rvBadgesStoryGrid);
        // The field name and the id differ here; the id in the lookup, layBadgesStoryInsight, is
        // what decides which view is bound.
        this.contentLayout = root.findViewById(R.id.layBadgesStoryInsight);
        this.icon1 = root.findViewById(R.id.ivBadgesStoryIconOne);
        this.label1 = root.findViewById(R.id.tvBadgesStoryLabelOne);
        this.value1 = root.findViewById(R.id.tvBadgesStoryValueOne);
        this.icon2 = root.findViewById(R.id.ivBadgesStoryIconTwo);
        this.label2 = root.findViewById(R.id.tvBadgesStoryLabelTwo);
        this.value2 = root.findViewById(R.id.tvBadgesStoryValueTwo);
        // The cast to LinearLayout runs before the ShareBar constructor, so a bar of another class
        // throws ClassCastException. If the bar id is not found, null is passed and the
        // constructor throws NullPointerException on its first lookup.
        this.shareBar = new ShareBar((LinearLayout) root.findViewById(R.id.layBadgesStoryShareBar));
    }

    /**
     * attachToRoot is false on the inner call, so the returned view is the layout root; it is
     * added to parent by hand, so parent must be non-null when attachToParent is true.
     */
    public static YearlyInningsStoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yearly_innings_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new YearlyInningsStoryBinding((FrameLayout) root);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
