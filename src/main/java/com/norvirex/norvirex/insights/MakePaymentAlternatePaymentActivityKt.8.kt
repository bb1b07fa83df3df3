package com.norvirex.norvirex.insights

import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.cardinput.CardCompletionListener
import com.microsoft.clarity.cardinput.CardFocusListener
import com.microsoft.clarity.cardinput.CardInputHandler
import com.microsoft.clarity.cardinput.CardInputListener
import com.microsoft.clarity.databinding.ActivityMakePaymentAlternateBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.b7.d1 as PaymentFlowListener
import com.microsoft.clarity.km.c as ScopeOwner
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.z6.m as GridSpacingItemDecoration
import com.razorpay.BaseRazorpay
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.ArrayList

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ScopeOwner, CardInputListener, CardFocusListener, CardCompletionListener, PaymentFlowListener {

    val bankRequestCode = 100
    var selectedPaymentData: PaymentDataModel? = null
    lateinit var binding: ActivityMakePaymentAlternateBinding
    var upiApps : ArrayList<UpiAppDetails>? = arrayListOf()
    var bankList : ArrayList<PaymentDataModel>? = arrayListOf()
    var promoCodes : ArrayList<PromoCodeModel> = arrayListOf()
    var paymentDataList : ArrayList<PaymentDataModel>? = arrayListOf()
    var upiAppsAdapter : UPIAppsAdapterKt? = null
    var razorpay: Razorpay?=null
    var paymentDataModels : ArrayList<PaymentDataModel>? = arrayListOf()
    var paymentRequestDetails: PaymentRequestDetails? = null
    var paymentResponse: JSONObject? = null
    var cardInputHandler: CardInputHandler? = null
    var planId : Int? = null
    var planAmount : String ?= null
    var amount : String ?= null
    var claimAnnumTshirt = false
    var source : String ?= null
    var couponCode: String? = null
    var matchId: Int = 0
    var selectedPosition: Int = -1
    var shareText = ""

    fun bindLiveStreamScreen() {
        binding.layPaymentOptions.root.setVisibility(View.GONE)
        binding.layPayButton.setVisibility(View.GONE)
        binding.layPaymentStatus.root.setVisibility(View.VISIBLE)
        // isNullOrBlank hides the button when the key is missing, since optString then returns an
        // empty string.
        binding.layPaymentStatus.btnPrimary.setVisibility(if (!paymentResponse?.optString("button_text").isNullOrBlank()) View.VISIBLE else View.GONE)
        binding.layPaymentStatus.btnSecondary.setVisibility(if (!paymentResponse?.optString("live_streaming_screen_secondary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE)
        binding.layPaymentStatus.ivStatusMedia.setVisibility(View.GONE)
        binding.layPaymentStatus.lottieAnimation.setVisibility(View.VISIBLE)

        binding.layPaymentStatus.tvStatusTitle.text = paymentResponse?.optString("screen_title")
        binding.layPaymentStatus.tvStatusBody.text = Html.fromHtml(paymentResponse?.optString("screen_body"))
        binding.layPaymentStatus.btnPrimary.text = paymentResponse?.optString("button_text")
        binding.layPaymentStatus.btnSecondary.text = paymentResponse?.optString("live_streaming_screen_secondary_button_text")

        try {
            // Failures while loading the animation are swallowed so the status screen still binds.
            AppUtils.setLottieAnimationFromUrl(this, binding.layPaymentStatus.lottieAnimation, "https://media.example/android_resources/live-stream-payment-successful.json")
        } catch (e: Exception) {
        }

        if (!paymentResponse?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()){
            AppUtils.loadImage(this, paymentResponse?.optString("live_streaming_screen_share_card_media"), binding.layPaymentStatus.ivShareCard, false, false, -1, false, null, "","")
        }

        binding.layPaymentStatus.tvShareCardText.text = Html.fromHtml(paymentResponse?.optString("live_streaming_screen_share_card_text"))
        binding.layPaymentStatus.btnShareCard.text = paymentResponse?.optString("live_streaming_screen_share_card_button_text")

        // The share card is shown only when it has text; its image loads only when a media value
        // is present.
        binding.layPaymentStatus.layShareCard.setVisibility(if (!paymentResponse?.optString("live_streaming_screen_share_card_text").isNullOrEmpty()) View.VISIBLE else View.GONE)
        binding.layPaymentStatus.layFooter.setVisibility(View.GONE)

        binding.layPaymentStatus.btnShareCard.setOnClickListener {
            onShareLiveStreamingTextClicked(binding,it)
        }

        binding.layPaymentStatus.btnPrimary.setOnClickListener {
            onNextClick(it)
        }

        binding.layPaymentStatus.btnSecondary.setOnClickListener {
            onBackArrowClick(it)
        }
    }

    fun bindPlanDetails() {
        planId = paymentRequestDetails?.planId
        planAmount = paymentRequestDetails?.price
        amount = paymentRequestDetails?.price
        source = paymentRequestDetails?.tagForEvent
        couponCode = paymentRequestDetails?.couponCode
        // The currency from the request is used when present, otherwise the rupee string; both
        // price views show the same amount.
        binding.tvPrice.text = "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$amount"
        binding.tvOriginalPrice.text = "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$amount"
        binding.tvPlanTitle.text = paymentRequestDetails?.title
        binding.tvPlanNote.text = paymentRequestDetails?.planNote
        binding.tvPlanNote.setVisibility(if (!paymentRequestDetails?.planNote.isNullOrEmpty()) View.VISIBLE else View.GONE)
        // The flag is OR-ed in, so the original price is drawn struck through while keeping its
        // other paint flags.
        binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun getTheme(): Resources.Theme {
        val theme: Resources.Theme = super.getTheme()
        // getTheme can run before onCreate, so the payment details are read from the intent here
        // to pick the theme; the value stays set for later use.
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails = intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }

        // equals on a nullable receiver returns false when paymentRequestDetails or paymentFor is
        // null, so the default theme is kept.
        if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            theme.applyStyle(R.style.AppThemeMarketPlace_NoActionBar, true);
        }
        return  theme
    }

    fun bindPaymentStatusScreen() {
        binding.layPaymentOptions.root.setVisibility(View.GONE)
        binding.layPayButton.setVisibility(View.GONE)
        binding.layPaymentStatus.root.setVisibility(View.VISIBLE)
        binding.layPaymentStatus.btnPrimary.setVisibility(if (!paymentResponse?.optString("primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE)
        binding.layPaymentStatus.btnSecondary.setVisibility(if (!paymentResponse?.optString("secondary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE)
        binding.layPaymentStatus.ivStatusMedia.setVisibility(View.GONE)
        binding.layPaymentStatus.lottieAnimation.setVisibility(View.VISIBLE)

        binding.layPaymentStatus.tvStatusTitle.text = Html.fromHtml(paymentResponse?.optString("screen_title"))
        binding.layPaymentStatus.tvStatusBody.text = Html.fromHtml(paymentResponse?.optString("screen_body"))
        binding.layPaymentStatus.btnPrimary.text = paymentResponse?.optString("primary_button_text")
        binding.layPaymentStatus.btnSecondary.text = paymentResponse?.optString("secondary_button_text")

        // When screen_media is given, the static image replaces the lottie animation shown by
        // default.
        if (!paymentResponse?.optString("screen_media").isNullOrEmpty()) {
            AppUtils.loadImage(this, paymentResponse?.optString("screen_media"), binding.layPaymentStatus.ivStatusMedia, false, false, -1, false, null, "","")
            binding.layPaymentStatus.ivStatusMedia.setVisibility(View.VISIBLE)
            binding.layPaymentStatus.lottieAnimation.setVisibility(View.GONE)
        }

        binding.layPaymentStatus.btnPrimary.setOnClickListener {
            onDoneClick(it)
        }

        binding.layPaymentStatus.btnSecondary.setOnClickListener {
            onCloseClick(it)
        }
    }

    override fun onInvalidCardType() {
        AppLogger.log("onInvalidCardTypedb ---")
    }

    fun bindUpiSection(response: JSONObject?) {
        val upi = response?.optJSONObject("upi")
        // getString throws if "upi" exists but has no "title", unlike the optString calls
        // elsewhere.
        binding.tvUpiTitle.text = upi?.getString("title")
        upiApps?.clear()
        if (upi != null) {
            if (upi.optInt("is_upi_intent_enable") == 1) {
                // Installed UPI apps are only queried while cbPaymentOption is unchecked; the
                // callback adds them to upiApps after this method returns.
                if (!binding.cbPaymentOption.isChecked) {
                    BaseRazorpay.getAppsWhichSupportUpi(this) { addUpiApps(it) }
                }
            }
            if (upi.optInt("is_upi_enable") == 1) {
                // The "Enter UPI" entry is added right after clearing, so on a plain bind it is
                // the first item and comes before any apps the callback adds later.
                upiApps?.add(UpiAppDetails("Enter UPI", "", ""))
            }
            // The section is shown only when the list already has items at this point, so apps
            // that arrive later through the callback do not change this visibility.
            binding.layUpi.setVisibility(if (!upiApps.isNullOrEmpty()) View.VISIBLE else View.GONE)
        }

        // The adapter holds the upiApps list itself, so a later bind only needs
        // notifyDataSetChanged; the spacing decoration is added just once.
        if (upiAppsAdapter == null) {
            upiAppsAdapter = UPIAppsAdapterKt(R.layout.raw_upi_apps, upiApps, packageManager)
            val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_12)
            binding.rvUpiApps.addItemDecoration(GridSpacingItemDecoration(4, spacingInPixels, true, 0))
            binding.rvUpiApps.adapter = upiAppsAdapter
        } else {
            upiAppsAdapter?.notifyDataSetChanged()
        }
    }

    fun bindWalletSection(response: JSONObject?) {
        val wallets = response?.optJSONObject("wallets")
        binding.tvWalletTitle.text = wallets?.optString("title")
        binding.layWallets.setVisibility(if (wallets != null && wallets.optInt("is_enable") == 1) View.VISIBLE else View.GONE)

        val gson = Gson()
        // paymentDataModels keeps its earlier contents when the response has no wallets, so a
        // rebind never empties it.
        if ((wallets?.optJSONArray("wallets")?.length() ?: 0) > 0) {
            val listType: Type = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            paymentDataModels =
                gson.fromJson(wallets?.optJSONArray("wallets").toString(), listType)
        }

        if (paymentDataModels.isNullOrEmpty()) {
            binding.layWallets.setVisibility(View.GONE)
        }

        val adapter = PaymentDataAdapterKt(R.layout.raw_upi_apps, paymentDataModels)

        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_12)
        // Each call adds another spacing decoration to rvWallets, so calling this twice doubles
        // the spacing.
        binding.rvWallets.addItemDecoration(GridSpacingItemDecoration(4, spacingInPixels, true, 0))
        binding.rvWallets.adapter = adapter
    }

    // Left-pads values of up to nine characters with zeros to a length of ten
    fun padWithZeros(value: String?): String? {
        var value = value
        // Null stays null and values of ten or more characters are returned unchanged; for example
        // "12345" becomes "0000012345".
        if ((value?.length ?: 0) <= 9) value = value?.padStart(10, '0')
        return value
    }

    fun shareImage() {
        try {
            // Any failure building the bitmap or showing the sheet is only printed, so sharing
            // fails silently.
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(createShareBitmap())
            val shareBottomSheetFragmentArgs = Bundle()
            shareBottomSheetFragmentArgs.putString(
                "extra_share_type",
                "image/*"
            )
            shareBottomSheetFragmentArgs.putString(
                "dialog_title",
                "Share via"
            )
            shareBottomSheetFragmentArgs.putString("extra_share_text", shareText)
            shareBottomSheetFragmentArgs.putBoolean("extra_is_share", true)
            shareBottomSheetFragmentArgs.putString(
                "extra_share_content_type",
                getString(R.string.pro)
            )
            shareBottomSheetFragmentArgs.putString(
                "extra_share_content_name",
                getString(R.string.pro)
            )
            shareBottomSheetFragment.arguments = shareBottomSheetFragmentArgs
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onCvvEntered(cvv: String) {
        // Focus moves to the cardholder name once the CVV is complete.
        binding.edtCardName.requestFocus()
    }

    fun bindNetBankingSection(response: JSONObject?) {
        val netBanking = response?.optJSONObject("net_banking")
        binding.tvNetBankingTitle.text = netBanking?.optString("title")
        binding.layNetBanking.setVisibility(if (netBanking != null && netBanking.optInt("is_enable") == 1) View.VISIBLE else View.GONE)

        val gson = Gson()
        // popular_banks and banks are parsed separately; each list is replaced only when its array
        // is non-empty.
        if ((netBanking?.optJSONArray("popular_banks")?.length() ?: 0) > 0) {
            val listType: Type = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            paymentDataList = gson.fromJson(netBanking?.optJSONArray("popular_banks").toString(), listType)

        }
        if ((netBanking?.optJSONArray("banks")?.length() ?: 0) > 0) {
            val listType: Type = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            bankList = gson.fromJson(netBanking?.optJSONArray("banks").toString(), listType)
        }

        // Net banking is hidden only when both the popular list and the full bank list are empty.
        if (paymentDataList.isNullOrEmpty()) {
            if (bankList.isNullOrEmpty()){
                binding.layNetBanking.setVisibility(View.GONE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode== RESULT_OK){
            if (requestCode == bankRequestCode) {
                // The netbanking selection is applied before dispatching, so dispatchPaymentFor
                // sees the chosen bank; the early return keeps this result from also reaching
                // Razorpay.
                selectedPaymentData= data?.extras?.get("selectedBank") as PaymentDataModel?
                onPaymentMethodSelected("netbanking")
                dispatchPaymentFor()
                return
            }
            // Every other successful result is forwarded to Razorpay; results that are not
            // RESULT_OK are never passed on.
            razorpay?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
