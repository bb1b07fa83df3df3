/*
 * Shows the signed-in user's own listings of one ecosystem type in a single ListingsTab fragment
 * and routes a tapped row to the screen that edits or manages it. onCreate reads the type,
 * defaulting to ACADEMY, and an optional ecosystem category from the intent. It picks the title
 * and tells the fragment to load pages for that type and the category's sub-type. Each parsed
 * row's click calls back into openListing with the row's JSON item. For grounds, the menu also
 * gets a bookings action.
 */
package com.norvirex.norvirex.booking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.ecosystem.ListTabFragment;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.groundbooking.GroundBookingListActivityKt;
import com.norvirex.norvirex.groundbooking.ManageSlotForGroundActivityKt;
import com.norvirex.norvirex.model.EcoSystemModel;
import com.norvirex.norvirex.model.SlotPerDayData;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The signed-in user's own listings of one kind (opened from the booking home's "My ..." action
 * with "ecosystemType": ACADEMY, GROUND, SHOP, LIVE_STREAM_PROVIDER or OTHER_SERVICE_PROVIDER, the
 * last with its category as "ecosystemData"), a page at a time from the server. An academy or an
 * other service opens its form to be edited.
 */
public class MyAcademiesActivityKt extends BaseActivity {
    /**
     * Set once in onCreate and never null afterwards. openListing and the menu use it to choose
     * their behaviour.
     */
    public String ecosystemType;
    /**
     * Present only when the intent carries ecosystemData. Its type is sent as the listing
     * sub-type, and the object is passed on to the other-service form.
     */
    public EcoSystemModel ecosystem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_listings);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ecosystemType = getIntent().getStringExtra("ecosystemType");
        // Without the extra, the screen behaves as the academies list.
        if (ecosystemType == null) {
            ecosystemType = "ACADEMY";
        }
        if (getIntent().hasExtra("ecosystemData")) {
            ecosystem = getIntent().getParcelableExtra("ecosystemData");
        }
        if ("ACADEMY".equals(ecosystemType)) {
            setTitle(getString(R.string.my_academies));
        } else if ("GROUND".equals(ecosystemType)) {
            setTitle(getString(R.string.my_grounds));
        } else if ("SHOP".equals(ecosystemType)) {
            setTitle(getString(R.string.my_shops));
        } else if (ecosystem != null && !TextUtils.isEmpty(ecosystem.myTitle)) {
            setTitle(ecosystem.myTitle);
        } else {
            setTitle(getString(R.string.title_my_listings));
        }
        ListingsTab listings;
        // On a fresh start the fragment is added with commitNow, so it is attached before load is
        // called. After recreation the fragment manager has already restored it, so it is looked
        // up instead of being added twice.
        if (savedInstanceState == null) {
            listings = new ListingsTab();
            getSupportFragmentManager().beginTransaction().replace(R.id.layContainer, listings).commitNow();
        } else {
            listings = (ListingsTab) getSupportFragmentManager().findFragmentById(R.id.layContainer);
        }
        // load runs on every onCreate, including after recreation, so the restored fragment
        // requests the list again.
        if (listings != null) {
            listings.load(ecosystemType, ecosystem != null ? ecosystem.type : null);
        }
    }

    /** Opens the form of the listing to edit it, for the kinds whose form edits by id. */
    public void openListing(JSONObject item) {
        // The id is ecosystem_id when present, otherwise id, otherwise 0.
        int id = item.optInt("ecosystem_id", item.optInt("id"));
        Intent intent;
        if ("ACADEMY".equals(ecosystemType)) {
            intent = new Intent(this, RegisterAcademyActivityKt.class);
            intent.putExtra("extra_academy_id", id);
        } else if ("OTHER_SERVICE_PROVIDER".equals(ecosystemType)) {
            intent = new Intent(this, AddUpdateOtherServiceProviderActivityKt.class);
            intent.putExtra("ecosystemId", id);
            intent.putExtra("ecosystemData", ecosystem);
        } else if ("GROUND".equals(ecosystemType)) {
            // The calendar takes the ground as its slot data (booking_app_ground_id, name); the
            // listing is the user's own, so the user is its creator.
            SlotPerDayData ground = new Gson().fromJson(item.toString(), SlotPerDayData.class);
            // The ground id and creator are set after Gson parsing, so they override anything the
            // JSON mapped into those fields.
            ground.setGroundId(id);
            ground.setCreatedBy(NorviRex.getInstance().getCurrentUser().getUserId());
            intent = new Intent(this, ManageSlotForGroundActivityKt.class);
            intent.putExtra("extra_all_slot_data", ground);
        } else {
            // Other types, such as shops and live-stream providers, have no edit screen here, so a
            // tap does nothing.
            return;
        }
        // is_active and is_published are sent as 0 when the item lacks them.
        intent.putExtra("extra_is_active", item.optInt("is_active"));
        intent.putExtra("extra_is_published", item.optInt("is_published"));
        startActivity(intent);
        v.e(this, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The bookings action exists only for grounds. onOptionsItemSelected handles its id.
        if ("GROUND".equals(ecosystemType)) {
            menu.add(Menu.NONE, R.id.action_ground_bookings, Menu.NONE, R.string.bookings)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_ground_bookings) {
            startActivity(new Intent(this, GroundBookingListActivityKt.class));
            v.e(this, true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The list of the user's listings: logo, name and city. */
    public static class ListingsTab extends ListTabFragment {

        /**
         * subType is null when the activity had no category. Both arguments are captured and sent
         * with every page request.
         */
        public void load(final String ecosystemType, final String subType) {
            loadPages("get_my_ecosystem_listing", new PageRequest() {
                @Override
                public Call<JsonObject> call(Long page, Long datetime) {
                    // The page and datetime values come from loadPages for each request.
                    return NorviRex.apiService.getMyEcosystemListing(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                            ecosystemType, subType, page, datetime);
                }
            }, new RowParser() {
                @Override
                public Row parse(final JSONObject item) {
                    // The row's name falls back to the title field, and then to an empty string.
                    String name = item.optString("name", item.optString("title"));
                    Row row = new Row(item.optString("logo"), name, item.optString("city_name"));
                    row.onClick = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When the fragment is detached or hosted by another activity,
                            // getActivity is null or of another type, and the click is ignored.
                            if (getActivity() instanceof MyAcademiesActivityKt) {
                                ((MyAcademiesActivityKt) getActivity()).openListing(item);
                            }
                        }
                    };
                    return row;
                }
            });
        }
    }
}
