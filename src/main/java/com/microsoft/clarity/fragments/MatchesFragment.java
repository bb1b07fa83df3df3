package com.microsoft.clarity.fragments;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.microsoft.clarity.ecosystem.ListTabFragment;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.Match;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The Matches tab of a service profile (umpire, scorer, commentator: ServicesProfileActivity): the
 * matches the profile took part in, with the profile's filters, a page at a time.
 */
public class MatchesFragment extends ListTabFragment {

    /** Loads the matches of the profile again with the filters given (null or empty for none). */
    public void refreshMatches(final Integer ecosystemId, final Integer typeId, final String tournamentIds, final String ballTypes,
                               final String matchFormats, final String cityIds) {
        loadPages("getServiceMatches", new PageRequest() {
            @Override
            public Call<JsonObject> call(Long page, Long datetime) {
                return NorviRex.apiService.getServiceMatches(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), ecosystemId,
                        typeId, tournamentIds, ballTypes, matchFormats, cityIds, page, datetime);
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
}
