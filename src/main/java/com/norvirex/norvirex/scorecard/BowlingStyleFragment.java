/*
 * Shows a dialog where the user picks a bowling type for one player and then saves that choice to
 * the server and the local database. newInstance stores the player and a list position in the
 * arguments, and onCreate reads them back. onCreateDialog inflates the layout, binds the views and
 * fills a two-column grid from NorviRex.database.getBowlingTypes(false). Tapping OK with a chosen
 * type calls updatePlayer, which submits the request under the tag "update_user". On success it
 * writes the new type id into the player's local row, hands the player and position back to the
 * host activity, and closes the dialog.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BowlingType;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonObject;
import com.microsoft.clarity.n7.f0;
import com.microsoft.clarity.z6.v;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;

import java.util.ArrayList;

public class BowlingStyleFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.recycle_bowling_style)
    RecyclerView recycleBowlingStyle;

    /**
     * Set in onAttach, so it holds the host activity's context from attach onward.
     */
    public Context context;
    public Player player;
    public View dialogView;
    /**
     * Null until onCreateDialog builds it; onClick and the update callback both read its
     * selectedType.
     */
    public BowlingStyleAdapter adapter;
    /**
     * Not used to pick a bowling type; it is passed back unchanged to the host activity after a
     * successful update.
     */
    public int position;


    /**
     * The keys "Selected Player" and "position" must match the ones onCreate reads, or player
     * stays null and onCreateDialog fails when it dereferences it.
     */
    public static BowlingStyleFragment newInstance(Player selectedPlayer, int currentPlayerPosition) {
        BowlingStyleFragment fragment = new BowlingStyleFragment();
        Bundle args = new Bundle();
        args.putParcelable("Selected Player", selectedPlayer);
        args.putInt("position", currentPlayerPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel: {
                getDialog().dismiss();
                break;
            }

            case R.id.btnOk: {
                // selectedType stays null until a grid item is tapped, so pressing OK without a
                // choice goes to the else branch; updatePlayer would dereference it.
                if (adapter != null && adapter.selectedType != null) {
                    updatePlayer();

                } else {
                    v.T3(getActivity(), getString(R.string.error_select_bowling_style), 1, true);
                }

                break;
            }
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // player is assigned only here, so a fragment created without newInstance arguments has a
        // null player when the dialog is built.
        if (getArguments() != null) {
            player = getArguments().getParcelable("Selected Player");
            position = getArguments().getInt("position");
            e.a("CITY " + player.getFkCityId());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // The parent is null because the AlertDialog built below supplies the container for this
        // view.
        View dialogLayout = inflater.inflate(R.layout.raw_dialog_fragment_bowling_style, null);
        e.a("onCreateDialog ");
        // Must run before the bound fields are touched; it fills them through
        // BowlingStyleFragment_ViewBinding.
        ButterKnife.bind(this, dialogLayout);

        tvTitle.setText(getString(R.string.title_bowling_style));
        // The player's name is formatted into the description string, and v.A1 then receives both
        // the full message and the name.
        String message = getString(R.string.desc_bowling_style, player.getName());
        tvDesc.setText(v.A1(getActivity(), message, player.getName()));
        NorviRex.getApp();
        ArrayList<BowlingType> bowlingStyle = NorviRex.database.getBowlingTypes(false);

        adapter = new BowlingStyleAdapter(getActivity(), R.layout.raw_bowling_style, bowlingStyle);
        recycleBowlingStyle.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycleBowlingStyle.setAdapter(adapter);
        // Inside this listener the parameters adapter and position hide the fields of the same
        // names, so the fragment's adapter is reached through BowlingStyleFragment.this.
        recycleBowlingStyle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BowlingStyleFragment.this.adapter.selectPosition(position);
            }
        });

        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Keeps the inflated root so it can still be reached after onCreateDialog returns.
        dialogView = dialogLayout;
        // Set the layout for the dialog
        builder.setView(dialogLayout);
        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        // Passes the same "update_user" tag that updatePlayer gives a.b when it submits the
        // request.
        a.a("update_user");
        super.onStop();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where a plain commit throws IllegalStateException; any exception is printed, and
        // then no dialog appears.
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update player profile
     */
    public final void updatePlayer() {
        JsonObject objUpdateProfile = new JsonObject();
        // If anything here throws, the exception is printed and the partly filled object is still
        // sent below.
        try {

            // Both the "user_id" key and the id value are passed through z6.a.d before being
            // added.
            objUpdateProfile.addProperty(com.microsoft.clarity.z6.a.d("user_id"),
                    com.microsoft.clarity.z6.a.d(String.valueOf(player.getPkPlayerId())));
            objUpdateProfile.addProperty("name", player.getName());
            objUpdateProfile.addProperty("city_id", String.valueOf(player.getFkCityId()));
            objUpdateProfile.addProperty("email", player.getEmail());
            objUpdateProfile.addProperty("batting_hand", player.getBattingHand());
            objUpdateProfile.addProperty("batting_hand", player.getBattingHand());

            // Ids are sent as strings; for example, type id 3 becomes "3".
            objUpdateProfile.addProperty("bowling_type_id", String.valueOf(adapter.selectedType.getPkBowlingTypeId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        e.a("updatePlayerRequest " + objUpdateProfile);
        Dialog dialog = v.O3(getActivity(), true);
        // Gives the anonymous callback a fixed reference to the dialog from v.O3, so it can pass
        // that dialog to v.b2 when the reply arrives.
        final Dialog finalDialog = dialog;
        a.b("update_user", NorviRex.apiClient.updateUser(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), objUpdateProfile), new n() {


            @Override
            public void a(ErrorResponse err, BaseResponse response) {

                v.b2(finalDialog);
                // A non-null err means the update failed; its message goes to v.T3, and the
                // player, the local row and the dialog are left unchanged.
                if (err != null) {
                    e.a("err " + err);
                    v.T3(getActivity(), err.getMessage(), 1, false);
                } else {

                    JsonObject j = (JsonObject) response.getData();
                    e.a("JSON " + j);
                    ContentValues cv = new ContentValues();

                    // selectedType is checked again before the local write. The row whose f0.b
                    // column equals the player id, quoted, gets the new id in column f0.l; for
                    // player 42 the clause is f0.b + "=='42'".
                    if (adapter.selectedType != null) {
                        player.setFkBowlingTypeId(adapter.selectedType.getPkBowlingTypeId());
                        cv.put(f0.l, adapter.selectedType.getPkBowlingTypeId());
                        NorviRex.getApp();
                        NorviRex.database.update(f0.a, cv, f0.b + "=='" + player.getPkPlayerId() + "'", null);

                    }

                    v.T3(getActivity(), "Player profile successfully updated.", 2, false);
                    // Only these two host types are told about the update, and each gets the
                    // updated player and the original position.
                    if (getActivity() != null && getActivity() instanceof TeamPlayerActivity) {
                        TeamPlayerActivity activity = (TeamPlayerActivity) getActivity();
                        activity.onPlayerUpdated(player, position);

                    } else if (getActivity() != null && getActivity() instanceof MatchScoreCardActivity) {
                        MatchScoreCardActivity activity = (MatchScoreCardActivity) getActivity();
                        activity.setBowler(player, position);

                    }
                    // getDialog can return null by the time the reply arrives, so dismiss is
                    // called only when a dialog is still attached.
                    if (getDialog() != null)
                        getDialog().dismiss();


                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
