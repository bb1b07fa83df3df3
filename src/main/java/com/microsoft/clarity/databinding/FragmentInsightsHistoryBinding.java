/*
 * Inflates or binds the insights history screen, whose RelativeLayout root holds a list, a
 * progress bar and an included blank state. The nested BlankState follows the same bind pattern
 * for the included layout, and the outer bind builds it from the blankState view before calling
 * the private constructor, so both levels are ready once bind returns.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of fragment_insights_history (InsightsHistoryFragment): the root, the grid of viewed
 * players or teams, the progress and the included blank state.
 */
public final class FragmentInsightsHistoryBinding {
    private final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final BlankState blankState;

    /** The included layout_insights_blank_state: its root, the picture, the title and the message. */
    public static final class BlankState {
        private final LinearLayout root;
        public final ImageView image;
        public final TextView title;
        public final TextView message;

        /**
         * Private, so a BlankState comes only from bind, which does the lookups and casts before
         * constructing.
         */
        private BlankState(LinearLayout root, ImageView image, TextView title, TextView message) {
            this.root = root;
            this.image = image;
            this.title = title;
            this.message = message;
        }

        /**
         * Children are searched inside the included layout's root, so image, title and message
         * resolve within the blank state; a root that is not a LinearLayout throws
         * ClassCastException.
         */
        public static BlankState bind(View root) {
            return new BlankState((LinearLayout) root, (ImageView) root.findViewById(R.id.image),
                    (TextView) root.findViewById(R.id.title), (TextView) root.findViewById(R.id.message));
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    private FragmentInsightsHistoryBinding(RelativeLayout root, RecyclerView recyclerView, ProgressBar progressBar, BlankState blankState) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.blankState = blankState;
    }

    /**
     * When attachToParent is true, parent must be non-null since addView is called on it; bind
     * then wraps the root whether or not it was attached.
     */
    public static FragmentInsightsHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_insights_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * BlankState.bind calls findViewById on the view it is given, so the layout must contain a
     * view with the blankState id or this throws NullPointerException.
     */
    public static FragmentInsightsHistoryBinding bind(View root) {
        return new FragmentInsightsHistoryBinding((RelativeLayout) root, (RecyclerView) root.findViewById(R.id.recyclerView),
                (ProgressBar) root.findViewById(R.id.progressBar), BlankState.bind(root.findViewById(R.id.blankState)));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
