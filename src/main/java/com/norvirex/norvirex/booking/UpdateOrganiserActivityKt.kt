/*
 * Edit-profile screen for a tournament organiser. It fills a form from an organiser passed in the
 * intent or fetched by ecosystem id, then saves changes to name, cities, note, contact permission
 * and photo. City names come from the local database; when that table is empty, a metadata sync
 * service is started and a broadcast receiver rebuilds the city adapter once the sync finishes. A
 * photo goes from ImagePicker to ImageCropper and ends up in imagePath. Saving posts the form
 * through UpdateCoachCallback, which either finishes the screen or calls uploadMedia, whose
 * callback finishes it with RESULT_OK.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norvirex.android.view.MultiAutoCompleteTextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.City
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.databinding.ActivityUpdateOrganiserBinding
import com.microsoft.clarity.imagepicker.ImageCropper
import com.microsoft.clarity.imagepicker.ImagePicker
import com.microsoft.clarity.listeners.PhotoChooserListener
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.PreferenceManager
import java.io.File

class UpdateOrganiserActivityKt : BaseActivity(), PhotoChooserListener {

    private lateinit var binding: ActivityUpdateOrganiserBinding
    private var imagePicker: ImagePicker? = null
    private var imageCropper: ImageCropper? = null

    /**
     * Holds the picked file only between picking and cropping; onCropResult clears it whatever the
     * crop status.
     */
    private var selectedFile: File? = null
    /**
     * Path of the cropped photo; null or empty means no new photo, which UpdateCoachCallback
     * checks to decide whether to upload.
     */
    private var imagePath: String? = null
    /**
     * Request code for this screen's own CAMERA request; any other code in
     * onRequestPermissionsResult is passed to ImagePicker.
     */
    private val cameraRequestCode = 23
    /**
     * Set from the intent extra or by TournamentOrganizerCallback. bindOrganiser and
     * submitOrganiser dereference it with !!, so it must be loaded before saving.
     */
    private var organiser: BookGroundModel? = null
    /**
     * Only read when the intent has no ORGANIZER extra; getInt falls back to 0 when the key holds
     * no int.
     */
    private var ecosystemId: Int? = 0
    private var cityAdapter: ArrayAdapter<String>? = null
    /**
     * Database city list backing the adapter; getCityIds maps typed names back to ids through this
     * same list.
     */
    private var cities = ArrayList<City>()
    private var metaDataReceiver: MetaDataSyncReceiver? = null
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUpdateOrganiserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.edit_profile)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setElevation(0F)

        // ORGANIZER takes priority when both extras are present; with neither, the form stays
        // empty and organiser stays null.
        if (intent.hasExtra("ORGANIZER")) {
            organiser = intent.getParcelableExtra("ORGANIZER")
            bindOrganiser()
        } else if (intent.hasExtra("ecosystemId")) {
            ecosystemId = intent.getExtras()?.getInt("ecosystemId", 0)
            fetchOrganiserDetails()
        }

        // fetchOrganiserDetails is asynchronous, so when the organiser comes from the network it
        // is bound later, through onOrganiserLoaded, after these setups have run.
        setupCityAdapter()
        setupImagePicker()
        initListeners()
    }


    /**
     * Receives the sync-finished broadcast registered in setupCityAdapter. Unless the activity is
     * finishing, it closes the loading dialog and rebuilds the adapter. If the table is still
     * empty, setupCityAdapter starts another sync and shows a new dialog, but the receiver is not
     * registered again.
     */
    private inner class MetaDataSyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                progressDialog?.dismiss()
                setupCityAdapter()
            }
        }
    }


    private fun initListeners() {
        binding.etCities.setOnItemClickListener { parent, view, position, id ->
            onCityItemClick(
                parent,
                view,
                position,
                id
            )
        }
        binding.btnSelectPhoto.setOnClickListener { onSelectPhotoClick(it) }
        binding.imgProfile.setOnClickListener { onChangePhotoClick(it) }
        binding.btnSave.setOnClickListener { onSaveClick(it) }
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
        binding.btnContact.setOnClickListener { onCallClick(it) }
    }

    /**
     * After a suggestion is chosen, rewrites the field from parseCityNames so a city picked twice
     * appears once. Example: "Pune, Goa, Pune, " becomes "Pune, Goa, ", which ends with a
     * separator ready for the next entry.
     */
    fun onCityItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val list = ArrayList<String>()
        list.addAll(parseCityNames())
        setCityText(list)
    }

    fun onSelectPhotoClick(view: View) {
        showPhotoChooser()
    }

    fun onChangePhotoClick(view: View) {
        showPhotoChooser()
    }

    fun onSaveClick(view: View) {
        if (validateInputs()) {
            submitOrganiser()
        }
    }

    fun onCancelClick(view: View) {
        finish()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. A device without a dialer makes startActivity throw, and that is caught below.
     */
    fun onCallClick(view: View) {
        try {
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:" + getString(R.string.cric_contact))
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            DialogUtils.showError(this, getString(R.string.error_device_not_supported))
        }

    }

    /**
     * Called by ImageCropper's listener. On success, the Uri passed as errorMessage is the cropped
     * image: its path becomes imagePath and it is shown in the profile view. The two error
     * statuses show a message, and any other status is ignored. A failed crop leaves imagePath
     * unchanged, so an earlier cropped photo is kept.
     */
    fun onCropResult(
        status: ImageCropper.CropResult,
        originalFile: File?,
        croppedFile: File?,
        errorMessage: Uri?
    ) {
        selectedFile = null
        if (status == ImageCropper.CropResult.success) {
            if (errorMessage != null && !AppUtils.isEmptyString(errorMessage!!.toString())) {
                imagePath = errorMessage!!.path
                AppUtils.setImageFromUri(this, errorMessage, binding.imgProfile, true, true)
            }
        } else if (status == ImageCropper.CropResult.error_illegal_input_file) {
            DialogUtils.showError(this, "input file error")
        } else if (status == ImageCropper.CropResult.error_illegal_out_file) {
            DialogUtils.showError(this, "output file error")
        }
    }

    /**
     * Only the dialog's btnAction requests CAMERA; the answer arrives in
     * onRequestPermissionsResult under cameraRequestCode.
     */
    fun onPermissionActionClick(view: View) {
        if (view.id == R.id.btnAction) {
            ActivityCompat.requestPermissions(
                this, arrayOf<String>(Manifest.permission.CAMERA), cameraRequestCode
            )
        }
    }

    /**
     * hasFocus is ignored, so showDropDown is also called when focus leaves the field.
     */
    fun onCityFocusChange(v: View, hasFocus: Boolean) {
        (v as MultiAutoCompleteTextView).showDropDown()
    }

    fun onCityClick(v: View) {
        (v as MultiAutoCompleteTextView).showDropDown()
    }


    /**
     * Reloads cities from the database on every call. When the table is empty, it resets the
     * stored sync time, starts MetaDataIntentService, shows a progress dialog and waits for the
     * receiver. Otherwise it builds the adapter from the city names in database order and attaches
     * the focus and click listeners that open the list.
     */
    private fun setupCityAdapter() {

        cities.clear()
        cities.addAll(NorviRex.getInstance().databaseHelper.getCities())

        if (cities.size == 0) {
            val masterDataPrefs: PreferenceManager =
                PreferenceManager.getInstance(this@UpdateOrganiserActivityKt, Constants.PREF_NAME)!!
            masterDataPrefs.putLong("sync_date_time", 0L)//reset sync data
            val metaDataService =
                Intent(this@UpdateOrganiserActivityKt, MetaDataIntentService::class.java)
            // From Android O, a service started with startForegroundService must call
            // startForeground soon after it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(metaDataService)
            } else {
                startService(metaDataService)
            }

            progressDialog = AppUtils.showProgressDialog(
                this@UpdateOrganiserActivityKt,
                getString(R.string.loadin_meta_data),
                false
            )

            // Registers at most once. onDestroy unregisters and nulls the receiver, so the
            // completion broadcast still arrives while the screen is paused.
            if (metaDataReceiver == null) {
                metaDataReceiver = MetaDataSyncReceiver()
                val filter = IntentFilter("intent_action_metadata_sync")
                registerReceiver(metaDataReceiver, filter)
            }

        } else {
            AppLogger.log("city size " + cities.size)
            // The adapter shows only cityName; getCityIds later matches the chosen text against
            // the same cities list to find pkCityId.
            val citiesStr: Array<String> = cities.map { it.cityName }.toTypedArray()
            cityAdapter = ArrayAdapter<String>(
                this, R.layout.raw_autocomplete_city_item, citiesStr
            )
            binding.etCities.setThreshold(0) //start suggesting from 1st character
            binding.etCities.setAdapter(cityAdapter)
            // CommaTokenizer completes each entry with ", ", the separator that parseCityNames and
            // getCityIds split on.
            binding.etCities.setTokenizer(android.widget.MultiAutoCompleteTextView.CommaTokenizer())

            binding.etCities.setOnFocusChangeListener { v, hasFocus ->
                onCityFocusChange(v, hasFocus)
            }

            binding.etCities.setOnClickListener { v ->
                onCityClick(v)
            }
        }
    }


    /**
     * Connects picker to cropper. A picked file is cropped to a fixed 1:1 square with 800x800
     * output, and the crop result goes to onCropResult. Both objects are created here during
     * onCreate, before any pick can deliver a result, so the picker listener's use of imageCropper
     * finds it set.
     */
    private fun setupImagePicker() {
        imagePicker = ImagePicker(this@UpdateOrganiserActivityKt)
        imagePicker!!.setImageSelectListener(object : ImagePicker.SelectListener {
            override fun onSuccess(imagePath: String?) {
                if (!AppUtils.isEmptyString(imagePath) && imagePath != null) {

                    selectedFile = File(imagePath)
                    AppLogger.logWithTag(
                        "mCurrentSelectFile ",
                        "- " + selectedFile
                    )
                    imageCropper!!.setOutputSize(800, 800)
                    imageCropper!!.setAspectRatio(1, 1)
                    imageCropper!!.setFixedAspectRatio(true)
                    imageCropper!!.crop(selectedFile)
                } else {
                    DialogUtils.showError(
                        this@UpdateOrganiserActivityKt,
                        "select image file error"
                    )
                }
            }

            override fun onError() {
                DialogUtils.showError(this@UpdateOrganiserActivityKt, "select image file error")
            }
        })

        imageCropper = ImageCropper(this@UpdateOrganiserActivityKt)
        imageCropper!!.setCropListener { status, originalFile, croppedFile, errorMessage ->
            onCropResult(
                status,
                originalFile,
                croppedFile,
                errorMessage
            )
        }
    }


    /**
     * With CAMERA already granted, opens the camera directly; otherwise shows the explanation
     * dialog, whose action button asks for the permission.
     */
    fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) showCameraPermissionDialog()
        else {
            openCamera()
        }
    }

    private fun showCameraPermissionDialog() {
        AppUtils.showPermissionAlert(this@UpdateOrganiserActivityKt,

            R.drawable.camera_graphic,
            getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok),
            getString(R.string.not_now),
            View.OnClickListener { view ->
                onPermissionActionClick(view)
            },
            false
        )
    }


    // Splits the comma separated city field and drops duplicate entries
    fun parseCityNames(): Collection<String> {
        // Trim, split on commas with any surrounding spaces, and drop the empty tail left by a
        // trailing separator. Example: " Pune , Goa, " gives [Pune, Goa]; an empty field gives an
        // empty list.
        val terms =
            binding.etCities.getText()
                .toString()
                .trim { it <= ' ' }
                .split("\\s*,\\s*".toRegex())
                .dropLastWhile { it.isEmpty() }

        val list: MutableList<String> = ArrayList<String>(listOf<String>(*terms.toTypedArray()))
        AppLogger.log("list before sort $list")
        val newList = ArrayList<String>()
        // Keeps the first occurrence in typed order. The match is case-sensitive, so "pune" and
        // "Pune" both stay.
        for (i in list.indices) {
            if (!newList.contains(list.get(i))) {
                newList.add(list.get(i))
            }
        }
        AppLogger.log("list after sort $newList")

        return newList
    }


    /**
     * Maps each typed name to the pkCityId of the first city in cities whose name matches it,
     * ignoring case. The ids are joined with commas in typed order. Names with no match are
     * skipped, and a name typed twice gives its id twice. Example: "Goa, pune, Xyz, " with Goa=3
     * and Pune=7 gives "3,7"; no match at all gives "".
     */
    fun getCityIds(): String {
        var cityIds = ""

        val terms =
            binding.etCities.getText()
                .toString()
                .trim { it <= ' ' }
                .split("\\s*,\\s*".toRegex())
                .dropLastWhile { it.isEmpty() }

        val list: MutableList<String> = ArrayList<String>(listOf<String>(*terms.toTypedArray()))

        for (i in list.indices) {
            for (j in cities.indices) {
                if (list.get(i).equals(cities[j].cityName, ignoreCase = true)) {
                    if (cityIds.isEmpty()) cityIds = cities[j].pkCityId.toString()
                    else cityIds = "$cityIds," + cities[j].pkCityId
                    break
                }
            }
        }

        return cityIds
    }


    /**
     * Each name is trimmed and followed by ", ", and the cursor moves to the end so typing
     * continues after the last separator.
     */
    fun setCityText(list: ArrayList<String>) {
        AppLogger.log("remove list $list")
        val result = StringBuilder()
        for (s in list) result.append(s.trim { it <= ' ' }).append(", ")
        binding.etCities.setText(result.toString())
        binding.etCities.setSelection(result.toString().length)
        AppLogger.log("remove duplicate $result")
    }

    /**
     * Only called after hasExtra("ecosystemId") succeeded, so getExtras() was non-null and
     * ecosystemId is set. TournamentOrganizerCallback dismisses this dialog.
     */
    private fun fetchOrganiserDetails() {
        val dialog = AppUtils.showProgress(this, true)
        ApiClient.call(
            "getTournamentOrganizerDetails",
            NorviRex.apiService.getTournamentOrganizerDetails(
                AppUtils.getUdid(this),
                NorviRex.getInstance().accessToken2,
                ecosystemId!!
            ),
            TournamentOrganizerCallback(dialog, this)
        )
    }

    /**
     * Requires organiser to be set. The mobile field is disabled, so the number cannot be edited,
     * though validateInputs still checks it. ", " is appended so the tokenizer treats the last
     * stored city as already complete.
     */
    private fun bindOrganiser() {
        binding.etName.setText(organiser!!.name)
        binding.etMobile.setText(organiser!!.getpMobile())
        binding.etMobile.isEnabled = false
        binding.etCities.setText(organiser!!.cities + ", ")
        binding.etNote.setText(organiser!!.description)
        binding.cbAllowContact.isChecked = (organiser!!.isAllowContact)

        AppUtils.loadImageFromUrl(
            this,
            organiser!!.profilePhoto,
            binding.imgProfile,
            true,
            true,
            -1,
            false,
            null,
            "m",
            "tournament_organizer/"
        )
    }

    /**
     * The camera image is requested at 1000x1000 and then cropped down to 800x800 by the picker's
     * success listener.
     */
    private fun openCamera() {
        imagePicker!!.setOutputSize(1000, 1000)
        imagePicker!!.openCamera(this)

    }

    fun getOrganiser(): BookGroundModel? {
        return organiser
    }

    fun setOrganiser(organiser: BookGroundModel?) {
        this.organiser = organiser
    }

    fun getImagePath(): String? {
        return imagePath
    }

    /**
     * Mobile is not sent, and the photo goes separately through uploadMedia after this save
     * succeeds. city_ids comes from getCityIds, so typed cities that are not in the database are
     * left out of the request. The contact flag is sent as 1 or 0.
     */
    private fun submitOrganiser() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("tournament_organizer_id", organiser!!.serviceId)
        jsonObject.addProperty("name", binding.etName.getText().toString())
        jsonObject.addProperty("city_ids", this.getCityIds())
        jsonObject.addProperty("note", binding.etNote.getText().toString())
        jsonObject.addProperty("is_allow_contact", if (binding.cbAllowContact.isChecked()) 1 else 0)
        AppLogger.log("request $jsonObject")
        val dialog = AppUtils.showProgress(this, true)
        ApiClient.call(
            "updateCoachDetail",
            NorviRex.apiService.updateCoachDetail(
                AppUtils.getUdid(this),
                NorviRex.getInstance().accessToken2,
                jsonObject
            ),
            UpdateCoachCallback(dialog, this)
        )
    }


    /**
     * Reached from UpdateCoachCallback only when imagePath is non-empty. The access token is the
     * current user's when logged in, otherwise null; the save request uses accessToken2 instead.
     */
    fun uploadMedia(organizerId: Int) {
        val multipartBody = ProgressRequestBody.createMultipartBodyPart(File(imagePath), null)
        val dialog = AppUtils.showProgress(this@UpdateOrganiserActivityKt, true)
        // Only the organiser id and the image part are sent with the upload
        ApiClient.call(
            "upload_media",
            NorviRex.apiService.uploadMedia(
                AppUtils.getUdid(this@UpdateOrganiserActivityKt),
                if (!NorviRex.getInstance().isUserLoggedOut()) NorviRex.getInstance()
                    .getCurrentUser()!!
                    .getAccessToken() else null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                organizerId,
                multipartBody
            ),
            UploadMediaCallback(dialog, this)
        )
    }


    /**
     * Checks name (non-blank, then AppUtils.isValidName), mobile and cities, in that order. It
     * stops at the first failure, sets the error on that field's layout and focuses the field.
     */
    private fun validateInputs(): Boolean {
        val name: String = binding.etName.getText().toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(name)) {
            binding.ilName.setError(getString(R.string.error_please_enter_name))
            binding.etName.requestFocus()
            return false
        } else if (!AppUtils.isValidName(name)) {
            binding.ilName.setError(getString(R.string.error_please_valid_name))
            binding.etName.requestFocus()
            return false
        }

        if (!AppUtils.isValidMobile(binding.etMobile.getText().toString())) {
            binding.ilMobile.setError(getString(R.string.error_please_enter_phone_number))
            binding.etMobile.requestFocus()
            return false
        }

        val city = binding.etCities.getText().toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(city)) {
            binding.ilCities.setError(getString(R.string.error_Please_enter_city_town))
            binding.etCities.requestFocus()
            return false
        }
        return true
    }


    override fun onRemoveSelected() {

    }

    override fun onCameraSelected() {
        checkCameraPermission()

    }

    /**
     * Uses the same 1000x1000 request size as the camera; the result comes back through
     * onActivityResult.
     */
    override fun onGallerySelected() {
        imagePicker!!.setOutputSize(1000, 1000)
        imagePicker!!.openGallery(this)
    }

    override fun onCancelSelected() {

    }

    fun showPhotoChooser() {
        AppUtils.showImageChooserDialog(
            this,
            this,
            false,
            getString(R.string.title_select_photo)
        )
    }

    /**
     * Only RESULT_OK results reach the picker and then the cropper, so a cancelled pick or crop
     * leaves imagePath as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == android.app.Activity.RESULT_OK) {
            imagePicker!!.onActivityResult(requestCode, resultCode, data)
            imageCropper!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * An empty grantResults, as when the request is interrupted, is treated as denied and shows
     * the error.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == cameraRequestCode) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                DialogUtils.showError(
                    this,
                    "You need to grant camera permission to use camera"
                )
            }
        } else {
            imagePicker!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Picker and cropper state go into the same bundle they are restored from. Both are created in
     * onCreate, which runs before either callback, so the !! holds.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imagePicker!!.onSaveInstanceState(outState)
        imageCropper!!.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        imagePicker!!.onRestoreInstanceState(savedInstanceState)
        imageCropper!!.onRestoreInstanceState(savedInstanceState)
    }


    /**
     * Entry point for TournamentOrganizerCallback after it has stored the fetched organiser.
     */
    fun onOrganiserLoaded() {
        bindOrganiser()
    }


    override fun onDestroy() {
        super.onDestroy()
        metaDataReceiver?.let {
            unregisterReceiver(it)
            metaDataReceiver = null
        }
    }


    /**
     * Home finishes without setting a result, so the caller sees RESULT_CANCELED, just as with the
     * cancel button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // back button
        if (item.itemId == android.R.id.home) {
            AppUtils.hideSoftKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


}
