/*
 * Shows a team's insights screen: it fetches the team profile when it is created (or from a retry
 * handler when offline), fills the header from the JSON reply, and drives a two-page pager whose
 * selected page receives the team and the current filter fields. Tab taps and page swipes both
 * reach onTabSelected and then selectFragment, which first releases the previously selected page
 * and then sends data to the new one or refreshes it. Filters make a round trip through
 * FilterPlayerTeamActivity: the nine filter strings live as fields, are packed into a FilterValue
 * for that screen and unpacked from its result, and then the current page is selected again.
 * onResume refreshes the page shown and onStop releases the selected one.
 */
package com.norvirex.norvirex.insights.team

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.norvirex.norvirex.videoanalysis.VideoAnalysisActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.w3
import com.microsoft.clarity.v6.b
import com.microsoft.clarity.v7.q0
import com.microsoft.clarity.v7.v2
import com.microsoft.clarity.w8.g1
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Hosts two pager tabs, team insights (v2) and team compare (q0), and listens for tab selection
 * through TabLayout.OnTabSelectedListener.
 */
class TeamInsighsActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    /**
     * Cached page instances. A null or no-longer-added value makes selectFragment fetch the
     * instance from the adapter again and resend the team and filters.
     */
    private var insightsFragment: v2? = null
    private var compareFragment: q0? = null

    /**
     * Set by TeamProfileCallback when the profile parses. A page selected before that receives a
     * null team.
     */
    private var team: Team? = null
    private var helpTooltip: b? = null

    /**
     * Built from the filter fields once the profile loads, or replaced by the filter screen's
     * result. It is sent back to that screen as extra_filter_value.
     */
    private var filterValue: FilterValue? = null
    private lateinit var binding: w3

    private var titleSpan: SpannableString? = null

    private lateinit var gson: Gson
    private var pagerAdapter: g1? = null

    internal lateinit var shareView: View
    private var isSample = false

    /**
     * Filter fields, null until set. Each goes as-is to both pages, and only tournamentIds also
     * goes into the profile request.
     */
    private var tournamentIds: String? = null
    private var years: String? = null
    private var ballTypes: String? = null
    private var matchFormats: String? = null
    private var overs: String? = null
    private var otherIds: String? = null
    private var groundIds: String? = null
    private var opponentTeamIds: String? = null
    private var associationIds: String? = null

    private var mMenuFilter: MenuItem? = null
    private var txtCount: TextView? = null
    /**
     * Active filter count reported by the filter screen; zero hides the badge.
     */
    private var filterCount = 0
    /**
     * Page to select once the profile loads. It starts from the "position" extra and can be
     * overridden by the tab-name extra.
     */
    private var currentTab = 0
    private val REQUEST_CODE_FILTER = 501
    private var teamId: String = "0"
    private var tabHelpShown: Boolean? = false
    /**
     * -1 means no page has been selected yet, so releaseCurrentFragment has nothing to release.
     */
    private var selectedTabIndex = -1
    /**
     * True only while tab 0 is selected. onCreateOptionsMenu reads it, so each change is followed
     * by invalidateOptionsMenu.
     */
    private var isShowFilterMenu = true
    private var proFromTag: String? = ""

    /**
     * The binding must exist before setupViews, which configures its views and tabs before any
     * profile data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = w3.c(layoutInflater)
        setContentView(binding.b())
        q.a(this)

        binding.m.let {
            setSupportActionBar(it)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // toString on the nullable extra gives the text "null" when the extra is absent, instead
        // of throwing.
        teamId = intent.getStringExtra("teamId").toString()

        gson = Gson()

        binding.c.setTitle(" ")
        setupViews()

        // Offline, the app bar is collapsed and the retry handler expands it and fetches. Online,
        // the view from binding.g.b() is hidden and the fetch starts at once.
        if (!v.A2(this)) {
            binding.b.setExpanded(false)
            setupRetryButton(R.id.layoutNoInternet, R.id.container) {
                binding.b.setExpanded(true)
                fetchTeamProfile()
            }
        } else {
            binding.g.b().visibility = View.GONE
            fetchTeamProfile()
        }
    }


    /**
     * A tab-name extra of "team" or "compare", in any case, overrides the position already in
     * currentTab, and any other name leaves it unchanged. For example, position 0 with name
     * "Compare" returns 1.
     */
    private fun getInitialTab(): Int {
        if (intent.hasExtra("extra_selected_tab_name")) {
            val selectedTabName = intent.extras?.getString("extra_selected_tab_name", "")
            if (selectedTabName.equals("team", ignoreCase = true)) {
                currentTab = 0
            } else if (selectedTabName.equals("compare", ignoreCase = true)) {
                currentTab = 1
            }
        }
        return currentTab
    }

    /**
     * Once pref_tab_help is stored as true, this returns early. Otherwise the tooltip appears over
     * the tab layout after 1000 ms and only then is the flag stored.
     */
    private fun scheduleTabHelp() {
        val appPreferences = r.f(this, com.microsoft.clarity.z6.b.m)!!
        if (appPreferences.d("pref_tab_help", false)) return
        try {
            Handler().postDelayed({
                binding.l.let { tabLayout ->
                    showTabHelpTooltip(tabLayout)
                }
                r.f(applicationContext, com.microsoft.clarity.z6.b.m)!!.n("pref_tab_help", true)
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The Dialog returned by v.O3 goes to TeamProfileCallback, which passes it to v.b2 on both the
     * error and the success path.
     */
    private fun fetchTeamProfile() {
        val dialog = v.O3(this, true)
        // The request is tagged so onDestroy can cancel it by the same name.
        com.microsoft.clarity.d7.a.b("get_team_profile_insights", NorviRex.apiService.getTeamProfileInsights(v.m4(this), NorviRex.getInstance().accessToken2, teamId, tournamentIds), TeamProfileCallback(dialog, this))
    }

    /**
     * Requires a non-null filterValue. Every field is copied, so a null field in the result clears
     * that filter.
     */
    private fun applyFilterValue() {
        val value = filterValue!!
        tournamentIds = value.tournamentIds
        groundIds = value.groundIds
        associationIds = value.associationIds
        overs = value.overs
        ballTypes = value.ballTypes
        matchFormats = value.matchFormats
        years = value.years
        opponentTeamIds = value.opponentTeamIds
        otherIds = value.otherIds
    }

    private fun dismissTabHelp() {
        helpTooltip?.D()
    }


    /**
     * Called from onCreate before the profile request, so the pages exist but have no team yet.
     */
    private fun setupViews() {
        v.q3(this, "https://media.example/android_resources/team_profile_bg.png", binding.e, false, false, -1, false, null, "", "")

        // Sample mode shows binding.j, pads the pager bottom by v.y(this, 36) and rebuilds the
        // menu with isSample set. Otherwise both are reset.
        if (intent.hasExtra("isSample") && intent.extras?.getBoolean("isSample", false) == true) {
            isSample = intent.extras?.getBoolean("isSample", false)!!
            invalidateOptionsMenu()
            binding.j.visibility = View.VISIBLE
            binding.v.setPadding(0, 0, 0, v.y(this, 36))
        } else {
            binding.j.visibility = View.GONE
            binding.v.setPadding(0, 0, 0, 0)
        }

        binding.l.tabGravity = TabLayout.GRAVITY_FILL
        binding.l.tabMode = TabLayout.MODE_FIXED

        binding.l.addOnTabSelectedListener(this)

        val fragmentManager = supportFragmentManager
        currentTab = intent.getIntExtra("position", 0)

        // Pages are added in tab order: position 0 holds the v2 page and position 1 the q0 page.
        pagerAdapter = g1(
            fragmentManager, binding.l.tabCount
        )

        pagerAdapter!!.v(v2(), getString(R.string.team_insights))
        pagerAdapter!!.v(q0(), getString(R.string.team_compare))

        binding.v.offscreenPageLimit = pagerAdapter!!.e()

        binding.l.setupWithViewPager(binding.v)
        binding.v.setAdapter(pagerAdapter)
        // Keeps the tab strip in step with swipes, so a swipe also reaches onTabSelected.
        binding.v.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.l))
        // Moves the pager to the initial tab before the profile has loaded.
        binding.v.currentItem = getInitialTab()
        binding.c.setTitle(" ")

        if (intent.hasExtra("pro_from_tag")) {
            proFromTag = intent.extras!!.getString("pro_from_tag")
        }

        // A logging failure is printed and ignored, so the screen still opens.
        try {
            q.a(this).run {
                b("pro_team_insights_visit", "source", proFromTag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every switch releases the previously selected fragment first. The filter values and team go
     * to a fragment through l3/E3 the first time it is selected once added. Later selections only
     * call O3/r4.
     */
    fun selectFragment(position: Int) {
        com.microsoft.clarity.xl.e.b(" position $position")
        releaseCurrentFragment()
        currentTab = position
        selectedTabIndex = position
        // Dispatch goes by the page's runtime type, not its position.
        when (pagerAdapter!!.y(position)) {
            is v2 -> {
                if (insightsFragment == null || !insightsFragment!!.isAdded) {
                    // The elvis return leaves the method when the adapter is null or the page
                    // there is not a v2.
                    insightsFragment = pagerAdapter?.y(position) as v2?
                        ?: return
                    if (insightsFragment!!.isAdded) {
                        insightsFragment!!.l3(teamId, tournamentIds, years, team, overs, ballTypes, matchFormats, groundIds, opponentTeamIds, otherIds)
                        insightsFragment?.O3()
                    }
                } else {
                    insightsFragment?.O3()
                }
            }

            is q0 -> {
                if (compareFragment == null || !compareFragment!!.isAdded) {
                    // Same rule as above: leaves the method if the adapter is null or the page is
                    // not a q0.
                    compareFragment = pagerAdapter?.y(position) as q0?
                        ?: return
                    if (compareFragment!!.isAdded) {
                        compareFragment!!.E3(team, teamId, tournamentIds, years, overs, ballTypes, matchFormats, groundIds, opponentTeamIds, otherIds)
                        compareFragment?.r4()
                    }
                } else {
                    compareFragment?.r4()
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    /**
     * Order matters here. The pager moves first, then selectFragment releases the old page and
     * feeds the new one, and finally the menu is rebuilt so the filter item shows only on tab 0.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.v.currentItem = tab.getPosition()
        // Only the second tab collapses the app bar, after a short delay.
        if (tab.getPosition() != 0 && tab.getPosition() == 1) {
            collapseAppBarDelayed()
        }
        selectFragment(tab.getPosition())
        binding.c.setTitle(" ")
        isShowFilterMenu = tab.getPosition() == 0
        invalidateOptionsMenu()
        try {
            q.a(this).run {
                // getText()!! throws for a tab with no text; that is caught below together with
                // any logging error.
                b("pro_team_insights_visit", "tabName", tab.getText()!!.toString().uppercase(Locale.getDefault()), "teamId", teamId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logged-out or non-pro users go to the plan screen instead. Requires a numeric teamId, since
     * toInt throws otherwise.
     */
    fun openFilterScreen() {
        if (!NorviRex.getInstance().isUserLoggedOut && NorviRex.getInstance().currentUser.isPro == 1) {
            val intent = Intent(this, FilterPlayerTeamActivity::class.java)
            intent.putExtra("playerId", 0)
            intent.putExtra("teamId", teamId.toInt())
            intent.putExtra(com.microsoft.clarity.z6.b.I, true)
            intent.putExtra("extra_filter_value", filterValue)
            // The result comes back in onActivityResult under REQUEST_CODE_FILTER.
            startActivityForResult(intent, REQUEST_CODE_FILTER)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        } else {
            openProPlanScreen()
        }
    }

    private fun openProPlanScreen() {
        val proIntent = Intent(this, ActivityChooseProPlan::class.java)
        proIntent.putExtra("pro_from_tag", "TEAM_INSIGHTS_NUDGE")
        proIntent.putExtra("is_skip_screen", true)
        startActivity(proIntent)
    }

    /**
     * Reads selectedTabIndex, the previous selection, so selectFragment must call this before
     * overwriting that index. Errors are printed and swallowed.
     */
    private fun releaseCurrentFragment() {
        try {
            if (selectedTabIndex <= -1) return
            when (val fragment = pagerAdapter?.y(selectedTabIndex)) {
                is v2 -> {
                    fragment.h3()
                }
                is q0 -> {
                    fragment.x3()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports RESULT_OK to the caller, as the home button does. super is not called, so closing
     * depends on v.P.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        v.P(this)
    }

    /**
     * Posted with a 100 ms delay instead of collapsing right away.
     */
    private fun collapseAppBarDelayed() {
        Handler().postDelayed({ collapseAppBar() }, 100)
    }

    private fun collapseAppBar() {
        binding.b.setExpanded(false, true)
    }

    /**
     * The span covers the whole name. The callback reads titleSpan right after this call, so the
     * two must stay in that order.
     */
    private fun applyTitleSpan(name: String?) {
        titleSpan = SpannableString(name)
        titleSpan!!.setSpan(com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)), 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The inverse of applyFilterValue: packs the nine fields into a fresh FilterValue for the
     * filter screen.
     */
    private fun buildFilterValue() {
        filterValue = FilterValue()
        filterValue!!.tournamentIds = tournamentIds
        filterValue!!.associationIds = associationIds
        filterValue!!.ballTypes = ballTypes
        filterValue!!.overs = overs
        filterValue!!.matchFormats = matchFormats
        filterValue!!.groundIds = groundIds
        filterValue!!.years = years
        filterValue!!.opponentTeamIds = opponentTeamIds
        filterValue!!.otherIds = otherIds
    }


    /**
     * Holds the activity directly and writes its header views, team and filter value. On error it
     * passes the reply's message to g.A; on success it fills the header, selects the current page
     * and builds the filter value.
     */
    private class TeamProfileCallback(private val dialog: Dialog, private val activity: TeamInsighsActivity) : n() {
        override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
            if (errorResponse != null) {
                v.b2(dialog)
                com.microsoft.clarity.xl.e.b("err $errorResponse")
                val errorMessage = errorResponse.message
                g.A(activity, errorMessage)
            } else {
                com.microsoft.clarity.xl.e.b("get_player_profile_insights ${baseResponse!!.data}")
                // The Gson object is serialized and parsed again, because Team and the header code
                // read an org.json JSONObject.
                val data = baseResponse.data as JsonObject
                try {
                    val jsonObject = JSONObject(data.toString())
                    activity.setTeam(Team(jsonObject))

                    activity.applyTitleSpan(jsonObject.optString("team_name"))
                    activity.binding.o.text = activity.titleSpan
                    activity.binding.q.text = v.n(jsonObject.optString("created_date"), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

                    val profileImage = jsonObject.optString("logo")
                    if (v.l2(profileImage)) {
                        v.o3(activity, "", R.drawable.ic_placeholder_player, null, 600, 200, activity.binding.f)
                    } else {
                        v.q3(activity, profileImage, activity.binding.f, false, false, -1, false, null, "m", "team_logo/")
                    }
                    // Pages are selected only after setTeam, so this first selection carries the
                    // parsed team.
                    activity.selectFragment(activity.currentTab)
                    activity.binding.t.text = jsonObject.optString("total_matches")
                    activity.binding.u.text = jsonObject.optString("total_tournaments")
                    // Runs last, so filterValue stays null until the profile parses, and a filter
                    // screen opened before then gets a null extra.
                    activity.buildFilterValue()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(dialog)
            }
        }
    }

    /**
     * Tapping the language item calls v.n3 and rebuilds the tooltip on the same anchor, and
     * tapping the anchor dismisses it. dismissTabHelp runs first, so only one tooltip is held at a
     * time.
     */
    private fun showTabHelpTooltip(anchor: View?) {
        if (anchor == null) return

        val showcaseListener = com.microsoft.clarity.v6.a { id, _ ->
            if (id == R.id.tvShowCaseLanguage) {
                v.n3(this)
                dismissTabHelp()
                showTabHelpTooltip(anchor)
            } else if (id == anchor.id) {
                dismissTabHelp()
            }
        }
        dismissTabHelp()
        helpTooltip = b(this, anchor)
        helpTooltip!!.L(1).M(v.H0(this, R.string.tab_help_title)).G(v.H0(this, R.string.tab_help)).J(v.H0(this, R.string.guide_language))
            .u(R.id.tvShowCaseLanguage, showcaseListener).H(anchor.id, showcaseListener).K(v.y(this, -4))
        helpTooltip!!.N()
    }

    /**
     * Uses the pager's current item rather than selectedTabIndex, and needs no prior selection.
     */
    private fun refreshCurrentFragment() {
        try {
            if (binding.v.currentItem <= -1) return
            when (val fragment = pagerAdapter?.y(binding.v.currentItem)) {
                is v2 -> {
                    fragment.O3()
                }
                is q0 -> {
                    fragment.r4()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Updates the filter count badge on the UI thread
    private fun updateFilterBadge(count: Int) {
        // Before the menu exists, txtCount is null and the count is only kept in filterCount.
        // onCreateOptionsMenu applies it later.
        if (txtCount == null) return
        runOnUiThread { updateFilterCountView(count) }
    }
    private fun updateFilterCountView(count: Int) {
        if (count == 0) {
            txtCount?.visibility = View.GONE
        } else {
            txtCount?.visibility = View.VISIBLE
            txtCount?.text = count.toString()
        }
    }

    /**
     * Only a successful filter result that carries data is handled. Clearing insightsFragment
     * makes the v2 page receive the new filters through l3 on the reselection below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FILTER && data != null) {
            filterCount = 0
            filterValue = data.getParcelableExtra("extra_filter_value");
            filterCount = data.extras!!.getInt("extra_filter_count")
            applyFilterValue()
            if (filterCount > 0) {
                updateFilterBadge(filterCount)
            } else {
                updateFilterBadge(0)
            }
            invalidateOptionsMenu()

            insightsFragment = null
            selectFragment(binding.v.currentItem)
        }
    }

    /**
     * Runs again after each invalidateOptionsMenu, so the badge view is looked up again and the
     * stored count reapplied each time.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        mMenuFilter = menu.findItem(R.id.action_filter)
        menu.findItem(R.id.action_search).isVisible = false
        mMenuFilter!!.isVisible = isShowFilterMenu

        val actionViewFilter = menu.findItem(R.id.action_filter).actionView
        txtCount = actionViewFilter?.findViewById<View>(R.id.txtCount) as TextView
        updateFilterBadge(filterCount)

        actionViewFilter!!.setOnClickListener {
            binding.c.setTitle(" ")
            openFilterScreen()
        }
        // The team's videos kept for analysis (VideoAnalysisActivity).
        menu.add(Menu.NONE, R.id.action_video_analysis, Menu.NONE, R.string.video_analysis_title)
        // Each menu build schedules the tab help, which returns early once its preference flag is
        // set.
        scheduleTabHelp()

        return true
    }

    /**
     * Home reports RESULT_OK, as back does. The video-analysis item opens VideoAnalysisActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                v.P(this)
            }
            R.id.action_video_analysis -> startActivity(Intent(this, VideoAnalysisActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        refreshCurrentFragment()
    }

    /**
     * Releases the selected page on stop, the counterpart of the refresh in onResume, and cancels
     * two tagged requests by name.
     */
    override fun onStop() {
        super.onStop()
        com.microsoft.clarity.d7.a.a("get_team_profile_insights_stat")
        com.microsoft.clarity.d7.a.a("team_filter_data")
        releaseCurrentFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        com.microsoft.clarity.d7.a.a("get_team_profile_insights")
    }

    /**
     * Applies the same font span used for the team name, and falls back to the default title when
     * there is no action bar.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.setTitle(s)
            v.M(s.toString(), supportActionBar, this)

        } else {
            super.setTitle(title)
        }
    }

    fun getFilterCount() = filterCount
    fun getFilterValue() = filterValue

    /**
     * Only stores the team. Pages receive it on the next selectFragment call.
     */
    fun setTeam(team: Team?) {
        this.team = team
    }


}
