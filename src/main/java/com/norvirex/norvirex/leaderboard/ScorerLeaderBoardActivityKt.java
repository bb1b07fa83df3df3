package com.norvirex.norvirex.leaderboard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.o7.a3;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.ScoreLeaderBoardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The scorer leaderboard: the scorers the server ranks (getScorerLeaderBoard, no location or badge
 * filter), one ScorerLeaderBoardAdapter row each.
 */
public class ScorerLeaderBoardActivityKt extends BaseActivity {

    public a3 binding;
    public ScorerLeaderBoardAdapter adapter;
    public final List<ScoreLeaderBoardModel> scorers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = a3.c(getLayoutInflater());
        setContentView(binding.b());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.title_scorer_leaderboard);
        binding.g.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScorerLeaderBoardAdapter(R.layout.raw_scorer_leaderboard, scorers);
        binding.g.setAdapter(adapter);
        loadScorers();
    }

    public final void loadScorers() {
        final Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("getScorerLeaderBoard", NorviRex.apiService.getScorerLeaderBoard(v.m4(this), NorviRex.getInstance().getAccessToken2(),
                -1, -1, -1, -1, null, null, 12), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(dialog);
                if (errorResponse != null) {
                    g.A(ScorerLeaderBoardActivityKt.this, errorResponse.getMessage());
                    return;
                }
                if (baseResponse == null || !(baseResponse.getData() instanceof JsonArray)) {
                    return;
                }
                List<ScoreLeaderBoardModel> list = new Gson().fromJson((JsonArray) baseResponse.getData(),
                        new TypeToken<List<ScoreLeaderBoardModel>>() { }.getType());
                adapter.setNewData(list);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
