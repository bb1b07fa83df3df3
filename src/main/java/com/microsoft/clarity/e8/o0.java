/*
 * Builds a dialog to set a squad player's captain and wicket keeper roles, with its inputs passed
 * in public fields set by v rather than in fragment arguments, so a dialog rebuilt without v has a
 * null player and closes at once. The checkboxes start from the player's 1/0 flags, and Done
 * writes them back into that same Player object before redrawing one row of the parent squad list.
 */
package com.microsoft.clarity.e8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.TeamPlayerFragment;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;

/**
 * A squad player's roles, opened from a team's squad (TeamPlayerFragment) by {@link #v}: captain and
 * wicket keeper, each offered only when its flag is given. Done sets the roles on the player and
 * redraws its row (position) in the squad list.
 */
public class o0 extends DialogFragment {
    public Player player;
    public boolean canMakeCaptain;
    public boolean canMakeWicketKeeper;
    public Team team;
    public int position;
    public int teamPk;

    public static o0 v(Player player, boolean canMakeCaptain, boolean canMakeWicketKeeper, Team team, int position, int teamPk) {
        o0 dialog = new o0();
        dialog.player = player;
        dialog.canMakeCaptain = canMakeCaptain;
        dialog.canMakeWicketKeeper = canMakeWicketKeeper;
        dialog.team = team;
        dialog.position = position;
        dialog.teamPk = teamPk;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_squad_player_roles, container, false);
        if (player == null) {
            dismiss();
            return view;
        }
        ((TextView) view.findViewById(R.id.tvPlayerName)).setText(player.getName());
        final CheckBox cbCaptain = view.findViewById(R.id.cbCaptain);
        final CheckBox cbWicketKeeper = view.findViewById(R.id.cbWicketKeeper);
        // Only a flag of exactly 1 starts checked; any other value starts unchecked.
        cbCaptain.setChecked(player.getIsCaptain() == 1);
        cbCaptain.setVisibility(canMakeCaptain ? View.VISIBLE : View.GONE);
        cbWicketKeeper.setChecked(player.getIsWicketKeeper() == 1);
        // A hidden checkbox still holds the player's current value, so Done writes that role back
        // unchanged.
        cbWicketKeeper.setVisibility(canMakeWicketKeeper ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btnDone).setOnClickListener(v -> {
            // Writes into the Player passed to v, so any list holding that object sees the new
            // roles without reloading.
            player.setIsCaptain(cbCaptain.isChecked() ? 1 : 0);
            player.setIsWicketKeeper(cbWicketKeeper.isChecked() ? 1 : 0);
            // Only a TeamPlayerFragment parent is redrawn; shown under any other parent, the
            // player changes but nothing redraws.
            if (getParentFragment() instanceof TeamPlayerFragment) {
                TeamPlayerFragment fragment = (TeamPlayerFragment) getParentFragment();
                if (fragment.sectionAdapter != null) {
                    // Redraws just the row at position, which must be the player's index in the
                    // adapter.
                    fragment.sectionAdapter.notifyItemChanged(position);
                }
            }
            dismiss();
        });
        return view;
    }
}
