/*
 * Shows one player's teams in a dialog. newInstance stores the player and the team list in the
 * arguments bundle, and onCreate reads them back, so the data survive when the fragment is
 * re-created. onCreateDialog inflates a verify-style layout, binds its views with ButterKnife,
 * fills the RecyclerView through TeamsAdapter and hides the description and verify button. The
 * close icon dismisses the dialog, and show adds the fragment with a commit that tolerates saved
 * state.
 */
package com.norvirex.norvirex.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.TeamData;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.clarity.xl.e;

import java.util.ArrayList;

public class TeamListFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Bundle key for the player. The team list uses the literal key "teams", and newInstance and
     * onCreate must use the same keys.
     */
    private static final String KEY_PLAYER = "Selected Player";
    public Context hostContext;
    public View rootView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvNote)
    TextView tvNote;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.ilCode)
    TextInputLayout ilCode;

    @BindView(R.id.etCode)
    EditText etCode;

    @BindView(R.id.btnVerify)
    Button btnVerify;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.recyclePlayers)
    RecyclerView recyclePlayers;

    public TeamsAdapter teamsAdapter;

    public Player player;
    public ArrayList<TeamData> teams = new ArrayList<>();


    /**
     * The empty public constructor lets the framework re-create the fragment; data have to go in
     * through newInstance.
     */
    public TeamListFragment() {
    }

    public static TeamListFragment newInstance(Player player, ArrayList<TeamData> teams) {
        TeamListFragment fragment = new TeamListFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PLAYER, player);
        args.putParcelableArrayList("teams", teams);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostContext = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                getDialog().dismiss();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // player must be present here, because onCreateDialog reads its name when building the
        // title.
        if (getArguments() != null) {
            player = getArguments().getParcelable(KEY_PLAYER);
            teams = getArguments().getParcelableArrayList("teams");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies the container.
        View view = inflater.inflate(R.layout.raw_dialog_fragment_add_team_verify, null);

        e.a("onCreateDialog ");
        // Binding has to come before any use of the annotated fields below.
        ButterKnife.bind(this, view);

        teamsAdapter = new TeamsAdapter(getActivity(), R.layout.raw_players_teams,teams);
        recyclePlayers.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclePlayers.setAdapter(teamsAdapter);
        ivClose.setOnClickListener(this);

        tvTitle.setText(player.getName()+"'s Teams");
        // The layout is shared with code verification, so the description and verify button are
        // hidden and the note is shown instead.
        tvDesc.setVisibility(View.GONE);
        btnVerify.setVisibility(View.GONE);
        tvNote.setVisibility(View.VISIBLE);

        rootView = view;
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // commitAllowingStateLoss lets show run even after the host has saved its state. Any other
        // exception is printed, and the dialog just does not appear.
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
