/*
 * Binds the screen that lists the user's posts. inflate() creates the tree, looks up each view by
 * id and casts it itself, then passes the results to the constructor, which only stores them. The
 * empty view inside the list area gets its own EmptyView holder, whose lookups are confined to
 * that view.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_my_looking_for_post_list, the user's "looking for" posts: the header and
 * footer, the list area with the list, the progress and the empty view.
 */
public final class ActivityMyLookingForPostListBinding {
    private final LinearLayout rootView;
    public final RelativeLayout layMain;
    public final LinearLayout layoutFooter;
    public final LinearLayout layoutHeader;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final EmptyView viewEmpty;

    /** The empty view inside the list area: its root, picture, title, message and action. */
    public static final class EmptyView {
        /**
         * Root of the empty block; callers show or hide the whole block through getRoot().
         */
        private final LinearLayout rootView;
        public final Button btnAction;
        public final ImageView ivImage;
        public final TextView tvMessage;
        public final TextView tvTitle;

        /**
         * Searching inside the empty block keeps its ids from matching same-id views elsewhere on
         * the screen. If viewEmpty is absent from the layout, rootView is null and the first
         * lookup throws NullPointerException.
         */
        private EmptyView(LinearLayout rootView) {
            this.rootView = rootView;
            this.btnAction = rootView.findViewById(R.id.btnAction);
            this.ivImage = rootView.findViewById(R.id.ivImage);
            this.tvMessage = rootView.findViewById(R.id.tvMessage);
            this.tvTitle = rootView.findViewById(R.id.tvTitle);
        }

        public LinearLayout getRoot() {
            return rootView;
        }
    }

    /**
     * Unlike the bindings that search in their constructor, this one receives every view already
     * found, so it does no lookups and only assigns fields.
     */
    private ActivityMyLookingForPostListBinding(LinearLayout rootView, RelativeLayout layMain, LinearLayout layoutFooter,
                                                LinearLayout layoutHeader, ProgressBar progressBar, RecyclerView recyclerView,
                                                EmptyView viewEmpty) {
        this.rootView = rootView;
        this.layMain = layMain;
        this.layoutFooter = layoutFooter;
        this.layoutHeader = layoutHeader;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.viewEmpty = viewEmpty;
    }

    public static ActivityMyLookingForPostListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_my_looking_for_post_list, null, false);
        // The explicit casts run here, so a layout whose views differ in class from these types
        // fails inside inflate() with ClassCastException.
        return new ActivityMyLookingForPostListBinding((LinearLayout) root, (RelativeLayout) root.findViewById(R.id.layMain),
                (LinearLayout) root.findViewById(R.id.layoutFooter), (LinearLayout) root.findViewById(R.id.layoutHeader),
                (ProgressBar) root.findViewById(R.id.progressBar), (RecyclerView) root.findViewById(R.id.recyclerView),
                new EmptyView((LinearLayout) root.findViewById(R.id.viewEmpty)));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
