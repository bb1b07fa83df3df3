/*
 * Shows a paged ranking of players for one chosen badge, narrowed by country, state and city, and
 * lets the user change the filters or share the ranking as an image. onCreate reads the launch
 * extras and the user's country, then setupToolbar calls fetchSqsFilter, which parses the filter
 * options, picks a default badge, badge type and match format, and calls loadScorerLeaderboard.
 * The first page builds a new adapter, and later pages come from onLoadMoreRequested using the
 * offset and datetime kept in lastResponse. The filter screen gets the current options, and its
 * result replaces the selections and reloads from the first page.
 */
package com.norvirex.norvirex.leaderboard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BadgeFilterModel
import com.norvirex.norvirex.model.BadgeLeaderboard
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.i1
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v

import org.json.JSONArray
import org.json.JSONException

/**
 * Implements the load-more listener so the adapter can call onLoadMoreRequested once it is
 * registered in loadScorerLeaderboard.
 */
class BadgesLeaderBoardActivityKt : BaseActivity(), com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        /** The cities picked on the leaderboards' filter screen (TournamentFilterActivity keeps them here between visits). */
        @JvmField
        var cityFilters: ArrayList<FilterModel> = ArrayList()
    }

    private lateinit var binding: i1
    private var adapter: BadgeLeaderBoardAdapter? = null
    /**
     * The latest successful leaderboard response; its page data drives paging, and its
     * shareMessage is the first choice for the share text.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Stays false until a page has been parsed. While false, loadScorerLeaderboard shows binding.g
     * and onLoadMoreRequested does nothing.
     */
    private var hasMore = false
    private var typeface: Typeface? = null
    var monthYearFormat: String? = null
    internal var shareView: View? = null
    /**
     * Set only when the share menu item is picked, and used only in the fallback share message.
     */
    private var linkText: String? = null

    var selectedBadgeType: FilterModel? = null
    var selectedBadge: FilterModel? = null
    var selectedMatchFormat: FilterModel? = null
    private var selectedCountry: FilterModel? = null
    private var selectedState: FilterModel? = null
    private var selectedCity: FilterModel? = null
    var filterLoaded = false
    /**
     * Tags the filter screen request so onActivityResult handles only that result.
     */
    private val requestCode = 454


    /**
     * Backing list handed to each adapter built for a first page; later pages change it through
     * the adapter.
     */
    private val list = ArrayList<BadgeLeaderboard>()
    private var listBadge = ArrayList<FilterModel>()
    /**
     * filterBadgeData holds every parsed filter row; the badge type and match format lists keep
     * one row per distinct value. All stay empty until fetchSqsFilter parses a response, and
     * onFilterAction relies on that.
     */
    private var filterBadgeTypeData = ArrayList<BadgeFilterModel>()
    private var filterMatchFormatData = ArrayList<BadgeFilterModel>()
    private var filterBadgeData = ArrayList<BadgeFilterModel>()
    /**
     * Replaced in onCreate: null when the intent has no extras, 0 when the extras lack the key.
     * Only a positive value picks a badge by id in fetchSqsFilter.
     */
    var gamificationId: Int? = 51

    var selectedBadgeTypeName: String? = ""
    var selectedMatchFormatName: String? = ""
    private var source: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = i1.c(layoutInflater)
        setContentView(binding.b())
        // Launch extras preselect the badge, badge type and match format, and give the source used
        // when logging the visit.
        gamificationId = intent.extras?.getInt("gamification_id")
        selectedBadgeTypeName = intent.extras?.getString("extra_bedge_type_selected")
        selectedMatchFormatName = intent.extras?.getString("extra_match_format_selected")
        source = intent.extras?.getString("extra_from_scource")
        // default location filter: the user's country
        val cityId: Int
        // The city id comes from the logged-in user or, with no user, from the stored value under
        // pref_city_id. It is used only to find the starting country.
        val loginUser = NorviRex.getInstance().currentUser
        if (loginUser != null) {
            cityId = loginUser.cityId
        } else {
            cityId = r.f(
                this,
                com.microsoft.clarity.z6.b.m
            )!!.g("pref_city_id")
        }

        var sCity = NorviRex.getInstance().databaseHelper.g0(cityId)

        if (sCity == null) {
            sCity = NorviRex.getInstance().databaseHelper.g0(cityId)
        }

        // With no country found, selectedCountry stays null and the request later sends -1 for
        // country.
        var country = NorviRex.getInstance().databaseHelper.l0(sCity)

        if (country != null) {
            selectedCountry = FilterModel()
            selectedCountry?.id = country.pk_CountryId.toString()
            selectedCountry?.name = country.countryName.toString()
        }

        // Errors here are printed and ignored, so a failed log call cannot stop the screen from
        // opening.
        try {

            q.a(this)
                .b("badge_leaderboard_visit", "source", source)
        } catch (e: Exception) {
            e.printStackTrace()

        }
        // setupToolbar must run first: it sets the layout manager on binding.h and starts the
        // filter fetch that leads to the first page load.
        setupToolbar()
        setupListeners()
    }


    private fun setupListeners() {
        binding.h.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (this@BadgesLeaderBoardActivityKt.adapter != null) {
                    // The row is read from the adapter's data at the tapped position; playerId!!
                    // throws if that row has no player id.
                    val leaderboard =
                        this@BadgesLeaderBoardActivityKt.adapter?.data?.get(position) as BadgeLeaderboard
                    v.a3(
                        this@BadgesLeaderBoardActivityKt,
                        leaderboard.playerId!!,
                        null,
                        null
                    )
                }
            }
        })
        binding.i.setOnClickListener { onFilterAction() }
    }

    /**
     * Swaps between the list and the empty panel; when shown, the panel gets the empty graphic and
     * the error text passed in.
     */
    private fun showEmptyState(shouldShow: Boolean, error: String?) {
        if (!shouldShow) {
            binding.l.b().visibility = View.GONE
            binding.h.visibility = View.VISIBLE

        } else {
            binding.l.b().visibility = View.VISIBLE
            binding.h.visibility = View.GONE
            binding.j.visibility = View.GONE
            binding.l.h.visibility = View.VISIBLE
            binding.l.h.setImageResource(R.drawable.badge_leaderboard_blank_state_graphic)
            binding.l.b.visibility = View.GONE
            binding.l.m.visibility = View.VISIBLE
            binding.l.j.visibility = View.GONE
            binding.l.m.text = getString(R.string.its_empty_in_here)
            binding.l.m.text = error
        }
    }

    /**
     * isLaunchFilter is true when the filter button found no options yet, so a successful parse
     * opens the filter screen instead of reloading the list.
     */
    private fun fetchSqsFilter(isLaunchFilter:Boolean) {

        val pd = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "getSQSFilter", NorviRex.apiService.getSqsFilter(
                v.m4(this),
                NorviRex.getInstance().accessToken2
            ), object :
                com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    v.b2(pd)
                    // On an error the list is still loaded with whatever selections exist, even
                    // when the filter screen was asked for.
                    errorResponse?.let {
                        e.b("err $it")
                        g.A(this@BadgesLeaderBoardActivityKt, it.message)
                        loadScorerLeaderboard(null,null,true)
                        return
                    }

                    try {
                        var jsonArray: JSONArray? = baseResponse?.getJsonArray()

                        e.b("getSQSFilter $jsonArray")
                        if (jsonArray != null) {
                            try {
                                val typeListPerformance = object : TypeToken<ArrayList<BadgeFilterModel>>() {


                                }.type
                                val parsedResponse: ArrayList<BadgeFilterModel?> =
                                    Gson().fromJson(jsonArray.toString(), typeListPerformance)


                                filterBadgeData = parsedResponse as ArrayList<BadgeFilterModel>

                                // distinctBy keeps the first row for each value. For example, rows
                                // A (T20, Gold), B (T20, Silver) and C (ODI, Gold) give match
                                // formats [A, C] and badge types [A, B].
                                filterMatchFormatData =
                                    filterBadgeData.distinctBy { it.matchType } as ArrayList<BadgeFilterModel>

                                e.b("filterMatchFormatData sizse ${filterMatchFormatData.size}")
                                filterBadgeTypeData =
                                    filterBadgeData.distinctBy { it.badgeType } as ArrayList<BadgeFilterModel>
                                e.b("filterBadgeTypeData sizse ${filterBadgeTypeData.size}")

                                // Defaults are chosen only when no badge is selected yet, so a
                                // later fetch from the filter button keeps the user's choice.
                                if (selectedBadge == null && filterBadgeData.size > 0) {
                                    var badge: BadgeFilterModel?
                                    if ((gamificationId ?: 0) > 0) {
                                        val targetId = gamificationId
                                        badge = filterBadgeData?.findLast { it.id == targetId }
                                        selectedBadge = FilterModel(
                                            badge?.id.toString(),
                                            badge?.badgeName,
                                            true
                                        )
                                    } else {
                                        // Without an id, the last row flagged as default wins;
                                        // with no flagged row, the first row is used.
                                        badge = filterBadgeData?.findLast { it.isDefault() == 1 }

                                        //find default value
                                        if (badge != null) {
                                            selectedBadge = FilterModel(
                                                badge.id.toString(),
                                                badge.badgeName,
                                                true
                                            )
                                        } else {

                                            badge = filterBadgeData[0]
                                            selectedBadge = FilterModel(
                                                badge.id.toString(),
                                                badge.badgeName,
                                                true
                                            )
                                        }

                                    }


                                    // A badge type name from the extras is matched without regard
                                    // to case against every row, and the last match's id and type
                                    // are kept. Otherwise the chosen badge's own type is used.
                                    if (!selectedBadgeTypeName.isNullOrEmpty()) {
                                        // find badge type
                                        var findBadgeType = filterBadgeData?.findLast {
                                            it.badgeType.equals(
                                                selectedBadgeTypeName,
                                                true
                                            )
                                        }
                                        selectedBadgeType = FilterModel(
                                            findBadgeType?.id.toString(),
                                            findBadgeType?.badgeType,
                                            true
                                        )

                                    }  else if (badge != null) {
                                        selectedBadgeType = FilterModel(badge.id.toString(),badge.badgeType,true,)

                                    }


                                    // The match format follows the same rule: the name from the
                                    // extras is matched without regard to case, or else the chosen
                                    // badge's match type is used.
                                    if (!selectedMatchFormatName.isNullOrEmpty()) {
                                        // find match format
                                        var findMatchFormat = filterBadgeData?.findLast {
                                            it.matchType.equals(
                                                selectedMatchFormatName,
                                                true
                                            )
                                        }
                                        selectedMatchFormat = FilterModel(
                                            findMatchFormat?.id.toString(),
                                            findMatchFormat?.matchType,
                                            true
                                        )
                                    }  else if (badge != null) {
                                        selectedMatchFormat = FilterModel(badge.id.toString(),badge.matchType,true,)

                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()

                            }
                        }
                        if (isLaunchFilter) {
                            launchFilterActivity()
                        } else {
                            loadScorerLeaderboard(null, null, true)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }


    /**
     * next is null for the first page and holds the server's next offset after that; dateTime is
     * the previous page's datetime, and each request asks for 12 rows.
     */
    private fun loadScorerLeaderboard(next: Long?, dateTime: Long?, isRefresh: Boolean) {

        if (!hasMore) {
            binding.g.visibility = View.VISIBLE
        }
        // Builds the header text. The badge type, when present, is added in parentheses, so badge
        // Gold with type Batting reads Gold (Batting).
        var badgeName = ""
        var badgeTypeName = ""
        if (selectedBadge != null && !v.l2(selectedBadge?.id)) {
            badgeName = selectedBadge?.name!!

        }

        if (selectedBadgeType != null && !v.l2(selectedBadgeType?.id)) {
            if (!v.l2(selectedBadgeType?.name)) {
                badgeName = "$badgeName (${selectedBadgeType?.name})"
            }
        }

        // Location uses the most specific selection: a city with id above 0, then the state, then
        // the country. The city id must be numeric, or toInt throws.
        var location = ""
        if (selectedCity != null && selectedCity?.id!!.toInt() > 0) {
            location = selectedCity?.name!!
        } else if (selectedState != null && !v.l2(selectedState?.id)) {
            location = selectedState?.name!!
        } else if (selectedCountry != null && !v.l2(selectedCountry?.id)) {
            location = selectedCountry?.name!!

        }

        //-----------------------textSize Color Span--------------------------------------------
        val textSizeColor = ArrayList<String>()

        textSizeColor.add("$badgeName")
        textSizeColor.add("$location")

        val badgeNameSpan = v.z1(
            this, getString(R.string.badge_leader_board_for, badgeName, location), textSizeColor,
            androidx.core.content.ContextCompat.getColor(this, R.color.win_team), 1f
        )

        binding.i.text = badgeNameSpan

        // Each location and badge id is sent as an int, and a missing selection is sent as -1.
        com.microsoft.clarity.d7.a.b(
            "getScorerLeaderBoard", NorviRex.apiService.getScorerLeaderBoard(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                if (!v.l2(selectedCountry?.id)) selectedCountry?.id?.toInt() ?: -1 else -1,
                if (!v.l2(selectedState?.id)) selectedState?.id?.toInt() ?: -1 else -1,
                if (!v.l2(selectedCity?.id)) selectedCity?.id?.toInt() ?: -1 else -1,
                if (!v.l2(selectedBadge?.id)) selectedBadge?.id?.toInt() ?: -1 else -1,
                next, dateTime, 12
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    binding.g.visibility = View.GONE
                    // On an error, a refresh clears the rows and shows the message. Every error
                    // ends load-more, so the adapter stops asking for pages.
                    errorResponse?.let {

                        if (isRefresh) {
                            showEmptyState(true, it.message)
                            list.clear()
                            adapter?.notifyDataSetChanged()
                        }
                        adapter?.loadMoreEnd(true)
                        return
                    }
                    lastResponse = response

                    e.b("getScorerLeaderBoard JSON $response")
                    try {
                        // The response message is shown in a dialog only once per activity, on the
                        // first page that loads without error.
                        if (next == null && !filterLoaded) {
                            filterLoaded = true
                            response?.message?.let {
                                g.J(
                                    this@BadgesLeaderBoardActivityKt,
                                    "",
                                    it,
                                    getString(R.string.btn_ok).uppercase(),
                                    OkDismissListener()
                                )
                            }
                        }

                        showEmptyState(false, "")
                        // A null response without an error throws here; the catch below only
                        // prints it, so the rows stay as they were.
                        val jsonArray: JSONArray? = response!!.getJsonArray()
                        // This local list holds only this page; the field of the same name is
                        // reached through this@BadgesLeaderBoardActivityKt.
                        val list = ArrayList<BadgeLeaderboard>()
                        val gson = Gson()
                        binding.j.text = Html.fromHtml(response.message ?: "")
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {
                                val participant = gson.fromJson(
                                    jsonArray.getJSONObject(i).toString(),
                                    BadgeLeaderboard::class.java
                                )
                                list.add(participant)
                            }


                        } else if (next == null || isRefresh) {
                            val errorMessage = getString(R.string.scorer_leaderboard_empty_state_msg)
                            showEmptyState(true, errorMessage)
                        }
                        // A first page replaces the field list and builds a new adapter over it.
                        // Load-more is ended right away when the response carries no page data.
                        if (next == null) {
                            this@BadgesLeaderBoardActivityKt.list.clear()
                            this@BadgesLeaderBoardActivityKt.list.addAll(list)
                            adapter =
                                BadgeLeaderBoardAdapter(
                                    R.layout.raw_vertical_badge_leaderboard,
                                    this@BadgesLeaderBoardActivityKt.list
                                )
                            binding.h.adapter = adapter
                            adapter!!.setOnLoadMoreListener(this@BadgesLeaderBoardActivityKt, binding.h)

                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }
                        } else {
                            if (isRefresh) {
                                adapter!!.data.clear()
                                this@BadgesLeaderBoardActivityKt.list.clear()
                                this@BadgesLeaderBoardActivityKt.list.addAll(list)
                                adapter!!.setNewData(list)
                                adapter!!.setEnableLoadMore(true)
                            } else {
                                // A later page is appended, then load-more ends if the server
                                // reports nextPage 0.
                                adapter!!.addData(list)
                                adapter!!.loadMoreComplete()
                            }
                            if (lastResponse != null && lastResponse!!.hasPage()) {
                                if (lastResponse!!.page.nextPage == 0L) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                        // Set after the first parse so onLoadMoreRequested may start fetching
                        // further pages.
                        hasMore = true
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


    /**
     * The text is centred, so the x passed to drawText is the middle of the text. The typeface is
     * read from assets on each call.
     */
    fun createTextPaint(color: Int, size: Float, typefaceName: String): Paint {
        val textTypeface =
            Typeface.createFromAsset(assets, typefaceName)
        val paint = Paint()
        paint.color = androidx.core.content.ContextCompat.getColor(this, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = textTypeface
        paint.textSize = size
        return paint
    }

    /**
     * Returns null when the list shows no rows or any step throws. It stacks the logo, the title
     * band (120 px), at most 5 rows and the link band (80 px), drawn 25 px below the rows. For
     * example, a logo 100 px tall and five rows of 150 px give 100 + 750 + 80 + 120 + 25 = 1075 px.
     */
    private fun captureLeaderboardBitmap(): Bitmap? {
        try {
            // With no child views the method falls through and returns null.
            val childCount = binding.h.childCount
            if (childCount > 0) {
                // Every row is taken to have the first child's height, and at most five rows are
                // captured; eight children of 150 px give 5 × 150 = 750 px.
                val childHeight = binding.h.getChildAt(0).height
                val height = if (binding.h.childCount > 5) 5 else binding.h.childCount
                val bitmap = createViewBitmap(binding.h, binding.h.width, childHeight * height)
                val canvas = Canvas(bitmap)
                binding.h.draw(canvas)

                val norviRexLogoBitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.norvirex_logo
                )

                // The link band's text baseline sits 30 px from its top, in the horizontal centre.
                val bitmap1 = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                val canvas1 = Canvas(bitmap1)
                val linkText = getString(R.string.website_link)
                val textPaintLink = createTextPaint(
                    R.color.dark_black_text,
                    40f,
                    getString(R.string.font_sourcesans_pro_regular)
                )
                canvas1.drawText(linkText, (canvas1.width / 2).toFloat(), 30f, textPaintLink)

                // The title band is filled with the background colour and shows the current header
                // text with a baseline 70 px down.
                val bitmapTitle = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                val textPaintTitle = createTextPaint(
                    R.color.dark_black_text,
                    v.X3(resources, 16f),
                    getString(R.string.font_sourcesans_pro_semibold)
                )
                val canvasTitle = Canvas(bitmapTitle)
                canvasTitle.drawColor(androidx.core.content.ContextCompat.getColor(this, R.color.background_color))
                canvasTitle.drawText(binding.i.text.toString(), (canvas1.width / 2).toFloat(), 70f, textPaintTitle)

                // Calculate the combined height and create the final bitmap
                val combinedHeight = norviRexLogoBitmap.height + bitmap.height + bitmap1.height + bitmapTitle.height + 25
                // The final bitmap is as wide as the captured rows and is filled with the
                // background colour before the parts are drawn.
                val combined = Bitmap.createBitmap(bitmap.width, combinedHeight, Bitmap.Config.ARGB_8888)
                val canvasBuilder = Canvas(combined)

                // Draw content on the new bitmap
                canvasBuilder.drawColor(androidx.core.content.ContextCompat.getColor(this, R.color.background_color))
                val marginTop = 10 // Adjust this value as needed to move the logo from top
                val headeTopMargin = 25 // Adjust this value as needed to move the header from top

                // The logo is centred horizontally 10 px from the top. The title goes 25 px below
                // the logo, the rows start at logo plus title plus 10, and the link band starts 25
                // px below the rows.
                canvasBuilder.drawBitmap(norviRexLogoBitmap, (bitmap.width / 2 - norviRexLogoBitmap.width / 2).toFloat(), marginTop.toFloat(), null)
                canvasBuilder.drawBitmap(bitmapTitle, 0f, (norviRexLogoBitmap.height+headeTopMargin).toFloat(), null)
                canvasBuilder.drawBitmap(bitmap, 0f, (bitmapTitle.height + norviRexLogoBitmap.height + 10).toFloat(), null)
                canvasBuilder.drawBitmap(bitmap1, 0f, (bitmapTitle.height + norviRexLogoBitmap.height + bitmap.height + 25).toFloat(), null)




                return combined
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Besides the action bar, this sets the list's layout manager and padding, then starts the
     * filter fetch that loads the first page.
     */
    private fun setupToolbar() {
        supportActionBar!!.setElevation(0f)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_badges_leaderboard)
        binding.i.visibility = View.VISIBLE
        typeface = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
        val mLayoutManager = LinearLayoutManager(this)
        binding.h.layoutManager = mLayoutManager
        binding.h.setPadding(v.y(this, 8), 0, v.y(this, 8), v.y(this, 12))
        monthYearFormat = v.j0("MMMM yyyy")
        fetchSqsFilter(false)

    }


    /**
     * Fills a new bitmap with the view's background, or white when it has none, then draws the
     * view on top. A bitmap shorter than the view keeps only the top part.
     */
    fun createViewBitmap(
        view: View, width: Int,
        height: Int
    ): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        view.layout(view.left, view.top, view.right, view.bottom)
        val bgDrawable = view.background
        if (bgDrawable != null) bgDrawable.draw(canvas) else canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * With both option lists empty, for example after a failed fetch, the options are fetched
     * first and the filter screen opens once they parse.
     */
    private fun onFilterAction() {
        if (filterMatchFormatData?.size==0 &&  filterBadgeTypeData?.size == 0) {
            fetchSqsFilter(true)
        }else{
            launchFilterActivity()
        }
    }

    /**
     * These extra keys are the same ones onActivityResult reads back, so the filter screen is
     * expected to return its choices under them.
     */
    private fun launchFilterActivity() {
        val intent = Intent(this, BadgeLeaderboardFilterActivity::class.java)
        intent.putExtra("extra_badge_type", filterBadgeTypeData)
        intent.putExtra("extra_bedge_type_selected", selectedBadgeType)
        intent.putExtra("extra_badge", filterBadgeData)
        intent.putExtra("extra_bedge_selected", selectedBadge)
        intent.putExtra("extra_match_format", filterMatchFormatData)
        intent.putExtra("extra_match_format_selected", selectedMatchFormat)
        intent.putExtra("extra_country_id", selectedCountry)
        intent.putExtra("extra_state_id", selectedState)
        intent.putExtra("city_id", selectedCity)
        startActivityForResult(intent, requestCode)
    }

    fun onShareSelected() {
        shareLeaderboard()
    }

    /**
     * Scrolls to the top, then builds the image and sheet 200 ms later, so the capture shows the
     * list as it stands at that moment.
     */
    private fun shareLeaderboard() {
        try {
            e.c("Share message " +lastResponse?.shareMessage)
            var shareMsg = lastResponse?.shareMessage
            // The server's share message is preferred; otherwise a string resource is filled with
            // the header text and linkText.
            if (shareMsg == null) {
                shareMsg = getString(R.string.share_badge_leader_board, binding.i.text, linkText)
            }
            binding.h.smoothScrollToPosition(0)
            Handler().postDelayed({

                val shareDialog =
                    ShareBottomSheetFragment.newInstance(
                        captureLeaderboardBitmap()
                    )
                val args = Bundle()
                args.putString("extra_share_type", "image/*")
                args.putString("dialog_title", "Share via")
                args.putString("extra_share_text", shareMsg)
                args.putBoolean("extra_is_share", true)
                args.putString(
                    "extra_share_content_type",
                    getString(R.string.title_badges_leaderboard)
                )
                args.putString(
                    "extra_share_content_name",
                    getString(R.string.title_badges_leaderboard)
                )

                shareDialog.arguments = args
                shareDialog.show(supportFragmentManager, shareDialog.tag)

            }, 200)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Depending on v.l2 for the stored article URL, either a built-in message goes to v.E3 or the
     * URL goes to v.X2. Logging errors are ignored.
     */
    private fun showInfoDialog() {
        try {
            q.a(this)
                .b(
                    "badge_leaderboard_action",
                    "action",
                    "Info"
                )
        } catch (e: Exception) {
        }
        val scorerLeaderboardArticleUrl =
            r.f(
                this,
                com.microsoft.clarity.z6.b.m
            ).k("key_scorer_leadeboard_article_url")
        if (v.l2(scorerLeaderboardArticleUrl)) {
            v.E3(
                this,
                getString(R.string.title_scorer_leaderboard),
                getString(R.string.info_msg_scorer_leaderboard),

                getString(R.string.info_scorer_leaderboar),
                true,
                4,
                getString(R.string.btn_ok),
                "",
                null,
                false
            )
        } else {
            v.X2(this, scorerLeaderboardArticleUrl)
        }
    }

    /**
     * Only an OK result for this screen's request is used. All six selections are replaced,
     * including with null when an extra is missing, and the list reloads from the first page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            e.c("onActivityResult")
            data?.let {
                selectedCountry = it.extras?.getParcelable("extra_country_id")
                selectedState = it.extras?.getParcelable("extra_state_id")
                selectedCity = it.extras?.getParcelable("city_id")
                selectedMatchFormat =
                    it.extras?.getParcelable("extra_match_format_selected")
                selectedBadgeType = it.extras?.getParcelable("extra_bedge_type_selected")
                selectedBadge = it.extras?.getParcelable("extra_bedge_selected")
                loadScorerLeaderboard(null,null,true)
            }
        }
    }

    /**
     * Share and filter are shown and info is hidden on every menu build.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        menu.findItem(R.id.action_share).isVisible = true
        val item = menu.findItem(R.id.action_filter_simple)
        item.isVisible = true
        item.setIcon(R.drawable.ic_filter_orange_20)
        menu.findItem(R.id.action_info).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_share -> {
                // The share link is set just before sharing, so the fallback share message has a
                // link to include.
                linkText = "https://app.example/badge-leader-board"
                linkText =
                    linkText!!.replace(" ", "-")
                onShareSelected()
            }
            R.id.action_info -> {
                showInfoDialog()
            }
            R.id.action_filter_simple -> onFilterAction()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Cancels pending calls by their tags so callbacks do not arrive after the screen stops.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("getScorerLeaderBoard")
        com.microsoft.clarity.d7.a.a("getSqsFilter")
        super.onStop()
    }

    override fun onDestroy() {
        com.microsoft.clarity.d7.a.a("getSQSFilter")
        super.onDestroy()
    }

    /**
     * Used by the one-time message dialog in loadScorerLeaderboard; it calls c on the dialog it
     * receives.
     */
    class OkDismissListener :
        com.microsoft.clarity.n6.a.e {
        override fun a(bar: com.microsoft.clarity.n6.a) {
            bar.c()
        }
    }

    /**
     * Requests the next page only after a first load, when the last response has page data and a
     * next page. For example, nextPage 12 is sent as the offset along with that page's datetime.
     */
    override fun onLoadMoreRequested() {
        e.b("onLoadMoreRequested")
        if (hasMore) {
            if (lastResponse != null && lastResponse!!.hasPage()) {
                if (lastResponse!!.page.hasNextPage()) {
                    val offset = lastResponse!!.page.nextPage
                    loadScorerLeaderboard(offset, lastResponse!!.page.datetime,false)
                    return
                }
            }
        }
        // In every other case after a first load, load-more is ended so the adapter stops asking
        // for pages.
        if (hasMore && adapter != null) {
            adapter?.loadMoreEnd(true)
        }
    }

    /**
     * Sets RESULT_OK before v.P, so a caller that started this screen for a result gets OK even on
     * plain back navigation.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        v.P(this)
    }
}
