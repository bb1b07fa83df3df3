package com.microsoft.clarity.k7;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.ecosystem.ListTabFragment;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.club.ClubProfileActivity;
import com.norvirex.norvirex.model.Club;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The "Clubs" tab of a league association's page ({@link #n0}, the clubs of a season): each club's logo,
 * name and city, a page at a time; a tap opens the club's profile.
 */
public class n extends ListTabFragment {

    /** The clubs of an association in a season (yearId, null for the current one). */
    public void n0(final String associationId, final String yearId) {
        loadPages("getAssociationClubs", new PageRequest() {
            @Override
            public Call<JsonObject> call(Long page, Long datetime) {
                return NorviRex.apiService.getAssociationClubs(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                        associationId, yearId, page, datetime);
            }
        }, new RowParser() {
            @Override
            public Row parse(JSONObject item) {
                final Club club = new Gson().fromJson(item.toString(), Club.class);
                Row row = new Row(TextUtils.isEmpty(club.getLogo()) ? null : club.getLogo(), club.getClubName(), club.getCity());
                row.onClick = view -> {
                    Intent intent = new Intent(getActivity(), ClubProfileActivity.class);
                    intent.putExtra("extra_club_id", club.getClubId());
                    intent.putExtra("association_id", associationId);
                    intent.putExtra("associations_years", yearId);
                    startActivity(intent);
                };
                return row;
            }
        });
    }
}
