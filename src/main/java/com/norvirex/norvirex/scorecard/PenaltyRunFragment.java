/*
 * Shows a dialog in which the scorer picks which of two teams receives penalty runs and types how
 * many. The caller must put both Team objects in the arguments under "team_A" and "team_B".
 * onCreateView reads them, binds the views, fills each team card with its name and logo, and wires
 * the buttons. Tapping a card stores that team's id in selectedTeamId and moves the highlight, and
 * OK then validates the choice, dismisses the dialog and reports the team id and run count to the
 * hosting activity through PenaltyRunCallback.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.WebViewActivity;
import com.norvirex.norvirex.model.Team;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.content.ContextColorCompat;

public class PenaltyRunFragment extends DialogFragment {
    /**
     * Static, so one value is shared by every instance. getAppContext returns it for hiding the
     * keyboard on OK.
     */
    public static Context context;

    @BindView(R.id.btnHelp)
    ImageButton btnHelp;
    @BindView(R.id.etRuns)
    EditText etRuns;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbBattingTeam)
    RadioButton rbBattingTeam;
    @BindView(R.id.rbBowlingTeam)
    RadioButton rbBowlingTeam;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    /**
     * 0 stands for no team chosen yet, and OK refuses to proceed while it is 0.
     */
    public int selectedTeamId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog is built, so the window has no title bar and uses
        // DialogStyle.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_penalty_run, container);
        // The @BindView fields used below stay null until this bind runs, so it must follow
        // inflation and come before any listener is set.
        ButterKnife.bind(this, v);

        Bundle bundle = this.getArguments();
        // getArguments must be non-null and hold both teams. These final locals are captured by
        // the card click listeners.
        final Team teamA = bundle.getParcelable("team_A");
        final Team teamB = bundle.getParcelable("team_B");

        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the explanatory page opens in WebViewActivity.
                getDialog().dismiss();
                openUrl("https://en.wikipedia.org/wiki/Extra_(cricket)#Penalty_runs");
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a team choice, a toast asks for one and the dialog stays open, keeping
                // the typed runs.
                if (selectedTeamId == 0) {
                    AppUtils.showToast(getActivity(), getString(R.string.error_msg_please_select_any_team), 1, true);
                    return;
                }

                AppUtils.hideKeyboard(PenaltyRunFragment.getAppContext(), v);
                getDialog().dismiss();

                // The hosting activity must implement PenaltyRunCallback, since it is cast
                // directly. The callback fires only after the dialog is dismissed.
                PenaltyRunCallback penaltyRunCallback = (PenaltyRunCallback) getActivity();
                // An empty field counts as 0 runs, and any other text is parsed as a decimal
                // integer, so "5" gives 5.
                int penaltyRuns = etRuns.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etRuns.getText().toString());
                penaltyRunCallback.onPenaltyRunSelected(selectedTeamId, penaltyRuns);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        final View teamAView = v.findViewById(R.id.viewTeamA);
        final View teamBView = v.findViewById(R.id.viewTeamB);

        teamAView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a card records that team's primary key and restyles both cards so only
                // one appears selected. Tapping the other card later overwrites the stored id.
                selectedTeamId = teamA.getPk_teamID();
                selectTeam(PenaltyRunFragment.this, teamAView);
                deselectTeam(PenaltyRunFragment.this, teamBView);
            }
        });

        teamBView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTeamId = teamB.getPk_teamID();
                selectTeam(PenaltyRunFragment.this, teamBView);
                deselectTeam(PenaltyRunFragment.this, teamAView);
            }
        });

        ImageView imgTeamA = teamAView.findViewById(R.id.imgPlayer);
        ImageView imgTeamB = teamBView.findViewById(R.id.imgPlayer);
        TextView tvTeamA = teamAView.findViewById(R.id.tvPlayerName);
        TextView tvTeamB = teamBView.findViewById(R.id.tvPlayerName);

        tvTeamA.setText(teamA.getName());
        tvTeamB.setText(teamB.getName());

        // A logo loads only when its URL is non-empty; otherwise the layout's own image stays.
        if (!AppUtils.isEmptyString(teamA.getTeamLogoUrl())) {
            AppUtils.loadImageFromUrl(getActivity(), teamA.getTeamLogoUrl(), imgTeamA, false, false, -1, false, null, "m", "team_logo/");
        }

        if (!AppUtils.isEmptyString(teamB.getTeamLogoUrl())) {
            AppUtils.loadImageFromUrl(getActivity(), teamB.getTeamLogoUrl(), imgTeamB, false, false, -1, false, null, "m", "team_logo/");
        }

        return v;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss lets show be called even after the activity has saved its state,
        // without the IllegalStateException a plain commit would throw. In that case the dialog
        // may be lost if the activity is recreated.
        fragmentTransaction.add(PenaltyRunFragment.this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public final void selectTeamCard(View viewToSelect) {
        // The view must be a CardView holding imgSelected and cvSelectedBackground. Selection uses
        // the green background, shows both markers and raises elevation to 10.
        CardView cardView = (CardView) viewToSelect;
        cardView.setCardBackgroundColor(ContextColorCompat.getColor(getActivity(),R.color.green_background_color));
        viewToSelect.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        viewToSelect.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }

    public final void deselectTeamCard(View viewToDeSelect) {
        // Undoes each change made by selectTeamCard, dropping elevation to 4, so the two methods
        // must be kept in step.
        CardView cardView = (CardView) viewToDeSelect;
        cardView.setCardBackgroundColor(ContextColorCompat.getColor(getActivity(),R.color.background_color));
        viewToDeSelect.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        viewToDeSelect.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }

    public void openUrl(String url) {
        // The URL travels as the "extra_url" extra, and the transition animation runs after the
        // activity is started.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("extra_url", url);
        startActivity(intent);
        AppUtils.activityChangeAnimation(getActivity(), true);
    }

    public static Context getAppContext() {
        return PenaltyRunFragment.context;
    }

    /**
     * These static helpers forward to the instance methods and are called from the anonymous card
     * listeners with the fragment passed in.
     */
    public static void selectTeam(PenaltyRunFragment penaltyRunFragment, View teamView) {
        penaltyRunFragment.selectTeamCard(teamView);
    }

    public static void deselectTeam(PenaltyRunFragment penaltyRunFragment, View teamView) {
        penaltyRunFragment.deselectTeamCard(teamView);
    }

    /**
     * Receives the chosen team id and the penalty runs, which are 0 when the field was left blank.
     */
    public interface PenaltyRunCallback {
        void onPenaltyRunSelected(int teamId, int penaltyRuns);
    }

}
