/*
 * Shows a list of cards loaded from the server, where each card can open the plan chooser or a
 * sample insight screen chosen by the card's type. The list request starts from setupViews during
 * onCreate and is tracked under the tag "getInsightsWhatYouGetData". onStop cancels the request
 * under that tag, and onRestart asks again while no adapter exists. WhatYouGetCallback writes the
 * parsed cards into the activity's items and creates the adapter on the first non-empty reply. If
 * the plan chooser returns RESULT_OK, that result is passed back to whoever started this screen
 * and the screen closes.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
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
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.model.ProLearnMoreData
import com.norvirex.norvirex.user.adapter.ProLearnMoreAdapterKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.a3
import androidx.core.view.ViewCompat
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONException

/**
 * Requires the "extra_hide_go_pro" boolean extra to be read before the first reply arrives,
 * because the adapter takes its value only when it is built.
 */
class ProLearnMoreActivityKt : BaseActivity() {

    private lateinit var binding: a3

    /**
     * Marks the plan chooser launch so that onActivityResult reacts only to that screen's result.
     */
    private val REQUEST_CODE = 100

    /**
     * The callback replaces this with a freshly parsed list, and the adapter receives the list
     * that is current when it is built.
     */
    var items: ArrayList<ProLearnMoreData> = ArrayList()
    var adapter: ProLearnMoreAdapterKt? = null
    var shareText = ""
    /**
     * Set in setupViews from the intent before the fetch starts. Defaults to false when the extra
     * is absent.
     */
    var hideGoPro = false
    private var loaderDialog: Dialog? = null

