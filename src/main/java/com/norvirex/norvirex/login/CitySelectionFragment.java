/*
 * Dialog where the user picks a country from a spinner and a city from an autocomplete field
 * backed by the local database. Picking a new country resets cityId. If cities for that country
 * are already stored, it attaches a cursor adapter at once. Otherwise it first downloads them from
 * the server page by page, inserts each page into the database and then attaches the adapter. Done
 * accepts the city picked from the list, or looks up the typed name, then saves the city name and
 * both ids and goes to a screen that depends on the hosting activity. countryId and cityId are
 * shared by the spinner listener, the list click and the Done check.
 */
package com.norvirex.norvirex.login;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FilterQueryProvider;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.n7.h;
import com.microsoft.clarity.xl.e;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class CitySelectionFragment extends DialogFragment {
    @BindView(R.id.atCityTown)
    AutoCompleteTextView atCityTown;
    @BindView(R.id.spCountryPicker)
    AppCompatSpinner spCountryPicker;
    /**
     * 0 means no city is chosen yet; it is reset on each country change, and btnAllBadges checks
     * it.
     */
    public int cityId = 0;
    /**
     * Stays 0 until a spinner selection; the city queries use whatever value it holds when they
     * run.
     */
    public int countryId;
    public String countryNames[];
    /**
     * Non-null while a download is showing its dialog, which keeps the recursive page fetches from
     * opening a second dialog.
     */
    public ProgressDialog progressDialog = null;
    public ArrayList<Country> countries;


    /**
     * Clears the field and installs a new SimpleCursorAdapter over the cities of the current
     * countryId; does nothing if the fragment is detached.
     */
    public final void setupCityAdapter(AutoCompleteTextView etCityTown) {
        if (getActivity() == null) {
            return;
        }

        etCityTown.setText("");
        // Filtering starts after the first typed character.
        etCityTown.setThreshold(1);
        // now attach an adapter with a CursorToStringConverter and a QueryProvider
        final SimpleCursorAdapter adapter;

        Cursor cursor = NorviRex.getInstance().databaseHelper.getCitiesCursor(countryId);

        // maps the data from the Cursor to the appropriate layout template
        String[] fromColumns = new String[] {"cityName"};
        int[] toViews = new int[] {android.R.id.text1}; // android.R.id.text1 == default TextView


        adapter = new SimpleCursorAdapter(
                getActivity(), // Context
                android.R.layout.simple_list_item_1, // layout template
                cursor,
                fromColumns,
                toViews,
                0); // flags

        adapter.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {
            @Override
            public CharSequence convertToString(Cursor cursor) {
                // getColumnIndexOrThrow throws if the row cursor lacks this column.
                return cursor.getString(cursor.getColumnIndexOrThrow(h.e));
            }

        });

        // Each change to the text queries the database again with the typed text and the current
        // countryId, and the returned cursor replaces the adapter's current one.
        adapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                Cursor cursor = null;
                e.a("Query has ----" + constraint);
                cursor = NorviRex.getInstance().databaseHelper.searchCities(constraint.toString(), countryId);
                return cursor;
            }
        });

        etCityTown.setAdapter(adapter);

        etCityTown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                v.c2(getActivity());
                // getItem already moves the cursor to the clicked row
                Cursor cursor = (Cursor) adapter.getItem(position);

                if (cursor != null) {
                    // Once a row's _id is stored, btnAllBadges skips the name lookup.
                    cityId = cursor.getInt(cursor.getColumnIndex("_id"));
                }
            }
        });

    }

    /**
     * Fetches one page of cities for countryId, bulk-inserts it locally, and calls itself with the
     * next page and that page's datetime until a response has no next page. Only then does it
     * clear the dialog field and rebuild the adapter. The first call passes null for both page and
     * datetime.
     */
    public final void fetchCitiesFromServer(String apiVersion, Long page, Long datetime) {
        // The dialog is shown only on the first page and only while the activity is alive; if
        // showing it fails, the error is ignored and the field stays null.
        if (progressDialog == null && getActivity() != null && !getActivity().isFinishing()) {
            try {
                progressDialog = v.Q3(getActivity(), getString(R.string.loadin_country_data), false);
            } catch (Exception e) {

            }
        }

        com.microsoft.clarity.d7.a.b("get_metadata", NorviRex.apiService.getCities(apiVersion, countryId, page, datetime, 1000), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // An error ends the download: the dialog field is reset, and setupCityAdapter is
                // not called.
                if (errorResponse != null) {
                    v.b2(progressDialog);
                    progressDialog = null;
                    e.a(errorResponse.getMessage());
                    return;
                }

                e.b("Cities", new Object[] {"response: " + baseResponse});

                try {
                    JSONArray jsonArray = baseResponse.getJsonArray();
                    // A missing or empty array inserts nothing, but paging below still continues.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        ContentValues[] cvVector = new ContentValues[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            City city = new City(jsonArray.getJSONObject(i));
                            cvVector[i] = city.getContentValue();
                        }
                        NorviRex.getInstance().databaseHelper.bulkInsert(h.a, cvVector);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Example: if the response reports next page 2, this calls
                // fetchCitiesFromServer(apiVersion, 2, datetime); the chain ends at the first
                // response with no next page.
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    fetchCitiesFromServer(apiVersion, baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                } else {
                    v.b2(progressDialog);
                    progressDialog = null;
                    setupCityAdapter(atCityTown);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Done handler. A failed v.l2 check on the text shows an error and keeps the dialog open. If
     * no row was picked, cityId is still 0, so the typed name is looked up. A result of 0 is
     * treated as invalid. Example: typed text with no stored match leaves cityId at 0 and returns
     * before finishCitySelection.
     */
    @OnClick(R.id.btnDone)
    public void btnAllBadges(View view) {
        if (v.l2(atCityTown.getText().toString())) {
            v.T3(getActivity(), getString(R.string.error_Please_enter_city_town), 1, true);
            return;
        } else {
            if (cityId == 0) {
                cityId = NorviRex.getInstance().databaseHelper.getCityIdByName(atCityTown.getText().toString());
                if (cityId == 0) {
                    v.T3(getActivity(), getString(R.string.error_Please_enter_valid_city_town), 1, true);
                    return;
                }
            }
        }
        finishCitySelection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the dialog window's background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.raw_dialog_city_selection, container);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Fills the spinner with the countries stored locally; with no countries, no adapter or
     * listener is set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        countries = NorviRex.getInstance().databaseHelper.getCountries();
        countryNames = new String[countries.size()];

        int i = 0;
        for (Country model: countries) {
            countryNames[i++] = model.getCountryName();
        }

        if (countries.size() > 0 && getActivity() != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    R.layout.raw_autocomplete_city_item, countryNames);
            spCountryPicker.setAdapter(adapter);
            spCountryPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View selectedView, int pos, long id) {
                    // An unchanged country returns early, so cityId and the current adapter are
                    // kept.
                    if (countryId == countries.get(pos).getPk_CountryId()) {
                        return;
                    }

                    countryId = countries.get(pos).getPk_CountryId();
                    cityId = 0;
                    // This cursor is only counted and then closed; setupCityAdapter opens its own.
                    Cursor c = NorviRex.getInstance().databaseHelper.getCitiesCursor(countryId);
                    boolean hasCities = c != null && c.getCount() > 0;
                    if (c != null) {
                        c.close();
                    }

                    if (hasCities) {
                        setupCityAdapter(atCityTown);
                    } else {
                        // With no stored cities for this country, they are downloaded first, and
                        // fetchCitiesFromServer builds the adapter when the last page arrives.
                        fetchCitiesFromServer(v.m4(getActivity()), null, null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Runs before any country is chosen, while countryId is still 0.
            setupCityAdapter(atCityTown);
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Commits a plain add transaction and only logs any exception, such as a commit after
        // state is saved.
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Saves the city text, cityId and countryId, then routes by host. SignUpActivity opens its
     * association screen, VerificationActivity goes home, and any other host starts
     * AssociationMainActivity and finishes. The dialog is dismissed last.
     */
    public final void finishCitySelection() {
        // Failures in these two calls are only logged, so the values are still saved.
        try {
            q.a(getActivity()).b("guest_login");
            v.a2(getActivity(), atCityTown);
        } catch (Exception e) {
            e.printStackTrace();
        }
        q.a(getActivity()).d("City", atCityTown.getText().toString());
        r.f(getActivity(), b.m).p("pref_city_id", cityId);
        r.f(getActivity(), b.m).p("pref_country_id", countryId);
        if (getActivity() instanceof SignUpActivity) {
            ((SignUpActivity) getActivity()).openAssociationScreen();
        } else if (getActivity() instanceof VerificationActivity) {
            ((VerificationActivity) getActivity()).goToHome();
        } else {
            v.c2(getActivity());
            startActivity(new Intent(getActivity(), AssociationMainActivity.class));
            getActivity().finish();
        }

        getDialog().dismiss();
    }

    @OnClick(R.id.btnClose)
    public void btnBack(View view) {
        getDialog().dismiss();
    }
}
