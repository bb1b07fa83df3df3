/*
 * Fills the user's own profile screen from a player-profile response. On error it passes the
 * dialog to v.b2, logs and shows the message, then returns. On success it reparses the data as
 * org.json and builds a new PlayerData on the activity. It also writes the activity's
 * profileProgress, profileObject, devices and devicesAdapter, which other activity methods and the
 * companion's showCancelPopup read later. All binding runs in one try block, so the first failure
 * stops the rest of it, while the closing dialog call, the scroll observer and the optional scroll
 * to the pro section still run.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.fragment.app.DialogFragment

import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProDevicesAdapterKt
import com.norvirex.norvirex.model.PaymentDetails
import com.norvirex.norvirex.model.PlayerData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v

import org.json.JSONObject

import java.util.Locale

class PlayerProfileCallback(
    private val dialog: Dialog,
    private val activity: UserProfileActivityKt,
) : n() {
    /**
     * Works in three stages: an early return on error, the guarded parse-and-bind block, then a
     * shared tail that only the success path reaches.
     */
    override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
        // Returning here skips observeScroll and the pro-tag scroll at the end, so those only
        // follow a response with no error.
        if (error != null) {
            v.b2(dialog)
            e.b("err $error")
            g.A(activity, error.message)
            return
        } else {
            // Gson's JsonObject is turned back into text and reparsed as an org.json JSONObject so
            // the code below can use opt accessors, which give an empty string, 0 or null for
            // missing keys instead of throwing.
            val response: JsonElement = baseResponse!!.data as JsonObject
            try {
                val jsonObject = JSONObject(response.toString())
                e.b("getPlayerProfileApi $jsonObject")
                // Player fields live under my_profile_data.data; if either level is missing,
                // playerObject is null and the first access on it throws, ending the binding in
                // the catch block.
                val playerDetail = jsonObject.optJSONObject("my_profile_data")
                val playerObject = playerDetail.optJSONObject("data")
                // A fresh PlayerData replaces any earlier one on every successful response, so no
                // field from a previous load carries over.
                activity.playerData = PlayerData()
                activity.playerData?.playerId = playerObject.optString("player_id")
                activity.playerData?.name = playerObject.optString("name")
                activity.playerData?.dob = playerObject.optString("dob")
                activity.playerData?.profilePhoto = playerObject.optString("profile_photo")
                activity.playerData?.playerSkill = playerObject.optString("player_skill")
                activity.playerData?.cityName = playerObject.optString("city_name")
                activity.playerData?.battingHand = playerObject.optString("batting_hand")
                activity.playerData?.playingRole = playerObject.optString("playing_role")
                activity.playerData?.bowlingTypeCode = playerObject.optString("bowling_type_code")
                activity.playerData?.bowlingStyle = playerObject.optString("bowling_style")
                activity.playerData?.countryId = playerObject.optString("country_code")
                activity.playerData?.playingRoleId =
                    playerObject.optInt("playing_role_id")
                activity.playerData?.bowlingTypeId =
                    playerObject.optInt("bowling_type_id")
                activity.playerData?.age =
                    playerObject.optString("age")
                activity.playerData?.gender =
                    playerObject.optInt("gender")
                activity.playerData?.isPrimaryLogin =
                    playerObject.optInt("is_primary_login")
                activity.title = activity.playerData!!.name
                val emailId: String = playerObject.optString("email")
                activity.binding.H0.text =
                    if (v.l2(emailId)) "-" else playerObject.optString("email")
                // A missing is_email_verified reads as 0 and so also asks for verification. The
                // mode is "add" when the email is missing or empty (email "" gives "add") and
                // "verify" otherwise. Only a nonzero flag hides b0.
                if (playerObject.optInt("is_email_verified") == 0) {
                    activity.showEmailVerification(
                        if (playerObject.optString("email").isNullOrEmpty()) "add" else "verify"
                    )
                } else {
                    activity.binding.b0.visibility = View.GONE
                }
                // profileProgress is kept on the activity; only exactly 100 hides L, while any
                // other value, including 0 from a missing key, starts the progress animation.
                activity.profileProgress =
                    playerObject.optInt("progress")
                // is_trial_pro comes from the outer my_profile_data object, not from the player
                // data, and is held here for the pro check further down.
                val is_trial_pro: Int = playerDetail.optInt("is_trial_pro")
                // Only a lock flag of 1 hides G0 and A0; 0, a missing key or any other number
                // shows them.
                if (playerDetail.optInt("is_profile_lock") == 1) {
                    activity.binding.G0.visibility = View.GONE
                    activity.binding.A0.visibility = View.GONE
                } else {
                    activity.binding.G0.visibility = View.VISIBLE
                    activity.binding.A0.visibility = View.VISIBLE
                }
                if (activity.profileProgress == 100) {
                    activity.binding.L.visibility = View.GONE
                } else {
                    activity.animateProfileProgress()
                }
                // Counts are read with optInt, so a missing or non-numeric value shows as 0.
                activity.binding.J0.text = playerObject.optInt("follower_count")
                    .toString()
                activity.binding.l1.text = playerObject.optInt("total_views").toString()
                activity.binding.f1.text = activity.playerData!!.name
                activity.binding.T0.text = activity.playerData!!.cityName
                activity.binding.s1.text = "Since " + v.n(
                    playerObject.optString("created_date"),
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd-MMM-yyyy"
                )
                activity.applyTitleFont(
                    activity.playerData!!.name
                )
                // When v.l2 returns true for the photo value, z gets the placeholder drawable
                // directly instead of going through v.q3.
                if (!v.l2(activity.playerData!!.profilePhoto)) {
                    v.q3(
                        activity,
                        activity.playerData!!.profilePhoto,
                        activity.binding.z,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                } else {
                    activity.binding.z.setImageResource(R.drawable.ic_placeholder_player)
                }


                // is_pro from the player data only controls H; the full pro section below is
                // decided by the cached user's isPro instead.
                if (playerObject.optInt("is_pro") == 1) {
                    activity.binding.H.visibility = View.VISIBLE
                } else {
                    activity.binding.H.visibility = View.GONE
                }
                // The tag text is cleared as well as hidden, so no tag from an earlier response
                // stays in the view.
                if (!v.l2(playerObject.optString("association_tag"))) {
                    activity.binding.s0.visibility = View.VISIBLE
                    activity.binding.s0.text = playerObject.optString("association_tag")
                } else {
                    activity.binding.s0.visibility = View.GONE
                    activity.binding.s0.text = ""
                }
                // The cached user is updated from this response only when someone is logged in and
                // a current user exists; bindUserProfile runs after that update.
                if (!NorviRex.getInstance()
                        .isUserLoggedOut() && NorviRex.getInstance().currentUser != null
                ) {
                    q.a(activity).b("Users_Viewing_Own_Profile")
                    activity.updateUserFromPlayerData(activity.playerData!!, playerObject)
                    activity.bindUserProfile()
                }
                // my_cricket_profile, and my_scan_tag further down, must be present: a missing
                // object makes the next optString throw, which ends the binding in the catch
                // block.
                val myCricketProfile = jsonObject.optJSONObject("my_cricket_profile")
                activity.binding.X0.text = myCricketProfile.optString("description")
                activity.binding.h.text = myCricketProfile.optString("footer_button_1_text")
                // profileObject is stored on the activity because the pro branch, the non-pro
                // footer text and showCancelPopup all read it; if my_pro_membership is missing it
                // stays null and the safe calls leave those texts empty.
                activity.profileObject = jsonObject.optJSONObject("my_pro_membership")
                activity.binding.O0.text = activity.profileObject?.optString("title")
                activity.binding.k1.text = activity.profileObject?.optString("title")
                val array = activity.profileObject?.optJSONArray("prices")
                // The two-price layout needs at least two entries and uses only the first two.
                // With one entry, none, or no prices array, the second price views and a1 are
                // hidden and M0 shows the single "price" field. For example, a prices array of
                // length 1 still takes the else branch.
                if (array != null && array.length() > 1) {
                    activity.binding.M0.text = array.optJSONObject(0).optString("amount")
                    activity.binding.P0.text =
                        "/" + array.optJSONObject(0).optString("unit")
                    activity.binding.N0.text = array.optJSONObject(1).optString("amount")
                    activity.binding.Q0.text =
                        "/" + array.optJSONObject(1).optString("unit")
                } else {
                    activity.binding.a1.visibility = View.GONE
                    activity.binding.N0.visibility = View.GONE
                    activity.binding.Q0.visibility = View.GONE
                    activity.binding.M0.text = activity.profileObject?.optString("price")
                }
                // The same description is set as plain text on h1 and rendered as HTML on j1.
                activity.binding.h1.text = activity.profileObject?.optString("description")
                activity.binding.j1.text =
                    Html.fromHtml(activity.profileObject?.optString("description"))
                // Color.parseColor throws on a string it cannot parse, which would end the binding
                // in the catch block; the v.J2 check runs first and gates both backgrounds.
                if (v.J2(playerObject.optString("pro_screen_color"))) {
                    activity.binding.Y.setBackgroundColor(
                        Color.parseColor(
                            playerObject.optString(
                                "pro_screen_color"
                            )
                        )
                    )
                    activity.binding.h0.setBackgroundColor(
                        Color.parseColor(
                            playerObject.optString(
                                "pro_screen_color"
                            )
                        )
                    )
                }
                // The plan type is lowercased first, so "Monthly" and "MONTHLY" both take the
                // monthly theme; any other value, including the empty string from a missing key,
                // takes the default theme.
                when (playerObject.optString("pro_plan_type").lowercase(Locale.getDefault())) {
                    "monthly" -> {
                        activity.binding.Z.setBackgroundColor(
                            androidx.core.content.ContextCompat.getColor(
                                activity,
                                R.color.red_link
                            )
                        )
                        activity.binding.k.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                activity,
                                R.color.white
                            )
                        )
                        activity.binding.k.setBackgroundResource(R.drawable.ripple_btn_dark_corner)

                        activity.binding.i1.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                activity,
                                R.color.dark_bold_text
                            )
                        )
                        activity.binding.i1.setBackgroundResource(R.drawable.ripple_btn_border_14212a_corner)

                        activity.binding.O0.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                activity,
                                R.color.dark_bold_text
                            )
                        )
                        activity.binding.k1.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                activity,
                                R.color.dark_bold_text
                            )
                        )
                        activity.binding.j1.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                activity,
                                R.color.dark_bold_text
                            )
                        )
                    }

                    else -> {
                        // The default theme styles exactly the views the monthly branch styles, so
                        // a change of plan replaces every themed colour and background.
                        activity.binding.Z.setBackgroundColor(
                            androidx.core.content.ContextCompat.getColor(
                                activity,
                                R.color.ball_four
                            )
                        )
                        activity.binding.k.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                activity,
                                R.color.dark_bold_text
                            )
                        )
                        activity.binding.k.setBackgroundResource(R.drawable.ripple_btn_orange)


                        activity.binding.i1.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                activity,
                                R.color.white
                            )
                        )
                        activity.binding.i1.setBackgroundResource(R.drawable.round_border_white_trans_bg)
                        activity.binding.O0.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                activity,
                                R.color.white
                            )
                        )
                        activity.binding.k1.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                activity,
                                R.color.white
                            )
                        )
                        activity.binding.j1.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                activity,
                                R.color.white
                            )
                        )
                    }
                }

                // The full pro section needs a cached user with isPro 1 and is_trial_pro 0. A
                // missing user, a non-pro user or a trial member (is_trial_pro not 0) gets the
                // else branch, which shows o with the footer button text.
                if (NorviRex.getInstance().currentUser != null && NorviRex.getInstance().currentUser.isPro == 1 && is_trial_pro == 0) {
                    activity.binding.h0.visibility = View.GONE
                    activity.binding.o.visibility = View.GONE
                    activity.binding.W.visibility = View.VISIBLE
                    activity.binding.i.visibility = View.VISIBLE
                    activity.binding.K.visibility = View.GONE

                    activity.binding.y.visibility = View.VISIBLE
                    activity.binding.Y.visibility =
                        if ("1".equals("0", ignoreCase = true)) View.VISIBLE else View.GONE
                    activity.binding.p0.visibility = View.VISIBLE
                    activity.binding.l0.visibility = View.VISIBLE
                    activity.binding.E0.visibility = View.VISIBLE
                    activity.binding.h1.visibility = View.VISIBLE
                    // The membership data object is also parsed with Gson into PaymentDetails for
                    // the device list, device note and renew flag, while its raw JSON drives the
                    // flags below.
                    val proObject = activity.profileObject?.optJSONObject("data")
                    val details = Gson().fromJson(
                        proObject.toString(),
                        PaymentDetails::class.java
                    )
                    activity.devices = details!!.devices
                    if (proObject != null) {
                        // The billing row J and its cancel action appear only when is_cancel is 0
                        // and is_subscribe is 1.
                        if (proObject.optInt("is_cancel") == 0 && proObject.optInt("is_subscribe") == 1) {
                            activity.binding.J.visibility = View.VISIBLE
                            activity.binding.w0.text = activity.getString(
                                R.string.billing_date,
                                v.n(
                                    proObject.optString("plan_expiry_date"),
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    "dd/MM/yyyy"
                                )
                            )

                            // The listener reads profileObject at tap time, so the popup uses
                            // whatever membership data the latest response stored.
                            activity.binding.e.setOnClickListener {
                                showCancelPopup(activity, it)
                            }

                        } else {
                            activity.binding.J.visibility = View.GONE
                        }

                        // has is used rather than opt, so both date keys must be present for X to
                        // show; keys that are present but empty still show it.
                        if (proObject.has("plan_activated_date") && proObject.has("plan_expiry_date")) {
                            activity.binding.X.visibility = View.VISIBLE
                            activity.binding.o0.text = v.n(
                                proObject.optString("plan_activated_date"),
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "dd/MM/yyyy"
                            )
                            activity.binding.I0.text = v.n(
                                proObject.optString("plan_expiry_date"),
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "dd/MM/yyyy"
                            )

                        } else {
                            activity.binding.X.visibility = View.GONE
                        }
                        // Upgrade views need is_display_upgrade 1; m also needs
                        // canShowUpgradeOption, so it can stay hidden while t and i1 show.
                        if (proObject.optInt("is_display_upgrade") == 1) {
                            activity.binding.t.visibility = View.VISIBLE
                            activity.binding.i1.visibility = View.VISIBLE
                            activity.binding.m.visibility =
                                if (activity.canShowUpgradeOption()) View.VISIBLE else View.GONE
                            activity.binding.n.text = proObject.optString("upgrade_button_text")
                        } else {
                            activity.binding.t.visibility = View.GONE
                            activity.binding.i1.visibility = View.GONE
                            activity.binding.m.visibility = View.GONE
                        }
                        activity.binding.f.visibility =
                            if (proObject.optInt("is_claim_tshirt") == 1) View.VISIBLE else View.GONE
                    } else {
                        activity.binding.X.visibility = View.GONE
                    }
                    activity.binding.E0.text = "*" + details.deviceNote
                    activity.binding.s.visibility =
                        if (details.isRenew == 1) View.VISIBLE else View.GONE
                    // An adapter is created only for a non-empty device list; an empty list leaves
                    // l0 with whatever adapter it already had.
                    if (activity.devices!!.isNotEmpty()) {
                        activity.devicesAdapter = ProDevicesAdapterKt(R.layout.raw_pro_device,activity.devices,activity)
                        activity.binding.l0.adapter = activity.devicesAdapter
                    }
                } else {
                    activity.binding.W.visibility = View.GONE
                    activity.binding.i.visibility = View.GONE
                    activity.binding.y.visibility = View.GONE
                    activity.binding.p0.visibility = View.GONE
                    activity.binding.l0.visibility = View.GONE
                    activity.binding.Y.visibility = View.GONE
                    activity.binding.E0.visibility = View.GONE
                    activity.binding.o.visibility = View.VISIBLE
                    activity.binding.d.text =
                        activity.profileObject?.optString("footer_button_1_text")
                    activity.binding.X.visibility = View.GONE
                }

                val myScanTag = jsonObject.optJSONObject("my_scan_tag")
                activity.binding.q1.text = myScanTag.optString("title")
                activity.binding.p1.text = myScanTag.optString("description")

                // Connections and stories receive the whole response object and read their own
                // sections from it.
                activity.bindConnectionsSection(jsonObject)
                activity.loadStories(jsonObject)
                // c1 is blank only for a logged-in user when storeKey.d("pref_is_set_pin", false)
                // returns false; a logged-out user and a set PIN both show the mask.
                if (!NorviRex.getInstance().isUserLoggedOut()) {
                    val storeKey = r.f(
                        activity,
                        com.microsoft.clarity.z6.b.m
                    )

                    if (!storeKey!!.d("pref_is_set_pin", false)) {
                        activity.binding.c1.text = ""
                    } else {
                        activity.binding.c1.text = "****"
                    }
                } else {
                    activity.binding.c1.text = "****"
                }
                // The views from Z0 to m1 are hidden after every successful parse, whatever the
                // response says, and nothing earlier in this method makes them visible.
                activity.hideProViews()
                activity.binding.Z0.visibility = View.GONE
                activity.binding.i0.visibility = View.GONE
                activity.binding.P.visibility = View.GONE
                activity.binding.g.visibility = View.GONE
                activity.binding.g0.visibility = View.GONE
                activity.binding.S.visibility = View.GONE
                activity.binding.m1.visibility = View.GONE


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This tail runs after a successful parse or a caught failure, but not after the error
        // return above.
        v.b2(dialog)
        activity.observeScroll()
        // When the screen was opened with proFromTag equal to "pro_from_tag", ignoring case, it
        // scrolls to h0 after a delay.
        if (activity.proFromTag.equals("pro_from_tag", ignoreCase = true)) {
            activity.scrollToTopDelayed(activity.binding.h0)
        }
    }




    companion object {
        /**
         * Shows a dialog fragment built from the cancel_popup object of the stored membership. If
         * profileObject or that object is null, Kotlin's toString on a null value puts the text
         * "null" into the argument.
         */
        fun showCancelPopup(activity: UserProfileActivityKt, view: View){

            val dialogFragment = PopupInfoDialog.factory.create()
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val arg = Bundle()
            arg.putString(
                "extra_popup_data",
                activity.profileObject?.optJSONObject("cancel_popup").toString()
            )
            dialogFragment.arguments = arg
            // Being cancelable, the dialog can be dismissed with back or by touching outside it.
            dialogFragment.isCancelable = true
            dialogFragment.show(activity.supportFragmentManager, "fragment_alert")
        }
    }
}
