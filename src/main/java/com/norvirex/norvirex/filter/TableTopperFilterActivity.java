/*
 * Lets the user pick time, type, month, year, overSlot and a country, state and city, and returns
 * the choices to the calling activity. onCreate reads the option lists and earlier selections from
 * intent extras, fills one spinner per list and then attaches listeners that copy each choice into
 * the selected* fields. Location is a chain: the chosen country either requests its states or
 * requests cities directly. The two response handlers feed the replies into populateStates or
 * populateCities, and a chosen state requests its cities. Apply packs the selected* fields into
 * the result intent, while reset moves spinners back to their first entries.
 */
package com.norvirex.norvirex.filter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.ActionBar;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.State;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.n7.DataStore;
import com.microsoft.clarity.o7.v3;
import com.microsoft.clarity.adapter.FilterSpinnerAdapter;
import kotlin.text.StringsKt;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

/**
 * Also acts as its own click listener: onCreate registers this on binding.b and binding.c, and
 * onClick tells the two apart by view id.
 */
public final class TableTopperFilterActivity extends BaseActivity implements View.OnClickListener {
    public static final Companion Companion = new Companion(null);

    /**
     * Assigned once in onCreate, before anything reads it. Every method re-reads it and throws
     * through Intrinsics if it is still unset, so none of them may run before onCreate.
     */
    public v3 binding;

    /**
     * These start empty, but onCreate replaces each one with its intent extra, which is null when
     * the extra or the whole bundle is missing. The matching populate method then throws at its
     * checkNotNull, so a caller must supply all five lists.
     */
    public ArrayList<FilterModel> timeFilters = new ArrayList();
    public ArrayList<FilterModel> typeFilters = new ArrayList();
    public ArrayList<FilterModel> months = new ArrayList();
    public ArrayList<FilterModel> years = new ArrayList();
    public ArrayList<FilterModel> overSlots = new ArrayList();

    /**
     * Current choices for the five option spinners. They are seeded from the extras to pick the
     * starting entries, rewritten by the listeners and sent back by onClick.
     */
    public FilterModel selectedTime;
    public FilterModel selectedType;
    public FilterModel selectedMonth;
    public FilterModel selectedYear;
    public FilterModel selectedOverSlot;

    // Values passed in by the caller, used to preselect the location spinners
    public FilterModel country;
    public FilterModel state;
    public FilterModel city;

    /**
     * Unlike country, state and city, these are not read from the extras. They start null and are
     * set only by the location listeners.
     */
    public FilterModel selectedCountry;
    public FilterModel selectedState;
    public FilterModel selectedCity;

