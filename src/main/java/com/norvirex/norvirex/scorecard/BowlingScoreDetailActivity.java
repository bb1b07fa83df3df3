/*
 * Shows a full-screen bowling table for one team from a JSON array passed in the starting Intent.
 * onCreate binds the views, reads the JSON and team name, and builds a colored header row from the
 * same layout as the data rows. It then hands the JSON to parseBowlingJson. That method turns each
 * array element into an InningBowlingDetail, works out its economy, and installs a fresh
 * BowlingDetailAdapter with the header attached.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.microsoft.clarity.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BowlingScoreDetailActivity extends ScreenCaptureActivity {
    @BindView(R.id.rvMatches)
    RecyclerView recyclerBowling;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.img_close)
    AppCompatImageView img_close;
    @BindView(R.id.txt_title)
    TextView txt_title;

    public String teamName = "";
    public View headerView;
    public ArrayList<InningBowlingDetail> inningDetails;
    public BowlingDetailAdapter adapter;

    public String bowlingJson = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bowling_detail_screen);
        ButterKnife.bind(this);

        // The extra keys are "bowling_jason" and "team_name", spelled exactly as the sender writes
        // them.
        bowlingJson = getIntent().getStringExtra("bowling_jason");
        teamName = getIntent().getStringExtra("team_name");
        recyclerBowling.setLayoutManager(new LinearLayoutManager(getHostContext()));
        // Inflated with no parent so it can later be attached as the adapter's header.
        headerView = getLayoutInflater().inflate(R.layout.raw_bowling_land, null);
        headerView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this,R.color.header_color));
        txt_title.setText(teamName);


        // An empty or missing JSON string leaves the list without an adapter.
        if (!AppUtils.isEmptyString(bowlingJson)) {
            parseBowlingJson(bowlingJson);
        }

        img_close.setOnClickListener(v -> onBackPressed());
    }

    public final void parseBowlingJson(String json) {
        JSONArray jsonArray = null;
        // Malformed JSON is only logged; jsonArray stays null and nothing is shown.
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray != null) {
            inningDetails = new ArrayList<>();
            InningBowlingDetail detail;
            JSONObject jsonObject;

            for (int i = 0; i < jsonArray.length(); i++) {

                // An element that is not an object is logged and skipped, so the remaining bowlers
                // still appear.
                try {
                    jsonObject = jsonArray.getJSONObject(i);
                    detail = new InningBowlingDetail();
                    // Missing numeric keys default to 0 through optInt, and missing text keys to
                    // an empty string through optString.
                    detail.setPlyearId(jsonObject.optInt("player_id"));
                    detail.setPlayerName(jsonObject.optString("name"));
                    detail.setTotalRun(jsonObject.optInt("runs"));
                    detail.setTotalWkt(jsonObject.optInt("wickets", 0));
                    detail.setTotalOver(jsonObject.optString("overs"));
                    detail.setMaiden(jsonObject.optInt("maidens"));
                    detail.setDotBalls(jsonObject.optString("0s"));
                    detail.setWd(jsonObject.optString("wide"));
                    detail.setNb(jsonObject.optString("noball"));
                    detail.setExtraTypeRunWide(jsonObject.optInt("extra_type_run_wide"));
                    detail.setExtraTypeRunNoBall(jsonObject.optInt("extra_type_run_noball"));
                    detail.setExtraRun(jsonObject.optInt("extra_run"));
                    if (jsonObject.optString("economy_rate") != null && jsonObject.optString("economy_rate").length() > 0) {
                        // A reported "0.00" is kept only when overs parse to zero; otherwise
                        // economy is recomputed from runs and overs. So "0.00" with overs "0"
                        // stays 0, while "0.00" with overs "4" goes to
                        // AppUtils.calculateEconomy(runs, "4").
                        if (jsonObject.optString("economy_rate").equalsIgnoreCase("0.00")) {
                            if (detail.getTotalOver().length() > 0 && Float.valueOf(detail.getTotalOver()) == 0) {
                                detail.setEconomy(0);
                            } else {
                                detail.setEconomy(AppUtils.calculateEconomy(detail.getTotalRun(), detail.getTotalOver()));
                            }
                        } else {
                            // Any other reported rate is used as given.
                            detail.setEconomy(Float.parseFloat(jsonObject.optString("economy_rate")));
                        }
                    } else {
                        detail.setEconomy(0);
                    }

                    inningDetails.add(detail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // After an earlier parse the header view sits in the previous adapter, so it is
            // removed there first to be free for the new one.
            if (adapter != null) {
                adapter.removeAllHeaderView();
            }
            // A new adapter is built on each parse instead of refreshing the old one.
            adapter = new BowlingDetailAdapter(R.layout.raw_bowling_land, inningDetails);
            adapter.addHeaderView(headerView);
            recyclerBowling.setAdapter(adapter);
        }
    }

    public final Context getHostContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
