/*
 * A bottom-sheet paywall that loads plan data for its sourceTag, lists the plans and sends the
 * selected one to a payment screen. When the view is created it sets up the buy click and the plan
 * taps, then starts an async request whose callback parses the response into landingModel and
 * builds planAdapter. updatePlanDetails fills the features and button text for one plan index, and
 * the first plan shown is the preselected one. The buy click reads the adapter's selected plan and
 * passes it to startPayment, which picks one of two payment activities from a stored preference.
 * sourceTag must be set through newInstance before showing, because the request and the event tag
 * both use it.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProLandingV3Model
import com.norvirex.norvirex.model.ProLandingV3Plan
import com.norvirex.norvirex.user.adapter.GoProV3PlanAdapterKt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.microsoft.clarity.o7.w8
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v

class PlayerCareerInfoDialog : BottomSheetDialogFragment() {
    /**
     * Stays null until the plans arrive, so a buy click before that passes a null plan and
     * startPayment returns without doing anything.
     */
    var planAdapter: GoProV3PlanAdapterKt? = null
    /**
     * Holds the binding only between onCreateView and onDestroyView; every access goes through ?.
     * so a network callback that lands after the view is gone writes nothing.
     */
    private var bindingRef: w8? = null
    /**
     * Starts as an empty model and is replaced by the parsed response; updatePlanDetails reads its
     * plans by index.
     */
    var landingModel: ProLandingV3Model? = ProLandingV3Model()
    /**
     * Sent with the paywall request and, uppercased, as the purchase event tag; it stays empty
     * unless newInstance sets it.
     */
    var sourceTag = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog reads theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Expands the sheet each time it is shown so it opens at full height instead of a
            // partial height.
            setOnShowListener { expandBottomSheet(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = w8.c(inflater, container, false)
        bindingRef = binding
        return binding.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view so the fragment does not keep destroyed views, and later
        // ?. writes do nothing.
        bindingRef = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        loadPayWallData()
        // A logged-in user with isPro == 1 is dismissed right away; the request started above
        // still completes, and its callback only touches views through bindingRef.
        if (!NorviRex.getInstance().isUserLoggedOut && NorviRex.getInstance().currentUser.isPro == 1) {
            dismiss()
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host saved its state
     * does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@PlayerCareerInfoDialog, tag)
        }.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(sourceTag: String): PlayerCareerInfoDialog {
            val fragment = PlayerCareerInfoDialog()
            fragment.sourceTag = sourceTag
            return fragment
        }
    }

    private fun onBuyClicked(view: View?) {
        // Uses the adapter's selectedPosition as an index into its data; with no adapter yet the
        // plan is null.
        val plan = planAdapter?.let { adapter ->
            val position = adapter.selectedPosition
            adapter.data?.get(position)
        }
        startPayment(plan)
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        // The cast holds because onCreateDialog always builds a BottomSheetDialog.
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        // Open the sheet fully as soon as it is shown
        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Copies the plan's fields into a request with an empty coupon and fixed event names. A
     * sourceTag of "profile" gives the event tag "PROFILE".
     */
    fun startPayment(plan: ProLandingV3Plan?) {
        if (plan == null) return
        val paymentRequestDetails = PaymentRequestDetails()
        paymentRequestDetails.setTitle(plan.title)
        paymentRequestDetails.setPaymentFor("go_pro")
        paymentRequestDetails.setPlanNote(plan.note)
        paymentRequestDetails.setPlanId(plan.planId)
        paymentRequestDetails.setPrice(plan.price)
        paymentRequestDetails.setCurrency(plan.currency)
        paymentRequestDetails.setCouponCode("")
        paymentRequestDetails.setTagForEvent(sourceTag.uppercase())
        paymentRequestDetails.setProductId(plan.productId)
        paymentRequestDetails.setProductDescription(plan.productDescription)
        paymentRequestDetails.setPaymentSuccessFullEventName("ch_pro_red_purchase_successful")
        paymentRequestDetails.setPaymentCancelEventName("ch_pro_red_cancel_subscription")
        paymentRequestDetails.setPaymentGatewaySelectionEventName("ch_pro_red_payment_gateway")
        // Stored preference decides which billing screen handles the purchase
        val isAlternateBillingEnabled =
            r.f(activity, com.microsoft.clarity.z6.b.m)
                .g("key_pref_alternate_billing_enabled")
        // Only a stored value of 1 selects the alternate billing screen; any other value uses the
        // Google Play screen.
        val intent = if (isAlternateBillingEnabled == 1) {
            Intent(activity, MakePaymentAlternatePaymentActivityKt::class.java)
        } else {
            Intent(activity, MakePaymentGooglePlayActivityKt::class.java)
        }
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        // Request code 1 is used, and the host activity is finished after the payment screen is
        // launched.
        startActivityForResult(intent, 1)
        v.e(activity, true)
        activity?.finish()
    }
    fun setupListeners() {
        // Clicks on b buy the selected plan, and taps on list rows in d move the selection.
        bindingRef?.b?.setOnClickListener { onBuyClicked(it) }
        bindingRef?.d?.addOnItemTouchListener(
            object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The adapter selection is updated before the texts, so a later buy click uses
                    // the tapped plan.
                    planAdapter?.selectPosition(position)
                    updatePlanDetails(position)
                }
            })
    }

    fun loadPayWallData() {
        com.microsoft.clarity.d7.a.b("getPayWallScreenData",
            NorviRex.apiService
                .getPayWallScreenData(
                    v.m4(activity),
                    NorviRex.getInstance().accessToken2,
                    sourceTag
                ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(
                    apiError: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // An error is only logged; the title, description and plan list stay unfilled.
                    if (apiError != null) {
                        com.microsoft.clarity.xl.e.b("getPayWallScreenData err $apiError")
                        return
                    }
                    try {
                        com.microsoft.clarity.xl.e.b("getPayWallScreenData ${response?.jsonObject}")
                        val gson = Gson()
                        // Re-parses the response by turning its JSON object into a string and
                        // mapping it onto ProLandingV3Model with Gson.
                        landingModel = gson.fromJson(
                            response?.jsonObject.toString(),
                            ProLandingV3Model::class.java
                        )
                        bindingRef?.g?.text = landingModel?.title
                        bindingRef?.e?.text = landingModel?.description

                        val plans = landingModel?.plans
                        // A null or empty plan list builds no adapter, so buy clicks do nothing.
                        if (plans?.isEmpty() == false) {
                            // Preselect the second plan when more than one is offered
                            val defaultSelectedPosition =
                                if ((landingModel?.plans?.size ?: 0) > 1) {
                                    1
                                } else {
                                    0
                                }
                            planAdapter = GoProV3PlanAdapterKt(
                                R.layout.raw_pay_wall_go_pro_item, landingModel?.plans!!, false
                            ).also {
                                it.setSelectedPosition(defaultSelectedPosition)
                            }
                            bindingRef?.d?.adapter =
                                planAdapter
                            updatePlanDetails(defaultSelectedPosition)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * selectedPosition must be a valid index into the plans; get throws otherwise.
     */
    private fun updatePlanDetails(selectedPosition: Int) {
        val plan = landingModel?.plans?.get(selectedPosition)
        var features = ""
        // Joins the features with the bullet string padded by two spaces on each side, so
        // ["A","B"] gives "A  <bullet>  B"; a null plan or feature list leaves the text empty.
        plan?.features?.forEachIndexed { index, feature ->
            features = if (index == 0) {
                feature
            } else {
                "$features  ${getString(R.string.bullet)}  $feature"
            }
        }
        bindingRef?.f?.text = features
        bindingRef?.b?.text = landingModel?.plans?.get(selectedPosition)?.buttonText
    }
}
