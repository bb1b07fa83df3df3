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
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.TitleValueListType;
import com.norvirex.norvirex.api.request.CreateMatchOfficialRequest;
import com.norvirex.norvirex.api.request.CreateMatchRequest;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.search.CityGroundSearchActivityKt;
import com.microsoft.clarity.n7.DataStore;
import com.microsoft.clarity.n7.c0;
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
 * The start-match form: the two teams with their playing squads (picked on the team selection screen),
 * the match type (chips from getCreateMatchFormData), the overs, the ball type, the city and the ground
 * (picked on the city and ground search), the date and time, the officials and the power play (picked on
 * their screens); "Next" and "Save for later" create the match on the server, then keep the rest for it
 * (keepMatchPicks). Opened for a tournament match with "is_tournament_match", "tournament_id" and
 * "tournament_round_id", and with "match_id" to start again from a match (clone).
 */
public class StartMatchActivityNew extends BaseActivity {
    public static final int REQUEST_TEAM_A = 1;
    public static final int REQUEST_TEAM_B = 2;
    public static final int REQUEST_CITY = 3;
    public static final int REQUEST_GROUND = 4;
    public static final int REQUEST_OFFICIALS = 5;
    public static final int REQUEST_POWER_PLAY = 6;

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
     * The playing squads picked with each team (the team picker's "player_list").
     */
    public ArrayList<Player> teamASquad = new ArrayList<>();
    public ArrayList<Player> teamBSquad = new ArrayList<>();
    public ArrayList<TitleValueModel> matchTypes = new ArrayList<>();
    /**
     * The officials picked on the officials screen, created again for the match once it exists.
     */
    public ArrayList<MatchOfficials> matchOfficials = new ArrayList<>();
    /**
     * The officials screen's slot of each of matchOfficials, handed back to it with them.
     */
    public ArrayList<Integer> matchOfficialSlots = new ArrayList<>();
    /**
     * The power play picked on its screen ("extra_power_play_data"), sent for the match once it exists.
     */
    public String powerPlayData = "";
    /**
     * The delay reason and its description answered in the match delay dialog, sent for the match once it exists.
     */
    public String delayReason = "";
    public String delayDescription = "";
    public int cityId = 0;
    public int groundId = 0;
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
        edtCityTown.setOnClickListener(view -> openCityGroundSearch(true));
        edtGround.setOnClickListener(view -> openCityGroundSearch(false));
        chipCloudMatchType.setChipListener(new com.microsoft.clarity.g6.a() {
            @Override
            public void a(int index) {
                matchType = matchTypes.get(index).getType();
                showMatchTypeFields();
            }

            @Override
            public void b() {
            }

            @Override
            public void c(int index) {
                matchType = "";
                showMatchTypeFields();
            }
        });
        loadMatchTypes();
    }

