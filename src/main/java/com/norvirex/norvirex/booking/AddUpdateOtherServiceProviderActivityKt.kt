/*
 * Registers a new service provider or updates an existing one, then uploads its logo and cover
 * images one at a time. readIntentExtras picks the mode from the launching intent, and in update
 * mode it fills the form from the server. Cities come from the local database, or from a metadata
 * sync service whose broadcast triggers a reload. On submit, validateForm runs first, then
 * submitServiceProvider posts a JSON body. The id the server returns drives a chain:
 * uploadLogoImage, then uploadCoverImage taking mediaList entries from index 0, then
 * showSuccessDialog. The logoSelected/coverSelected flags gate which uploads run, and
 * pickingBanner decides where a cropped image goes.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.RichEditor
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.EcoSystemModel
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.OtherServiceProviderModel
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.tournament.TextEditorActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.a9.g
import com.microsoft.clarity.a9.h
import com.microsoft.clarity.b7.s0
import com.microsoft.clarity.l8.x3
import com.microsoft.clarity.o7.i
import com.microsoft.clarity.x6.a
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import java.io.File
import java.util.Date

/**
 * The overrides of s0 (Q1, b0, p1, J1) are the entry points that the shown code does not call
 * itself.
 */
class AddUpdateOtherServiceProviderActivityKt : BaseActivity(), s0 {

    companion object {
        /**
         * A request code for onRequestPermissionsResult, which only handles the camera result
         * specially when it gets 1.
         */
        const val REQUEST_CAMERA_PERMISSION = 1
        const val REQUEST_PICK_MEDIA = 3
        /**
         * The request code for startActivityForResult when TextEditorActivity is opened;
         * onActivityResult reads the returned HTML only for 5.
         */
        const val REQUEST_EDITOR_TEXT = 5
    }


    /**
     * The model from the intent extra "ecosystemData"; its typeText is sent as service_type and
     * its title builds the screen title.
     */
    private var ecosystem: EcoSystemModel? = null
    var mediaAdapter: MediaAdapter? = null
    /**
     * Image entries that still need uploading are consumed from index 0 by uploadCoverImage, which
     * shrinks this list as each one finishes.
     */
    var mediaList: MutableList<Media>? = mutableListOf()
    private lateinit var binding: i
    private var cameraPicker: h? = null
    private var photoFile: File? = null
    private var cameraPermissionGranted = false
    /**
     * Starts true for registration; readIntentExtras sets it false in update mode, so the logo is
     * uploaded only after a new image is cropped.
     */
    private var logoSelected = true
    private var coverSelected = true
    var detailsLoaded = false
    /**
     * A value of 0 means no city has been resolved yet; submitServiceProvider stops with a dialog
     * if it is still 0 after matching the typed name.
     */
    private var cityId = 0
    /**
     * Stays 0 for a new registration and is sent as update_id; after a successful submit it holds
     * the id returned by the server.
     */
    var ecosystemId = 0
    private var grounds = arrayListOf<Ground>()
    private var logoPath = ""
    private var coverPath = ""
    private var imageCropper: g? = null
    /**
     * Routes the next cropped image: true stores it as logoPath, false adds it to the media grid
     * as a cover entry.
     */
    private var pickingBanner = false
    private var createdDate = Date()
    private var updatedDate = Date()
    var cities = ArrayList<City>()
    /**
     * The defaults are 10 and 10, used when the logged-in user's country is not found in the local
     * database.
     */
    private var mobileMaxLength = 10
    private var mobileMinLength = 10
    /**
     * One dialog reference is shared by the metadata load, the details fetch, the submit/upload
     * chain and the media delete; each of these assigns it.
     */
    var progressDialog: Dialog? = null
    private var metaDataReceiver: MetaDataReceiver? = null
    /**
     * Set by onPause when a metadata receiver had to be unregistered, so that onResume can
     * register it again or load the cities.
     */
    private var metaDataPending = false
    var published: Int = 0
    private var active: Int = 0


    /**
     * The order matters: the listeners and pickers must exist before readIntentExtras, which may
     * start a details fetch whose callback fills the bound views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = i.c(layoutInflater)
        setContentView(binding.b())
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        setupListeners()
        initImagePickers()
        loadCityList()
        readIntentExtras()

    }

    /**
     * Input on d is turned off in setupListeners, so every decoration-change callback reroutes
     * editing to openDescriptionEditor; stylesList and text are only passed through.
     */
    private fun onDecorationChanged(stylesList: List<RichEditor.Type>, text: String?) {
        e.c("onStateChangeListener ")
        openDescriptionEditor()
    }

