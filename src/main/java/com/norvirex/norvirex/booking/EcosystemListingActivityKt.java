/*
 * Builds the ecosystem listing screen. onCreate takes an ecosystemType from the path of an https
 * deep link, or from an "ecosystemType" extra. It then shows a BookingFragmentHome, either at once
 * or from a retry button, depending on v.A2. showListingFragment passes the type to the fragment
 * after a short delay and may then show a one-time organizer popup built from stored JSON.
 */
package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.R;
import com.microsoft.clarity.o7.e1;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity displays the ecosystem section in which the cricket ecosystem lists,
 * such as grounds, academies, shops, professionals, and service providers, are discovered.
 */
public final class EcosystemListingActivityKt extends BaseActivity2{

    public BookingFragmentHome homeFragment;
    public e1 binding;
    /**
     * Stays empty when no path segment matches, and becomes null if the extra holds no string.
     */
    public String ecosystemType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = e1.c(getLayoutInflater());
        setContentView(binding.b());

        setSupportActionBar(binding.i);
        setTitle(getString(R.string.eco_system));

        // consume deep link or ecosystemType intent data
        if (getIntent().getData() != null && String.valueOf(getIntent().getData()).startsWith("https")) {
            Uri intentData = getIntent().getData();
            e.b("URI " + intentData);
            if (intentData != null) {
                List<String> pathSegments = intentData.getPathSegments();
                if (pathSegments != null && !pathSegments.isEmpty()) {
                    // The checks run in this order and the first match wins, so segments
                    // ["grounds","academies"] give ACADEMY.
                    if (pathSegments.contains("academies")) {
                        ecosystemType = "ACADEMY";
                    } else if (pathSegments.contains("grounds")) {
                        ecosystemType = "GROUND";
                    } else if (pathSegments.contains("shops")) {
                        ecosystemType = "SHOP";
                    } else if (pathSegments.contains("organisers")) {
                        ecosystemType = "ORGANISER";
                    } else if (pathSegments.contains("scorers")) {
                        ecosystemType = "SCORER";
                    } else if (pathSegments.contains("umpires")) {
                        ecosystemType = "UMPIRE";
                    } else if (pathSegments.contains("commentators")) {
                        ecosystemType = "COMMENTATOR";
                    } else if (pathSegments.contains("live-stream-provider")) {
                        ecosystemType = "LIVE_STREAM_PROVIDER";
                    } else if (pathSegments.contains("other-service-provider") && pathSegments.size() > 2) {
                        ecosystemType = pathSegments.get(2);
                    }
                }
            }

        } else if (getIntent().hasExtra("ecosystemType")) {
            ecosystemType = getIntent().getStringExtra("ecosystemType");
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0.0f);
        }

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // When v.A2 returns false, the listing waits until the retry button on layoutNoInternet is
        // clicked.
        if (!v.A2(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.rtlMainContainer, view -> showListingFragment());
        } else {
            binding.e.b().setVisibility(View.GONE);
            showListingFragment();
        }
    }

    /**
     * Initializes and displays the home listing fragment.
     */
    public final void showListingFragment() {
        binding.e.b().setVisibility(View.GONE);
        homeFragment = new BookingFragmentHome();
        // Because of addToBackStack, every call, such as one made after a retry, stacks another
        // transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment).addToBackStack(null).commit();
        // The lambda reads the homeFragment field when it runs 100 ms later, so if this method
        // runs twice in that window, the newest fragment receives the type.
        new Handler().postDelayed(() -> {
            if (homeFragment != null) {
                homeFragment.setPendingType(ecosystemType);
            }
        }, 100);

        String organizerPopupData = r.f(this, b.m).k("pref_key_organizer_popup_data");
        // Malformed JSON propagates as the original JSONException through sneakyThrow instead of
        // being caught here.
        if (!v.l2(organizerPopupData)) {
            try {
                showOrganizerPopup(new JSONObject(organizerPopupData));
            } catch (JSONException exception) {
                throw sneakyThrow(exception);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; once RESULT_OK is set, control passes to v.P.
        setResult(Activity.RESULT_OK);
        v.P(this);
    }

    /**
     * Displays the popup to open the organizer profile; it is shown only once.
     * @param response saved organizer popup data
     */
    public final void showOrganizerPopup(JSONObject response) {
        if (response == null) return;

        JSONObject popup = response.optJSONObject("organizer_popup_data");
        // The flag must equal exactly 1 and the nested object must exist; a missing flag reads as
        // 0.
        if (response.optInt("is_having_organizer_profile") != 1 || popup == null) return;

        if (r.f(this, b.m).d("key_show_claim_organiser_dialog", false))
            return;

        View.OnClickListener onClickListener = view -> {
            if (view.getId() == R.id.btnPositive) {
                // Only the positive button acts, and only when the id is above 0; optInt returns 0
                // for a missing id.
                if (popup.optInt("tournament_organizer_id") > 0) {
                    Intent intent = new Intent(this, TournamentOrganizersDetailsActivityKt.class);
                    intent.putExtra("ecosystemId", popup.optInt("tournament_organizer_id"));
                    startActivity(intent);
                }
            }
        };

        // The flag is written before the dialog appears, so the popup is never offered again, even
        // if it is dismissed without a click.
        r.f(this, b.m).n("key_show_claim_organiser_dialog", true);

        v.c(this,
                R.drawable.tournament_organiser_graphic, popup.optString("popup_title"), popup.optString("pop_description")
                , popup.optString("button_2_text"), popup.optString("button_1_text"), false, onClickListener);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow takes the same back path, and the super result is still returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
