package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityProLandingScreenBinding
import com.norvirex.norvirex.model.EcoSystemModel
import com.norvirex.norvirex.model.LimitedOfferDataModel
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.microsoft.clarity.a9.h
import org.json.JSONObject
import java.io.File
import java.util.Locale

/**
 * The Pro landing screen: for a member (through PlayerProfileCallback) the plan, the review, the pro
 * sections, the partners and the limited offers. A tap on the member's photo picks another from the
 * gallery and uploads it as the profile photo (UploadProfilePhotoCallback stores it on the user).
 * Buying is not offered here: the upgrade button opens the pro plans screen. Explore Cric insights
 * opens what pro gives (WhatCricInsightsActivityKt), whose go-pro answer opens the pro plans too.
 */
class ProLandingScreenActivityKt : BaseActivity() {

    lateinit var binding: ActivityProLandingScreenBinding
    var planId = 0
    var isMonthlyPlan = false
    var partnerList: ArrayList<EcoSystemModel>? = null
    var limitedOfferList: ArrayList<LimitedOfferDataModel>? = null
    var limitedOffersAdapter: LimitedOffersAdapter? = null
    var photoPicker: h? = null

    /**
     * A tapped limited offer opens in its sheet (code to copy, button to the offer's link).
     */
    val limitedOfferOption: (LimitedOfferDataModel) -> Unit = { offer ->
        LimitedOfferBottomSheet.create(offer).show(supportFragmentManager, LimitedOfferBottomSheet::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProLandingScreenBinding.c(layoutInflater)
        setContentView(binding.b())

        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.pro_landing_title)
        setUpgradeButtonListener(intent.getStringExtra("pro_from_tag") ?: "")
        photoPicker = h(this)
        photoPicker!!.n(object : h.d {
            override fun onSuccess(imagePath: String) {
                uploadProfilePhoto(imagePath)
            }

            override fun onError() {
                com.microsoft.clarity.z6.g.A(this@ProLandingScreenActivityKt, "select image file error")
            }
        })
        findViewById<View>(R.id.btnExploreInsights).setOnClickListener {
            val explore = Intent(this, WhatCricInsightsActivityKt::class.java)
            explore.putExtra("extra_hide_go_pro", com.microsoft.clarity.z6.g.d(this))
            startActivityForResult(explore, REQUEST_EXPLORE_INSIGHTS)
            v.e(this, true)
        }
        binding.G.setOnClickListener {
            photoPicker!!.o(1000, 1000)
            photoPicker!!.k(this)
        }
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoPicker?.g(requestCode, resultCode, data)
        if (requestCode == REQUEST_EXPLORE_INSIGHTS && resultCode == RESULT_OK) {
            // the user chose to go pro from what Cric insights gives
            v.Y1(this, intent.getStringExtra("pro_from_tag") ?: "", "", true, false)
        }
    }

    /** Shows the picked photo and uploads it as the member's profile photo (uploadPlayerProfilePic). */
    fun uploadProfilePhoto(imagePath: String) {
        v.q3(this, "", binding.G, true, true, -1, true, File(imagePath), "m", "user_profile/")
        val part = ProgressRequestBody.createMultipartBodyPart(File(imagePath), null)
        com.microsoft.clarity.d7.a.b("upload_media", NorviRex.apiService.uploadMedia(v.m4(this), NorviRex.getInstance().accessToken2,
            NorviRex.getInstance().currentUser?.userId, null, null, null, null, null, null, null, null, null, null, null, part),
            UploadProfilePhotoCallback(v.O3(this, true), this))
    }

    /**
     * The member's pro landing (get_pro_landing_data): PlayerProfileCallback fills the plan, the
     * review, the sections, the partners and the limited offers, and closes the progress dialog.
     */
    private fun loadData() {
        com.microsoft.clarity.d7.a.b("get_pro_landing_data", NorviRex.apiService.getProLandingData(v.m4(this), NorviRex.getInstance().accessToken2, Locale.getDefault().language), PlayerProfileCallback(v.O3(this, true), this))
    }

    fun hideOrShowPromoCodeSection(jsonObject: JSONObject) {
        bindSection(jsonObject.optJSONObject("promo_code_section"), R.id.tvPromoCodeSection)
    }

    fun bindStatsSections(jsonObject: JSONObject) {
        bindSection(jsonObject.optJSONObject("stats_section"), R.id.tvStatsSection)
    }

    fun bindReceivingBenefitSection(jsonObject: JSONObject) {
        bindSection(jsonObject.optJSONObject("receiving_benefit_section"), R.id.tvBenefitSection)
    }

    fun bindTimelineSection(jsonObject: JSONObject) {
        bindSection(jsonObject.optJSONObject("timeline_section"), R.id.tvTimelineSection)
    }

    fun bindAchievementSection(jsonObject: JSONObject) {
        bindSection(jsonObject.optJSONObject("achievement_section"), R.id.tvAchievementSection)
    }

    /**
     * A section is shown, as its title and description, only when the server switches it on.
     */
    private fun bindSection(section: JSONObject?, viewId: Int) {
        val view = findViewById<TextView>(viewId)
        if (section != null && section.optInt("is_feature_on") == 1) {
            view.text = getString(R.string.pro_landing_section_text, section.optString("title"), section.optString("description")).trim()
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Marks the member's active plan once a plan is known.
     */
    fun updateActiveIndicators() {
        val activePlan = findViewById<TextView>(R.id.tvActivePlan)
        activePlan.text = getString(if (isMonthlyPlan) R.string.pro_landing_active_monthly_plan else R.string.pro_landing_active_plan)
        activePlan.visibility = if (planId > 0) View.VISIBLE else View.GONE
    }

    /**
     * The upgrade button opens the pro plans screen, telling it where the visit began.
     */
    fun setUpgradeButtonListener(proFromTag: String) {
        binding.h.setOnClickListener {
            v.Y1(this, proFromTag, "", true, false)
        }
    }

    fun moveToRecyclerView(view: View) {
        val scrollView = findViewById<NestedScrollView>(R.id.scrollProLanding)
        scrollView.post { scrollView.smoothScrollTo(0, view.top) }
    }

    /**
     * The limited offers: each card shows the offer's logo, title, description and code; a tap on the
     * card or its button hands the offer to the option.
     */
    inner class LimitedOffersAdapter(
        layoutResId: Int,
        data: List<LimitedOfferDataModel>?,
        private val option: (LimitedOfferDataModel) -> Unit
    ) : BaseQuickAdapter<LimitedOfferDataModel, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: LimitedOfferDataModel) {
            helper.setText(R.id.tvTitle, item.title)
            helper.setText(R.id.tvDescription, item.description)
            helper.setText(R.id.tvCode, item.code)
            helper.setGone(R.id.tvCode, !v.l2(item.code))
            helper.setText(R.id.btnAction, item.buttonText)
            helper.setGone(R.id.btnAction, !v.l2(item.buttonText))
            if (!v.l2(item.logo)) {
                v.q3(this@ProLandingScreenActivityKt, item.logo, helper.getView<ImageView>(R.id.ivLogo), true, true, -1, false, null, "s", "")
            }
            helper.getView<View>(R.id.layLimitedOffer).setOnClickListener { option(item) }
            helper.getView<View>(R.id.btnAction).setOnClickListener { option(item) }
        }
    }

    companion object {
        const val REQUEST_EXPLORE_INSIGHTS = 562
    }
}
