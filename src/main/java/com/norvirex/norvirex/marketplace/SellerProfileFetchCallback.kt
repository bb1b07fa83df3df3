/*
 * Handles the result of a seller profile request for SellerProfileActivityKt. An error response
 * ends with the dialog passed to v.b2 and a message shown through g.A. A data response is parsed
 * into a MarketPlaceProfileModel and stored on the activity, then drives texts and visibilities on
 * activity.binding for the posts, ad banner, saved ads, profile and payment plan areas, followed
 * by the activity's own update and load methods. The parsed profile is shared state: it is written
 * to activity.sellerProfile before any of those activity methods are called. On the data path,
 * v.b2(dialog) and setupAppBarTitle run last, whether the block finished or an exception was
 * caught.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import android.text.Html
import android.view.View
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.model.MarketPlaceProfileModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

/**
 * Both constructor values are public properties: dialog is only handed to v.b2, and every UI
 * change goes through activity.binding.
 */
class SellerProfileFetchCallback(val dialog: Dialog, val activity: SellerProfileActivityKt) : n() {
    /**
     * Exactly one of the two paths runs per call, and the error path returns before
     * setupAppBarTitle, so the app bar title is only set after a data response.
     */
    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        if (errorResponse != null) {
            v.b2(dialog)
            e.b("err $errorResponse")
            g.A(activity, errorResponse.message)
            return
        }
        val jsonObject = baseResponse!!.data as JsonObject
        try {
            // The same JSON text is parsed twice: into an org.json object used for logging and the
            // weekly report flag, and by Gson into the model just below.
            val jObject = JSONObject(jsonObject.toString())
            e.b("getMarketPlaceProfileDetails $jObject")
            val gson1 = Gson()
            activity.sellerProfile = gson1.fromJson(jsonObject.toString(), MarketPlaceProfileModel::class.java)

            //Weekly Leads
            if (jObject.opt("is_display_weekly_report") == 1) {
                // Only an integer 1 under is_display_weekly_report shows E0, because opt returns a
                // typed value that must equal the Int 1. A missing key, false, the string "1" or
                // 1.0 all fall through to GONE.
                activity.binding.E0.visibility = View.VISIBLE
            } else {
                activity.binding.E0.visibility = View.GONE
            }

            // By this point sellerProfile already holds the freshly parsed model.
            activity.bindSellerProfile()

            activity.binding.C0.text = "Since " + v.n(
                activity.sellerProfile!!.createdDate,
                "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy"
            )

            if (activity.sellerProfile!!.sellerSetting != null) {

                // Each text uses the server value when it is non-null and otherwise a string
                // resource. An empty string from the server is kept and shown as empty, since the
                // elvis operator only replaces null.
                activity.sellerProfile?.sellerSetting?.let { sellerSetting ->
                    //myposts
                    activity.binding.j0.text =
                        sellerSetting.mypostheadertitle ?: activity.getString(R.string.my_posts)
                    activity.binding.n0.text =
                        sellerSetting.myposttext ?: activity.getString(R.string.no_my_post_msg)
                    activity.binding.i.text =
                        sellerSetting.mypostbuttontext ?: activity.getString(R.string.my_saved_ads)

                    //myAdBannerPost
                    activity.binding.g0.text = sellerSetting.myadbannerheadertitle
                        ?: activity.getString(R.string.my_ad_banners)
                    activity.binding.m0.text = sellerSetting.myadbannertext
                        ?: activity.getString(R.string.no_my_ad_banner_post_msg)
                    activity.binding.c.text = sellerSetting.myadbannerbuttontext
                        ?: activity.getString(R.string.post_ad_banners)

                    //mySavedAds
                    activity.binding.l0.text = sellerSetting.mysavedpostheadertitle
                        ?: activity.getString(R.string.btn_start_selling)
                    activity.binding.o0.text = sellerSetting.mysavedposttext
                        ?: activity.getString(R.string.no_saved_post)

                    //MyProfile
                    activity.binding.k0.text =
                        sellerSetting.myprofileheadertext ?: activity.getString(R.string.my_profile)
                    activity.binding.Z.text = sellerSetting.myprofilebuttontext
                        ?: activity.getString(R.string.btn_edit)

                    // Only the value 1 shows the view; 0, null or any other number hides it. The
                    // same rule applies to c below, so c can end up hidden even though its text
                    // was set above.
                    activity.binding.M.visibility = when (sellerSetting.isDisplayAdBannerSection) {
                        1 -> View.VISIBLE
                        else -> View.GONE
                    }

                    activity.binding.c.visibility = when (sellerSetting.isDisplayAdBannerAddButton) {
                        1 -> View.VISIBLE
                        else -> View.GONE
                    }
                }
            }

            // These run after sellerProfile and the seller setting texts are in place, and before
            // the payment block.
            activity.updateMyPostsSection()

            activity.updateBrandAdsSection()

            // A null sellerId becomes 0, so null, 0 and negative ids all hide X, q and Z; for
            // example, sellerId 42 shows them.
            if ((activity.sellerProfile?.sellerId ?: 0) > 0) {
                activity.binding.X.visibility = View.VISIBLE
                activity.binding.q.visibility = View.VISIBLE
                activity.binding.Z.visibility = View.VISIBLE
                // For a logged-in user, the stored user's sellerId is overwritten with the
                // profile's id and saved again via toJson. A logged-out session skips this step.
                if (!NorviRex.getInstance().isUserLoggedOut) {
                    val user = NorviRex.getInstance().currentUser!!
                    user.sellerId = activity.sellerProfile?.sellerId ?: -1
                    NorviRex.getInstance().saveCurrentUser(user.toJson())
                }
            } else {
                activity.binding.X.visibility = View.GONE
                activity.binding.q.visibility = View.GONE
                activity.binding.Z.visibility = View.GONE
            }

            // When paymentInfo is null the whole payment block is skipped, leaving those views as
            // they were.
            if (activity.sellerProfile!!.paymentInfo != null) {
                var payInfo = activity.sellerProfile?.paymentInfo
                activity.binding.t0.text = Html.fromHtml(payInfo?.cardHeader)
                activity.binding.q0.text = payInfo?.cardDescription

                // isPaidSeller must be exactly 1 for the paid layout; any other value, including
                // null, takes the plan offer branch.
                if (payInfo?.isPaidSeller == 1) {
                    activity.binding.U.text = v.n(
                        payInfo?.planActivatedDate,
                        "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"
                    )
                    activity.binding.b0.text = v.n(
                        payInfo?.planExpiryDate,
                        "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"
                    )

                    activity.binding.q0.visibility = if (payInfo?.postLeftText.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // In the paid case, the cardDescription text given to q0 above is replaced
                    // here by postLeftText.
                    activity.binding.q0.text = payInfo?.postLeftText.toString()

                    activity.binding.w0.visibility = if (payInfo?.cardDescription.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    activity.binding.w0.text = "* ${payInfo?.cardDescription}"
                    activity.binding.F.visibility = View.VISIBLE
                    activity.binding.w.visibility = View.GONE
                    activity.binding.j.visibility = View.GONE
                    // IS_MARKET_PLAN receives "1" here and "0" in the other branch, so every
                    // response that carries paymentInfo passes one of the two.
                    q.a(activity).d(
                            "IS_MARKET_PLAN",
                            "1"
                        )
                } else {
                    q.a(activity).d(
                        "IS_MARKET_PLAN",
                            "0"
                        )
                    // With two or more plans, only the first two are shown and later ones are
                    // ignored. With exactly one, the second-plan views p0, s0 and v0 are hidden.
                    // With a null or empty list, w's visibility is left unchanged.
                    if ((payInfo?.planDetails != null && payInfo?.planDetails!!.size > 1)) {
                        activity.binding.w.visibility = View.VISIBLE
                        // The price text is the currency followed by the price with no space, so
                        // currency "$" and price "9.99" give "$9.99", and planType "month" gives
                        // "/month".
                        activity.binding.r0.text = payInfo?.planDetails!![0].currency + payInfo?.planDetails!![0].planPrice
                        activity.binding.u0.text = "/" + payInfo?.planDetails!![0].planType
                        activity.binding.s0.text = payInfo?.planDetails!![1].currency + payInfo?.planDetails!![1].planPrice
                        activity.binding.v0.text = "/" + payInfo?.planDetails!![1].planType
                    } else if (payInfo?.planDetails != null && payInfo?.planDetails!!.size > 0) {
                        activity.binding.w.visibility = View.VISIBLE
                        activity.binding.r0.text = payInfo?.planDetails!![0].currency + payInfo?.planDetails!![0].planPrice
                        activity.binding.u0.text = "/" + payInfo?.planDetails!![0].planType
                        activity.binding.p0.visibility = View.GONE
                        activity.binding.s0.visibility = View.GONE
                        activity.binding.v0.visibility = View.GONE
                    }
                    activity.binding.F.visibility = View.GONE
                    activity.binding.j.visibility = View.VISIBLE
                    activity.binding.d.text = payInfo?.buttonText
                }
            }

            // This call has its own catch, so a failure here still lets loadSavedPosts run.
            try {
                // The sellerId is converted with toString, so a null id is sent as the text
                // "null".
                q.a(activity)
                    .b("seller_own_profile_visit", "sellerId", activity.sellerProfile?.sellerId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            activity.loadSavedPosts()

        } catch (e: JSONException) {
            e.printStackTrace()
            g.A(activity, activity.getString(R.string.something_wrong))
        } catch (e: Exception) {
            e.printStackTrace()
            g.A(activity, activity.getString(R.string.something_wrong))
        }
        // Runs after a full pass and after either catch, so the dialog is handled and the title is
        // set even when binding stops partway through.
        v.b2(dialog)
        activity.setupAppBarTitle()
    }
}
