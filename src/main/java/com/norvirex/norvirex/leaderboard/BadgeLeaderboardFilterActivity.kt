package com.norvirex.norvirex.leaderboard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BadgeFilterModel
import com.norvirex.norvirex.model.FilterModel

/**
 * The badge leaderboard's filter, opened for a result with the badge types, badges and match formats
 * to choose from ("extra_badge_type", "extra_badge", "extra_match_format") and the current choices
 * ("extra_bedge_type_selected", "extra_bedge_selected", "extra_match_format_selected", and the place:
 * "extra_country_id", "extra_state_id", "city_id"). Apply answers RESULT_OK with the same keys: the
 * chosen badge type, badge and match format, and the place as it came.
 */
class BadgeLeaderboardFilterActivity : AppCompatActivity() {

    private var badgeTypes = ArrayList<BadgeFilterModel>()
    private var badges = ArrayList<BadgeFilterModel>()
    private var matchFormats = ArrayList<BadgeFilterModel>()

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

        findViewById<Button>(R.id.btnApplyBadgeFilter).setOnClickListener {
            val result = Intent()
            result.putExtra("extra_bedge_type_selected", choice(badgeTypes, spinnerBadgeType) { it.badgeType })
            result.putExtra("extra_bedge_selected", choice(badges, spinnerBadge) { it.badgeName })
            result.putExtra("extra_match_format_selected", choice(matchFormats, spinnerMatchFormat) { it.matchType })
            result.putExtra("extra_country_id", selected("extra_country_id"))
            result.putExtra("extra_state_id", selected("extra_state_id"))
            result.putExtra("city_id", selected("city_id"))
            setResult(RESULT_OK, result)
            finish()
        }
    }

    @Suppress("DEPRECATION")
    private fun selected(key: String): FilterModel? = intent.getParcelableExtra(key)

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
