/*
 * Hosts a two-page screen, with matches at index 0 and tournaments at index 1, tied to a tab
 * strip, a filter menu item with a count badge, an optional banner and a top card whose text and
 * button action change with the page. Setup runs from onViewCreated through setupTabs and
 * setupInitialPage, which seed both filter sets from intent extras and the user's city; 500 ms
 * later onPageSetupDone pushes the filters to the visible page. Each page keeps its own filter
 * fields and count, and a filter-screen result rewrites only the fields of the page that was
 * showing. Every menu invalidation rebuilds the menu and re-reads the badge count for that page.
 */
package com.norvirex.norvirex.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.GlobalSearchActivityV1
import com.norvirex.norvirex.MatchesLiveFragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.filter.FilterCommonActivity
import com.norvirex.norvirex.matches.StartMatchActivityNew
import com.norvirex.norvirex.matches.StartMatchSelectionActivity
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.tournament.TournamentFragment
import com.norvirex.norvirex.tournament.TournamentOnboardingActivityKt
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity
import com.google.android.material.tabs.TabLayout
import com.microsoft.clarity.a7.e
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.b4
import com.microsoft.clarity.v6.a
import com.microsoft.clarity.w8.g1
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList
import java.util.Locale

/**
 * Every page check below compares binding.n's currentItem with 0 (matches) or 1 (tournaments), so
 * these indices must match the order in which setupTabs adds the pages.
 */
