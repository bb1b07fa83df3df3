/*
 * Fetches a match's score-ticker setup content from the server and fills the screen's link, admin
 * and video sections. From there the user can copy or share the embed link, submit a YouTube URL,
 * or confirm linking the ticker. The intent extras are read into fields first, and those same
 * fields are then sent in the fetch, the URL save and the update requests. The primary button
 * either returns RESULT_OK at once or asks for confirmation and then posts the update. The
 * update's callback shows a success dialog, and tapping OK there finishes the activity with
 * RESULT_OK.
 */
package com.norvirex.norvirex.premium

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.microsoft.clarity.databinding.HowToUseScoreTickerBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import org.json.JSONException
import org.json.JSONObject

class HowToUseScoreTickerActivityKt : BaseActivity() {
    /**
     * Holds the link text last handed to the share sheet; only shareTickerLink sets it.
     */
    private var shareText: String? = null
    /**
     * Used only by loadPromoData; saveStreamingUrl and updateYoutubeVideo create their own local
     * dialog and pass it to their callback.
     */
    var progressDialog: Dialog? = null
    internal lateinit var shareView: View
    /**
     * Stays -1 when the intent has no "match_id", and is then sent as -1 in all three requests.
     */
    private var matchId = -1
    /**
     * Sent with the promo data request; onPrimaryButtonClick compares it with 3.
     */
    private var afterSelectionScreenFlag = 0
    /**
     * Sent as "is_after_purchase_plan" in updateYoutubeVideo.
     */
    private var afterPaymentScreen = 0
    /**
     * The default "-1" is sent as the theme in both the promo request and the update request when
     * the caller passes none.
     */
    private var tickerTheme = "-1"

