/*
 * Runs a T-shirt claim screen. It collects a size, an optional sleeve choice, the name and number
 * to print, and a postal address, then either posts the claim to the server or sends the user to a
 * payment activity first and posts once payment returns. onCreate fixes the order of setup: view
 * setup and name prefill, state and city lookup from the local database, listener wiring, then the
 * server fetch whose result fills claimData. claimData drives input limits, images, the size list,
 * the sleeve option and whether payment is needed. stateId, cityId, sizeId and claimSubmitted are
 * shared between the form callbacks, submitClaim and the back handling. A successful submit swaps
 * the form for a success panel that offers sharing, calling and navigation.
 */
package com.norvirex.norvirex.user

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.MakePaymentActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.model.ClaimTShirtData
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.TShirtSize
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.user.adapter.TShirtSizeAdapterKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.o7.j0
import org.json.JSONException

/**
 * Activity holding all form state in fields. Its listeners, network callbacks and the metadata
 * broadcast receiver all read and write those fields on the main thread.
 */
class ClaimTShirtActivityKt : BaseActivity() {
    /**
     * Assigned first in onCreate. Every other method reaches its views through it, so none of them
     * may run before onCreate.
     */
    private lateinit var binding: j0
    /**
     * Holds only the blocking dialog shown while metadata syncs in populateStates or
     * populateCities. MetaDataSyncReceiver dismisses it. The network calls use their own local
     * dialogs instead.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * 0 means no city is chosen. It is set from the user profile in populateStates or from a
     * picked suggestion, and is sent as city_id.
     */
    private var cityId = 0
    /**
     * 0 means no state is chosen. It is derived from cityId or set by a picked state, and is sent
     * as state_id.
     */
    private var stateId = 0
    /**
     * Request code for the payment activity. onActivityResult submits the claim only for results
     * carrying this code.
     */
    private val paymentRequestCode = 3
    /**
     * Set only in onClaimClicked, just before payment or submission. On the payment path it
     * therefore still holds the chosen size when onActivityResult later calls submitClaim.
     */
    private var sizeId = 0
    /**
     * Becomes true once the server accepts the claim. From then on onBackPressed finishes with
     * RESULT_OK instead of stepping back through the form.
     */
    private var claimSubmitted = false
    /**
     * Null until fetchClaimData parses a response. Every reader uses safe calls, so code running
     * before the fetch sees null limits and no images.
     */
    private var claimData: ClaimTShirtData? = null
    /**
     * Created once, in the first successful fetchClaimData. j3 treats a selectedPosition of -1 as
     * "no size chosen".
     */
    var sizeAdapter: TShirtSizeAdapterKt? = null
    /**
     * Both are set by onShareClicked right before shareTShirtImage runs, which reads them for the
     * share text and the captured image.
     */
    private var shareLink: String? = null
    private var shareView: View? = null

