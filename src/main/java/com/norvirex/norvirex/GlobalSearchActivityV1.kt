/*
 * Runs a tabbed search screen with one SearchResultsFragment page per type code, such as "1" or
 * "8". initFromIntent picks the mode from a https link or from extras, builds the tab list (fixed
 * for some modes, fetched from the server otherwise) and loads recent searches, trending searches
 * and shortcut chips. Typing, the keyboard action, the icon and taps on list items all lead to
 * performSearch, which waits 500 ms and then calls refreshTabFragment for one page. The fifteen
 * nullable fragment fields and searchState are the shared state, and clearTabFragmentRefs resets
 * the fragment fields before each new query.
 */
package com.norvirex.norvirex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationActivity
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.marketplace.adapter.RecentSearchAdapterKt
import com.norvirex.norvirex.model.DressingRoomConfig
import com.norvirex.norvirex.model.PopularShortcutModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TrendingModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.team.ArrangeMatchActivityKt
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.norvirex.norvirex.tournament.TournamentOnboardingActivityKt
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.norvirex.norvirex.user.ConnectionsActivityKt
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.a1
import com.microsoft.clarity.w8.g1
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.json.JSONException

/**
 * Implements TabLayout.OnTabSelectedListener, so a tab switch both restyles the tab views and runs
 * the per-type search check in refreshTabFragment.
 */
class GlobalSearchActivityV1 : BaseActivity2(), TabLayout.OnTabSelectedListener {

    /**
     * Every view below is reached through this binding's one-letter fields. binding.z.c's text is
     * the query, and binding.z.d and binding.z.e get the back and icon click handlers in
     * setupListeners.
     */
    private lateinit var binding: a1

    // 0: the search icon opens the QR scanner, 1: it runs the search, otherwise it clears the results
    private var searchState = 0
    /**
     * When true, performSearch skips its empty-query check. All four callers of performSearch set
     * it to false first, so the check applies to typed, keyboard, recent and trending searches
     * alike.
     */
    private var isSearching = false
    /**
     * City passed to the news listing intents. A value of 0 means the extra was missing, and
     * initFromIntent then replaces it with the logged-in user's city or the stored one.
     */
    private var cityId = 0

    /**
     * One field per tab type code, filled by refreshTabFragment with the page already searched for
     * the current query. A null field means that type's next visit runs a search. The only
     * code-to-field mapping is the when in refreshTabFragment, e.g. code "7" goes to
     * academyFragment and "11" to scorerFragment.
     */
    private var playerFragment: SearchResultsFragment? = null
    private var teamFragment: SearchResultsFragment? = null
    private var tournamentFragment: SearchResultsFragment? = null
    private var matchFragment: SearchResultsFragment? = null
    private var tabFragment5: SearchResultsFragment? = null
    private var umpireFragment: SearchResultsFragment? = null
    private var scorerFragment: SearchResultsFragment? = null
    private var commentatorFragment: SearchResultsFragment? = null
    private var academyFragment: SearchResultsFragment? = null
    private var groundFragment: SearchResultsFragment? = null
    private var shopFragment: SearchResultsFragment? = null
    private var organizerFragment: SearchResultsFragment? = null
    private var tabFragment13: SearchResultsFragment? = null
    private var tabFragment14: SearchResultsFragment? = null
    private var tabFragment15: SearchResultsFragment? = null

    /**
     * Created by setupViewPager with one page per searchTabs entry. Until then it is null, and
     * findTabIndex returns 0.
     */
    private var pagerAdapter: g1? = null
    /**
     * Both adapters are replaced on each successful fetchRecentSearches that has data for them.
     * The row click listeners return early while they are null and read positions from these
     * adapters' data.
     */
    private var recentSearchAdapter: RecentSearchAdapterKt? = null
    private var trendingSearchAdapter: TrendingSearchAdapterKt? = null

    private var fetchTimer: Timer = Timer()
    /**
     * A cancelled Timer cannot schedule again, so performSearch swaps in a new Timer on every
     * call. onStop cancels whichever task is pending.
     */
    private var searchTimer: Timer = Timer()
    /**
     * Shared delay: the 500 ms wait before a search runs, and the wait before initFromIntent's
     * per-mode loaders build the pager.
     */
    private val searchDelayMs: Long = 500

    private var trendingItems = ArrayList<TrendingModel>()
    /**
     * Chip positions from binding.b's listener index into this list, so it must be the same list
     * that fetchRecentSearches passes to binding.b.j.
     */
    private var shortcuts = ArrayList<PopularShortcutModel>()
    /**
     * Ordered tab definitions: text is the tab title and type is the code that selects the page's
     * search. An entry's index is its page index for setupViewPager and findTabIndex.
     */
    private var searchTabs = ArrayList<TitleValueModel>()
    private var dressingRoomConfig: DressingRoomConfig? = null

    /**
     * Mode taken from the link or the "extra_search_type" extra. Besides the six named cases in
     * initFromIntent, any other value, "" included, selects the general mode with server tabs. It
     * is also sent with the recent-search request and with each shortcut event.
     */
    private var searchType: String = ""
    /**
     * A type code such as "4", not a tab title. setupViewPager compares it with
     * TitleValueModel.type to choose the first page.
     */
    private var selectedTabName: String = ""

