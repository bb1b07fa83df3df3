/*
 * Registers a live stream provider, or edits one when started with a positive ecosystemId extra,
 * in which case the saved record is loaded into the form and the title and button switch to
 * update. Submitting validates the form, resolves a city id, posts the provider as JSON, and then
 * uploads the logo and cover one after another using the id the server returns, ending in a
 * success dialog. Images come either from the device through imagePicker and imageCropper or from
 * an in-app gallery screen. The shared isLogoSelection flag, set by whichever image view was
 * tapped, decides which slot each result fills. Cities come from the local database; when it is
 * empty a metadata sync service is started and a broadcast receiver reloads the list once the sync
 * finishes. logoChanged and coverChanged start true for a new provider and are cleared in edit
 * mode, so only newly picked images are uploaded.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.URLUtil
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.tournament.SelectTournamentGalleryKt
import com.norvirex.norvirex.tournament.TextEditorActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.a9.g
import com.microsoft.clarity.a9.h
import com.microsoft.clarity.b7.s0
import com.microsoft.clarity.o7.f
import com.microsoft.clarity.z6.v
import java.io.File
import java.util.ArrayList
import java.util.Date

/**
 * Implements s0: b0 is the device-upload entry used by the image source dialog, while J1, Q1 and
 * p1 are left empty.
 */
