/*
 * Builds its text only from its arguments: a parcelled breakdown, the team name, and a flag that
 * chooses whether the result line shows net run rate or quotient. Instances come from the static
 * factory, which adds no arguments. Arguments therefore have to be set before the dialog is shown,
 * or it shows only the layout's own text.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StandingMoreInfo;

/**
 * How a team's place in the standings is worked out (StandingsFragment): its batting (runs over
 * overs) and bowling figures from "extra_standing_more_info", and its net run rate, or its quotient
 * when the tournament ranks by quotient ("TournamentInning" true, as StandingsFragment's isNrrEnabled).
 */
public class StandingMoreInfoDialog extends DialogFragment {
    public static final Factory factory = new Factory();

    public static final class Factory {
        public StandingMoreInfoDialog newInstance() {
            return new StandingMoreInfoDialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_standing_more_info, container, false);
        // A missing arguments bundle is replaced by an empty one, so every lookup below falls back
        // to its default.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        StandingMoreInfo info = arguments.getParcelable("extra_standing_more_info");
        // The flag is inverted: TournamentInning true selects the quotient line, and false or
        // absent selects net run rate.
        boolean isNrr = !arguments.getBoolean("TournamentInning", false);
        ((TextView) view.findViewById(R.id.tvTeamName)).setText(arguments.getString("team_name"));
        // Without the breakdown, the batting, bowling and result lines keep the layout's text, and
        // only the team name is set.
        if (info != null) {
            ((TextView) view.findViewById(R.id.tvBatting)).setText(getString(R.string.standing_more_info_batting,
                    info.getBattingDevision(), info.getBattingDevidor()));
            ((TextView) view.findViewById(R.id.tvBowling)).setText(getString(R.string.standing_more_info_bowling,
                    info.getBowlingDevision(), info.getBowlingDevidor()));
            ((TextView) view.findViewById(R.id.tvResult)).setText(isNrr
                    ? getString(R.string.standing_more_info_nrr, info.getNetRr())
                    : getString(R.string.standing_more_info_quotient, info.getQuotient()));
        }
        // OK only dismisses the dialog and sends nothing back to the caller.
        view.findViewById(R.id.btnOk).setOnClickListener(v -> dismiss());
        return view;
    }
}
