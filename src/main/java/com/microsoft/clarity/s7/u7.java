/*
 * Shows a dialog for picking the wagon wheel filter: an innings choice and a batsman and a bowler
 * drawn from the chart's players. The names spinner, playerIds and players are parallel lists.
 * Index 0 is "all" (id -1, no player), and index i+1 is the i-th player. Earlier choices from the
 * arguments preselect the spinners. Apply reads the three positions, builds a note from them, and
 * sends both to the target fragment's K before closing.
 */
package com.microsoft.clarity.s7;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchInfo;
import com.norvirex.norvirex.model.PlayerDataItem;
import com.norvirex.norvirex.model.WagonWheelData;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter of a wagon wheel chart (GraphFragment: wagon wheel, type of runs, shots analysis): which
 * innings (0 both first innings, 1 team A's, 2 team B's, 3 both second innings, 4 team A's second,
 * 5 team B's second) and which batsman and bowler (-1 for all). Apply tells the target fragment
 * (com.microsoft.clarity.b7.a) the choice and a note describing it. Made through t_2.a(), with the
 * arguments dialog_title, filterType, filter_data_list (the chart's WagonWheelData), selectedFilter,
 * selectedFilterBatId and selectedFilterBowlId.
 */
public class u7 extends DialogFragment {

    /**
     * a() sets no arguments, so the caller must supply them before showing the dialog.
     */
    public static final Companion t_2 = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public u7 a() {
            return new u7();
        }
    }

    private final List<Integer> playerIds = new ArrayList<>();
    private final List<PlayerDataItem> players = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wagon_wheel_filter, container, false);
        // With no arguments, an empty bundle stands in, so every value below takes its default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final String filterType = args.getString("filterType", "");
        // May be null; the team names are then blank and only "all players" is offered.
        WagonWheelData data = args.getParcelable("filter_data_list");
        ((TextView) view.findViewById(R.id.tvTitle)).setText(args.getString("dialog_title", ""));

        MatchInfo matchInfo = data != null ? data.getMatchInfo() : null;
        String teamA = matchInfo != null ? matchInfo.getTeamAName() : "";
        String teamB = matchInfo != null ? matchInfo.getTeamBName() : "";
        // The spinner position of each entry is the filter number passed to K, so this order is
        // the one the receiver reads.
        final List<String> innings = new ArrayList<>();
        innings.add(getString(R.string.both_innings));
        innings.add(getString(R.string.first_innings_of, teamA));
        innings.add(getString(R.string.first_innings_of, teamB));
        innings.add(getString(R.string.both_second_innings));
        innings.add(getString(R.string.second_innings_of, teamA));
        innings.add(getString(R.string.second_innings_of, teamB));
        final Spinner spinnerInnings = view.findViewById(R.id.spinnerInnings);
        spinnerInnings.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, innings));
        int selectedFilter = args.getInt("selectedFilter", 0);
        // An out-of-range selectedFilter leaves the first entry selected.
        if (selectedFilter >= 0 && selectedFilter < innings.size()) {
            spinnerInnings.setSelection(selectedFilter);
        }

        final List<String> names = new ArrayList<>();
        names.add(getString(R.string.all_players));
        playerIds.add(-1);
        players.add(null);
        if (data != null && data.getPlayerData() != null) {
            for (PlayerDataItem player : data.getPlayerData()) {
                names.add(player.getPlayerName());
                // A player without an id is stored as -1, the same id as "all", so choosing that
                // player sends "-1".
                playerIds.add(player.getPlayerId() != null ? player.getPlayerId() : -1);
                players.add(player);
            }
        }
        final Spinner spinnerBatsman = view.findViewById(R.id.spinnerBatsman);
        final Spinner spinnerBowler = view.findViewById(R.id.spinnerBowler);
        spinnerBatsman.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        spinnerBowler.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        // indexOf finds the first match, so the default -1 selects index 0. An id not in the list
        // gives -1, which Math.max turns into 0; for example, id 57 with no such player selects
        // "all".
        spinnerBatsman.setSelection(Math.max(0, playerIds.indexOf(args.getInt("selectedFilterBatId", -1))));
        spinnerBowler.setSelection(Math.max(0, playerIds.indexOf(args.getInt("selectedFilterBowlId", -1))));

        view.findViewById(R.id.btnApply).setOnClickListener(v -> {
            int filter = spinnerInnings.getSelectedItemPosition();
            int batsman = spinnerBatsman.getSelectedItemPosition();
            int bowler = spinnerBowler.getSelectedItemPosition();
            // Example note: "<innings> | <batsman> (<skill>) | <bowler>". The skill is added only
            // when it is non-empty.
            StringBuilder note = new StringBuilder(innings.get(filter));
            // Position 0 is "all" and holds a null player, so it adds nothing to the note.
            if (batsman > 0) {
                PlayerDataItem player = players.get(batsman);
                note.append(" | ").append(player.getPlayerName());
                if (player.getPlayerSkill() != null && !player.getPlayerSkill().isEmpty()) {
                    note.append(" (").append(player.getPlayerSkill()).append(")");
                }
            }
            if (bowler > 0) {
                note.append(" | ").append(players.get(bowler).getPlayerName());
            }
            // When the target is missing or of another type, the choice is dropped and the dialog
            // only closes.
            Fragment target = getTargetFragment();
            if (target instanceof com.microsoft.clarity.b7.a) {
                ((com.microsoft.clarity.b7.a) target).K(filter, String.valueOf(playerIds.get(batsman)),
                        String.valueOf(playerIds.get(bowler)), filterType, new SpannableString(note.toString()));
            }
            dismiss();
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
