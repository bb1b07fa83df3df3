/*
 * Shows payment details for a premium feature and lets the user copy them, share a captured
 * section as an image, or save that section as a JPEG. onCreate sets up the list, starts one
 * network fetch and wires the buttons; the fetch callback fills the header texts and the
 * paymentDetails list that feeds both the adapter and buildDetailsText. Each share or save handler
 * first sets the shared fields shareView, shareText and saveAsImage, hides the action buttons,
 * then calls performShare, which reads those fields. saveOrShareQrCode and captureShareViewBitmap
 * put the buttons back on every path, including failures.
 */
package com.norvirex.norvirex.premium

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.Gson
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.databinding.ActivityPremiumFeaturePaymentDetailsBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils

import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class PremiumFeaturePaymentDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityPremiumFeaturePaymentDetailsBinding
    /**
     * Created in fetchPaymentDetails before the request and dismissed in its callback.
     */
    var progressDialog: Dialog? = null
    /**
     * Extra text handed to the share sheet; it stays null until the link-share or text-share
     * handlers set it, so an image save leaves it unused.
     */
    private var shareText: String? = null
    /**
     * View drawn into the shared or saved bitmap; it must be assigned before performShare, and if
     * it is not, the access throws inside captureShareViewBitmap's try block and is caught there.
     */
    internal lateinit var shareView: View
    /**
     * True makes saveOrShareQrCode write a file, false opens the share sheet.
     */
    private var saveAsImage = false
    /**
     * Filled only by the fetch callback, which appends to it; both the adapter and
     * buildDetailsText read this same list.
     */
    private val paymentDetails = ArrayList<TitleValueModel>()

    override fun onBackPressed() {
        // Back and the toolbar home button both finish with RESULT_OK, so the caller sees the same
        // result either way.
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumFeaturePaymentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.payment_details)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        setupRecyclerView()
        fetchPaymentDetails()
        setClickListeners()

        AppUtils.loadImage(
            this,
            "https://media.app.example/android_resources/paytm_qr_code.png",
            binding.ivPaytmQrCode,
            false,
            false,
            -1,
            false,
            null,
            "",
            ""
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val menuItemShare = menu.findItem(R.id.action_share)
        val menuItemLang = menu.findItem(R.id.action_lang)
        // Both inflated items are hidden, so neither appears in the toolbar.
        menuItemShare.isVisible = false
        menuItemLang.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_OK)
                finish()
            }

            R.id.action_share -> {
                // Shares a landing-page link with the whole details layout as the image.
                shareText =
                    "https://app.example/premium-feature-landing".replace(" ", "-")
                shareView = binding.lnrFullPaymentDetails
                saveAsImage = false
                setActionButtonsVisible(false)
                performShare()
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }


    /**
     * Every handler below follows the same order: set the share fields, hide the buttons, then
     * share.
     */
    fun setClickListeners() {
        binding.btnCopy.setOnClickListener { copyDetailsToClipboard(it) }
        binding.btnSaveScanTag.setOnClickListener { onScanTagShareClicked(it) }
        binding.btnSharePaytm.setOnClickListener { onPaytmShareClicked(it) }
        binding.btnShareNeft.setOnClickListener { onNeftShareClicked(it) }
    }

    private fun onScanTagShareClicked(view: View) {
        shareView = binding.rtlScanTag
        saveAsImage = true
        setActionButtonsVisible(false)
        performShare()
    }

    private fun onPaytmShareClicked(view: View) {
        shareText = getString(R.string.share_paytm_qr)
        // Shares the same scan-tag view as the save button, but with saveAsImage false it goes to
        // the share sheet with the string resource as text.
        shareView = binding.rtlScanTag
        saveAsImage = false
        setActionButtonsVisible(false)
        performShare()
    }

    private fun onNeftShareClicked(view: View) {
        // Heading and details are joined with a newline and a space, the same separator
        // buildDetailsText uses between entries.
        shareText = getString(R.string.share_neft_details) + "\n " + buildDetailsText()
        shareView = binding.rtlBankDetails
        saveAsImage = false
        setActionButtonsVisible(false)
        performShare()
    }

    private fun copyDetailsToClipboard(view: View) {
        try {
            val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied", buildDetailsText())
            clipboard.setPrimaryClip(clip)

            DialogUtils.showSuccessMessage(this@PremiumFeaturePaymentDetailsActivity, "", "Copied")
        } catch (e: Exception) {
        }
    }

    /**
     * Joins entries as "title : value" with "\n " between them; for entries (Bank, X) and (IFSC,
     * Y) the result is "Bank : X\n IFSC : Y". An empty list gives an empty string, and every
     * "<br/>" is removed from the final text.
     */
    fun buildDetailsText(): String {
        var data = ""
        if (paymentDetails.isNotEmpty()) {
            for (i in 0 until paymentDetails.size) {
                if (data.isNotEmpty())
                    data += "\n " + paymentDetails[i].title + " : " + paymentDetails[i].value
                else
                    data = paymentDetails[i].title + " : " + paymentDetails[i].value
            }
        }
        return data.replace("<br/>", "")
    }

    fun setupRecyclerView() {
        binding.rvBankDetails.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
    }

    fun fetchPaymentDetails() {
        val apiCall = NorviRex.apiService.getPowerPromoteData(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2
        )

        // The dialog is shown after the call object is built but before it runs, so it stays up
        // until the callback dismisses it.
        progressDialog = AppUtils.showProgress(this, true)
        ApiClient.callApi(
            "get-power-pramote-data",
            apiCall,
            object : ApiCallback() {
                override fun onResponse(err: ErrorResponse?, response: BaseResponse?) {
                    AppUtils.dismissProgressDialog(progressDialog)

                    // On error the message is shown and the method returns, leaving the list and
                    // headers untouched.
                    if (err != null) {
                        AppLogger.logError("err $err")
                        DialogUtils.showErrorMessage(
                            this@PremiumFeaturePaymentDetailsActivity,
                            err.message
                        )
                        AppUtils.dismissProgressDialog(progressDialog)
                        return
                    }

                    AppLogger.log(response)
                    if (response != null) {
                        val gson = Gson()
                        val jsonObject = response.jsonObject

                        // optString does not throw on missing keys, so an absent header gives a
                        // default text instead of an exception.
                        binding.tvNeftHeaderTitle.text = jsonObject.optString("neft_header_title")
                        binding.tvNeftHeaderDescription.text = jsonObject.optString("neft_header_description")
                        binding.tvPaytmHeaderTitle.text = jsonObject.optString("paytm_header_title")

                        val jsonArray = jsonObject.optJSONArray("neft_body")
                        if (jsonArray != null && jsonArray.length() > 0) {
                            var i = 0
                            val n = jsonArray.length()
                            // Each element of neft_body is converted to a TitleValueModel through
                            // its JSON text with Gson and appended in array order.
                            while (i < n) {
                                val `object` = jsonArray.optJSONObject(i)
                                val model: TitleValueModel =
                                    gson.fromJson(
                                        `object`.toString(),
                                        TitleValueModel::class.java
                                    )
                                paymentDetails.add(model)
                                i++
                            }

                            // An adapter is set only when at least one entry was parsed; otherwise
                            // the list stays without an adapter.
                            if (paymentDetails.isNotEmpty()) {
                                val detailsAdapter = BankDetailsAdapter(
                                    R.layout.raw_payment_details,
                                    paymentDetails
                                )
                                binding.rvBankDetails.adapter = detailsAdapter
                            }
                        }
                    }
                }
            })
    }

    fun performShare() {
        saveOrShareQrCode()
    }

    // Hides the action buttons while the share view is captured
    fun setActionButtonsVisible(isVisible: Boolean) {
        // Only these three buttons change visibility; the NEFT share button is not touched here.
        binding.btnCopy.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.btnSharePaytm.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.btnSaveScanTag.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun saveOrShareQrCode() {
        try {
            if (saveAsImage) {
                // Path is the app-specific Pictures directory, then the package name, then
                // qr-code; mkdirs creates any missing folders.
                val dir = File(
                    "" +
                            getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + packageName + File.separator + "qr-code" + File.separator
                )
                dir.mkdirs()

                // The activity title goes into the name in lowercase with spaces turned into
                // hyphens, plus a millisecond timestamp; a title "My Title" gives
                // qr-code-my-title-1700000000000.jpg.
                val fileName = """qr-code-${"$title".replace(" ", "-").lowercase(Locale.getDefault())}-${System.currentTimeMillis()}.jpg"""

                val file = File(dir, fileName)
                // The timestamp makes a clash unlikely, but any existing file with the same name
                // is removed before writing.
                if (file.exists()) {
                    file.delete()
                }

                // The bitmap is captured before the stream is opened, so a capture failure leaves
                // no file in the directory.

                // Returning here skips the gallery step and the success message.
                val bitmap = captureShareViewBitmap() ?: return
                // The format is JPEG to match the .jpg file name, written at a quality of 60.
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)
                    out.flush()
                }

                // Readable by everyone, not just the owner, before the gallery is told about the
                // file.
                file.setReadable(true, false)
                AppUtils.addImageToGallery(this, file)

                DialogUtils.showSuccessMessage(this, "", getString(R.string.qr_code_saved_successfully))
            } else {
                // The captured bitmap is passed as is, which may be null if capture failed.
                val shareBottomSheet = ShareBottomSheetFragment.newInstance(captureShareViewBitmap())

                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", shareText)
                bundle.putBoolean("extra_is_share", true)
                bundle.putString(
                    "extra_share_content_type",
                    "Player Scan Tag"
                )
                bundle.putString(
                    "extra_share_content_name",
                    ""
                )

                // Arguments are attached before show so the fragment has them when it is created.
                shareBottomSheet.arguments = bundle
                shareBottomSheet.show(supportFragmentManager, shareBottomSheet.tag)
            }

            // The buttons are restored after either branch; the early return above skips this
            // line, but in that case captureShareViewBitmap has already restored them.
            setActionButtonsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed save or share still brings the buttons back and shows no message to the
            // user.
            setActionButtonsVisible(true)
        }
    }

    fun captureShareViewBitmap(): Bitmap? {
        try {
            // Size comes from the view's current layout; a zero width or height makes createBitmap
            // throw, which lands in the catch below.
            val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The canvas is filled white first so that transparent parts of the view come out
            // white rather than black in the JPEG, which has no alpha.
            canvas.drawColor(ContextCompat.getColor(this, R.color.white))
            shareView.draw(canvas)
            return bitmap
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Restores the buttons here, so callers that return on a null bitmap don't need to.
            setActionButtonsVisible(true)
            return null
        }
    }
}
