/*
 * Collects a tournament's details from the form, checks the required fields in a fixed order, and
 * sends them as one JSON body. The association id is read once from the intent in onCreate and
 * later added to the request only when present. The server callback closes the dialog shown during
 * the request, and then either reports the error or sets RESULT_OK and finishes, which lets the
 * onboarding screen move on.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

/**
 * Registers a tournament: its name, city, ground, dates and organiser, sent to the server (under
 * the association of the "association_id" extra when one is given). A registered tournament
 * finishes the screen with RESULT_OK, so the list that opened it reloads.
 */
public class TournamentRegistrationActivity extends BaseActivity {
    public EditText edtTournamentName;
    public EditText edtCity;
    public EditText edtGround;
    public EditText edtStartDate;
    public EditText edtEndDate;
    public EditText edtOrganizerName;
    public EditText edtOrganizerMobile;
    public Button btnRegister;
    /**
     * Null when the intent carries no "association_id" extra; registerTournament then leaves the
     * field out of the request.
     */
    public String associationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_registration);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.tournament_registration));
        associationId = getIntent().getStringExtra("association_id");

        edtTournamentName = findViewById(R.id.edtTournamentName);
        edtCity = findViewById(R.id.edtCity);
        edtGround = findViewById(R.id.edtGround);
        edtStartDate = findViewById(R.id.edtStartDate);
        edtEndDate = findViewById(R.id.edtEndDate);
        edtOrganizerName = findViewById(R.id.edtOrganizerName);
        edtOrganizerMobile = findViewById(R.id.edtOrganizerMobile);
        btnRegister = findViewById(R.id.btnRegister);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent until every required field passes, so the server never receives
                // a request that is missing the name, city, start date or mobile.
                if (isValid()) {
                    registerTournament();
                }
            }
        });
    }

    /**
     * The name, city, start date and organiser's mobile are needed; the first one missing is
     * pointed out.
     */
    public final boolean isValid() {
        // The array order decides which empty field gets focus and the error first. Ground, end
        // date and organiser name are optional and are not checked.
        EditText[] required = {edtTournamentName, edtCity, edtStartDate, edtOrganizerMobile};
        for (EditText editText : required) {
            // Only the first field flagged gets the error, because the method returns at once. For
            // example, if both city and mobile are blank, only city is marked.
            if (v.l2(editText.getText().toString().trim())) {
                editText.requestFocus();
                editText.setError(getString(R.string.error_tournament_registration_field));
                return false;
            }
        }
        return true;
    }

    public final void registerTournament() {
        JsonObject request = new JsonObject();
        // Every value is trimmed. Optional fields are still sent, as an empty string when left
        // blank.
        request.addProperty("name", edtTournamentName.getText().toString().trim());
        request.addProperty("city_name", edtCity.getText().toString().trim());
        request.addProperty("ground_name", edtGround.getText().toString().trim());
        request.addProperty("start_date", edtStartDate.getText().toString().trim());
        request.addProperty("end_date", edtEndDate.getText().toString().trim());
        request.addProperty("organizer_name", edtOrganizerName.getText().toString().trim());
        request.addProperty("organizer_mobile", edtOrganizerMobile.getText().toString().trim());
        // Uses the same test as the required fields, so an absent or blank association id is not
        // sent at all.
        if (!v.l2(associationId)) {
            request.addProperty("association_id", associationId);
        }
        // Kept in a final local so the anonymous callback below can dismiss it.
        final Dialog progress = v.O3(this, false);
        a.b("register_tournament", NorviRex.apiService.registerTournament(v.m4(this), NorviRex.getInstance().getAccessToken2(), request), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                // Dismissed before branching, so the dialog closes on both success and error.
                progress.dismiss();
                // On error, the message is shown and the screen stays open with the entries kept,
                // so the user can resubmit.
                if (err != null) {
                    g.A(TournamentRegistrationActivity.this, err.getMessage());
                    return;
                }
                g.G(TournamentRegistrationActivity.this, "", getString(R.string.tournament_registered));
                // The result must be set before finish() so the opening screen's onActivityResult
                // sees RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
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