    /**
     * Sends the current HTML of d as extra_editor_text; onActivityResult writes the edited HTML
     * back when the request code is 5 and the result is OK.
     */
    private fun openDescriptionEditor() {
        val intent = Intent(this, TextEditorActivity::class.java)
        intent.putExtra("extra_editor_text", binding.d?.html)
        intent.putExtra("activity_title", getString(R.string.describe_your_tournament))
        startActivityForResult(intent, REQUEST_EDITOR_TEXT)
        v.e(this, true)
    }

    /**
     * Wires the description, banner, submit and media-grid listeners, and pre-fills the contact
     * fields from the current user when logged in.
     */
    private fun setupListeners() {

        // Description rich text editor functionality
        binding.d.setPadding(10, 8, 10, 10)
        binding.d.setPlaceholder(getString(R.string.about_other_service_provider))
        binding.d.setEditorHeight(100)
        binding.d.setInputEnabled(false)

        binding.d?.setOnDecorationChangeListener { text: String?, stylesList: List<RichEditor.Type> ->
            onDecorationChanged(stylesList, text)
        }

        // Banner

        binding.r.setOnClickListener {
            pickingBanner = true
            showMessage(getString(R.string.add_tournament_banner))
        }


        // When logged out, w and c are hidden, so the click listener on c that leads to
        // submitServiceProvider cannot be reached.
        if (NorviRex.getInstance().isUserLoggedOut) {
            binding.w.visibility = View.GONE
            binding.c.visibility = View.GONE
        } else {
            val userData = NorviRex.getInstance().currentUser
            binding.g.setText(userData?.name)
            binding.i.setText(userData.mobile)

            val country = NorviRex.getInstance().databaseHelper.getCountry(userData.countryId)
            if (country != null) {
                mobileMaxLength = country.mobileMaxLength
                mobileMinLength = country.mobileMinLength
            }
            // Caps typed input at the country's maximum. For example, with a country max of 12 and
            // min of 8, at most 12 characters can be typed and validateForm accepts lengths 8 to
            // 12.
            binding.i.filters = arrayOf(InputFilter.LengthFilter(mobileMaxLength))
            binding.w.visibility = View.VISIBLE
            binding.c.visibility = View.VISIBLE
        }


        // Nothing is sent unless every check in validateForm passes.
        binding.c.setOnClickListener {
            if (validateForm()) {
                submitServiceProvider()
            }

        }

        binding.v.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view.id) {

                    // Only a tap on the delete icon of a tile asks for removal; the position is
                    // used again later when the item is removed.
                    R.id.ivDelete -> {
                        showRemoveMediaDialog(mediaAdapter!!.data[position].mediaId, position)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // A mediaId of -1 marks the add tile kept at the end by ensureAddMediaItem;
                // tapping it picks a cover image rather than a logo.
                if (mediaAdapter!!.data[position].mediaId == -1) {
                    // it's +Add tile
                    pickingBanner = false
                    showMessage(getString(R.string.add_tournament_banner))
                } else {
                    // open viewer for image
                    val args = Bundle()
                    // The viewer is given all adapter entries, including the add tile, with the
                    // tapped index as the start position.
                    args.putParcelableArrayList("images", mediaAdapter!!.data as ArrayList<out Parcelable>)
                    args.putInt("position", position)
                    args.putBoolean("isShare", true)
                    val ft = supportFragmentManager.beginTransaction()
                    val newFragment = x3.z()
                    newFragment.arguments = args
                    newFragment.show(ft, "slideshow")
                }

            }
        })
    }

    /**
     * Resolves the city, then posts the form as JSON. On success the returned id starts the upload
     * chain, and progressDialog stays open until that chain ends.
     */
    private fun submitServiceProvider() {

        // lookup city by typed name when no suggestion was clicked


        if (cityId == 0) {
            // Only runs when no suggestion was clicked. The match ignores case, so typing "pune"
            // resolves a city stored as "Pune"; the first match wins.
            for (city in cities) {
                if (binding.b.text.toString().trim().equals(city.cityName, true)) {
                    cityId = city.pkCityId
                    break
                }
            }
        }

        if (cityId == 0) {
            com.microsoft.clarity.z6.g.C(this@AddUpdateOtherServiceProviderActivityKt, "", getString(R.string.city_no_available))
            return
        }

        val request = JsonObject()
        // The value is 0 for registration, because readIntentExtras only sets ecosystemId for a
        // positive extra; in update mode it is the existing record's id.
        request.addProperty("update_id", ecosystemId)
        request.addProperty("service_type", ecosystem?.typeText)
        request.addProperty("name", binding.f.text.toString())
        request.addProperty("address", binding.e.text.toString())
        request.addProperty("city_id", cityId)
        request.addProperty("contact_person_name", binding.g.text.toString())
        request.addProperty("country_code", NorviRex.getInstance().currentUser.countryCode)
        request.addProperty("mobile", binding.i.text.toString())
        request.addProperty("about_us", binding.d?.html)
        request.addProperty("facebook_link", binding.h.text.toString())
        request.addProperty("youtube_link", binding.j.text.toString())
        // Coordinates are always sent as 0.
        request.addProperty("latitude", 0)
        request.addProperty("longitude", 0)

        e.b("request $request")

        progressDialog = v.O3(this, true)

        com.microsoft.clarity.d7.a.b(
            "addUpdateOtherServiceProvider",
            NorviRex.apiService.addUpdateOtherServiceProvider(v.m4(this), NorviRex.getInstance().accessToken2, request),
            object : com.microsoft.clarity.d7.n() {
                override fun a(response: ErrorResponse?, baseResponse: BaseResponse?) {
                    // On error the progress dialog is closed and no upload is attempted.
                    if (response != null) {
                        v.b2(progressDialog)
                        com.microsoft.clarity.z6.g.C(this@AddUpdateOtherServiceProviderActivityKt, "", response.message)
                        return
                    }
                    val res = baseResponse?.jsonObject
                    e.b("addUpdateOtherServiceProvider Response$res")
                    // Later uploads are attached to this id; -1 is used only when the response or
                    // its JSON object is null.
                    ecosystemId = res?.optInt("id") ?: -1


                    uploadLogoImage(ecosystemId)
                }

            })
    }

    /**
     * The first step of the upload chain. The logo is uploaded only when a path exists and a logo
     * was picked in this session; otherwise the chain goes straight to the covers.
     */
    private fun uploadLogoImage(id: Int) {
        if (!TextUtils.isEmpty(logoPath) && logoSelected) {
            e.b("Inside Logo Path$logoPath")
            uploadMediaFile(id, logoPath, "logo")
        } else {
            uploadCoverImage(id)
        }


    }

    /**
     * Consumes mediaList from the head. An entry that does not need uploading is dropped and the
     * method recurses; otherwise uploadMediaFile uploads it, and its callback removes index 0 and
     * calls back here. When the list is empty or coverSelected is false, the dialog closes and the
     * success dialog shows.
     */
    private fun uploadCoverImage(it: Int) {
        if (mediaList?.isNotEmpty() == true && coverSelected == true) {
            if (mediaList!!.size > 0) {
                // Only entries whose mediaUrl is not null and does not start with http are
                // uploaded. Server URLs, and entries with a null mediaUrl, fall to the else branch
                // and are removed without an upload.
                if (mediaList!![0].mediaUrl?.startsWith("http") == false) {
                    e.b("Inside Cover Path${mediaList!![0].mediaUrl ?: ""}")
                    uploadMediaFile(it, mediaList!![0].mediaUrl ?: "", "cover")
                } else {
                    mediaList!!.removeAt(0)
                    uploadCoverImage(it)
                }
            } else {
                v.b2(progressDialog)
            }
        } else {
            v.b2(progressDialog)
            showSuccessDialog()
        }
    }

    fun showMessage(message: String) {
        v.l3(this, this, false, message)
    }

    /**
     * All three callbacks are empty, so attaching this watcher does not change how the field
     * behaves.
     */
    class NoOpTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * For code 1, the permission array is scanned for CAMERA; for example, permissions [CAMERA]
     * with grantResults [PERMISSION_GRANTED] sets the flag and opens the camera. Every other code
     * goes to super and then to cameraPicker.h.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.isNotEmpty()) {
                for (i in permissions.indices) {
                    if (permissions[i] == Manifest.permission.CAMERA) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            e.c("msg", "CAMERA granted")
                            cameraPermissionGranted = true
                        }
                    }
                }
            }

            // The flag is never cleared, so a grant from an earlier request also counts here.
            if (cameraPermissionGranted) {
                openCamera()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // Forward results to the image picker
            cameraPicker?.h(requestCode, permissions, grantResults)
        }
    }

    private fun requestCameraPermission(): Boolean {
        // Before API 23 there are no runtime permissions, so the permission is treated as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }

        // see if the permission is granted
        var cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

        // add all the permissions we fail to grant to a list
        val listPermissionsNeeded = ArrayList<String>()
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        } else {
            cameraPermissionGranted = true
        }

        // if there are permissions to ask for, well, ask for permissions.
        if (!listPermissionsNeeded.isEmpty()) {

            // requestPermissions is only called when the dialog's positive button is clicked; any
            // other button leaves the permission unrequested.
            val listener = View.OnClickListener { v: View ->
                if (v.id == R.id.btnPositive) {
                    //user clicked on positive button
                    requestPermissions(
                        listPermissionsNeeded.toTypedArray(),
                        REQUEST_CAMERA_PERMISSION
                    )
                }
            }

            v.b(
                this,
                R.drawable.camera_graphic,
                getString(R.string.permission_title),
                getString(R.string.camera_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now), listener
            )
            // A false result means a dialog was shown and the permission is not granted yet.
            return false
        }
        return true
    }

    /**
     * Checks the permission again at call time; if it is already granted, the camera opens with no
     * dialog.
     */
    private fun checkCameraAndProceed() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        } else {
            openCamera()
        }
    }

    /**
     * cameraPicker and imageCropper get the same bundle here as in onSaveInstanceState; both are
     * created in onCreate before this runs.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        cameraPicker?.i(savedInstanceState)
        imageCropper?.g(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraPicker?.j(outState)
        imageCropper?.h(outState)
    }

    /**
     * Only RESULT_OK results are used. Code 5 carries editor HTML, and every other code is passed
     * to both cameraPicker and imageCropper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_EDITOR_TEXT) {
                if (data?.hasExtra("extra_editor_text") == true) {
                    binding.d?.setHtml(data.extras?.getString("extra_editor_text", "") ?: "")
                }
            } else {
                cameraPicker?.g(requestCode, resultCode, data)
                imageCropper?.f(requestCode, resultCode, data)
            }
        }

    }

    /**
     * Applies the same 1000 by 1000 arguments as b0 before calling p.
     */
    fun openCamera() {
        cameraPicker?.o(1000, 1000)
        cameraPicker?.p(this)
    }

    /**
     * Q1 goes through the camera permission check, while b0 calls the picker directly with no
     * check.
     */
    override fun Q1() {
        checkCameraAndProceed()
    }

    override fun b0() {
        cameraPicker?.o(1000, 1000)
        cameraPicker?.k(this)
    }

    /**
     * The picker's success callback sends the file to the cropper, and the cropper's callback goes
     * to onImagePicked, which is the end of the pick-and-crop path.
     */
    private fun initImagePickers() {
        cameraPicker = h(this)
        cameraPicker?.n(object : h.d {
            override fun onError() {
                com.microsoft.clarity.z6.g.A(
                    this@AddUpdateOtherServiceProviderActivityKt,
                    getString(com.norvirex.norvirex.R.string.error_select_file)
                )
            }

            // An empty path is reported as an error. Otherwise the file goes to the cropper with
            // the same 800 by 800 and 1 by 1 arguments for both targets; only the cropper method
            // (d or c) depends on pickingBanner.
            override fun onSuccess(mediaFilePath: String) {
                if (!TextUtils.isEmpty(mediaFilePath)) {
                    photoFile = File(mediaFilePath)
                    imageCropper?.j(800, 800)
                    imageCropper?.k(1, 1)
                    imageCropper?.l(true)
                    if (!pickingBanner) {
                        imageCropper?.d(photoFile)
                    } else {
                        imageCropper?.c(photoFile)
                    }
                } else {
                    com.microsoft.clarity.z6.g.A(this@AddUpdateOtherServiceProviderActivityKt, "select image file error")
                }
            }
        })

        imageCropper = g(this)
        imageCropper?.i { aspectRatioX: g.a, bitmap: File?, left: File?, right: Uri? ->
            onImagePicked(aspectRatioX, bitmap, left, right)
        }
    }

    /**
     * Resets photoFile first. On success it stores the result as the logo or as a new cover tile;
     * the two error statuses each show their own message, and any other status is ignored.
     */
    private fun onImagePicked(status: g.a?, x: File?, y: File?, resultUri: Uri?) {
        photoFile = null
        if (status == g.a.success) {

            // Returns silently for a null URI or when v.l2 holds for its string, so no path or
            // flag is changed.
            if (resultUri == null || v.l2(resultUri.toString())) {
                return
            }
            // Setting logoSelected here is what makes uploadLogoImage send the file, even in
            // update mode where it started false.
            if (pickingBanner) {
                logoSelected = true
                logoPath = resultUri.path ?: ""
                binding.r.visibility = View.VISIBLE
                v.p3(this, resultUri, binding.r, true, true)
            } else {
                coverSelected = true
                coverPath = resultUri.path ?: ""
                mediaAdapter?.let {
                    // Drops the last adapter item, which ensureAddMediaItem keeps as the add tile,
                    // before the new image is added and the tile is put back.
                    mediaAdapter?.data?.removeAt(mediaAdapter?.data?.size!! - 1)
                    val media = Media()
                    media.mediaUrl = resultUri.path
                    media.mediaType = "image"
                    media.isPhoto = 1
                    if (!mediaList?.contains(media)!!) {
                        mediaList?.add(media)
                    }
                    mediaAdapter?.notifyDataSetChanged()
                    // Puts the add tile back at the end so that the grid still offers another
                    // pick.
                    ensureAddMediaItem()
                }

            }
        } else if (status == g.a.error_illegal_input_file) {
            com.microsoft.clarity.z6.g.A(this, "input file error")
        } else if (status == g.a.error_illegal_out_file) {
            com.microsoft.clarity.z6.g.A(this, "output file error")
        }
    }

    /**
     * An ecosystemId extra above 0 selects update mode and fetches the record. Otherwise the
     * presence of ecosystemData alone selects registration mode with an empty grid. With neither
     * extra, no grid adapter is created.
     */
    private fun readIntentExtras() {
        // Assigning title calls the overridden setTitle below, so the styled title is applied.
        if (intent.hasExtra("ecosystemId") && intent.getIntExtra("ecosystemId", 0) > 0) {
            ecosystemId = intent.getIntExtra("ecosystemId", 0)
            published = intent.getIntExtra("extra_is_published", 0)
            active = intent.getIntExtra("extra_is_active", 0)
            ecosystem = intent.extras?.get("ecosystemData") as EcoSystemModel?
            title = getString(R.string.title_update) + " " + ecosystem?.title

            binding.c?.text = getString(R.string.title_update)
            // In update mode, existing images are not re-uploaded; uploads run only after a new
            // image is cropped.
            logoSelected = false
            coverSelected = false
            binding.q.hint = "${getString(R.string.youtube_channel_optional)}"

            // get ecosystem info by id
            fetchOtherServiceProviderDetails()
        } else if (intent.hasExtra("ecosystemData")) {
            ecosystem = intent.extras?.get("ecosystemData") as EcoSystemModel?
            title = "Register " + ecosystem?.title
            // In registration mode, delete is limited by canDeleteAnyMedia = false, while the
            // update path sets it to true.
            binding.v.layoutManager = GridLayoutManager(this, 3)
            mediaAdapter = MediaAdapter(R.layout.raw_media, mediaList)
            mediaAdapter?.apply {
                canDeleteAnyMedia = false
                showAddTile = true
            }
            ensureAddMediaItem()  // seed the + Add tile before setAdapter
            mediaAdapter?.mediaFolder = "live_stream_provider_cover/"
            binding.v.setAdapter(mediaAdapter)
        }
    }

    /**
     * Loads the existing record and fills the form. detailsLoaded is set here, which disables the
     * logo and cover checks in validateForm.
     */
    private fun fetchOtherServiceProviderDetails() {
        progressDialog = v.O3(this, true)

        com.microsoft.clarity.d7.a.b(
            "getOtherServiceProviderDetails",
            NorviRex.apiService.getOtherServiceProviderDetails(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                ecosystemId
            ), object : com.microsoft.clarity.d7.n() {
                override fun a(response: ErrorResponse?, baseResponse: BaseResponse?) {
                    v.b2(progressDialog)
                    // On failure, c is hidden, so an update cannot be submitted for a record whose
                    // details did not load.
                    if (response != null) {
                        e.b("getOtherServiceProviderDetails $response")
                        binding.c.visibility = View.GONE
                        com.microsoft.clarity.z6.g.C(this@AddUpdateOtherServiceProviderActivityKt, "", response.message)
                        return
                    }
                    e.b("getOtherServiceProviderDetails $baseResponse")


                    val model = Gson().fromJson<OtherServiceProviderModel>(
                        baseResponse?.jsonObject.toString(),
                        OtherServiceProviderModel::class.java
                    )

                    detailsLoaded = true

                    v.q3(
                        this@AddUpdateOtherServiceProviderActivityKt, model.logo, binding.r, false, false,
                        -1, false, null, "s", "live_stream_provider_logo/"
                    )
                    binding.f.setText(model.name)
                    binding.e.setText(model.address)
                    binding.b.setText(model.cityName)
                    // A null cityId becomes 0, which makes submitServiceProvider match the city by
                    // the typed name instead.
                    cityId = model.cityId ?: 0
                    binding.d.setHtml(model.aboutUs)
                    binding.i.setText(model.mobile)
                    binding.g.setText(model.contactPersonName)
                    binding.j.setText(model.youtubeLink)
                    binding.h.setText(model.facebookLink)
                    active = model.isActive ?: 0
                    published = model.isPublish ?: 0

                    // Replaces mediaList with the server's media; these entries have http URLs, so
                    // uploadCoverImage drops them rather than uploading them.
                    mediaList = model.marketPlaceMedia as MutableList<Media>?
                    binding.v.layoutManager = GridLayoutManager(this@AddUpdateOtherServiceProviderActivityKt, 3)
                    mediaAdapter = MediaAdapter(R.layout.raw_media, mediaList)
                    mediaAdapter?.apply {
                        canDeleteAnyMedia = true
                        showAddTile = true
                    }
                    ensureAddMediaItem()  // seed the + Add tile before setAdapter
                    mediaAdapter?.mediaFolder = "live_stream_provider_cover/"
                    binding.v.setAdapter(mediaAdapter)

                }
            })

    }

    /**
     * Confirms removal of one tile. The btnAction handler branches on whether the item's URL
     * starts with http.
     */
    private fun showRemoveMediaDialog(mediaId: Int?, position: Int) {
        val listener = View.OnClickListener { v: View ->
            when (v.id) {
                R.id.btnAction -> {
                    // uploaded media is removed on the server, local media only from the list
                    if (mediaAdapter!!.data[position].mediaUrl.startsWith("http")) {
                        deleteMediaFromServer(mediaId!!, position)
                    } else {
                        removeMediaAt(position)
                    }
                }
            }
        }
        v.E3(
            this,
            getString(R.string.remove),
            getString(R.string.remove_city_confirmation, "this Image"),
            "",
            true,
            1,
            getString(R.string.btn_remove),
            getString(R.string.btn_cancel), listener, false
        )
    }

    /**
     * A null id makes this do nothing. On error the item stays in the grid and the message is
     * shown; on success it is removed locally at the same position.
     */
    private fun deleteMediaFromServer(mediaId: Int?, position: Int) {
        if (mediaId == null) return
        val call = NorviRex.apiService.removePhotoFromPost(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            mediaId.toString()
        )

        progressDialog = v.O3(this, true)

        com.microsoft.clarity.d7.a.b("removePhotoFromPost", call, object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, res: BaseResponse?) {
                if (err != null) {
                    e.b("err $err")

                    com.microsoft.clarity.z6.g.A(this@AddUpdateOtherServiceProviderActivityKt, err.message)
                    v.b2(progressDialog)
                } else {
                    removeMediaAt(position)
                    v.b2(progressDialog)
                }
            }
        })
    }

    /**
     * Uses notifyItemRemoved while items remain and a full refresh when the list becomes empty,
     * then makes sure the add tile exists again.
     */
    private fun removeMediaAt(position: Int) {
        val adapter = mediaAdapter ?: return
        adapter.data.removeAt(position)
        val count = adapter.data?.size ?: 0
        if (count > 0) adapter.notifyItemRemoved(position)
        else adapter.notifyDataSetChanged()
        ensureAddMediaItem()
    }

    /**
     * Keeps one add tile (mediaId -1) at the end. For example, [photoA] becomes [photoA, add],
     * while [photoA, add] is left unchanged.
     */
    private fun ensureAddMediaItem() {
        val adapter = mediaAdapter ?: return
        val addTile = Media().apply { mediaId = -1 }
        val isEmpty = adapter.data?.size == 0

        if (isEmpty) {
            adapter.data.add(addTile)
        } else if (adapter.data!![adapter.data.size - 1].mediaId != -1) {
            adapter.data.add(addTile)
        }
    }

    /**
     * The Up button in onOptionsItemSelected also ends here, so both exits go through v.P.
     */
    override fun onBackPressed() {
        v.P(this)
    }

    /**
     * With an action bar, the span spans the whole title, from 0 to its length, and is passed to
     * the bar and to v.M. Without one, the plain title goes to the default setTitle.
     */
    override fun setTitle(title: CharSequence) {

        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                a(this, getString(R.string.font_roboto_slab_regular)),
                0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val actionBar = supportActionBar
            actionBar?.setTitle(s)
            v.M(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fills the city suggestions from the local database. With none stored, it starts the metadata
     * sync service and waits for its broadcast; MetaDataReceiver then calls this method again.
     */
    private fun loadCityList() {
        val cities = NorviRex.getInstance().databaseHelper.getCities()
        if (cities.size == 0) {
            r.f(this, com.microsoft.clarity.z6.b.m)
                .q("sync_date_time", 0L)
            val metaDataServiceIntent = Intent(this, MetaDataIntentService::class.java)
            // From API 26, a service started from the app has to be started as a foreground
            // service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(metaDataServiceIntent)
            } else {
                startService(metaDataServiceIntent)
            }
            progressDialog =
                v.Q3(this, getString(R.string.loadin_meta_data), false)
            // The check stops a second receiver from being registered if this runs again before
            // the broadcast arrives.
            if (metaDataReceiver == null) {
                metaDataReceiver = MetaDataReceiver()
                registerReceiver(metaDataReceiver, IntentFilter("intent_action_metadata_sync"))
            }
        } else {
            val adapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, cities.map { it.cityName }.toTypedArray())
            binding.b.threshold = 2
            binding.b.setAdapter(adapter)
            // Maps the clicked suggestion string back to its City by comparing names
            // case-insensitively, then stores that city's pkCityId.
            binding.b.setOnItemClickListener { parent, view, position, id ->
                cities.forEach {
                    if ((adapter.getItem(position) as String?).equals(it.cityName, true)) {
                        cityId = it.pkCityId
                        r.f(this, com.microsoft.clarity.z6.b.m).i("sync_ground_date_time", 0)
                        return@forEach
                    }
                }
            }
            binding.b.addTextChangedListener(NoOpTextWatcher())
        }
    }

    /**
     * Handles the sync broadcast once: it closes the loading dialog, unregisters itself and
     * reloads the cities, unless the activity is finishing.
     */
    inner class MetaDataReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (!this@AddUpdateOtherServiceProviderActivityKt.isFinishing) {
                progressDialog?.dismiss()
                unregisterReceiver(this)
                metaDataReceiver = null
                loadCityList()
            }
        }
    }

    /**
     * A broadcast sent while paused is missed. So on resume, if the cities are still missing, the
     * receiver is registered again; if they arrived, the dialog closes and the list loads.
     */
    override fun onResume() {
        super.onResume()
        if (metaDataPending) {
            metaDataPending = false
            if (NorviRex.getInstance().databaseHelper.getCities().size == 0) {
                metaDataReceiver = MetaDataReceiver()
                registerReceiver(metaDataReceiver, IntentFilter("intent_action_metadata_sync"))
            } else {
                progressDialog?.dismiss()
                loadCityList()
            }
        }
    }

    /**
     * The receiver is unregistered while paused, and metaDataPending records that onResume must
     * restore it.
     */
    override fun onPause() {
        super.onPause()
        metaDataReceiver?.let {
            unregisterReceiver(metaDataReceiver)
            metaDataReceiver = null
            metaDataPending = true
        }
    }

    /**
     * Checks run in a fixed order and the first failure returns false, after it sets the field
     * error, focuses the field and shows a dialog. Name, address, city, contact name, mobile
     * length, then logo and cover for new registrations.
     */
    private fun validateForm(): Boolean {
        binding.m.error = null
        binding.l.error = null
        binding.n.error = null
        binding.p.error = null


        if (binding.f.text.toString().trim().isNullOrEmpty() == true) {
            binding.m.error = getString(R.string.error_valid_company_name)
            binding.f.requestFocus()
            scrollToErrorView(binding.f)
            com.microsoft.clarity.z6.g.C(this, "", getString(R.string.error_valid_company_name))

            return false
        }

        if (!v.z2(binding.f.text.toString().trim())) {
            binding.m.error = getString(R.string.error_please_valid_name)
            binding.f.requestFocus()
            scrollToErrorView(binding.f)
            com.microsoft.clarity.z6.g.C(this, "", getString(R.string.error_please_valid_name))

            return false
        }

        if (binding.e.text.toString().trim().isNullOrEmpty()) {
            binding.k.error = getString(R.string.enter_address)
            binding.e.requestFocus()
            scrollToErrorView(binding.e)
            com.microsoft.clarity.z6.g.C(this, "", getString(R.string.enter_address))

            return false
        }

        if (binding.b.text.toString().trim().isNullOrEmpty()) {
            binding.l.error = getString(R.string.error_valid_city)
            binding.b.requestFocus()
            com.microsoft.clarity.z6.g.C(this, "", getString(R.string.error_valid_city))
            return false
        }

        if (binding.g.text.toString().trim().isNullOrEmpty()) {
            binding.n.error = getString(R.string.error_valid_contact_person_name)
            binding.g.requestFocus()
            scrollToErrorView(binding.g)
            com.microsoft.clarity.z6.g.C(this, "", getString(R.string.error_valid_contact_person_name))

            return false
        }

        if (!v.z2(binding.g.text.toString().trim())) {
            binding.n.error = getString(R.string.error_please_valid_name)
            binding.g.requestFocus()
            com.microsoft.clarity.z6.g.C(this, "", getString(R.string.error_please_valid_name))
            scrollToErrorView(binding.g)
            return false
        }


        // The trimmed length must lie within the country limits. With the defaults of 10 and 10,
        // only a length of exactly 10 passes.
        if (binding.i.text.toString().trim().length > mobileMaxLength ||
            binding.i.text.toString().trim().length < mobileMinLength
        ) {
            binding.p.error = getString(R.string.error_valid_contact_person_number)
            com.microsoft.clarity.z6.g.C(this, "", getString(R.string.error_valid_contact_person_number))
            scrollToErrorView(binding.g)
            binding.i.requestFocus()
            return false
        }


        // These two image checks apply only before a record's details have loaded, which means in
        // registration mode.
        if (v.l2(logoPath) && !detailsLoaded) {
            com.microsoft.clarity.z6.g.C(this, "", getString(R.string.error_logo_validation))
            binding.w.smoothScrollTo(0, 0)
            return false
        }

        if (v.l2(coverPath) && !detailsLoaded) {
            com.microsoft.clarity.z6.g.C(this, "", getString(R.string.error_cover_validation))
            binding.w.smoothScrollTo(0, 0)
            return false
        }

        binding.m.isErrorEnabled = false
        binding.l.isErrorEnabled = false
        binding.n.isErrorEnabled = false
        binding.p.isErrorEnabled = false

        return true
    }

    /**
     * Posting to w defers the scroll until after the pending layout pass, so the view's bottom
     * position is current.
     */
    private fun scrollToErrorView(visibleError: View) {
        // Scroll to the view that has the error.
        binding.w.post {
            scrollToViewBottom(visibleError)
        }
    }

    private fun scrollToViewBottom(view: View?) {
        if (view != null) {
            val top = view.bottom
            binding.w.scrollTo(0, top)
        }
    }

    /**
     * Sends one file as a multipart part, with s ("logo" or "cover") as a string part, attached to
     * record id it. Success and failure both continue the chain through uploadCoverImage.
     */
    private fun uploadMediaFile(it: Int, resultUri: String, s: String) {
        e.b("Profile pic file path: %s", resultUri)

        val photoFile = ProgressRequestBody.createMultipartBodyPart(
            File(resultUri),
            null
        )

        val newReqFile = ProgressRequestBody.createMultipartBodyPartString(s)

        com.microsoft.clarity.d7.a.b(
            "upload_media",
            NorviRex.apiService.uploadMedia(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                photoFile, newReqFile,
                null, it, null, null, null, null
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(response: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (response != null) {
                        v.b2(progressDialog)
                        com.microsoft.clarity.z6.g.C(this@AddUpdateOtherServiceProviderActivityKt, "", response.message)
                        // An upload error still moves the chain on to the cover step. A cover
                        // error also removes index 0, so the same file is not tried again on the
                        // next call.
                        if (s.equals("cover", true) && mediaList!!.size > 0) {
                            mediaList!!.removeAt(0)
                        }
                        uploadCoverImage(it)
                    } else {

                        // After a cover upload, index 0 is removed so that the next
                        // uploadCoverImage call moves to the following entry.
                        if (s.equals("cover", true)) {
                            val size = mediaList!!.size
                            if (size > 0) {
                                mediaList!!.removeAt(0)
                            }
                        }

                        uploadCoverImage(it)
                    }
                }
            })
    }

    /**
     * Shows the published message only when published and active are both 1. A new registration
     * keeps both at 0, so it gets the default message.
     */
    private fun showSuccessDialog() {
        val listener = View.OnClickListener { view: View ->
            onDoneClicked(view)
        }

        var msg = getString(R.string.success_register_other_service_provider_msg)
        if (published == 1 && active == 1) {
            msg = getString(R.string.success_register_academy_msg_published)
        }
        v.E3(this, "", msg, "", true, 2, getString(R.string.btn_ok), "", listener, false)
    }

    /**
     * Only btnAction returns RESULT_OK to the caller and closes the screen.
     */
    private fun onDoneClicked(view: View) {
        if (view.id == R.id.btnAction) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * p1 and J1 are required by s0 and do nothing here.
     */
    override fun p1() {}

    override fun J1() {}

}
