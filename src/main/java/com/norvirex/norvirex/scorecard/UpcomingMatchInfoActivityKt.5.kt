package com.norvirex.norvirex.scorecard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.text.Html
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.norvirex.android.view.Button
import com.norvirex.android.view.EditText
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.MatchPauseRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.SponsorModel
import com.google.gson.JsonArray
import com.microsoft.clarity.b7.f1
import com.microsoft.clarity.e8.u0
import com.microsoft.clarity.o7.t6
import org.json.JSONArray
import org.json.JSONException

class UpcomingMatchInfoActivityKt: BaseActivity2(), u0, f1 {

    private lateinit var binding: t6
    private var matchId = 0
    private var tournamentId = 0

    /**
     * Renders server HTML into binding.T. On N and above it uses compact mode, and older releases
     * fall back to the one-argument call that the newer API replaces.
     */
    fun setRichText(text: String?) {
        // The handler is created on first use and reused on later calls.
        if (handler == null) {
            handler = Handler()
        }
        val userLoggedOut = NorviRex.getInstance().isUserLoggedOut
        // The ad-hiding runnable is scheduled after 7000 ms only for a logged-in user. Logged-out
        // users keep whatever state hideAdRunnable would change.
        if (!userLoggedOut) {
            handler?.postDelayed(hideAdRunnable, 7000)
        }

        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(text)
        }
        binding.H.s()
        binding.T.text = result
    }

    private fun showSettingsHelp() {
        val pref = com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m)
        // Once keySettingHelp is true, the help is never shown again.
        if (pref.d("keySettingHelp", false)) {
            return
        }
        try {
            val mainHandler = Handler()
            mainHandler.postDelayed({
                bindActionSettings(this)
            }, 800)
            // The flag is written right after posting, not when the help appears. So the help
            // counts as shown even if the activity closes within the 800 ms delay.
            val pref1 = com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m)
            pref1.n("keySettingHelp", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pauseInning(ingId: String?, inningsStatus: String?) {
        val request = MatchPauseRequest(matchId.toString(), ingId, inningsStatus)
        com.microsoft.clarity.xl.e.b("request $request")

        val progressDialog = com.microsoft.clarity.z6.v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "set_pause_inning", NorviRex.apiService.N0(
                com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance()
                    .accessToken2, request
            ), MatchEventUpdateCallback(progressDialog, this, ingId, inningsStatus)
        )
    }

    fun captureViewBitmap(v: View?): Bitmap? {
        try {
            var b: Bitmap? = null
            // A null view leaves b null. addWatermark then hides binding.h and returns null.
            if (null != v) {
                // A view that is not laid out has zero width or height, so createBitmap throws.
                // The catch turns that into a null result.
                b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
                v.draw(Canvas(b))
            }
            return addWatermark(b)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private var sponsorAdsActive = false
    private var isPremiumSponsor = false
    private var cityId = 0
    private var adPageIndex = 0
    private var sponsors = ArrayList<SponsorModel>()

    /**
     * Sponsors are appended to the existing list and the list is never cleared here. Entries whose
     * is_deleted is not 0, and null entries, are skipped.
     */
    private fun setupSponsorAds(scores: JSONArray, tid: Int, isTournamentAds: Boolean, cityId: Int) {
        this.isPremiumSponsor = isTournamentAds
        this.cityId = cityId

        for (i in 0 until scores.length()) {
            val obj = scores.optJSONObject(i)
            if (null != obj && obj.optInt("is_deleted") == 0) {
                val sponsorModel = SponsorModel(obj)
                sponsors.add(sponsorModel)
            }
        }

        if (isTournamentAds) {
            val pref = com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m)
            // For tournament ads, the page index is restored per tournament and clamped to the
            // last sponsor. For example, a stored 5 with 3 sponsors becomes 2.
            this.adPageIndex = pref.g("tournament_ad_current_page-" + tid)
            if (adPageIndex > (sponsors.size - 1)) adPageIndex = (sponsors.size - 1)
        } else {
            this.adPageIndex = 0
        }

        // With no sponsors, the clamp above gives -1. This check hides the banner before
        // sponsors[adPageIndex] could be read.
        if (sponsors.size <= 0 || this.adPageIndex >= sponsors.size) {
            sponsorAdsActive = false
            binding.p.visibility = View.GONE
            return
        }

        binding.C0.b.setOnClickListener {
            onSponsorClick(tid, cityId, isTournamentAds, it)
        }

        // The state is reset before the banner is made visible and filled with the sponsor at
        // adPageIndex.
        resetState()
        binding.p.visibility = View.VISIBLE
        showSponsorBanner(sponsors.size, isTournamentAds, sponsors, sponsors[adPageIndex])
    }

    fun fetchDefaultSponsors(tid: Int, cityId: Int) {
        com.microsoft.clarity.d7.a.b(
            "getDefaultAdsSponsorsList", NorviRex.apiService.d4(
                com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance().accessToken2,
                tid,
                cityId
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    // On an error, the sponsor area is hidden and the options menu is rebuilt.
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("getDefaultAdsSponsorsList err $err")
                        setRefreshing(false)
                        val data = binding.p
                        data.visibility = View.GONE
                        invalidateOptionsMenu()
                        return
                    }
                    try {
                        val scores = baseResponse!!.jsonArray
                        // An empty or missing array leaves the banner and refresh state unchanged.
                        if (scores != null && scores.length() > 0) {
                            com.microsoft.clarity.xl.e.b("getDefaultAdsSponsorsList $scores")
                            setupSponsorAds(scores, tid, false, cityId)
                            setRefreshing(true)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun fetchAdsForTournament(tournamentId: Int, cityId: Int) {
        // Sponsor ads are requested only when this flag equals "0"
        if (!"1".equals("0", true)) {
            return
        }

        if (tournamentId > 0) {
            this.tournamentId = tournamentId
            // tournamentId is stored before the menu is rebuilt, so the menu can read it.
            invalidateOptionsMenu()
            // A missing city (0 or less) is sent as -1. A tournament id of 0 or less is sent as -1
            // when only the city is known.
            fetchDefaultSponsors(tournamentId, if (cityId <= 0) -1 else cityId)
        } else if (cityId > 0) {
            fetchDefaultSponsors(-1, cityId)
        }
    }

    private fun showAbandonMatchDialog() {
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.raw_dialog_abandon_match, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setCancelable(true)
        val title = dialogView.findViewById<TextView>(R.id.tvTitle)
        val message = dialogView.findViewById<TextView>(R.id.tvDesc)
        val edtReason = dialogView.findViewById<EditText>(R.id.edtReason)
        title.text = getString(R.string.mnu_abandon)
        message.text = getString(R.string.msg_match_abandon)
        val btnNegative = dialogView.findViewById<Button>(R.id.btnNegative)
        btnNegative.visibility = View.VISIBLE
        btnNegative.setOnClickListener {
            dismissAbandonDialog(dialog, it)
        }
        val btnPositive = dialogView.findViewById<Button>(R.id.btnPositive)
        btnPositive.setOnClickListener {
            submitAbandonReason(edtReason, dialog, this, it)
        }
        dialog.show()
    }

    private var imageLoader: com.microsoft.clarity.yl.f? = null
    private var streamingUrl: String? = null
    private var videoSeekSeconds = 0f

    private fun refreshAdImage() {
        // Both the loader and the URL are copied to locals for the null checks. Nothing happens
        // until both are set.
        val imageLoader = this.imageLoader
        if (null != imageLoader) {
            val streamingUrl = this.streamingUrl
            if (streamingUrl != null) {
                imageLoader.d(streamingUrl, videoSeekSeconds)
            }
        }
    }

    // Stacks the logo above the captured bitmap and the website link below it
    fun addWatermark(src: Bitmap?): Bitmap? {
        // binding.h is hidden on every path: here for a null source, and in the finally block
        // otherwise.
        if (null == src) {
            binding.h.visibility = View.GONE
            return null
        }

        var dest: Bitmap? = null
        try {
            val crichereosLogo = BitmapFactory.decodeResource(
                resources, R.drawable.norvirex_logo
            )
            // This is an 80 px strip below the capture. The link text is centred horizontally,
            // with its baseline at y = 30.
            val bmpWatermarkHeader =
                Bitmap.createBitmap(src.width, 80, Bitmap.Config.ARGB_8888)
            val canvasWatermarkHeader = Canvas(bmpWatermarkHeader)
            val fontSourcesProRegular = getString(R.string.font_sourcesans_pro_regular)
            val headerText = createTextPaint(
                R.color.black, 40F, fontSourcesProRegular
            )
            val headerString = getString(R.string.website_link)
            val xPos = (canvasWatermarkHeader.width / 2)
            val yPos = 30f
            canvasWatermarkHeader.drawText(headerString, xPos.toFloat(), yPos, headerText)
            // The output height is the source height plus the logo height, plus 80 for the strip,
            // plus 10. For example, a 1000 px capture with a 100 px logo gives 1190.
            dest = Bitmap.createBitmap(
                src.width,
                src.height + crichereosLogo.height + bmpWatermarkHeader.height + 10,
                Bitmap.Config.ARGB_8888
            )
            val cs = Canvas(dest)

            // The canvas is filled white first, so any area not covered by a bitmap is not
            // transparent.
            cs.drawColor(com.microsoft.clarity.h0.b.c(this, R.color.white))

            // The logo is centred horizontally, 10 px from the top.
            cs.drawBitmap(
                crichereosLogo, (src.width / 2) - (crichereosLogo.width / 2).toFloat(), 10f, null
            )
            // The capture starts 20 px below the logo's top edge offset. With a 100 px logo it
            // starts at y = 120.
            cs.drawBitmap(src, 0f, (crichereosLogo.height + 20).toFloat(), null)
            cs.drawBitmap(
                bmpWatermarkHeader,
                0f,
                (crichereosLogo.height + src.height + 35).toFloat(),
                null
            )
        } catch (e: Exception) {
            // Any failure, such as a decode or allocation error, yields null rather than a partial
            // image.
            e.printStackTrace()
            return null
        } finally {
            binding.h.visibility = View.GONE
        }
        return dest
    }

    private val onActionClickListener = com.microsoft.clarity.v6.a { action, tId ->
        when (tId) {
            R.id.tvShowCaseLanguage -> {
                analyticsTracker?.D()
            }
        }
    }

    var hideAdRunnable: Runnable? = null
    private var analyticsTracker: com.microsoft.clarity.v6.b? = null

    fun createTextPaint(txtColor: Int, textSize: Float, typefaceName: String): Paint {
        val tp = Typeface.createFromAsset(assets, typefaceName)
        val mPaint = Paint()
        mPaint.color = com.microsoft.clarity.h0.b.c(this, txtColor)
        // With centre alignment, the x passed to drawText is the midpoint of the text, which
        // addWatermark depends on.
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.typeface = tp
        mPaint.textSize = textSize
        return mPaint
    }

    private fun fetchTeamPoints() {
        val progressDialog = com.microsoft.clarity.z6.v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "get_match_teams_points", NorviRex.apiService.Xa(
                com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance().accessToken2, matchId
            ), TeamPointsDialogCallback(progressDialog, this)
        )
    }
    private val matchOfficials = ArrayList<MatchOfficials>()
    private fun showSettingsShowcase(view: View?) {
        if (view == null) {
            return
        }
        try {
            // Any previous showcase is dismissed before a new one is attached, so only one is
            // active at a time.
            if (analyticsTracker != null) {
                analyticsTracker!!.D()
            }

            analyticsTracker = com.microsoft.clarity.v6.b(
                this,
                view
            )
            analyticsTracker!!.L(0)
                .M(com.microsoft.clarity.z6.v.H0(this, R.string.settings_title))
                .G(com.microsoft.clarity.z6.v.H0(this, R.string.settings_help))
                .J(com.microsoft.clarity.z6.v.H0(this, R.string.guide_language))
                .u(
                    R.id.tvShowCaseLanguage,
                    onActionClickListener
                )
                .H(view.id, onActionClickListener)
            analyticsTracker!!.N()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fetchMatchSettings(tournamentId: Int) {
        this.tournamentId = tournamentId
        val progressDialog = com.microsoft.clarity.z6.v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "get_match_settings", NorviRex.apiService.z1(
                com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance().accessToken2, this.tournamentId, matchId
            ), MatchSettingsCallback(progressDialog, this)
        )
    }

    private fun toggleMatchStatus(isLive: Boolean, status: String?) {
        // When live, binding.z0 shows the status text. When not live, K and z0 keep their current
        // visibility.
        if (isLive) {
            binding.J.visibility = View.GONE
            binding.M.visibility = View.VISIBLE
            binding.K.visibility = View.GONE
            binding.z0.visibility = View.VISIBLE
            binding.z0.text = status
        } else {
            binding.J.visibility = View.VISIBLE
            binding.M.visibility = View.GONE
        }
    }

    private var handler: Handler? = null

    private fun fetchMatchOfficials(matchId: Int) {
        com.microsoft.clarity.d7.a.b(
            "getMatchOfficial", NorviRex.apiService.f0(
                com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance().accessToken2, matchId
            ), object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("err $err")
                        return
                    }
                    val data = baseResponse!!.data as JsonArray
                    com.microsoft.clarity.xl.e.b("getMatchOfficial JSON $data")
                    try {
                        // The list is cleared before parsing, so a reply replaces the earlier
                        // officials and does not add to them. An empty array leaves the list empty
                        // without calling bindMatchOfficials.
                        matchOfficials.clear()
                        val scores = JSONArray(data.toString())
                        if (scores.length() > 0) {
                            for (i in 0 until scores.length()) {
                                val obj = scores.optJSONObject(i)
                                val officials = MatchOfficials(obj)
                                matchOfficials.add(officials)
                            }
                            bindMatchOfficials()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
