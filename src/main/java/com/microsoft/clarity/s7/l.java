/*
 * Reads "filterType", "dialog_title", "match_id" and "teamId" from the arguments. It fills a
 * spinner with the names of the players the database returns, in the same order, so spinner
 * position i is fielders.get(i). On OK it turns the selection, the runs field and the saved or
 * missed choice into one call on the host. Both buttons dismiss the dialog, but only OK reports to
 * the host.
 */
package com.microsoft.clarity.s7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.microsoft.clarity.b7.c1;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the fielder of a fielding event on the wagon wheel screen (WagonWheelActivityKt): the
 * fielding team's players in the match ("match_id", "teamId"), and the runs it cost or saved. The
 * event ("filterType") is "dropped_catch", "runs_saved" or "runs_saved_missed" (then saved or
 * missed is picked too); OK tells the host activity (com.microsoft.clarity.b7.c1) the event, the
 * fielder and the runs. Made through o.a().
 */
public class l extends DialogFragment {

    /**
     * a() returns a dialog with no arguments. Shown that way, the event is empty, the title is
     * blank and the query runs for match 0 and team 0.
     */
    public static final Companion o = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public l a() {
            return new l();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_fielder, container, false);
        // With no arguments, an empty bundle makes every lookup below fall back to its default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final String eventType = args.getString("filterType", "");
        ((TextView) view.findViewById(R.id.tvTitle)).setText(args.getString("dialog_title", ""));
        // The copy is the list the OK handler indexes. The names are built from it in the same
        // order, so they stay aligned with it.
        final List<Player> fielders = new ArrayList<>(NorviRex.getApp().getDatabase().M1(args.getInt("match_id", 0),
                args.getInt("teamId", 0), "", false));
        List<String> names = new ArrayList<>();
        for (Player player : fielders) {
            names.add(player.getName());
        }
        final Spinner spinnerFielder = view.findViewById(R.id.spinnerFielder);
        spinnerFielder.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        final EditText edtRuns = view.findViewById(R.id.edtRuns);
        final RadioButton rbRunsSaved = view.findViewById(R.id.rbRunsSaved);
        // The saved or missed choice exists only for "runs_saved_missed"; for the other events the
        // radio group is gone and never read.
        view.findViewById(R.id.rgSavedMissed).setVisibility(eventType.equals("runs_saved_missed") ? View.VISIBLE : View.GONE);

        view.findViewById(R.id.btnOk).setOnClickListener(v -> {
            int position = spinnerFielder.getSelectedItemPosition();
            // An out-of-range position, such as -1 when the team has no players, gives a null
            // fielder instead of an exception.
            Player fielder = position >= 0 && position < fielders.size() ? fielders.get(position) : null;
            String runsText = edtRuns.getText().toString().trim();
            // A blank field gives null runs; "4" gives 4.
            Integer runs = runsText.isEmpty() ? null : Integer.valueOf(runsText);
            String desc = eventType;
            // The combined event is narrowed by the radio button: checked gives "runs_saved",
            // unchecked gives "runs_missed". "dropped_catch" and "runs_saved" pass through
            // unchanged.
            if (eventType.equals("runs_saved_missed")) {
                desc = rbRunsSaved.isChecked() ? "runs_saved" : "runs_missed";
            }
            // A host that is not a c1 gets nothing, but the dialog still closes.
            if (getActivity() instanceof c1) {
                ((c1) getActivity()).M0(desc, fielder, runs);
            }
            dismiss();
        });
        // Cancel closes without telling the host anything.
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
