/*
 * Lists the marketplace plans and sends the user on from one of them, in one of two modes fixed by
 * an extra when the screen is created. onCreate wires card taps and the Next button to suit the
 * mode, then loadPlans fetches the cards for the user's city and preselects the plan named in the
 * extras. In select mode Next starts category selection with the highlighted plan; otherwise a tap
 * on a card starts its payment. Either child screen reports back through onActivityResult, and an
 * OK result is passed on to the caller before this screen closes.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.MakePaymentActivityKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlacePlanAdapter
import com.norvirex.norvirex.marketplace.model.MarketLandingData
import com.norvirex.norvirex.marketplace.model.MarketPlacePlan
import com.norvirex.norvirex.model.PaymentRequestDetails

/**
 * The marketplace plans (the plan cards of getMarketPlacePlanData for the user's city). In plan
 * select mode (`is_plan_select_mode`) a card can be picked, starting from `extra_plan_id`; Next
 * carries the picked plan, `market_place_id` and `seller_id` into category selection, as the
 * landing screen's plan button does, and hands its result (the ad posted) back to the caller.
 * Otherwise (payment due) a plan tap starts its `market_place` payment (MakePaymentActivityKt) for
 * `market_place_id` and `seller_id`, and the payment's result goes back to the caller. Nothing
 * here pays for or grants a plan.
 */
class ActivityChooseMarketPlacePlan : BaseActivity() {
    private var marketPlaceId: Int = -1
    private var sellerId: Int = -1
    private var planId: Int = -1
    private var isPlanSelectMode: Boolean = false
    private var isEdit: Boolean = false
    var landingData: MarketLandingData? = null
    var planAdapter: MarketPlacePlanAdapter? = null
    /**
     * Both request codes lead to the same handling in onActivityResult.
     */
    private val categoryRequestCode = 11
    private val paymentRequestCode = 12

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_market_place_plan)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        marketPlaceId = intent.getIntExtra("market_place_id", -1)
        sellerId = intent.getIntExtra("seller_id", -1)
        planId = intent.getIntExtra("extra_plan_id", -1)
        isPlanSelectMode = intent.getBooleanExtra("is_plan_select_mode", false)
        isEdit = intent.getBooleanExtra("is_tournament_edit", false)
        val recyclerPlans = findViewById<RecyclerView>(R.id.recyclerPlans)
        recyclerPlans.layoutManager = LinearLayoutManager(this)
        recyclerPlans.addOnItemTouchListener(object : OnItemClickListener() {
            // Select mode only moves the highlighted card; otherwise the tapped card goes straight
            // to payment, and a position outside the data is ignored.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (isPlanSelectMode) {
                    planAdapter?.updateSelectedPosition(position)
                } else {
                    planAdapter?.data?.getOrNull(position)?.let { startPayment(it) }
                }
            }
        })
        val btnNext = findViewById<TextView>(R.id.btnNext)
        // Next is hidden outside select mode, and it is the only caller of openCategories.
        btnNext.visibility = if (isPlanSelectMode) View.VISIBLE else View.GONE
        btnNext.setOnClickListener { openCategories() }
        loadPlans()
    }

    private fun loadPlans() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        // For a logged-out user the city id comes from saved preferences instead of the current
        // user; either way it is turned into a city code for the request.
        val cityId = if (NorviRex.getInstance().isUserLoggedOut) {
            com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m)!!.g("pref_city_id")
        } else {
            NorviRex.getInstance().currentUser.cityId
        }
        com.microsoft.clarity.d7.a.b("getMarketPlacePlanData", NorviRex.apiService.getMarketPlacePlans(v.m4(this),
                NorviRex.getInstance().accessToken2, NorviRex.getInstance().databaseHelper.getCityCodeById(cityId), "en"), object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                progressBar.visibility = View.GONE
                if (err != null) {
                    v.T3(this@ActivityChooseMarketPlacePlan, err.message, 1, false)
                    return
                }
                // This response is read from jsonObject, where the form data screens read data.
                landingData = Gson().fromJson(response!!.jsonObject.toString(), MarketLandingData::class.java)
                title = landingData?.screenHeader
                findViewById<TextView>(R.id.tvTitle).text = landingData?.planCardTitle
                val plans = landingData?.planCardData
                if (!plans.isNullOrEmpty()) {
                    planAdapter = MarketPlacePlanAdapter(R.layout.raw_market_place_plan, this@ActivityChooseMarketPlacePlan, plans, isPlanSelectMode)
                    // Preselects the card whose planId matches `extra_plan_id`; with the default
                    // -1 or an id not in the list nothing is preselected here, and the adapter
                    // keeps its own starting position.
                    val selected = plans.indexOfFirst { it.planId == planId }
                    if (selected >= 0) {
                        planAdapter?.updateSelectedPosition(selected)
                    }
                    findViewById<RecyclerView>(R.id.recyclerPlans).adapter = planAdapter
                }
            }
        })
    }

    private fun openCategories() {
        // No plans loaded, after an error or an empty list, makes Next do nothing.
        val plans = planAdapter?.data
        if (plans.isNullOrEmpty()) {
            return
        }
        val intent = Intent(this, ActivityChooseCategoryKt::class.java)
        // The plan is the one at the adapter's selected position, so that position must be a valid
        // index into its data when Next is tapped.
        intent.putExtra("extra_plan_id", plans[planAdapter!!.selectedPosition].planId)
        intent.putExtra("market_place_id", marketPlaceId)
        intent.putExtra("seller_id", sellerId)
        intent.putExtra("is_tournament_edit", isEdit)
        startActivityForResult(intent, categoryRequestCode)
        v.e(this, true)
    }

    /** Pays for the plan as the go-pro path pays for a pro plan. */
    private fun startPayment(plan: MarketPlacePlan) {
        // The payment screen gets everything from this object: the coupon starts empty, and the
        // marketplace id and seller id are the ones this screen was opened with.
        val details = PaymentRequestDetails().apply {
            title = plan.planName
            paymentFor = "market_place"
            planNote = plan.planNote
            planId = plan.planId
            price = plan.planPrice
            currency = plan.currency
            couponCode = ""
            marketPlaceOrJobOrTournamentId = marketPlaceId
            sellerOrJobUserId = sellerId
        }
        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", details)
        startActivityForResult(intent, paymentRequestCode)
        v.e(this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled category or payment screen leaves this list open so that another plan can be
        // tried.
        if ((requestCode == categoryRequestCode || requestCode == paymentRequestCode) && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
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

    override fun onStop() {
        // Uses the same tag that loadPlans registered its request under.
        com.microsoft.clarity.d7.a.a("getMarketPlacePlanData")
        super.onStop()
    }
}
