/*
 * Fills a ListTabFragment's paged list with clubs. n0 hands loadPages a request that fetches one
 * page of an association's clubs for a season, and a parser that turns each JSON item into a Row
 * carrying the Club and a tap action. notifyRows copies the rows' clubs into the list that
 * ClubRecycleAdapter shows, keeping the two in the same order. A tap on a list position runs that
 * row's onClick, which opens the club's profile with the club, association and season ids.
 */
package com.microsoft.clarity.k7;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.ecosystem.ListTabFragment;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.club.ClubProfileActivity;
import com.norvirex.norvirex.club.ClubRecycleAdapter;
import com.norvirex.norvirex.model.Club;

import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The "Clubs" tab of a league association's page ({@link #n0}, the clubs of a season): each club's logo,
 * name and city (or since when it is), a page at a time, through {@link ClubRecycleAdapter}; a tap
 * opens the club's profile.
 */
public class n extends ListTabFragment {

    /**
     * This is the list given to the adapter when it is created. notifyRows refills it in place, so
     * the adapter keeps the same list reference.
     */
    private final ArrayList<Club> clubs = new ArrayList<>();
    private ClubRecycleAdapter clubsAdapter;

    @Override
    protected RecyclerView.Adapter<?> listAdapter(RecyclerView recyclerView) {
        clubsAdapter = new ClubRecycleAdapter(getActivity(), R.layout.raw_association_club_team, clubs);
        // Taps are routed through rows rather than clubs. notifyRows fills both in the same order,
        // so a position points to the same item in each.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                rows.get(position).onClick.onClick(view);
            }
        });
        return clubsAdapter;
    }

    @Override
    protected void notifyRows() {
        clubs.clear();
        for (Row row : rows) {
            clubs.add((Club) row.item);
        }
        // The adapter is null until listAdapter has run. The list is filled anyway, and an adapter
        // built later is given this same list.
        if (clubsAdapter != null) {
            clubsAdapter.notifyDataSetChanged();
        }
    }

    /** The clubs of an association in a season (yearId, null for the current one). */
    public void n0(final String associationId, final String yearId) {
        loadPages("getAssociationClubs", new PageRequest() {
            @Override
            public Call<JsonObject> call(Long page, Long datetime) {
                // page and datetime come from loadPages for each page request. yearId is passed
                // through as given, null included.
                return NorviRex.apiService.getAssociationClubs(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                        associationId, yearId, page, datetime);
            }
        }, new RowParser() {
            @Override
            public Row parse(JSONObject item) {
                final Club club = new Gson().fromJson(item.toString(), Club.class);
                // An empty logo is passed on as null rather than as an empty string.
                Row row = new Row(TextUtils.isEmpty(club.getLogo()) ? null : club.getLogo(), club.getClubName(), club.getCity());
                row.item = club;
                // The lambda captures this club and the ids of this n0 call, so each row opens the
                // profile it was built for.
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
