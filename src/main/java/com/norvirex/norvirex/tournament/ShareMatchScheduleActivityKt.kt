/*
 * Shows the match schedule of the tournament passed in the launching intent, and lets the user
 * share a picture of it. `loadTournament` reads the intent extras, fills the header views and
 * starts the first `fetchMatches` call. Each response is grouped into round sections in
 * `matchItems`, which the activity shares with `ShareMatchScheduleAdapterKt`. Later pages come
 * through `onLoadMoreRequested`, which is gated by `canLoadMore` and by the paging info in
 * `lastResponse`. The share button draws `binding.c` into a bitmap with a logo header and a text
 * footer, then hands it to `ShareBottomSheetFragment`.
 */
package com.norvirex.norvirex.tournament

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MatchItemSection
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.TournamentModel
import com.google.gson.JsonArray
import com.microsoft.clarity.o7.r3
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The adapter calls `onLoadMoreRequested` through `RequestLoadMoreListener`, which is how further
 * pages of matches are requested.
 */
class ShareMatchScheduleActivityKt : BaseActivity2(), BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var binding: r3

    var matchAdapter: ShareMatchScheduleAdapterKt? = null
    /**
     * The adapter is given this same list, so a refresh clears and refills it in place and then
     * passes it back through `setNewData`.
     */
    private val matchItems = arrayListOf<MatchItemSection>()
    private var tournament: TournamentModel? = null
    private var tournamentId = 0
    /**
     * Holds the latest successful response; its page info decides whether another page is
     * requested and when load-more is ended.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Set to false while a request is in flight and back to true when the callback finishes,
     * whether it succeeded or failed, so load-more requests cannot overlap.
     */
    private var canLoadMore = false


    /**
     * `tournamentId` stays 0 when the extra is absent. Matches are fetched and the header is
     * filled only when a "tournament" extra is present.
     */
    private fun loadTournament() {
        val exists = intent.hasExtra("tournament_id")
        if (exists) {
            tournamentId = intent.getIntExtra("tournament_id", 0)
        }

        if (intent.hasExtra("tournament")) {
            tournament = intent.extras!!.get("tournament") as TournamentModel?
            fetchMatches(
                null,
                null,
                true
            )

            binding.i.text = tournament?.name
            var ground = ""
            val arrayGround = tournament?.grounds
            when {
                (arrayGround != null && arrayGround.length() > 0) -> {
                    val length: Int = arrayGround.length()
                    for (j in 0 until length) {
                        val obj: JSONObject = arrayGround.getJSONObject(j)
                        // Whether an entry starts the string or is appended after a newline
                        // depends on `v.l2(ground)`. Two grounds end up as "groundA,
                        // cityA\ngroundB, cityB".
                        ground = if (v.l2(ground)) {
                            "" + obj.optString("ground_name") + ", " + obj.optString("city_name")
                        } else {
                            ground + "\n" + obj.optString("ground_name") + ", " + obj.optString("city_name")
                        }
                    }
                    binding.h.text = ground
                }
            }
            binding.g.text = tournament?.fromDate + "to" + tournament?.toDate
            // This replaces the text set on the line above. Both dates are reformatted from the
            // ISO-style pattern to "dd MMM, yyyy" and joined with " to ".
            binding.g.text = v.n(
                tournament?.fromDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMM, yyyy"
            )
                .toString() + " to " + v.n(
                tournament?.toDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMM, yyyy"
            )
                .toString()

            // Any other ball type, including null, leaves the image as it is.
            when (tournament?.ballType) {
                "LEATHER" -> binding.d.setImageResource(R.drawable.leather_ball_stats)
                "TENNIS" -> binding.d.setImageResource(R.drawable.tennis_ball_stats)
                "OTHER" -> binding.d.setImageResource(R.drawable.other_ball_stats)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = r3.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar?.setElevation(0f)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.share_match_schedule)

        loadTournament()
        setupShareButton()
    }

    private fun fetchMatches(
        nextPageUrl: Long?,
        nextPageDateTime: Long?,
        isRefresh: Boolean
    ) {
        // The value from `v.O3` is kept so the callback can pass it to `v.b2` once the request
        // completes.
        val dialog = v.O3(this, true)
        // Blocks `onLoadMoreRequested` from starting a second request until this one's callback
        // runs.
        canLoadMore = false
        com.microsoft.clarity.d7.a.b(
            "get_tournament_matches",
            NorviRex.apiService.getTournamentMatches(
                v.m4(this), NorviRex.getInstance().accessToken2,
                -1, -1, -1, -1,
                tournamentId, null, null, nextPageUrl,
                nextPageDateTime,
                200,
                null,
                "2",
                "tournament_matches_tab"
            ),
            // Fills the list on first load, replaces it on refresh and appends the next page otherwise
            object : com.microsoft.clarity.d7.n() {
                // A non-null `resp` marks the error path; otherwise `response` is used as the
                // successful result.
                override fun a(resp: ErrorResponse?, response: BaseResponse?) {
                    v.b2(dialog)
                    binding.f.visibility = View.VISIBLE
                    if (resp != null) {
                        // Re-enables load-more so a later scroll can retry. Rows already shown
                        // stay visible, and `binding.f` is hidden only when there is nothing to
                        // show.
                        canLoadMore = (true)
                        com.microsoft.clarity.xl.e.b("getTournamentMatches err $resp")
                        matchAdapter?.loadMoreFail()
                        val data = matchItems
                        if (data.size > 0) {
                            return
                        }
                        binding.f.visibility = View.GONE
                    } else {
                        try {
                            lastResponse = response
                            val items = arrayListOf<MatchItemSection>()
                            val respData = response!!.data as JsonArray
                            // The Gson array is turned into an org.json `JSONArray` through its
                            // string form, because `MultipleMatchItem` is built from a
                            // `JSONObject`.
                            val jsonTournament = JSONArray(respData.toString())
                            com.microsoft.clarity.xl.e.b("getTournamentMatches Type  is $respData")
                            binding.f.visibility = View.VISIBLE
                            var roundName = ""
                            val length2: Int = jsonTournament.length()
                            for (i in 0 until length2) {
                                val obj: JSONObject = jsonTournament.getJSONObject(i)
                                val match = MultipleMatchItem(obj)
                                // A header row is added whenever the round name differs from the
                                // previous match's. For example, rounds [A, A, B] give: header A,
                                // match, match, header B, match.
                                if (roundName != match.getTournamentRoundName()) {
                                    roundName = match.getTournamentRoundName()
                                    items.add(MatchItemSection(true, roundName))
                                }
                                items.add(MatchItemSection(match))
                            }

                            // The first successful response creates the adapter. If that response
                            // carries no page info, load-more is ended at once.
                            if (matchAdapter == null) {
                                matchItems.clear()
                                matchItems.addAll(items)
                                matchAdapter = ShareMatchScheduleAdapterKt(
                                    R.layout.raw_share_match_schedule,
                                    R.layout.raw_share_match_schedule_header,
                                    matchItems
                                )
                                matchAdapter?.setEnableLoadMore(true)
                                matchAdapter?.setOnLoadMoreListener(this@ShareMatchScheduleActivityKt, binding.f)
                                binding.f.adapter = matchAdapter
                                if (lastResponse != null && !lastResponse!!.hasPage()) {
                                    matchAdapter?.loadMoreEnd(true)
                                }

                            } else {
                                if (isRefresh) {
                                    // Load-more is switched off while the data is swapped, then
                                    // the list is scrolled back to the top.
                                    matchAdapter?.setEnableLoadMore(false)
                                    matchAdapter?.data?.clear()
                                    matchItems.clear()
                                    matchItems.addAll(items)
                                    matchAdapter?.setNewData(matchItems)
                                    matchAdapter?.setEnableLoadMore(true)
                                    binding.f.scrollToPosition(0)
                                } else {
                                    // A non-refresh call appends the new page after the existing
                                    // rows.
                                    matchAdapter?.addData(items)
                                    matchAdapter?.loadMoreComplete()
                                }
                                if (lastResponse != null) {
                                    if (lastResponse!!.hasPage()) {
                                        val pageInfo = lastResponse!!.page
                                        // A `nextPage` of 0 marks the last page, so the load-more
                                        // footer is ended.
                                        if (pageInfo.nextPage == 0L) {
                                            matchAdapter?.loadMoreEnd(true)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // Runs after a caught `JSONException` as well, so paging is not left
                        // blocked.
                        canLoadMore = true
                    }
                }
            }
        )
    }

    override fun onLoadMoreRequested() {
        // The next request reuses the `nextPage` and datetime from the last page info. In every
        // other case load-more is ended after a one-second delay on a `Handler` bound to the
        // current thread.
        if (canLoadMore && lastResponse != null && lastResponse?.hasPage()!!) {
            if (lastResponse!!.page.hasNextPage()) {
                val nextPageUrl = lastResponse!!.page.nextPage
                fetchMatches(nextPageUrl, lastResponse!!.page.getDatetime(), false)
            } else {
                Handler().postDelayed({ matchAdapter?.loadMoreEnd(true) }, 1000)
            }
        } else {
            Handler().postDelayed({ matchAdapter?.loadMoreEnd(true) }, 1000)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Finishes on the home arrow, but still returns whatever the superclass returns.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The bitmap from `captureShareImage` can be null, and it is passed to the fragment either
     * way. The share text is forwarded from the launching intent's extras.
     */
    fun openShareIntent(view: View?) {
        if (null == view) {
            return
        }


        val shareText = intent.extras?.getString("extra_share_text")
        val fragment = ShareBottomSheetFragment.newInstance(captureShareImage(view))
        val bundle = Bundle()
        bundle.putString("extra_share_type", "image/*")
        bundle.putString("dialog_title", "Share via")
        bundle.putString("extra_share_text", shareText)
        bundle.putBoolean("extra_is_share", true)
        bundle.putString("extra_share_content_type", "tournament")
        bundle.putString("extra_share_content_name", "upcoming")
        fragment.arguments = bundle
        fragment.show(
            supportFragmentManager,
            fragment.tag
        )
    }

    /**
     * Stacks a centred logo at y=10, the view's picture at the logo height plus 20, and an 80 px
     * footer at the logo height plus the view height plus 30. For a 100 px logo and a 1000 px
     * view, the canvas is 1180 px tall, the picture starts at 120 and the footer at 1130.
     */
    private fun captureShareImage(view: View): Bitmap? {
        try {
            // `createBitmap` throws when the view has zero width or height. The catch below then
            // makes the method return null.
            val bitMap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitMap)
            val headerBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            view.draw(canvas)
            val footerHeight = 80
            val footerBitmap =
                Bitmap.createBitmap(canvas.width, footerHeight, Bitmap.Config.ARGB_8888)
            val footerCanvas = Canvas(footerBitmap)

            val typeface =
                Typeface.createFromAsset(
                    assets,
                    getString(R.string.font_sourcesans_pro_regular)
                )

            // footer paint
            val paint = Paint()
            paint.color = androidx.core.content.ContextCompat.getColor(this, R.color.black_text)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeface
            paint.textSize = 40f

            // draw footer text (centered horizontally)
            val centerX = (footerCanvas.width / 2).toFloat()
            // The text baseline sits at y=30 inside the footer, and because of `Align.CENTER` it
            // is centred on `centerX`.
            footerCanvas.drawText(this.getString(R.string.website_link), centerX, 30f, paint)

            val finalBitmap = Bitmap.createBitmap(
                bitMap.width,
                bitMap.height + headerBitmap.height + footerBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val finalCanvas = Canvas(finalBitmap)
            // The white fill shows through the gaps around the logo and between the parts.
            finalCanvas.drawColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))

            // header image
            finalCanvas.drawBitmap(headerBitmap, (bitMap.width / 2 - headerBitmap.width / 2).toFloat(), 10f, null)

            // main screenshot
            finalCanvas.drawBitmap(bitMap, 0f, (headerBitmap.height + 20).toFloat(), null)

            // footer (bottom)
            finalCanvas.drawBitmap(footerBitmap, 0f, (headerBitmap.height + bitMap.height + 30).toFloat(), null)
            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun shareFromView(view: View?) {
        if (view == null) {
            return
        }
        openShareIntent(view)
    }

    private fun setupShareButton() {
        // Tapping `binding.b` shares the content drawn from `binding.c`.
        binding.b.setOnClickListener { shareFromView(binding.c) }
    }
}