    /**
     * Default 10 is kept when the user's country record is missing. Only the max value is turned
     * into an input filter in initViews.
     */
    var mobileMaxLength = 10
    var mobileMinLength = 10
    /**
     * Registered at most once, guarded by the null check in both populate methods. onDestroy
     * unregisters it and sets it back to null.
     */
    private var syncReceiver: MetaDataSyncReceiver? = null
    /**
     * Setup order matters: binding must exist before any view access, and fetchClaimData runs last
     * because its callback overwrites hints, filters and counters that the earlier steps set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = j0.c(layoutInflater)
        setContentView(binding.b())
        initViews()
        populateStates()
        initListeners()
        fetchClaimData()
    }

    /**
     * Prepares the toolbar and the horizontal size list, shows the form and hides the preview,
     * reads mobile length limits from the user's country, and pre-fills the first and last name
     * from the profile name.
     */
    private fun initViews() {
        setSupportActionBar(binding.Q)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setElevation(0f)
        title = getString(R.string.btn_claim_your_t_shirt)
        binding.O.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // The form starts with G visible and H hidden. showPreview swaps the pair, and
        // onBackToFormClicked restores it.
        binding.G.visibility = View.VISIBLE
        binding.H.visibility = View.GONE

        // Country 1 is used when no user is signed in. If the database has no record for the id,
        // the 10/10 defaults stay.
        var countryId = 1
        if (NorviRex.getInstance().currentUser != null) {
            countryId = NorviRex.getInstance().currentUser.countryId
        }
        val countryData =
            NorviRex.getInstance().databaseHelper.getCountryById(countryId)
        if (countryData != null) {
            mobileMaxLength = countryData.mobileMaxLength
            mobileMinLength = countryData.mobileMinLength
        }
        val user = NorviRex.getInstance().currentUser
        val fullName = user?.name
        // Both names default to a single space, so with no profile name the fields start with a
        // space rather than empty.
        var firstName = " "
        var lastName = " "
        if (!fullName.isNullOrEmpty()) {
            // Only the first two words are used. For example, "alpha beta gamma" gives first
            // "alpha" and last "beta", and "gamma" is dropped. A one-word name leaves the last
            // name as a space.
            val nameParts = fullName.split(" ")
            if (nameParts != null) {
                firstName = nameParts[0] ?: ""
                lastName = if (nameParts.size > 1) nameParts[1] ?: "" else " "
            }
        }

        binding.i.setText(firstName)
        binding.l.setText(lastName)
        // Caps the field whose text is sent as alternate_mobile at the country's maximum mobile
        // length, for example 10 characters with the defaults.
        binding.g.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                mobileMaxLength
            )
        )
    }

    /**
     * Wires the live character counters, size selection, every button on the form, preview and
     * success panel, and the sleeve radio group. Each button hands off to a private on...Clicked
     * method.
     */
    private fun initListeners() {
        // Keeps the name counter in the form "typed/limit". For example, with a limit of 15 and 15
        // characters typed it shows "15/15" in red. The LengthFilter set in fetchClaimData blocks
        // further input, so reaching equality marks the cap.
        binding.m.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.T.text = binding.m.text!!.length.toString() + "/" + claimData?.setting?.tshirtnamelimit
                binding.T.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        this@ClaimTShirtActivityKt, if (binding.m.text!!.length ==
                            claimData?.setting?.tshirtnamelimit
                        ) R.color.red_link else R.color.sign_up_text_light
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Same counter logic for the printed number, compared against tshirtnumberlimit, whose
        // filter defaults to 5.
        binding.n.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.X.text = binding.n.text!!.length.toString() + "/" + claimData?.setting?.tshirtnumberlimit
                binding.X.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        this@ClaimTShirtActivityKt, if (binding.n.text!!.length ==
                            claimData?.setting?.tshirtnumberlimit
                        ) R.color.red_link else R.color.sign_up_text_light
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // A tap toggles the size's selection. selectedPosition is read after the toggle, so
        // tapping the selected size again deselects it and hides the chest measurement text.
        binding.O.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                sizeAdapter?.toggleSelection(position)
                val selectedPosition = sizeAdapter?.selectedPosition ?: -1
                if (selectedPosition > -1) {
                    binding.Z.visibility = View.VISIBLE
                    // Uses the tapped position. When the tap selected a size this equals the
                    // selection, so the chest text matches the chosen size.
                    val data = sizeAdapter?.data?.get(position) as TShirtSize?
                    binding.Z.text =
                        getString(R.string.measurement_chest, data?.chestSizeText)
                } else {
                    binding.Z.visibility = View.GONE
                }
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)

            }

        })
        binding.f.setOnClickListener {
            onClaimClicked(it)

        }
        binding.d.setOnClickListener {
            onBackToFormClicked(it)
        }
        binding.e.setOnClickListener {
            onPreviewClicked(it)
        }
        binding.F.b.setOnClickListener {
            onProLandingClicked(it)
        }
        binding.F.c.setOnClickListener {
            onNewsFeedClicked(it)
        }

        binding.b0.setOnClickListener {
            onSizeChartClicked(it)
        }
        binding.F.n.setOnClickListener {
            onCallClicked(it)
        }
        binding.F.d.setOnClickListener {
            onShareClicked(it)
        }
        // Any sleeve change swaps the pager's image set to match the new choice.
        binding.L.setOnCheckedChangeListener { radioGroup, i ->
            loadSleeveImages()
        }
    }

    /**
     * Picks one of three image lists. Half sleeve is used when half sleeve is checked or full
     * sleeve is disabled (flag 0), full sleeve when full sleeve is checked, and the combined list
     * otherwise, for example when neither is checked yet. A null or empty list leaves the pager as
     * it was.
     */
    private fun loadSleeveImages() {
        var images: List<String>? = null
        if (binding.L.checkedRadioButtonId == R.id.radioHalfSleeve || claimData?.isClaimFullSleeveTshirt == 0) {
            images = claimData?.claimTShirtScreenImages
        } else if (binding.L.checkedRadioButtonId == R.id.radioFullSleeve) {
            images = claimData?.claimFullTShirtScreenImages
        } else {
            images = claimData?.claimFullAndHalfTShirtScreenImages
        }
        if (images != null && images.isNotEmpty()) {
            // A new adapter is created on each call, so switching sleeves rebuilds every page.
            val adapter = TShirtImagePagerAdapter(images)
            binding.I.adapter = adapter
            // Keeping all pages alive means swiping back does not inflate and load the images
            // again.
            binding.I.offscreenPageLimit = images.size

            binding.I.clipToPadding = false
            // The indicator is attached to the pager after its adapter is set and only shown when
            // there are images.
            binding.A.attachToPager(binding.I)
            binding.A.visibility = View.VISIBLE
        }
    }

    /**
     * Pager adapter whose page keys are the inflated root views. instantiateItem returns the view,
     * and destroyItem removes that same view.
     */
    inner class TShirtImagePagerAdapter(private val imageUrls: List<String>) :
        androidx.viewpager.widget.PagerAdapter() {
        override fun getCount(): Int {
            return imageUrls.size
        }

        /**
         * Pages are keyed by their own root view (see instantiateItem), so identity is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Inflates one page, shows a placeholder or loads the URL for this position, wires tap
         * handling, and adds the page to the container before returning it as its key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@ClaimTShirtActivityKt)
            val layout = inflater.inflate(R.layout.raw_news_image, container, false)

            val imageView = layout.findViewById<View>(R.id.img_bg) as ImageView
            imageView.scaleType = ImageView.ScaleType.CENTER
            imageView.setBackgroundResource(R.color.background_color_old)
            // When v.l2 returns true for the URL, the bundled default drawable is shown and
            // nothing is loaded.
            if (com.microsoft.clarity.z6.v.l2(imageUrls[position])) {
                imageView.setImageResource(R.drawable.default_player)
            } else {
                com.microsoft.clarity.xl.e.b("image url " + imageUrls[position])
                com.microsoft.clarity.z6.v.q3(
                    this@ClaimTShirtActivityKt,
                    imageUrls[position],
                    imageView, true, false, -1, false, null, "", ""
                )
            }
            // Taps on the image are routed to onImageTap through the builder chain that ends in
            // b().
            com.microsoft.clarity.w2.j.a(this@ClaimTShirtActivityKt).d(imageView).c { view ->
                onImageTap(
                    view
                )
            }.b()

            // The view must be added here, because the pager only tracks the returned key and
            // never adds the view itself.
            container.addView(layout)
            return layout
        }

        fun onImageTap(view: View) {

        }

        /**
         * Undoes instantiateItem by removing that same view.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * Builds the claim request from the form fields plus sizeId, stateId and cityId. It posts the
     * request, and on success marks the claim submitted and fills the success panel from the
     * response's text fields.
     */
    private fun submitClaim() {
        val requestObject = JsonObject()
        requestObject.addProperty("size_id", sizeId)
        requestObject.addProperty(
            "tshirt_name",
            binding.m.text.toString()
        )
        requestObject.addProperty(
            "tshirt_number",
            binding.n.text.toString()
        )
        requestObject.addProperty(
            "first_name",
            binding.i.text.toString()
        )
        requestObject.addProperty(
            "last_name",
            binding.l.text.toString()
        )
        requestObject.addProperty(
            "street_apartment",
            binding.j.text.toString()
        )
        requestObject.addProperty(
            "street_area",
            binding.h.text.toString()
        )
        requestObject.addProperty("landmark", binding.k.text.toString())
        requestObject.addProperty("state_id", stateId)
        requestObject.addProperty("city_id", cityId)
        requestObject.addProperty(
            "pincode",
            binding.o.text.toString()
        )
        // All three pro flags start at 0. The full-sleeve flag is overwritten below only when the
        // sleeve group is shown.
        requestObject.addProperty("is_pro_feature", 0)
        requestObject.addProperty("is_pro_infinity_feature", 0)
        requestObject.addProperty("is_pro_infinity_full_tshirt", 0)
        // Gson's addProperty replaces an existing key. With the group visible, a checked half
        // sleeve gives 0 and anything else gives 1, so choosing full sleeve sends 1.
        if (binding.L.visibility == View.VISIBLE) {
            requestObject.addProperty(
                "is_pro_infinity_full_tshirt",
                if (binding.M.isChecked) 0 else 1
            )
        }
        requestObject.addProperty(
            "alternate_mobile",
            binding.g.text.toString()
        )

        com.microsoft.clarity.xl.e.b("request $requestObject")

        // This local dialog is handed to v.b2 on both the error and success paths of the callback.
        val progressDialog = com.microsoft.clarity.z6.v.O3(this@ClaimTShirtActivityKt, true)
        com.microsoft.clarity.d7.a.b(
            "addClaimTShirtData",
            NorviRex.apiService.addClaimTShirtData(
                com.microsoft.clarity.z6.v.m4(
                    this@ClaimTShirtActivityKt
                ),
                NorviRex.getInstance().accessToken2,
                requestObject
            ), object :
                com.microsoft.clarity.d7.n() {
                // On error, shows the server message and returns with claimSubmitted unchanged, so
                // the form stays editable for a retry.
                override fun a(err: ErrorResponse?, resMsg: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.z6.v.b2(progressDialog)
                        com.microsoft.clarity.xl.e.b("addClaimTShirtData err $err")
                        com.microsoft.clarity.z6.g.A(
                            this@ClaimTShirtActivityKt,
                            err.message
                        )
                        return
                    }
                    title = getString(R.string.btn_claim_your_t_shirt)
                    val json = resMsg?.jsonObject
                    if (json != null) {
                        com.microsoft.clarity.xl.e.b("addClaimTShirtData $json")
                    }
                    // Set before the panel is filled so that any later back press finishes the
                    // activity with RESULT_OK.
                    claimSubmitted = true
                    binding.apply {
                        // Panel texts come from fixed keys in the response JSON. A missing key
                        // gives the empty string, per optString.
                        F.r.text = json?.optString("success_screen_title")
                        F.n.text =
                            Html.fromHtml(json?.optString("success_screen_body"))
                        F.b.text =
                            json?.optString("success_screen_primary_button_text")
                        F.c.text =
                            json?.optString("success_screen_secondary_button_text")
                        F.o.text =
                            Html.fromHtml(json?.optString("success_screen_share_text"))
                        // A failure loading the animation is swallowed so the success panel still
                        // appears.
                        try {
                            com.microsoft.clarity.z6.v.s3(
                                this@ClaimTShirtActivityKt,
                                F.m,
                                "https://media.app.example/android_resources/submit_successful.json"
                            )

                        } catch (_: Exception) {

                        }
                        F.e.visibility = View.VISIBLE
                        F.c.visibility = View.VISIBLE
                        F.b().visibility = View.VISIBLE
                        // P, the same view that scrollToView scrolls, is hidden so only the
                        // success panel remains.
                        binding.P.visibility = View.GONE
                    }

                    com.microsoft.clarity.z6.v.b2(progressDialog)
                }
            })
    }

    /**
     * Starts the paid flow: calls b7.q, guarded so a failure there does not stop payment, fills
     * PaymentRequestDetails from claimData's price fields, and launches MakePaymentActivityKt for
     * a result.
     */
    private fun startPayment() {
        try {
            com.microsoft.clarity.b7.q.a(this).b("ch_pro_gift_yearly")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val paymentRequestDetails = PaymentRequestDetails()
        paymentRequestDetails.title = claimData?.proTshirtPriceText
        // "BUY_T_SHIRTS" is also the boolean extra key that onActivityResult checks before
        // submitting.
        paymentRequestDetails.paymentFor = "BUY_T_SHIRTS"
        // planId -1 and an empty coupon are sent with every T-shirt payment.
        paymentRequestDetails.planId = -1
        paymentRequestDetails.price = claimData?.proTshirtPrice
        paymentRequestDetails.couponCode = ""
        paymentRequestDetails.tagForEvent = "BUT_T_SHIRT"
        paymentRequestDetails.paymentSuccessFullEventName = "t_shirt_purchase_successful"
        paymentRequestDetails.paymentCancelEventName = "t_shirt_cancel_subscription"
        paymentRequestDetails.paymentGatewaySelectionEventName = "t_shirt_payment_gateway"
        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        // The request code must match paymentRequestCode, or onActivityResult will not submit the
        // claim.
        startActivityForResult(intent, paymentRequestCode)
        com.microsoft.clarity.z6.v.e(this, true)
    }

    /**
     * Fetches the claim configuration. On success it parses the whole response JSON into claimData
     * and applies it to the form: hints, images, length limits, counters, the size list, payment
     * labels, sleeve visibility and terms.
     */
    private fun fetchClaimData() {
        val progressDialog = com.microsoft.clarity.z6.v.O3(
            this@ClaimTShirtActivityKt,
            true
        )
        com.microsoft.clarity.d7.a.b(
            "getClaimTShirtsData",
            NorviRex.apiService.getClaimTShirtsData(
                com.microsoft.clarity.z6.v.m4(
                    this@ClaimTShirtActivityKt
                ),
                NorviRex.getInstance().accessToken2
            ), object :
                com.microsoft.clarity.d7.n() {
                // On error, shows the message and returns, leaving claimData as it was, possibly
                // null.
                override fun a(err: ErrorResponse?, resMsg: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.z6.v.b2(progressDialog)
                        com.microsoft.clarity.xl.e.b("err $err")
                        com.microsoft.clarity.z6.g.A(
                            this@ClaimTShirtActivityKt,
                            err.message
                        )
                        return
                    }
                    val data = resMsg!!.data as JsonObject
                    val json = resMsg.jsonObject
                    if (json != null) {
                        com.microsoft.clarity.xl.e.b("getClaimTShirtsData $json")
                        try {
                            val gson = Gson()
                            // The full response JSON is mapped onto ClaimTShirtData, not the data
                            // field.
                            claimData = gson.fromJson(
                                json.toString(),
                                ClaimTShirtData::class.java
                            )
                            binding.apply {
                                w.hint = claimData?.setting?.tshirtnameplaceholder
                                x.hint = claimData?.setting?.tshirtnumberplaceholder

                                t.hint = claimData?.setting?.streetApartmentPlaceholder
                                q.hint = claimData?.setting?.streetAreaPlaceholder

                                y.hint = claimData?.setting?.pincodeplaceholder

                                s.hint = claimData?.setting?.firstNamePlaceholder
                                v.hint = claimData?.setting?.lastNamePlaceholder

                                u.hint = claimData?.setting?.landmarkPlaceholder
                            }
                            // Images load only after claimData is set, because loadSleeveImages
                            // reads its image lists and sleeve flag.
                            loadSleeveImages()
                            // Missing limits default to 15 characters for the name and 5 for the
                            // number. The counters and red highlight compare against the same
                            // setting values.
                            binding.m.filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(
                                    claimData?.setting?.tshirtnamelimit
                                        ?: 15
                                )
                            )
                            binding.n.filters =
                                arrayOf<InputFilter>(
                                    InputFilter.LengthFilter(
                                        claimData?.setting?.tshirtnumberlimit
                                            ?: 5
                                    )
                                )
                            // Counters are reset to zero over the current limit, for example
                            // "0/15".
                            binding.T.text =
                                "0/" + claimData?.setting?.tshirtnamelimit
                            binding.X.text =
                                "0/" + claimData?.setting?.tshirtnumberlimit
                            // The adapter, item spacing and item decoration are set up only on the
                            // first success. Later successes only call notifyDataSetChanged on the
                            // existing adapter.
                            if (sizeAdapter == null) {
                                sizeAdapter = claimData?.tShirtSizes?.let {
                                    TShirtSizeAdapterKt(
                                        R.layout.raw_size_select, it
                                    )
                                }
                                // The spacing value comes from v.y applied to 15 and is passed to
                                // the decoration along with the size count, 0 when there are no
                                // sizes.
                                val space =
                                    com.microsoft.clarity.z6.v.y(
                                        this@ClaimTShirtActivityKt, 15
                                    )
                                binding.O.addItemDecoration(
                                    com.microsoft.clarity.a7.h(
                                        0,
                                        space,
                                        0,
                                        0,
                                        claimData?.tShirtSizes?.size ?: 0
                                    )
                                )
                                binding.O.adapter = sizeAdapter
                            } else {
                                sizeAdapter?.notifyDataSetChanged()
                            }
                            // The same flag, isEnablePaymentFlow == 1, decides the button label
                            // here, the title below, and the payment-or-submit choice in
                            // onClaimClicked.
                            val isPaymentFlow =
                                claimData?.isEnablePaymentFlow == 1
                            binding.f.text =
                                if (isPaymentFlow) getString(R.string.make_payment) else getString(
                                    R.string.claim
                                )
                            // The sleeve group is shown only when the full-sleeve flag is 1. j3
                            // and submitClaim both key off its visibility.
                            binding.L.visibility =
                                if (claimData?.isClaimFullSleeveTshirt == 1) View.VISIBLE else View.GONE
                            var terms = claimData?.claimTshirtTTerms
                            // Null or blank server terms fall back to the bundled terms string.
                            if (terms.isNullOrBlank()) {
                                terms = getString(R.string.teams_and_condition_claim_t_shirt)
                            }
                            binding.V.text = Html.fromHtml(terms)
                            title =
                                if (isPaymentFlow) getString(R.string.btn_buy_your_t_shirt) else getString(
                                    R.string.btn_claim_your_t_shirt
                                )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // Reached both when parsing ran and when the response had no JSON, so the
                    // dialog is always handed to v.b2 on the success path.
                    com.microsoft.clarity.z6.v.b2(progressDialog)
                }
            })
    }

    /**
     * Fills the city suggestions for stateId and pre-fills the profile city. With no cities in the
     * database, it starts a metadata sync and waits for MetaDataSyncReceiver, which calls
     * populateStates and comes back here.
     */
    private fun populateCities() {
        val cities = NorviRex
            .getInstance().databaseHelper.getCities(stateId)

        // The sync branch returns early with no adapter set. The receiver's populateStates call
        // reaches this method again only when stateId is above 0.
        if (cities.size == 0) { // sync data in background if no data found in DB
            val prefs = com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m)!!
            prefs.q("sync_date_time", 0L)
            val syncService = Intent(this, MetaDataIntentService::class.java)

            // On API 26 and above, a background app must use startForegroundService to start the
            // service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(syncService)
            } else {
                startService(syncService)
            }

            progressDialog = com.microsoft.clarity.z6.v.Q3(
                this,
                getString(R.string.loadin_meta_data), false
            )

            // Registering only once keeps repeated empty lookups from stacking receivers that
            // onDestroy would not unregister.
            if (syncReceiver == null) {
                syncReceiver = MetaDataSyncReceiver()
                registerReceiver(syncReceiver, IntentFilter("intent_action_metadata_sync"))
            }

            return
        }

        val items = Array(cities.size) { i ->
            cities[i].cityName
        }

        // Pre-fills the city text when the saved cityId is in this state. With cityId 0 nothing
        // matches and the field stays as is.
        for (i in cities.indices) {
            if (cityId == cities[i].pkCityId) {
                binding.b.setText(cities[i].cityName)
            }
        }
        val adapter = ArrayAdapter (this, R.layout.raw_autocomplete_city_item, items)
        // Suggestions appear after two typed characters.
        binding.b.threshold = 2
        binding.b.setAdapter(adapter)
        // Position i refers to the adapter's current filtered list, so getItem(i) is the tapped
        // name, matched case-insensitively to set cityId. Typing a city without picking a
        // suggestion leaves cityId unchanged.
        binding.b
            .setOnItemClickListener { _, _, i, _ ->
                for (city in cities) {
                    val item = adapter.getItem(i)!! as String
                    if (item.equals(city.cityName, true)) {
                        cityId = city.pkCityId
                    }
                }
            }

    }

    /**
     * Loads states and sets cityId from the profile when logged in, or 0 otherwise. It derives
     * stateId from that city, pre-fills the state and its cities, and wires state picking. With no
     * states in the database, it starts the same metadata sync as populateCities.
     */
    private fun populateStates() {

        val states = NorviRex
            .getInstance().databaseHelper.getStates()
        val isLoggedOut = NorviRex.getInstance().isUserLoggedOut()

        // user is logged in
        cityId = if (!isLoggedOut) {
            NorviRex.getInstance().currentUser.cityId
        } else {
            0
        }

        // Same early-return sync branch as in populateCities. The receiver re-runs this whole
        // method once the broadcast arrives.
        if (states.size == 0) { // sync data in background if no data found in DB
            val prefs = com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m)!!
            prefs.q("sync_date_time", 0L)
            val syncService = Intent(this, MetaDataIntentService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(syncService)
            } else {
                startService(syncService)
            }

            progressDialog = com.microsoft.clarity.z6.v.Q3(
                this,
                getString(R.string.loadin_meta_data), false
            )

            if (syncReceiver == null) {
                syncReceiver = MetaDataSyncReceiver()
                registerReceiver(syncReceiver, IntentFilter("intent_action_metadata_sync"))
            }
            return
        }
        // stateId is only derived when a city is known. Otherwise it keeps its previous value, 0
        // on first run.
        if (cityId > 0) {
            stateId = NorviRex.getInstance().databaseHelper.getStateIdFromCityId(cityId)
        }

        val items = Array(states.size) { i ->
            states[i].stateName
        }
        for (i in states.indices) {
            if (stateId == states[i].pkStateId) {
                binding.c.setText(states[i].stateName)
            }
        }


        // Cities are loaded only for a known state. A new user gets them after picking a state
        // below.
        if (stateId > 0) {
            populateCities()
        }
        val adapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, items)
        binding.c.threshold = 2
        binding.c.setAdapter(adapter)
        // Picking a state resets cityId to 0 and clears the city text before reloading cities, so
        // a city from another state cannot stay selected.
        binding.c
            .setOnItemClickListener { _, _, i, _ ->
                for (state in states) {
                    val item = adapter.getItem(i)!! as String
                    if (item.equals(state.stateName, true)) {
                        stateId = state.pkStateId
                        cityId = 0
                        binding.b.setText("")
                        populateCities()
                    }
                }
            }

    }

    /**
     * Builds a centered paint, so the x passed to drawText is the text's horizontal center. The
     * typeface is loaded from the asset path on each call.
     */
    fun createTextPaint(colorValue: Int, textSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(assets, typefaceName)
        val drawPaint = Paint()
        drawPaint.color = androidx.core.content.ContextCompat.getColor(this, colorValue)
        drawPaint.textAlign = Paint.Align.CENTER
        drawPaint.typeface = typeface
        drawPaint.textSize = textSize
        return drawPaint
    }

    /**
     * Validates the form in a fixed order: size, sleeve, printed name, number, first and last
     * name, two address lines, landmark, state, city, pin code. It returns false at the first
     * failure. With showMessage true it also focuses and scrolls to that field and shows its
     * message. It returns true only when every check passes.
     */
    private fun j3(showMessage: Boolean): Boolean {
        com.microsoft.clarity.z6.v.c2(this)
        if (sizeAdapter?.selectedPosition == -1) {
            if (showMessage) {
                scrollToView(binding.O)
                com.microsoft.clarity.z6.g.C(
                    this, "",
                    getString(R.string.select_tshirt_size)
                )
            }
            return false
        }

        // The sleeve check applies only when the sleeve group is visible and neither radio button
        // is checked.
        if (binding.L.visibility == View.VISIBLE && !binding.M.isChecked && !binding.K.isChecked) {
            if (showMessage) {
                scrollToView(binding.L)
                com.microsoft.clarity.z6.g.C(
                    this, "",
                    getString(R.string.select_tshirt_sleeve_size)
                )
            }
            return false
        }

        // Here a true from v.k2 lets the name pass, and the number passes on a true from v.z2. For
        // the later fields, a true from v.l2 on the trimmed text fails the check.
        if (!com.microsoft.clarity.z6.v.k2(binding.m)) {
            if (showMessage) {
                binding.m.requestFocus()
                scrollToView(binding.m)
                com.microsoft.clarity.z6.g.C(
                    this, "",
                    getString(R.string.enter_name_on_your_tshirt)
                )
            }
            return false
        }

        if (!com.microsoft.clarity.z6.v.z2(binding.n.text.toString().trim { it <= ' ' })) {
            if (showMessage) {
                binding.n.requestFocus()
                scrollToView(binding.n)
                com.microsoft.clarity.z6.g.C(
                    this, "",
                    getString(R.string.enter_number_on_your_tshirt)
                )
            }
            return false
        }

        if (com.microsoft.clarity.z6.v.l2(binding.i.text.toString().trim { it <= ' ' })) {
            if (showMessage) {
                binding.i.requestFocus()
                scrollToView(binding.i)
                com.microsoft.clarity.z6.g.C(
                    this, "",
                    getString(R.string.enter_first_name)
                )
            }
            return false
        }

        if (com.microsoft.clarity.z6.v.l2(binding.l.text.toString().trim { it <= ' ' })) {
            if (showMessage) {
                binding.l.requestFocus()
                scrollToView(binding.l)
                com.microsoft.clarity.z6.g.C(
                    this, "",
                    getString(R.string.enter_last_name)
                )
            }
            return false
        }

        if (com.microsoft.clarity.z6.v.l2(binding.j.text.toString().trim { it <= ' ' })) {
            if (showMessage) {
                binding.j.requestFocus()
                scrollToView(binding.j)
                com.microsoft.clarity.z6.g.C(
                    this, "",
                    getString(R.string.enter_address)
                )
            }
            return false
        }

        // Both address lines fail with the same enter_address message.
        if (com.microsoft.clarity.z6.v.l2(binding.h.text.toString().trim { it <= ' ' })) {
            if (showMessage) {
                binding.h.requestFocus()
                scrollToView(binding.h)
                com.microsoft.clarity.z6.g.C(
                    this, "",
                    getString(R.string.enter_address)
                )
            }
            return false
        }

        if (com.microsoft.clarity.z6.v.l2(binding.k.text.toString().trim { it <= ' ' })) {
            if (showMessage) {
                binding.k.requestFocus()
                scrollToView(binding.k)
                com.microsoft.clarity.z6.g.C(
                    this, "",
                    getString(R.string.enter_landmark_name)
                )
            }
            return false
        }

        // Only the state and city text are checked. stateId and cityId themselves are not
        // validated here.
        if (com.microsoft.clarity.z6.v.l2(binding.c.text.toString().trim { it <= ' ' })) {
            if (showMessage) {
                binding.c.requestFocus()
                scrollToView(binding.c)
                com.microsoft.clarity.z6.g.C(
                    this, "",
                    getString(R.string.select_state)
                )
            }
            return false
        }
        if (com.microsoft.clarity.z6.v.l2(binding.b.text.toString().trim { it <= ' ' })) {
            if (showMessage) {
                binding.b.requestFocus()
                scrollToView(binding.b)
                com.microsoft.clarity.z6.g.C(
                    this, "",
                    getString(R.string.error_Please_enter_city_town)
                )
            }

            return false
        }
        if (com.microsoft.clarity.z6.v.l2(binding.o.text.toString().trim { it <= ' ' })) {
            if (showMessage) {
                binding.o.requestFocus()
                scrollToView(binding.o)
                com.microsoft.clarity.z6.g.C(
                    this, "",
                    getString(R.string.enter_pin_code)
                )
            }
            return false
        }

        return true
    }

    /**
     * Composes the share image. It draws shareView, adds the logo above it and a strip with the
     * website text below it, all on a background fill. Any exception, such as a zero-size view
     * making createBitmap throw, is logged and gives null.
     */
    private fun captureShareImage(): Bitmap? {
        try {
            val width = shareView?.width ?: 0
            val height = shareView?.height ?: 0
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val norvirexLogo = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo
            )

            shareView?.draw(canvas)

            // The text strip is 80 px tall and as wide as the captured view. The text is centered
            // at baseline y 30.
            val textBitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val textCanvas = Canvas(textBitmap)

            val linkTextPaint = createTextPaint(
                R.color.black,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            textCanvas.drawText(
                getString(R.string.website_link),
                (textCanvas.width / 2).toFloat(),
                30f,
                linkTextPaint
            )


            // Final height is view + logo + 80. For example, a 600 px view with a 100 px logo
            // gives 780.
            val finalBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + norvirexLogo.height + textBitmap.height,
                Bitmap.Config.ARGB_8888
            )

            val finalCanvas = Canvas(finalBitmap)
            finalCanvas.drawColor(androidx.core.content.ContextCompat.getColor(this, R.color.raw_background))
            // Logo centered horizontally at y 10. The view is drawn at 10 + logo height, 110 in
            // the example, and the strip at 25 + logo + view height, 735, so its text baseline
            // sits at 765.
            finalCanvas.drawBitmap(
                norvirexLogo,
                (bitmap.width / 2 - norvirexLogo.width / 2).toFloat(),
                10f,
                null
            )
            finalCanvas.drawBitmap(bitmap, 0f, 10f + norvirexLogo.height, null)
            finalCanvas.drawBitmap(
                textBitmap,
                0f,
                25f + norvirexLogo.height + bitmap.height,
                null
            )

            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Opens the share sheet with the captured bitmap, which may be null, and the share text built
     * from shareLink. Any failure is only logged.
     */
    private fun shareTShirtImage() {
        try {
            val shareText = getString(R.string.msg_share_tshirt_success, shareLink)
            val fragment = ShareBottomSheetFragment.newInstance(captureShareImage())
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareText)
            args.putBoolean("extra_is_share", true)
            args.putString(
                "extra_share_content_type",
                getString(R.string.t_shirt)
            )
            args.putString(
                "extra_share_content_name",
                getString(R.string.t_shirt)
            )

            fragment.arguments = args
            fragment.show(supportFragmentManager, fragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The toolbar up button goes through onBackPressed, so it follows the same submitted and
     * preview rules.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Unregisters only a receiver that was registered, then clears the field.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (syncReceiver != null) {
            unregisterReceiver(syncReceiver)
            syncReceiver = null
        }
    }

    /**
     * Receives the metadata sync broadcast. Unless the activity is finishing, it dismisses the
     * sync dialog and re-runs populateStates. If states are still empty, that starts another sync
     * without registering a second receiver.
     */
    inner class MetaDataSyncReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                progressDialog?.dismiss()
                populateStates()
            }
        }

    }

    fun onShareRequested() {
        shareTShirtImage()
    }

    /**
     * Passes d7.a.a the same tag string that fetchClaimData gave to d7.a.b.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("getClaimTShirtsData")
        super.onStop()
    }

    /**
     * Posting defers the scroll until after pending layout, so view.top reflects the current
     * layout.
     */
    private fun scrollToView(view: View) {
        binding.P.post { binding.P.scrollTo(0, view.top) }
    }

    /**
     * Shows the preview in place of the form, copies the size, name, number and address into the
     * preview views, and loads full-sleeve or half-sleeve preview images.
     */
    private fun showPreview() {
        title = getString(R.string.btn_preview)
        binding.G.visibility = View.GONE
        binding.H.visibility = View.VISIBLE

        val selectedPosition = sizeAdapter?.selectedPosition
        // onPreviewClicked calls this only after j3 returns true, so a size has been selected
        // before the position is unwrapped.
        val size = claimData?.tShirtSizes?.get(selectedPosition!!)?.size
        binding.a0.text = size
        binding.S.text = binding.m.text.toString()
        binding.W.text = binding.n.text.toString()
        binding.U.text = binding.m.text.toString()
        binding.Y.text = binding.n.text.toString()

        binding.F.p.text = binding.m.text.toString()
        binding.F.q.text = binding.n.text.toString()
        // Address text layout, one part per line: "First Last", apartment, area, landmark, "City -
        // pin", state, alternate mobile.
        binding.R.text = "${binding.i.text} ${binding.l.text}\n${binding.j.text}\n" +
                "${binding.h.text}\n${binding.k.text}\n" +
                "${binding.b.text} - ${binding.o.text}\n${binding.c.text}\n${binding.g.text}"
        // Full-sleeve images are used unless half sleeve is checked or the flag is exactly 0. A
        // null claimData also takes this branch.
        if (claimData?.isClaimFullSleeveTshirt != 0 && !binding.M.isChecked) {
            com.microsoft.clarity.z6.v.q3(
                this,
                "https://media.app.example/android_resources/preview_full_sleeve_t_shirt_back_side_infinity.png",
                binding.B, false, false, -1, false, null, "", ""
            )
            com.microsoft.clarity.z6.v.q3(
                this,
                "https://media.app.example/android_resources/preview_full_sleeve_tshirt_front_infinity.png",
                binding.F.i, false, false, -1, false, null, "", ""
            )
            com.microsoft.clarity.z6.v.q3(
                this,
                "https://media.app.example/android_resources/preview_full_sleeve_t_shirt_back_side_infinity.png",
                binding.F.h, false, false, -1, false, null, "", ""
            )
        } else {
            com.microsoft.clarity.z6.v.q3(
                this,
                "https://media.app.example/android_resources/preview_t_shirt_back_side_annum.png",
                binding.B, false, false, -1, false, null, "", ""
            )
            com.microsoft.clarity.z6.v.q3(
                this,
                "https://media.app.example/android_resources/preview_tshirt_front_annum.png",
                binding.F.i, false, false, -1, false, null, "", ""
            )
            com.microsoft.clarity.z6.v.q3(
                this,
                "https://media.app.example/android_resources/preview_t_shirt_back_side_annum.png",
                binding.F.h, false, false, -1, false, null, "", ""
            )
        }

        var targetView: View = binding.H
        scrollToView(targetView)
    }

    /**
     * Shows the preview only when the form passes j3 with messages on.
     */
    private fun onPreviewClicked(view: View) {
        if (j3(true)) {
            showPreview()
        }
    }

    /**
     * Restores the form title and the G/H visibility that initViews set.
     */
    private fun onBackToFormClicked(view: View) {
        title = getString(R.string.btn_claim_your_t_shirt)
        binding.G.visibility = View.VISIBLE
        binding.H.visibility = View.GONE
    }

    /**
     * After validation, stores the selected size's id, or -1 if it cannot be found. It then pays
     * first or submits directly, depending on isEnablePaymentFlow.
     */
    private fun onClaimClicked(view: View) {
        if (j3(true)) {
            sizeId = claimData?.tShirtSizes?.get(sizeAdapter?.selectedPosition!!)?.sizeId ?: -1

            if (claimData?.isEnablePaymentFlow == 1) {
                startPayment()
            } else {
                submitClaim()
            }

        }
    }

    /**
     * Opens the pro landing screen only for a signed-in user with isValidDevice 1. It finishes
     * with RESULT_OK in every case.
     */
    private fun onProLandingClicked(view: View) {
        NorviRex.getInstance().currentUser?.apply {
            if (isValidDevice == 1) {
                val intent = Intent(this@ClaimTShirtActivityKt, ProLandingScreenActivityKt::class.java)

                startActivity(intent)
                com.microsoft.clarity.z6.v.e(this@ClaimTShirtActivityKt, true)
            }
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Clears the task and starts the news feed as its new root, so back does not return to this
     * screen.
     */
    private fun onNewsFeedClicked(view: View) {
        val intent = Intent(this@ClaimTShirtActivityKt, NewsFeedActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        com.microsoft.clarity.z6.v.e(this, true)
    }

    /**
     * When screen images exist, jumps the pager to the last index of the half-sleeve list.
     * Otherwise it passes the size chart image to v.J3.
     */
    private fun onSizeChartClicked(view: View) {
        if (claimData?.claimTShirtScreenImages?.isNotEmpty() == true) {
            binding.I.currentItem = claimData?.claimTShirtScreenImages!!.size - 1
        } else {
            com.microsoft.clarity.z6.v.J3(
                this,
                claimData?.claimTshirtScreenSizeChartImage
            )
        }
    }

    /**
     * Opens the dialer with the contact number. If no activity can handle it, the error is logged
     * and a not-supported message is shown.
     */
    private fun onCallClicked(it: View) {
        try {
            val callIntent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:" + getString(R.string.contact_phone_number))
            )
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(callIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            com.microsoft.clarity.z6.g.A(
                this,
                getString(R.string.error_device_not_supported)
            )
        }
    }

    /**
     * Sets the share link and the view to capture before shareTShirtImage reads them.
     */
    private fun onShareClicked(view: View) {
        shareLink = "https://app.example/go-pro-landing"
        shareLink = shareLink!!.replace(" ", "-")

        shareView = binding.F.k
        onShareRequested()
    }

    /**
     * Submits only for this request code, with RESULT_OK and a true BUY_T_SHIRTS extra. A
     * cancelled or failed payment leaves the form as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == paymentRequestCode
            && data?.hasExtra("BUY_T_SHIRTS") == true
            && data.getBooleanExtra("BUY_T_SHIRTS", false)
        ) {
            submitClaim()
        }
    }

    /**
     * After a submit, finishes with RESULT_OK. While the preview is showing, the back-to-form
     * button is clicked instead, so back returns to the form. Otherwise the default back applies.
     */
    override fun onBackPressed() {
        if (claimSubmitted) {
            setResult(RESULT_OK)
            finish()
        } else if (binding.H.visibility == View.VISIBLE) {
            binding.d.callOnClick()
        } else {
            super.onBackPressed()
        }
    }
}
