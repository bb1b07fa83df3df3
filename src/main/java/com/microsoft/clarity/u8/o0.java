/*
 * Builds the best performances page: onCreateView parses the section, sets the title only when one
 * is given, and calls showPlayers twice, once for the batting list and once for the bowling list,
 * each into its own RecyclerView. Both lists use the same row adapter and layout; only the flag
 * passed to the adapter differs. A string that fails to parse is only logged, so bestPerformances
 * stays null on first creation and neither list gets an adapter.
 */
package com.microsoft.clarity.u8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.story.StoryCenturyFiftyFiferAdapterKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The best performances page of a match's result story (StoryMatchResultActivityKt): the
 * "best_performances" section in "filter_data_list" (JSON), its "batting" players with runs and
 * balls and its "bowling" players with their figures.
 */
public final class o0 extends Fragment {

    public JSONObject bestPerformances;
    public int matchId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_best_performances, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchId = arguments.getInt("match_id");
            try {
                bestPerformances = new JSONObject(arguments.getString("filter_data_list", "{}"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (bestPerformances != null) {
            String title = bestPerformances.optString("title");
            // An empty or missing title keeps whatever title the layout already holds instead of
            // blanking it.
            if (!title.isEmpty()) {
                ((TextView) view.findViewById(R.id.tvStoryTitle)).setText(title);
            }
            showPlayers((RecyclerView) view.findViewById(R.id.rvBatting), bestPerformances.optJSONArray("batting"), false);
            showPlayers((RecyclerView) view.findViewById(R.id.rvBowling), bestPerformances.optJSONArray("bowling"), true);
        }
        return view;
    }

    public final void showPlayers(RecyclerView recyclerView, JSONArray players, boolean showBowlingStats) {
        ArrayList<MVPPLayerModel> list = new ArrayList<>();
        if (players != null) {
            Gson gson = new Gson();
            for (int i = 0; i < players.length(); i++) {
                JSONObject player = players.optJSONObject(i);
                if (player != null) {
                    // Gson maps the entry's keys onto MVPPLayerModel fields by name, and keys with
                    // no field are ignored. Non-object entries are skipped, and a missing array
                    // still sets an adapter over an empty list.
                    list.add(gson.fromJson(player.toString(), MVPPLayerModel.class));
                }
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new StoryCenturyFiftyFiferAdapterKt(R.layout.raw_story_century_fifty_fifer, list, showBowlingStats));
    }
}