    private lateinit var binding: HowToUseScoreTickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HowToUseScoreTickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(getString(R.string.how_to_user_score_ticker))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Must run before loadPromoData, because the request reads matchId, tickerTheme and
        // afterSelectionScreenFlag; in the reverse order the defaults would be sent.
        readIntentExtras()
        loadPromoData()
        // The request is asynchronous, so button texts and link values are filled in later by its
        // callback, possibly after the listeners are live.
        setupClickListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_hindi, menu)
        val item = menu.findItem(R.id.action_share)
        val langItem = menu.findItem(R.id.action_lang)
        // Both entries are hidden, so the share branch in onOptionsItemSelected only consumes the
        // event.
        item.isVisible = false
        langItem.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_share -> return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun setupClickListeners() {
        binding.tvCopy.setOnClickListener { copyTickerLink(it) }
        binding.tvCopyYoutubeVideo.setOnClickListener { copyYoutubeUrl(it) }
        binding.tvShare.setOnClickListener { shareTickerLink(it) }
        binding.btnSubmit.setOnClickListener { submitYoutubeLink(it) }
        binding.btnAction.setOnClickListener { onPrimaryButtonClick(it) }
    }

    private fun onPrimaryButtonClick(view: View) {
        // For example, a caller passing afterSelectionScreenFlag = 3 gets RESULT_OK with no server
        // call; any other value, such as the default 0, opens a confirmation dialog whose clicks
        // go to onConfirmClick.
        if (afterSelectionScreenFlag == 3) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            AppUtils.showAlertDialog(this@HowToUseScoreTickerActivityKt, getString(R.string.link_score_ticker), getString(R.string.ticket_map_warning), "", false, 3, getString(R.string.yes_lets_do_it), getString(R.string.no_take_me_back), { onConfirmClick(it) }, false)
        }
    }

    private fun onConfirmClick(view: View) {
        // Only a click on the dialog view with id btnAction starts the update; clicks on any other
        // id fall through with no effect.
        when (view.id) {
            R.id.btnAction -> updateYoutubeVideo()
        }
    }

    private fun copyTickerLink(view: View?) {
        // Any exception here, including a failed cast or a clipboard error, is swallowed, and no
        // message is shown.
        try {
            val clipboard = getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever loadPromoData wrote into tvLinkValue; before the response arrives,
            // this is the layout's initial text.
            val clip = ClipData.newPlainText("Copied", binding.tvLinkValue.text.toString())
            clipboard.setPrimaryClip(clip)
            DialogUtils.showMessage(this@HowToUseScoreTickerActivityKt, "", "Copied")
        } catch (ignore: Exception) {
        }
    }

    private fun copyYoutubeUrl(view: View?) {
        try {
            val clipboard = getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the admin URL that the promo response put in tvYoutubeLinkValue.
            val clip = ClipData.newPlainText("Copied", binding.tvYoutubeLinkValue.text.toString())
            clipboard.setPrimaryClip(clip)
            DialogUtils.showMessage(this@HowToUseScoreTickerActivityKt, "", "Copied")
        } catch (ignore: Exception) {
        }
    }

    private fun shareTickerLink(view: View?) {
        // Captures the current link text when the button is tapped, not when the data loaded.
        shareText = binding.tvLinkValue.text.toString()
        val bundle = Bundle()
        bundle.putString("extra_share_type", "text/plain")
        bundle.putString("dialog_title", "Share via")
        bundle.putString("extra_share_text", shareText)
        bundle.putBoolean("extra_is_share", true)
        bundle.putString("extra_share_content_type", "Player Scan Tag")
        bundle.putString("extra_share_content_name", "")
        val shareDialog = ShareBottomSheetFragment.newInstance(null)
        // The arguments must be set before show so the sheet can read the share text and type
        // keys.
        shareDialog.setArguments(bundle)
        shareDialog.show(supportFragmentManager, shareDialog.getTag())
    }

    private fun submitYoutubeLink(view: View?) {
        // Checks the raw field text; saveStreamingUrl reads the field again rather than receiving
        // this value.
        if (AppUtils.isValidYoutubeLink(binding.edtVideoLink.text.toString())) {
            saveStreamingUrl()
        } else {
            DialogUtils.showErrorMessage(this@HowToUseScoreTickerActivityKt, "Enter valid youtube link")
        }
    }

    fun loadPromoData() {
        val call = NorviRex.apiService.getPowerPromoteData(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), matchId, tickerTheme, afterSelectionScreenFlag)
        // Shown after the call is built and dismissed first thing in onResponse, whether or not
        // there was an error.
        progressDialog = AppUtils.showProgress(this@HowToUseScoreTickerActivityKt, true)
        ApiClient.execute("get-power-pramote-data", call, object : ApiCallback() {
            public override fun onResponse(er: ErrorResponse?, br: BaseResponse?) {
                AppUtils.dismissProgress(progressDialog)
                if (er != null) {
                    AppLogger.log("err $er")
                    DialogUtils.showErrorMessage(this@HowToUseScoreTickerActivityKt, er.message)
                    AppUtils.dismissProgress(progressDialog)
                } else {
                    AppLogger.logObject(br)
                    if (br != null) {
                        val dataJsonObj = br.jsonObject
                        val embedLinkSection = dataJsonObj.optJSONObject("embed_link_section")
                        // optString returns an empty string for a missing key, so a response
                        // without "button_text" blanks the button label.
                        binding.btnAction.text = dataJsonObj.optString("button_text")
                        binding.tvNote.text = dataJsonObj.optString("note")
                        // Each section is optional; when one is missing, its views keep their
                        // earlier text.
                        if (embedLinkSection != null) {
                            // Html.fromHtml renders markup in the title rather than showing the
                            // tags.
                            binding.tvLinkText.text = Html.fromHtml(embedLinkSection.optString("title"))
                            binding.tvLinkValue.text = embedLinkSection.optString("url")
                            binding.tvCopy.text = embedLinkSection.optString("primary_button_text")
                            binding.tvShare.text = embedLinkSection.optString("secondary_button_text")
                        }

                        //admin section
                        val adminSection = dataJsonObj.optJSONObject("admin_section")
                        if (adminSection != null) {
                            binding.tvYoutubeLinkLabel.text = Html.fromHtml(adminSection.optString("title"))
                            binding.tvYoutubeLinkValue.text = adminSection.optString("url")
                            // The OR adds the underline flag while keeping any paint flags already
                            // set.
                            binding.tvYoutubeLinkValue.setPaintFlags(binding.tvYoutubeLinkValue.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                        }

                        val youtubeLinkSection = dataJsonObj.optJSONObject("youtube_link_section")
                        if (youtubeLinkSection != null) {
                            binding.tvContentDescription.text = Html.fromHtml(youtubeLinkSection.optString("description"))
                            binding.btnSubmit.text = youtubeLinkSection.optString("primary_button_text")
                            // Prefills the field with the stored URL, so tapping submit without
                            // editing sends the same URL back.
                            binding.edtVideoLink.setText(youtubeLinkSection.optString("url"))
                        }
                    }
                }
            }
        })
    }

    fun readIntentExtras() {
        if (intent.hasExtra("tickerTheme")) {
            // getString yields null when the extra is not a String, and Kotlin's toString on null
            // turns that into the text "null".
            tickerTheme = intent.extras?.getString("tickerTheme").toString()
        }
        if (intent.hasExtra("match_id")) {
            // getInt falls back to -1 if the stored value is not an Int.
            matchId = intent.extras!!.getInt("match_id", -1)
        }

        if (intent.hasExtra("afterSelectionScreenFlag")) {
            afterSelectionScreenFlag = intent.extras!!.getInt("afterSelectionScreenFlag", 0)
        }

        if (intent.hasExtra("afterPaymentScreen")) {
            afterPaymentScreen = intent.extras!!.getInt("afterPaymentScreen", 0)
        }
    }

    override fun onBackPressed() {
        // Finishes without calling setResult, so the caller receives the default RESULT_CANCELED.
        finish()
    }

    fun saveStreamingUrl() {
        val bJsonObject = JsonObject()
        // The save body uses the key "match_id", a fixed url_type of "youtube", and the URL as
        // typed.
        bJsonObject.addProperty("match_id", matchId)
        bJsonObject.addProperty("url_type", "youtube")
        bJsonObject.addProperty("url", binding.edtVideoLink.text.toString())
        val call = NorviRex.apiService.setMatchSocialMediaStreamingUrl(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), bJsonObject)
        val progressDialog = AppUtils.showProgress(this@HowToUseScoreTickerActivityKt, true)
        ApiClient.execute("setMatchSocialMediaStreamingURL", call, StreamingUrlCallback(progressDialog, this@HowToUseScoreTickerActivityKt))
    }

    fun updateYoutubeVideo() {
        val bJsonObject = JsonObject()
        // The update body names the match key "matchId" and sends the two screen flags alongside
        // it.
        bJsonObject.addProperty("matchId", matchId)
        bJsonObject.addProperty("is_after_purchase_plan", afterPaymentScreen)
        bJsonObject.addProperty("theme_type", tickerTheme)
        val call = NorviRex.apiService.updateYoutubeVideoWithMatch(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), bJsonObject)
        val progressDialog = AppUtils.showProgress(this@HowToUseScoreTickerActivityKt, true)
        ApiClient.execute("updateYoutubeVideoWithMatch", call, UpdateYoutubeCallback(progressDialog, this@HowToUseScoreTickerActivityKt))
    }

    /**
     * Keeps the dialog and the activity passed in. On error it shows the server message and stops;
     * otherwise it shows the response's "message" as a success notice.
     */
    class StreamingUrlCallback(private val dialog: Dialog, private val activity: HowToUseScoreTickerActivityKt) : ApiCallback() {
        override fun onResponse(er: ErrorResponse?, br: BaseResponse?) {
            AppUtils.dismissProgress(dialog)
            if (er != null) {
                DialogUtils.showErrorMessage(activity, er.message)
                AppLogger.log(" setMatchSocialMediaStreamingURLerr $er")
                return
            }
            // Stays null when br is null; the safe call in the message then gives null, and
            // toString turns it into "null" for display.
            var jsonObject: JSONObject? = null
            if (br != null) {
                jsonObject = br!!.jsonObject
            }
            AppLogger.log("setMatchSocialMediaStreamingURL$br")
            try {
                DialogUtils.showSuccessMessage(activity, jsonObject?.optString("message").toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            AppUtils.dismissProgress(dialog)
        }
    }

    /**
     * On error it shows the server message; on success it shows a success dialog whose OK button
     * closes the activity through onOkClick.
     */
    class UpdateYoutubeCallback(dialog: Dialog, private val activity: HowToUseScoreTickerActivityKt) : ApiCallback() {
        private val dialog: Dialog = dialog
        override fun onResponse(er: ErrorResponse?, br: BaseResponse?) {
            AppUtils.dismissProgress(dialog)
            if (er != null) {
                DialogUtils.showErrorMessage(activity, er.message)
                AppLogger.log(" updateYoutubeVideoWithMatcherr $er")
                return
            }

            AppLogger.log("updateYoutubeVideoWithMatch$br")
            try {
                // The lambda captures this callback, so the OK click still reaches the activity
                // reference held here after onResponse returns.
                AppUtils.showAlertDialog(activity, "", activity.getString(R.string.ticker_start_streaming_success_msg), "", false, 2, activity.getString(R.string.btn_ok), "", { view: View ->
                    onOkClick(view)
                }, false)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            AppUtils.dismissProgress(dialog)
        }

        /**
         * Only a view with id btnAction returns RESULT_OK and finishes; any other id leaves the
         * activity open.
         */
        private fun onOkClick(view: View) {
            when (view.id) {
                R.id.btnAction -> {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }

    }


}
