package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.RemoteException
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.request.CheckUserTokenRequest
import com.norvirex.norvirex.api.request.SetMatchEndRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.matches.MatchDelayDialogFragment
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.StreamDetails
import com.norvirex.norvirex.model.User
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.f1
import com.microsoft.clarity.e8.u0
import com.microsoft.clarity.o7.t6
import com.microsoft.clarity.z6.v

public class UpcomingMatchInfoActivityKt : BaseActivity2(), u0, f1 {
    lateinit var binding: t6
    var matchId: Int = 0
    var tournamentId: Int = 0
    var tournamentRoundId: Int = 0
    var teamId: Int = 0
    var streamingUrl: String? = null
    var facebookUrl: String? = null
    var bitlyLink: String? = null
    var insightList: ArrayList<String>? = null

    val matchOfficials = ArrayList<MatchOfficials>()
    var groundId: Int = 0
    var groundName: String? = ""
    var cityId: Int = 0
    var isPremiumSponsor: Boolean = false

    var adLoaded = false

    var dialog: Dialog? = null
    var actionSettingsView: View? = null

    val adSponsorIds = HashSet<Int>()
    val clickedAdIds = HashSet<Int>()

    // Reports the shown and clicked sponsor ads, then leaves the screen
    fun sendAdSponsorImpression() {
        val jsonObject = JsonObject()
        // Copying the set into a list gives the ids an index so the first one is written without a
        // leading comma; with an empty set adIds stays "" and is still sent.
        val list = ArrayList(adSponsorIds)
        var adIds = ""
        // Builds a comma-separated id list, e.g. ids {3, 7, 12} give "3,7,12" in the set's
        // iteration order, which HashSet does not fix.
        for (i in list.indices) {
            adIds = if (i == 0) {
                list[i].toString()
            } else {
                "$adIds,${list[i]}"
            }
        }

        val list1 = ArrayList(clickedAdIds)
        // This local shadows the clickedAdIds field, so the loop below reads list1, not the field,
        // and the request sends the string form.
        var clickedAdIds = ""
        for (i in list1.indices) {
            clickedAdIds = if (i == 0) {
                list1[i].toString()
            } else {
                "$clickedAdIds,${list1[i]}"
            }
        }

        jsonObject.addProperty("ad_sponsor_id", adIds)
        jsonObject.addProperty("add_clicked_ids", clickedAdIds)

        // A premium sponsor always reports by tournament_id, even when tournamentId is 0; other
        // sponsors fall back to city_id only when no tournament is set.
        if (isPremiumSponsor) {
            jsonObject.addProperty("tournament_id", tournamentId)
            jsonObject.addProperty("type", "premium-impression")
        } else {
            if (tournamentId > 0) {
                jsonObject.addProperty("tournament_id", tournamentId)
            } else {
                jsonObject.addProperty("city_id", cityId)
            }
            jsonObject.addProperty("type", "impression")
        }

        com.microsoft.clarity.xl.e.a(jsonObject)
        com.microsoft.clarity.d7.a.b("setAdSponsorImpression",
            NorviRex.apiService.setAdSponsorImpression(
                v.m4(this@UpcomingMatchInfoActivityKt),
                NorviRex.getInstance().accessToken2, jsonObject
            ), object : com.microsoft.clarity.d7.n() {
                // Runs on both success and error, so the screen closes whether or not the
                // impression was recorded; an error is only logged.
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null)
                        com.microsoft.clarity.xl.e.b("setAdSponsorImpression err $error")
                    // When v.y2 holds, the splash screen is started before this activity finishes,
                    // so the user is not left without a screen.
                    if (v.y2(this@UpcomingMatchInfoActivityKt))
                        startActivity(
                            Intent(
                                this@UpcomingMatchInfoActivityKt,
                                SplashActivity::class.java
                            )
                        )
                    // RESULT_OK is set before v.P so the caller sees it when this activity closes.
                    setResult(Activity.RESULT_OK)
                    v.P(this@UpcomingMatchInfoActivityKt)
                }
            })
    }

    var streamDetails: ArrayList<StreamDetails> = ArrayList()

    var isRefreshed: Boolean = false

    fun bindStreamingService() {
        val service: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // sponsorAdapter stays null until the service connects and is cleared again on
                // disconnect, so calls through it are only valid between these two callbacks.
                sponsorAdapter = com.microsoft.clarity.l9.a.a_2.S(service)
                try {
                    val userDetails: User? = NorviRex.getInstance().currentUser
                    // The !! throws a NullPointerException when no user is signed in; only
                    // RemoteException is caught here.
                    com.microsoft.clarity.xl.e.b("youtube id $matchId, ${userDetails!!.userId}, ${userDetails.name}, ${getString(R.string.match_streaming_title, getMatchTitle(), getFirstTeamName() + " " + getTeamsSuffix(), getTournamentName())}")
                    com.microsoft.clarity.xl.e.b("youtube id ${sponsorAdapter!!.o(matchId, userDetails.userId, userDetails.name, userDetails.accessToken, getString(R.string.match_streaming_title, getMatchTitle(), getFirstTeamName() + " " + getTeamsSuffix(), getTournamentName()), getString(R.string.match_streaming_desc, title, getTournamentName()), v.m4(this@UpcomingMatchInfoActivityKt))}")
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                sponsorAdapter = null
            }
        }
        val intent = com.microsoft.clarity.l9.b.a()
        // A false return means the service could not be bound and onServiceConnected will never
        // fire, so the user is shown an error instead.
        val isConnected = bindService(intent, service, BIND_AUTO_CREATE)
        if (!isConnected) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.something_wrong))
        }
        com.microsoft.clarity.xl.e.b("Connection initiated: $isConnected")
    }

    fun toggleInsightCards() {
        // A null or empty insight list hides the insight cards by sliding e out and f in, each
        // only if not already in that state, so repeated calls do not replay the animation.
        if (insightList == null || insightList?.isEmpty() == true) {
            binding.b0.visibility = View.VISIBLE
            if (binding.e.visibility != View.GONE)
                animateView(binding.e, R.anim.view_slide_out, false)
            if (binding.f.visibility != View.VISIBLE)
                animateView(binding.f, R.anim.view_slide_in, true)
        } else
            Handler().postDelayed({ updateInsightsCards() }, 2000)

    }

    fun showMatchDelayDialog() {
        val matchDelayDialogFragment: MatchDelayDialogFragment =
            MatchDelayDialogFragment.newInstance()
        matchDelayDialogFragment.setStyle(
            DialogFragment.STYLE_NO_TITLE,
            0
        )
        // The same "fragment_alert" tag is used for other dialogs on this screen.
        matchDelayDialogFragment.show(supportFragmentManager, "fragment_alert")
    }

    fun updateStreamView() {
        // Comparing "1" with "0" is always false, so the first condition is always true and only
        // the ad check decides the branch.
        if (!"1".equals("0", ignoreCase = true) &&
            (!com.microsoft.clarity.z6.g.m(this@UpcomingMatchInfoActivityKt) || !adLoaded)
        ) {
            // This branch leaves both views untouched when there are no stream details, unlike the
            // else branch below.
            if (streamDetails.size > 0) {
                binding.u.b().visibility = View.VISIBLE
                binding.s.b().visibility = View.GONE
                setupYouTubePlayer()
                // A Facebook URL takes priority: when present, streamingUrl is cleared and the
                // watch button shown; otherwise the streaming URL is used and facebookUrl is
                // cleared, so at most one is set.
                if (!v.l2(streamDetails[0].facebookUrl)) {
                    facebookUrl = streamDetails[0].facebookUrl
                    streamingUrl = ""
                    showWatchStreamButton()
                } else {
                    streamingUrl = streamDetails[0].streamingUrl
                    facebookUrl = ""
                }
            }
        } else {
            if (streamDetails.size > 0) {
                binding.u.b().visibility = View.VISIBLE
                binding.s.b().visibility = View.GONE
                setupYouTubePlayer()
                if (!v.l2(streamDetails[0].facebookUrl)) {
                    facebookUrl = streamDetails[0].facebookUrl
                    streamingUrl = ""
                    showWatchStreamButton()
                } else {
                    streamingUrl = streamDetails[0].streamingUrl
                    facebookUrl = ""
                }
            } else {
                // With no stream details the stream view is hidden and the placeholder view shown
                // instead.
                binding.u.b().visibility = View.GONE
                binding.s.b().visibility = View.VISIBLE
            }
        }
    }

    fun deleteMatch() {
        val dialog = v.O3(this, true)
        // The match id is sent as a string, e.g. 1542 becomes "1542"; the appended "" has no
        // effect.
        val checkUserTokenRequest = CheckUserTokenRequest(matchId.toString() + "", tournamentId)
        com.microsoft.clarity.d7.a.b("delete_match",
            NorviRex.apiService.deleteMatch(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                checkUserTokenRequest
            ), DeleteMatchCallback(dialog, this)
        )
    }

    fun setMatchEnd(homeRuns: String, awayRuns: String, t: String) {
        val dialog = v.O3(this, true)
        val setMatchEndRequest =
            SetMatchEndRequest(matchId.toString(), homeRuns, awayRuns, t)
        com.microsoft.clarity.d7.a.b("set_match_end",
            NorviRex.apiService.setMatchEnd(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                setMatchEndRequest
            ), DeleteCheckCallback(dialog, this)
        )
    }

    fun deselectOfficialCard(view1: View) {
        // The cast throws ClassCastException if the view passed in is not a CardView.
        val cardView = view1 as CardView
        cardView.setCardBackgroundColor(
            com.microsoft.clarity.h0.b.c(
                this,
                android.R.color.white
            )
        )
        view1.findViewById<View>(R.id.imgSelected).setVisibility(View.GONE)
        view1.findViewById<View>(R.id.cvSelectedBackground).setVisibility(View.GONE)
        // Elevation 4f is the unselected resting value set together with the white background and
        // hidden selection marks.
        cardView.cardElevation = 4f
    }

    fun setupOfficialsList() {
        // With an empty officials list the section is hidden and no adapter is attached, but the
        // touch listener below is still added.
        if (matchOfficials.size > 0) {
            binding.x.visibility = View.VISIBLE
            val matchOfficialsAdapter =
                MatchOfficialsAdapter(R.layout.raw_match_official, matchOfficials, this)
            binding.R.adapter = matchOfficialsAdapter
        } else binding.x.visibility = View.GONE

        // Each call adds another listener, so calling this method twice makes each tap handled
        // twice.
        binding.R.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The size and non-negative position checks guard against taps that arrive while
                // the list is empty or the position is unresolved.
                if (adapter != null && adapter.data.size>0) {
                    if (position >= 0) {
                        when (view?.id) {
                            R.id.tvRate -> {
                                // Rating needs a logged-in user; logged-out users only get a login
                                // prompt.
                                if (!NorviRex.getInstance().isUserLoggedOut) {
                                    val entityObject=adapter.data[position] as MatchOfficials
                                    val fragment = WriteReviewFromScorecardFragment.newInstance("")
                                    val bundle = Bundle()
                                    bundle.putParcelable("extra_popup_data", entityObject)
                                    bundle.putString("dialog_title", getString(R.string.rate_and_review))
                                    bundle.putBoolean("is_tournament_edit", false)
                                    fragment.arguments = bundle
                                    fragment.isCancelable = false
                                    fragment.show(
                                        this@UpcomingMatchInfoActivityKt.supportFragmentManager,
                                        "fragment_alert"
                                    )
                                } else
                                    com.microsoft.clarity.z6.g.H(
                                        this@UpcomingMatchInfoActivityKt,
                                        resources.getString(
                                            R.string.please_login_msg
                                        )
                                    )
                            }
                        }
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (adapter != null && adapter.data.size > 0) {
                    if (position >= 0) {
                        com.microsoft.clarity.xl.e.a((adapter.data[position] as MatchOfficials).matchServiceId)
                        // Officials without a service profile only get an info dialog
                        if (v.l2(
                                (adapter.data[position] as MatchOfficials).serviceId.toString()
                            ) || (adapter.data[position] as MatchOfficials).serviceId == 0
                        ) {

                            // This comparison is always false, so no dialog is shown and the tap
                            // simply returns for officials without a service profile.
                            if ("1".equals("0", ignoreCase = true)) {
                                val listener = DialogInterface.OnClickListener { dialog, which ->
                                    when (which) {
                                        DialogInterface.BUTTON_POSITIVE -> {
                                            dialog.dismiss()
                                        }
                                    }
                                }

                                // A matchServiceId of 6 selects the referee wording of the
                                // message.
                                if((adapter.data[position] as MatchOfficials).matchServiceId==6) {
                                    v.B3(
                                        this@UpcomingMatchInfoActivityKt,
                                        getString(R.string.match_officials),
                                        getString(
                                            R.string.msg_no_service_profile_referee, (adapter.data[position] as MatchOfficials).name
                                        ), "OK", "", listener, true
                                    )
                                } else {
                                    v.B3(
                                        this@UpcomingMatchInfoActivityKt,
                                        getString(R.string.match_officials),
                                        getString(
                                            R.string.msg_no_service_profile, (adapter.data[position] as MatchOfficials).name, (adapter.data[position] as MatchOfficials).name
                                        ), "OK", "", listener, true
                                    )

                                }
                            }
                            return
                        }
                        // Only officials with a non-zero serviceId reach here, and that id is
                        // passed as "ecosystemId".
                        startActivity(
                            Intent(
                                this@UpcomingMatchInfoActivityKt,
                                ServicesProfileActivity::class.java
                            ).putExtra("ecosystemId", (adapter.data[position] as MatchOfficials).serviceId)
                        )
                    }
                }
            }
        })
    }
}
