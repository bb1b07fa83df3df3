package com.norvirex.norvirex.insights

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.b7.d1 as PaymentFlowListener
import com.microsoft.clarity.km.c as ScopeOwner
import com.microsoft.clarity.databinding.PaymentScreenBinding
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.z6.m as GridSpacingItemDecoration
import com.razorpay.BaseRazorpay
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONObject

class MakePaymentActivityKt() : BaseActivity(), PaymentResultWithDataListener, PaymentFlowListener,
    ScopeOwner {
    lateinit var binding: PaymentScreenBinding
    var progressDialog: Dialog? = null
    var promoCodes: ArrayList<PromoCodeModel>? = null
    var upiApps: ArrayList<UpiAppDetails>? = null
    var selectedIndex = 0
    var upiAppsAdapter: UPIAppsAdapterKt? = null
    var paymentDataList: ArrayList<PaymentDataModel>? = null
    var isPaymentInitiated = false

    //  **************  Payment data and body content  ********************
    var paymentResponse: JSONObject? = null
    var shareText: String? = null

    fun setupUpiApps(jsonObject: JSONObject?) {
        val upiJsonObject = jsonObject?.optJSONObject("upi")
        // getString throws if "upi" exists without a "title"; a missing "upi" object just sets
        // null text.
        binding.tvUpiTitle.text = upiJsonObject?.getString("title")
        // Clearing first keeps repeated calls from stacking duplicate entries, including a second
        // "Enter UPI" tile.
        this.upiApps?.clear()
        if (upiJsonObject != null) {
            if (upiJsonObject.optInt("is_upi_intent_enable") == 1) {
                // Installed UPI apps are only queried when cbPaymentOption is unchecked; the
                // callback ignores the result, so no app tiles are added here.
                if (!binding!!.cbPaymentOption.isChecked) {
                    BaseRazorpay.getAppsWhichSupportUpi(this) { apps ->
                    }
                }
            }
            if (upiJsonObject.optInt("is_upi_enable") == 1) {
                upiApps?.add(UpiAppDetails("Enter UPI", "", ""))
            }

            // Visibility is only updated when the "upi" object exists; without it the section
            // keeps whatever state it had.
            binding.layUpiApps.visibility =
                if (!upiApps.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // The adapter is built once and holds the upiApps list itself, so later calls only refresh
        // it; replacing upiApps with a new list would leave the adapter showing the old one.
        if (upiAppsAdapter == null) {
            upiAppsAdapter = UPIAppsAdapterKt(
                com.norvirex.norvirex.R.layout.raw_upi_apps,
                upiApps,
                packageManager
            )
            val space = resources.getDimensionPixelSize(com.norvirex.norvirex.R.dimen.dp_12)
            binding.rvUpiApps.addItemDecoration(GridSpacingItemDecoration(4, space, true, 0))
            binding.rvUpiApps.adapter = upiAppsAdapter
        } else {
            upiAppsAdapter?.notifyDataSetChanged()
        }
    }

    fun setupWallets(jsonObject: JSONObject?) {
        val walletJsonObject = jsonObject?.optJSONObject("wallets")
        binding.tvWalletsTitle.text = walletJsonObject?.optString("title")
        binding.layWallets.visibility =
            if (walletJsonObject?.optInt("is_enable") == 1) View.VISIBLE else View.GONE
        val gson = Gson()
        // A missing or empty "wallets" array skips parsing, so paymentDataList keeps its earlier
        // value, which may still be non-empty.
        if (walletJsonObject?.optJSONArray("wallets")?.length() ?: 0 > 0) {
            val type = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            paymentDataList = gson.fromJson(
                walletJsonObject?.optJSONArray("wallets")?.toString() ?: "",
                type
            )
        }
        // This runs after the is_enable check so an enabled section with no wallets is still
        // hidden.
        if (paymentDataList.isNullOrEmpty()) {
            binding.layWallets.visibility = View.GONE
        }
        val adapter = PaymentDataAdapterKt(
            com.norvirex.norvirex.R.layout.raw_upi_apps,
            paymentDataList
        )
        val space = resources.getDimensionPixelSize(com.norvirex.norvirex.R.dimen.dp_12)
        // Each call adds another spacing decoration to the same RecyclerView, so calling this
        // twice doubles the gaps.
        binding.rvWallets.addItemDecoration(GridSpacingItemDecoration(4, space, true, 0))
        binding.rvWallets.adapter = adapter
    }


    fun showInfoScreen() {
        binding.layPaymentDetails.root.visibility = View.GONE
        binding.layBottom.visibility = View.GONE
        binding.layInfoScreen.root.visibility = View.VISIBLE
        // Buttons are shown only when the response carries non-blank text for them.
        binding.layInfoScreen.btnPrimary.visibility =
            if (!paymentResponse?.optString("primary_button_text")
                    .isNullOrBlank()
            ) View.VISIBLE else View.GONE
        binding.layInfoScreen.btnSecondary.visibility =
            if (!paymentResponse?.optString("secondary_button_text")
                    .isNullOrBlank()
            ) View.VISIBLE else View.GONE
        // The placeholder is shown by default and swapped for the image only when screen_media is
        // non-empty.
        binding.layInfoScreen.ivMedia.visibility = View.GONE
        binding.layInfoScreen.viewNoMedia.visibility = View.VISIBLE
        binding.layInfoScreen.tvTitle.text =
            Html.fromHtml(paymentResponse?.optString("screen_title"))
        binding.layInfoScreen.tvBody.text =
            Html.fromHtml(paymentResponse?.optString("screen_body"))
        binding.layInfoScreen.btnPrimary.text =
            paymentResponse?.optString("primary_button_text")
        binding.layInfoScreen.btnSecondary.text =
            paymentResponse?.optString("secondary_button_text")
        if (!paymentResponse?.optString("screen_media")
                .isNullOrEmpty()
        ) {
            AppUtils.loadImage(
                this,
                paymentResponse?.optString("screen_media") ?: "",
                binding.layInfoScreen.ivMedia,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            binding.layInfoScreen.ivMedia.visibility = View.VISIBLE
            binding.layInfoScreen.viewNoMedia.visibility = View.GONE
        }
        // The primary button closes the screen outright, while the secondary one goes through back
        // handling.
        binding.layInfoScreen.btnPrimary.setOnClickListener {
            finish()
        }

        binding.layInfoScreen.btnSecondary.setOnClickListener {
            onBackPressed()
        }
    }

    fun shareImage() {
        // Any failure while capturing the bitmap or showing the sheet is logged and the share is
        // dropped.
        try {
            val bitmap = captureShareBitmap()
            val shareBottomSheetFragment =
                ShareBottomSheetFragment.newInstance(bitmap)
            val b1 = Bundle()
            b1.putString(
                "extra_share_type",
                "image/*"
            )
            b1.putString(
                "dialog_title",
                "Share via"
            )
            b1.putString(
                "extra_share_text",
                shareText
            )
            b1.putBoolean("extra_is_share", true)
            b1.putString(
                "extra_share_content_type",
                getString(com.norvirex.norvirex.R.string.pro)
            )
            b1.putString(
                "extra_share_content_name",
                getString(com.norvirex.norvirex.R.string.pro)
            )
            // Arguments are set after newInstance, so these keys replace any arguments newInstance
            // put in place.
            shareBottomSheetFragment.arguments = b1
            shareBottomSheetFragment.show(
                supportFragmentManager,
                shareBottomSheetFragment.tag
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




}
