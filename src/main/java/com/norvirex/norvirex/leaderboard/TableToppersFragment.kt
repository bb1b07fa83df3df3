/*
 * Hosts a list of table toppers that is loaded page by page from `NorviRex.apiService` using the
 * eight filters stored by `applyFilters`, along with a sponsor banner that is pushed to the host
 * activity. `setupViews` must run first to set `cityId`, because `loadTopPerformers` does nothing
 * while it is negative. A first-page call (page null) builds a new adapter and registers this
 * fragment as its load-more listener. Later pages are requested from `onLoadMoreRequested` using
 * the paging data kept in `lastResponse`. `captureShareImage` draws the visible rows together with
 * a logo, a header and a footer into one bitmap.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TableTopper
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.google.gson.Gson
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.q5
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v

import java.util.ArrayList
import java.util.Locale

import org.json.JSONException

class TableToppersFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        /**
         * `sportType!!` throws on a null argument. The value is later compared with "LEATHER" and
         * "TENNIS" to pick which host method receives banner data.
         */
        fun newInstance(sportType: String?) = TableToppersFragment().apply {
            this.sportType = sportType!!
        }
    }

    private var binding: q5? = null
    private var sportType: String = ""
    private val toppers = ArrayList<TableTopper>()
    private var adapter: TableToppersAdapterKt? = null
    private var mainFilter: FilterModel? = null
    private var timeFilter: FilterModel? = null
    private var monthFilter: FilterModel? = null
    private var yearFilter: FilterModel? = null
    private var overFilter: FilterModel? = null
    private var inningsFilter: FilterModel? = null
    private var matchFilter: FilterModel? = null
    private var teamFilter: FilterModel? = null
    private var cityId = -1
    private var cityIdText = ""
    private var timeLabel = ""
    private val locationLabels = hashMapOf<Int, String>()
    private val pageSize = 5
    /**
     * Holds the latest successful list response. Its page data drives `onLoadMoreRequested`, and
     * its `shareMessage` is returned by `getShareMessage`.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Stays false until the first list response has been handled, so any earlier load-more request
     * just ends after a delay.
     */
    private var canLoadMore = false
    /**
     * Once set, it stops the response message dialog from showing again. It is only ever set to
     * true in this class, so the dialog can appear at most once per fragment instance.
     */
    private var loadingMore = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = q5.c(inflater, container, false)
        return binding?.b()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        // Passes the call tags used by this fragment to `a.a`. The sponsor banner tag is not
        // passed here.
        a.a("getDailyTopPerformers")
        a.a("getDailyBadgePerformers")
        super.onStop()
    }

    override fun onLoadMoreRequested() {
        e.b("onLoadMoreRequested")
        // A next page is requested only when all of these hold: a first response has finished,
        // that response has page data, and that page reports a next page.
        if (canLoadMore && lastResponse != null && lastResponse?.hasPage() == true && lastResponse?.getPage()?.hasNextPage() == true) {
            e.b("Load more")
            val nextPage = lastResponse?.getPage()?.nextPage
            // `showProgress` is false here, so the response appends rows and calls
            // `loadMoreComplete` instead of replacing the list.
            loadTopPerformers(nextPage, lastResponse?.getPage()?.datetime, false)
        } else {
            // The no-argument `Handler` posts to the current thread's looper. After 1500 ms the
            // adapter is told there is nothing more to load.
            Handler().postDelayed({
                endLoadMore()
            }, 1500)
        }
    }

    private fun onSecondaryClick(view: View) {
        closeHost()
    }

    private fun onPrimaryClick(view: View) {
        closeHost()
    }

    private fun endLoadMore() {
        adapter?.loadMoreEnd(true)
    }

    fun setupListeners() {
        binding?.q?.setOnClickListener { onPrimaryClick(it) }
        binding?.s?.setOnClickListener {
            onSecondaryClick(it)
        }
        // Both callbacks read the fragment's adapter field rather than their `adapter` parameter,
        // so they do nothing until the first page has built an adapter.
        binding?.m?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (this@TableToppersFragment.adapter != null) {
                    when (view!!.id) {
                        R.id.img_player -> {
                            // The team id is turned into a string with "%s", so an id of 42 is
                            // sent as the extra "42".
                            startActivity(Intent(activity, TeamDetailProfileActivity::class.java).putExtra("teamId", java.lang.String.format("%s", (this@TableToppersFragment.adapter!!.data[position] as TableTopper).teamId)))
                        }
                        else -> {
                        }
                    }
                }
            }

            override fun onSimpleItemClick(ad: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (activity != null && adapter != null) {
                    // Toggles the `layDetail` view of the tapped row: when it is GONE it goes to
                    // `v.J`, otherwise to `v.x`. The `!!` throws if the adapter returns no view
                    // for that position.
                    if (adapter!!.getViewByPosition(binding?.m, position, R.id.layDetail)!!.visibility == View.GONE) {
                        v.J(adapter!!.getViewByPosition(binding?.m, position, R.id.layDetail))
                    } else {
                        v.x(adapter!!.getViewByPosition(binding?.m, position, R.id.layDetail))
                    }
                }
            }
        })
    }

    private fun showEmptyState(code: Int, message: String?, empty: Boolean) {
        if (empty) {
            binding?.m?.visibility = View.GONE
            binding?.u?.b()?.visibility = View.VISIBLE
            binding?.u?.d?.setText(message)
            binding?.u?.b?.visibility = View.GONE
            // Response code 24000 shows the message without the blank-state image
            if (code == 24000) {
                binding?.u?.c?.visibility = View.GONE
            } else {
                binding?.u?.c?.visibility = View.VISIBLE
                binding?.u?.c?.setImageResource(R.drawable.ic_top_performers_blank_state)
            }

            // Clears the banner on the host for the current sport when the list is empty. A sport
            // type other than "LEATHER" or "TENNIS" leaves the banner alone.
            if (activity is TableToppersActivityKt) {
                if (sportType == "LEATHER") {
                    (activity as TableToppersActivityKt).K2("", "")
                } else if (sportType == "TENNIS") {
                    (activity as TableToppersActivityKt).N2("", "")
                }
            }
        } else {
            binding?.u?.b()?.visibility = View.GONE
            binding?.m?.visibility = View.VISIBLE
        }
    }

    fun loadSponsorBanner() {
        val service = NorviRex.apiService
        val token = v.m4(activity)
        // Yearly, match and team ids that are missing or non-numeric become -1, and a missing
        // innings id becomes 1. The last argument adds "tt-" before the lowercased time filter id,
        // so the id "Monthly" gives "tt-monthly".
        a.b(
            "getDTPSponsorBannerData",
            service.getDtpSponsorBannerDataByYear(
                token,
                NorviRex.getInstance().accessToken2,
                yearFilter?.id?.let { it.toIntOrNull() } ?: -1,
                sportType,
                inningsFilter?.id?.let { it.toIntOrNull() } ?: 1,
                matchFilter?.id?.let { it.toIntOrNull() } ?: -1,
                teamFilter?.id?.let { it.toIntOrNull() } ?: -1,
                "tt-${timeFilter?.id?.lowercase(Locale.getDefault())}"
            ),
            object : n() {
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Responses that arrive after the fragment has left its activity are ignored.
                    if (!isAdded) return

                    if (error != null) {
                        e.b("getDTPSponsorBannerData err $error")
                        (activity as TableToppersActivityKt).K2("", "")
                        (activity as TableToppersActivityKt).N2("", "")
                        return
                    }

                    try {
                        val data = baseResponse?.jsonArray
                        e.b("getDTPSponsorBannerData: $data")
                        // `optJSONObject(0)` gives null for an empty or missing array, which sends
                        // both host methods empty strings.
                        val sponsorBanner = data?.optJSONObject(0)

                        // Only the first array element is used. Its "media" and "redirect_url" go
                        // to `K2` for LEATHER or `N2` for TENNIS.
                        if (activity != null && activity is TableToppersActivityKt && sponsorBanner != null) {
                            if (sportType == "LEATHER") {
                                (activity as TableToppersActivityKt).K2(sponsorBanner.optString("media"), sponsorBanner.optString("redirect_url"))
                            } else if (sportType == "TENNIS") {
                                (activity as TableToppersActivityKt).N2(sponsorBanner.optString("media"), sponsorBanner.optString("redirect_url"))
                            }
                        } else {
                            (activity as TableToppersActivityKt).K2("", "")
                            (activity as TableToppersActivityKt).N2("", "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    fun loadTopPerformers(page: Long?, datetime: Long?, showProgress: Boolean) {
        // `cityId` stays -1 until `setupViews` runs, so calls made before the view exists load
        // nothing.
        if (cityId < 0) {
            return
        }

        var dialog: Dialog? = null
        if (showProgress) {
            dialog = v.O3(activity, true)
        }
        // The match is on the time filter's name, not its id, against the localized strings.
        // `timeFilter` and its name must be non-null or `!!` throws. Monthly sends the month id
        // with year -1, yearly sends the year id with month -1, and anything else sends -1 for
        // both.
        val call = if (timeFilter?.name!! == getString(R.string.monthly)) {
            // Unlike the banner request, `toInt()` throws `NumberFormatException` on a non-numeric
            // id. A null over or main filter is sent as the text "null".
            NorviRex.apiService.getTableToppers(
                v.m4(activity),
                NorviRex.getInstance().accessToken2,
                -1,
                (monthFilter?.id)?.toInt() ?: -1,
                sportType,
                overFilter?.id.toString(),
                (inningsFilter?.id)?.toInt() ?: -1,
                (matchFilter?.id)?.toInt() ?: -1,
                (teamFilter?.id)?.toInt() ?: -1,
                mainFilter?.id.toString(),
                page,
                datetime
            )
        } else {
            if (timeFilter?.name!! == getString(R.string.yearly)) {
                NorviRex.apiService.getTableToppers(
                    v.m4(activity),
                    NorviRex.getInstance().accessToken2,
                    (yearFilter?.id)?.toInt() ?: -1,
                    -1,
                    sportType,
                    overFilter?.id.toString(),
                    (inningsFilter?.id)?.toInt() ?: -1,
                    (matchFilter?.id)?.toInt() ?: -1,
                    (teamFilter?.id)?.toInt() ?: -1,
                    mainFilter?.id.toString(),
                    page,
                    datetime
                )
            } else {
                NorviRex.apiService.getTableToppers(
                    v.m4(activity),
                    NorviRex.getInstance().accessToken2,
                    -1,
                    -1,
                    sportType,
                    overFilter?.id.toString(),
                    (inningsFilter?.id)?.toInt() ?: -1,
                    (matchFilter?.id)?.toInt() ?: -1,
                    (teamFilter?.id)?.toInt() ?: -1,
                    mainFilter?.id.toString(),
                    page,
                    datetime
                )
            }
        }

        a.b(
            "getDailyTopPerformers",
            call,
            object : n() {
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return

                    // The progress dialog from `v.O3` is handed to `v.b2` before any branch. It is
                    // null when `showProgress` was false.
                    v.b2(dialog)
                    if (error != null) {
                        e.b("getDailyTopPerformers err $error")
                        // A failed first page shows the error's code and message as the empty
                        // state, while a failed later page only stops load-more.
                        if (page == null) {
                            showEmptyState(error.code, error.message, true)
                        } else {
                            adapter?.loadMoreEnd(true)
                        }
                        return
                    }

                    try {
                        // The response is saved before parsing, so paging state advances even if
                        // parsing later throws.
                        lastResponse = baseResponse
                        val data = baseResponse!!.jsonArray
                        val list = ArrayList<TableTopper>()
                        e.b("getDailyTopPerformers " + sportType + "  --   " + data)
                        val gson = Gson()
                        for (i in 0 until data.length()) {
                            list.add(gson.fromJson(data.getJSONObject(i).toString(), TableTopper::class.java))
                        }

                        // The message dialog is shown only for the first page of the first load
                        // that carries a message. `OkDialogListener` handles its button.
                        if (page == null && !loadingMore) {
                            loadingMore = true
                            baseResponse.message?.let {
                                activity?.let { it1 ->
                                    g.J(
                                        it1,
                                        "",
                                        it,
                                        getString(R.string.btn_ok).uppercase(Locale.ROOT),
                                        OkDialogListener()
                                    )
                                }
                            }
                        }
                        // A first page (`page` null) rebuilds everything: the list is replaced, a
                        // new adapter is made from `toppers` and `mainFilter` (which must be
                        // non-null), and load-more is registered against the list view.
                        if (page == null) {
                            toppers.clear()
                            toppers.addAll(list)
                            binding?.m?.visibility = View.VISIBLE
                            adapter = TableToppersAdapterKt(R.layout.raw_daily_top_performers, toppers, mainFilter!!)
                            binding?.m?.adapter = adapter
                            showEmptyState(0, "", false)
                            adapter!!.setOnLoadMoreListener(this@TableToppersFragment, binding?.m)

                            if (lastResponse != null) {
                                // A response with no page data means a single page, so load-more
                                // ends at once.
                                if (!lastResponse!!.hasPage()) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            }
                        } else {
                            // A non-first page with `showProgress` replaces the rows instead of
                            // adding to them, re-enables load-more and scrolls back to the top.
                            if (showProgress) {
                                showEmptyState(0, "", false)
                                adapter!!.data.clear()
                                toppers.clear()
                                toppers.addAll(list)
                                adapter!!.setNewData(list)
                                adapter!!.setEnableLoadMore(true)
                                binding?.m!!.scrollToPosition(0)
                            } else {
                                adapter!!.addData(list)
                                adapter!!.loadMoreComplete()
                            }

                            if (lastResponse != null) {
                                // If next page is 0 then there's no more data
                                if (lastResponse!!.hasPage() && lastResponse!!.getPage().nextPage == 0L) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // This runs even after a `JSONException`, which marks the first load as done
                    // either way. An empty `toppers` list then shows the stock empty message.
                    canLoadMore = true
                    if (toppers.isEmpty()) {
                        showEmptyState(0, getString(R.string.daily_top_performers_empty_stat), true)
                    }
                }
            }
        )
    }

    /**
     * The size argument is given to `Paint.textSize` as is, which is in pixels. The typeface is
     * loaded from the assets path `fontName` on every call.
     */
    fun createTextPaint(color: Int, textSizeSp: Float, fontName: String): Paint {
        val codeRegular = Typeface.createFromAsset(requireActivity().assets, fontName)
        val paint = Paint()
        paint.color = androidx.core.content.ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = codeRegular
        paint.textSize = textSizeSp
        return paint
    }

    fun captureShareImage(): Bitmap? {
        var bitmap: Bitmap? = null

        try {
            // Returns null when the list has no attached children, or when any step throws,
            // including font loading.
            if ((binding?.m?.childCount ?: 0) > 0) {
                val view = binding?.m?.getChildAt(0)
                // The height is the first child's height times the child count, which assumes
                // equal rows: 5 rows of 200 px give a 1000 px bitmap.
                bitmap = createViewBitmap(binding?.m!!, binding?.m?.width ?: 0, (view?.height ?: 0) * binding?.m?.childCount!!)

                val canvas = Canvas(bitmap)
                binding?.m?.draw(canvas)

                val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
                // Footer
                val footer = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                val footerCanvas = Canvas(footer)

                val normalTextPaint = createTextPaint(R.color.dark_black_text, 40f, getString(R.string.font_sourcesans_pro_regular))
                // The footer bitmap is never filled, so only the centered text at baseline 30
                // covers the background drawn later on the combined canvas.
                footerCanvas.drawText(getString(R.string.website_link), (footerCanvas.width / 2).toFloat(), 30f, normalTextPaint)

                val header = Bitmap.createBitmap(canvas.width, 140, Bitmap.Config.ARGB_8888)
                val headerCanvas = Canvas(header)
                // Draw background
                headerCanvas.drawColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.background_color))

                val headingTextPaint = createTextPaint(R.color.dark_black_text, v.X3(resources, 16f), getString(R.string.font_sourcesans_pro_semibold))
                // The footer width is used to center the header text; this works because both
                // bitmaps take `canvas.width`.
                headerCanvas.drawText("${binding?.s?.text} in ${binding?.q?.text}", (footerCanvas.width / 2).toFloat(), 60f, headingTextPaint)
                val subHeadingTextPaint = createTextPaint(R.color.dark_black_text, v.X3(resources, 14f), getString(R.string.font_sourcesans_pro_italic))

                // The combined height stacks the logo, header, list, a 25 px gap and footer; the
                // offsets below add a 10 px top margin, and the footer is placed 25 px below the list.
                val combined = Bitmap.createBitmap(bitmap.width, header.height + bitmap.height + logo.height + footer.height + 25, Bitmap.Config.ARGB_8888)
                // For a 100 px logo and a 1000 px list, the layout works out as follows. The logo
                // spans 10–110, the header 110–250 and the list 250–1250. The footer spans
                // 1265–1345, which ends exactly at the total height of 140+1000+100+80+25 = 1345.
                val combinedCanvas = Canvas(combined)
                // Draw background
                combinedCanvas.drawColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.background_color))

                // Icon
                combinedCanvas.drawBitmap(logo, ((bitmap.width / 2) - (logo.width / 2)).toFloat(), 10f, null)
                // Header
                combinedCanvas.drawBitmap(header, 0f, (logo.height + 10).toFloat(), null)
                // Content
                combinedCanvas.drawBitmap(bitmap, 0f, (header.height + logo.height + 10).toFloat(), null)
                // Footer
                combinedCanvas.drawBitmap(footer, 0f, (header.height + logo.height + bitmap.height + 25).toFloat(), null)

                bitmap = combined
            }
        } catch (e: Exception) {
            e.printStackTrace()
            bitmap = null
        }

        return bitmap
    }

    /**
     * Draws `v` at its current bounds onto a new ARGB_8888 bitmap of the given size. The view's
     * background goes first, or plain white when it has none.
     */
    fun createViewBitmap(v: android.view.View, width: Int, height: Int): Bitmap {
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(bitmap)

        v.layout(v.left, v.top, v.right, v.bottom)
        val bgDrawable: Drawable? = v.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        v.draw(canvas)

        return bitmap
    }

    fun setupViews() {
        binding?.m?.layoutManager = LinearLayoutManager(activity)
        binding?.r?.inputType = InputType.TYPE_NULL
        // The city comes from the current user when there is one. Otherwise `r.f(activity, b.m)`
        // is read with key "pref_city_id", and `!!` throws if `r.f` returns null.
        val currentUser = NorviRex.getInstance()?.currentUser
        locationLabels[0] = getString(R.string.location)
        if (currentUser != null) {
            cityId = currentUser.cityId
        } else {
            cityId = r.f(activity, b.m)!!
                    .g("pref_city_id")
        }
        // Stores a text copy of the city id taken at setup; later changes to `cityId` do not
        // update it.
        cityIdText = cityId.toString()

        binding?.g?.visibility = View.GONE
    }

    /**
     * Both header click handlers end up here. The host must be `TableToppersActivityKt`, and `J2`
     * is skipped once the fragment has been detached.
     */
    fun closeHost() {
        if (!isAdded) return
        (activity as TableToppersActivityKt).J2()
    }

    fun applyFilters(
        mainFilter: FilterModel?,
        timeFilter: FilterModel?,
        monthFilter: FilterModel?,
        yearFilter: FilterModel?,
        overFilter: FilterModel?,
        inningsFilter: FilterModel?,
        matchFilter: FilterModel?,
        teamFilter: FilterModel?
    ) {
        this.mainFilter = mainFilter
        this.timeFilter = timeFilter
        this.monthFilter = monthFilter
        this.yearFilter = yearFilter
        this.overFilter = overFilter
        this.inningsFilter = inningsFilter
        this.matchFilter = matchFilter
        this.teamFilter = teamFilter

        binding?.s?.visibility = View.VISIBLE
        binding?.s?.text = mainFilter?.name
        binding?.t?.text = "in"

        // With a time filter, the id "Yearly" or "Monthly" (any case) takes the year or month
        // name, and any other id takes the time filter's own name. With no time filter, the year
        // name is used first, then the month name, then "".
        timeLabel = if (timeFilter != null) {
            if (timeFilter.id.equals("Yearly", ignoreCase = true)) {
                yearFilter?.name ?: ""
            } else if (timeFilter.id.equals("Monthly", ignoreCase = true)) {
                monthFilter?.name ?: ""
            } else {
                timeFilter.name
            }
        } else {
            if (yearFilter != null) {
                yearFilter.name
            } else {
                if (monthFilter != null) {
                    monthFilter.name
                } else {
                    ""
                }
            }
        }

        e.b("timeFilter  " + teamFilter?.id)
        // Team, then match, then innings is the order of precedence: the first with a positive id
        // sets the `q` text. Ids must be non-null and numeric or this throws. Team and match load
        // and return early, innings falls through to the same load, and with none of them `q`
        // keeps its old text.
        if (teamFilter != null && teamFilter.id!!.toInt() > 0) {
            // Overs id "3" adds no suffix. For team "Lions", label "Weekly" and overs name "20"
            // with id "1", the text is "Lions (Weekly, 20 Overs)".
            binding?.q?.text =
                "${teamFilter.name} ($timeLabel, ${overFilter?.name}${if (overFilter?.id == "3") "" else " Overs"})"
            loadTopPerformers(null, null, true)
            loadSponsorBanner()
            return
        } else if (matchFilter != null && matchFilter.id!!.toInt() > 0) {
            binding?.q?.text =
                "${matchFilter.name} ($timeLabel, ${overFilter?.name}${if (overFilter?.id == "3") "" else " Overs"})"
            loadTopPerformers(null, null, true)
            loadSponsorBanner()
            return
        } else if (inningsFilter != null && inningsFilter.id!!.toInt() > 0) {
            binding?.q?.text =
                "${inningsFilter.name} ($timeLabel, ${overFilter?.name}${if (overFilter?.id == "3") "" else " Overs"})"
        }

        // Both requests start here for the innings case or when no team, match or innings filter
        // applies. The list always restarts from its first page.
        loadTopPerformers(null, null, true)

        loadSponsorBanner()
    }

    fun getSportType(): String {
        return sportType
    }

    fun getShareMessage(): String? {
        return this.lastResponse?.shareMessage
    }

    fun getToppersList(): ArrayList<TableTopper> {
        // Returns the same list the fragment clears and refills, not a copy.
        return this.toppers
    }

    fun getAdapterValue(): TableToppersAdapterKt? {
        return this.adapter
    }

    fun getMainFilterValue(): FilterModel? {
        return this.mainFilter
    }
}
