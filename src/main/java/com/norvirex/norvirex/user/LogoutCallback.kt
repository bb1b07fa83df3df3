/*
 * Finishes a logout request for the profile screen. Whatever the server returns, it clears the
 * current user cache and shows either the error message or the response's "message" field. It then
 * makes a fixed series of calls with keys on objects returned by r.f, clears user data and opens
 * the login screen as a fresh task. None of the cleanup depends on the error, so a failed request
 * still signs the user out locally.
 */
package com.norvirex.norvirex.user

import android.app.ProgressDialog
import android.content.Intent

import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.onboarding.LoginActivity
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v

class LogoutCallback(
    private val progressDialog: ProgressDialog,
    private val activity: UserProfileActivityKt,
) : n() {
    override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(progressDialog)
        NorviRex.getInstance().clearCurrentUserCache()
        if (error != null) {
            g.G(
                activity,
                "",
                error.message
            )
        } else {
            g.G(
                activity,
                "",
                baseResponse!!.jsonObject.optString("message")
            )
        }
        // Each call gets its object from r.f again; b.k is the only store key here other than b.m.
        val storeKey = r.f(
            activity, b.m
        )
        storeKey!!.a()

        val storeKey1 = r.f(
            activity, b.k
        )
        storeKey1!!.r(b.n, "")
        val storeKey2 = r.f(
            activity, b.m
        )
        storeKey2!!.r("pref_news_feed_data", "")
        val storeLoginPwd = r.f(
            activity, b.m
        )
        storeLoginPwd!!.r("key_app_version", "")

        val ecosystemCityId = r.f(
            activity, b.m
        )
        ecosystemCityId!!.p("key_eco_system_city_id", 0)

        val lastSyncedTime = r.f(
            activity, b.m
        )
        lastSyncedTime!!.s("sync_date_time")

        NorviRex.getInstance().clearUserData()
        val intent =
            Intent(activity, LoginActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK finishes the activities already in the task, so
        // pressing back on the login screen cannot return to the profile.
        intent.flags =
            (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
