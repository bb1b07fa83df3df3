package com.norvirex.norvirex.matches;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvirex.android.view.Button;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.norvirex.android.view.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.CreateMatchRequest;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * The start-match form: the two teams (picked on the team selection screen), the overs, the ball type,
 * the ground, the city and the date and time; "Next" and "Save for later" create the match on the
 * server. Opened for a tournament match with "is_tournament_match", "tournament_id" and
 * "tournament_round_id", and with "match_id" to start again from a match (clone).
 */
public class StartMatchActivityNew extends BaseActivity {
    public static final int REQUEST_TEAM_A = 1;
    public static final int REQUEST_TEAM_B = 2;

    public EditText etOvers;
    public EditText etOversLimit;
    public EditText edtGround;
    public TextInputLayout ilGrounds;
    public EditText edtCityTown;
    public TextInputLayout ilCityOrTown;
    public EditText etDateTime;
    public CircleImageView imgTeamA;
    public CircleImageView cvTeamA;
    public CircleImageView cvTeamB;
    public CircleImageView imgTeamB;
    public ImageView imgPlusA;
    public ImageView imgPlusB;
    public ImageView imgPlusA1;
    public ImageView imgPlusB1;
    public CircleImageView imgCaptainTeamA;
    public CircleImageView imgCaptainTeamA1;
    public CircleImageView imgCaptainTeamB;
    public CircleImageView imgCaptainTeamB1;
    public CircleImageView imgTeamA1;
    public CircleImageView cvTeamA1;
    public CircleImageView cvTeamB1;
    public CircleImageView imgTeamB1;
    public TextView tvTeamA;
    public TextView tvTeamASquad;
    public TextView tvTeamBSquad;
    public TextView tvTeamB;
    public TextView tvTeamA1;
    public TextView tvTeamASquad1;
    public TextView tvTeamBSquad1;
    public TextView tvTeamB1;
    public Button btnNext;
    public Button btnSaveForLater;
    public LinearLayout layoutMatchData;
    public LinearLayout layoutButtonSaveOrNext;
    public RadioButton rbTennis;
    public RadioButton rbLeather;
    public RadioButton rbOther;
    public TextInputLayout ilOvers;
    public LinearLayout layOvers;
    public FrameLayout layTeamA1;
    public FrameLayout layTeamA2;
    public FrameLayout layTeamB1;
    public FrameLayout layTeamB2;
    public RelativeLayout viewVS;
    public RelativeLayout viewVS2;
    public LinearLayout layTeamNameA1;
    public LinearLayout layTeamNameA2;
    public LinearLayout layTeamNameB1;
    public LinearLayout layTeamNameB2;
    public ImageView imgBackground;
    public TextView tvSelectPowerPlay;
    public CircleImageView ivUmpire;
    public CircleImageView ivScorer;
    public CircleImageView ivLiveStreamer;
    public CircleImageView ivOthers;
    public TextView tvUmpireNumber;
    public TextView tvScorerNumber;
    public TextView tvOthersNumber;
    public TextView tvLiveStreamerNumber;
    public TextView tvPowerPlayNumber;
    public TextView tvInfoOfTheHundred;
    public TextInputLayout ilOversPair;
    public EditText etOversPair;
    public TextInputLayout ilBalls;
    public EditText etBalls;
    public ChipCloud chipCloudMatchType;
    public Spinner spinMatchFormat;
    public LinearLayout lnrMatchFormat;
    public RelativeLayout lnrMatchType;
    public LinearLayout layPowerPlay;
    public LinearLayout lnrBallType;
    public RelativeLayout lnrPitchType;
    public ChipCloud chipCloudPitchType;
    public Team teamA;
    public Team teamB;
    public ArrayList<Player> teamAPlayers = new ArrayList<>();
    public ArrayList<Player> teamBPlayers = new ArrayList<>();
    /**
     * The scoring request last sent to a player of the teams (VerifyTeamPlayersDialog), 0 if none.
     */
    public int scoringRequestId = 0;
    public int matchId = 0;
    public int tournamentId = 0;
    public int tournamentRoundId = 0;
    public boolean isTournamentMatch = false;
    public String matchType = "";
    public final Calendar matchDateTime = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_match_new);
        ButterKnife.bind(this);
        setTitle(getString(R.string.start_match));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            matchId = extras.getInt("match_id", 0);
            isTournamentMatch = extras.getBoolean("is_tournament_match", false);
            tournamentId = extras.getInt("tournament_id", 0);
            tournamentRoundId = extras.getInt("tournament_round_id", 0);
        }
        // The form below the teams shows once both teams are picked.
        layoutMatchData.setVisibility(View.GONE);
        layoutButtonSaveOrNext.setVisibility(View.GONE);
        layTeamNameA2.setVisibility(View.GONE);
        layTeamNameB2.setVisibility(View.GONE);
        viewVS2.setVisibility(View.GONE);
        tvInfoOfTheHundred.setOnClickListener(new InfoLinkClickListener(this));
    }

    /**
     * The match type chosen on the form.
     */
    public static String getMatchType(StartMatchActivityNew activity) {
        return activity.matchType;
    }

    /**
     * Shows a part of the form that was hidden.
     */
    public static void showView(StartMatchActivityNew activity, View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * An animator listener with nothing to do; listeners of this screen's animations extend it.
     */
    public class EmptyAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
        }
    }

    public void selectTeamAClick(View view) {
        openTeamSelection(REQUEST_TEAM_A);
    }

    public void selectTeamBClick(View view) {
        openTeamSelection(REQUEST_TEAM_B);
    }

    public void btnPlayingSquadForTeamA(View view) {
        openTeamSelection(REQUEST_TEAM_A);
    }

    public void btnPlayingSquadForTeamB(View view) {
        openTeamSelection(REQUEST_TEAM_B);
    }

    /**
     * Opens the team selection screen; the picked team comes back in onActivityResult.
     */
    public void openTeamSelection(int requestCode) {
        Intent intent = new Intent(this, TeamSelectionActivity.class);
        intent.putExtra("activity_title", getString(R.string.title_activity_select_team));
        intent.putExtra("tournament_id", tournamentId);
        startActivityForResult(intent, requestCode);
        v.e(this, true);
    }

    /**
     * Loads both teams' players and opens the sheet where one of them is picked to verify the
     * teams: mode 0 sends that player a scoring request, any other mode an OTP.
     */
    public void showPlayerSelectionDialog(int mode) {
        if (teamA == null || teamB == null) {
            g.A(this, getString(R.string.error_msg_please_select_any_team));
            return;
        }
        final Dialog progress = v.O3(this, true);
        loadTeamPlayers(teamA, teamAPlayers, () -> loadTeamPlayers(teamB, teamBPlayers, () -> {
            v.b2(progress);
            VerifyTeamPlayersDialog.Companion.newInstance(teamAPlayers, teamBPlayers, teamA, teamB, mode)
                    .show(getSupportFragmentManager(), "verify_team_players");
        }));
    }

    /**
     * Fills players with the team's players (up to 100), then runs next, also when they can't be
     * loaded.
     */
    public void loadTeamPlayers(Team team, ArrayList<Player> players, Runnable next) {
        a.b("getTeamPlayers", NorviRex.apiService.getTeamPlayers(v.m4(this), NorviRex.getInstance().getAccessToken(),
                String.valueOf(team.getPk_teamID()), 0, 100), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                players.clear();
                if (error != null) {
                    e.b("getTeamPlayers err " + error);
                } else {
                    try {
                        JSONArray data = new JSONArray(((JsonArray) response.getData()).toString());
                        for (int i = 0; i < data.length(); i++) {
                            players.add(new Player(data.getJSONObject(i), false));
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                next.run();
            }
        });
    }

    /**
     * Keeps the scoring request sent to the picked player.
     */
    public void requestScoring(int requestId) {
        scoringRequestId = requestId;
    }

    /**
     * The teams were verified: the form for the picked teams shows again.
     */
    public void reloadFormData() {
        if (teamA != null && teamB != null) {
            showView(this, layoutMatchData);
            showView(this, layoutButtonSaveOrNext);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra("Selected Team")) {
            return;
        }
        Team team = data.getParcelableExtra("Selected Team");
        if (requestCode == REQUEST_TEAM_A) {
            teamA = team;
            tvTeamA.setText(team.getName());
            tvTeamA1.setText(team.getName());
            v.q3(this, team.getTeamLogoUrl(), imgTeamA, true, true, -1, false, null, "s", "team_logo/");
        } else if (requestCode == REQUEST_TEAM_B) {
            teamB = team;
            tvTeamB.setText(team.getName());
            tvTeamB1.setText(team.getName());
            v.q3(this, team.getTeamLogoUrl(), imgTeamB, true, true, -1, false, null, "s", "team_logo/");
        }
        if (teamA != null && teamB != null) {
            showView(this, layoutMatchData);
            showView(this, layoutButtonSaveOrNext);
        }
    }

    /**
     * Picks the match date, then its time, into the date field.
     */
    public void etDateOrTime(View view) {
        new DatePickerDialog(this, (picker, year, month, day) -> {
            matchDateTime.set(year, month, day);
            new TimePickerDialog(this, (timePicker, hour, minute) -> {
                matchDateTime.set(Calendar.HOUR_OF_DAY, hour);
                matchDateTime.set(Calendar.MINUTE, minute);
                etDateTime.setText(String.format(Locale.ENGLISH, "%1$tY-%1$tm-%1$td %1$tH:%1$tM:00", matchDateTime));
            }, matchDateTime.get(Calendar.HOUR_OF_DAY), matchDateTime.get(Calendar.MINUTE), false).show();
        }, matchDateTime.get(Calendar.YEAR), matchDateTime.get(Calendar.MONTH), matchDateTime.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void btnMatchOfficial(View view) {
        Intent intent = new Intent(this, MatchOfficialSelectionActivity.class);
        intent.putExtra("match_id", matchId);
        intent.putExtra("tournament_id", tournamentId);
        startActivity(intent);
        v.e(this, true);
    }

    public void tvSelectPowerPlay() {
        Intent intent = new Intent(this, PowerPlaySelectionActivity.class);
        intent.putExtra("match_overs", v.l2(etOvers.getText().toString()) ? 0 : Integer.parseInt(etOvers.getText().toString()));
        startActivity(intent);
    }

    public void btnNext(View view) {
        createMatch(false);
    }

    public void btnSaveForLater() {
        createMatch(true);
    }

    /**
     * The match delay dialog's answer: the match is marked paused with the reason and its
     * description, as the upcoming match's screen does.
     */
    public void onMatchDelayReasonSelected(String reason, String description) {
        final Dialog progressDialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("set_pause_inning", NorviRex.apiService.N0(v.m4(this), NorviRex.getInstance().getAccessToken2(),
                new MatchPauseRequest(String.valueOf(matchId), reason, description)), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                v.b2(progressDialog);
                if (errorResponse != null) {
                    g.A(StartMatchActivityNew.this, errorResponse.getMessage());
                }
            }
        });
    }

    /**
     * The ball type picked on the form.
     */
    public String getBallType() {
        if (rbLeather.isChecked()) {
            return "LEATHER";
        }
        if (rbOther.isChecked()) {
            return "OTHER";
        }
        return "TENNIS";
    }

    /**
     * Creates the match from the form. Both teams, the overs and the ground must be given first. A
     * match saved for later closes the form; otherwise its info screen opens.
     */
    public void createMatch(boolean saveForLater) {
        if (teamA == null || teamB == null) {
            g.A(this, getString(R.string.error_msg_please_select_any_team));
            return;
        }
        if (v.l2(etOvers.getText().toString())) {
            etOvers.setError(getString(R.string.error_select_overs));
            return;
        }
        if (v.l2(edtGround.getText().toString())) {
            edtGround.setError(getString(R.string.error_select_ground));
            return;
        }
        int overs = Integer.parseInt(etOvers.getText().toString());
        CreateMatchRequest request = new CreateMatchRequest(String.valueOf(teamA.getPk_teamID()), String.valueOf(teamB.getPk_teamID()),
                "0", "0", edtGround.getText().toString(), etDateTime.getText().toString(), overs, getBallType(), 1, matchType, "",
                tournamentId, tournamentRoundId, 0, 0, 0, 0, 0, v.S(this), 0, 0, 0, -1);
        Dialog progress = v.O3(this, true);
        a.b("create_match", NorviRex.apiService.createMatch(v.m4(this), NorviRex.getApp().getAccessToken2(), request), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                v.b2(progress);
                if (error != null) {
                    e.b("err " + error);
                    g.A(StartMatchActivityNew.this, error.getMessage());
                    return;
                }
                JsonObject data = (JsonObject) response.getData();
                e.b("create_match " + data);
                if (saveForLater) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (data.has("match_id")) {
                    Intent intent = new Intent(StartMatchActivityNew.this, com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt.class);
                    intent.putExtra("match_id", data.get("match_id").getAsInt());
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
}
