/*
 * Runs one request with three outcomes. loadLandingPage fetches the page data for source. Its
 * callback either forwards straight to the form and finishes, or fills the title, step list and
 * button from application_progress, or falls back to the web page and its button. onStop and
 * onStart together resume a load that got no answer: a request still pending when the screen stops
 * runs again at the next start.
 */
package com.norvirex.norvirex.cricketstar;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.cricketstar.adapter.CricketStarRegistrationStatusAdapterKt;
import com.norvirex.norvirex.model.CricStarRegistrationStatusModel;
import com.norvirex.norvirex.model.CricketStarLandingPageData;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import org.json.JSONObject;
import org.json.JSONException;

/**
 * The Cricket Star landing page, opened from the news feed's banners ("isFromSource"): loads the
 * contest's page data from the server, shows its web page under its title (or, for a registration
 * under way, its steps; or skips to the form when the contest says so), and its button opens the
 * registration form (CricketStarPlayerInfoActivityKt, given the data as "cricket_star_data").
 */
public class CricketStarLandingActivityKt extends BaseActivity {

    /**
     * Stays null until the first response is parsed; openRegistration passes whatever is held at
     * that moment.
     */
    public CricketStarLandingPageData landingPageData;
    public ProgressBar progressBar;
    public TextView tvTitle;
    public WebView webView;
    public RecyclerView rvRegistrationStatus;
    public Button btnAction;
    public String source;
    /**
     * Set in onStop only while the progress bar is showing, which means the callback has not run
     * yet.
     */
    private boolean reloadOnStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricket_star_landing);
        progressBar = findViewById(R.id.progressBar);
        tvTitle = findViewById(R.id.tvTitle);
        webView = findViewById(R.id.webView);
        rvRegistrationStatus = findViewById(R.id.rvRegistrationStatus);
        btnAction = findViewById(R.id.btnAction);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.cricket_star));
        // May be null; it is passed as it is to the request and to the form.
        source = getIntent().getStringExtra("isFromSource");
        btnAction.setOnClickListener(view -> openRegistration());
        loadLandingPage();
    }

    public final void loadLandingPage() {
        // The callback hides it again first, whatever the outcome, and that visibility is what
        // onStop tests.
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("get_cricket_star_landing_page", NorviRex.apiService.getCricketStarLandingPageData(v.m4(this),
                NorviRex.getInstance().getAccessToken2(), source), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    g.A(CricketStarLandingActivityKt.this, errorResponse.getMessage());
                    return;
                }
                JSONObject jsonObject;
                // A JSONException here ends the callback with nothing shown.
                try {
                    jsonObject = baseResponse.getJsonObject();
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                if (jsonObject == null) {
                    return;
                }
                landingPageData = new Gson().fromJson(jsonObject.toString(), CricketStarLandingPageData.class);
                // The contest may skip its page: the registration opens at once.
                if (landingPageData.isSkipLandingPage() != null && landingPageData.isSkipLandingPage() == 1) {
                    // The form is started before finish, so pressing Back on the form skips this
                    // screen and returns to the one before it.
                    openRegistration();
                    finish();
                    return;
                }
                // A registration under way shows its steps (application_progress) in place of the page.
                CricStarRegistrationStatusModel progress = landingPageData.getApplicationProgress();
                // All three must hold. Example: flag 1 with no application_progress falls through
                // to the web page.
                if (landingPageData.getRegistrationProgressFlag() != null && landingPageData.getRegistrationProgressFlag() == 1 && progress != null) {
                    tvTitle.setText(progress.getHeadText());
                    webView.setVisibility(View.GONE);
                    rvRegistrationStatus.setLayoutManager(new LinearLayoutManager(CricketStarLandingActivityKt.this));
                    rvRegistrationStatus.setAdapter(new CricketStarRegistrationStatusAdapterKt(R.layout.raw_cric_star_registration_status, progress.getProgress()));
                    rvRegistrationStatus.setVisibility(View.VISIBLE);
                    // When v.l2 holds for the given text, the register string is used instead.
                    btnAction.setText(v.l2(progress.getButtonText()) ? getString(R.string.register) : progress.getButtonText());
                    btnAction.setVisibility(View.VISIBLE);
                    return;
                }
                tvTitle.setText(landingPageData.getWebPageScreenTitle());
                // The URL is loaded only when v.l2 is false for it; otherwise the web view stays
                // as the layout left it.
                if (!v.l2(landingPageData.getWebPageUrl())) {
                    webView.loadUrl(landingPageData.getWebPageUrl());
                }
                btnAction.setText(v.l2(landingPageData.getButtonText()) ? getString(R.string.register) : landingPageData.getButtonText());
                btnAction.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void openRegistration() {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), "com.norvirex.norvirex.cricketstar.CricketStarPlayerInfoActivityKt");
        // Passes the same parsed data and source on, so the form sees the contest exactly as
        // loaded here.
        intent.putExtra("cricket_star_data", landingPageData);
        intent.putExtra("isFromSource", source);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (reloadOnStart) {
            // Cleared before reloading, so a later onStart with no pending stop does not reload
            // again.
            reloadOnStart = false;
            loadLandingPage();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (progressBar.getVisibility() == View.VISIBLE) {
            reloadOnStart = true;
        }
        // Uses the same tag as the request in loadLandingPage.
        com.microsoft.clarity.d7.a.a("get_cricket_star_landing_page");
    }
}
