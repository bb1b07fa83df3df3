/*
 * Inflates fragment_tournament_insights_history and binds the list, progress, empty text and
 * included error view. inflate adds the root to the parent only on request and then calls bind.
 * bind finds each view once and passes it to the private constructor. The error view is bound
 * first through LayoutError.bind, on the view with id layoutError.
 */
package com.microsoft.clarity.o7;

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
 * View binding of fragment_tournament_insights_history (TournamentInsightsFragment2): the root, the
 * list of viewed tournaments, the progress, the empty text and the included error view.
 */
public final class FragmentInsightsHistoryBinding {
    private final RelativeLayout root;
    public final RecyclerView rvMatches;
    public final ProgressBar progressBar;
    public final TextView tvEmptyView;
    /**
     * Holds its own children, found inside the included layout rather than in the whole fragment.
     */
    public final LayoutError layoutError;

    /** The included layout_insights_error: its root, the picture, the message and the detail. */
    public static final class LayoutError {
        private final LinearLayout root;
        public final ImageView imgEmptyImage;
        public final TextView plsTxt;
        public final TextView msgTxt;

        /**
         * Only stores the views; all lookups happen in bind.
         */
        private LayoutError(LinearLayout root, ImageView imgEmptyImage, TextView plsTxt, TextView msgTxt) {
            this.root = root;
            this.imgEmptyImage = imgEmptyImage;
            this.plsTxt = plsTxt;
            this.msgTxt = msgTxt;
        }

        /**
         * Casts the included root to LinearLayout and searches only inside it, so the same child
         * ids may appear elsewhere in the fragment without clashing.
         */
        public static LayoutError bind(View root) {
            return new LayoutError((LinearLayout) root, (ImageView) root.findViewById(R.id.imgEmptyImage),
                    (TextView) root.findViewById(R.id.plsTxt), (TextView) root.findViewById(R.id.msgTxt));
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    /**
     * Private, so instances come only from bind.
     */
    private FragmentInsightsHistoryBinding(RelativeLayout root, RecyclerView rvMatches, ProgressBar progressBar, TextView tvEmptyView,
            LayoutError layoutError) {
        this.root = root;
        this.rvMatches = rvMatches;
        this.progressBar = progressBar;
        this.tvEmptyView = tvEmptyView;
        this.layoutError = layoutError;
    }

    /**
     * Inflates with the parent for layout parameters but attaches it only when asked, so parent
     * must be non-null when attachToParent is true.
     */
    public static FragmentInsightsHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tournament_insights_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If the layout lacks layoutError, LayoutError.bind is given null and fails on the cast or
     * lookup; a cast also fails if a view's type changes in the layout.
     */
    public static FragmentInsightsHistoryBinding bind(View root) {
        return new FragmentInsightsHistoryBinding((RelativeLayout) root, (RecyclerView) root.findViewById(R.id.rvMatches),
                (ProgressBar) root.findViewById(R.id.progressBar), (TextView) root.findViewById(R.id.tvEmptyView),
                LayoutError.bind(root.findViewById(R.id.layoutError)));
    }

    /**
     * The root to return from the fragment's view creation.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
