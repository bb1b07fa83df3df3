/*
 * Shows a GroundInsightsFragment for the ground whose id and name arrive in the intent, with a
 * note when the intent marks it as a sample. onCreate reads the extras and, when v.A2 returns
 * false, sets up a retry on layoutNoInternet that shows the fragment only once pressed; otherwise
 * it shows the fragment at once. showGroundInsights commits the fragment, hands it the ground data
 * 800 ms later and passes pro_tournament_insights_visit with source set to proFromTag to
 * q.a(this).b. Both exit paths set RESULT_OK before leaving.
 */
package com.norvirex.norvirex.insights;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.microsoft.clarity.b7.q;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.o7.e1;
import com.microsoft.clarity.z6.v;

public final class GroundInsightsActivityKt extends BaseActivity {
    public int groundId;
    public boolean isSample;
    public String groundName = "";
    public String proFromTag = "";
    public e1 binding;
    public GroundInsightsFragment groundFragment;

    public void onBackPressed() {
        setResult(RESULT_OK);
        v.P(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = e1.c(getLayoutInflater());
        setContentView(binding.b());
        setSupportActionBar(binding.i);

        // Defaults to 0 when the intent has no ground id.
        groundId = getIntent().getIntExtra("extra_ground_id", 0);
        if (getIntent().hasExtra("extra_ground_name")) {
            // Without a name extra the title stays as is and groundName stays empty.
            groundName = getIntent().getStringExtra("extra_ground_name");
            setTitle(groundName);
        }

        ActionBar supportActionBar = getSupportActionBar();
        // Not null-checked: setSupportActionBar above has just installed the toolbar as the action
        // bar.
        supportActionBar.setElevation(0.0f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (!v.A2(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.rtlMainContainer, view -> {
                showGroundInsights();
                applySampleState();
            });
        } else {
            binding.e.b().setVisibility(View.GONE);
            showGroundInsights();
            applySampleState();
        }

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_OK);
                v.P(this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void applySampleState() {
        // isSample only becomes true here, and only when the extra is present and true; otherwise
        // the note is hidden and h's bottom padding is reset to 0.
        if (getIntent().hasExtra("isSample") && getIntent().getExtras().getBoolean("isSample", false)) {
            isSample = getIntent().getExtras().getBoolean("isSample", false);
            invalidateOptionsMenu();
            binding.f.setVisibility(View.VISIBLE);
            binding.j.setText(getString(R.string.ground_sample_note));
            binding.h.setPadding(0, 0, 0, v.y(this, 36));
            return;
        }
        binding.f.setVisibility(View.GONE);
        binding.h.setPadding(0, 0, 0, 0);
    }

    public final void showGroundInsights() {
        binding.e.b().setVisibility(View.GONE);
        groundFragment = new GroundInsightsFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment goes on the back stack, but onBackPressed finishes the activity without
        // popping it.
        transaction.replace(R.id.container, groundFragment).addToBackStack(null).commit();

        new Handler().postDelayed(() -> {
            if (groundFragment != null) {
                groundFragment.setGroundData(-1, groundId, "", groundName);
            }
        }, 800L);

        // proFromTag stays empty when the intent has no pro_from_tag; an Exception from the call
        // below is printed and does not stop the page from showing.
        if (getIntent().hasExtra("pro_from_tag")) {
            proFromTag = getIntent().getExtras().getString("pro_from_tag");
        }
        try {
            q.a(this).b("pro_tournament_insights_visit", "source", proFromTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
