/*
 * Binds a player's career wagon wheel screen. inflate() creates the tree, finds each view by id,
 * builds the nested holders for the statements header, the wagon wheel and the lock view, and
 * passes all of them to the constructor, which only stores them. There is no bind(), so the only
 * way to get a binding is through inflate() with a freshly inflated tree.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.o7.ga;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.databinding.LayoutWagonWheelBinding;
import com.teresaholfeld.stories.StoriesProgressView;

/**
 * View binding of activity_player_career_wagon_wheel (PlayerCareerWagonWheelActivityKt, a player's
 * career wagon wheel): the story progress bar, the ball type, the wagon wheel card with its data
 * view and lock overlay, and the statements with their header and divider.
 */
public final class ActivityPlayerCareerWagonWheelBinding {
    private final LinearLayout rootView;
    public final View dividerStatements;
    /**
     * Holds just the header's root, so code reaches the header's inner views through getRoot().
     */
    public final StatementsHeader layStatementsHeader;
    /**
     * Comes from the app's own databinding package rather than this one, and is built in inflate()
     * from the layWagonWheel view.
     */
    public final LayoutWagonWheelBinding layWagonWheel;
    public final LinearLayout layWagonWheelData;
    public final RecyclerView rvStatements;
    public final StoriesProgressView storiesProgress;
    public final TextView tvBallType;
    public final ga viewWagonWheelLock;

    /** The included statements header: its root only. */
    public static final class StatementsHeader {
        private final View rootView;

        /**
         * Only stores the view and looks nothing up, so a missing header id gives a holder whose
         * getRoot() returns null rather than an exception.
         */
        private StatementsHeader(View rootView) {
            this.rootView = rootView;
        }

        public View getRoot() {
            return rootView;
        }
    }

    /**
     * Performs no lookups; every view and nested holder arrives already built from inflate().
     */
    private ActivityPlayerCareerWagonWheelBinding(LinearLayout rootView, View dividerStatements,
            StatementsHeader layStatementsHeader, LayoutWagonWheelBinding layWagonWheel, LinearLayout layWagonWheelData,
            RecyclerView rvStatements, StoriesProgressView storiesProgress, TextView tvBallType, ga viewWagonWheelLock) {
        this.rootView = rootView;
        this.dividerStatements = dividerStatements;
        this.layStatementsHeader = layStatementsHeader;
        this.layWagonWheel = layWagonWheel;
        this.layWagonWheelData = layWagonWheelData;
        this.rvStatements = rvStatements;
        this.storiesProgress = storiesProgress;
        this.tvBallType = tvBallType;
        this.viewWagonWheelLock = viewWagonWheelLock;
    }

    public static ActivityPlayerCareerWagonWheelBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_player_career_wagon_wheel, null, false);
        // The casts and nested builds run here in argument order, so a layout mismatch surfaces
        // inside inflate() rather than later.
        return new ActivityPlayerCareerWagonWheelBinding((LinearLayout) root, root.findViewById(R.id.dividerStatements),
                new StatementsHeader(root.findViewById(R.id.layStatementsHeader)),
                LayoutWagonWheelBinding.a(root.findViewById(R.id.layWagonWheel)),
                (LinearLayout) root.findViewById(R.id.layWagonWheelData), (RecyclerView) root.findViewById(R.id.rvStatements),
                (StoriesProgressView) root.findViewById(R.id.storiesProgress), (TextView) root.findViewById(R.id.tvBallType),
                ga.a(root.findViewById(R.id.viewWagonWheelLock)));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
