/*
 * Presents pricing plans in a fully expanded bottom sheet and passes the plan the user picks to a
 * listener when the upgrade button is clicked. The factories set the pricing data and preferred
 * plan id directly on the instance. onCreate resolves the listener, onCreateDialog arranges full
 * expansion, and onViewCreated binds listeners before populating views. populateViews fills the
 * upgrade texts only when the pricing data marks an upgrade, and builds the plan adapter
 * preselected on the matching plan id. The selected row lives in the adapter, and onUpgradeClick
 * reads it from there.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.user.UserProfileActivityKt
import com.norvirex.norvirex.user.adapter.ProPlanBottomSheetAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.o7.n8

class ProPlanBottomSheetDialog : BottomSheetDialogFragment() {

    var pricingPlan: InsightPricingPlanPaymentKt? = null
    /**
     * Used only if the fragment is built without the factories, which replace it with the given
     * id, or with 0 when that is null.
     */
    var planId: Int = 2
    var upgradeMode: Boolean = false
    var planAdapter: ProPlanBottomSheetAdapter? = null
    var reviewListener: d1? = null
    var binding: n8? = null

    companion object {
        fun newInstance(pricingPlan: InsightPricingPlanPaymentKt?, planId: Int?) = ProPlanBottomSheetDialog().apply {
            this.pricingPlan = pricingPlan
            this.planId = planId ?: 0
        }

        fun newUpgradeInstance(pricingPlan: InsightPricingPlanPaymentKt?, planId: Int?) =
            ProPlanBottomSheetDialog().apply {
                this.pricingPlan = pricingPlan
                this.planId = planId ?: 0
                // Passed to the adapter's setShowActualPrice in populateViews; the upgrade texts
                // depend on pricingPlan instead.
                this.upgradeMode = true
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

        try {
            // Looks up the target fragment, then the parent fragment, then the activity. A wrong
            // type is rethrown with a message naming the expected listener.
            reviewListener =
                if (targetFragment != null) targetFragment as d1
                else if (parentFragment != null) parentFragment as d1
                else activity as d1
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement ReviewListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Expansion is requested on show, once the sheet view exists, so the sheet opens at full
        // height rather than at its collapsed peek height.
        dialog.setOnShowListener { dialogInterface -> expandBottomSheet(dialogInterface) }
        return dialog
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheet = (dialogInterface as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = n8.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before populateViews because it may invoke the upgrade button's
        // click handler.
        bindListeners()
        populateViews()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    fun bindListeners() {
        binding?.e?.setOnClickListener { onUpgradeClick(it) }

        binding?.d?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                planAdapter?.setSelectedPositionAndNotify(position)
            }
        })
    }

    fun populateViews() {
        // isUpgrade() is compared with 1. A null pricingPlan counts as not an upgrade and leaves
        // the layout's default texts in place.
        val isUpgradeFlow = pricingPlan?.isUpgrade() == 1

        if (isUpgradeFlow) {
            binding?.i?.text = pricingPlan?.upgradeTitle
            binding?.g?.text = buildFeaturesText()
            binding?.h?.text = Html.fromHtml(pricingPlan?.upgradeNote)
            binding?.e?.text = pricingPlan?.upgradeButtonText
            binding?.c?.visibility = View.VISIBLE
        }

        // Requires pricingPlan and its plans to be non-null, otherwise this throws.
        planAdapter = ProPlanBottomSheetAdapter(
            R.layout.raw_pro_plan_drawer,
            pricingPlan?.plans!!,
            false,
        ).apply {
            selectedPosition = findSelectedPlanIndex()
        }.also { it.setShowActualPrice(upgradeMode) }

        // The adapter must be attached before the automatic click below, since onUpgradeClick
        // reads its data and selectedPosition.
        binding?.d?.adapter = planAdapter

        // On these screens the upgrade button is triggered right away
        if (activity is ProLandingScreenActivityKt || activity is UserProfileActivityKt) {
            binding?.e?.callOnClick()
        }
    }

    /**
     * Example: description "D" and features ["A","B"] give "D\n", then each feature formatted
     * through bullet_dot with two trailing spaces. A null description is appended as the text
     * "null".
     */
    fun buildFeaturesText(): String {
        val builder = StringBuilder()
        builder.append(pricingPlan?.upgradeDescription).append('\n')
        for (feature in pricingPlan?.upgradeFeatures!!) {
            builder.append(getString(R.string.bullet_dot, feature)).append("  ")
        }
        return builder.toString()
    }

    /**
     * Returns the first index whose planId equals planId; for example, plan ids [1, 2, 3] with
     * planId 2 give 1, and no match falls back to 0.
     */
    fun findSelectedPlanIndex(): Int {
        for (i in pricingPlan?.plans!!.indices) {
            if (pricingPlan?.plans?.get(i)?.planId == planId) {
                return i
            }
        }
        return 0
    }

    /**
     * Dismisses first, then passes the selected item. A missing adapter makes the index 0 and the
     * item null.
     */
    private fun onUpgradeClick(view: View) {
        dismiss()
        reviewListener?.Z0(
            planAdapter?.data?.get(planAdapter?.selectedPosition ?: 0) as ProPlanItem?
        )
    }
}
