package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.CheckUserTokenRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.InsightsAlertFragment
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.onboarding.LoginActivity
import com.microsoft.clarity.b7.f1
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.e8.u0
import com.microsoft.clarity.o7.t6
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONObject
import java.util.Locale

class UpcomingMatchInfoActivityKt : BaseActivity2(), u0,
    f1 {
    private lateinit var binding: t6

    private var matchId: Int = 0
    private var tournamentId: Int = 0
    private var teamAName: String? = null
    private var teamBName: String? = null
    private var matchType: Int = 0
    private var hasPlayer: Boolean = false
    private val matchOfficials = ArrayList<MatchOfficials>()
    private var liveUrl: String? = null
    private var isHostDeleted: Boolean = false
    private var commentIndex = 0
    private var commentCount = 0
    private var insightList: ArrayList<String?>? = null
    private var shareMessage: String? = null
    private var isInsightsEnable = true

    private lateinit var dialog: Dialog

    fun checkCanStartMatch() {
        // The token request carries the match id as a string together with the tournament id.
        val object1 = CheckUserTokenRequest(matchId.toString(), tournamentId)
        val call = NorviRex.apiService.h0(
            v.m4(
                this@UpcomingMatchInfoActivityKt
            ), NorviRex.getInstance().accessToken2, object1
        )
        a.b("check-user-can-start-match", call, object : n() {
            public override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    e.b("err $error")
                    // Error 20124 is the only code that shows its server message in a dialog;
                    // every error still ends in hasError() below.
                    if (error.code == 20124) {
                        val mhandler = object : View.OnClickListener {
                            // The dialog's button only dismisses it, so the listener does nothing.
                            override fun onClick(view: View?) {}
                        }
                        g.J(
                            this@UpcomingMatchInfoActivityKt,
                            "",
                            error.getMessage(),
                            getString(R.string.btn_ok).uppercase(Locale.getDefault()),
                            mhandler
                        )
                    }
                    hasError()
                    return
                }
                try {
                    // The not-null assertion throws on a null response, and the catch below
                    // swallows it, leaving the views unchanged.
                    e.b("check-user-can-start-match" + response!!.getData())
                    // Success shows binding.b and hides binding.p and the A0 container.
                    binding.b.visibility = View.VISIBLE
                    binding.p.visibility = View.GONE
                    binding.A0.c.visibility = View.GONE
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }

    fun showWatchStreamButton() {
        // The u block is hidden before s is shown so only one button row is visible.
        binding.u.b().visibility = View.GONE
        binding.s.b().visibility = View.VISIBLE
        binding.s.b.setText(R.string.watch)
        binding.s.c.setText(R.string.watch_match_stream_on_facebook)
    }

    fun checkMediaButton() {
        // The tournament id is sent as 0 here, so only the match id identifies the media check.
        val user = CheckUserTokenRequest(matchId.toString() + "", 0)
        val call = NorviRex.apiService.j7(
            v.m4(
                this@UpcomingMatchInfoActivityKt
            ), NorviRex.getInstance().accessToken2, user
        )
        a.b(
            "check_media_button",
            call,
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        // Any error disables the live option and skips the menu refresh.
                        setLiveEnabled(false)
                    } else {
                        val data =
                            response!!.getData().toString()
                        // Parsing into JSONObject throws if the data is not a JSON object, before
                        // the live option is enabled.
                        e.b("check_media_button " + JSONObject(data))
                        setLiveEnabled(true)
                        // The options menu is rebuilt so it reflects the live state just set.
                        invalidateOptionsMenu()
                    }
                }
            })
    }

    companion object {
        private fun onInsightsClicked2(kt: UpcomingMatchInfoActivityKt, view: View) {
            // Logged-out users are sent to login instead of insights.
            if (NorviRex.getInstance().isUserLoggedOut()) {
                kt.startActivity(
                    Intent(
                        kt,
                        LoginActivity::class.java
                    )
                )
                v.e(kt, true)
            } else if (!v.A2(kt)) {
                val message = kt.getString(R.string.alert_no_internet_found)
                g.H(kt, message)
            } else {
                // Insights need players on the teams; otherwise the empty-teams message is shown.
                if (kt.hasPlayer) {
                    val user = NorviRex.getInstance().getCurrentUser()
                    // getCurrentUser() is asserted non-null here, so a logged-in state without a
                    // stored user throws.
                    if (user!!.isPro == 1) {
                        // A pro user on an invalid device gets the alert dialog instead of the
                        // insights screen.
                        if (user.isValidDevice == 1) {
                            kt.startActivity(
                                Intent(
                                    kt,
                                    UpcomingMatchInsightsActivityKt::class.java
                                )
                                    .putExtra("pro_from_tag", UpcomingMatchInfoActivityKt::class.java.simpleName)
                                    .putExtra("match_id", kt.matchId)
                            )
                        } else {
                            val fm = kt.supportFragmentManager
                            val insightsFragment = InsightsAlertFragment.newInstance()
                            insightsFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            insightsFragment.setCancelable(true)
                            insightsFragment.show(fm, "fragment_alert")
                        }
                    } else {
                        // Non-pro users open the same insights screen with the same extras as pro
                        // users on a valid device.
                        kt.startActivity(
                            Intent(
                                kt,
                                UpcomingMatchInsightsActivityKt::class.java
                            )
                                .putExtra("pro_from_tag", UpcomingMatchInfoActivityKt::class.java.simpleName)
                                .putExtra("match_id", kt.matchId)
                        )
                    }
                } else {
                    val message = kt.getString(R.string.error_empty_teams)
                    g.H(kt, message)
                }
            }
        }

        // Shows the next insight, wrapping back to the first one
        private fun advanceSlide(kt: UpcomingMatchInfoActivityKt) {
            kt.commentIndex++
            if (kt.commentIndex == kt.commentCount) {
                kt.commentIndex = 0
            }
            if (kt.insightList != null) {
                // A null entry is skipped without advancing further, so the previous text stays on
                // screen until the next call.
                val insight = kt.insightList!!.get(kt.commentIndex)
                if (insight != null) {
                    kt.setRichText(insight)
                }
            }
        }

        private fun triggerHiddenButton(kt: UpcomingMatchInfoActivityKt, view: View) {
            // The click is delegated to binding.c so its existing listener runs; the passed view
            // is unused.
            kt.binding.c.callOnClick()
        }
    }
}
