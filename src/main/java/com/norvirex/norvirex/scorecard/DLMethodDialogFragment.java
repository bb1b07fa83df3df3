/*
 * Shows a dialog for interrupted play that lets the scorer either apply DLS with a target fetched
 * from a remote API, or enter revised overs, targets and results by hand through the VJD/other
 * option. onCreateDialog reads the match and both innings scores from the fragment arguments, then
 * wires the option cards, radio group, tie checkbox and overs-lost watcher; Ok is routed by
 * onClick to applyDls or to the manual continue/end branches. The completing branches mutate the
 * shared Match and MatchScore objects, pass their DL content values to database.x3 and
 * database.y3, and hand a result code and margin to the host MatchScoreCardActivity before
 * dismissing. Fields such as continueSelected, selectedTeamId and revisedTarget carry state
 * between the click handlers, the text watcher and the network callback.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Team;
import com.google.gson.JsonObject;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must be a MatchScoreCardActivity, because onClick and applyDls cast
 * getActivity() to it without a check.
 */
public class DLMethodDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.tvDlsInfoMsg2)
    TextView tvDlsInfoMsg2;
    @BindView(R.id.tvVjdInfoMsg2)
    TextView tvVjdInfoMsg2;
    @BindView(R.id.viewContinue)
    View viewContinue;
    @BindView(R.id.viewEnd)
    View viewEnd;
    @BindView(R.id.viewTeam1)
    View viewTeam1;
    @BindView(R.id.viewTeam2)
    View viewTeam2;
    @BindView(R.id.tvRevisedTarget)
    TextView tvRevisedTarget;
    @BindView(R.id.btnCalculateTarget)
    Button btnCalculateTarget;
    @BindView(R.id.layTeams)
    LinearLayout layTeams;
    @BindView(R.id.layWinRun)
    LinearLayout layWinRun;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.rbDLS)
    RadioButton rbDLS;
    @BindView(R.id.rgDLSOptions)
    RadioGroup rgDLSOptions;
    @BindView(R.id.layContinueMain)
    LinearLayout layContinueMain;
    @BindView(R.id.layEndMain)
    LinearLayout layEndMain;
    @BindView(R.id.layRunCont)
    LinearLayout layRunCont;
    @BindView(R.id.layEndFirst)
    LinearLayout layEndFirst;
    @BindView(R.id.layEndSecond)
    LinearLayout layEndSecond;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfoMsgCont)
    TextView tvInfoMsgCont;
    @BindView(R.id.tvInfoMsgEnd)
    TextView tvInfoMsgEnd;
    @BindView(R.id.edtOversCont)
    EditText edtOversCont;
    @BindView(R.id.edtOversEnd)
    EditText edtOversEnd;
    @BindView(R.id.edtRunsCont)
    EditText edtRunsCont;
    @BindView(R.id.edtRunsEnd)
    EditText edtRunsEnd;
    @BindView(R.id.edtRunsWin)
    EditText edtRunsWin;
    @BindView(R.id.edtOversLost)
    EditText edtOversLost;
    @BindView(R.id.tvDlsInfoMsg)
    TextView tvDlsInfoMsg;
    @BindView(R.id.rbVJDOther)
    RadioButton rbVJDOther;
    @BindView(R.id.cbTie)
    CheckBox cbTie;
    @BindView(R.id.layDLS)
    LinearLayout layDLS;
    @BindView(R.id.layVJD)
    LinearLayout layVJD;
    /**
     * Both score objects come from the arguments and are mutated in place by the Ok handlers, then
     * passed to the activity and persisted.
     */
    public MatchScore battingScore;
    public MatchScore bowlingScore;
    /**
     * Holds the overs-lost text as last copied from edtOversLost. It is refreshed by the watcher
     * and by Calculate, and it is read by applyDls and fetchDlsScore.
     */
    public String oversLost = "";
    public Match match;
    /**
     * This is static, so every instance shares it and the last newInstance call wins.
     */
    public static String sourceTag;
    public int currentInning;
    public Team teamA;
    public Team teamB;
    /**
     * Records which card was chosen in manual mode. applyDls also sets these flags from its own
     * overs comparison, ignoring the card choice.
     */
    public boolean continueSelected =false;
    public boolean endSelected =false;
    /**
     * The value -1 means no team is chosen, 0 is set when the tie box is checked, and any other
     * value is the pkMatchDetId of the batting or bowling score.
     */
    public long selectedTeamId =-1;
    /**
     * Result codes passed to showMatchResult: 1 is first-innings continue, 2 is second-innings
     * continue with a target, 3 is first innings ended, and 4 is a second-innings result.
     */
    public int resultCode =0;
    /**
     * The DLS target from the last successful fetch. It stays 0 until fetchDlsScore stores one,
     * and applyDls copies it into both scores.
     */
    public int revisedTarget =0;
    /**
     * True while the DLS radio option is checked. It decides whether Ok goes to applyDls or to the
     * manual branches.
     */
    public boolean isDlsMode;

    /**
     * This sets no arguments, so the caller must supply a bundle with the match, team and score
     * keys that onCreateDialog reads before the dialog is shown.
     */
    public static DLMethodDialogFragment newInstance(String tag) {
        DLMethodDialogFragment fragment = new DLMethodDialogFragment();
        sourceTag = tag;
        return fragment;
    }

    @OnClick(R.id.viewContinue)
    public void viewContinue(View view){
        // Choosing Continue clears the End choice and shows Ok. Both cards share one layout, so
        // one is selected and the other is deselected.
        continueSelected =true;
        btnOk.setVisibility(View.VISIBLE);
        endSelected = false;
        selectCard(view);
        deselectCard(viewEnd);
        layEndMain.setVisibility(View.GONE);
        layContinueMain.setVisibility(View.VISIBLE);
        // Any team picked under End is dropped here. A later End choice then needs a fresh team
        // tap before validateWinMargin passes.
        selectedTeamId = -1;
        // In the first innings only the overs field is asked for. The second innings also shows
        // the runs field that validateRevisedTarget needs.
        if(currentInning ==1){
            tvInfoMsgCont.setText(getString(R.string.dl_first_inning_continue_msg));
            layRunCont.setVisibility(View.GONE);
        }else{
            tvInfoMsgCont.setText(getString(R.string.dl_second_inning_continue_msg));
            layRunCont.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.viewEnd)
    public void viewEnd(View view){
        // Unlike viewContinue, this keeps selectedTeamId, so a team picked earlier under End
        // remains selected.
        continueSelected =false;
        btnOk.setVisibility(View.VISIBLE);
        endSelected = true;
        selectCard(view);
        deselectCard(viewContinue);
        layEndMain.setVisibility(View.VISIBLE);
        layContinueMain.setVisibility(View.GONE);

        // The first innings ends with the overs and runs fields in layEndFirst. The second innings
        // asks for the winning team and margin in layEndSecond.
        if(currentInning ==1){
            tvInfoMsgEnd.setText(getString(R.string.dl_first_inning_end_msg));
            layEndSecond.setVisibility(View.GONE);
            layEndFirst.setVisibility(View.VISIBLE);

        }else{
            layEndSecond.setVisibility(View.VISIBLE);
            layEndFirst.setVisibility(View.GONE);
            tvInfoMsgEnd.setText(getString(R.string.title_select_won_team));
        }
    }

    @OnClick(R.id.viewTeam1)
    public void viewTeam1(View view){
        // viewTeam1 carries teamA's name and logo from bindTeamOptions, but its selection stores
        // the batting score's detail id. viewTeam2 likewise stores the bowling score's id.
        selectedTeamId = battingScore.getPkMatchDetId();
        selectCard(view);
        deselectCard(viewTeam2);
    }

    @OnClick(R.id.viewTeam2)
    public void viewTeam2(View view){
        selectedTeamId = bowlingScore.getPkMatchDetId();
        selectCard(view);
        deselectCard(viewTeam1);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the no-title dialog style before onCreateDialog builds the AlertDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    /**
     * The view must be a CardView containing imgSelected and cvSelectedBackground children. The
     * cast and the lookups fail otherwise.
     */
    public final void deselectCard(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }
    /**
     * Mirrors deselectCard with the green background, a visible tick and a higher elevation (10
     * instead of 4), so the chosen card stands out.
     */
    public final void selectCard(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10f);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.raw_dl_method_dilog, null);
        // The view fields are bound here, before any of them is used. Every access to a view field
        // below depends on this call.
        ButterKnife.bind(this, dialogView);

        // The arguments must exist and hold these parcelable keys. match is dereferenced at once,
        // so a missing match stops the dialog from being built.
        Bundle bundle = getArguments();
        battingScore = bundle.getParcelable("bat_match_detail");
        bowlingScore = bundle.getParcelable("bowl_match_detail");
        match = bundle.getParcelable("match");
        teamA = bundle.getParcelable("team_A");
        teamB = bundle.getParcelable("team_B");

        // currentInning is captured once from the match and then drives labels, validation and
        // result codes for the whole dialog.
        currentInning = match.getCurrentInning();

        // The labels and icons on the continue and end cards depend on currentInning, so
        // currentInning must be set before this call.
        bindEndOptions();

        // Both overs fields get the same filter. With arguments (3, 1) it allows entries such as
        // 12, 123 and 12.3.
        edtOversCont.setFilters(new InputFilter[]{new OversInputFilter(3, 1)});
        edtOversEnd.setFilters(new InputFilter[]{new OversInputFilter(3, 1)});

        // Team cards are filled only in the second innings, where a winning team may be picked.
        // The title gets the innings label in both cases.
        if (currentInning == 2) {
            bindTeamOptions();
            tvTitle.setText(v.M1(getString(R.string.title_dl_method, "(Second Innings)"), "(Second Innings)"));
        } else {
            tvTitle.setText(v.M1(getString(R.string.title_dl_method, "(First Innings)"), "(First Innings)"));
        }

        // Checking Tie clears both team cards and the margin and hides those inputs. Unchecking
        // shows them again but restores no earlier selection.
        cbTie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    deselectCard(viewTeam2);
                    deselectCard(viewTeam1);
                    // Zero marks a tie. It fails the selectedTeamId < 1 test, but
                    // validateWinMargin returns early when the box is checked, so that test is
                    // never reached.
                    selectedTeamId = 0;
                    edtRunsWin.setText("");
                    layTeams.setVisibility(View.GONE);
                    layWinRun.setVisibility(View.GONE);

                } else {
                    layTeams.setVisibility(View.VISIBLE);
                    layWinRun.setVisibility(View.VISIBLE);
                }
            }
        });
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnCalculateTarget.setOnClickListener(this);
        // Ok stays hidden until a card is chosen in manual mode, or until the overs-lost watcher
        // or a fetched target shows it in DLS mode.
        btnOk.setVisibility(View.GONE);

        // Switching to DLS hides both manual panels and refreshes the DLS help text. Switching
        // back shows the VJD panel but leaves the manual panels as they were.
        rgDLSOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbDLS) {
                    isDlsMode = true;
                    layDLS.setVisibility(View.VISIBLE);
                    layVJD.setVisibility(View.GONE);
                    tvVjdInfoMsg2.setVisibility(View.GONE);
                    layEndMain.setVisibility(View.GONE);
                    layContinueMain.setVisibility(View.GONE);
                    // The version text stored under this key is shown only when v.l2 returns false
                    // for it. Otherwise tvDlsInfoMsg2 keeps its previous text.
                    String dlsVersionInfo = r.f(getActivity() , com.microsoft.clarity.z6.b.m).k("key_dls_version_info");
                    if(!v.l2(dlsVersionInfo)){
                        tvDlsInfoMsg2.setText(dlsVersionInfo);
                    }
                    // The help message depends on the batting score's innings, not on
                    // currentInning.
                    if (battingScore.getInning() ==1) {
                        tvDlsInfoMsg.setText(R.string.over_lost_to_msg_inn1);
                    } else {
                        tvDlsInfoMsg.setText(R.string.over_lost_to_msg_inn2);
                    }
                } else if (checkedId == R.id.rbVJDOther) {
                    // Ok visibility is not changed here, so it reflects the last card choice or
                    // DLS state.
                    isDlsMode = false;
                    layVJD.setVisibility(View.VISIBLE);
                    tvVjdInfoMsg2.setVisibility(View.VISIBLE);
                    layDLS.setVisibility(View.GONE);
                }
            }
        });

        // A match already marked DL is locked to DLS, and one marked VJD is locked to the manual
        // option. In each case the other radio button is disabled.
        if (match.getIsDL() == 1) {
            rbVJDOther.setEnabled(false);
            // The group listener is registered above, so checking rbDLS here also runs its DLS
            // branch. The lines after it repeat part of that setup.
            rbDLS.setChecked(true);
            isDlsMode = true;
            layDLS.setVisibility(View.VISIBLE);
            layVJD.setVisibility(View.GONE);
            layEndMain.setVisibility(View.GONE);
            layContinueMain.setVisibility(View.GONE);
            String dlsVersionInfo = r.f(getActivity() , com.microsoft.clarity.z6.b.m).k("key_dls_version_info");
            if(!v.l2(dlsVersionInfo)){
                tvDlsInfoMsg2.setText(dlsVersionInfo);
            }
        } else if (match.getIsVJD() == 1) {
            // Checking rbVJDOther likewise runs the listener's VJD branch, which also makes
            // tvVjdInfoMsg2 visible.
            rbDLS.setEnabled(false);
            rbVJDOther.setChecked(true);
            isDlsMode = false;
            layDLS.setVisibility(View.GONE);
            layVJD.setVisibility(View.VISIBLE);
        }

        // Only afterTextChanged does any work. It runs on each edit and again after the setText
        // call below.
        edtOversLost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!v.l2(edtOversLost.getText().toString())) {
                    // A leading point is turned into a leading zero, for example .3 becomes 0.3,
                    // and the cursor moves to the end. The setText call re-enters this watcher,
                    // but the new text no longer starts with a point.
                    if (edtOversLost.getText().toString().startsWith(".")) {
                        edtOversLost.setText("0" + edtOversLost.getText());
                        edtOversLost.setSelection(edtOversLost.length());
                    }
                    oversLost  = edtOversLost.getText().toString();

                    // The overs limit is the batting score's revised overs when v.l2 returns false
                    // for them, and the match overs otherwise. The same choice is made in applyDls
                    // and fetchDlsScore.
                    float a = v.a1(v.l2(battingScore.getRevisedOvers()) ? match.getOvers() : battingScore.getRevisedOvers());
                    float b = v.a1(battingScore.getOversPlayed()) + v.a1(oversLost);
                    // In the second innings, or when the lost overs use up the rest of the limit
                    // (limit 20, 12 played, 8 lost), a target has to be fetched, so Calculate is
                    // shown. Ok then appears once the fetch returns a target. Otherwise Ok is offered at
                    // once and any earlier target is hidden.
                    if (battingScore.getInning() == 2 || a == b) {
                        btnCalculateTarget.setVisibility(View.VISIBLE);
                        btnOk.setVisibility(View.GONE);

                    } else {
                        btnOk.setVisibility(View.VISIBLE);
                        btnCalculateTarget.setVisibility(View.GONE);
                        tvRevisedTarget.setVisibility(View.GONE);
                    }
                }
            }
        });


        builder.setView(dialogView);
        return builder.create();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // The activity is cast before the branch, so any Ok press on a different host
                // fails here.
                MatchScoreCardActivity activity = (MatchScoreCardActivity) getActivity();
                // In DLS mode Ok checks only the overs-lost format. applyDls then checks the overs
                // against the limit.
                if(isDlsMode){
                    if(validateOversLost()) {
                        applyDls();
                    }
                }else {
                    if (continueSelected) {
                        // First-innings continue needs only new overs. Second-innings continue
                        // needs new overs and a target.
                        if (currentInning == 1) {
                            if (!validateReducedOvers())
                                return;
                            // The Match and both scores are updated before the submit call and the
                            // database writes below, so both of those use the new values.
                            match.setIsVJD(1);
                            match.setOverReduce(edtOversCont.getText().toString());
                            resultCode = 1;
                            battingScore.setRevisedOvers(edtOversCont.getText().toString());
                            bowlingScore.setRevisedOvers(edtOversCont.getText().toString());
                            submitReducedOvers();
                        } else {
                            // validateRevisedTarget has already confirmed that the runs text is
                            // present and parses as an integer, so the parseInt calls below see a
                            // value it accepted.
                            if (!validateRevisedTarget()) {
                                return;
                            }
                            match.setIsVJD(1);
                            resultCode = 2;
                            battingScore.setRevisedOvers(edtOversCont.getText().toString());
                            battingScore.setRevisedTarget(Integer.parseInt(edtRunsCont.getText().toString()));
                            bowlingScore.setRevisedOvers(edtOversCont.getText().toString());
                            bowlingScore.setRevisedTarget(Integer.parseInt(edtRunsCont.getText().toString()));
                            submitSecondInningsDls();
                        }
                        // Both continue branches persist the same three objects: the match keyed
                        // by its id and each score keyed by its detail id.
                        NorviRex.getInstance();
                        NorviRex.database.x3(match.getPkMatchId(), match.getContentValueForDL());

                        NorviRex.getInstance();
                        NorviRex.database.y3(battingScore.getPkMatchDetId(), battingScore.getContentValueForDL());

                        NorviRex.getInstance();
                        NorviRex.database.y3(bowlingScore.getPkMatchDetId(), bowlingScore.getContentValueForDL());
                        // The margin is 0 for a continue, because no result is decided.
                        activity.showMatchResult(resultCode, match, battingScore, bowlingScore, selectedTeamId, 0);
                        v.a2(getActivity(), view);
                        getDialog().dismiss();
                    } else if (endSelected) {
                        // runMargin is 0 for the first innings, -1 for a tie, and the entered runs
                        // for a win.
                        int runMargin = 0;
                        match.setIsVJD(1);
                        // Ending the first innings sets a target from the entered overs and runs,
                        // persists it, then passes the payload to submitFirstInningsDls.
                        if (currentInning == 1) {
                            if (!validateEndOvers())
                                return;
                            resultCode = 3;
                            battingScore.setRevisedOvers(edtOversEnd.getText().toString());
                            battingScore.setRevisedTarget(Integer.parseInt(edtRunsEnd.getText().toString()));
                            bowlingScore.setRevisedOvers(edtOversEnd.getText().toString());
                            bowlingScore.setRevisedTarget(Integer.parseInt(edtRunsEnd.getText().toString()));

                            runMargin =0;
                            NorviRex.getInstance();
                            NorviRex.database.x3(match.getPkMatchId(), match.getContentValueForDL());

                            NorviRex.getInstance();
                            NorviRex.database.y3(battingScore.getPkMatchDetId(), battingScore.getContentValueForDL());

                            NorviRex.getInstance();
                            NorviRex.database.y3(bowlingScore.getPkMatchDetId(), bowlingScore.getContentValueForDL());

                            // This runs after the database writes. Its payload reads the edit
                            // fields directly, not the score objects.
                            submitFirstInningsDls();
                        } else {
                            // validateWinMargin passes a tie without any team or runs, which leads
                            // to the branch just below.
                            if (!validateWinMargin())
                                return;
                            if (cbTie.isChecked()) {
                                // These locals shadow the revisedTarget field, so a manual end
                                // never changes the DLS target. For a tie the target is the
                                // batting total plus one, for example 150 becomes 151.
                                int revisedTarget = battingScore.getTotalRun() + 1;
                                resultCode = 4;
                                battingScore.setRevisedOvers(battingScore.getOversPlayed());
                                bowlingScore.setRevisedOvers(battingScore.getOversPlayed());
                                NorviRex.getInstance();
                                NorviRex.database.x3(match.getPkMatchId(), match.getContentValueForDL());

                                battingScore.setRevisedTarget(revisedTarget);
                                bowlingScore.setRevisedTarget(revisedTarget);
                                NorviRex.getInstance();
                                NorviRex.database.y3(battingScore.getPkMatchDetId(), battingScore.getContentValueForDL());
                                NorviRex.getInstance();
                                NorviRex.database.y3(bowlingScore.getPkMatchDetId(), bowlingScore.getContentValueForDL());
                                // A margin of -1 marks the tie for showMatchResult, the same value
                                // applyDls uses.
                                runMargin = -1;
                            } else {
                                // Worked example with a batting total of 150 and 10 runs entered:
                                // choosing the batting team gives 150 + 1 - 10 = 141, and choosing
                                // the bowling team gives 150 + 10 + 1 = 161.
                                int runs = Integer.parseInt(edtRunsWin.getText().toString());
                                int revisedTarget = 0;
                                if (selectedTeamId == battingScore.getPkMatchDetId()) {
                                    revisedTarget = battingScore.getTotalRun() + 1 - runs;
                                } else if (selectedTeamId == bowlingScore.getPkMatchDetId()) {
                                    revisedTarget = battingScore.getTotalRun() + runs + 1;
                                }

                                // This catches margins larger than the total when the batting team
                                // is picked, for example a total of 5 and 10 runs gives -4. It
                                // also catches a team id that matches neither score, which leaves
                                // the target at 0.
                                if (revisedTarget <= 0) {
                                    v.T3(getActivity(), getString(R.string.error_proper_run), Toast.LENGTH_LONG, true);
                                    return;
                                }

                                resultCode = 4;
                                battingScore.setRevisedOvers(battingScore.getOversPlayed());
                                bowlingScore.setRevisedOvers(battingScore.getOversPlayed());
                                NorviRex.getInstance();
                                NorviRex.database.x3(match.getPkMatchId(), match.getContentValueForDL());

                                battingScore.setRevisedTarget(revisedTarget);
                                bowlingScore.setRevisedTarget(revisedTarget);
                                NorviRex.getInstance();
                                NorviRex.database.y3(battingScore.getPkMatchDetId(), battingScore.getContentValueForDL());
                                NorviRex.getInstance();
                                NorviRex.database.y3(bowlingScore.getPkMatchDetId(), bowlingScore.getContentValueForDL());
                                // The entered runs become the margin shown by the activity,
                                // whichever team was picked.
                                runMargin = runs;
                            }
                        }
                        // The tie and win paths both end here. The early returns above skip it, so
                        // the dialog stays open to be corrected.
                        v.a2(getActivity(), view);
                        activity.showMatchResult(resultCode, match, battingScore, bowlingScore, selectedTeamId, runMargin);
                        getDialog().dismiss();
                    }

                }
                break;
            case R.id.btnCancel:
                // Cancel only dismisses. Nothing that was typed or selected is persisted.
                v.a2(getActivity(), btnCancel);
                getDialog().dismiss();
                break;
            case R.id.btnCalculateTarget:
                // The text is copied again here because the watcher may not have run since the
                // last edit. fetchDlsScore sends this copy.
                if(validateOversLost()) {
                    oversLost  = edtOversLost.getText().toString();
                    fetchDlsScore();
                }
                break;
        }
    }

    /**
     * Adds played overs and lost overs and compares the sum with the current limit. A smaller sum
     * continues the innings with fewer overs, an equal sum ends it, and a larger sum is rejected.
     * Both accepted paths persist the match and scores, write a MatchDLS row and report to the
     * activity.
     */
    public final void applyDls() {
        v.a2(getActivity(), btnOk);
        MatchScoreCardActivity activity = (MatchScoreCardActivity) getActivity();

        //update revised over
        float revisedOver = v.a1(v.l2(battingScore.getRevisedOvers()) ? match.getOvers() : battingScore.getRevisedOvers());

        // Worked example with a limit of 20 and 12 played: 5 lost gives 17 < 20, which continues,
        // and 8 lost gives 20, which ends. 9 lost gives 21 > 20, which shows the error and
        // returns.
        float temp = v.a1(battingScore.getOversPlayed()) + v.a1(oversLost);
        if(temp > revisedOver) {
            v.T3(getActivity(), getString(R.string.error_over_lost_not_morethen), Toast.LENGTH_LONG, true);
            return;
        }else if(temp < revisedOver) {
            continueSelected = true;
        }else {
            endSelected = true;
            continueSelected = false;
        }

        // os is built by v.V from the limit minus the lost overs, for example 20 - 5 = 15. It
        // becomes the new revised overs on both scores.
        String os = v.V(revisedOver-v.a1(oversLost));
        // continueSelected may also be left true from an earlier card tap. It is tested before
        // endSelected, so the continue path takes priority.
        if(continueSelected){
            battingScore.setRevisedOvers(os);
            bowlingScore.setRevisedOvers(os);
            match.setIsDL(1);
            // The first innings records the reduced overs and needs no target. revisedTarget is
            // not copied in this branch.
            if(currentInning==1){
                resultCode = 1;

                match.setOverReduce(os);
                submitDlsOvers(os);
            }else{
                // The second innings copies the fetched revisedTarget onto both scores before they
                // are persisted and passed on.
                resultCode = 2;
                battingScore.setRevisedTarget(revisedTarget);
                bowlingScore.setRevisedTarget(revisedTarget);
                submitDlsTarget(os);
            }

            //update match, update over and revised target
            NorviRex.getInstance();
            NorviRex.database.x3(match.getPkMatchId(), match.getContentValueForDL());

            NorviRex.getInstance();
            NorviRex.database.y3(battingScore.getPkMatchDetId(), battingScore.getContentValueForDL());

            NorviRex.getInstance();
            NorviRex.database.y3(bowlingScore.getPkMatchDetId(), bowlingScore.getContentValueForDL());

            //insert dls record
            MatchDLS matchDLS = new MatchDLS(match.getPkMatchId(), battingScore.getFkTeamId(), battingScore.getInning(), battingScore.getTotalRun(), battingScore.getTotalWicket(), battingScore.getOversPlayed(), oversLost);
            // The MatchDLS row is written after the match and score updates and records the state
            // at the moment of the interruption, including the lost-overs text.
            NorviRex.getInstance();
            NorviRex.database.x2(com.microsoft.clarity.n7.o.a, new ContentValues[]{matchDLS.getContentValues()});

            // As with the manual continue, the margin is 0 and selectedTeamId is passed through
            // unchanged.
            activity.showMatchResult(resultCode, match, battingScore, bowlingScore, selectedTeamId, 0);
            getDialog().dismiss();

        }else{
            // This branch is reached only when the sum equals the limit, because the larger sum
            // already returned.
            if(endSelected){
                match.setIsDL(1);
                int runMargin = 0;
                battingScore.setRevisedOvers(os);
                bowlingScore.setRevisedOvers(os);
                battingScore.setRevisedTarget(revisedTarget);
                bowlingScore.setRevisedTarget(revisedTarget);

                //update match, update over and revised target
                NorviRex.getInstance();
                NorviRex.database.x3(match.getPkMatchId(), match.getContentValueForDL());

                NorviRex.getInstance();
                NorviRex.database.y3(battingScore.getPkMatchDetId(), battingScore.getContentValueForDL());

                NorviRex.getInstance();
                NorviRex.database.y3(bowlingScore.getPkMatchDetId(), bowlingScore.getContentValueForDL());

                //insert dls record
                MatchDLS matchDLS = new MatchDLS(match.getPkMatchId(), battingScore.getFkTeamId(), battingScore.getInning(), battingScore.getTotalRun(), battingScore.getTotalWicket(), battingScore.getOversPlayed(), oversLost);
                NorviRex.getInstance();
                NorviRex.database.x2(com.microsoft.clarity.n7.o.a, new ContentValues[]{matchDLS.getContentValues()});

                // Ending the first innings reports code 3 with no team and no margin.
                if (currentInning == 1) {
                    resultCode = 3;
                    runMargin =0;
                } else {
                    //if total runs are one below revised target then it gives tie as result
                    if (revisedTarget - 1 == battingScore.getTotalRun()) {
                        // A batting total one below the revised target means the scores are level.
                        // That is reported as a tie with margin -1.
                        resultCode = 4;
                        // Worked example with a target of 151 and a total of 150: the result is a
                        // tie with margin -1.
                        runMargin =-1;
                        // This changes only the field, for example 151 becomes 152. Both scores
                        // already hold the earlier value.
                        revisedTarget++;
                    } else {
                        resultCode = 4;
                        // Worked example with a target of 140 and a total of 150: the batting team
                        // wins with a margin of 150 - 140 = 10.
                        if (battingScore.getTotalRun() >= revisedTarget) {
                            runMargin = battingScore.getTotalRun() - revisedTarget;
                            selectedTeamId = battingScore.getPkMatchDetId();
                        } else {
                            // Worked example with a target of 160 and a total of 150: the bowling
                            // team wins with a margin of 160 - 151 = 9.
                            runMargin = revisedTarget - (1 + battingScore.getTotalRun());
                            selectedTeamId = bowlingScore.getPkMatchDetId();
                        }
                    }


                }
                // selectedTeamId here is the winner chosen above, or the value it already had in
                // the first innings or after a tie.
                activity.showMatchResult(resultCode, match, battingScore, bowlingScore, selectedTeamId, runMargin);
                getDialog().dismiss();

            }
        }
    }

    /**
     * Builds a payload from the overs played and the raw target and overs text, then passes it to
     * database.M2 with the m1 value for the DLS_IN_SECOND_INNING label.
     */
    public final void submitSecondInningsDls(){
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("current_over",battingScore.getOversPlayed());
            jsonObjectRequest.put("revise_target",edtRunsCont.getText().toString());
            jsonObjectRequest.put("revise_over",edtOversCont.getText().toString());

        } catch (JSONException e) {
            // If a put fails, the payload is still sent with whatever keys were added before the
            // failure.
            e.printStackTrace();
        }

        NorviRex.getInstance();
        NorviRex.database.M2(match,battingScore,jsonObjectRequest.toString(),NorviRex.getInstance().database.m1("DLS_IN_SECOND_INNING"));
    }

    /**
     * Same shape as submitSecondInningsDls, but it reads the end fields and uses the
     * DLS_IN_FIRST_INNING label.
     */
    public final void submitFirstInningsDls(){
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("current_over",battingScore.getOversPlayed());
            jsonObjectRequest.put("revise_target",edtRunsEnd.getText().toString());
            jsonObjectRequest.put("revise_over",edtOversEnd.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        NorviRex.getInstance();
        NorviRex.database.M2(match,battingScore,jsonObjectRequest.toString(),NorviRex.getInstance().database.m1("DLS_IN_FIRST_INNING"));

    }

    /**
     * Sends the reduced overs and the overs played under the OVERS_REDUCED label. onClick calls it
     * after both scores get the new revised overs.
     */
    public final void submitReducedOvers() {
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("reduce_over", edtOversCont.getText().toString());
            jsonObjectRequest.put("current_over",battingScore.getOversPlayed());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NorviRex.getInstance();
        NorviRex.database.M2(match,battingScore,jsonObjectRequest.toString(),NorviRex.getInstance().database.m1("OVERS_REDUCED"));
    }

    /**
     * Reads the revisedTarget field, so it must be called after fetchDlsScore has stored a target.
     * It uses the DLS_30_2 label.
     */
    public final void submitDlsTarget(String os){
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("overs",battingScore.getOversPlayed());
            jsonObjectRequest.put("revised_target",revisedTarget);
            jsonObjectRequest.put("revised_over",os);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        NorviRex.getInstance();
        NorviRex.database.M2(match,battingScore,jsonObjectRequest.toString(),NorviRex.getInstance().database.m1("DLS_30_2"));

    }

    /**
     * Sends the played and revised overs under the DLS_30_1 label and carries no target.
     */
    public final void submitDlsOvers(String os) {
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("overs",battingScore.getOversPlayed());
            jsonObjectRequest.put("revised_over",os);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        NorviRex.getInstance();
        NorviRex.database.M2(match,battingScore,jsonObjectRequest.toString(),NorviRex.getInstance().database.m1("DLS_30_1"));
    }

    /**
     * The end card reads "end innings" in the first innings and "end match" in later innings, with
     * matching icons.
     */
    public final void bindEndOptions() {
        ImageView imgContinue = viewContinue.findViewById(R.id.imgPlayer);
        ImageView imgEnd = viewEnd.findViewById(R.id.imgPlayer);
        TextView tvPlayerNameContinue = viewContinue.findViewById(R.id.tvPlayerName);
        TextView tvPlayerNameEnd = viewEnd.findViewById(R.id.tvPlayerName);
        tvPlayerNameContinue.setText(getString(R.string.opt_continue_inning));
        tvPlayerNameEnd.setText(currentInning == 1 ? getString(R.string.end_innings) : getString(R.string.mnu_title_end_match));

        imgContinue.setImageResource(R.drawable.continue_inning);
        imgEnd.setImageResource(currentInning == 1 ? R.drawable.end_inning : R.drawable.stop_match);
    }

    /**
     * The team names and logos are read from teamA and teamB, which come from the arguments.
     */
    public final void bindTeamOptions() {
        ImageView ivTeam1 = viewTeam1.findViewById(R.id.imgPlayer);
        ImageView ivTeam2 = viewTeam2.findViewById(R.id.imgPlayer);
        TextView tvPlayerNameTeam1 = viewTeam1.findViewById(R.id.tvPlayerName);
        TextView tvPlayerNameTeam2 = viewTeam2.findViewById(R.id.tvPlayerName);
        tvPlayerNameTeam1.setText(teamA.getName());
        tvPlayerNameTeam2.setText(teamB.getName());

        // The logo URL is passed to v.q3 with the remaining arguments unchanged for both teams.
        v.q3(getActivity(), teamA.getTeamLogoUrl(), ivTeam1, false, false, -1, false, null, "m", "team_logo/");
        v.q3(getActivity(), teamB.getTeamLogoUrl(), ivTeam2, false, false, -1, false, null, "m", "team_logo/");

    }


    /**
     * Committing with state loss lets the dialog be shown even after the activity state is saved.
     * The transaction can then be lost if that state is restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The new overs must be strictly above the overs played and no more than the match overs. For
     * example, with 12.3 played in a 20-over match, 12.3 and 20.1 fail while 20 passes.
     */
    public final boolean validateReducedOvers() {
        if (v.l2(edtOversCont.getText().toString())) {
            v.T3(getActivity(), getString(R.string.error_reduse_over_blank), Toast.LENGTH_LONG, true);
            return false;
        } else if (Double.parseDouble(edtOversCont.getText().toString()) <= Double.parseDouble(battingScore.getOversPlayed())) {
            v.T3(getActivity(), getString(R.string.error_reduse_over_not_less), Toast.LENGTH_LONG, true);
            return false;
        } else if (Double.parseDouble(edtOversCont.getText().toString()) > Double.parseDouble(match.getOvers())) {
            v.T3(getActivity(), getString(R.string.error_reduse_over_not_more), Toast.LENGTH_LONG, true);
            return false;
        } else if (edtOversCont.getText().toString().contains(".")) {
            String over[] = (edtOversCont.getText().toString().split("\\."));
            if (over.length > 1) {
                if (Integer.parseInt(over[1]) > 5) {
                    v.T3(getActivity(), getString(R.string.error_reduce_over_round), Toast.LENGTH_LONG, true);
                    return false;
                }
            } else if (over.length == 1) {
                v.T3(getActivity(), getString(R.string.error_reduce_over_not_valid), Toast.LENGTH_LONG, true);
                return false;
            }

        }

        return true;
    }

    /**
     * The same as validateReducedOvers, but it first requires both fields and a target above the
     * current total. With 150 scored, a target of 150 fails and 151 passes.
     */
    public final boolean validateRevisedTarget() {
        if (v.l2(edtOversCont.getText().toString()) || v.l2(edtRunsCont.getText().toString())) {
            v.T3(getActivity(), getString(R.string.error_reduce_over_or_run_blank), Toast.LENGTH_LONG, true);
            return false;
        } else if (Integer.parseInt(edtRunsCont.getText().toString()) <= battingScore.getTotalRun()) {
            v.T3(getActivity(), getString(R.string.error_revised_target_not_less), Toast.LENGTH_LONG, true);
            return false;
        } else if (Double.parseDouble(edtOversCont.getText().toString()) <= Double.parseDouble(battingScore.getOversPlayed())) {
            v.T3(getActivity(), getString(R.string.error_revised_over_not_less), Toast.LENGTH_LONG, true);
            return false;
        } else if (Double.parseDouble(edtOversCont.getText().toString()) > Double.parseDouble(match.getOvers())) {
            v.T3(getActivity(), getString(R.string.error_revised_over_not_more), Toast.LENGTH_LONG, true);
            return false;
        } else if (edtOversCont.getText().toString().contains(".")) {
            String over[] = (edtOversCont.getText().toString().split("\\."));
            if (over.length > 1) {
                if (Integer.parseInt(over[1]) > 5) {
                    v.T3(getActivity(), getString(R.string.error_reduce_over_round), Toast.LENGTH_LONG, true);
                    return false;
                }
            } else if (over.length == 1) {
                v.T3(getActivity(), getString(R.string.error_reduce_over_not_valid), Toast.LENGTH_LONG, true);
                return false;
            }

        }

        return true;
    }

    /**
     * Ending the first innings needs overs above 0 and up to the match limit and a target of at
     * least 1. Unlike the continue checks, there is no lower bound from the overs played.
     */
    public final boolean validateEndOvers() {
        if (v.l2(edtOversEnd.getText().toString()) || v.l2(edtRunsEnd.getText().toString())) {
            v.T3(getActivity(), getString(R.string.error_reduce_over_or_run_blank), Toast.LENGTH_LONG, true);
            return false;
        } else if (Double.parseDouble(edtOversEnd.getText().toString()) > Double.parseDouble(match.getOvers())) {
            v.T3(getActivity(), getString(R.string.error_reduse_over_not_more), Toast.LENGTH_LONG, true);
            return false;
        } else if (Integer.parseInt(edtRunsEnd.getText().toString()) < 1) {
            v.T3(getActivity(), getString(R.string.error_reduce_run_not_more), Toast.LENGTH_LONG, true);
            return false;
        } else if (Double.parseDouble(edtOversEnd.getText().toString()) <= 0) {
            v.T3(getActivity(), getString(R.string.error_reduce_over_not_valid), Toast.LENGTH_LONG, true);
            return false;
        } else if (edtOversEnd.getText().toString().contains(".")) {
            String over[] = (edtOversEnd.getText().toString().split("\\."));
            if (over.length > 1) {
                if (Integer.parseInt(over[1]) > 5) {
                    v.T3(getActivity(), getString(R.string.error_reduce_over_round), Toast.LENGTH_LONG, true);
                    return false;
                }
            } else if (over.length == 1) {
                v.T3(getActivity(), getString(R.string.error_reduce_over_not_valid), Toast.LENGTH_LONG, true);
                return false;
            }

        }

        return true;
    }

    /**
     * A tie passes at once. Otherwise the margin must be at least 1 and a team must be chosen,
     * which means selectedTeamId is at least 1.
     */
    public final boolean validateWinMargin() {
        if (cbTie.isChecked()) {
            return true;
        }
        if (v.l2(edtRunsWin.getText().toString())) {
            v.T3(getActivity(), getString(R.string.error_win_run_blank), Toast.LENGTH_LONG, true);
            return false;
        } else if (Integer.parseInt(edtRunsWin.getText().toString()) < 1) {
            v.T3(getActivity(), getString(R.string.error_win_run_blank), Toast.LENGTH_LONG, true);
            return false;
        } else if (selectedTeamId < 1) {
            v.T3(getActivity(), getString(R.string.error_win_select_team), Toast.LENGTH_LONG, true);
            return false;
        }
        return true;
    }

    /**
     * Limits overs input as it is typed by testing the existing text before each edit.
     */
    public class OversInputFilter implements InputFilter {

        public Pattern mPattern;

        public OversInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // With (3, 1) the pattern takes up to two digits, then optionally a point with no
            // digits after it, or a lone point. The {0,2}+ quantifier is possessive.
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The match runs on dest, the text before the edit, so one more character is allowed
            // past the pattern. For example, 12. may become 12.3, but nothing further can be
            // typed, because 12.3 does not match.
            Matcher matcher = mPattern.matcher(dest);
            if (!matcher.matches()) {
                return "";
            }
            return null;
        }
    }

    /**
     * Only the format is checked here, using the same rules for the part after the point as the
     * other validators. The bound against the limit is checked in applyDls.
     */
    public final boolean validateOversLost() {
        if(v.l2(edtOversLost.getText().toString())){
            v.T3(getActivity(), getString(R.string.error_over_lost), Toast.LENGTH_LONG, true);
            return false;
        }  else if (edtOversLost.getText().toString().contains(".")) {
            String over[] = (edtOversLost.getText().toString().split("\\."));
            if (over.length > 1) {
                if (Integer.parseInt(over[1]) > 5) {
                    v.T3(getActivity(), getString(R.string.error_reduce_over_round), Toast.LENGTH_LONG, true);
                    return false;
                }
            } else if (over.length == 1) {
                v.T3(getActivity(), getString(R.string.error_reduce_over_not_valid), Toast.LENGTH_LONG, true);
                return false;
            }

        }

        return true;
    }

    public final void fetchDlsScore() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("match_id", match.getPkMatchId());
        jsonObject.addProperty("over_lost", oversLost);

        com.microsoft.clarity.xl.e.a("request "+ jsonObject);
        // The request carries the match id and the current oversLost text. The callback
        // interface's single method receives either an error or a response.
        com.microsoft.clarity.d7.a.b("get_dls_score", NorviRex.apiService.getDlsScore(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonObject), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                // The response can arrive after the dialog is gone, so it is ignored when the
                // fragment is no longer added, before any view is touched.
                if (!isAdded()) {
                    return;
                }
                // An error is only logged. Ok and the target text keep their previous state, so
                // the user can press Calculate again.
                if (error != null) {
                    com.microsoft.clarity.xl.e.a("err "+error);
                } else {
                    JsonObject jsonObject = (JsonObject) response.getData();
                    // Null data also leaves the buttons unchanged.
                    if (jsonObject == null) {
                        return;
                    }

                    com.microsoft.clarity.xl.e.a("jsonObject "+ jsonObject.toString());
                    JSONObject innerObject = null;
                    try {
                        innerObject = new JSONObject(jsonObject.toString());
                        // optInt yields 0 when "target" is missing, and 0 takes the error text
                        // path below.
                        revisedTarget  = innerObject.optInt("target");
                        tvRevisedTarget.setVisibility(View.VISIBLE);
                        // Worked example with a target of 180, a limit of 20 and 4 lost: the
                        // message shows 180 and v.V of 16 as the overs to play.
                        if (revisedTarget > 0) {
                            float a = v.a1(v.l2(battingScore.getRevisedOvers()) ? match.getOvers() : battingScore.getRevisedOvers());
                            float b = v.a1(oversLost);
                            String os = v.V(a-b);
                            tvRevisedTarget.setText(getString(R.string.dls_revised_target_is, revisedTarget+"", os));

                        }else{
                            tvRevisedTarget.setText(getString(R.string.dls_revised_target_error));
                        }

                        // Ok appears only for a positive target, so applyDls is never reached with
                        // a target of 0 from this fetch.
                        btnOk.setVisibility(revisedTarget > 0 ? View.VISIBLE : View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