    /**
     * Only RESULT_OK from the plan chooser is handled: its data goes back to the caller and the
     * screen closes. A cancelled or other result leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupViews and setupItemClickListener, because both use binding.g.
        binding = a3.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupViews()
        setupItemClickListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // shareText starts empty, so a share tap does nothing until it holds non-blank text,
            // yet it is still reported as handled.
            R.id.action_share -> if (!shareText.isBlank()) {
                shareScorerContest()
            }

            android.R.id.home ->
                onBackPressed()

            else ->
                return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    // Fills the card list from the server response and attaches the adapter on first load
    class WhatYouGetCallback(
        private val dialog: Dialog,
        private val activity: ProLearnMoreActivityKt
    ) : n() {

        /**
         * The dialog goes to v.b2 before any check, so this step runs for both the error reply and
         * the success reply. An error is logged and leaves the list unchanged. Without an error,
         * baseResponse is assumed to be non-null.
         */
        override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
            v.b2(dialog)
            try {
                if (errorResponse != null) {
                    e.b("getInsightsWhatYouGetData err $errorResponse")
                    return
                } else {
                    e.b("getInsightsWhatYouGetData ${baseResponse!!.data}")
                }

                val jsonObject = baseResponse.jsonArray
                // A null or empty array leaves the current items and adapter as they are.
                if (jsonObject != null && jsonObject.length() > 0) {
                    val gson = Gson()
                    activity.items.clear()
                    // The TypeToken carries the generic element type, so Gson builds
                    // ProLearnMoreData objects rather than plain maps.
                    activity.items = gson.fromJson(jsonObject.toString(), object : TypeToken<ArrayList<ProLearnMoreData>>() {}.type)

                    // The adapter is created and attached only on the first non-empty reply. This
                    // is also what onRestart checks to decide whether to fetch again.
                    if (activity.adapter == null) {
                        activity.adapter = ProLearnMoreAdapterKt(
                            R.layout.raw_pro_learn_more,
                            activity.items,
                            activity.hideGoPro
                        )
                        activity.binding.g.adapter = activity.adapter
                    }
                }
            } catch (e: JSONException) {
                // A JSONException during parsing is only printed, and the list keeps its previous
                // state.
                e.printStackTrace()
            }
        }
    }


    private fun fetchWhatYouGetData() {
        val loaderDialog = v.O3(this, true)
        // Kept in a field so that onStop can reach the dialog even if the callback never runs.
        this.loaderDialog = loaderDialog

        val call = NorviRex.apiService.getInsightsWhatYouGetData(
            v.m4(this),
            NorviRex.getInstance().accessToken2
        )

        // The tag must match the one cancelled in onStop, or leaving the screen would not cancel
        // this call.
        com.microsoft.clarity.d7.a.b(
            "getInsightsWhatYouGetData",
            call,
            WhatYouGetCallback(loaderDialog, this)
        )
    }

    override fun onStop() {
        com.microsoft.clarity.d7.a.a("getInsightsWhatYouGetData")
        // The same dialog field the fetch stored is passed to v.b2 when the screen stops.
        v.b2(loaderDialog)
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // The list request may have been cancelled in onStop before it finished, so it is
        // issued again when no list has been shown yet.
        if (adapter == null) {
            fetchWhatYouGetData()
        }
    }

    private fun setupViews() {
        // Read before fetchWhatYouGetData so that hideGoPro is ready when the adapter is built.
        hideGoPro = intent.getBooleanExtra("extra_hide_go_pro", false)
        binding.g.layoutManager = LinearLayoutManager(this)
        binding.g.setPadding(0, v.y(this, 12), 0, 0)
        ViewCompat.setNestedScrollingEnabled(binding.g, false)

        title = getString(R.string.menu_cric_insight)

        fetchWhatYouGetData()
        try {
            // The event call is wrapped so that any exception it throws is printed instead of
            // aborting setup.
            q.a(this).b("ch_pro_learn_more_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openGoProPlan(model: ProLearnMoreData) {
        val intent = Intent(this, ActivityChooseProPlan::class.java)
        // Started for a result with REQUEST_CODE, so a successful plan choice ends up in
        // onActivityResult.
        startActivityForResult(intent, REQUEST_CODE)
        v.e(this, true)
        try {
            // The card's type is attached under "cardType"; the model is used for nothing else
            // here.
            q.a(this)
                .b("learn_more_go_pro_click", "cardType", model.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareScorerContest() {
        try {
            // This local value shadows the field. The field's text is formatted into the string
            // resource, and the result becomes the shared text.
            val shareText = getString(R.string.share_monthly_scorer_contest, shareText)

            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "text/plain")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                title as String?
            )
            bundle.putString("extra_share_content_name", title as String?)
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupItemClickListener() {
        // Plain item clicks are ignored; only taps on child views inside a card are handled.
        binding.g.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The tapped position is resolved through the adapter to the card it shows.
                val model = adapter?.getItem(position) as ProLearnMoreData

                if (view?.id == R.id.btnGoPro) {
                    openGoProPlan(model)
                } else if (view?.id == R.id.btnSample) {

                    // The type is lowercased before matching, so "Batting" becomes "batting" and
                    // opens the player screen. A type that matches no branch does nothing. Each
                    // target screen expects its own extra key, and only the team screen receives
                    // the id as a string.
                    when (model.type.toString().lowercase()) {
                        "batting", "bowling", "compare" -> {
                            val intent = Intent(this@ProLearnMoreActivityKt, PlayerInsighsActivity::class.java)
                            intent.putExtra("playerId", model.id)
                            intent.putExtra("pro_from_tag","Sample")
                            intent.putExtra("isSample",true)
                            startActivity(intent)
                            v.e(this@ProLearnMoreActivityKt, true)
                        }

                        "team" -> {
                            val intent = Intent(this@ProLearnMoreActivityKt, TeamInsighsActivity::class.java)
                            intent.putExtra("teamId", model.id.toString())
                            intent.putExtra("pro_from_tag","Sample")
                            intent.putExtra("isSample",true)
                            startActivity(intent)
                            v.e(this@ProLearnMoreActivityKt, true)
                        }

                        "past_match" -> {
                            val intent = Intent(this@ProLearnMoreActivityKt, PastMatchInsightActivityKT::class.java)
                            intent.putExtra("match_id", model.id)
                            intent.putExtra("isSample", true)
                            intent.putExtra("pro_from_tag", "Sample")
                            startActivity(intent)
                            v.e(this@ProLearnMoreActivityKt, true)
                        }

                        "tournament" -> {
                            val intent = Intent(this@ProLearnMoreActivityKt, TournamentInsightsActivityKt::class.java)
                            intent.putExtra("isSample", true)
                            intent.putExtra("tournament_id", model.id)
                            intent.putExtra("title", "Tournament Insights")
                            intent.putExtra("pro_from_tag", "Sample")
                            startActivity(intent)
                            v.e(this@ProLearnMoreActivityKt, true)
                        }

                        "GROUND".lowercase() -> {
                            val intent = Intent(this@ProLearnMoreActivityKt, GroundInsightsActivityKt::class.java)
                            intent.putExtra("isSample", true)
                            intent.putExtra("extra_ground_id", model.id)
                            intent.putExtra("extra_ground_name", "Ground Insights")
                            intent.putExtra("pro_from_tag", "Sample")
                            startActivity(intent)
                            v.e(this@ProLearnMoreActivityKt, true)
                        }
                    }


                }
            }
        })
    }

    /**
     * Closes without setting a result, so the caller receives RESULT_CANCELED. The toolbar home
     * button also ends up here.
     */
    override fun onBackPressed() {
        finish()
    }
}
