package com.norvirex.norvirex.newsfeed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.o7.k2;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The players who reacted to a news feed post or comment ("extra_news_feed_id"; a comment when
 * "extra_is_news_feed" is false), or who liked a marketplace post ("is_market_place"). The title
 * shows "extra_total_reaction" when given; a tap opens the player's profile.
 */
public class ViewAllPlayerActivity extends BaseActivity {

    public k2 binding;
    public final ArrayList<Player> players = new ArrayList<>();
    public BaseQuickAdapter<Player, BaseViewHolder> playerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = k2.c(getLayoutInflater());
        setContentView(binding.b());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        int totalReaction = getIntent().getIntExtra("extra_total_reaction", 0);
        setTitle(getString(R.string.reactions, String.valueOf(totalReaction)));
        binding.r.setEnabled(false);
        binding.n.setLayoutManager(new LinearLayoutManager(this));
        playerAdapter = new BaseQuickAdapter<Player, BaseViewHolder>(R.layout.raw_feed_list_row, players) {
            @Override
            protected void convert(BaseViewHolder holder, Player item) {
                holder.setText(R.id.tvTitle, item.getName());
                holder.setText(R.id.tvDescription, "");
                v.q3(ViewAllPlayerActivity.this, item.getPhoto(), (ImageView) holder.getView(R.id.ivImage), true, true, -1, false, null, "s", "user_profile/");
            }
        };
        binding.n.setAdapter(playerAdapter);
        binding.n.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                v.a3(ViewAllPlayerActivity.this, players.get(position).getPkPlayerId(), null, null);
            }
        });
        loadPlayers();
    }

    public final void loadPlayers() {
        Object id = getIntent().getExtras() != null ? getIntent().getExtras().get("extra_news_feed_id") : null;
        if (id == null) {
            binding.i.b().setVisibility(View.VISIBLE);
            binding.i.e.setText(getString(R.string.no_data));
            return;
        }
        Call<JsonObject> call;
        if (getIntent().getBooleanExtra("is_market_place", false)) {
            call = NorviRex.apiService.getMarketPlaceFeedLikes(v.m4(this), NorviRex.getInstance().getAccessToken2(), String.valueOf(id));
        } else {
            call = NorviRex.apiService.getNewsFeedReactions(v.m4(this), NorviRex.getInstance().getAccessToken2(), String.valueOf(id),
                    getIntent().getBooleanExtra("extra_is_news_feed", true));
        }
        binding.m.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("view_all_players", call, new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                binding.m.setVisibility(View.GONE);
                players.clear();
                if (errorResponse == null) {
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                            players.add(new Player(jsonArray.getJSONObject(i)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                playerAdapter.notifyDataSetChanged();
                if (players.isEmpty()) {
                    binding.i.b().setVisibility(View.VISIBLE);
                    binding.i.e.setText(errorResponse != null ? errorResponse.getMessage() : getString(R.string.no_data));
                }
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

    @Override
    public void onStop() {
        super.onStop();
        com.microsoft.clarity.d7.a.a("view_all_players");
    }
}