    /**
     * The binding must be set before initFromIntent touches views, and initFromIntent sets cityId
     * and searchType, which later code reads. The listeners read adapters and lists only when an
     * event fires, so a later fetchRecentSearches result is still picked up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = a1.c(layoutInflater)
        setContentView(binding.b())
        initFromIntent()
        loadDressingRoomBanner()
        setupListeners()
    }

    /**
     * The home item goes through v.O(this), the same call back press makes, and the superclass
     * result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            v.O(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The call with "global_search" comes first. Both timers are then cancelled so a delayed
     * search task does not change views after the screen stops. A later performSearch builds a
     * fresh searchTimer.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("global_search")
        fetchTimer.cancel()
        searchTimer.cancel()
        super.onStop()
    }

    /**
     * Shows binding.g on the given page and starts a search on that page's fragment unless its
     * type was already searched for this query. Callers are onTabSelected and the delayed task of
     * performSearch, which sets binding.g VISIBLE just before calling.
     */
    private fun refreshTabFragment(position: Int) {
        // Outside cricInsights mode nothing happens while binding.g is GONE or v.k2 is false for
        // the query field. In cricInsights mode neither check applies. Because onTextChanged hides
        // binding.g for queries of two characters or fewer, tab switches then run no search.
        if ((binding.g.visibility == View.GONE || !v.k2(binding.z.c)) && searchType != "cricInsights")
            return
        // searchState becomes 2, so the next icon tap clears. The one exception is cricInsights
        // mode with v.k2 false, where it becomes 1 and the next tap searches.
        searchState = if (searchType == "cricInsights") {
            if (v.k2(binding.z.c)) 2 else 1
        } else 2
        binding.g.visibility = View.VISIBLE
        // The pager is moved first so that the requested page is current before its fragment is
        // fetched.
        binding.y.currentItem = position
        // When pagerAdapter is null, or y returns something that is not a SearchResultsFragment,
        // only the visibility, the page and searchState change.
        val frag = pagerAdapter?.y(position)
        if (frag is SearchResultsFragment) {
            // getSearchQuery() holds the tab type code, the same "1".."15" strings used as
            // TitleValueModel types in searchTabs. Each type's fragment is searched at most once
            // per query. A repeat visit finds its reference set and does nothing until
            // clearTabFragmentRefs resets it.
            when (frag.getSearchQuery()) {
                "1" -> {
                    if (teamFragment == null) {
                        teamFragment = frag
                        // The reference is stored even when the fragment has no activity yet. Then
                        // no search runs now, and later visits skip it too until
                        // clearTabFragmentRefs runs. All fifteen branches follow this same pattern
                        // with their own field.
                        if (frag.activity != null) {
                            teamFragment?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
                "2" -> {
                    if (playerFragment == null) {
                        playerFragment = frag
                        if (frag.activity != null) {
                            playerFragment?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
                "3" -> {
                    if (tournamentFragment == null) {
                        tournamentFragment = frag
                        if (frag.activity != null) {
                            tournamentFragment?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
                "4" -> {
                    if (matchFragment == null) {
                        matchFragment = frag
                        if (frag.activity != null) {
                            matchFragment?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
                "5" -> {
                    if (tabFragment5 == null) {
                        tabFragment5 = frag
                        if (frag.activity != null) {
                            tabFragment5?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
                "6" -> {
                    if (umpireFragment == null) {
                        umpireFragment = frag
                        if (frag.activity != null) {
                            umpireFragment?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
                "7" -> {
                    if (academyFragment == null) {
                        academyFragment = frag
                        if (frag.activity != null) {
                            academyFragment?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
                "8" -> {
                    if (groundFragment == null) {
                        groundFragment = frag
                        if (frag.activity != null) {
                            groundFragment?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
                "9" -> {
                    if (shopFragment == null) {
                        shopFragment = frag
                        if (frag.activity != null) {
                            shopFragment?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
                "10" -> {
                    if (organizerFragment == null) {
                        organizerFragment = frag
                        if (frag.activity != null) {
                            organizerFragment?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
                "11" -> {
                    if (scorerFragment == null) {
                        scorerFragment = frag
                        if (frag.activity != null) {
                            scorerFragment?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
                "12" -> {
                    if (commentatorFragment == null) {
                        commentatorFragment = frag
                        if (frag.activity != null) {
                            commentatorFragment?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
                "13" -> {
                    if (tabFragment13 == null) {
                        tabFragment13 = frag
                        if (frag.activity != null) {
                            tabFragment13?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
                "14" -> {
                    if (tabFragment14 == null) {
                        tabFragment14 = frag
                        if (frag.activity != null) {
                            tabFragment14?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
                "15" -> {
                    if (tabFragment15 == null) {
                        tabFragment15 = frag
                        if (frag.activity != null) {
                            tabFragment15?.search(binding.z.c.text.toString(), true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one SearchResultsFragment page per searchTabs entry in list order and links TabLayout
     * binding.o with binding.y both ways. Example: cricInsights with selectedTabName "4" has tab
     * types 2, 4, 1, 3, 8, so defaultSelectedTab is 1 and that page is selected 500 ms later.
     */
    private fun setupViewPager() {
        // INVISIBLE, unlike GONE, keeps binding.g in the layout while the pages are built. The
        // delayed search task later sets it VISIBLE.
        binding.g.visibility = View.INVISIBLE
        val fm = supportFragmentManager
        val tabCount = binding.o.tabCount
        pagerAdapter = g1(fm, tabCount)
        var defaultSelectedTab = 0
        searchTabs.forEachIndexed { index, element ->
            pagerAdapter?.v(SearchResultsFragment.newInstance(element.type), element.text)
            // With no matching type, page 0 stays the default.
            if (selectedTabName == element.type) defaultSelectedTab = index
        }
        binding.y.adapter = pagerAdapter
        // With saving off, the pager does not restore an older page position over the one chosen
        // below.
        binding.y.isSaveEnabled = false
        // Swipes move the tab indicator, and the listener added next makes tab changes reach
        // onTabSelected.
        binding.y.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.o))
        // The same pagerAdapter.e() value sets both the offscreen page limit and, below, the tab
        // mode.
        binding.y.offscreenPageLimit = pagerAdapter!!.e()
        binding.o.addOnTabSelectedListener(this)
        binding.o.setupWithViewPager(binding.y)
        binding.o.tabGravity = TabLayout.GRAVITY_CENTER
        // A value above 3, e.g. 4 or 7, gives scrollable tabs. A value of 3 or less, including 0
        // when pagerAdapter is null, gives fixed tabs.
        if ((pagerAdapter?.e() ?: 0) > 3)
            binding.o.tabMode = TabLayout.MODE_SCROLLABLE
        else
            binding.o.tabMode = TabLayout.MODE_FIXED
        // Custom tab views come from pagerAdapter.C. onTabSelected and onTabUnselected look inside
        // them for tvTabText to recolour and skip tabs whose customView is null.
        for (i in 0 until binding.o.tabCount) {
            val tab = binding.o.getTabAt(i)
            tab?.customView = pagerAdapter?.C(i, this)
        }
        // The page is set after 500 ms. When that changes the page, the tab listener calls
        // onTabSelected, which runs refreshTabFragment for it.
        Handler().postDelayed({
            binding.y.currentItem = defaultSelectedTab
        }, 500)
    }

    /**
     * Back goes to v.O(this) without calling super.onBackPressed, matching the toolbar home item.
     */
    override fun onBackPressed() {
        v.O(this)
    }

    /**
     * v.a2 is called with the tapped view before the back handling.
     */
    private fun onBackButtonClick(view: View) {
        v.a2(this, view)
        onBackPressed()
    }

    /**
     * The tap's effect follows searchState: 0 opens the scanner, 1 searches the current page, and
     * 2 or any other value resets the query. Example: after a search, searchState is 2, so a tap
     * empties the text and shows binding.e again.
     */
    private fun onSearchIconClick(view: View) {
        when (searchState) {
            0 -> {
                val intent = Intent(this, BarcodeScannerActivityKt::class.java)
                // Same extras as onQrScanClick: "isPlayer" true and scan type "globalScan".
                intent.putExtra("isPlayer", true)
                intent.putExtra("barcodeScanType", "globalScan")
                startActivity(intent)
                v.d(this, true)
            }
            1 -> {
                isSearching = false
                performSearch(binding.y.currentItem)
            }
            else -> {
                // References are cleared before the text, so the next query searches each tab
                // again.
                clearTabFragmentRefs()
                // setText fires onTextChanged, which already sets searchState to 1 and the search
                // icon. The state-0 override below must come after this call, or the watcher would
                // undo it.
                binding.z.c.setText("")
                searchState = 1
                binding.z.e.setImageResource(R.drawable.search_btn)
                v.L3(this, view)
                binding.e.visibility = View.VISIBLE
                // When v.l2 is true for searchType, the icon goes back to the QR drawable with
                // state 0, and the recent, trending and shortcut data is fetched again.
                if (v.l2(searchType)) {
                    searchState = 0
                    binding.z.e.setImageResource(R.drawable.ic_qr_code_icon_gray_24)
                    fetchRecentSearches()
                }
                updateSearchHint()
            }
        }
    }

    /**
     * Opens the scanner from binding.r, whatever searchState is.
     */
    private fun onQrScanClick(view: View) {
        val intent = Intent(this, BarcodeScannerActivityKt::class.java)
        intent.putExtra("isPlayer", true)
        intent.putExtra("barcodeScanType", "globalScan")
        startActivity(intent)
        v.d(this, true)
    }

    private fun onClearRecentClick(view: View) {
        clearRecentSearches()
    }

    /**
     * Only the matches and tournaments modes open a listing, each through a fixed link given to
     * NewsFeedActivity as intent data. Other modes ignore the tap, although initFromIntent also
     * shows binding.v in the general mode.
     */
    private fun onViewAllClick(view: View) {
        when (searchType) {
            "matches" -> {
                val uri = Uri.parse("https://app-links.example/my-cricket/all-matches")
                val intent = Intent(this, NewsFeedActivity::class.java)
                intent.data = uri
                startActivity(intent)
            }
            "tournaments" -> {
                val uri = Uri.parse("https://app-links.example/my-cricket/all-tournaments")
                val intent = Intent(this, NewsFeedActivity::class.java)
                intent.data = uri
                startActivity(intent)
            }
        }
    }

    /**
     * Only the keyboard search action is consumed and searches the page currently shown in
     * binding.y. Other actions return false and go on to default handling.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var returnValue = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            isSearching = false
            performSearch(binding.y.currentItem)

            returnValue = true
        }
        return returnValue
    }

    /**
     * The configured redirection URL goes through v.v0 before v.Y2. Exceptions from the following
     * q call are printed, so they do not interrupt the click after navigation has started.
     */
    private fun onDressingRoomBannerClick(view: View) {
        v.Y2(this, v.v0(dressingRoomConfig?.globalSearch?.redirectionUrl))
        try {
            q.a(this).b("dressing_room_search_banner_click")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Logged-out users get the login message, and only logged-in users continue to
     * loadTournamentsByScorer.
     */
    fun startMatchIfLoggedIn() {
        if (NorviRex.getInstance().isUserLoggedOut)
            com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg))
        else
            loadTournamentsByScorer()
    }

    /**
     * Each call cancels any pending search and schedules a new one 500 ms later, so of several
     * quick calls only the last reaches refreshTabFragment. position is the page to search: the
     * current page for most callers, or the page matching a trending item's type.
     */
    private fun performSearch(position: Int) {
        val searchString = binding.z.c.text.toString()

        // When v.l2 is true for the query and isSearching is false, a message is shown and nothing
        // is cleared or scheduled.
        if (v.l2(searchString) && !isSearching) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.search_validation))
            return
        }

        // Clearing every reference makes each tab search again with the new query when it is next
        // shown.
        clearTabFragmentRefs()
        searchTimer.cancel()
        searchTimer = Timer()
        // binding.w and binding.g stay hidden until the delayed task runs.
        binding.w.visibility = View.GONE
        binding.g.visibility = View.GONE
        v.c2(this)
        // A TimerTask runs on the timer's own thread, so all view changes are posted to the UI
        // thread.
        searchTimer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    binding.l.visibility = View.GONE
                    binding.e.visibility = View.GONE
                    binding.g.visibility = View.VISIBLE
                    // The icon switches to the clear drawable here, while searchState is changed
                    // only inside refreshTabFragment.
                    binding.z.e.setImageResource(R.drawable.ic_clear_enabled)
                    refreshTabFragment(position)
                }
            }
        }, searchDelayMs)
    }

    /**
     * Resets all fifteen per-type references, marking every tab as not yet searched. performSearch
     * and the icon's reset path call it before the new query.
     */
    fun clearTabFragmentRefs() {
        playerFragment = null
        teamFragment = null
        tournamentFragment = null
        matchFragment = null
        tabFragment5 = null
        umpireFragment = null
        scorerFragment = null
        commentatorFragment = null
        academyFragment = null
        groundFragment = null
        shopFragment = null
        organizerFragment = null
        tabFragment13 = null
        tabFragment14 = null
        tabFragment15 = null
    }

    /**
     * refreshTabFragment runs first, so a tab shown for the first time after a query gets
     * searched. The tab's custom view is then restyled, and the tap is sent through q with the
     * upper-cased tab title and the current query.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        refreshTabFragment(tab.position)
        val view = tab.customView
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill)
            val tvTab = view.findViewById<com.norvirex.android.view.TextView>(R.id.tvTabText)
            tvTab.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
        }

        try {
            // Exceptions from this q call are printed and dropped, so tab selection still
            // completes.
            q.a(this).b(
                "global_search_click",
                "type",
                tab.text.toString().uppercase(Locale.getDefault()),
                "searchString",
                binding.z.c.text.toString()
            )
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    /**
     * Reverses onTabSelected's styling with a gray background and black_text colour. No search
     * state changes here.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val view = tab.customView
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill)
            val tvTab = view.findViewById<com.norvirex.android.view.TextView>(R.id.tvTabText)
            tvTab.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.black_text))
        }
    }

    /**
     * Reselecting a tab does nothing, so it does not repeat a search.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Appends fixed entries to trendingItems: 12 when logged in, 11 when logged out, because the
     * arrange-match entry needs a login. Entries with a null intent carry only a title. The second
     * argument is "CHLeaderBoard" for the first entry and "Association" for every other one.
     */
    private fun buildQuickLinks() {
        trendingItems.add(
            TrendingModel(
                getString(R.string.global_leaderboard), "CHLeaderBoard",
                Intent(this, GlobalLeaderBoardActivityKt::class.java).putExtra("isFromSource", "SEARCH_SHORTCUT")
            )
        )
        trendingItems.add(
            TrendingModel(
                getString(R.string.cricket_associations), "Association",
                Intent(this, AssociationActivity::class.java)
            )
        )
        trendingItems.add(TrendingModel(getString(R.string.menu_scorer), "Association", null))
        if (!NorviRex.getInstance().isUserLoggedOut) {
            trendingItems.add(
                TrendingModel(
                    getString(R.string.menu_arrange_match), "Association",
                    Intent(this, ArrangeMatchActivityKt::class.java)
                )
            )
        }
        trendingItems.add(TrendingModel(getString(R.string.menu_umpire), "Association", null))
        trendingItems.add(TrendingModel(getString(R.string.menu_commentator), "Association", null))
        trendingItems.add(TrendingModel(getString(R.string.cricket_shops), "Association", null))
        trendingItems.add(TrendingModel(getString(R.string.menu_academies), "Association", null))
        trendingItems.add(TrendingModel(getString(R.string.menu_ground), "Association", null))
        // Uses cityId as resolved by initFromIntent, which runs before any shortcut data can call
        // this method.
        trendingItems.add(
            TrendingModel(
                getString(R.string.nav_news), "Association",
                Intent(this, NewsListingActivity::class.java).putExtra("cityId", cityId)
            )
        )
        trendingItems.add(
            TrendingModel(
                getString(R.string.cricket_tips), "Association",
                Intent(this, WebViewActivity::class.java).putExtra(
                    "extra_url", com.microsoft.clarity.d7.q.m
                )
            )
        )
        trendingItems.add(
            TrendingModel(
                getString(R.string.title_find_friends), "Association",
                Intent(this, ConnectionsActivityKt::class.java)
                    .putExtra("isFromSource", "Global Search")
            )
        )
    }

    /**
     * Attaches the handlers for the query text, keyboard action, header buttons, recent and
     * trending rows, clear-recent button, shortcut chips and view-all link.
     */
    fun setupListeners() {
        // v.w3 supplies the red QR drawable placed at the start of binding.r.
        binding.r.setCompoundDrawablesRelativeWithIntrinsicBounds(
            v.w3(
                R.drawable.ic_qr_code_red_18, this
            ),
            null,
            null,
            null
        )
        binding.z.c.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                var searchText = binding.z.c.text.toString()
            }

            // Any edit resets the icon to search and searchState to 1, so a query changed after a
            // search runs on the next icon tap. Example: deleting down to "ab" (2 characters)
            // hides binding.g and binding.w, while "abc" leaves them as they were.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                var length = text.length
                if (length <= 2) {
                    binding.g.visibility = View.GONE
                    binding.w.visibility = View.GONE
                }
                binding.z.e.setImageResource(R.drawable.search_btn)
                searchState = 1
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.z.c.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        binding.z.d.setOnClickListener { view ->
            onBackButtonClick(view)
        }
        binding.z.e.setOnClickListener { view ->
            onSearchIconClick(view)
        }
        binding.r.setOnClickListener { view ->
            onQrScanClick(view)
        }
        // A tapped recent search becomes the query, with the cursor at its end, and the current
        // page is searched. The setText call also fires onTextChanged, which sets searchState to
        // 1.
        binding.m.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (recentSearchAdapter == null) return
                binding.z.c.setText(recentSearchAdapter?.data?.get(position) ?: "")
                binding.z.c.setSelection(binding.z.c.text.toString().length)
                isSearching = false
                performSearch(binding.y.currentItem)
            }
        })

        binding.n.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // A trending item with an id above 0 opens directly by type: team "1", player "2",
                // tournament "3", match "4" through fetchMatchTypes, and ground "8". Other types
                // with an id do nothing. An item without a positive id becomes the query and is
                // searched instead.
                if (trendingSearchAdapter == null) return
                val data = trendingSearchAdapter?.data?.get(position)
                val type = data?.type
                if (data != null && data.id > 0) {
                    when (type) {
                        "1" -> {
                            val intent = Intent(this@GlobalSearchActivityV1, TeamDetailProfileActivity::class.java)
                            intent.putExtra("teamId", data.id)
                            startActivity(intent)
                            v.e(this@GlobalSearchActivityV1, true)
                        }
                        "2" -> {
                            val intent = Intent(this@GlobalSearchActivityV1, PlayerProfileActivity::class.java)
                            intent.putExtra("playerId", data.id)
                            startActivity(intent)
                            v.e(this@GlobalSearchActivityV1, true)
                        }
                        "3" -> {
                            val intent = Intent(this@GlobalSearchActivityV1, TournamentMatchesActivity::class.java)
                            intent.putExtra("tournamentId", data.id)
                            startActivity(intent)
                            v.e(this@GlobalSearchActivityV1, true)
                        }
                        "4" -> {
                            // Matches go through fetchMatchTypes, whose callback decides where the
                            // id leads.
                            fetchMatchTypes(data.id, false)
                        }
                        "8" -> {
                            val intent = Intent(this@GlobalSearchActivityV1, BookGroundDetailActivity::class.java)
                            intent.putExtra("groundId", data.id)
                            intent.putExtra("title", data.text)
                            startActivity(intent)
                            v.e(this@GlobalSearchActivityV1, true)
                        }
                    }
                } else {
                    binding.z.c.setText(trendingSearchAdapter?.data?.get(position)?.text ?: "")
                    binding.z.c.setSelection(binding.z.c.text.toString().length)
                    isSearching = false
                    val tabType = trendingSearchAdapter?.data?.get(position)?.type
                    // Example: in ecosystem mode a type "8" item searches page 2, the grounds tab.
                    // A type not in searchTabs, or no pager yet, searches page 0.
                    performSearch(findTabIndex(tabType))
                }

            }
        })

        binding.p.setOnClickListener { view ->
            onClearRecentClick(view)
        }

        // position indexes the shortcuts field, which fetchRecentSearches fills with the same list
        // it gives binding.b.j. Each action string maps to one screen. An unknown action opens
        // nothing but is still sent through q below.
        binding.b.setChipListener(object : com.microsoft.clarity.g6.a {
            override fun a(position: Int) {

                val action = shortcuts[position].action
                when (action) {
                    "find_cricket_shops" -> {
                        val uri: Uri = Uri.parse("https://app-links.example/ecosystem/shops")
                        val intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                        intent.data = uri
                        startActivity(intent)
                    }
                    "find_friends" -> {
                        val intent = Intent(this@GlobalSearchActivityV1, ConnectionsActivityKt::class.java)
                            .putExtra("isFromSource", "Global Search")
                        startActivity(intent)
                    }
                    "find_organizer" -> {
                        val uri: Uri = Uri.parse("https://app-links.example/ecosystem/organisers")
                        val intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                        intent.data = uri
                        startActivity(intent)
                    }
                    "book_a_ground" -> {
                        val uri: Uri = Uri.parse("https://app-links.example/ecosystem/grounds")
                        val intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                        intent.data = uri
                        startActivity(intent)
                    }
                    "find_cricket_academies" -> {
                        val uri: Uri = Uri.parse("https://app-links.example/ecosystem/academies")
                        val intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                        intent.data = uri
                        startActivity(intent)
                    }
                    "start_a_match" -> {
                        // Both this and add_a_tournament require a login and show the login
                        // message otherwise.
                        startMatchIfLoggedIn()
                    }
                    "add_a_tournament" -> {
                        startTournamentRegistration()
                    }
                    "challenge_a_team", "teams_near_me" -> {
                        startActivity(Intent(this@GlobalSearchActivityV1, ArrangeMatchActivityKt::class.java))
                        v.e(this@GlobalSearchActivityV1, true)
                    }
                    "book_a_commentator" -> {
                        val uri: Uri = Uri.parse("https://app-links.example/ecosystem/commentators")
                        val intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                        intent.data = uri
                        startActivity(intent)
                    }
                    "book_a_scorer" -> {
                        val uri: Uri = Uri.parse("https://app-links.example/ecosystem/scorers")
                        val intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                        intent.data = uri
                        startActivity(intent)
                    }
                    "news" -> {
                        val intent = Intent(this@GlobalSearchActivityV1, NewsListingActivity::class.java)
                            .putExtra("cityId", cityId)
                        startActivity(intent)
                    }
                    "book_umpires" -> {
                        val uri: Uri = Uri.parse("https://app-links.example/ecosystem/umpires")
                        val intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                        intent.data = uri
                        startActivity(intent)
                    }
                    "cricket_associations" -> {
                        startActivity(Intent(this@GlobalSearchActivityV1, AssociationActivity::class.java))
                        v.e(this@GlobalSearchActivityV1, true)
                    }
                    "cricket_tips" -> {
                        startActivity(
                            Intent(this@GlobalSearchActivityV1, WebViewActivity::class.java)
                                .putExtra("extra_url", com.microsoft.clarity.d7.q.m)
                        )
                    }
                    "ch_leaderboard" -> {
                        startActivity(Intent(this@GlobalSearchActivityV1, GlobalLeaderBoardActivityKt::class.java).putExtra("isFromSource", "SEARCH_SHORTCUT"))
                        v.e(this@GlobalSearchActivityV1, true)
                    }
                    "looking", "join_a_team", "participate_in_a_tournament", "participate_in_a_match" -> {
                        val uri: Uri = Uri.parse("https://app-links.example/looking/")
                        val intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                        intent.data = uri
                        startActivity(intent)
                    }
                }
                // The event carries searchType and the action. Exceptions are printed, so
                // navigation already started is not affected.
                try {
                    q.a(this@GlobalSearchActivityV1).b(
                        "search_shortcuts",
                        "type",
                        searchType, "action", shortcuts[position].action
                    )

                } catch (ignore: Exception) {
                    ignore.printStackTrace()
                }
            }

            override fun b() {}
            override fun c(position: Int) {}
        })
        binding.v.setOnClickListener { view ->
            onViewAllClick(view)
        }
    }

    /**
     * Logged-out users only get the login message. Otherwise the q call with "register_tournament"
     * runs, with its exceptions printed, before the onboarding screen opens.
     */
    fun startTournamentRegistration() {
        if (NorviRex.getInstance().isUserLoggedOut) {
            com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg))
        } else {
            try {
                q.a(this).b("register_tournament")
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
            startActivity(Intent(this, TournamentOnboardingActivityKt::class.java))
            v.e(this, true)
        }
    }

    /**
     * The id goes both to getMatchTypes and to MatchTypeRedirectCallback, along with this activity
     * and isPastMatch. Its only caller passes false.
     */
    private fun fetchMatchTypes(matchTypeId: Int, isPastMatch: Boolean) {
        com.microsoft.clarity.d7.a.b(
            "get_match_type",
            NorviRex.apiService.getMatchTypes(
                v.m4(this), NorviRex.getInstance()
                    .getAccessToken2(), matchTypeId
            ),
            MatchTypeRedirectCallback(isPastMatch, this, matchTypeId)
        )
    }

    /**
     * Requests tabs from the server only while searchTabs is empty, otherwise it builds the pager
     * from the existing list. Its only caller is the general-mode branch of initFromIntent, where
     * searchTabs starts empty.
     */
    fun fetchSearchTabs() {
        if (searchTabs.isEmpty()) {
            com.microsoft.clarity.d7.a.b(
                "getGlobalSearchTabs",
                NorviRex.apiService.getGlobalSearchTabs(
                    v.m4(this), NorviRex.getInstance()
                        .getAccessToken2()
                ), object : com.microsoft.clarity.d7.n() {
                    override fun a(err: ErrorResponse?, response: BaseResponse?) {
                        // On error binding.i is hidden and no pager is built.
                        if (err != null) {
                            com.microsoft.clarity.xl.e.b("getGlobalSearchTabs err \$err")
                            binding.i.visibility = View.GONE
                            return
                        }
                        com.microsoft.clarity.xl.e.b("getGlobalSearchTabs  ${response?.data}")

                        try {
                            val gson = Gson()
                            val tabsArray = response?.jsonArray
                            // The list is replaced rather than appended, so tabs from an earlier
                            // response are not kept.
                            searchTabs = ArrayList()

                            if (tabsArray != null && tabsArray.length() > 0) {
                                for (i in 0 until tabsArray.length()) {
                                    // Each array element is turned back into a JSON string and
                                    // parsed by Gson into a TitleValueModel.
                                    val tab = gson.fromJson(
                                        tabsArray.optJSONObject(i).toString(),
                                        TitleValueModel::class.java
                                    )
                                    searchTabs.add(tab)
                                }
                            }

                            // A missing or empty array builds no pager.
                            if (searchTabs.isNotEmpty()) {
                                setupViewPager()
                            }
                        } catch (je: JSONException) {
                            je.printStackTrace()
                        }
                    }
                }
            )
        } else setupViewPager()
    }

    /**
     * Logged-out users get binding.i hidden and no request is made. Otherwise searchType is sent,
     * and three independent parts of the response fill the screen: "recent_search" strings,
     * "trending_search" items headed by "trending_search_title", and "shortcuts" chips. Each
     * non-empty part becomes visible along with binding.e.
     */
    fun fetchRecentSearches() {
        if (NorviRex.getInstance().isUserLoggedOut) {
            binding.i.visibility = View.GONE
            return
        }

        com.microsoft.clarity.d7.a.b("getGlobalRecentSearch", NorviRex.apiService.getGlobalRecentSearch(
            v.m4(this), NorviRex.getInstance().accessToken2, searchType), object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    com.microsoft.clarity.xl.e.b("err \$err")
                    binding.i.visibility = View.GONE
                    return
                }
                com.microsoft.clarity.xl.e.b("getGlobalRecentSearch  ${response?.data}")
                try {
                    val recentSearchArray = response?.jsonObject?.optJSONArray("recent_search")
                    val gson = Gson()
                    var recentSearch = ArrayList<String>()
                    // A missing or empty recent list hides binding.i and leaves
                    // recentSearchAdapter as it was.
                    if (recentSearchArray != null && recentSearchArray.length() > 0) {
                        val listType = object : TypeToken<ArrayList<String>>() {}.type
                        recentSearch = gson.fromJson(recentSearchArray.toString(), listType)
                        binding.i.visibility = View.VISIBLE
                        binding.e.visibility = View.VISIBLE
                        recentSearchAdapter = RecentSearchAdapterKt(R.layout.raw_recent_search, recentSearch)
                        binding.m.adapter = recentSearchAdapter
                        binding.m.isNestedScrollingEnabled = false
                    } else {
                        binding.i.visibility = View.GONE
                    }
                    val recentTrendingArray = response?.jsonObject?.optJSONArray("trending_search")
                    var trendingSearch = ArrayList<TitleValueModel>()

                    // A missing or empty trending list hides binding.k and leaves
                    // trendingSearchAdapter as it was.
                    if (recentTrendingArray != null && recentTrendingArray.length() > 0) {
                        binding.u.text = response?.jsonObject?.optString("trending_search_title")
                        val listType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                        trendingSearch = gson.fromJson(recentTrendingArray.toString(), listType)
                        binding.k.visibility = View.VISIBLE
                        binding.e.visibility = View.VISIBLE
                        trendingSearchAdapter = TrendingSearchAdapterKt(R.layout.raw_recent_search, trendingSearch)
                        binding.n.adapter = trendingSearchAdapter
                        binding.n.isNestedScrollingEnabled = false
                    } else {
                        binding.k.visibility = View.GONE
                    }

                    val shortcutsArray = response?.jsonObject?.optJSONArray("shortcuts")
                    // The field is cleared first. A non-empty array then replaces it through
                    // setShortcuts, while an empty one leaves it empty and binding.j's visibility
                    // unchanged.
                    shortcuts.clear()
                    if (shortcutsArray != null && shortcutsArray.length() > 0) {
                        val listType = object : TypeToken<ArrayList<PopularShortcutModel>>() {}.type
                        // This local shortcuts shadows the field. The same parsed list goes to
                        // setShortcuts and to binding.b.j, so chip positions index the matching
                        // entry.
                        val shortcuts = gson.fromJson<ArrayList<PopularShortcutModel>>(shortcutsArray.toString(), listType)
                        setShortcuts(shortcuts)
                        binding.b.j(shortcuts)
                        binding.j.visibility = View.VISIBLE
                        binding.e.visibility = View.VISIBLE
                        // Quick links are added only on responses that contain shortcuts.
                        buildQuickLinks()
                    }
                } catch (je: JSONException) {
                    je.printStackTrace()
                }
            }
        })
    }

    fun setShortcuts(shortcuts: ArrayList<PopularShortcutModel>) {
        this.shortcuts = shortcuts
    }

    /**
     * Logged-out users only get binding.i hidden. Otherwise binding.i is hidden only after the
     * server call succeeds, and on error the message is logged and the list stays shown.
     */
    fun clearRecentSearches() {
        if (NorviRex.getInstance().isUserLoggedOut) {
            binding.i.visibility = View.GONE
            return
        }

        com.microsoft.clarity.d7.a.b("clearRecentSearch", NorviRex.apiService.clearRecentSearches(
            v.m4(this), NorviRex.getInstance().accessToken2), object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    com.microsoft.clarity.xl.e.b("err ${err.message}")
                    return
                }
                binding.i.visibility = View.GONE
            }
        })
    }

    /**
     * Returns binding.g's View visibility constant (VISIBLE, INVISIBLE or GONE), not a Boolean.
     * getPanelVisibility returns the same value.
     */
    fun isPanelVisible(): Int {
        return binding.g.visibility
    }

    /**
     * Takes a View visibility constant, exactly as setPanelVisibility does.
     */
    fun setPanelVisible(visibility: Int) {
        binding.g.visibility = visibility
    }

    /**
     * The value from v.O3(this, true) is passed to StartMatchTournamentCallback together with this
     * activity.
     */
    fun loadTournamentsByScorer() {
        val dialog = v.O3(this, true)

        com.microsoft.clarity.d7.a.b(
            "get-tournaments-by-scorer",
            NorviRex.apiService.getTournamentsByScorer(
                v.m4(this), NorviRex.getInstance()
                    .getAccessToken2()
            ),
            StartMatchTournamentCallback(dialog, this)
        )
    }

    /**
     * Resolves cityId first, then the mode and first tab, then the mode's hint, tab list and data
     * loads. Example: a https link with path segments [cricket, match, 123] gives searchType
     * "cricInsights" and selectedTabName "4", and after 500 ms page 1 of the five tabs is shown.
     */
    fun initFromIntent() {
        cityId = intent.getIntExtra("cityId", 0)

        // A nonzero "cityId" extra is kept. When it is 0, a logged-in user's own city is used,
        // and otherwise the value stored under "pref_city_id".
        if (cityId == 0 && !NorviRex.getInstance().isUserLoggedOut) {
            cityId = NorviRex.getInstance().currentUser.cityId
        } else if (cityId == 0) {
            cityId = r.f(this, com.microsoft.clarity.z6.b.m).g("pref_city_id")
        }

        // Every mode starts with the search icon and state 1. Only the general mode below switches
        // to the QR icon and state 0.
        binding.z.d.setImageResource(R.drawable.ic_back_arrow_dark)
        binding.z.e.visibility = View.VISIBLE
        binding.z.e.setImageResource(R.drawable.search_btn)
        searchState = 1

        // Only data starting with "https" is parsed as a link. Any other data, or none, falls back
        // to the two extras.
        if (intent.data != null && intent.data.toString().startsWith("https")) {
            val uri = intent.data
            com.microsoft.clarity.xl.e.b("URI $uri")

            if (uri != null) {
                val pathSegments = uri.pathSegments
                com.microsoft.clarity.xl.e.b("URI size ${pathSegments.size}   $pathSegments")
                // Any non-empty path selects cricInsights mode, even with no known segment.
                // selectedTabName then stays "", and page 0 opens.
                if (pathSegments.size > 0) {
                    searchType = "cricInsights"
                    // Segments are checked in this order and must match exactly. So a path with
                    // both "player" and "team" opens tab "2", and a "matches" segment does not
                    // count as "match".
                    if (pathSegments.contains("player")) {
                        selectedTabName = "2"
                    } else if (pathSegments.contains("match")) {
                        selectedTabName = "4"
                    } else if (pathSegments.contains("tournament")) {
                        selectedTabName = "3"
                    } else if (pathSegments.contains("team")) {
                        selectedTabName = "1"
                    } else if (pathSegments.contains("ground")) {
                        selectedTabName = "8"
                    }
                    // The parsed values are stored on this activity's intent under the keys that
                    // the non-link path reads.
                    intent.putExtra("extra_search_type", searchType)
                    intent.putExtra("extra_selected_tab_name", selectedTabName)
                }
            }
        } else {
            if (intent.hasExtra("extra_search_type")) searchType =
                intent.extras?.getString("extra_search_type", "").toString()
            if (intent.hasExtra("extra_selected_tab_name")) selectedTabName =
                intent.extras?.getString("extra_selected_tab_name", "") ?: ""
        }

        // Each named mode sets a hint, hides binding.e, defines its tabs and builds the pager
        // after 500 ms. All of them except "player" and "cricInsights" also fetch recent searches.
        when (searchType) {
            "player" -> {
                binding.z.c.hint = getString(R.string.search_player)
                binding.e.visibility = View.GONE
                searchTabs.add(TitleValueModel(getString(R.string.player), "2"))
                Handler().postDelayed({
                    loadPlayerTab()
                }, searchDelayMs)
                // This mode's reference is nulled so the first refreshTabFragment on its tab runs
                // a search.
                playerFragment = null
            }
            "teams" -> {
                binding.z.c.hint = getString(R.string.search_team)
                binding.e.visibility = View.GONE
                searchTabs.add(TitleValueModel(getString(R.string.team), "1"))
                Handler().postDelayed({
                    loadTeamTab()
                }, searchDelayMs)
                teamFragment = null
                fetchRecentSearches()
            }
            "matches" -> {
                binding.z.c.hint = getString(R.string.global_search_matches_hint)
                binding.e.visibility = View.GONE
                // binding.v is shown here, in tournaments and in the general mode. onViewAllClick
                // acts only for matches and tournaments.
                binding.v.visibility = View.VISIBLE
                searchTabs.add(TitleValueModel(getString(R.string.match), "4"))
                Handler().postDelayed({
                    loadMatchTab()
                }, searchDelayMs)
                matchFragment = null
                fetchRecentSearches()
            }
            "tournaments" -> {
                binding.z.c.hint = getString(R.string.global_search_tournaments_hint)
                binding.e.visibility = View.GONE
                binding.v.visibility = View.VISIBLE
                searchTabs.add(TitleValueModel(getString(R.string.menu_tournament), "3"))
                Handler().postDelayed({
                    loadTournamentTab()
                }, searchDelayMs)
                tournamentFragment = null
                fetchRecentSearches()
            }
            "ecosystem" -> {
                binding.z.c.hint = getString(R.string.global_search_ecosystem_hint)
                binding.e.visibility = View.GONE
                // buildEcosystemTabs replaces the list rather than adding to it.
                searchTabs = buildEcosystemTabs()
                Handler().postDelayed({
                    loadEcosystemTab()
                }, searchDelayMs)
                fetchRecentSearches()
            }
            "cricInsights" -> {
                binding.z.c.hint = getString(R.string.global_search_cric_insights_hint)
                binding.e.visibility = View.GONE
                // cricInsights uses the five tabs from buildPlayerTabs and does not fetch recent
                // searches.
                searchTabs = buildPlayerTabs()
                Handler().postDelayed({
                    loadCricInsightsTab()
                }, searchDelayMs)
            }
            else -> {
                binding.v.visibility = View.VISIBLE
                // General mode: QR icon with state 0, server-provided tabs, plus recent, trending
                // and shortcut data.
                searchState = 0
                binding.z.e.setImageResource(R.drawable.ic_qr_code_icon_gray_24)
                binding.z.c.hint = getString(R.string.global_search_hint)
                fetchSearchTabs()
                fetchRecentSearches()
            }
        }

        binding.w.text = getString(R.string.search_error)
        // The three row lists get vertical linear layouts at the end of initFromIntent.
        binding.m.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.n.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.l.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    /**
     * The results panel (tabs and pages); a results page shows it when its first results arrive.
     */
    fun getPanelVisibility(): Int = binding.g.visibility

    /**
     * Same effect as setPanelVisible.
     */
    fun setPanelVisibility(visibility: Int) {
        binding.g.visibility = visibility
    }

    /**
     * Returns the first page whose type equals type. It returns 0 when nothing matches, when type
     * is null, when searchTabs is empty or before the pager exists.
     */
    private fun findTabIndex(type: String?): Int {
        if (searchTabs.isNotEmpty() && pagerAdapter != null) {
            for (i in 0 until searchTabs.size) {
                if (searchTabs[i].type == type)
                    return i
            }
        }
        return 0
    }

    /**
     * Page order for cricInsights mode: player "2", match "4", team "1", tournament "3", grounds
     * "8". These are the same codes that the link parsing in initFromIntent sets.
     */
    fun buildPlayerTabs(): ArrayList<TitleValueModel> {
        val tabs = ArrayList<TitleValueModel>()
        tabs.add(TitleValueModel(getString(R.string.player), "2"))
        tabs.add(TitleValueModel(getString(R.string.match), "4"))
        tabs.add(TitleValueModel(getString(R.string.team), "1"))
        tabs.add(TitleValueModel(getString(R.string.menu_tournament), "3"))
        tabs.add(TitleValueModel(getString(R.string.grounds), "8"))
        return tabs
    }

    /**
     * Seven ecosystem tabs in page order, with codes 11, 6, 8, 12, 10, 7 and 9.
     */
    fun buildEcosystemTabs(): ArrayList<TitleValueModel> {
        val tabs = ArrayList<TitleValueModel>()
        tabs.add(TitleValueModel(getString(R.string.scorer), "11"))
        tabs.add(TitleValueModel(getString(R.string.umpire), "6"))
        tabs.add(TitleValueModel(getString(R.string.grounds), "8"))
        tabs.add(TitleValueModel(getString(R.string.commentator), "12"))
        tabs.add(TitleValueModel(getString(R.string.organizers), "10"))
        tabs.add(TitleValueModel(getString(R.string.academies), "7"))
        tabs.add(TitleValueModel(getString(R.string.shops_tab), "9"))
        return tabs
    }

    /**
     * Each per-mode loader just builds the pager from the searchTabs that initFromIntent has
     * already set.
     */
    private fun loadPlayerTab() {
        setupViewPager()
    }

    private fun loadTeamTab() {
        setupViewPager()
    }

    private fun loadMatchTab() {
        setupViewPager()
    }

    private fun loadTournamentTab() {
        setupViewPager()
    }

    private fun loadEcosystemTab() {
        setupViewPager()
    }

    private fun loadCricInsightsTab() {
        setupViewPager()
    }

    /**
     * Puts the mode's hint back after the query is reset, using the same hints as initFromIntent.
     * The player case differs: it compares searchType, ignoring case, with the fr_players string
     * resource instead of a literal.
     */
    fun updateSearchHint() {
        when {
            searchType == "ecosystem" -> {
                binding.z.c.hint = getString(R.string.global_search_ecosystem_hint)
            }
            searchType == "cricInsights" -> {
                binding.z.c.hint = getString(R.string.global_search_cric_insights_hint)
            }
            searchType == "tournaments" -> {
                binding.z.c.hint = getString(R.string.global_search_tournaments_hint)
            }
            searchType == "matches" -> {
                binding.z.c.hint = getString(R.string.global_search_matches_hint)
            }
            searchType.equals(getString(R.string.fr_players), true) -> {
                binding.z.c.hint = getString(R.string.search_player)
            }
            searchType == "teams" -> {
                binding.z.c.hint = getString(R.string.search_team)
            }
            else -> {
                binding.z.c.hint = getString(R.string.global_search_hint)
            }
        }
    }

    /**
     * Only for logged-in users: the stored "key_pref_dressing_room_config_data" text is parsed
     * into dressingRoomConfig, unless v.l2 is true for it. When globalSearch.isEnable equals 1,
     * binding.c is shown, given the banner image through v.q3 and wired to
     * onDressingRoomBannerClick. Any other isEnable value, or a null globalSearch, leaves
     * binding.c untouched.
     */
    fun loadDressingRoomBanner() {
        if (!NorviRex.getInstance().isUserLoggedOut) {
            val strOldData = r.f(
                this,
                com.microsoft.clarity.z6.b.m
            ).k("key_pref_dressing_room_config_data")
            if (!v.l2(strOldData)) {
                val gson = Gson()
                dressingRoomConfig = gson.fromJson(strOldData, DressingRoomConfig::class.java)
                val isDressingRoomBannerEnable =
                    dressingRoomConfig?.globalSearch?.isEnable == 1
                if (isDressingRoomBannerEnable) {
                    binding.c.visibility = View.VISIBLE
                    v.q3(
                        this,
                        dressingRoomConfig?.globalSearch?.bannerImage,
                        binding.c,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "", ""
                    )
                    binding.c.setOnClickListener { view ->
                        onDressingRoomBannerClick(view)
                    }
                }
            }
        }
    }
}