    /**
     * Backing lists for the location adapters. countries is filled once from onCreate. states and
     * cities are cleared and refilled on every response, with a placeholder of id "-1" at index 0:
     * always for states, and for cities only when at least one city arrived.
     */
    public ArrayList<FilterModel> countries = new ArrayList();
    public ArrayList<FilterModel> states = new ArrayList();
    public ArrayList<FilterModel> cities = new ArrayList();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // binding is set before setContentView and before any populate or listener call, because
        // all of them go through this field.
        v3 inflate = v3.c(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        // The view returned by inflate.b() becomes the activity's content.
        setContentView(inflate.b());
        setTitle(getString(R.string.table_topper_filter_title));
        // Each extra is read through its own getExtras call. A missing value leaves the field
        // null: for a selected value that only means index 0 is chosen, but a null list makes its
        // populate method throw.
        Bundle extras = getIntent().getExtras();
        this.timeFilters = extras != null ? extras.getParcelableArrayList("extra_time_filter") : null;
        Bundle extras2 = getIntent().getExtras();
        this.typeFilters = extras2 != null ? extras2.getParcelableArrayList("extra_type_filter") : null;
        Bundle extras3 = getIntent().getExtras();
        this.months = extras3 != null ? extras3.getParcelableArrayList("extra_months") : null;
        Bundle extras4 = getIntent().getExtras();
        // The year and overSlot lists use keys without the extra_ prefix, and their selections use
        // yearSelected and overSlotSelected. onClick writes the selections back under these same
        // keys.
        this.years = extras4 != null ? extras4.getParcelableArrayList("year") : null;
        Bundle extras5 = getIntent().getExtras();
        this.overSlots = extras5 != null ? extras5.getParcelableArrayList("overSlot") : null;
        Bundle extras6 = getIntent().getExtras();
        // These three keys are the ones onClick uses for the selected country, state and city. A
        // caller that passes the returned result back in therefore gets the previous location
        // preselected.
        this.country = extras6 != null ? (FilterModel) extras6.getParcelable("extra_country_id") : null;
        Bundle extras7 = getIntent().getExtras();
        this.state = extras7 != null ? (FilterModel) extras7.getParcelable("extra_state_id") : null;
        Bundle extras8 = getIntent().getExtras();
        this.city = extras8 != null ? (FilterModel) extras8.getParcelable("city_id") : null;
        Bundle extras9 = getIntent().getExtras();
        this.selectedTime = extras9 != null ? (FilterModel) extras9.getParcelable("extra_selected_time") : null;
        Bundle extras10 = getIntent().getExtras();
        this.selectedType = extras10 != null ? (FilterModel) extras10.getParcelable("extra_selected_type") : null;
        Bundle extras11 = getIntent().getExtras();
        this.selectedMonth = extras11 != null ? (FilterModel) extras11.getParcelable("extra_selected_month") : null;
        Bundle extras12 = getIntent().getExtras();
        this.selectedYear = extras12 != null ? (FilterModel) extras12.getParcelable("yearSelected") : null;
        Bundle extras13 = getIntent().getExtras();
        this.selectedOverSlot = extras13 != null ? (FilterModel) extras13.getParcelable("overSlotSelected") : null;
        v3 activityTableTopperFilterBinding = this.binding;
        if (activityTableTopperFilterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding = null;
        }
        // binding.b and binding.c are both shown and routed to onClick, which dispatches on
        // btnApplyFilter and btnResetFilter.
        activityTableTopperFilterBinding.b.setVisibility(View.VISIBLE);
        v3 activityTableTopperFilterBinding2 = this.binding;
        if (activityTableTopperFilterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding2 = null;
        }
        activityTableTopperFilterBinding2.b.setOnClickListener(this);
        v3 activityTableTopperFilterBinding3 = this.binding;
        if (activityTableTopperFilterBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding3 = null;
        }
        activityTableTopperFilterBinding3.c.setVisibility(View.VISIBLE);
        v3 activityTableTopperFilterBinding4 = this.binding;
        if (activityTableTopperFilterBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding4 = null;
        }
        activityTableTopperFilterBinding4.c.setOnClickListener(this);
        ActionBar supportActionBar = getSupportActionBar();
        // checkNotNull throws if there is no support action bar, so the activity's theme has to
        // provide one.
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setElevation(0.0f);
        ActionBar supportActionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        StringBuilder sb = new StringBuilder();
        sb.append("state ");
        FilterModel filterModel = this.selectedState;
        e.b(sb.append(filterModel != null ? filterModel.getName() : null).toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append("City  ");
        FilterModel filterModel2 = this.selectedCity;
        e.b(sb2.append(filterModel2 != null ? filterModel2.getName() : null).toString());
        // The populate calls run before setupListeners. Spinners report their selection when they
        // are laid out, after onCreate returns, so the listeners still receive each starting
        // entry. For the country spinner, that first callback is what starts the state or city
        // request.
        populateTypes();
        populateTimeFilters();
        populateMonths();
        populateYears();
        populateOverSlots();
        // Must follow the reading of the country extra, because each country id is compared with
        // it to choose the starting position.
        populateCountries();
        setupListeners();
    }

    /**
     * Attaches one selection listener to each spinner. Every listener reads getSelectedItem rather
     * than using the position, except the state and city listeners, which check position against
     * their placeholder. The location listeners form a chain: a country leads to a state or city
     * request, and a state leads to a city request.
     */
    public final void setupListeners() {
        v3 activityTableTopperFilterBinding = this.binding;
        if (activityTableTopperFilterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding = null;
        }
        // Captured in a final local so that all anonymous listeners below share this one binding.
        final v3 binding = activityTableTopperFilterBinding;
        // Time listener: the time choice decides which of selectedMonth and selectedYear stays
        // set, and which of binding.f and binding.g is shown.
        binding.n.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(view, "view");
                // Names are compared exactly, case-sensitively and null-safely, against the yearly
                // and monthly strings. A null selection matches neither and falls to the last
                // branch.
                TableTopperFilterActivity.this.setSelectedTime((FilterModel) binding.n.getSelectedItem());
                FilterModel selectedTime = TableTopperFilterActivity.this.getSelectedTime();
                if (StringsKt.equals(selectedTime != null ? selectedTime.getName() : null, TableTopperFilterActivity.this.getString(R.string.yearly), false)) {
                    TableTopperFilterActivity tableTopperFilterActivity = TableTopperFilterActivity.this;
                    tableTopperFilterActivity.setSelectedMonth(null);
                    // The year is taken from binding.p's current entry right away, because
                    // binding.p's own listener fires only when that spinner changes.
                    tableTopperFilterActivity.setSelectedYear((FilterModel) binding.p.getSelectedItem());
                    // binding.g goes with the year and binding.f with the month. Yearly shows only
                    // binding.g, monthly shows only binding.f, and any other choice hides both.
                    binding.f.setVisibility(View.GONE);
                    binding.g.setVisibility(View.VISIBLE);
                } else {
                    FilterModel selectedTime2 = TableTopperFilterActivity.this.getSelectedTime();
                    if (StringsKt.equals(selectedTime2 != null ? selectedTime2.getName() : null, TableTopperFilterActivity.this.getString(R.string.monthly), false)) {
                        TableTopperFilterActivity tableTopperFilterActivity2 = TableTopperFilterActivity.this;
                        tableTopperFilterActivity2.setSelectedYear(null);
                        tableTopperFilterActivity2.setSelectedMonth((FilterModel) binding.k.getSelectedItem());
                        binding.g.setVisibility(View.GONE);
                        binding.f.setVisibility(View.VISIBLE);
                    } else {
                        // Any other time choice clears both values, so the result carries neither
                        // a month nor a year.
                        TableTopperFilterActivity tableTopperFilterActivity3 = TableTopperFilterActivity.this;
                        tableTopperFilterActivity3.setSelectedYear(null);
                        tableTopperFilterActivity3.setSelectedMonth(null);
                        binding.g.setVisibility(View.GONE);
                        binding.f.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Selecting nothing leaves every field unchanged; the same holds for each listener
                // below.
                Intrinsics.checkNotNullParameter(parent, "parent");
            }
        });
        // Type listener: copies the chosen entry with no side effects.
        binding.o.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(view, "view");
                TableTopperFilterActivity.this.setSelectedType((FilterModel) binding.o.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
            }
        });
        // Year listener: copies the year on every change of binding.p, whatever the time choice.
        // The time listener clears it again when the time moves away from yearly.
        binding.p.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(view, "view");
                TableTopperFilterActivity.this.setSelectedYear((FilterModel) binding.p.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
            }
        });
        // Month listener: like the year listener, it copies on every change, and the time listener
        // decides whether the value survives.
        binding.k.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(view, "view");
                TableTopperFilterActivity.this.setSelectedMonth((FilterModel) binding.k.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
            }
        });
        // OverSlot listener: a plain copy of the chosen entry.
        binding.l.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(view, "view");
                TableTopperFilterActivity.this.setSelectedOverSlot((FilterModel) binding.l.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
            }
        });
        // Country listener: starts the location chain for the chosen country.
        binding.j.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(view, "view");
                // Both downstream choices are cleared before any new list arrives, so a state or
                // city from the previous country cannot reach the result.
                TableTopperFilterActivity.this.setSelectedCountry((FilterModel) binding.j.getSelectedItem());
                TableTopperFilterActivity.this.setSelectedState(null);
                TableTopperFilterActivity.this.setSelectedCity(null);
                FilterModel selectedCountry = TableTopperFilterActivity.this.getSelectedCountry();
                FilterModel currentCountry = TableTopperFilterActivity.this.getCountry();
                // A different country invalidates the preselected state and city
                if (!StringsKt.equals(selectedCountry != null ? selectedCountry.getId() : null, currentCountry != null ? currentCountry.getId() : null, false)) {
                    TableTopperFilterActivity.this.setState(null);
                    TableTopperFilterActivity.this.setCity(null);
                }
                // Both dependent rows stay hidden until a response handler calls populateStates or
                // populateCities, which shows the right row again.
                binding.h.setVisibility(View.GONE);
                binding.e.setVisibility(View.GONE);
                // checkNotNull throws if no country is selected, and parseInt throws for a
                // non-numeric id. Only a getIsHavingState value of exactly 1, on the record m0
                // returns for the id, takes the state path.
                DataStore databaseHelper = NorviRex.getInstance().getDatabaseHelper();
                FilterModel selectedCountry2 = TableTopperFilterActivity.this.getSelectedCountry();
                String countryId = selectedCountry2 != null ? selectedCountry2.getId() : null;
                Intrinsics.checkNotNull(countryId);
                // For example, a country id "7" whose record has getIsHavingState() == 1 leads to
                // requestStates(this, 7). Any other value leads to requestCities(this, 7, -1).
                if (databaseHelper.m0(Integer.parseInt(countryId)).getIsHavingState() == 1) {
                    TableTopperFilterActivity tableTopperFilterActivity = TableTopperFilterActivity.this;
                    FilterModel selectedCountry3 = tableTopperFilterActivity.getSelectedCountry();
                    String countryId2 = selectedCountry3 != null ? selectedCountry3.getId() : null;
                    Intrinsics.checkNotNull(countryId2);
                    // Returns here so that only one of the two requests is made for each country
                    // selection.
                    TableTopperFilterActivity.requestStates(tableTopperFilterActivity, Integer.parseInt(countryId2));
                    return;
                }
                TableTopperFilterActivity tableTopperFilterActivity2 = TableTopperFilterActivity.this;
                FilterModel selectedCountry4 = tableTopperFilterActivity2.getSelectedCountry();
                String countryId3 = selectedCountry4 != null ? selectedCountry4.getId() : null;
                Intrinsics.checkNotNull(countryId3);
                TableTopperFilterActivity.requestCities(tableTopperFilterActivity2, Integer.parseInt(countryId3), -1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
            }
        });
        // State listener: requests cities for the chosen state.
        binding.m.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(view, "view");
                // Position 0 is the "Select State" placeholder
                if (position > 0) {
                    // selectedCity is cleared here as well, so a city from the previous state
                    // never reaches the result.
                    TableTopperFilterActivity.this.setSelectedState((FilterModel) binding.m.getSelectedItem());
                    TableTopperFilterActivity.this.setSelectedCity(null);
                    FilterModel selectedState = TableTopperFilterActivity.this.getSelectedState();
                    FilterModel currentState = TableTopperFilterActivity.this.getState();
                    // The preselected city is kept only while the chosen state is the preselected
                    // one. Restoring a saved state therefore also restores its city.
                    if (!StringsKt.equals(selectedState != null ? selectedState.getId() : null, currentState != null ? currentState.getId() : null, false)) {
                        TableTopperFilterActivity.this.setCity(null);
                    }
                    TableTopperFilterActivity tableTopperFilterActivity = TableTopperFilterActivity.this;
                    FilterModel selectedState2 = tableTopperFilterActivity.getSelectedState();
                    // The country id comes from the state's parentId, which populateStates filled
                    // from getFkCountryId, not from selectedCountry. checkNotNull throws if it was
                    // never set.
                    Integer parentId = selectedState2 != null ? selectedState2.getParentId() : null;
                    Intrinsics.checkNotNull(parentId);
                    int intValue = parentId.intValue();
                    FilterModel selectedState3 = TableTopperFilterActivity.this.getSelectedState();
                    String stateId = selectedState3 != null ? selectedState3.getId() : null;
                    Intrinsics.checkNotNull(stateId);
                    // For example, a state with parentId 7 and id "12" leads to
                    // requestCities(this, 7, 12).
                    TableTopperFilterActivity.requestCities(tableTopperFilterActivity, intValue, Integer.parseInt(stateId));
                    return;
                }
                // Choosing the placeholder clears only the state. No request is made, and
                // selectedCity and the city row keep whatever they had.
                TableTopperFilterActivity.this.setSelectedState(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
            }
        });
        // City listener: the last link in the chain, which makes no request.
        binding.i.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(view, "view");
                // Index 0 is the "Select City" entry that populateCities puts first, so it maps to
                // no city.
                if (position > 0) {
                    TableTopperFilterActivity.this.setSelectedCity((FilterModel) binding.i.getSelectedItem());
                } else {
                    TableTopperFilterActivity.this.setSelectedCity(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
            }
        });
    }

    public final void fetchStates(int i) {
        // The Dialog returned by v.O3 is handed to StatesResponseHandler, which passes it to v.b2
        // when the reply arrives, on error and success alike.
        Dialog showProgressDialog = v.O3(this, true);
        // The reply goes through StatesResponseHandler to showStates, and from there to
        // populateStates.
        com.microsoft.clarity.d7.a.b("getStates", NorviRex.apiService.getStates(v.m4(this), NorviRex.getInstance().getAccessToken2(), i), new StatesResponseHandler(showProgressDialog, this));
    }

    /**
     * i is the country id. i2 is the state id, or -1 when the call comes from the country listener
     * for a country without states; for a chosen state, i is that state's parentId.
     */
    public final void fetchCities(int i, int i2) {
        Dialog showProgressDialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("getCities", NorviRex.apiService.getCities(v.m4(this), NorviRex.getInstance().getAccessToken2(), i, i2), new CitiesResponseHandler(showProgressDialog, this));
    }

    /**
     * Rebuilds the city spinner from a response. The city row is shown first and hidden again only
     * when the list is empty. A non-empty list gets the placeholder first, and the entry matching
     * the preselected city is chosen.
     */
    public final void populateCities(ArrayList<City> cities) {
        v3 activityTableTopperFilterBinding = this.binding;
        v3 binding2 = null;
        if (activityTableTopperFilterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding = null;
        }
        activityTableTopperFilterBinding.e.setVisibility(View.VISIBLE);
        // Cleared so that a new response replaces the previous country's or state's cities instead
        // of adding to them.
        this.cities.clear();
        // An empty response adds nothing, not even the placeholder, and falls through to hiding
        // the row.
        if (cities.size() > 0) {
            int i = 0;
            FilterModel filterModel2 = new FilterModel();
            filterModel2.setId("-1");
            filterModel2.setName("Select City");
            filterModel2.setCheck(false);
            this.cities.add(filterModel2);
            int size = cities.size();
            int i2 = 0;
            while (i < size) {
                FilterModel filterModel3 = new FilterModel();
                filterModel3.setId("" + cities.get(i).getPkCityId());
                filterModel3.setParentId(cities.get(i).getFkStateId());
                filterModel3.setName(cities.get(i).getCityName());
                filterModel3.setCheck(false);
                // Matching is numeric, so "07" and "7" compare equal, and a non-numeric
                // preselected id makes parseInt throw. If several entries match, the last one is
                // selected but every match stays checked.
                String cityId = this.city != null ? this.city.getId() : null;
                if (cityId != null && Integer.parseInt(filterModel3.getId()) == Integer.parseInt(cityId)) {
                    filterModel3.setCheck(true);
                    // Offset by one for the placeholder entry
                    i2 = i + 1;
                }
                this.cities.add(filterModel3);
                i++;
            }
            ArrayAdapter<FilterModel> filterSpinnerAdapter = new FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, 16908308, this.cities);
            filterSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            v3 activityTableTopperFilterBinding2 = this.binding;
            if (activityTableTopperFilterBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityTableTopperFilterBinding2 = null;
            }
            // A new adapter is set on every response. The following setSelection reaches
            // binding.i's listener, which sets selectedCity when i2 is above 0.
            activityTableTopperFilterBinding2.i.setAdapter(filterSpinnerAdapter);
            v3 activityTableTopperFilterBinding3 = this.binding;
            if (activityTableTopperFilterBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding2 = activityTableTopperFilterBinding3;
            }
            binding2.i.setSelection(i2);
            return;
        }
        v3 activityTableTopperFilterBinding4 = this.binding;
        if (activityTableTopperFilterBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = activityTableTopperFilterBinding4;
        }
        // With no cities the row is hidden, and selectedCity stays null because the country or
        // state listener cleared it before requesting.
        binding2.e.setVisibility(View.GONE);
    }

    /**
     * Follows the populateCities pattern, with one difference: the "Select State" placeholder is
     * added before the size check. An empty list hides both the state row and the city row, which
     * leaves the location at country level.
     */
    public final void populateStates(ArrayList<State> arrayList) {
        v3 activityTableTopperFilterBinding = this.binding;
        v3 binding2 = null;
        if (activityTableTopperFilterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding = null;
        }
        activityTableTopperFilterBinding.h.setVisibility(View.VISIBLE);
        this.states.clear();
        FilterModel filterModel2 = new FilterModel();
        filterModel2.setId("-1");
        filterModel2.setName("Select State");
        filterModel2.setCheck(false);
        this.states.add(filterModel2);
        // The preselected state's position is offset by one, as for cities. For example, a
        // preselected id "3" matching the second state gives i2 = 2.
        if (arrayList.size() > 0) {
            int i = 0;
            int i2 = 0;
            int size = arrayList.size();
            while (i < size) {
                FilterModel filterModel3 = new FilterModel();
                filterModel3.setId("" + arrayList.get(i).getPkStateId());
                filterModel3.setParentId(arrayList.get(i).getFkCountryId());
                filterModel3.setName(arrayList.get(i).getStateName());
                filterModel3.setCheck(false);
                String stateId = this.state != null ? this.state.getId() : null;
                if (stateId != null && Integer.parseInt(filterModel3.getId()) == Integer.parseInt(stateId)) {
                    filterModel3.setCheck(true);
                    // Offset by one for the placeholder entry
                    i2 = i + 1;
                }
                this.states.add(filterModel3);
                i++;
            }
            ArrayAdapter<FilterModel> filterSpinnerAdapter = new FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, 16908308, this.states);
            filterSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            v3 activityTableTopperFilterBinding2 = this.binding;
            if (activityTableTopperFilterBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityTableTopperFilterBinding2 = null;
            }
            activityTableTopperFilterBinding2.m.setAdapter(filterSpinnerAdapter);
            v3 activityTableTopperFilterBinding3 = this.binding;
            if (activityTableTopperFilterBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding2 = activityTableTopperFilterBinding3;
            }
            // This selection reaches binding.m's listener. For i2 above 0, that listener requests
            // the cities of the preselected state, which rebuilds a saved state and city. For i2
            // of 0, no city request follows and the city row stays hidden until the user picks a
            // state.
            binding2.m.setSelection(i2);
            return;
        }
        v3 activityTableTopperFilterBinding4 = this.binding;
        if (activityTableTopperFilterBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding4 = null;
        }
        activityTableTopperFilterBinding4.h.setVisibility(View.GONE);
        v3 activityTableTopperFilterBinding5 = this.binding;
        if (activityTableTopperFilterBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = activityTableTopperFilterBinding5;
        }
        // The city row is hidden as well, because without states no city request is made.
        binding2.e.setVisibility(View.GONE);
    }

    /**
     * Fills the country spinner from the list k0 returns, with no placeholder, so index 0 is a
     * real country. The preselected country's index is used without the +1 offset used for states
     * and cities, and with no match the first country is chosen. An empty list sets no adapter, so
     * the country listener never fires and no state or city request starts.
     */
    public final void populateCountries() {
        ArrayList countries2 = NorviRex.getInstance().getDatabaseHelper().k0();
        if (countries2.size() > 0) {
            int i = 0;
            int i2 = 0;
            int size = countries2.size();
            while (i < size) {
                FilterModel filterModel2 = new FilterModel();
                filterModel2.setId("" + ((Country) countries2.get(i)).getPk_CountryId());
                filterModel2.setName(((Country) countries2.get(i)).getCountryName());
                filterModel2.setCheck(false);
                String countryId = this.country != null ? this.country.getId() : null;
                // Numeric comparison as for states and cities; a non-numeric preselected id makes
                // parseInt throw.
                if (countryId != null && Integer.parseInt(filterModel2.getId()) == Integer.parseInt(countryId)) {
                    filterModel2.setCheck(true);
                    i2 = i;
                }
                // Appended without clearing, which relies on this method running only once, from
                // onCreate.
                this.countries.add(filterModel2);
                i++;
            }
            ArrayAdapter<FilterModel> filterSpinnerAdapter = new FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, 16908308, this.countries);
            filterSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            v3 activityTableTopperFilterBinding = this.binding;
            v3 binding2 = null;
            if (activityTableTopperFilterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityTableTopperFilterBinding = null;
            }
            activityTableTopperFilterBinding.j.setAdapter(filterSpinnerAdapter);
            v3 activityTableTopperFilterBinding2 = this.binding;
            if (activityTableTopperFilterBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding2 = activityTableTopperFilterBinding2;
            }
            // Runs before setupListeners; the listener still receives this entry when the spinner
            // is laid out.
            binding2.j.setSelection(i2);
        }
    }

    /**
     * Marks the entry whose id equals selectedType's id as checked and all others as unchecked,
     * then selects that entry. With selectedType null no entry matches, and position 0 is
     * selected. For example, ids "1", "2", "3" with a selected id "2" give i2 = 1.
     */
    public final void populateTypes() {
        ArrayList<FilterModel> arrayList = this.typeFilters;
        Intrinsics.checkNotNull(arrayList);
        int size = arrayList.size();
        int i = 0;
        int i2 = 0;
        while (i < size) {
            ArrayList<FilterModel> arrayList2 = this.typeFilters;
            Intrinsics.checkNotNull(arrayList2);
            String id = arrayList2.get(i).getId();
            FilterModel filterModel = this.selectedType;
            // equals is called on the list entry's id, so every entry needs a non-null id. If ids
            // repeat, the last match is selected but every match stays checked.
            if (id.equals(filterModel != null ? filterModel.getId() : null)) {
                ArrayList<FilterModel> arrayList3 = this.typeFilters;
                Intrinsics.checkNotNull(arrayList3);
                arrayList3.get(i).setCheck(true);
                i2 = i;
            } else {
                ArrayList<FilterModel> arrayList4 = this.typeFilters;
                Intrinsics.checkNotNull(arrayList4);
                arrayList4.get(i).setCheck(false);
            }
            i++;
        }
        ArrayAdapter<FilterModel> filterSpinnerAdapter = new FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, 16908308, this.typeFilters);
        filterSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        v3 activityTableTopperFilterBinding = this.binding;
        v3 binding2 = null;
        if (activityTableTopperFilterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding = null;
        }
        activityTableTopperFilterBinding.o.setAdapter(filterSpinnerAdapter);
        v3 activityTableTopperFilterBinding2 = this.binding;
        if (activityTableTopperFilterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = activityTableTopperFilterBinding2;
        }
        binding2.o.setSelection(i2);
    }

    /**
     * Same matching as populateTypes, for timeFilters against selectedTime. This selection is what
     * later drives the time listener to show the month row or the year row.
     */
    public final void populateTimeFilters() {
        ArrayList<FilterModel> arrayList = this.timeFilters;
        Intrinsics.checkNotNull(arrayList);
        int size = arrayList.size();
        int i = 0;
        int i2 = 0;
        while (i < size) {
            ArrayList<FilterModel> arrayList2 = this.timeFilters;
            Intrinsics.checkNotNull(arrayList2);
            String id = arrayList2.get(i).getId();
            FilterModel filterModel = this.selectedTime;
            if (id.equals(filterModel != null ? filterModel.getId() : null)) {
                ArrayList<FilterModel> arrayList3 = this.timeFilters;
                Intrinsics.checkNotNull(arrayList3);
                arrayList3.get(i).setCheck(true);
                i2 = i;
            } else {
                ArrayList<FilterModel> arrayList4 = this.timeFilters;
                Intrinsics.checkNotNull(arrayList4);
                arrayList4.get(i).setCheck(false);
            }
            i++;
        }
        ArrayAdapter<FilterModel> filterSpinnerAdapter = new FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, 16908308, this.timeFilters);
        filterSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        v3 activityTableTopperFilterBinding = this.binding;
        v3 binding2 = null;
        if (activityTableTopperFilterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding = null;
        }
        activityTableTopperFilterBinding.n.setAdapter(filterSpinnerAdapter);
        v3 activityTableTopperFilterBinding2 = this.binding;
        if (activityTableTopperFilterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = activityTableTopperFilterBinding2;
        }
        binding2.n.setSelection(i2);
    }

    /**
     * Same matching as populateTypes, for months against selectedMonth. The position is applied
     * even when the month row ends up hidden; the time listener decides whether selectedMonth
     * survives.
     */
    public final void populateMonths() {
        ArrayList<FilterModel> arrayList = this.months;
        Intrinsics.checkNotNull(arrayList);
        int size = arrayList.size();
        int i = 0;
        int i2 = 0;
        while (i < size) {
            ArrayList<FilterModel> arrayList2 = this.months;
            Intrinsics.checkNotNull(arrayList2);
            String id = arrayList2.get(i).getId();
            FilterModel filterModel = this.selectedMonth;
            if (id.equals(filterModel != null ? filterModel.getId() : null)) {
                ArrayList<FilterModel> arrayList3 = this.months;
                Intrinsics.checkNotNull(arrayList3);
                arrayList3.get(i).setCheck(true);
                i2 = i;
            } else {
                ArrayList<FilterModel> arrayList4 = this.months;
                Intrinsics.checkNotNull(arrayList4);
                arrayList4.get(i).setCheck(false);
            }
            i++;
        }
        ArrayAdapter<FilterModel> filterSpinnerAdapter = new FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, 16908308, this.months);
        filterSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        v3 activityTableTopperFilterBinding = this.binding;
        v3 binding2 = null;
        if (activityTableTopperFilterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding = null;
        }
        activityTableTopperFilterBinding.k.setAdapter(filterSpinnerAdapter);
        v3 activityTableTopperFilterBinding2 = this.binding;
        if (activityTableTopperFilterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = activityTableTopperFilterBinding2;
        }
        binding2.k.setSelection(i2);
    }

    /**
     * Same matching as populateTypes, for years against selectedYear, with the same rule as months
     * for a hidden row.
     */
    public final void populateYears() {
        ArrayList<FilterModel> arrayList = this.years;
        Intrinsics.checkNotNull(arrayList);
        int size = arrayList.size();
        int i = 0;
        int i2 = 0;
        while (i < size) {
            ArrayList<FilterModel> arrayList2 = this.years;
            Intrinsics.checkNotNull(arrayList2);
            String id = arrayList2.get(i).getId();
            FilterModel filterModel = this.selectedYear;
            if (id.equals(filterModel != null ? filterModel.getId() : null)) {
                ArrayList<FilterModel> arrayList3 = this.years;
                Intrinsics.checkNotNull(arrayList3);
                arrayList3.get(i).setCheck(true);
                i2 = i;
            } else {
                ArrayList<FilterModel> arrayList4 = this.years;
                Intrinsics.checkNotNull(arrayList4);
                arrayList4.get(i).setCheck(false);
            }
            i++;
        }
        ArrayAdapter<FilterModel> filterSpinnerAdapter = new FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, 16908308, this.years);
        filterSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        v3 activityTableTopperFilterBinding = this.binding;
        v3 binding2 = null;
        if (activityTableTopperFilterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding = null;
        }
        activityTableTopperFilterBinding.p.setAdapter(filterSpinnerAdapter);
        v3 activityTableTopperFilterBinding2 = this.binding;
        if (activityTableTopperFilterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = activityTableTopperFilterBinding2;
        }
        binding2.p.setSelection(i2);
    }

    /**
     * Same matching as populateTypes, for overSlots against selectedOverSlot; there is no row
     * toggling for this list.
     */
    public final void populateOverSlots() {
        ArrayList<FilterModel> arrayList = this.overSlots;
        Intrinsics.checkNotNull(arrayList);
        int size = arrayList.size();
        int i = 0;
        int i2 = 0;
        while (i < size) {
            ArrayList<FilterModel> arrayList2 = this.overSlots;
            Intrinsics.checkNotNull(arrayList2);
            String id = arrayList2.get(i).getId();
            FilterModel filterModel = this.selectedOverSlot;
            if (id.equals(filterModel != null ? filterModel.getId() : null)) {
                ArrayList<FilterModel> arrayList3 = this.overSlots;
                Intrinsics.checkNotNull(arrayList3);
                arrayList3.get(i).setCheck(true);
                i2 = i;
            } else {
                ArrayList<FilterModel> arrayList4 = this.overSlots;
                Intrinsics.checkNotNull(arrayList4);
                arrayList4.get(i).setCheck(false);
            }
            i++;
        }
        ArrayAdapter<FilterModel> filterSpinnerAdapter = new FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, 16908308, this.overSlots);
        filterSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        v3 activityTableTopperFilterBinding = this.binding;
        v3 binding2 = null;
        if (activityTableTopperFilterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding = null;
        }
        activityTableTopperFilterBinding.l.setAdapter(filterSpinnerAdapter);
        v3 activityTableTopperFilterBinding2 = this.binding;
        if (activityTableTopperFilterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = activityTableTopperFilterBinding2;
        }
        binding2.l.setSelection(i2);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        // The reset id runs resetFilters and keeps the screen open. The apply id returns the
        // choices. Any other id does nothing.
        if (id != R.id.btnApplyFilter) {
            if (id == R.id.btnResetFilter) {
                resetFilters();
            }
        } else {
            // v.c2 is called first on both this path and the back path.
            v.c2(this);
            StringBuilder sb = new StringBuilder();
            sb.append("Team data ");
            sb.append("");
            e.b(sb.toString());
            // Every selected value is written, null ones included, under the keys onCreate reads.
            // Both month and year are written; the time listener has already cleared whichever one
            // does not apply.
            Intent intent2 = new Intent();
            intent2.putExtra("yearSelected", this.selectedYear);
            intent2.putExtra("extra_selected_month", this.selectedMonth);
            intent2.putExtra("overSlotSelected", this.selectedOverSlot);
            intent2.putExtra("extra_selected_time", this.selectedTime);
            intent2.putExtra("extra_selected_type", this.selectedType);
            intent2.putExtra("extra_country_id", this.selectedCountry);
            intent2.putExtra("extra_state_id", this.selectedState);
            intent2.putExtra("city_id", this.selectedCity);
            // Back and up finish without setting a result, so the caller
            // gets a cancelled result and keeps its previous filters.
            setResult(RESULT_OK, intent2);
            // finish and the same transition pair as onBackPressed, so both exits animate alike.
            finish();
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        }
    }

    @Override
    public void onBackPressed() {
        // The options handler below calls this too.
        v.c2(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the item with this id is routed to onBackPressed. The return value still comes from
        // super for every item.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Moves type, time, overSlot and country to their first entries, and moves state and city to
     * their placeholders when those rows are shown. Month and year positions are not touched here.
     * Spinners report a change only when the position really moves, so selectedState and
     * selectedCity are also cleared directly.
     */
    public final void resetFilters() {
        v3 activityTableTopperFilterBinding = this.binding;
        v3 binding2 = null;
        if (activityTableTopperFilterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding = null;
        }
        // Type, time and overSlot have no placeholder, so position 0 is whatever entry the caller
        // put first.
        activityTableTopperFilterBinding.o.setSelection(0);
        v3 activityTableTopperFilterBinding2 = this.binding;
        if (activityTableTopperFilterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding2 = null;
        }
        activityTableTopperFilterBinding2.n.setSelection(0);
        v3 activityTableTopperFilterBinding3 = this.binding;
        if (activityTableTopperFilterBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding3 = null;
        }
        activityTableTopperFilterBinding3.l.setSelection(0);
        v3 activityTableTopperFilterBinding4 = this.binding;
        if (activityTableTopperFilterBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding4 = null;
        }
        // If country was not already at index 0, its listener fires, clears state and city, and
        // starts a new request for the first country.
        activityTableTopperFilterBinding4.j.setSelection(0);
        v3 activityTableTopperFilterBinding5 = this.binding;
        if (activityTableTopperFilterBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding5 = null;
        }
        // Only the rows currently shown are reset.
        if (activityTableTopperFilterBinding5.h.getVisibility() == View.VISIBLE) {
            v3 activityTableTopperFilterBinding6 = this.binding;
            if (activityTableTopperFilterBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityTableTopperFilterBinding6 = null;
            }
            activityTableTopperFilterBinding6.m.setSelection(0);
            this.selectedState = null;
        }
        v3 activityTableTopperFilterBinding7 = this.binding;
        if (activityTableTopperFilterBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTableTopperFilterBinding7 = null;
        }
        if (activityTableTopperFilterBinding7.e.getVisibility() == View.VISIBLE) {
            v3 activityTableTopperFilterBinding8 = this.binding;
            if (activityTableTopperFilterBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityTableTopperFilterBinding8 = null;
            }
            activityTableTopperFilterBinding8.i.setSelection(0);
            this.selectedCity = null;
            v3 activityTableTopperFilterBinding9 = this.binding;
            if (activityTableTopperFilterBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding2 = activityTableTopperFilterBinding9;
            }
            // For a country with states, the city row is hidden after reset and reappears when a
            // state is chosen. For a stateless country it stays visible.
            if (binding2.h.getVisibility() == View.VISIBLE) {
                binding2.e.setVisibility(View.GONE);
            }
        }
    }

    // Static entry points used by the listeners and the response handlers
    public static final void requestCities(TableTopperFilterActivity activity, int i, int i2) {
        activity.fetchCities(i, i2);
    }

    public static final void requestStates(TableTopperFilterActivity activity, int i) {
        activity.fetchStates(i);
    }

    public static final void showCities(TableTopperFilterActivity activity, ArrayList list) {
        // The list is a raw ArrayList; populateCities treats its entries as City, which is what
        // CitiesResponseHandler builds.
        activity.populateCities(list);
    }

    public static final void showStates(TableTopperFilterActivity activity, ArrayList list) {
        // Likewise, the entries are treated as State, which is what StatesResponseHandler builds.
        activity.populateStates(list);
    }

    /**
     * setCity and setState change the values used for preselection, not the current selection. The
     * listeners clear them so that a later response stops picking an old entry.
     */
    public final void setCity(FilterModel filterModel) {
        this.city = filterModel;
    }

    public final void setSelectedCity(FilterModel filterModel) {
        this.selectedCity = filterModel;
    }

    public final void setSelectedCountry(FilterModel filterModel) {
        this.selectedCountry = filterModel;
    }

    public final void setSelectedMonth(FilterModel filterModel) {
        this.selectedMonth = filterModel;
    }

    public final void setSelectedOverSlot(FilterModel filterModel) {
        this.selectedOverSlot = filterModel;
    }

    public final void setSelectedState(FilterModel filterModel) {
        this.selectedState = filterModel;
    }

    public final void setSelectedTime(FilterModel filterModel) {
        this.selectedTime = filterModel;
    }

    public final void setSelectedType(FilterModel filterModel) {
        this.selectedType = filterModel;
    }

    public final void setSelectedYear(FilterModel filterModel) {
        this.selectedYear = filterModel;
    }

    public final void setState(FilterModel filterModel) {
        this.state = filterModel;
    }

    /**
     * Returns the country passed in by the caller, not the chosen one; the country listener
     * compares the two.
     */
    public final FilterModel getCountry() {
        return this.country;
    }

    public final FilterModel getSelectedCountry() {
        return this.selectedCountry;
    }

    public final FilterModel getSelectedState() {
        return this.selectedState;
    }

    public final FilterModel getSelectedTime() {
        return this.selectedTime;
    }

    /**
     * Returns the preselected state, which the state listener compares with selectedState.
     */
    public final FilterModel getState() {
        return this.state;
    }

    /**
     * Holds no members. The constructor that takes DefaultConstructorMarker delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
