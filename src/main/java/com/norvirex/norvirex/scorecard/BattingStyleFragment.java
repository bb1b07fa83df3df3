/*
 * A dialog that asks for a player's batting hand and saves the hand that is tapped. newInstance
 * stores the player and a position in the arguments, onCreate reads them back, and onCreateDialog
 * builds the text around the player's name. viewLeftHand and viewRightHand both call updatePlayer.
 * Its callback updates the in-memory player and the local database row, then the host's batsman
 * when the host is WagonWheelActivityKt, and finally dismisses the dialog.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.n7.f0;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

/**
 * Asks the batting hand of a batsman whose hand is not known (the wagon wheel screen needs it to
 * place the off and leg sides): tapping left or right hand saves it to the player's profile and the
 * local database, and gives the updated player back to WagonWheelActivityKt.
 */
public class BattingStyleFragment extends DialogFragment {
    TextView tvTitle;
    TextView tvDesc;
    Button btnOk;
    Button btnCancel;
    View viewLeftHand;
    View viewRightHand;

    public Player player;
    public int position;

    /**
     * These argument keys must match the ones onCreate reads back, including the space in
     * "Selected Player".
     */
    public static BattingStyleFragment newInstance(Player selectedPlayer, int currentPlayerPosition) {
        BattingStyleFragment fragment = new BattingStyleFragment();
        Bundle args = new Bundle();
        args.putParcelable("Selected Player", selectedPlayer);
        args.putInt("position", currentPlayerPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateDialog reads the player's name, so the fragment needs the arguments newInstance
        // sets; without them player stays null.
        if (getArguments() != null) {
            player = getArguments().getParcelable("Selected Player");
            position = getArguments().getInt("position");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.raw_dialog_fragment_batting_style, null);
        ButterKnife.bind(this, dialogLayout);

        tvTitle.setText(getString(R.string.title_batting_style));
        // The player's name fills the description's placeholder and is also passed to v.A1
        // together with the full message.
        String message = getString(R.string.desc_batting_style, player.getName());
        tvDesc.setText(v.A1(getActivity(), message, player.getName()));
        // The hand is saved as soon as it is tapped; the two buttons only close the dialog.
        btnOk.setVisibility(View.GONE);
        btnCancel.setOnClickListener(view -> getDialog().dismiss());
        builder.setView(dialogLayout);
        return builder.create();
    }

    public void viewLeftHand(View view) {
        // "LHB" and "RHB" are the only two values sent and stored as the batting hand.
        updatePlayer("LHB");
    }

    public void viewRightHand(View view) {
        updatePlayer("RHB");
    }

    @Override
    public void onStop() {
        // Passes "update_user", the same tag the request in updatePlayer is given, when the dialog
        // stops.
        a.a("update_user");
        super.onStop();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where a plain commit throws IllegalStateException. Any other exception is
        // printed, and the dialog is simply not shown.
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the batting hand in the player's profile, as BowlingStyleFragment saves the bowling
     * style.
     */
    public final void updatePlayer(final String battingHand) {
        JsonObject objUpdateProfile = new JsonObject();
        // If building the body throws, the exception is printed and the request is still made with
        // the properties added so far.
        try {
            objUpdateProfile.addProperty(com.microsoft.clarity.z6.a.d("user_id"),
                    com.microsoft.clarity.z6.a.d(String.valueOf(player.getPkPlayerId())));
            objUpdateProfile.addProperty("name", player.getName());
            objUpdateProfile.addProperty("city_id", String.valueOf(player.getFkCityId()));
            objUpdateProfile.addProperty("email", player.getEmail());
            objUpdateProfile.addProperty("batting_hand", battingHand);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Dialog from v.O3 is created before the request, and the callback hands it to v.b2
        // first on both outcomes.
        final Dialog dialog = v.O3(getActivity(), true);
        a.b("update_user", NorviRex.apiClient.updateUser(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), objUpdateProfile), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                v.b2(dialog);
                // On error the player, the database and this dialog are left unchanged, so the
                // user can tap a hand again.
                if (err != null) {
                    e.a("err " + err);
                    v.T3(getActivity(), err.getMessage(), 1, false);
                    return;
                }
                // The in-memory player changes only after the update succeeds.
                player.setBattingHand(battingHand);
                ContentValues cv = new ContentValues();
                cv.put(f0.m, battingHand);
                // Updates the row whose f0.b column equals the player id as text. For example, id
                // 42 gives a clause ending in =='42', which SQLite reads as equality.
                NorviRex.database.update(f0.a, cv, f0.b + "=='" + player.getPkPlayerId() + "'", null);
                if (getActivity() instanceof WagonWheelActivityKt) {
                    ((WagonWheelActivityKt) getActivity()).setBatsman(player);
                }
                // getDialog can be null if the fragment was dismissed or torn down while the
                // request ran, hence the check.
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        });
    }
}