class ExploreHomeFragment : Fragment(),
    TabLayout.OnTabSelectedListener {

    companion object {
        /**
         * Request code passed by openFilterScreen and matched in onActivityResult; any other code
         * is ignored there.
         */
        const val REQUEST_FILTER = 501
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, which is why every use goes through ?. and
     * does nothing while no view exists.
     */
    private var binding: b4? = null
    private var adView: com.microsoft.clarity.c7.a? = null
    private var pagerAdapter: g1? = null
    /**
     * Cached the first time the matches page is selected in onPageSelected; until then
     * resetMatchFilter only rebuilds the stored filter and reloads nothing.
     */
    private var matchesFragment: MatchesLiveFragment? = null
    /**
     * Cached the first time the tournaments page is selected, with the same role for
     * resetTournamentFilter.
     */
    private var tournamentFragment: TournamentFragment? = null
    /**
     * Parcelable snapshot of the match fields below, sent to the filter screen and replaced by its
     * result.
     */
    var matchFilter: FilterValue? = null

    /* match filter values */
    var ballTypes: String? = null
    var matchFormats: String? = null
    /**
     * Default status "1" is restored by handleFilterResult when the result gives no usable status,
     * and by resetMatchFilter.
     */
    private var statusIds: String? = "1"
    var cityIds: String? = null
    /**
     * Starts at 1 together with the default statusIds "1", the same pair resetMatchFilter
     * restores; loadCityFilter then adds one for the city, giving 2 at startup.
     */
    private var matchFilterCount = 1
    /* tournament filter values */
    var tournamentFilterCount = 0
    var tournamentFilter: FilterValue? = null
    var tournamentCategory: String? = null
    var tournamentBallTypes: String? = null
    var tournamentCityIds: String? = null
    var tournamentStatusIds: String? = null
    var tournamentMatchFormats: String? = null
    /**
     * City resolved by loadCityFilter, from the logged-in user or else from the stored
     * "pref_city_id" value.
     */
    private var cityId = 0

    private var filterTooltip: com.microsoft.clarity.v6.b? = null
    private var filterActionView: View? = null
    private var filterCountView: TextView? = null
    /**
     * Checked in onTabSelected; when true the top card binding.f is hidden instead of being
     * relabelled.
     */
    private var isMatchTab = false
    var isDeepLinkFeed = false
    /**
     * Value of the "extra_status" intent extra, 0 when absent; buildTournamentFilter applies it
     * only when it is positive.
     */
    private var extraStatus = 0
    /**
     * Stays LOOKING until setupTabs reads the "Content Type" extra; it decides the start page and
     * whether the filter menu item is shown.
     */
    private var contentType: ExploreHomeActivityKt.ContentType = ExploreHomeActivityKt.ContentType.LOOKING

    /**
     * Maps e's a() to the collapse animation of the top card and b() to the expand animation.
     */
    val filterButtonListener: e = object : e() {
        override fun a() {
            animateFilterButtonOut()
        }

        override fun b() {
            animateFilterButtonIn()
        }
    }

    override fun onCreate(iOpt: Bundle?) {
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
        // fragment.
        setHasOptionsMenu(true)
        super.onCreate(iOpt)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        iOpt: Bundle?
    ): View? {
        binding = b4.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, iOpt: Bundle?) {
        super.onViewCreated(view, iOpt)

        // Initial visibility: binding.f shown, the root returned by binding.h.b() hidden
        // (onRetryClick uses the same pair) and binding.g hidden.
        binding?.f?.visibility = View.VISIBLE
        binding?.h?.b()?.visibility = View.GONE
        binding?.g?.visibility = View.GONE

        // setupTabs must run before the listeners are bound, since it creates the pager adapter
        // and starts the delayed page setup.
        setupTabs()
        bindClickListeners()

    }

    /**
     * navigate to filter screen
     */
    private fun onFilterMenuClick(view: View){
        openFilterScreen()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        // Kept for later: updateFilterBadge writes into its txtCount view and the tooltips anchor
        // to it.
        filterActionView = menu.findItem(R.id.action_filter).actionView
        val filterMenuItem = menu.findItem(R.id.action_filter)
        val helpItem = menu.findItem(R.id.action_info)

        helpItem.isVisible = false
        // The filter item is hidden only for the LOOKING content type; MATCHES and TOURNAMENT show
        // it.
        menu.findItem(R.id.action_filter).isVisible = contentType != ExploreHomeActivityKt.ContentType.LOOKING
        filterMenuItem.isVisible = contentType != ExploreHomeActivityKt.ContentType.LOOKING

        // The cast has no null check, so R.menu.menu_search's filter item must carry an action
        // view containing a txtCount TextView.
        filterCountView = filterActionView?.findViewById<View>(R.id.txtCount) as TextView
        filterActionView?.setOnClickListener {
            onFilterMenuClick(it)
        }

        //set filter count when change match/tournament tab
        if (binding?.n?.currentItem == 0) {
            // The menu is rebuilt on each invalidateOptionsMenu, so these lines restore the badge
            // for the visible page, for example 2 for matches right after startup.
            updateFilterBadge(matchFilterCount)
        } else if (binding?.n?.currentItem == 1) {
            updateFilterBadge(tournamentFilterCount)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
             R.id.action_search -> {
                 val searchIntent =
                     Intent(activity, GlobalSearchActivityV1::class.java)
                 // The search screen receives "matches" on page 0 and "tournaments" on page 1; on
                 // any other index no search type extra is set.
                 if (binding?.n?.currentItem == 0) {
                     searchIntent.putExtra(
                         "extra_search_type",
                         "matches"
                     )
                 } else if (binding?.n?.currentItem == 1) {
                     searchIntent.putExtra(
                         "extra_search_type",
                         "tournaments"
                     )
                 }
                 startActivity(searchIntent)
                 v.d(activity, true)
             }
         }
        // The click is not consumed here; the return value always comes from the superclass.
        return super.onOptionsItemSelected(item)
    }

    private fun setupTabs() {


        // A present EXTRA_DEEPLINK_FEED_ID extra is read as a boolean, and a missing value yields
        // false.
        activity?.intent?.let {
            if (activity?.intent?.hasExtra("EXTRA_DEEPLINK_FEED_ID") == true) {
                isDeepLinkFeed =
                    activity?.intent?.extras?.getBoolean("EXTRA_DEEPLINK_FEED_ID")
                        ?: false
            }
        }

        activity?.intent?.let {
            if (activity?.intent?.hasExtra("extra_status") == true) {
                extraStatus = activity?.intent?.extras?.getInt("extra_status") ?: 0
            }
        }

        binding?.p?.tabGravity = TabLayout.GRAVITY_FILL
        binding?.p?.tabMode = TabLayout.MODE_SCROLLABLE
        binding?.p?.addOnTabSelectedListener(this)

        // The adapter is built with binding.p's current tab count; setupWithViewPager later builds
        // the tabs from the adapter's pages.
        pagerAdapter =
            g1(
                childFragmentManager,
                binding?.p?.tabCount ?: 0
            )
        // The cast is unchecked against null, so the hosting activity must always supply a
        // "Content Type" extra of this enum.
        contentType = activity?.intent?.extras?.get("Content Type") as ExploreHomeActivityKt.ContentType


        // Added first, so the matches page sits at index 0.
        pagerAdapter?.v(
            MatchesLiveFragment(), getString(R.string.tab_title_matches).uppercase(Locale.getDefault())
        )

        val bundle = Bundle()
        // Passed as the tournament page's arguments and matches its index, 1.
        bundle.putInt("position", 1)
        pagerAdapter?.x(
            TournamentFragment(),
            bundle,
            getString(R.string.title_tournament).uppercase(Locale.getDefault())
        )

        binding?.p?.setupWithViewPager(binding?.n)

        // Keeps the number of pages returned by pagerAdapter.e() alive off screen, so both child
        // fragments survive page switches.
        binding?.n?.setOffscreenPageLimit(pagerAdapter?.e() ?: 0)
        binding?.n?.adapter = pagerAdapter
        // Keeps the tab strip in step when the page is changed by swiping rather than by tapping a
        // tab.
        binding?.n?.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding?.p
            )
        )
        setupInitialPage()
    }

    private fun setupInitialPage() {
        // A -1 from getStartPageIndex (unknown content type) is passed straight through to
        // setCurrentItem.
        binding?.n?.setCurrentItem(getStartPageIndex())

        // If explicitly requested, show open tournaments
        if (activity?.intent!!.hasExtra("extra_is_show_open_tournament")) {
            if (activity?.intent?.extras!!.getBoolean("extra_is_show_open_tournament")) {
                applyTournamentCategoryDefault()
            }
        }

        // Order matters for the counts: the category default sets the tournament count to 2, the
        // city adds 1 (3), and a positive extraStatus adds 1 more (4) in buildTournamentFilter,
        // which must run after both so the stored filter holds their values.
        loadCityFilter()
        buildTournamentFilter()
        buildMatchFilter()

        // Delays the first push of filters by 500 ms; onPageSelected skips a page whose fragment
        // has no activity yet.
        Handler().postDelayed({
            onPageSetupDone()

        }, 500)
    }

    private fun applyTournamentCategoryDefault() {
        // Resets the count before the two defaults below are counted: status "2" and the first
        // entry of R.array.tournament_category, giving 0 + 1 + 1 = 2.
        tournamentFilterCount = 0

        tournamentStatusIds = "2"

        tournamentCategory = resources.getStringArray(R.array.tournament_category)[0]
        // With the count just set to 0 the sum is 2, so this branch runs and the badge shows 2, if
        // the menu already exists.
        if (tournamentFilterCount + 1 + 1 > 0) {
            tournamentFilterCount = tournamentFilterCount + 1 + 1
            updateFilterBadge(tournamentFilterCount)
        } else {
            updateFilterBadge(0)
        }
        // Rebuilds the menu so onCreateOptionsMenu re-reads the badge count.
        activity?.invalidateOptionsMenu()
    }

    private fun loadCityFilter() {
        val user = NorviRex.getInstance().currentUser
        // A logged-in user's cityId wins; otherwise the id comes from the "pref_city_id" value
        // read through r.f(...).g.
        cityId = if (user != null)
            user.cityId
        else
            r.f(activity, com.microsoft.clarity.z6.b.m)
                .g("pref_city_id")

        // Set filter
        tournamentCityIds = cityId.toString()
        // The city counts as one active filter for each page, so both counts rise by one even when
        // the id is 0.
        tournamentFilterCount++
        cityIds = cityId.toString()
        matchFilterCount++
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tapping a tab moves binding.n, and the page change is handled here rather than by a
        // page-change listener.
        binding?.n?.setCurrentItem(tab.getPosition())
        onPageSelected(tab.getPosition())

        if (isMatchTab) {
            binding?.f?.visibility = View.GONE
        } else {
            // Page 0 labels the card to start a match, page 1 labels it to register, and the
            // activity title follows the page.
            when {
                binding?.n?.currentItem == 0 -> {
                    binding?.t?.text = getString(R.string.start_match_msg)
                    binding?.e?.text = getString(R.string.menu_start_a_match)
                    binding?.f?.visibility = View.VISIBLE
                    activity?.title = getString(R.string.all_matches)
                }
                binding?.n?.currentItem == 1 -> {
                    binding?.f?.visibility = View.VISIBLE
                    binding?.t?.text = getString(R.string.tournament_host_mesg)
                    binding?.e?.text = getString(R.string.register)
                    activity?.title = getString(R.string.all_tournaments)
                }
            }
        }

        // The tab's text, upper-cased with the default locale, is passed as "tabName" with the
        // "explore_button_click" event; any exception is printed and the selection still
        // completes.
        try {
            q.a(activity)
                .b(
                    "explore_button_click",
                    "tabName",
                    tab.getText().toString().uppercase(Locale.getDefault())
                )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

  /**
   * Does nothing until onCreateOptionsMenu has set filterCountView; 0 hides the badge and any
   * other count is shown as text, so a negative count would be displayed as it is.
   */
  fun updateFilterBadge(count: Int){
      if (filterCountView != null) {
          com.microsoft.clarity.fl.b.a {
              when {
                  count == 0 -> filterCountView?.visibility = View.GONE
                  else -> {
                      filterCountView?.visibility = View.VISIBLE
                      filterCountView?.text = count.toString()
                  }
              }
          }
      }
    }

    /**
     * On page change update view
     */
    fun onPageSelected(position: Int) {
        // Runs for every tab selection and once more from onPageSetupDone; on the first visit with
        // an attached fragment it caches the child and hands over this fragment's filters, and
        // later visits only refresh it.
        val fragment: Fragment?
        fragment = pagerAdapter?.y(position)

        if (fragment?.activity != null) {
            when (position) {
                0 -> {
                    if (matchesFragment == null) {
                        // The unchecked casts depend on page 0 holding a MatchesLiveFragment and
                        // page 1 a TournamentFragment, as added in setupTabs.
                        matchesFragment = fragment as MatchesLiveFragment
                        // The first load passes city, ball types and formats but not statusIds;
                        // later filter results go through reloadWithStatus instead.
                        matchesFragment?.reloadDelayed(
                            cityIds,
                            ballTypes, matchFormats, true
                        )
                        matchesFragment?.showLocation(getMatchLocationLabel())
                    }
                    matchesFragment?.navigateToParent()

                    // The !! assumes the fragment is attached; the banner is loaded only when g.e
                    // returns true and admobBannerExplore equals 1, and in every other case
                    // binding.j is hidden.
                    val isAdFree = activity?.let { g.e(it) }!!
                    var bannerDisplay: Int? = null
                    if (isAdFree && NorviRex.getInstance()
                            .appAdsSettings != null
                    ) {
                        bannerDisplay =
                            NorviRex.getInstance().appAdsSettings.admobBannerExplore
                    }

                    if (!isAdFree || bannerDisplay == null || bannerDisplay != 1) {
                        binding?.j?.visibility = View.GONE
                    } else {
                        loadBannerAd(getString(R.string.admob_banner_explore))
                        // Bottom padding computed by v.y(activity, 65) is added to binding.n only
                        // when the banner is loaded.
                        binding?.n?.setPadding(0, 0, 0, v.y(activity, 65))
                    }
                }
                1 -> {
                    if (tournamentFragment == null) {
                        tournamentFragment = fragment as TournamentFragment
                        // Hands over all five tournament filter values once, on the first attached
                        // visit; filter results later call applyFilters directly.
                        tournamentFragment?.applyFilters(
                            tournamentCityIds,
                            tournamentBallTypes,
                            tournamentStatusIds,
                            tournamentCategory,
                            tournamentMatchFormats
                        )
                        tournamentFragment?.showLocation(getTournamentLocationLabel())
                    }
                    // Runs on every visit to the tournament page, unlike the one-time filter
                    // hand-off above.
                    tournamentFragment?.refreshHost()

                    //show/hide ads
                    val isAdFree = activity?.let { g.e(it) }!!

                    var bannerDisplay: Int? = null
                    if (isAdFree && NorviRex.getInstance()
                            .appAdsSettings != null
                    ) {
                        bannerDisplay =
                            NorviRex.getInstance().appAdsSettings.admobBannerExplore
                    }

                    if (!isAdFree || bannerDisplay == null || bannerDisplay != 1) {
                        binding?.j?.visibility = View.GONE
                    } else {
                        loadBannerAd(getString(R.string.admob_banner_explore))
                        binding?.n?.setPadding(0, 0, 0, v.y(activity, 65))
                    }
                }
            }
        }
        // Rebuilds the menu so the badge shows the count of the page now selected.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Builds the label from the first city id and the remaining count, for example cityIds "12,40"
     * with count 3 gives "<name of 12> + 2 more"; when the first name is blank the location string
     * is followed by the full count.
     */
    fun getMatchLocationLabel(): String {
        if (matchFilterCount == 0) {
            return getString(R.string.location_in_square)
        }

        var cityName = ""
        cityIds?.let {
            // Only the first id is looked up, and toInt throws on a non-numeric entry, so cityIds
            // must be a comma-separated list of integers.
            val cities: List<String> = it.split(",")

            if (cities.isNotEmpty()) {
                cityName =
                    NorviRex.getInstance().databaseHelper.h0(cities[0].toInt())
            }
        }

        return when {
            cityName.isBlank() ->
                getString(R.string.location_in_square) + " + $matchFilterCount more"
            else -> cityName + (if (matchFilterCount > 1) " + " + (matchFilterCount - 1) + " more" else "")
        }
    }

    /**
     * Same rule as getMatchLocationLabel using the tournament city ids and count; with count 1 and
     * a known city the label is just the city name.
     */
    fun getTournamentLocationLabel(): String {
        if (tournamentFilterCount == 0) {
            return getString(R.string.location_in_square)
        }

        var cityName = ""
        tournamentCityIds?.let {
            val cities: List<String> = it.split(",")

            if (cities.isNotEmpty()) {
                cityName =
                    NorviRex.getInstance().databaseHelper.h0(cities[0].toInt())
            }
        }

        return when {
            cityName.isBlank() ->
                getString(R.string.location_in_square) + " + $tournamentFilterCount more"
            else ->
                cityName + (if (tournamentFilterCount > 1) " + " + (tournamentFilterCount - 1) + " more" else "")
        }
    }

    /**
     * On click of retry button when got error on loading data
     *
     * @param view
     */
    fun onRetryClick(view: View?) {
        // Only when v.A2(activity) returns true is binding.m shown and the root returned by
        // binding.h.b() hidden again; otherwise nothing changes.
        if (v.A2(activity)) {
            binding?.m?.visibility = View.VISIBLE
            binding?.h?.b()?.visibility = View.GONE
        }
    }

    private fun showAppBarHelp() {
        // The stored "pref_filter_help" flag, written by showFilterHelp, ends this method early so
        // the help runs once per stored setting.
        if (r.f(
                activity,
                com.microsoft.clarity.z6.b.m
            ).d("pref_filter_help", false)
        ) {
            return;
        }

        try {
            // binding.b is set expanded first, and the tooltip waits 700 ms before it is shown.
            binding?.b?.setExpanded(true, true)
            Handler().postDelayed(
                {
                    showFilterHelp()
                }, 700
            )
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    fun onRegisterClick(view: View?) {
        // Logged-out users get the please_login_msg message instead of the dialog.
        if (NorviRex.getInstance().isUserLoggedOut) {
            activity?.let { g.H(it, getString(R.string.please_login_msg)) }
        } else {
            // The listener reacts only to a click on R.id.btnAction, as handled in
            // onRegisterActionClick.
            val actionListener = View.OnClickListener {
                onRegisterActionClick(it)
            }
            v.E3(
                activity,
                getString(R.string.title_tournament_registration),
                getString(R.string.tournament_registration_detail),
                "",
                false,
                3,
                getString(R.string.register),
                getString(R.string.btn_cancel),
                actionListener,
                true
            )
        }
    }

    fun onRegisterActionClick(view: View?) {
        // Only btnAction opens TournamentRegistrationActivity and passes "register_tournament" to
        // q.a(activity).b; other ids do nothing here.
        when (view?.id) {
            R.id.btnAction -> {
                startActivity(
                    Intent(
                        activity,
                        TournamentRegistrationActivity::class.java
                    )
                )
                try {
                    q.a(activity)
                        .b("register_tournament")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Start a match
     */
    fun onStartMatchClick(view: View) {
        // match page: start a match
        if (binding?.n?.currentItem == 0) {
            // On the matches page this goes through onFilterClick, which fetches the scorer's
            // tournaments before choosing the start-match screen.
            onFilterClick()
            try {

                q.a(activity).b(
                    "start_a_match",
                    "source",
                    "EXPLORE_TOP_BAR"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Register page
            onRegisterTournament()
        }
    }

    fun onRegisterTournament() {
        // Logged-out users see the login message; otherwise the event is passed first and
        // TournamentOnboardingActivityKt then opens even if passing the event threw.
        if (NorviRex.getInstance().isUserLoggedOut) {
            g.H(activity, getString(R.string.please_login_msg))
        } else {
            try {
                q.a(activity)
                    .b("register_tournament")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent(activity, TournamentOnboardingActivityKt::class.java))
            v.e(activity, true)
        }
    }

    fun onFilterClick() {
        if (NorviRex.getInstance().isUserLoggedOut) {
            g.H(activity, getString(R.string.please_login_msg))
        } else {
            // The start-match flow continues in StartMatchCheckCallback once the request finishes.
            loadTournaments()
        }
    }

    fun loadTournaments() {
        // The dialog from v.O3 is handed to the callback, which passes it to v.b2 before any other
        // step.
        val progressDialog: Dialog? = v.O3(activity, true)
        // The request is keyed "get-tournaments-by-scorer" and carries v.m4(activity) and the
        // app's accessToken2.
        val apiCallToken = NorviRex.apiService.getTournamentsByScorer(
            v.m4(activity), NorviRex.getInstance().accessToken2
        )
        com.microsoft.clarity.d7.a.b(
            "get-tournaments-by-scorer",
            apiCallToken,
            StartMatchCheckCallback(
                progressDialog,
                this
            )
        )
    }

    /**
     * Store match filter
     */
    fun buildMatchFilter() {
        // A fresh object each time, so a caller holding the previous matchFilter keeps the old
        // values.
        matchFilter = FilterValue()
        matchFilter!!.setCityIds(cityIds)
        matchFilter!!.setMatchFormats(matchFormats)
        matchFilter!!.setStatusIds(statusIds)
        matchFilter!!.setBallTypes(ballTypes)
    }

    /**
     *  Store filter
     */
    fun buildTournamentFilter() {
        // Rebuilt from the current tournament fields; also called by resetTournamentFilter.
        tournamentFilter = FilterValue()
        tournamentFilter!!.setCityIds(tournamentCityIds)
        tournamentFilter!!.setTournamentCategories(tournamentCategory)

        // Because resetTournamentFilter calls this method, a positive extraStatus is applied again
        // after a reset and raises the count from 0 to 1.
        if (extraStatus > 0) {
            tournamentStatusIds = extraStatus.toString()
            tournamentFilterCount++
        }
        tournamentFilter!!.setStatusIds(tournamentStatusIds)
        tournamentFilter!!.setBallTypes(tournamentBallTypes)
        tournamentFilter!!.setMatchFormats(tournamentMatchFormats)
    }

    /**
     * Open filter screen
     */
    fun openFilterScreen() {

        val filterIntent =
            Intent(activity, FilterCommonActivity::class.java)
        // If match tab
        if (binding?.n?.currentItem == 0) {
            filterIntent.putExtra("extra_filter_value", matchFilter)
            filterIntent.putExtra(
                "filterType",
                "ALL_MATCHES"
            )
            filterIntent.putExtra(
                "activity_title",
                getString(R.string.matches_filte_title)
            )
        } else {
            //If tournament tab
            filterIntent.putExtra("extra_filter_value", tournamentFilter)
            filterIntent.putExtra(
                "filterType",
                "ALL_TOURNAMENT"
            )
            filterIntent.putExtra(
                "activity_title",
                getString(R.string.tournament_filte_title)
            )
        }

        // The result returns to onActivityResult under REQUEST_FILTER.
        startActivityForResult(filterIntent, REQUEST_FILTER)

        if (activity != null) {
            activity!!.overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes leave every filter unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FILTER) {
            if (data != null && pagerAdapter != null) {
                var fragment: Fragment? = null

                binding?.n?.let {
                    // The page is read when the result arrives, so a result is applied to
                    // whichever page is showing then.
                    fragment = pagerAdapter?.y(it.currentItem)
                }

                // apply the filter result to the visible page
                if (fragment?.activity != null) {
                    binding?.n?.let {
                        // handleFilterResult must run first so the reload below receives the new
                        // values.
                        handleFilterResult(data, it.currentItem)
                    }

                    if (binding?.n?.currentItem == 0) {
                        (fragment as MatchesLiveFragment).reloadWithStatus(
                            cityIds,
                            ballTypes, matchFormats, statusIds
                        )

                        (fragment as MatchesLiveFragment).showLocation(getMatchLocationLabel())
                    } else if (binding?.n?.currentItem == 1) {
                        (fragment as TournamentFragment).applyFilters(
                            tournamentCityIds,
                            tournamentBallTypes,
                            tournamentStatusIds, tournamentCategory, tournamentMatchFormats
                        )
                        (fragment as TournamentFragment).showLocation(getTournamentLocationLabel())
                    }
                }
            }
        }
    }

    /**
     * Replaces the page's filter and count with the result's "extra_filter_value" and
     * "extra_filter_count", copies the fields out, updates the badge and rebuilds the menu; page
     * indices other than 0 and 1 change nothing except the menu.
     */
    fun handleFilterResult(data: Intent, currentPage: Int) {
        //If match page
        if (currentPage == 0) {
            matchFilterCount = 0
            matchFilter = data.getParcelableExtra("extra_filter_value")
            // extras!! assumes the result always carries extras; a missing count reads as 0.
            matchFilterCount =
                data.extras!!.getInt("extra_filter_count")
            loadMatchFilterValues()

            // When v.l2 accepts statusIds it falls back to "1"; otherwise a list such as "2,3" is
            // cut to "2".
            if (v.l2(statusIds)) {
                statusIds = "1"
            } else {
                if (statusIds!!.contains(",")) {
                    // keep only the first of several selected statuses
                    val statusArray =
                        statusIds!!.split(",").toTypedArray()
                    statusIds = statusArray[0]
                }
            }

            // A negative count is shown as 0, so the badge is hidden.
            updateFilterBadge(if (matchFilterCount > 0) matchFilterCount else 0)
        } else if (currentPage == 1) {
            tournamentFilterCount = 0

            tournamentFilter = data.getParcelableExtra("extra_filter_value")
            tournamentFilterCount =
                data.extras!!.getInt("extra_filter_count")
            loadTournamentFilterValues()
            updateFilterBadge(if (tournamentFilterCount > 0) tournamentFilterCount else 0)
        }
        activity?.invalidateOptionsMenu()
    }

    private fun loadMatchFilterValues() {
        // Requires matchFilter to be non-null; a result without "extra_filter_value" makes the !!
        // throw.
        cityIds = matchFilter!!.cityIds
        ballTypes = matchFilter!!.ballTypes
        statusIds = matchFilter!!.statusIds
        matchFormats = matchFilter!!.matchFormats
    }

    private fun loadTournamentFilterValues() {
        // Same requirement for tournamentFilter as in loadMatchFilterValues.
        tournamentCityIds = tournamentFilter!!.cityIds
        tournamentBallTypes = tournamentFilter!!.ballTypes
        tournamentStatusIds = tournamentFilter!!.statusIds
        tournamentCategory = tournamentFilter!!.tournamentCategories
        tournamentMatchFormats = tournamentFilter!!.matchFormats
    }

    private fun showFilterTooltip(view: View?) {
        // Nothing is shown before the menu has created filterActionView.
        if (view == null) return

        // Both the language label and the anchor view report clicks through this listener, keyed
        // by the clicked id.
        val tooltipListener = a { tag, clicked ->
            onFilterShowcaseStep(view, tag, clicked)
        }

        filterTooltip?.D() // dismiss any current tooltips
        filterTooltip = com.microsoft.clarity.v6.b(activity, view)
        // Uses step 0, the filter title, filter_help text and the guide_language label, with an
        // offset from v.y(activity, 4); it differs from the match tooltip by step 1, its text, H
        // for the anchor and the -4 offset.
        filterTooltip!!
            .L(0)
            .M(v.H0(activity, R.string.filter))
            .G(v.H0(activity, R.string.filter_help))
            .J(v.H0(activity, R.string.guide_language))
            .u(R.id.tvShowCaseLanguage, tooltipListener)
            .u(view.id, tooltipListener)
            .K(v.y(activity, 4))
        filterTooltip!!.N()
    }

    private fun onFilterShowcaseStep(view: View, tag: Int, clicked: View?) {
        // The language label calls v.n3, closes the tooltip and rebuilds it on filterActionView; a
        // click on the anchor only closes it. If both ids were equal, the first branch would win.
        when (tag) {
            R.id.tvShowCaseLanguage -> {
                v.n3(activity)
                filterTooltip!!.D()

                // Show step by step product help
                showFilterTooltip(filterActionView)
            }
            view.id -> {
                filterTooltip!!.D()
            }
        }
    }

    /**
     * Shows filter help
     */
    fun showFilterHelp() {
        // The flag is written right after the tooltip is requested, even when no anchor exists, so
        // showAppBarHelp never tries again.
        showFilterTooltip(filterActionView)
        r.f(activity, com.microsoft.clarity.z6.b.m)
            .n("pref_filter_help", true)
    }


//region Match Filter Tooltips & Help
    /**
     * Shows filter tooltip on first time
     */
    fun showMatchFilterHelpOnce() {
        // The "pref_key_match_filter_help" flag stops this from running again;
        // showMatchFilterTooltip sets it.
        if (r.f(activity, com.microsoft.clarity.z6.b.m)
                .d("pref_key_match_filter_help", false)
        ) return

        try {
            // Show match filter help
            Handler().postDelayed({
                showMatchFilterHelp()
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows filter help
     */
    private fun showMatchFilterHelp() {
        showMatchFilterTooltip(filterActionView)
    }

    private fun showMatchFilterTooltip(view: View?) {
        // The flag is saved before the null check, so a missing anchor still marks this help as
        // shown.
        r.f(
            activity,
            com.microsoft.clarity.z6.b.m
        ).n("pref_key_match_filter_help", true)

        if (view == null) {
            return
        }

        val tooltipListener = a { step, clicked ->
            onMatchFilterShowcaseStep(view, step, clicked)
        }

        filterTooltip?.D() // dismiss any current tooltips
        filterTooltip = com.microsoft.clarity.v6.b(activity, view)
        filterTooltip!!
            .L(1)
            .M(v.H0(activity, R.string.filter))
            .G(v.H0(activity, R.string.match_filter_detail))
            .J(v.H0(activity, R.string.guide_language))
            .u(R.id.tvShowCaseLanguage, tooltipListener)
            .H(view.id, tooltipListener)
            .K(v.y(activity, -4))
        filterTooltip!!.N()
    }

    private fun onMatchFilterShowcaseStep(view: View, tag: Int, clicked: View?) {
        // Language clicks call v.n3, close the tooltip and rebuild it on the same view; anchor
        // clicks only close it.
        when (tag) {
            R.id.tvShowCaseLanguage -> {
                v.n3(activity)
                closeTooltip()

                // Show step by step product help
                showMatchFilterTooltip(view)
            }
            view.id -> {
                closeTooltip()
            }
        }
    }

    private fun closeTooltip() {
        filterTooltip?.D()
    }
//endregion

    /*
     * Called when the initial page setup is complete
     */
    fun onPageSetupDone() {
        //show current visible page
        binding?.n?.let {
            // Runs the page setup for the start page, because selecting it programmatically in
            // setupInitialPage may reach onPageSelected before its fragment is attached.
            onPageSelected(it.currentItem)
        }
        // Runs after the delayed page setup so the filter menu item already exists as the tooltip
        // anchor.
        showAppBarHelp()
    }

    /* shrink the margins and corner radius of the top card */
    private fun animateFilterButtonOut() {
        // Margin from v.y(activity, 8) is the full card margin the animation shrinks from.
        val margin = v.y(activity, 8)
        val buttonAnimation = CollapseAnimation(margin, this)
        buttonAnimation.duration = 400
        binding?.f?.startAnimation(buttonAnimation)
    }

    /* grow the margins and corner radius of the top card back */
    private fun animateFilterButtonIn() {
        val margin = v.y(activity, 8)
        val buttonAnimation = ExpandAnimation(margin, this)
        buttonAnimation.duration = 400
        binding?.f?.startAnimation(buttonAnimation)
    }

    /**
     * Reset match filter to defaults
     */
    fun resetMatchFilter() {
        // Restores the startup defaults before the city is counted: count 1 with status "1" and no
        // city, ball type or format.
        matchFilterCount = 1
        updateFilterBadge(1)
        cityIds = null
        ballTypes = null
        matchFormats = null
        statusIds = "1"
        buildMatchFilter()
        // Without a cached matches fragment only the stored filter changes; the fragment picks it
        // up on its first visit.
        if (matchesFragment != null) {
            matchesFragment?.reloadWithStatus(cityIds, ballTypes, matchFormats, statusIds)
            matchesFragment?.showLocation(getMatchLocationLabel())
        }
    }

    /**
     * Reset tournament filter to defaults
     */
    fun resetTournamentFilter() {
        // All tournament values are cleared and the badge set to 0 before buildTournamentFilter,
        // which can raise the count again from extraStatus without updating the badge.
        tournamentFilterCount = 0
        updateFilterBadge(0)
        tournamentCityIds = null
        tournamentStatusIds = null
        tournamentBallTypes = null
        tournamentCategory = null
        tournamentMatchFormats = null
        buildTournamentFilter()
        if (tournamentFragment != null) {
            tournamentFragment?.applyFilters(
                tournamentCityIds,
                tournamentBallTypes,
                tournamentStatusIds,
                tournamentCategory,
                tournamentMatchFormats
            )
            tournamentFragment?.showLocation(getTournamentLocationLabel())
        }
    }

    private class CollapseAnimation(val margin: Int, private val fragment: ExploreHomeFragment) : Animation() {

        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation
        ) {
            // Margins and radius scale by 1 minus the progress, for example with margin 24 at
            // progress 0.25 each margin becomes 18 and the radius three quarters of v.E(resources,
            // 4.0f).
            val factor = 1.0 - interpolatedTime
            // New WRAP_CONTENT params replace the card's layout params on every frame, so any
            // layout rules on binding.f are not carried over.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(
                (margin * factor).toInt(),
                (margin * factor).toInt(),
                (margin * factor).toInt(),
                (margin * factor).toInt()
            )

            fragment.binding?.f?.layoutParams = params
            fragment.binding?.f?.radius =
                (v.E(fragment.resources, 4.0f) * factor).toFloat()
        }
    }

    private class ExpandAnimation(val margin: Int, private val fragment: ExploreHomeFragment) : Animation() {

        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation
        ) {
            // The reverse of CollapseAnimation, except the bottom margin stays 0 throughout.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // With margin 24 at progress 0.5 the left, top and right margins are 12 and the bottom
            // is 0.
            params.setMargins(
                (margin * interpolatedTime).toInt(),
                (margin * interpolatedTime).toInt(),
                (margin * interpolatedTime).toInt(),
                0
            )

            fragment.binding?.f?.layoutParams = params
            fragment.binding?.f?.radius =
                v.E(fragment.resources, 4.0f) * interpolatedTime
        }
    }

    private fun bindClickListeners() {
        binding?.h?.b?.setOnClickListener { onRetryClick(it) }
        binding?.d?.setOnClickListener { onRegisterClick(it) }
        binding?.e?.setOnClickListener { onStartMatchClick(it) }
    }

    /**
     * Both callbacks are empty, so ad load events cause no change in this fragment.
     */
    private class AdLoadListener : com.microsoft.clarity.c7.b {
        override fun a() {

        }

        override fun onAdLoaded() {

        }
    }

    private fun loadBannerAd(string: String) {
        // Repeats the check from onPageSelected, so a direct call does nothing unless g.e returns
        // true and admobBannerExplore equals 1.
        val isAdFree = activity?.let { g.e(it) }!!

        var bannerDisplay: Int? = null
        if (isAdFree && NorviRex.getInstance().appAdsSettings != null) {
            bannerDisplay =
                NorviRex.getInstance().appAdsSettings.admobBannerExplore
        }
        if (!isAdFree || bannerDisplay == null || bannerDisplay != 1) {
            return
        }
        // A new ad object is made on every call, replacing any earlier adView reference.
        adView = com.microsoft.clarity.c7.a(
            activity, binding?.s,
            "REMOVE_ADS_EXPLORE"
        )
        adView!!.s(
            activity,
            binding?.j,
            binding?.i,
            binding?.c,
            string,
            AdLoadListener()
        )
    }

    /**
     * LOOKING and MATCHES open the matches page, TOURNAMENT opens the tournaments page, and any
     * other value gives -1.
     */
    fun getStartPageIndex(): Int {
        return when (contentType) {
            ExploreHomeActivityKt.ContentType.LOOKING, ExploreHomeActivityKt.ContentType.MATCHES -> {
                0
            }
            ExploreHomeActivityKt.ContentType.TOURNAMENT -> {
                1
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Chooses the start-match screen once the scorer's tournaments are fetched: an error, an empty
     * list or unparseable data opens StartMatchActivityNew, and a non-empty list opens
     * StartMatchSelectionActivity with the tournaments attached.
     */
    class StartMatchCheckCallback(
        private val progressDialog: Dialog?,
        private val fragmentContext: ExploreHomeFragment
    ) : com.microsoft.clarity.d7.n() {
        override fun a(
            errorResponse: ErrorResponse?,
            baseResponse: BaseResponse?
        ) {
            // The dialog is passed to v.b2 before any branch, so every outcome goes through it.
            v.b2(progressDialog)
            if (errorResponse != null) {
                com.microsoft.clarity.xl.e.b("err $errorResponse")

                fragmentContext.startActivity(
                    Intent(
                        fragmentContext.activity,
                        StartMatchActivityNew::class.java
                    )
                )
                v.e(fragmentContext.activity, true)
                return
            }

            try {
                // The response data must be a JSON array of tournament objects; a malformed array
                // lands in the JSONException branch, and a null baseResponse throws at the !!.
                val data =
                    JSONArray(baseResponse!!.data.toString())
                val tournaments = ArrayList<TournamentModel>()

                for (i in 0 until data.length()) {
                    val jsonObject = data.getJSONObject(i)
                    tournaments.add(TournamentModel(jsonObject))
                }

                // For example, two parsed tournaments go to the selection screen under the
                // "tournaments" extra, while zero go straight to StartMatchActivityNew.
                if (tournaments.size > 0) {
                    // start match page selection
                    val intent =
                        Intent(
                            fragmentContext.activity,
                            StartMatchSelectionActivity::class.java
                        )
                    intent.putParcelableArrayListExtra(
                        "tournaments",
                        tournaments
                    )
                    fragmentContext.startActivity(intent)
                    v.e(fragmentContext.activity, true)
                } else {
                    fragmentContext.startActivity(
                        Intent(
                            fragmentContext.activity,
                            StartMatchActivityNew::class.java
                        )
                    )
                    v.e(fragmentContext.activity, true)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                fragmentContext.startActivity(
                    Intent(
                        fragmentContext.activity,
                        StartMatchActivityNew::class.java
                    )
                )
                v.e(fragmentContext.activity, true)
            }
        }
    }
}
