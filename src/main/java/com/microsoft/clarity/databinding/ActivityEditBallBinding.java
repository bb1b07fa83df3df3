/*
 * Gathers the views of the ball editor into one object. The top-level constructor looks up the
 * buttons, boxes and texts by id and hands the two batsman views to PlayerCard, which looks up the
 * photo and name inside each card only. inflate() makes a fresh tree and passes it to bind(),
 * while bind() wraps a tree that already exists, so both paths end in the same constructor.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_edit_ball (EditBallActivity, one ball of the scorecard editor): the
 * extras buttons, Done, the bowler card, the boundary box, the extra runs box and its choices, the
 * wagon wheel, the ball's texts and the two batsmen cards ({@link PlayerCard}).
 */
public final class ActivityEditBallBinding {
    private final LinearLayout rootView;
    public final Button btnBye;
    public final Button btnLegBye;
    public final Button btnNoBall;
    public final Button btnWideBall;
    public final Button btnDone;
    public final CardView cardBowler;
    public final CheckBox cbBoundry;
    public final EditText etExtraRun;
    public final ImageView imgBowler;
    public final ImageView ivWagonWheel;
    public final RadioButton rbTypeBye;
    public final RadioButton rbTypeLegBye;
    public final RadioButton rbTypeNoBall;
    public final RadioGroup rgExtraRunOptions;
    public final TextView tvBall;
    public final TextView tvBallDetail;
    public final TextView tvBowler;
    public final TextView tvExtraRuns;
    public final PlayerCard viewBatsman1;
    public final PlayerCard viewBatsman2;

    /**
     * One batsman's card: its photo and name.
     */
    public static final class PlayerCard {
        /**
         * The card itself; the constructor's cast makes the included view's root a CardView.
         */
        private final CardView rootView;
        public final ImageView imgPlayer;
        public final TextView tvTitle;

        /**
         * Searching inside this card rather than the whole screen is what lets both batsman cards
         * reuse the ids imgPlayer and tvTitle, so viewBatsman1 and viewBatsman2 each resolve to
         * their own photo and name. If the card's id is missing from the layout, root is null and
         * the first findViewById throws NullPointerException.
         */
        private PlayerCard(View root) {
            this.rootView = (CardView) root;
            this.imgPlayer = root.findViewById(R.id.imgPlayer);
            this.tvTitle = root.findViewById(R.id.tvTitle);
        }

        public CardView getRoot() {
            return rootView;
        }
    }

    /**
     * The cast requires the tree's root to be a LinearLayout, or construction fails with
     * ClassCastException before any lookup.
     */
    private ActivityEditBallBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.btnBye = root.findViewById(R.id.btnBye);
        this.btnLegBye = root.findViewById(R.id.btnLegBye);
        this.btnNoBall = root.findViewById(R.id.btnNoBall);
        this.btnWideBall = root.findViewById(R.id.btnWideBall);
        this.btnDone = root.findViewById(R.id.btnDone);
        this.cardBowler = root.findViewById(R.id.cardBowler);
        this.cbBoundry = root.findViewById(R.id.cbBoundry);
        this.etExtraRun = root.findViewById(R.id.etExtraRun);
        this.imgBowler = root.findViewById(R.id.imgBowler);
        this.ivWagonWheel = root.findViewById(R.id.ivWagonWheel);
        this.rbTypeBye = root.findViewById(R.id.rbTypeBye);
        this.rbTypeLegBye = root.findViewById(R.id.rbTypeLegBye);
        this.rbTypeNoBall = root.findViewById(R.id.rbTypeNoBall);
        this.rgExtraRunOptions = root.findViewById(R.id.rgExtraRunOptions);
        this.tvBall = root.findViewById(R.id.tvBall);
        this.tvBallDetail = root.findViewById(R.id.tvBallDetail);
        this.tvBowler = root.findViewById(R.id.tvBowler);
        this.tvExtraRuns = root.findViewById(R.id.tvExtraRuns);
        // Each batsman card is found by its own id first and then searched inside, so the two
        // cards never share views.
        this.viewBatsman1 = new PlayerCard(root.findViewById(R.id.viewBatsman1));
        this.viewBatsman2 = new PlayerCard(root.findViewById(R.id.viewBatsman2));
    }

    public static ActivityEditBallBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_edit_ball, null, false));
    }

    /**
     * Lets code that already holds the inflated tree, such as one set as the content view, build
     * the binding without inflating again.
     */
    public static ActivityEditBallBinding bind(View root) {
        return new ActivityEditBallBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
