package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of dialog_change_scorer (ChangeScorerDialog, hand the scoring of a match to someone else): getRoot() the root, D the title, b add an official, c back, d change / confirm, e cancel, f clear the picked player, g the picked player's card (k picture, C name), h the mobile or email search, i/z the new scorer's picture and name, j/B the present scorer's, n the confirmation, o the search section, t search by number, u the team players or officials, v how to find the scorer, x the message, y the search error.
 */
public final class k9 {
    private final LinearLayout a;
    public final TextView D;
    public final TextView x;
    public final RadioGroup v;
    public final RadioButton t;
    public final LinearLayout o;
    public final EditText h;
    public final TextView y;
    public final LinearLayout g;
    public final ImageView k;
    public final TextView C;
    public final ImageView f;
    public final RecyclerView u;
    public final Button b;
    public final LinearLayout n;
    public final ImageView j;
    public final TextView B;
    public final ImageView i;
    public final TextView z;
    public final Button e;
    public final Button c;
    public final Button d;

    private k9(LinearLayout root, TextView tvTitle, TextView tvMessage, RadioGroup rgFindScorer, RadioButton rbSearch, LinearLayout laySearch, EditText edtSearch, TextView tvSearchError, LinearLayout laySelected, ImageView ivSelectedPlayer, TextView tvSelectedPlayer, ImageView ivClearSelection, RecyclerView rvScorers, Button btnAddOfficial, LinearLayout layConfirm, ImageView ivCurrentScorer, TextView tvCurrentScorer, ImageView ivNewScorer, TextView tvNewScorer, Button btnCancel, Button btnBack, Button btnChange) {
        this.a = root;
        this.D = tvTitle;
        this.x = tvMessage;
        this.v = rgFindScorer;
        this.t = rbSearch;
        this.o = laySearch;
        this.h = edtSearch;
        this.y = tvSearchError;
        this.g = laySelected;
        this.k = ivSelectedPlayer;
        this.C = tvSelectedPlayer;
        this.f = ivClearSelection;
        this.u = rvScorers;
        this.b = btnAddOfficial;
        this.n = layConfirm;
        this.j = ivCurrentScorer;
        this.B = tvCurrentScorer;
        this.i = ivNewScorer;
        this.z = tvNewScorer;
        this.e = btnCancel;
        this.c = btnBack;
        this.d = btnChange;
    }

    public static k9 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static k9 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_change_scorer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static k9 a(View root) {
        return new k9((LinearLayout) root,
                (TextView) root.findViewById(R.id.tvTitle),
                (TextView) root.findViewById(R.id.tvMessage),
                (RadioGroup) root.findViewById(R.id.rgFindScorer),
                (RadioButton) root.findViewById(R.id.rbSearch),
                (LinearLayout) root.findViewById(R.id.laySearch),
                (EditText) root.findViewById(R.id.edtSearch),
                (TextView) root.findViewById(R.id.tvSearchError),
                (LinearLayout) root.findViewById(R.id.laySelected),
                (ImageView) root.findViewById(R.id.ivSelectedPlayer),
                (TextView) root.findViewById(R.id.tvSelectedPlayer),
                (ImageView) root.findViewById(R.id.ivClearSelection),
                (RecyclerView) root.findViewById(R.id.rvScorers),
                (Button) root.findViewById(R.id.btnAddOfficial),
                (LinearLayout) root.findViewById(R.id.layConfirm),
                (ImageView) root.findViewById(R.id.ivCurrentScorer),
                (TextView) root.findViewById(R.id.tvCurrentScorer),
                (ImageView) root.findViewById(R.id.ivNewScorer),
                (TextView) root.findViewById(R.id.tvNewScorer),
                (Button) root.findViewById(R.id.btnCancel),
                (Button) root.findViewById(R.id.btnBack),
                (Button) root.findViewById(R.id.btnChange));
    }

    public LinearLayout getRoot() {
        return a;
    }
}