    /**
     * The match types of the form's chips; the first is picked.
     */
    public void loadMatchTypes() {
        a.b("getCreateMatchFormData", NorviRex.apiClient.getCreateMatchFormData(v.m4(this), NorviRex.getApp().getAccessToken(),
                com.microsoft.clarity.d7.q.a, tournamentId, v.S(this)), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                if (error != null) {
                    e.b("getCreateMatchFormData err " + error);
                    return;
                }
                try {
                    JSONArray types = response.getJsonObject().optJSONArray("match_types");
                    if (types != null && types.length() > 0) {
                        matchTypes = new Gson().fromJson(types.toString(), new TitleValueListType().getType());
                        chipCloudMatchType.h(matchTypes);
                        chipCloudMatchType.setSelectedChip(0);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * The overs a pair bats show for pair cricket, the balls for a hundred ball match, and the link
     * to how they are played for either.
     */
    public void showMatchTypeFields() {
        ilOversPair.setVisibility(v.D2(matchType) ? View.VISIBLE : View.GONE);
        ilBalls.setVisibility(v.f2(matchType) ? View.VISIBLE : View.GONE);
        tvInfoOfTheHundred.setVisibility(v.D2(matchType) || v.f2(matchType) ? View.VISIBLE : View.GONE);
    }

    /**
     * A number field of the form, 0 when it is blank.
     */
    public static int numberOf(EditText field) {
        return v.l2(field.getText().toString()) ? 0 : Integer.parseInt(field.getText().toString());
    }

    /**
     * Opens the city search, or the search of the picked city's grounds; the pick comes back in
     * onActivityResult.
     */
    public void openCityGroundSearch(boolean isCity) {
        if (!isCity && cityId <= 0) {
            g.A(this, getString(R.string.error_valid_city));
            return;
        }
        Intent intent = new Intent(this, CityGroundSearchActivityKt.class);
        intent.putExtra("extra_is_city_search", isCity);
        intent.putExtra("city_id", cityId);
        startActivityForResult(intent, isCity ? REQUEST_CITY : REQUEST_GROUND);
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
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CITY && data.hasExtra("city_id")) {
            City city = data.getParcelableExtra("city_id");
            cityId = city.getPkCityId();
            edtCityTown.setText(city.getCityName());
            // A ground of the city picked before is not one of this city's.
            groundId = 0;
            edtGround.setText("");
            return;
        }
        if (requestCode == REQUEST_GROUND && data.hasExtra("extra_ground_id")) {
            Ground ground = data.getParcelableExtra("extra_ground_id");
            groundId = ground.getPkGroundId();
            edtGround.setText(ground.getGroundName());
            return;
        }
        if (requestCode == REQUEST_OFFICIALS && data.hasExtra("match_officials")) {
            matchOfficials = data.getParcelableArrayListExtra("match_officials");
            matchOfficialSlots = data.getIntegerArrayListExtra("match_official_slots");
            showOfficialsCount();
            return;
        }
        if (requestCode == REQUEST_POWER_PLAY) {
            powerPlayData = data.getStringExtra("extra_power_play_data");
            tvPowerPlayNumber.setText(String.valueOf(data.getIntExtra("extra_power_play_number", 0)));
            return;
        }
        if (!data.hasExtra("Selected Team")) {
            return;
        }
        Team team = data.getParcelableExtra("Selected Team");
        ArrayList<Player> squad = data.hasExtra("player_list") ? data.getParcelableArrayListExtra("player_list") : new ArrayList<>();
        if (requestCode == REQUEST_TEAM_A) {
            teamA = team;
            teamASquad = squad;
            tvTeamASquad.setText(getString(R.string.squad_players_count, squad.size()));
            tvTeamA.setText(team.getName());
            tvTeamA1.setText(team.getName());
            v.q3(this, team.getTeamLogoUrl(), imgTeamA, true, true, -1, false, null, "s", "team_logo/");
        } else if (requestCode == REQUEST_TEAM_B) {
            teamB = team;
            teamBSquad = squad;
            tvTeamBSquad.setText(getString(R.string.squad_players_count, squad.size()));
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
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("tournament_id", tournamentId);
        intent.putParcelableArrayListExtra("match_officials", matchOfficials);
        intent.putIntegerArrayListExtra("match_official_slots", matchOfficialSlots);
        startActivityForResult(intent, REQUEST_OFFICIALS);
        v.e(this, true);
    }

    /**
     * The officials kept, counted by role on the officials row (umpires, scorers, live streamers and
     * the others), as the officials screen creates them (AddNewOfficialActivity.mapOfficialType).
     */
    public void showOfficialsCount() {
        int umpires = 0, scorers = 0, streamers = 0, others = 0;
        for (MatchOfficials official : matchOfficials) {
            int type = official.getMatchServiceId();
            if (type == 1 || type == 4 || type == 5) {
                umpires++;
            } else if (type == MatchOfficialSelectionActivity.OFFICIAL_SCORER) {
                scorers++;
            } else if (type == MatchOfficialSelectionActivity.OFFICIAL_LIVE_STREAMER) {
                streamers++;
            } else {
                others++;
            }
        }
        tvUmpireNumber.setText(String.valueOf(umpires));
        tvScorerNumber.setText(String.valueOf(scorers));
        tvLiveStreamerNumber.setText(String.valueOf(streamers));
        tvOthersNumber.setText(String.valueOf(others));
    }

    public void tvSelectPowerPlay() {
        Intent intent = new Intent(this, PowerPlaySelectionActivity.class);
        intent.putExtra("match_overs", v.l2(etOvers.getText().toString()) ? 0 : Integer.parseInt(etOvers.getText().toString()));
        intent.putExtra("extra_power_play_data", powerPlayData);
        intent.putExtra("FromStartMatch", 1);
        startActivityForResult(intent, REQUEST_POWER_PLAY);
    }

    public void btnNext(View view) {
        createMatch(false);
    }

    public void btnSaveForLater() {
        createMatch(true);
    }

    /**
     * The match delay dialog's answer: the reason and its description are kept, and the match is
     * marked paused with them once it is created (keepMatchPicks), as the upcoming match's screen does.
     */
    public void onMatchDelayReasonSelected(String reason, String description) {
        delayReason = reason;
        delayDescription = description;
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
                String.valueOf(cityId), String.valueOf(groundId), edtGround.getText().toString(), etDateTime.getText().toString(), overs, getBallType(), 1, matchType, "",
                tournamentId, tournamentRoundId, 0, numberOf(etOversLimit), numberOf(etBalls), 0, numberOf(etOversPair), v.S(this), 0, 0, 0, -1);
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
                if (data.has("match_id")) {
                    keepMatchPicks(data.get("match_id").getAsInt());
                }
                if (saveForLater) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (data.has("match_id")) {
                    Intent intent = new Intent(StartMatchActivityNew.this, com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt.class);
                    intent.putExtra("matchId", data.get("match_id").getAsInt());
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * What the create request does not carry goes with the new match: both teams and their playing
     * squads into the local store (playing_squad and player, where the innings and scoring screens
     * read them), the officials, the power play and the delay to the server with the match's id.
     */
    public void keepMatchPicks(int newMatchId) {
        DataStore store = NorviRex.getInstance().getDatabaseHelper();
        store.Z2(c0.a, teamA.getContentValue());
        store.Z2(c0.a, teamB.getContentValue());
        for (Player player : teamASquad) {
            store.u3(newMatchId, teamA.getPk_teamID(), player);
        }
        for (Player player : teamBSquad) {
            store.u3(newMatchId, teamB.getPk_teamID(), player);
        }
        for (MatchOfficials official : matchOfficials) {
            CreateMatchOfficialRequest request = new CreateMatchOfficialRequest(newMatchId, tournamentId, official.getMatchServiceId(),
                    official.getCityId(), official.getCountryCode(), v.l2(official.getPrimaryNumber()) ? null : official.getPrimaryNumber(),
                    official.getName(), official.getCountryId(), v.l2(official.getEmail()) ? null : official.getEmail());
            a.b("create_official", NorviRex.apiService.createMatchOfficial(v.m4(this), NorviRex.getInstance().getAccessToken2(), request), new n() {
                @Override
                public void a(ErrorResponse error, BaseResponse response) {
                    if (error != null) {
                        e.b("create_official err " + error);
                    }
                }
            });
        }
        if (!v.l2(powerPlayData)) {
            JsonObject powerPlay = JsonParser.parseString(powerPlayData).getAsJsonObject();
            powerPlay.addProperty("match_id", newMatchId);
            powerPlay.addProperty("inning", 1);
            a.b("submitPowerPlayDetail", NorviRex.apiService.submitPowerPlayDetail(v.m4(this), NorviRex.getInstance().getAccessToken2(), powerPlay), new n() {
                @Override
                public void a(ErrorResponse error, BaseResponse response) {
                    if (error != null) {
                        e.b("submitPowerPlayDetail err " + error);
                    }
                }
            });
        }
        if (!v.l2(delayReason)) {
            a.b("set_pause_inning", NorviRex.apiService.setPauseInning(v.m4(this), NorviRex.getInstance().getAccessToken2(),
                    new MatchPauseRequest(String.valueOf(newMatchId), delayReason, delayDescription)), new n() {
                @Override
                public void a(ErrorResponse error, BaseResponse response) {
                    if (error != null) {
                        e.b("set_pause_inning err " + error);
                    }
                }
            });
        }
    }
}
