/*
 * Inflates the NRR calculator screen and looks up each of its fourteen child views by id once, in
 * the constructor, so callers read them as public final fields instead of searching the tree
 * again. The only entry point is inflate, which builds the tree without a parent and hands the
 * ScrollView root to the private constructor; getRoot returns that same root for the caller to
 * show.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_calculate_nrr (CalculateNRRActivityKt): the tournament and team, the
 * standings, the place aimed at and the other team, who bats first, and the runs and overs.
 */
public final class CalculateNrrBinding {
    private final ScrollView root;
    public final EditText etTournament;
    public final AutoCompleteTextView etTeam;
    public final LinearLayout tableStanding;
    public final RecyclerView rvStanding;
    public final TextView tvTeamSelection;
    public final Spinner spinnerPos;
    public final TextView tvOtherTeam;
    public final Spinner spinnerTeams;
    public final RadioButton rbTeamBatFirst;
    public final RadioButton rbTeamBoolFirst;
    public final TextView tvTarget;
    public final EditText etRuns;
    public final EditText etOvers;
    public final Button btnSubmit;

    /**
     * Each field is a findViewById on the root, so a field is null when the layout has no view
     * with that id, and the generic return is cast to the field's type on assignment, so a view of
     * another class throws ClassCastException here.
     */
    private CalculateNrrBinding(ScrollView root) {
        this.root = root;
        this.etTournament = root.findViewById(R.id.etTournament);
        this.etTeam = root.findViewById(R.id.etTeam);
        this.tableStanding = root.findViewById(R.id.tableStanding);
        this.rvStanding = root.findViewById(R.id.rvStanding);
        this.tvTeamSelection = root.findViewById(R.id.tvTeamSelection);
        this.spinnerPos = root.findViewById(R.id.spinnerPos);
        this.tvOtherTeam = root.findViewById(R.id.tvOtherTeam);
        this.spinnerTeams = root.findViewById(R.id.spinnerTeams);
        this.rbTeamBatFirst = root.findViewById(R.id.rbTeamBatFirst);
        this.rbTeamBoolFirst = root.findViewById(R.id.rbTeamBoolFirst);
        this.tvTarget = root.findViewById(R.id.tvTarget);
        this.etRuns = root.findViewById(R.id.etRuns);
        this.etOvers = root.findViewById(R.id.etOvers);
        this.btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    public static CalculateNrrBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's own layout_ attributes are not resolved against any
        // parent at this point; the cast throws ClassCastException if the layout's top element is
        // not a ScrollView.
        return new CalculateNrrBinding((ScrollView) inflater.inflate(R.layout.activity_calculate_nrr, null, false));
    }

    public ScrollView getRoot() {
        return root;
    }
}
