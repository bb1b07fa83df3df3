/*
 * Shows a dialog in which the user proves they are one of a team's players and, on success, ends
 * the host activity with that team as its result. newInstance packs the team, the player list and
 * a flag into the arguments, onCreate unpacks them, and onCreateDialog inflates the layout, binds
 * the views and wires a PlayerSelectionAdapter to the list. When the flag is true, tapping a
 * player toggles the selection and shows either a code field or an email field, chosen by that
 * player's primary login type. The verify button then checks the typed value against the selected
 * player's email or mobile number. When the flag is false the list is shown with no tap listener
 * and the verify button is hidden.
 */
package com.norvirex.norvirex.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment handles clicks itself; onClick acts on the verify and close views and ignores other
 * ids.
 */
public class TeamVerificationFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ilCode)
    TextInputLayout ilCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.ilEmail)
    TextInputLayout ilEmail;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.btnResendCode)
    Button btnResendCode;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.recyclePlayers)
    RecyclerView recyclePlayers;
    @BindView(R.id.layNumber)
    LinearLayout layNumber;
    @BindView(R.id.tvSelectedPlayerInfo)
    TextView tvSelectedPlayerInfo;
    /**
     * The team is read from the arguments, used for the dialog title and returned under "Selected
     * Team" in the result intent.
     */
    public Team team;

    /**
     * Set in onAttach.
     */
    public Context context;
    public View rootView;
    /**
     * Built in onCreateDialog; its selectedPlayer is read by both onClick and the item tap
     * listener, so the two always see the same selection.
     */
    public PlayerSelectionAdapter playerAdapter;
    /**
     * Replaced by the argument list in onCreate; it stays an empty list only when the fragment has
     * no arguments.
     */
    public List<Player> players = new ArrayList<>();
    /**
     * True enables player selection and verification; false makes the dialog show only the title
     * and the player list.
     */
    public boolean isVerified;

    public TeamVerificationFragment() {

    }

    /**
     * The keys here must match the ones read back in onCreate.
     */
    public static TeamVerificationFragment newInstance(Team team, ArrayList<Player> players, boolean isVerified) {
        //Create fragment
        TeamVerificationFragment f = new TeamVerificationFragment();

        // Supply input as arguments
        Bundle args = new Bundle();
        args.putParcelable("Selected Team", team);
        args.putParcelableArrayList("player_list", players);
        args.putBoolean("extra_is_verified", isVerified);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Verify goes down a code path or an email path; each path validates the input first and
     * verifies only if validation passes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                if (playerAdapter.selectedPlayer != null) {
                    // Login type 0 uses the mobile-code check; any other value uses the email
                    // check.
                    if (playerAdapter.selectedPlayer.getPrimaryLoginType() == 0) {
                        if (validateCode()) {
                            verifyByNumber(playerAdapter.selectedPlayer);
                        }
                    } else {
                        if (validateEmail()) {
                            verifyByEmail(playerAdapter.selectedPlayer);
                        }
                    }
                } else {
                    // With nothing selected no field is read or validated; only the error string
                    // is passed to v.T3.
                    v.T3(getActivity(), getString(R.string.error_msg_please_select_any_player), 1, false);
                }
                break;
            case R.id.ivClose:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults: team null, an empty player list and
        // isVerified false.
        if (getArguments() != null) {
            team = getArguments().getParcelable("Selected Team");
            players = getArguments().getParcelableArrayList("player_list");
            isVerified = getArguments().getBoolean("extra_is_verified");
        }
    }


    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle saveInstanceState) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // The view is inflated with no parent because the AlertDialog supplies its own container,
        // which is why the lint warning is suppressed.
        @SuppressLint("InflateParams") final View convertView = getActivity().getLayoutInflater().inflate(R.layout.raw_dialog_fragment_add_team_verify, null);
        e.a("onCreateDialog ");
        // Must run before the listeners are set, since every bound view field is null until this
        // call.
        ButterKnife.bind(this, convertView);

        btnResendCode.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // The adapter also receives isVerified, so its behaviour can follow the same flag as this
        // dialog.
        playerAdapter = new PlayerSelectionAdapter(getActivity(), R.layout.raw_verify_team_player, players, isVerified);
        recyclePlayers.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclePlayers.setAdapter(playerAdapter);

        if (isVerified) {
            // Tapping the selected player again leaves selectedPlayer null after toggleSelection,
            // which hides the whole input section.
            recyclePlayers.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    playerAdapter.toggleSelection(position);
                    if (playerAdapter.selectedPlayer != null) {
                        layNumber.setVisibility(View.VISIBLE);
                        if (playerAdapter.selectedPlayer.getPrimaryLoginType() == 0) {
                            ilCode.setVisibility(View.VISIBLE);
                            ilEmail.setVisibility(View.GONE);
                            etCode.requestFocus();
                            etCode.setFocusable(true);
                            tvSelectedPlayerInfo.setText(v.H0(getActivity(), R.string.selected_player_info, playerAdapter.selectedPlayer.getName()));
                        } else {
                            ilCode.setVisibility(View.GONE);
                            ilEmail.setVisibility(View.VISIBLE);
                            etEmail.requestFocus();
                            etEmail.setFocusable(true);
                            tvSelectedPlayerInfo.setText(v.H0(getActivity(), R.string.selected_player_info_email, playerAdapter.selectedPlayer.getName()));
                        }
                    } else {
                        layNumber.setVisibility(View.GONE);
                    }
                }
            });

            // In verified mode the title embeds the team name in the play_with_team string, and
            // the description is parsed as HTML.
            tvTitle.setText(getString(R.string.play_with_team, team.getName()));
            tvDesc.setText(Html.fromHtml(v.H0(getActivity(), R.string.play_with_team_msg)));
        } else {
            // Read-only mode shows the bare team name and removes the description and verify
            // button from the layout.
            tvTitle.setText(team.getName());
            tvDesc.setVisibility(View.GONE);
            btnVerify.setVisibility(View.GONE);
        }

        // Keeps a reference to the inflated view as well as giving it to the builder.
        rootView = convertView;
        alertDialogBuilder.setView(convertView);

        return alertDialogBuilder.create();
    }

    @Override
    public void onViewCreated(View convertView, Bundle savedInstanceState) {
        super.onViewCreated(convertView, savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    /**
     * Display a dialog
     */
    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only emptiness is checked, after trimming; "  " fails. On success the error slot is disabled
     * so an earlier message disappears.
     */
    public final boolean validateEmail() {
        v.a2(getActivity(), etEmail);
        if (etEmail.getText().toString().trim().isEmpty()) {
            ilEmail.setError(getString(R.string.hint_full_email));
            etEmail.requestFocus();
            return false;
        } else {
            ilEmail.setErrorEnabled(false);
        }

        return true;
    }


    /**
     * Same rule as validateEmail: any non-blank text passes here, and the actual match is done in
     * verifyByNumber.
     */
    public final boolean validateCode() {
        v.a2(getActivity(), etCode);
        if (etCode.getText().toString().trim().isEmpty()) {
            ilCode.setError(getString(R.string.hint_code_last_5));
            etCode.requestFocus();
            return false;
        } else {
            ilCode.setErrorEnabled(false);
        }
        return true;
    }

    public final void verifyByEmail(Player player) {
        if (player.getEmail().equalsIgnoreCase(etEmail.getText().toString().trim())) {
            Intent intent = new Intent();
            intent.putExtra("Selected Team", team);
            intent.putExtra("from_search", true);
            // The result must be set before finish, so the caller receives RESULT_OK with the team
            // and the from_search flag.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getDialog().dismiss();
            getActivity().finish();
        } else {
            v.T3(getActivity(), getString(R.string.error_player_verify_by_email), 1, false);
        }
    }

    public final void verifyByNumber(Player player) {
        // The entered code must match the last five digits of the player's mobile number
        if (player.getMobile().substring(player.getMobile().length() - 5, player.getMobile().length()).equalsIgnoreCase(etCode.getText().toString().trim())) {
            Intent intent = new Intent();
            intent.putExtra("Selected Team", team);
            intent.putExtra("from_search", true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getDialog().dismiss();
            getActivity().finish();
        } else {
            // On a mismatch the dialog stays open so the user can retry.
            v.T3(getActivity(), getString(R.string.error_player_verify_by_number), 1, true);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
