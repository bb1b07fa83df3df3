/*
 * Base screen for academy sections. A subclass supplies the title and showSection, and may add an
 * add action through addActionRes and addIntent. onCreate reads the academy id and active flag
 * from the intent, attaches one t2 tab and calls loadAcademy. That method requests the academy
 * and, on success, turns the response data into a JSONObject for showSection. The progress bar is
 * shown before each request and hidden only in its callback, which onRestart relies on.
 */
package com.norvirex.norvirex.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.g7.t2;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A step of an academy's registration after its form (RegisterAcademyActivityKt): the academy of
 * "extra_academy_id" is loaded from the server and one of its sections shown in a list tab
 * ({@link t2}); Done answers RESULT_OK, on which the form closes.
 */
public abstract class AcademySectionActivity extends BaseActivity {
    /**
     * Matched in onActivityResult, so only the add screen's answer triggers a reload.
     */
    static final int ADD_REQUEST_CODE = 11;
    /**
     * 0 when the extra is missing, and sent as-is in the request.
     */
    public int academyId;
    public int isActive;
    private t2 sectionTab;
    private ProgressBar progressBar;
    private TextView tvError;

    /** The title of the screen. */
    public abstract int titleRes();

    /** Shows the section of the loaded academy in the tab. */
    public abstract void showSection(t2 tab, JSONObject academy);

    /** The text of the section's add action, 0 for none. */
    public int addActionRes() {
        // With 0, btnAdd is neither shown nor wired and keeps whatever visibility the layout gives
        // it.
        return 0;
    }

    /** The screen the add action opens; the section loads again when it answers RESULT_OK. */
    public Intent addIntent() {
        return null;
    }

    /** The add action: opens {@link #addIntent()} for its answer. */
    public void onAddClicked() {
        startActivityForResult(addIntent(), ADD_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other answer, such as a cancelled add, leaves the section as it is.
        if (requestCode == ADD_REQUEST_CODE && resultCode == RESULT_OK) {
            loadAcademy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academy_section);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(titleRes()));
        academyId = getIntent().getIntExtra("extra_academy_id", 0);
        isActive = getIntent().getIntExtra("extra_is_active", 0);
        progressBar = findViewById(R.id.progressBar);
        tvError = findViewById(R.id.tvError);
        Button btnAdd = findViewById(R.id.btnAdd);
        if (addActionRes() != 0) {
            btnAdd.setVisibility(View.VISIBLE);
            btnAdd.setText(addActionRes());
            btnAdd.setOnClickListener(view -> onAddClicked());
        }
        Button btnDone = findViewById(R.id.btnDone);
        btnDone.setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
        // commitNow attaches the tab before loadAcademy runs. After recreation the restored
        // fragment is looked up instead, so no second tab is added.
        if (savedInstanceState == null) {
            sectionTab = new t2();
            getSupportFragmentManager().beginTransaction().replace(R.id.layContainer, sectionTab).commitNow();
        } else {
            sectionTab = (t2) getSupportFragmentManager().findFragmentById(R.id.layContainer);
        }
        loadAcademy();
    }

    public void loadAcademy() {
        progressBar.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
        // The request carries the stored id and active flag, with 0.0 for both coordinates, under
        // the same tag that onStop passes.
        com.microsoft.clarity.d7.a.b("get_academy_section", NorviRex.apiService.getCoachDetail(v.m4(this),
                NorviRex.getInstance().getAccessToken2(), academyId, 0.0, 0.0, isActive), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText(errorResponse.getMessage());
                    return;
                }
                try {
                    // The data must be a Gson JsonObject. A cast or parse failure is only logged,
                    // which leaves the tab unchanged and shows no error.
                    JSONObject academy = new JSONObject(((JsonObject) response.getData()).toString());
                    if (sectionTab != null) {
                        showSection(sectionTab, academy);
                    }
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_academy_section");
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A visible bar means the last request's callback never ran before the screen stopped, so
        // the load is started again.
        if (progressBar.getVisibility() == View.VISIBLE) {
            loadAcademy();
        }
    }
}
