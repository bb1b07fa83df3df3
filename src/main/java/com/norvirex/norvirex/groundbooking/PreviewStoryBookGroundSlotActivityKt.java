/*
 * Shows a pager of booking stories built from a JSON object before they are shared. onCreate reads
 * that object from the json_data intent extra, sends it to getStories, and wires a close button
 * and a share button. StoriesCallback fills pagerAdapter from the response and calls
 * setupViewPager. jsonData is sent with both requests, so readIntentData has to run before either
 * of them.
 */
package com.norvirex.norvirex.groundbooking;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.o7.z;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.v;

public final class PreviewStoryBookGroundSlotActivityKt extends BaseActivity {

    public g1 pagerAdapter;
    public JsonObject jsonData;

    public z binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = z.c(getLayoutInflater());
        setContentView(binding.b());
        // readIntentData must come before fetchStories because the request body is jsonData;
        // without the json_data extra, jsonData stays null.
        readIntentData();
        fetchStories();
        setupClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setupClickListeners() {
        // A click on binding.b finishes without sharing, while binding.c starts the share request.
        binding.b.setOnClickListener(view -> finish());
        binding.c.setOnClickListener(view -> shareBookingMessage());
    }

    /**
     * Posts the same jsonData. PreviewStoryPublishCallback ends this screen with a result on success.
     */
    public final void shareBookingMessage() {
        Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b(
                "bookingShareMessage",
                NorviRex.apiService.bookingShareMessage(
                        v.m4(this),
                        NorviRex.getInstance().getAccessToken2(),
                        jsonData
                ),
                new PreviewStoryPublishCallback(dialog, this)
        );
    }

    public final void fetchStories() {
        // The dialog returned here is handed to StoriesCallback, which passes it to v.b2 as its
        // first step on any response.
        Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b(
                "get_stories",
                NorviRex.apiService.getStories(
                        v.m4(this),
                        NorviRex.getInstance().getAccessToken2(),
                        jsonData
                ),
                new StoriesCallback(dialog, this)
        );
    }

    public final void readIntentData() {
        Gson mGson = new Gson();
        if (getIntent().hasExtra("json_data")) {
            Bundle extras = getIntent().getExtras();
            jsonData = mGson.fromJson(String.valueOf(extras != null ? extras.getString("json_data") : null), JsonObject.class);
        }
    }

    public final void setupViewPager() {
        // The adapter is attached before binding.f receives the pager, and an offscreen limit of 1
        // keeps one page on each side of the current one alive.
        binding.g.setAdapter(pagerAdapter);
        binding.g.setOffscreenPageLimit(1);

        binding.g.addOnPageChangeListener(new PageChangeListener());

        binding.f.setViewPager(binding.g);

        /*This is used to refresh options menu item.... */
        new Handler().postDelayed(() -> invalidateOptionsMenu(), 500L);
    }

    @Override
    public void onBackPressed() {
        // The home menu item also leads here, so both back paths share the default behaviour.
        super.onBackPressed();
    }

    public final g1 getPagerAdapter() {
        return pagerAdapter;
    }

    public final void setPagerAdapter(g1 pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }
}
