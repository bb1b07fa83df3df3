package com.norvirex.norvirex.leaderboard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BadgeFilterModel
import com.norvirex.norvirex.model.FilterModel

/**
 * The badge leaderboard's filter, opened for a result with the badge types, badges and match formats
 * to choose from ("extra_badge_type", "extra_badge", "extra_match_format") and the current choices
 * ("extra_bedge_type_selected", "extra_bedge_selected", "extra_match_format_selected", and the place:
 * "extra_country_id", "extra_state_id", "city_id"). The place is picked from the stored countries,
 * their states and cities ("All" for no state or city). Apply answers RESULT_OK with the same keys:
 * the chosen badge type, badge, match format and place.
 */
class BadgeLeaderboardFilterActivity : AppCompatActivity() {

    private var badgeTypes = ArrayList<BadgeFilterModel>()
    private var badges = ArrayList<BadgeFilterModel>()
    private var matchFormats = ArrayList<BadgeFilterModel>()
    private val countries = ArrayList<FilterModel>()
    private val states = ArrayList<FilterModel>()
    private val cities = ArrayList<FilterModel>()

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_badge_leaderboard_filter)
        setTitle(R.string.badge_leaderboard_filter_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        badgeTypes = intent.getSerializableExtra("extra_badge_type") as? ArrayList<BadgeFilterModel> ?: ArrayList()
        badges = intent.getSerializableExtra("extra_badge") as? ArrayList<BadgeFilterModel> ?: ArrayList()
        matchFormats = intent.getSerializableExtra("extra_match_format") as? ArrayList<BadgeFilterModel> ?: ArrayList()

        val spinnerBadgeType = findViewById<Spinner>(R.id.spinnerBadgeType)
        val spinnerBadge = findViewById<Spinner>(R.id.spinnerBadge)
        val spinnerMatchFormat = findViewById<Spinner>(R.id.spinnerMatchFormat)
        setupSpinner(spinnerBadgeType, badgeTypes.map { it.badgeType.orEmpty() },
            badgeTypes.indexOfFirst { it.id.toString() == selected("extra_bedge_type_selected")?.id })
        setupSpinner(spinnerBadge, badges.map { it.badgeName.orEmpty() },
            badges.indexOfFirst { it.id.toString() == selected("extra_bedge_selected")?.id })
        setupSpinner(spinnerMatchFormat, matchFormats.map { it.matchType.orEmpty() },
            matchFormats.indexOfFirst { it.id.toString() == selected("extra_match_format_selected")?.id })

        val spinnerCountry = findViewById<Spinner>(R.id.spinnerCountry)
        val spinnerState = findViewById<Spinner>(R.id.spinnerState)
        val spinnerCity = findViewById<Spinner>(R.id.spinnerCity)
        for (country in NorviRex.getInstance().databaseHelper.getCountries()) {
            countries.add(FilterModel(country.pk_CountryId.toString(), country.countryName, false))
        }
        setupSpinner(spinnerCountry, countries.map { it.name.orEmpty() },
            countries.indexOfFirst { it.id == selected("extra_country_id")?.id })
        spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showStates(spinnerState, countries.getOrNull(position)?.id)
                showCities(spinnerCity, countries.getOrNull(position)?.id, null)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showCities(spinnerCity, countries.getOrNull(spinnerCountry.selectedItemPosition)?.id, states.getOrNull(position)?.id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        findViewById<Button>(R.id.btnApplyBadgeFilter).setOnClickListener {
            val result = Intent()
            result.putExtra("extra_bedge_type_selected", choice(badgeTypes, spinnerBadgeType) { it.badgeType })
            result.putExtra("extra_bedge_selected", choice(badges, spinnerBadge) { it.badgeName })
            result.putExtra("extra_match_format_selected", choice(matchFormats, spinnerMatchFormat) { it.matchType })
            result.putExtra("extra_country_id", countries.getOrNull(spinnerCountry.selectedItemPosition))
            result.putExtra("extra_state_id", states.getOrNull(spinnerState.selectedItemPosition)?.takeIf { it.id != null })
            result.putExtra("city_id", cities.getOrNull(spinnerCity.selectedItemPosition)?.takeIf { it.id != null })
            setResult(RESULT_OK, result)
            finish()
        }
    }

    @Suppress("DEPRECATION")
    private fun selected(key: String): FilterModel? = intent.getParcelableExtra(key)

    /**
     * The stored states of the country, after "All" (no state); the one the caller passed is chosen.
     */
    private fun showStates(spinner: Spinner, countryId: String?) {
        states.clear()
        states.add(FilterModel(null, getString(R.string.badge_leaderboard_filter_any_place), false))
        for (state in NorviRex.getInstance().databaseHelper.getStates()) {
            if (state.fkCountryId.toString() == countryId) {
                states.add(FilterModel(state.pkStateId.toString(), state.stateName, false))
            }
        }
        setupSpinner(spinner, states.map { it.name.orEmpty() }, states.indexOfFirst { it.id != null && it.id == selected("extra_state_id")?.id })
    }

    /**
     * The stored cities of the country (of the state when one is chosen), after "All" (no city); the
     * one the caller passed is chosen.
     */
    private fun showCities(spinner: Spinner, countryId: String?, stateId: String?) {
        cities.clear()
        cities.add(FilterModel(null, getString(R.string.badge_leaderboard_filter_any_place), false))
        for (city in NorviRex.getInstance().databaseHelper.getCities()) {
            if (city.fkCountryId.toString() == countryId && (stateId == null || city.fkStateId.toString() == stateId)) {
                cities.add(FilterModel(city.pkCityId.toString(), city.cityName, false))
            }
        }
        setupSpinner(spinner, cities.map { it.name.orEmpty() }, cities.indexOfFirst { it.id != null && it.id == selected("city_id")?.id })
    }

    private fun setupSpinner(spinner: Spinner, names: List<String>, selectedIndex: Int) {
        spinner.adapter = ArrayAdapter(this, R.layout.raw_spinner_item, R.id.tvName, names)
        if (selectedIndex >= 0) {
            spinner.setSelection(selectedIndex)
        }
    }

    private fun choice(list: List<BadgeFilterModel>, spinner: Spinner, name: (BadgeFilterModel) -> String?): FilterModel? {
        val item = list.getOrNull(spinner.selectedItemPosition) ?: return null
        return FilterModel(item.id.toString(), name(item), true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
