package com.norvirex.norvirex.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt
import com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.user.adapter.ProPlanBottomSheetAdapter

/**
 * The Pro plan chooser that the Pro nudges open (the Go Pro landing for a Pro user who upgrades, the
 * insight screens, Learn more, limited offers): loads the Pro plans from the server (as an upgrade when
 * "is_upgrade_plan" is set), lists them with the user's current or popular plan selected, and opens the
 * payment screen for the chosen plan. "pro_from_tag" names where the user came from and goes with the
 * payment as its event tag; with "is_skip_screen" the list is skipped and the selected plan goes straight
 * to payment. A paid plan closes this screen with RESULT_OK.
 */
class ActivityChooseProPlan : BaseActivity() {

    private val requestCode = 1051
    private var fromTag: String? = null
    private var isUpgradePlan = false
    private var isSkipScreen = false
    private var planAdapter: ProPlanBottomSheetAdapter? = null
    private var rvPlans: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_pro_plan)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_choose_pro_plan)

        fromTag = intent.getStringExtra("pro_from_tag")
        isUpgradePlan = intent.getBooleanExtra("is_upgrade_plan", false)
        isSkipScreen = intent.getBooleanExtra("is_skip_screen", false)

        rvPlans = findViewById(R.id.rvPlans)
        rvPlans?.layoutManager = LinearLayoutManager(this)
        rvPlans?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: android.view.View, position: Int) {
                planAdapter?.setSelectedPositionAndNotify(position)
            }
        })
        findViewById<Button>(R.id.btnContinue)?.setOnClickListener { openPayment() }
        loadPlans()
    }

    private fun loadPlans() {
        val dialog = v.O3(this, true)
        a.b(
            "getProDrawerPlanData",
            NorviRex.apiService.getProDrawerPlanData(v.m4(this), NorviRex.getInstance().accessToken2, 0, if (isUpgradePlan) 1 else 0),
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    v.b2(dialog)
                    if (error != null) {
                        g.A(this@ActivityChooseProPlan, error.message)
                        return
                    }
                    val data = response?.data as? JsonObject ?: return
                    val pricingPlan = Gson().fromJson(data.toString(), InsightPricingPlanPaymentKt::class.java)
                    showPlans(pricingPlan?.plans ?: ArrayList())
                }
            })
    }

    private fun showPlans(plans: ArrayList<ProPlanItem>) {
        planAdapter = ProPlanBottomSheetAdapter(R.layout.raw_pro_plan_drawer, plans, true)
        // The user's current plan is selected first, else the first plan with a tag (the popular one).
        val current = plans.indexOfFirst { it.isUserCurrentPlan == 1 }
        val tagged = plans.indexOfFirst { !it.tagText.isNullOrEmpty() }
        planAdapter?.selectedPosition = if (current >= 0) current else if (tagged >= 0) tagged else 0
        rvPlans?.adapter = planAdapter
        if (isSkipScreen && plans.isNotEmpty()) {
            openPayment()
        }
    }

    private fun openPayment() {
        val adapter = planAdapter ?: return
        val plan = adapter.data.getOrNull(adapter.selectedPosition) ?: return
        val paymentRequestDetails = PaymentRequestDetails()
        paymentRequestDetails.title = plan.title
        paymentRequestDetails.paymentFor = "go_pro"
        paymentRequestDetails.planNote = plan.note
        paymentRequestDetails.planId = plan.planId
        paymentRequestDetails.price = plan.price
        paymentRequestDetails.currency = plan.currency
        paymentRequestDetails.tagForEvent = fromTag
        paymentRequestDetails.productId = plan.productId
        paymentRequestDetails.productDescription = plan.productDescription
        paymentRequestDetails.isUpgradePlan = if (isUpgradePlan) 1 else 0
        // The payment screen is picked by the same stored preference as on the Go Pro landing: 1 selects
        // the alternate billing screen, anything else Google Play.
        val intent = if (r.f(this, com.microsoft.clarity.z6.b.m).g("key_pref_alternate_billing_enabled") == 1) {
            Intent(this, MakePaymentAlternatePaymentActivityKt::class.java)
        } else {
            Intent(this, MakePaymentGooglePlayActivityKt::class.java)
        }
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        startActivityForResult(intent, requestCode)
        v.e(this, true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        } else if (isSkipScreen) {
            // The list was never shown, so leaving the payment leaves this screen too.
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
