/*
 * Subclasses supply the row text and photo (nameOf, photoOf), the tap action (open) and the
 * parsing of each JSON item (parse), and call load with a tagged request. onCreate builds the
 * binding, a vertical list and an adapter over the shared items list. load refills that list from
 * the reply's array and shows the empty view when the list ends up empty. The tag of the latest
 * load is passed to a.a in onStop.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.o7.k2;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * A screen listing people from one request (activity_refresh_list, k2): a row each with the name and
 * photo, the progress while it loads, and the empty view with the server's message (or no data) when
 * none come. The chat inbox (ChatUserModulesActivity) and a post's reactions (ViewAllPlayerActivity)
 * are this list with their own request, rows and tap.
 */
public abstract class UserListActivity<T> extends BaseActivity {

    /**
     * Set in onCreate; load uses it, so a subclass must call load only after super.onCreate.
     */
    public k2 binding;
    /**
     * The adapter is built over this same list, so rows change by editing it and calling
     * notifyDataSetChanged, and the tap listener reads it by position.
     */
    public final ArrayList<T> items = new ArrayList<>();
    public BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * Only the latest load's tag is kept; it stays null until load runs, and onStop then skips it.
     */
    public String tag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = k2.c(getLayoutInflater());
        setContentView(binding.b());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.n.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.raw_feed_list_row, items) {
            @Override
            protected void convert(BaseViewHolder holder, T item) {
                holder.setText(R.id.tvTitle, nameOf(item));
                // Blanked on every bind, so a reused row never keeps earlier text there.
                holder.setText(R.id.tvDescription, "");
                v.q3(UserListActivity.this, photoOf(item), (ImageView) holder.getView(R.id.ivImage), true, true, -1, false, null, "s", "user_profile/");
            }
        };
        binding.n.setAdapter(adapter);
        binding.n.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                // The position comes from the adapter, which is backed by items, so the two agree.
                open(items.get(position));
            }
        });
    }

    /**
     * Text shown in tvTitle of the item's row.
     */
    public abstract String nameOf(T item);

    public abstract String photoOf(T item);

    /** A tap on the item's row. */
    public abstract void open(T item);

    /** One item of the answer's array. */
    public abstract T parse(JSONObject jsonObject) throws Exception;

    /** Sends the request under the tag (cancelled in onStop) and lists the items it answers. */
    public final void load(String tag, Call<JsonObject> call) {
        this.tag = tag;
        // binding.m is shown and the view from binding.i.b() hidden while the request runs; the
        // reply hides the first and shows the second only for an empty list.
        binding.m.setVisibility(View.VISIBLE);
        binding.i.b().setVisibility(View.GONE);
        com.microsoft.clarity.d7.a.b(tag, call, new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                binding.m.setVisibility(View.GONE);
                binding.r.setRefreshing(false);
                // Cleared on errors as well, so a failed reload leaves no old rows.
                items.clear();
                if (errorResponse == null) {
                    // An item that fails in parse ends the loop: items before it stay listed, and
                    // those after it are dropped.
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        // A null array adds nothing, which leads to the no_data text.
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                            items.add(parse(jsonArray.getJSONObject(i)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                adapter.notifyDataSetChanged();
                // Example: a reply with no error and an empty array shows no_data, while any error
                // shows its message, because items was just cleared.
                if (items.isEmpty()) {
                    binding.i.b().setVisibility(View.VISIBLE);
                    binding.i.e.setText(errorResponse != null ? errorResponse.getMessage() : getString(R.string.no_data));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed, so it behaves the same as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Skipped before the first load, when no tag has been set.
        if (tag != null) {
            com.microsoft.clarity.d7.a.a(tag);
        }
    }
}
