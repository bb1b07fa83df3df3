/*
 * Shows the onboarding step for a new tournament and starts the registration screen for a result.
 * When registration reports success, this screen opens the tournament list and finishes itself. If
 * the user backs out of registration, this screen stays open.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.microsoft.clarity.z6.v;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;

/**
 * The first step of organising a tournament: what registering gives, and the way on to the
 * registration screen; a registered tournament opens the user's tournaments (TournamentActivity on
 * its "my tournaments" tab) in this screen's place.
 */
public class TournamentOnboardingActivityKt extends BaseActivity {
    /**
     * Passed to startActivityForResult and matched in onActivityResult, so only the registration
     * screen's result is acted on.
     */
    public static final int REQUEST_REGISTER = 502;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_onboarding);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.tournament_registration));
        Button btnRegister = findViewById(R.id.btnRegister);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The registration screen's outcome comes back through onActivityResult under
                // REQUEST_REGISTER.
                startActivityForResult(new Intent(TournamentOnboardingActivityKt.this, TournamentRegistrationActivity.class), REQUEST_REGISTER);
                v.e(TournamentOnboardingActivityKt.this, true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed registration leaves the resultCode other than RESULT_OK, so the
        // user stays here and can try again.
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, TournamentActivity.class);
            intent.putExtra("position", 0);
            startActivity(intent);
            // Finishing here means Back from the tournament list skips this onboarding screen.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the system Back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
