/*
 * Binds the weekly report layout, with all the work done in inflate. inflate inflates the tree,
 * wraps the included empty view, looks up the list and the header, and passes them to the
 * constructor, which only stores them. Only inflate creates instances, so each binding holds a
 * tree it inflated itself.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_weekly_report, the seller's weekly report screen: the header, the
 * reports and the empty view.
 */
public final class ActivityWeeklyReportBinding {
    private final LinearLayout rootView;
    public final EmptyView layoutEmptyView;
    public final RecyclerView recyclerView;
    public final TextView tvHeader;

    /** The included empty view (layout_empty_view): its root, picture, title, detail and action. */
    public static final class EmptyView {
        private final View rootView;
        public final Button btnAction;
        public final ImageView ivImage;
        public final TextView tvDetail;
        public final TextView tvTitle;

        /**
         * Private, yet inflate in the enclosing class can still call it, because Java grants
         * access to private members of nested classes. Lookups start at the included root, so
         * these ids never match views outside it.
         */
        private EmptyView(View rootView) {
            this.rootView = rootView;
            this.btnAction = rootView.findViewById(R.id.btnAction);
            this.ivImage = rootView.findViewById(R.id.ivImage);
            this.tvDetail = rootView.findViewById(R.id.tvDetail);
            this.tvTitle = rootView.findViewById(R.id.tvTitle);
        }

        public View getRoot() {
            return rootView;
        }
    }

    /**
     * Stores what inflate found and performs no lookups.
     */
    private ActivityWeeklyReportBinding(LinearLayout rootView, EmptyView layoutEmptyView, RecyclerView recyclerView, TextView tvHeader) {
        this.rootView = rootView;
        this.layoutEmptyView = layoutEmptyView;
        this.recyclerView = recyclerView;
        this.tvHeader = tvHeader;
    }

    public static ActivityWeeklyReportBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the root comes back detached.
        View root = inflater.inflate(R.layout.activity_weekly_report, null, false);
        // The include is found by layoutEmptyView and wrapped first. If that id is missing, the
        // EmptyView constructor throws NullPointerException on its first lookup.
        return new ActivityWeeklyReportBinding((LinearLayout) root, new EmptyView(root.findViewById(R.id.layoutEmptyView)),
                (RecyclerView) root.findViewById(R.id.recyclerView), (TextView) root.findViewById(R.id.tvHeader));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
