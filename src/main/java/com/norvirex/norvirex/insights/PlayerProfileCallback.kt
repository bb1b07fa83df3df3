/*
 * Fills the pro landing screen's view binding from the player profile response passed to the
 * overridden a. An error or a missing jsonObject ends the method early; otherwise it reads the
 * name, plan, review, plan type, photo, partner and limited-offer sections, then gives the same
 * JSON to the activity's bind helpers and checks two intent extras. It also writes state back onto
 * the activity (planId, isMonthlyPlan, partnerList, limitedOfferList, limitedOffersAdapter), and
 * later activity code reads what this callback stored there.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcoSystemAdapter
import com.norvirex.norvirex.model.EcoSystemModel
import com.norvirex.norvirex.model.LimitedOfferDataModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.d7.n
import androidx.core.content.ContextCompat
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException
import java.util.ArrayList
import java.util.Locale

class PlayerProfileCallback(
	private val dialog: Dialog,
	private val activity: ProLandingScreenActivityKt
) : n() {

	override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
		// An error takes priority over any body, and its message goes to g.A before returning.
		if (errorResponse != null) {
			v.b2(dialog)

			e.b("err $errorResponse")
			g.A(activity, errorResponse.message)
			return
		}

		val jsonObject = baseResponse?.jsonObject
		if (jsonObject == null) {
			v.b2(dialog)
			g.A(activity, "Please try again.")
			return
		}
		try {
			e.b("getPlayerProfileApi $jsonObject")

			// Any exception thrown inside this block is caught below, so views bound before the
			// failing line keep their new values and later sections are skipped.
			activity.binding.let {
				it.k1.text = jsonObject.optString("name")
				activity.planId = jsonObject.optInt("plan_id")
				// Only the exact value 1 counts as an existing review; a missing key reads as 0
				// and takes the else branch.
				if (jsonObject.optInt("is_user_already_given_review") == 1) {
					it.E0.text = jsonObject.optString("review_text")
					it.z.text = jsonObject.optString("review_text")
					it.C0.visibility = View.VISIBLE
					it.E0.visibility = View.VISIBLE
					it.z.visibility = View.GONE
					it.g.visibility = View.GONE
				} else {
					it.C0.visibility = View.GONE
					it.z.visibility = View.VISIBLE
					it.g.visibility = View.VISIBLE
				}
				v.J2(jsonObject.optString("pro_screen_color"))
				// Lowercasing lets "Monthly" or "YEARLY" match; an empty or unknown type matches
				// no branch and leaves isMonthlyPlan and these views as they were.
				when (jsonObject.optString("pro_plan_type").lowercase(Locale.getDefault())) {
					"monthly" -> {
						activity.isMonthlyPlan = true
						it.I.setImageResource(R.drawable.ic_pro_moon_tag)
						it.B.setImageResource(R.color.yellow_count)
						it.h.setBackgroundResource(R.drawable.ripple_btn_save_corner)
						it.h.setTextColor(ContextCompat.getColor(activity, R.color.white))

						it.l.setBackgroundResource(R.drawable.ripple_btn_red_corner)
						it.g1.visibility = View.VISIBLE
						it.A0.visibility = View.VISIBLE
						it.T0.visibility = View.VISIBLE
						it.Y0.visibility = View.VISIBLE
						it.s0.visibility = View.GONE
						it.M0.setTextColor(ContextCompat.getColor(activity, R.color.white))
					}

					"yearly" -> {
						activity.isMonthlyPlan = false
						it.I.setImageResource(R.drawable.ic_pro_annum_tag)
						it.B.setImageResource(R.color.win_team)
						it.h.setBackgroundResource(R.drawable.ripple_btn_orange)
						it.h.setTextColor(ContextCompat.getColor(activity, R.color.dark_bold_text))

						it.l.setBackgroundResource(R.drawable.ripple_btn_orange)

						it.g1.visibility = View.GONE
						it.A0.visibility = View.GONE
						it.T0.visibility = View.GONE
						it.Y0.visibility = View.GONE
						it.s0.visibility = View.GONE
						it.m1.setTextColor(ContextCompat.getColor(activity, R.color.dark_bold_text))
						it.M0.setTextColor(ContextCompat.getColor(activity, R.color.white))
					}

					"infinity" -> {
						activity.isMonthlyPlan = false
						it.I.setImageResource(R.drawable.ic_pro_infinity_tag)
						it.B.setImageResource(R.drawable.infinity_bg_graphic)

						it.g1.visibility = View.GONE
						it.A0.visibility = View.GONE
						it.T0.visibility = View.GONE
						it.Y0.visibility = View.GONE
						it.s0.visibility = View.GONE
					}
				}
				// set profile photo
				if (v.l2(jsonObject.optString("profile_photo"))) {
					it.G.setImageResource(R.drawable.ic_placeholder_player)
				} else {
					v.q3(
						activity,
						jsonObject.optString("profile_photo"),
						it.G,
						false,
						false,
						-1,
						false,
						null,
						"m",
						"user_profile/"
					)
				}

				// partner section
				val gson = Gson()
				// An absent partner_section object leaves V's visibility unchanged, while a
				// present one with is_feature_on other than 1 hides V.
				jsonObject.optJSONObject("partner_section")?.let { partnerSection ->
					if (partnerSection.optInt("is_feature_on") == 1) {
						val cards = partnerSection.optJSONArray("cards")
						// A missing or empty cards array leaves l0's adapter and partnerList as
						// they were, but the section text is still bound and V is shown.
						if (cards != null && cards.length() > 0) {
							// The anonymous TypeToken subclass keeps the generic element type, so
							// Gson builds EcoSystemModel objects instead of generic maps.
							val ecosystemListType = object : TypeToken<ArrayList<EcoSystemModel>>() {}.type
							val ecosystemModels: ArrayList<EcoSystemModel> =
								gson.fromJson(cards.toString(), ecosystemListType)
							activity.partnerList = ecosystemModels
							val landingPartnersAdapter =
								EcoSystemAdapter(
									R.layout.raw_partners_card,
									activity.partnerList
								)
							landingPartnersAdapter.keepTitleCase = true
							it.l0.adapter = landingPartnersAdapter
						}

						it.f1.text = partnerSection.optString("title")
						it.d1.text = partnerSection.optString("description")
						it.e1.text = partnerSection.optString("footer_text_1")
						it.V.visibility = View.VISIBLE
						// optString returns an empty string for a missing key, so e1 is hidden
						// when footer_text_1 is absent, empty or whitespace-only.
						it.e1.visibility =
							if (partnerSection.optString("footer_text_1")
									.isNullOrBlank()
							) View.GONE else View.VISIBLE

					} else it.V.visibility = View.GONE
				}

				// limited offer section
				jsonObject.optJSONObject("limited_offer_section")?.let { limitedOfferSection ->
					if (limitedOfferSection.optInt("is_feature_on") == 1) {

						// T is shown first and hidden again below when cards is missing or empty,
						// so the offer section is shown only when it has at least one card.
						it.T.visibility = View.VISIBLE
						it.S0.text = limitedOfferSection.optString("title")
						it.U0.text =
							limitedOfferSection.optString("footer_text")
						it.U0.visibility =
							if (limitedOfferSection.optString("footer_text")
									.isNullOrBlank()
							) View.GONE else View.VISIBLE

						val cards = limitedOfferSection.optJSONArray("cards")
						if (cards != null && cards.length() > 0) {
							val ecosystemListType = object : TypeToken<ArrayList<LimitedOfferDataModel>>() {}.type
							val plans: ArrayList<LimitedOfferDataModel> = gson.fromJson(
								cards.toString(),
								ecosystemListType
							)
							activity.limitedOfferList = plans
							// The adapter is stored on the activity together with
							// limitedOfferOption, so other activity code reaches the same instance
							// that k0 uses.
							activity.limitedOffersAdapter =
								activity.LimitedOffersAdapter(
									R.layout.raw_pro_landing_limited_offer,
									activity.limitedOfferList, activity.limitedOfferOption
								)
							it.k0.adapter = activity.limitedOffersAdapter
						} else
							it.T.visibility = View.GONE

					} else it.T.visibility = View.GONE
				}

				// These helpers each get the full profile JSON and run only when every section
				// above bound without throwing.
				activity.hideOrShowPromoCodeSection(jsonObject)
				activity.bindStatsSections(jsonObject)
				activity.bindReceivingBenefitSection(jsonObject)
				activity.bindTimelineSection(jsonObject)
				activity.bindAchievementSection(jsonObject)
				activity.updateActiveIndicators()

				// For upgrade
				if (activity.intent.hasExtra("is_upgrade_plan") && activity.intent.getBooleanExtra(
						"is_upgrade_plan",
						false
					) && it.h.visibility == View.VISIBLE
				) {
					// The listener is set only when the is_upgrade_plan extra is true and h is
					// visible at this point.
					activity.setUpgradeButtonListener("HOME_TOP_BAR_UPGRADE_PRO")
				}

				// For offer
				if (activity.intent.hasExtra("is_limited_offer") && activity.intent.getBooleanExtra("is_limited_offer", false)) {
					// When the is_limited_offer extra is true, the offer container T is handed to
					// moveToRecyclerView.
					activity.moveToRecyclerView(it.T)
				}
			}
		} catch (e: JSONException) {
			// The JSONException is caught before the general Exception; both print the trace and
			// fall through to the call below.
			e.printStackTrace()
		} catch (e: Exception) {
			e.printStackTrace()
		}
		// This is reached after success or a caught exception, so each path through the method
		// passes the dialog to v.b2 exactly once.
		v.b2(dialog)
	}
}