class AddLiveStreamProviderActivityKt : BaseActivity(), s0 {
    /**
     * Read from the extra_is_published extra only in edit mode; together with isActive it picks
     * the success message.
     */
    private var isPublished: Int= 0
    /**
     * Defaults used when the user's country is not in the local database. Both bound the mobile
     * number length in validateForm, and the maximum also becomes the input's length filter.
     */
    private var mobileMaxLength: Int = 10
    private var mobileMinLength: Int = 10
    private lateinit var binding: f
    /**
     * 0 means a new provider and is sent as update_id 0. A positive intent extra switches the
     * screen to edit mode. After a successful submit this holds the id from the response, which
     * the media uploads use.
     */
    var ecosystemId = 0
    private var isActive = 0
    /**
     * 0 means unresolved. It is set by picking a suggestion or by loading an existing record,
     * reset to 0 by every edit of the city text, and resolved by name in submitProvider as a last
     * step.
     */
    private var cityId = 0
    private var cities = ArrayList<com.norvirex.norvirex.model.City>()
    private var imagePicker: h? = null
    private var imageCropper: g? = null
    private var selectedFile: File? = null
    /**
     * Set true once an existing record is loaded; validateForm then stops requiring newly picked
     * logo and cover images.
     */
    var hasServerImage = false
    var progressDialog: Dialog? = null
    private var metaDataReceiver: MetaDataSyncReceiver? = null
    /**
     * Shared by the click handlers, the gallery result and the cropper callback: true sends the
     * next image to the logo, false to the cover.
     */
    private var isLogoSelection = false
    private var grounds = ArrayList<Ground>()
    private var startDate = Date()
    private var endDate = Date()
    /**
     * Local file paths of picked images; an empty path means nothing was picked for that slot.
     */
    var logoPath: String? = ""
    var coverPath: String? = ""
    /**
     * Starts true so a new provider uploads whatever is picked. readIntentExtras sets both flags
     * false in edit mode, and picking a new image sets the matching one true again.
     */
    private var logoChanged = true
    var coverChanged = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = f.c(layoutInflater)
        setContentView(binding.b())
        title = getString(R.string.register_live_stream_provider)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // Views and pickers are set up before readIntentExtras so a loaded record fills fields
        // that already have their listeners, including the city text watcher when loadCities adds
        // it.
        setupViews()
        setupImagePickers()
        loadCities()
        readIntentExtras()
    }

    private fun readIntentExtras() {
        // Edit mode applies only when the extra exists and is positive; a missing or 0 value
        // leaves the form in create mode with the register title.
        if (intent.hasExtra("ecosystemId") && intent.getIntExtra(
                "ecosystemId", 0
            ) > 0
        ) {
            ecosystemId = intent.getIntExtra("ecosystemId", 0)
            isPublished = intent.getIntExtra("extra_is_published", 0)
            isActive = intent.getIntExtra("extra_is_active", 0)
            title = getString(R.string.update_live_stream_provider)
            binding.c.text = getString(R.string.title_update)
            logoChanged = false
            coverChanged = false
            fetchProviderDetails()
        }
    }

    private fun setupViews() {
        // The description is not edited in place. Input is disabled, and a decoration change opens
        // TextEditorActivity, whose result comes back through REQUEST_EDITOR.
        binding.d.setPadding(10, 8, 10, 10)
        binding.d.setPlaceholder(getString(R.string.about_live_steam_provider))
        binding.d.setEditorHeight(100)
        binding.d.setInputEnabled(false)
        binding.d.setOnDecorationChangeListener { text, types ->
            com.microsoft.clarity.xl.e.c("onStateChangeListener ")
            openDescriptionEditor()
        }

        // binding.r selects the logo, while binding.x, binding.t and binding.v all select the
        // cover. The flag must be set before the dialog opens so the later result lands in the
        // right slot.
        binding.r.setOnClickListener {
            isLogoSelection = true
            val title = getString(R.string.add_tournament_banner)
            showImageSourceDialog(title)
        }
        binding.x.setOnClickListener {
            isLogoSelection = false
            val title = getString(R.string.add_tournament_banner)
            showImageSourceDialog(title)
        }
        binding.t.setOnClickListener {
            isLogoSelection = false
            val title = getString(R.string.add_tournament_banner)
            showImageSourceDialog(title)
        }
        binding.v.setOnClickListener {
            isLogoSelection = false
            val title = getString(R.string.add_tournament_banner)
            showImageSourceDialog(title)
        }

        // Logged-out users get binding.A and the submit button binding.c hidden. Logged-in users
        // get their name and mobile prefilled.
        if (NorviRex.getInstance().isUserLoggedOut()) {
            binding.A.visibility = View.GONE
            binding.c.visibility = View.GONE
        } else {
            val user = NorviRex.getInstance().currentUser
            binding.g.setText(user.name)
            binding.i.setText(user.mobile)

            // The mobile field's only filter caps input at the country's maximum, for example 10
            // characters when the country is unknown. The minimum is checked only in validateForm.
            val filterArray = arrayOfNulls<InputFilter>(1)
            val country = NorviRex.getInstance().databaseHelper.getCountryById(user.countryId)
            if (country != null) {
                mobileMaxLength = country.mobileMaxLength
                mobileMinLength = country.mobileMinLength
            }
            filterArray[0] = InputFilter.LengthFilter(mobileMaxLength)
            binding.i.filters = filterArray


            binding.A.visibility = View.VISIBLE
            binding.c.visibility = View.VISIBLE
        }

        // Submit runs only after validateForm passes; submitProvider can still stop if the city
        // cannot be resolved.
        binding.c.setOnClickListener {
            if (validateForm()) {
                submitProvider()
            }
        }
    }

    private fun fetchProviderDetails() {
        // Loads the existing record for ecosystemId and fills the form. The callback closes the
        // progress dialog first whether or not the call failed; on error only a log line is
        // written and the form stays as initialised.
        progressDialog = v.O3(this@AddLiveStreamProviderActivityKt, true)
        val call = NorviRex.apiService.getLiveStreamProviderDetails(
            v.m4(this@AddLiveStreamProviderActivityKt),
            NorviRex.getInstance().accessToken2,
            ecosystemId,
            0.0,
            0.0,
            isActive
        )
        com.microsoft.clarity.d7.a.b("getLiveStreamProviderDetails", call, object : com.microsoft.clarity.d7.n() {
            override fun a(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                v.b2(progressDialog)
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("getLiveStreamProviderDetails $errorResponse")
                } else {
                    com.microsoft.clarity.xl.e.b("getLiveStreamProviderDetails $baseResponse")
                    val objResponse = baseResponse?.jsonObject
                    val gson = Gson()
                    // The response JSON is turned back into a string and parsed by Gson into
                    // StreamProviderModel.
                    val streamProviderModel = gson.fromJson(
                        objResponse.toString(),
                        StreamProviderModel::class.java
                    )

                    binding.t.visibility = View.VISIBLE
                    // hasServerImage lets validateForm accept the loaded images without new picks.
                    // binding.x is hidden and binding.v shown, the same switch made when a cover
                    // is picked.
                    hasServerImage = true
                    v.q3(
                        this@AddLiveStreamProviderActivityKt,
                        streamProviderModel.cover,
                        binding.t,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "l",
                        "live_stream_provider_cover/",
                    )
                    binding.x.visibility = View.GONE
                    binding.v.visibility = View.VISIBLE

                    v.q3(
                    this@AddLiveStreamProviderActivityKt,
                    streamProviderModel.logo,
                    binding.r,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "s",
                    "live_stream_provider_logo/",
                )

                    binding.f.setText(streamProviderModel.companyName)
                    binding.e.setText(streamProviderModel.address)
                    binding.b.setText(streamProviderModel.cityName)
                    // cityId is assigned after the city text is set, because the city text watcher
                    // resets cityId to 0 on any change; the reverse order would lose the loaded
                    // id. A null cityId becomes 0 and is later resolved by name.
                    cityId = streamProviderModel.cityId ?: 0
                    binding.d.html = streamProviderModel.aboutUs
                    binding.i.setText(streamProviderModel.mobile)
                    binding.g.setText(streamProviderModel.contactPersonName)
                    binding.j.setText(streamProviderModel.youtubeLink)
                    binding.h.setText(streamProviderModel.facebookLink)

                }
            }
        })
    }

    private fun setupImagePickers() {
        // imagePicker's success callback uses imageCropper, which is created further down. The
        // callback only runs after a user pick, by which time imageCropper has been assigned.
        imagePicker = h(this)
        imagePicker?.n(object : h.d {
            override fun onSuccess(path: String) {
                if (!TextUtils.isEmpty(path)) {
                    // The picked file goes to imageCropper, using method d for the cover and c for
                    // the logo as chosen by isLogoSelection.
                    selectedFile = File(path)
                    imageCropper?.j(800, 800)
                    imageCropper?.k(1, 1)
                    imageCropper?.l(true)
                    if (!isLogoSelection) {
                        imageCropper?.d(selectedFile)
                    } else {
                        imageCropper?.c(selectedFile)
                    }
                } else {
                    com.microsoft.clarity.z6.g.A(this@AddLiveStreamProviderActivityKt, "select image file error")
                }
            }

            override fun onError() {
                com.microsoft.clarity.z6.g.A(
                    this@AddLiveStreamProviderActivityKt,
                    getString(R.string.error_select_file)
                )
            }
        })

        imageCropper = g(this)
        // selectedFile is cleared for every status. On success with a usable uri, the cropped path
        // is stored in logoPath or coverPath and marked changed so uploadPendingImages sends it.
        // Otherwise the cover view gets a placeholder drawable.
        imageCropper!!.i { status, inputFile, outputFile, outputUri ->
            selectedFile = null
            if (status == g.a.success) {
                if (outputUri != null && !v.l2(outputUri.toString())) {
                    if (isLogoSelection) {

                    logoChanged = true
                    logoPath = outputUri.path
                    binding.r.visibility = View.VISIBLE
                    v.p3(
                        this@AddLiveStreamProviderActivityKt,
                        outputUri,
                        binding.r,
                        true,
                        true
                    )
                } else {
                        coverChanged = true
                    coverPath = outputUri.path
                    binding.t.visibility = View.VISIBLE
                    v.p3(
                        this@AddLiveStreamProviderActivityKt,
                        outputUri,
                        binding.t,
                        true,
                        true
                    )
                        binding.x.visibility = View.GONE
                        binding.v.visibility = View.VISIBLE
                    }

                } else {
                    binding.t.setBackgroundResource(R.drawable.ic_placeholder_player)
                }
            } else if (status == g.a.error_illegal_input_file) {
                com.microsoft.clarity.z6.g.A(this, "input file error")
            } else if (status == g.a.error_illegal_out_file) {
                com.microsoft.clarity.z6.g.A(this, "output file error")
            }

        }
    }


    /**
     * Called from the image source dialog's device option. The picker's result returns through
     * onActivityResult, which forwards unknown request codes to imagePicker.
     */
    override fun b0() {
        imagePicker?.o(1000, 1000)
        imagePicker?.k(this)
    }

    private fun openDescriptionEditor() {
        val i = Intent(this, TextEditorActivity::class.java)
        // The current HTML is passed in so the editor starts from it; the edited text returns
        // under the same extra key via REQUEST_EDITOR.
        i.putExtra("extra_editor_text", binding.d.html)
        i.putExtra("activity_title", getString(R.string.describe_your_tournament))
        startActivityForResult(i, REQUEST_EDITOR)
        v.e(this, true);
    }


    private fun submitProvider() {
        // If no suggestion was picked, the trimmed typed name is matched case-insensitively
        // against local cities and the first match wins. For example, typing "  abc " matches a
        // stored "ABC".
        if (cityId == 0) {
            for (city in NorviRex.getInstance().databaseHelper.getCities()) {
                if (city.cityName.equals(
                        binding.b.text.toString().trim { it <= ' ' },
                        ignoreCase = true
                    )
                ) {
                    cityId = city.pkCityId
                    break
                }
            }
        }



        // A cityId still at 0 means the text matches no local city, so the request is not sent.
        if (cityId == 0) {
            com.microsoft.clarity.z6.g.C(
                this,
                "",
                getString(R.string.city_no_available)
            )
            return
        }

        val requestJsonObject = JsonObject()
        // ecosystem id 0 for New
        requestJsonObject.addProperty("update_id", ecosystemId)
        requestJsonObject.addProperty("company_name", binding.f.text.toString())
        requestJsonObject.addProperty("address", binding.e.text.toString())
        requestJsonObject.addProperty("city_id", cityId)
        requestJsonObject.addProperty("contact_person_name", binding.g.text.toString())
        requestJsonObject.addProperty(
            "country_code",
            NorviRex.getInstance().currentUser.countryCode
        )
        requestJsonObject.addProperty("mobile", binding.i.text.toString())
        requestJsonObject.addProperty("about_us", binding.d.html)
        requestJsonObject.addProperty("facebook_link", binding.h.text.toString())
        requestJsonObject.addProperty("youtube_link", binding.j.text.toString())
        // Coordinates are always sent as 0.
        requestJsonObject.addProperty("latitude", 0)
        requestJsonObject.addProperty("longitude", 0)
        com.microsoft.clarity.xl.e.b("request $requestJsonObject")
        // This progress dialog stays open through the media uploads. It is closed on a request
        // error, on a media upload error, or in showRegistrationSuccess.
        progressDialog = v.O3(this@AddLiveStreamProviderActivityKt, true)
        com.microsoft.clarity.d7.a.b("addLiveStreamProvider", NorviRex.apiService.addLiveStreamProvider(
                v.m4(
                    this@AddLiveStreamProviderActivityKt
                ), NorviRex.getInstance().accessToken2, requestJsonObject
            ), object : com.microsoft.clarity.d7.n() {
                override fun a(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (errorResponse != null) {
                        v.b2(progressDialog)
                        com.microsoft.clarity.z6.g.C(
                            this@AddLiveStreamProviderActivityKt,
                            "",
                            errorResponse.message
                        )
                    } else {
                        val objResponse = baseResponse?.jsonObject
                        com.microsoft.clarity.xl.e.b("addLiveStreamProvider Response$objResponse")
                        // Replaces ecosystemId with the id the server returns, which identifies
                        // the record for the uploads; a null parsed object gives -1.
                        ecosystemId = objResponse?.optInt("id") ?: -1
                        uploadPendingImages(ecosystemId)
                    }
                }
            })
    }

    // Uploads the logo first; the cover follows from the upload callback.
    private fun uploadPendingImages(ecosystemId: Int) {
        // Uploads go logo first, then cover. With nothing picked the success dialog shows at once,
        // and in edit mode an unchanged image is skipped because its changed flag is false. For
        // example, if only the cover is re-picked, logoChanged is false, so the cover branch runs.
        if (TextUtils.isEmpty(logoPath) && TextUtils.isEmpty(coverPath)) {
            showRegistrationSuccess()
        } else if (!TextUtils.isEmpty(logoPath)  && logoChanged) {
            com.microsoft.clarity.xl.e.b("Inside Logo Path$logoPath")
            uploadMedia(ecosystemId, logoPath.orEmpty(), "logo")
        }  else if (!TextUtils.isEmpty(coverPath)  && coverChanged) {
            com.microsoft.clarity.xl.e.b("Inside Cover Path$coverPath")
            uploadMedia(ecosystemId, coverPath.orEmpty(), "cover")
        }
    }

    private fun uploadMedia(ecosystemId: Int, imgPath: String, mediaType: String) {
        com.microsoft.clarity.xl.e.b("Profile pic file path: %s", imgPath)
        // Sends one image as multipart together with its media type ("logo" or "cover") and the
        // provider id; the remaining five arguments are null.
        val body = ProgressRequestBody.createMultipartBodyPart(File(imgPath), null)
        val filePart = ProgressRequestBody.createMultipartBodyPartString(mediaType)

        val call = NorviRex.apiService.uploadMedia(
            v.m4(this@AddLiveStreamProviderActivityKt),
            NorviRex.getInstance().accessToken2, body, filePart,  ecosystemId,  null,
            null,
            null,
            null,
            null
        )
        com.microsoft.clarity.d7.a.b("upload_media", call, object : com.microsoft.clarity.d7.n() {
            override fun a(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                // Error and success take the same next step, except that the error path first
                // closes the dialog and shows the message. A finished logo upload is followed by
                // the cover when a changed cover path exists; any other case ends in
                // showRegistrationSuccess. With both images picked, the trace is logo, then cover,
                // then the success dialog.
                if (errorResponse != null) {
                    v.b2(progressDialog)
                    com.microsoft.clarity.z6.g.C(
                        this@AddLiveStreamProviderActivityKt,
                        "",
                        errorResponse.message
                    )
                    if (mediaType.equals("logo", ignoreCase = true) && (!TextUtils.isEmpty(coverPath)  && coverChanged)) {
                        com.microsoft.clarity.xl.e.b("Inside Cover Path$coverPath")
                        uploadMedia(ecosystemId, coverPath.orEmpty(), "cover")
                    } else {
                        showRegistrationSuccess()
                    }
                } else {
                    if (mediaType.equals("logo", ignoreCase = true) && (!TextUtils.isEmpty(coverPath)  && coverChanged)) {
                        com.microsoft.clarity.xl.e.b("Inside Cover Path$coverPath")
                        uploadMedia(ecosystemId, coverPath.orEmpty(), "cover")
                    } else {
                        showRegistrationSuccess()
                    }
                }


            }

        })


    }

    private fun validateForm(): Boolean {

        // Clears old field errors, then checks fields from top to bottom and stops at the first
        // failure, setting that field's error, focusing it and showing a message.
        binding.m.error = null
        binding.l.error = null
        binding.n.error = null
        binding.p.error = null
        binding.k.error = null
        binding.q.error = null

//company name
        if (binding.f.text.toString().trim { it <= ' ' }.length == 0) {
            // Blank means empty after trimming every character up to and including the space
            // character.
            binding.m.error = getString(R.string.error_valid_company_name)
            binding.f.requestFocus()
            scrollToView(binding.f)
            com.microsoft.clarity.z6.g.C(
                this,
                "",
                getString(R.string.error_valid_company_name)
            )
            return false
        }

        if (!v.z2(binding.f.text.toString().trim { it <= ' ' })) {
            binding.m.error = getString(R.string.error_please_valid_name)
            binding.f.requestFocus()
            scrollToView(binding.f)
            com.microsoft.clarity.z6.g.C(
                this,
                "",
                getString(R.string.error_please_valid_name)
            )
            return false
        }

        //address
        if (binding.e.text.toString().trim { it <= ' ' }.length == 0) {
            binding.k.error = getString(R.string.enter_address)
            binding.e.requestFocus()
            scrollToView(binding.e)
            com.microsoft.clarity.z6.g.C(
                this,
                "",
                getString(R.string.enter_address)
            )
            return false
        }

        //city
        if (binding.b.text.toString().trim { it <= ' ' }.length == 0) {
            binding.l.error = getString(R.string.error_valid_city)
            binding.b.requestFocus()
            com.microsoft.clarity.z6.g.C(
                this,
                "",
                getString(R.string.error_valid_city)
            )
            return false
        }

        //contact person name

        if (binding.g.text.toString().trim { it <= ' ' }.length == 0) {
            binding.n.error = getString(R.string.error_valid_contact_person_name)
            binding.g.requestFocus()
            scrollToView(binding.g)
            com.microsoft.clarity.z6.g.C(
                this,
                "",
                getString(R.string.error_valid_contact_person_name)
            )
            return false
        }

        if (!v.z2(binding.g.text.toString().trim { it <= ' ' })) {
            binding.n.error = getString(R.string.error_please_valid_name)
            binding.g.requestFocus()
            com.microsoft.clarity.z6.g.C(
                this,
                "",
                getString(R.string.error_please_valid_name)
            )
            scrollToView(binding.g)
            return false
        }


        //mobile no

        if (binding.i.text.toString().trim { it <= ' ' }.length > mobileMaxLength || binding.i.text.toString().trim { it <= ' ' }.length < mobileMinLength
        ) {
            // Length is measured after trimming and must lie within
            // mobileMinLength..mobileMaxLength; with both at 10, a 9-character entry fails.
            binding.p.error = getString(R.string.error_valid_contact_person_number)
            com.microsoft.clarity.z6.g.C(
                this,
                "",
                getString(R.string.error_valid_contact_person_number)
            )
            scrollToView(binding.g)
            binding.i.requestFocus()
            return false
        }

        // URLUtil.isValidUrl returns false for an empty string, so the YouTube link is required;
        // the Facebook link is not checked.
        if (!URLUtil.isValidUrl(
                binding.j.text.toString()
            )
        ) {
            binding.q.error = getString(R.string.error_valid_url)
            binding.j.requestFocus()
            com.microsoft.clarity.z6.g.C(
                this,
                "",
                getString(R.string.error_valid_url)
            )
            scrollToView(binding.j)
            return false
        }

        // Picked images are required only when no record was loaded; once fetchProviderDetails
        // sets hasServerImage, both checks pass without new picks.
        if (v.l2(logoPath) && !hasServerImage) {
            com.microsoft.clarity.z6.g.C(
                this@AddLiveStreamProviderActivityKt,
                "",
                getString(R.string.error_logo_validation)
            )
            binding.A.smoothScrollTo(
                0,
                0
            )
            return false

        }

        if (v.l2(coverPath) && !hasServerImage) {
            com.microsoft.clarity.z6.g.C(
                this@AddLiveStreamProviderActivityKt,
                "",
                getString(R.string.error_cover_validation)
            )
            binding.A.smoothScrollTo(
                0,
                0
            )
            return false

        }

        // On success, error display is turned off for four layouts; k and q keep the null errors
        // set at the top of the method.
        binding.m.isErrorEnabled = false
        binding.l.isErrorEnabled = false
        binding.n.isErrorEnabled = false
        binding.p.isErrorEnabled = false

        return true
    }

    fun showImageSourceDialog(title: String) {
        // Offers device upload through b0 or the in-app gallery. The gallery screen gets
        // galleryType "logo" or "banner" from isLogoSelection and returns a file path through
        // REQUEST_GALLERY.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_select_image)
        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val tvCamera = dialog.findViewById<TextView>(R.id.tvCamera)
        val imageView = dialog.findViewById<ImageView>(R.id.imgPhoto)
        imageView.setImageResource(R.drawable.upload_icon)
        val tvGallery = dialog.findViewById<TextView>(R.id.tvGallery)
        tvCamera.text = "Upload from your device"
        tvGallery.text = "Select from our Gallery"
        txtTitle.text = title
        val relCamera = dialog.findViewById<RelativeLayout>(R.id.rel_camera)
        val layVideo = dialog.findViewById<LinearLayout>(R.id.layVideo)


            relCamera.setOnClickListener {

                dialog.dismiss()
                b0()
            }

        val relGallery = dialog.findViewById<RelativeLayout>(R.id.rel_gallery)
        relGallery.setOnClickListener {
            dialog.dismiss()
            val i = Intent(this, SelectTournamentGalleryKt::class.java)
            if (isLogoSelection) {
                i.putExtra("galleryType", "logo")
            } else {
                i.putExtra("galleryType", "banner")
            }
            i.putExtra("galleryFor",  "LIVE_STREAM_PROVIDER")
            startActivityForResult(i, REQUEST_GALLERY)
        }
        dialog.show()
    }


   private fun loadCities() {
       // Fills the city autocomplete from the local database. With no cities it forces a metadata
       // sync and returns; the receiver calls this method again when the sync broadcast arrives.
       val cityList = NorviRex.getInstance().databaseHelper.getCities()
       if (cityList.size == 0) {

           // Writes 0 under sync_date_time before starting the sync service; Android O and later
           // require startForegroundService for this start.
           com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m)
               .q("sync_date_time", 0L)

           val intent = Intent(this@AddLiveStreamProviderActivityKt, MetaDataIntentService::class.java)
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               startForegroundService(intent)
           } else {
               startService(intent)
           }


           progressDialog = v.Q3(
               this@AddLiveStreamProviderActivityKt,
               getString(R.string.loadin_meta_data),
               false
           )
           // Registered only once. onDestroy unregisters it.
           if (metaDataReceiver == null) {
               // If the list is still empty after a sync, this branch runs again and restarts the
               // service while keeping the same receiver.
               metaDataReceiver = MetaDataSyncReceiver()
               val intentFilter = IntentFilter("intent_action_metadata_sync")
               registerReceiver(metaDataReceiver, intentFilter)
           }
           return
       }

       val cities = arrayOfNulls<String>(cityList.size)
       for (i in cities.indices) {
           val cityName = cityList[i].cityName
           cities[i] = cityName
       }
       val adapter = ArrayAdapter<String>(this, R.layout.raw_autocomplete_city_item, cities)
       // Suggestions appear after two typed characters. Picking one maps the shown name back to
       // pkCityId by case-insensitive comparison; the loop does not stop, so with duplicate names
       // the last matching city wins.
       binding.b.threshold = 2
       binding.b.setAdapter(adapter)
       binding.b.setOnItemClickListener { parent, view, position, id ->
           for (city in cityList) {
               if (adapter.getItem(position).equals(
                       city.cityName,
                       ignoreCase = true
                   )
               ) {
                   this@AddLiveStreamProviderActivityKt.cityId = city.pkCityId

                   // Each match also writes 0 under sync_ground_date_time.
                   com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m)
                       .i("sync_ground_date_time", 0)
               }
           }
       }

       binding.b.addTextChangedListener(EmptyTextWatcher())
       // Any edit, whether typed or set in code, resets cityId so an id picked earlier does not
       // stay attached to changed text; submitProvider then resolves the text by name.
       binding.b.addTextChangedListener(object : TextWatcher {
           override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
           override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
           override fun afterTextChanged(s: Editable?) {
               this@AddLiveStreamProviderActivityKt.cityId = 0
           }
       })
   }

    private fun showRegistrationSuccess() {
        // Closes the progress dialog and shows the final message, whose btnAction button returns
        // RESULT_OK and closes the screen. The published message needs both extras to be 1, and
        // those extras are read only in edit mode.
        v.b2(progressDialog)
        val clickListener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                setResult(RESULT_OK)
                finish()
            }
        }
        var msg = ""
        msg = if(isPublished == 1 && isActive == 1){
            getString(R.string.success_register_academy_msg_published)
        }else{
            getString(R.string.success_register_live_stream_provider_msg)

        }

        v.E3(
            this,
            "",
            msg,
            "",
            true,
            2,
            getString(R.string.btn_ok),
            "",
            clickListener,
            false
        )
    }

    private fun launchCamera() {
        // Runs only after camera permission is granted; unlike b0 it calls p rather than k on
        // imagePicker.
        imagePicker?.o(1000, 1000)
        imagePicker?.p(this)
    }

    /**
     * Never set back to false, so any later camera permission result also launches the camera.
     */
    var cameraPermissionGranted = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; cancelled picks leave the current images and text
        // untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_GALLERY) {
                // Gallery picks skip cropping: the returned path is stored and shown directly, and
                // the slot chosen by isLogoSelection is marked changed.
                if (data != null && data.hasExtra(com.microsoft.clarity.z6.b.n)) {

                    if (isLogoSelection) {

                        logoChanged = true
                        logoPath = data.extras?.getString(com.microsoft.clarity.z6.b.n)
                        binding.r.visibility = View.VISIBLE
                        v.q3(
                            this,
                            "",
                            binding.r,
                            true,
                            true,
                            -1,
                            true,
                            File(logoPath),
                            "",
                            ""
                        )
                    } else {
                        coverChanged = true
                        coverPath = data.extras?.getString(com.microsoft.clarity.z6.b.n)
                        binding.t.visibility = View.VISIBLE
                        v.q3(
                            this,
                            "",
                            binding.t,
                            true,
                            true,
                            -1,
                            true,
                            File(coverPath),
                            "",
                            ""
                        )
                        binding.x.visibility = View.GONE
                        binding.v.visibility = View.VISIBLE
                    }
                }
            } else if (requestCode == REQUEST_EDITOR) {
                if (data != null && data.hasExtra("extra_editor_text")) {
                    binding.d.html = data.extras?.getString("extra_editor_text", "").orEmpty()
                }
            } else {
                // Any other request code goes to both imagePicker and imageCropper.
                imagePicker?.g(requestCode, resultCode, data)
                imageCropper?.f(requestCode, resultCode, data)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The camera launches if any CAMERA entry in the result was granted; other request codes
        // go to the base class and to imagePicker.
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (grantResults.isNotEmpty()) {
                for (i in permissions.indices) {
                    if (permissions[i] == Manifest.permission.CAMERA && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        com.microsoft.clarity.xl.e.c("msg", "CAMERA granted")
                        cameraPermissionGranted = true
                    }
                }
            }
            if (cameraPermissionGranted) {
                launchCamera()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            imagePicker?.h(requestCode, permissions, grantResults)
        }
    }

    override fun J1() {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun setTitle(title: CharSequence) {
        // Every title assignment, including those in onCreate and readIntentExtras, comes through
        // here. With an action bar, the whole title gets a com.microsoft.clarity.x6.a span built
        // from the font_roboto_slab_regular string and is then handed to v.M.
        if (supportActionBar != null) {
            val spannedTitle = SpannableString(title)
            spannedTitle.setSpan(
                com.microsoft.clarity.x6.a(this@AddLiveStreamProviderActivityKt, getString(R.string.font_roboto_slab_regular)),
                0, spannedTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (supportActionBar != null) {
                supportActionBar!!.setTitle(spannedTitle)
            }
            v.M(
                spannedTitle.toString(),
                supportActionBar,
                this@AddLiveStreamProviderActivityKt
            )

        } else {
            super.setTitle(title)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The picker and cropper receive the same bundle as the activity on save and on restore.
        imagePicker?.i(savedInstanceState)
        imageCropper?.g(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imagePicker?.j(outState)
        imageCropper?.h(outState)
    }

    override fun Q1() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when loadCities actually registered the receiver.
        if (metaDataReceiver != null) {
            unregisterReceiver(metaDataReceiver)
            metaDataReceiver = null
        }
    }

    private fun scrollToView(view: View?) {
        // Posted so the scroll runs after pending layout; it scrolls binding.A vertically to the
        // view's bottom coordinate and does nothing for a null view.
        binding.A.post {
            if (view != null) {
                val vTop = view.bottom
                binding.A.scrollTo(0, vTop)
            }
        }
    }

    override fun p1() {

    }

    internal inner class MetaDataSyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Ignores the broadcast once the activity is finishing; otherwise closes the metadata
            // progress dialog and reloads the cities.
            if (!isFinishing) {
                progressDialog?.dismiss()
                loadCities()
            }
        }
    }

    override fun onBackPressed() {
        // Both the back key and the toolbar home button end here and hand off to v.P;
        // super.onBackPressed is not called.
        v.P(this)
    }

    companion object {
        /**
         * Codes 1, 3 and 5 are handled directly; onActivityResult forwards any other code to the
         * picker and cropper.
         */
        const val REQUEST_PERMISSION_CAMERA = 1
        const val REQUEST_GALLERY = 3
        const val REQUEST_EDITOR = 5
    }
}
