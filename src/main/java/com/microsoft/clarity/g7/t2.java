package com.microsoft.clarity.g7;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.microsoft.clarity.ecosystem.ListTabFragment;
import com.microsoft.clarity.l8.x3;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.TeamPlayers;
import com.norvirex.norvirex.model.TournamentModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * A list tab of a ground's or a coaching centre's page, filled by the call the page makes on it:
 * {@link #k0} its photos (a tap opens the slideshow), {@link #f0} its coaches (a tap may open the
 * coach's form), {@link #g0} the
 * matches played at the ground and {@link #m0} the tournaments held there.
 */
public class t2 extends ListTabFragment {

    /** The photos of the detail JSON ("media"), three a row, from the server folder given. */
    public void k0(JSONObject data, final String folder) {
        final ArrayList<Media> media = new ArrayList<>();
        JSONArray array = data.optJSONArray("media");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                media.add(new Media(item));
            }
        }
        List<Row> photoRows = new ArrayList<>();
        for (int i = 0; i < media.size(); i++) {
            final int position = i;
            Row row = new Row(media.get(i).getMediaUrl(), null, null);
            row.folder = folder;
            row.onClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    x3.show(getParentFragmentManager(), media, position, folder);
                }
            };
            photoRows.add(row);
        }
        showRows(photoRows, 3);
    }

    /** The coaches of a coaching centre's detail JSON ("coaches"): photo, name and skills. */
    public void f0(JSONObject data) {
        f0(data, null, 0);
    }

    /**
     * The coaches, a tap on one opening the coach form {@code edit} with the coach as "extra_coaches"
     * for the activity's result under {@code requestCode} (no tap when {@code edit} is null).
     */
    public void f0(JSONObject data, final Intent edit, final int requestCode) {
        List<Row> coachRows = new ArrayList<>();
        JSONArray array = data.optJSONArray("coaches");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                final TeamPlayers coach = new TeamPlayers(item);
                // the academy's detail names a coach as RegisterAcademyActivityKt reads it; the id is its service's
                coach.setName(item.optString("contact_person_name"));
                coach.setPlayerSkills(item.optString("coach_profile"));
                coach.setPlayerId(item.optInt("service_id"));
                Row row = new Row(coach.getProfilePhoto(), coach.getName(), coach.getPlayerSkills());
                if (edit != null) {
                    row.onClick = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requireActivity().startActivityForResult(new Intent(edit).putExtra("extra_coaches", coach), requestCode);
                        }
                    };
                }
                coachRows.add(row);
            }
        }
        showRows(coachRows, 1);
    }

    /** The matches played at a ground, with the server's filters (null for none). */
    public void g0(final Integer groundId, final Integer matchStatus, final String ballTypes, final String matchFormats,
                   final String fromDate, final String toDate) {
        loadPages("getEcosystemMatches", new PageRequest() {
            @Override
            public Call<JsonObject> call(Long page, Long datetime) {
                return NorviRex.apiService.getEcosystemMatches(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), groundId, matchStatus,
                        ballTypes, matchFormats, fromDate, toDate, page, datetime);
            }
        }, new RowParser() {
            @Override
            public Row parse(JSONObject item) {
                Match match = new Match(item);
                String result = TextUtils.isEmpty(match.getMatchResult()) ? match.getMatchDateTime() : match.getMatchResult();
                return new Row(null, match.getTeamAName() + " vs " + match.getTeamBName(), result);
            }
        });
    }

    /** The tournaments held at an ecosystem of the given type (such as "GROUND"). */
    public void m0(final Integer ecosystemId, final String ecosystemType) {
        loadPages("getEcosystemTournaments", new PageRequest() {
            @Override
            public Call<JsonObject> call(Long page, Long datetime) {
                return NorviRex.apiService.getEcosystemTournaments(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), ecosystemId,
                        ecosystemType, page, datetime);
            }
        }, new RowParser() {
            @Override
            public Row parse(JSONObject item) {
                TournamentModel tournament = new TournamentModel(item);
                String dates = TextUtils.isEmpty(tournament.getFromDate()) ? "" : tournament.getFromDate() + " - " + tournament.getToDate();
                String city = TextUtils.isEmpty(tournament.getCityName()) ? "" : tournament.getCityName();
                String subtitle = city.isEmpty() ? dates : dates.isEmpty() ? city : city + ", " + dates;
                return new Row(tournament.getLogo(), tournament.getName(), subtitle);
            }
        });
    }
}
