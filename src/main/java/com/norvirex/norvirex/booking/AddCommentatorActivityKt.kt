/*
 * Collects a service profile for the current user and sends it to the server, either as a new
 * record or as an update to an existing one. In edit mode, set by the is_tournament_edit extra,
 * onCreate fetches the stored record into bookGroundModel and fills the form from it; whether
 * bookGroundModel is set then decides whether Next calls createScorer or updateScorer. A photo
 * goes through imagePicker, then imageCropper, then onCropResult, which stores profilePhotoPath;
 * after a successful save that path is uploaded against the service id before the screen closes.
 * The city list comes from the local database, and when that list is empty a MetaDataIntentService
 * sync is started. MetadataSyncReceiver waits for the intent_action_metadata_sync broadcast and
 * reloads the cities; onPause and onResume unregister and register it again.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.AddUmpireRequest
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Country
import com.google.gson.JsonObject
import com.microsoft.clarity.a9.g
import com.microsoft.clarity.a9.h
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.b7.s0
import com.microsoft.clarity.d7.n
import androidx.core.app.ActivityCompat
import com.microsoft.clarity.o7.d
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException
import java.io.File
import java.util.ArrayList

/**
 * Implements s0 by overriding b0, Q1, p1 and J1, and passes itself twice to v.l3 when the photo
 * chooser is opened.
 */
class AddCommentatorActivityKt : BaseActivity(), s0 {

    private lateinit var binding: d

    /**
     * Both helpers are created in initImagePicker during onCreate; every later use dereferences
     * them with !!, so they must exist before any result, permission or state callback arrives.
     */
    private var imagePicker: com.microsoft.clarity.a9.h? = null
    private var imageCropper: com.microsoft.clarity.a9.g? = null
    private var selectedFile: File? = null
    /**
     * Set only in onCropResult; when v.l2 returns false for it, a successful create or update is
     * followed by uploadMedia instead of closing at once.
     */
    private var profilePhotoPath: String? = null

    private var serviceId: Int = 0
    /**
     * Zero means no city has been chosen, and validateInput rejects it; it is set from the user
     * profile, from populateFields, or from a pick in the autocomplete list.
     */
    private var cityId: Int = 0

    /**
     * Non-null only once FetchCommentatorCallback has run; onNextClick sends an update instead of
     * a create whenever it is set.
     */
    private var bookGroundModel: BookGroundModel? = null

    /**
     * Assigned in loadCities during onCreate, so validateInput can read it without a null check
     * even when the list is empty.
     */
    lateinit var cities: ArrayList<City>

    private var metadataReceiver: MetadataSyncReceiver? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Lets onRequestPermissionsResult tell its own camera request apart; every other request code
     * is handed to imagePicker.
     */
    private val cameraPermissionRequestCode = 23

    private var isEditMode: Boolean = false
    /**
     * Both bounds default to 10 and are replaced by the country's limits when the country row
     * exists.
     */
    var maxMobileLength = 10
    var minMobileLength = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = d.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0F
        title = getString(R.string.title_add_commentator)

        var mCountry: Country? = null
        // A signed-out user falls back to country id 1 for the mobile length limits.
        var countryId = 1
        if (NorviRex.getApp().getCurrentUser() != null) {
            countryId = NorviRex.getApp().getCurrentUser()!!.getCountryId()
        }
        mCountry = NorviRex.getApp().getDatabase().getCountry(countryId)
        if (mCountry != null) {
            maxMobileLength = mCountry.mobileMaxLength
            minMobileLength = mCountry.mobileMinLength
        }
        // The LengthFilter only caps typing at maxMobileLength; the minimum is enforced later in
        // validateInput.
        binding.j.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxMobileLength)))

        // The picker and cropper must exist before any click or result callback can reach them.
        initImagePicker()
        loadCities()

        if (intent.hasExtra("is_tournament_edit")) {
            isEditMode = intent.extras?.getBoolean("is_tournament_edit") ?: false
        }

        // In edit mode the form is filled from the server by fetchCommentator, not from the user
        // profile below.
        if (isEditMode) {
            title = getString(R.string.my_commentator_profile)
            fetchCommentator()
        }

        binding.r.setOnClickListener { onProfileImageClick(it) }

        binding.m.setOnClickListener { onChangePhotoClick(it) }
        binding.c.setOnClickListener { onNextClick(it) }
        binding.d.setOnClickListener { onCancelClick(it) }

        // Prefill runs only for a signed-in user who is creating a record, so fetched data in edit
        // mode is not overwritten.
        if (!NorviRex.getApp().isGuestUser && !isEditMode) {
            val user = NorviRex.getApp().currentUser
            binding.i.setText(user.getName())
            binding.j.setText(user.getMobile())
            cityId = user.getCityId()
            binding.b.setText(NorviRex.getApp().getDatabase().getCityName(user.getCityId()))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Calls v.c2 with this activity before finishing on the Up button.
        if (item.itemId == android.R.id.home) {
            v.c2(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored; an OK result is passed to both the picker and the
        // cropper, so each can check whether the request code is its own.
        if (resultCode == RESULT_OK) {
            imagePicker!!.g(requestCode, resultCode, data)
            imageCropper!!.f(requestCode, resultCode, data)
        }
    }

    /**
     * selectedFile is cleared on every outcome. On success the cropped Uri's path becomes
     * profilePhotoPath, but only when v.l2 returns false for the Uri string; the two error codes
     * each pass a fixed message to g.A.
     */
    private fun onCropResult(err: g.a, sourceFile: File?, normalizedFile: File?, croppedFile: Uri?) {
        selectedFile = null
        if (err == g.a.success) {
            // set cropped image to preview
            croppedFile?.also {
                if (!v.l2(it.toString())) {
                    profilePhotoPath = it.path
                    v.p3(this, it, binding.m, true, true)
                }
            }
        } else if (err == g.a.error_illegal_input_file) {
            com.microsoft.clarity.z6.g.A(this, "input file error")
        } else if (err == g.a.error_illegal_out_file) {
            com.microsoft.clarity.z6.g.A(this, "output file error")
        }
    }

    private fun onProfileImageClick(view: View) {
        showPhotoPicker()
    }

    /**
     * Applies the same o(1000, 1000) setting as openCamera before calling k instead of p.
     */
    override fun b0() {
        imagePicker!!.apply {
            o(1000, 1000)
            k(this@AddCommentatorActivityKt)
        }
    }

    /**
     * This chooser option goes through the permission check, so the camera opens only once
     * permission is granted.
     */
    override fun Q1() {
        checkCameraPermission()
    }

    private fun checkCameraPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionDialog()
        } else {
            openCamera()
        }
    }

    private fun showCameraPermissionDialog() {
        v.M3(this, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), { onPermissionDialogClick(it) }, false)
    }

    private fun onPermissionDialogClick(it: View) {
        // Only the btnAction button asks the system for the permission; any other click sends no
        // request.
        if (it.id == R.id.btnAction) {
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), cameraPermissionRequestCode)
        }
    }

    private fun onChangePhotoClick(view: View) = showPhotoPicker()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraPermissionRequestCode) {
            // Only one permission is requested, so exactly one granted result is required; an
            // empty array from a dismissed prompt counts as a denial.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                com.microsoft.clarity.z6.g.A(this, "You need to grant camera permission to use camera")
            }
        } else {
            imagePicker!!.h(requestCode, permissions, grantResults)
        }
    }

    override fun p1() {

    }

    override fun J1() {

    }

    private fun showPhotoPicker() {
        v.l3(this, this, false, getString(R.string.title_select_photo))
    }

    private fun openCamera() {
        imagePicker!!.apply {
            o(1000, 1000)
            p(this@AddCommentatorActivityKt)
        }
    }

    /**
     * Sends create or update based on bookGroundModel, then logs the click event without waiting
     * for the network result; any analytics exception is caught and printed.
     */
    private fun onNextClick(view: View) {
        if (validateInput()) {
            if (bookGroundModel == null) {
                createCommentator()
            } else {
                updateCommentator()
            }

            try {
                q.a(this).b("ecosystem_register_next_click", "tabName", "COMMENTATOR")
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }

    private fun onCancelClick(view: View) {
        // The screen finishes first, then the cancel event is logged; a failure in logging cannot
        // keep the screen open.
        finish()
        try {
            q.a(this).b("ecosystem_register_cancel_click", "tabName", "COMMENTATOR")
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Reads the form after validateInput has passed, sends 0 in the third argument and 3 as the
     * last, and hands the call to d7.a.b with a callback that holds the dialog from v.O3.
     */
    private fun createCommentator() {
        val name = binding.i.text.toString()
        val cityId = cityId
        val mobile = binding.j.text.toString()
        val matchCount = binding.g.text.toString()
        val pricePerMatch = binding.h.text.toString()
        val pricePerDay = binding.e.text.toString()
        val experience = binding.f.text.toString()

        val request = AddUmpireRequest(name, cityId, 0, mobile, matchCount, pricePerMatch, pricePerDay, experience, 3)

        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("create_scorer", NorviRex.apiService.createScorer(v.m4(this), NorviRex.getApp().accessToken, request), CreateCommentatorCallback(dialog, this))
    }

    private fun updateCommentator() {
        val name = binding.i.text.toString()
        val cityId = cityId
        // Safe to dereference because onNextClick calls this method only when bookGroundModel is
        // non-null.
        val ageGroup = bookGroundModel!!.serviceId
        val mobile = binding.j.text.toString()
        val matchCount = binding.g.text.toString()
        val pricePerMatch = binding.h.text.toString()
        val pricePerDay = binding.e.text.toString()
        val experience = binding.f.text.toString()

        val request = AddUmpireRequest(name, cityId, ageGroup, mobile, matchCount, pricePerMatch, pricePerDay, experience, 3)

        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("update_scorer", NorviRex.apiService.updateScorer(v.m4(this), NorviRex.getApp().accessToken, request), UpdateCommentatorCallback(dialog, this))
    }

    /**
     * A nested class, not an inner one, that holds the dialog and activity it needs explicitly. A
     * non-null ErrorResponse means failure and its message is shown; otherwise service_id is read
     * with optInt, which gives 0 when the key is missing, and that id is used for the photo
     * upload.
     */
    class CreateCommentatorCallback(private val dialog: Dialog, private val activity: AddCommentatorActivityKt) : n() {
        override fun a(resp: ErrorResponse?, data: BaseResponse?) {
            v.b2(dialog)
            if (resp != null) {
                com.microsoft.clarity.z6.g.C(activity, "", resp.message)
            } else {
                val json = data!!.jsonObject
                e.b("Response$json")
                val serviceId = json.optInt("service_id")
                // If v.l2 returns true for the photo path there is nothing to upload, so the
                // success dialog is shown straight away.
                if (v.l2(activity.profilePhotoPath)) {
                    activity.showSuccessDialog()
                } else {
                    activity.uploadMedia(serviceId)
                }
            }
        }
    }

    /**
     * On success it passes the server's message to g.F, then either returns RESULT_OK at once or
     * uploads the new photo against the existing record's serviceId.
     */
    class UpdateCommentatorCallback(private val dialog: Dialog, private val activity: AddCommentatorActivityKt) : n() {
        override fun a(resp: ErrorResponse?, data: BaseResponse?) {
            v.b2(dialog)
            if (resp != null) {
                com.microsoft.clarity.z6.g.C(activity, "", resp.message)
            } else {
                val json = data!!.jsonObject
                e.b("Response$json")

                val msg = json.optString("message")
                com.microsoft.clarity.z6.g.F(activity, msg)
                if (v.l2(activity.profilePhotoPath)) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.uploadMedia(activity.bookGroundModel!!.serviceId)
                }
            }
        }
    }


    /**
     * The record id goes in the sixth argument after the access token, with every other optional
     * part null; a guest user sends a null token.
     */
    private fun uploadMedia(id: Int) {
        val fileBody = ProgressRequestBody.createMultipartBodyPart(File(profilePhotoPath), null)
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("upload_media",
                NorviRex.apiService.uploadMediaAlt(v.m4(this), if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser.accessToken,
                        null, null, null, null, null, id, null, null, null, null, null, null, fileBody),
                UploadMediaCallback(dialog, this))
    }

    /**
     * In edit mode a successful upload returns RESULT_OK and finishes; in create mode the success
     * dialog does this when its OK button is pressed.
     */
    class UploadMediaCallback(private val dialog: Dialog, private val activity: AddCommentatorActivityKt) : n() {
        override fun a(resp: ErrorResponse?, data: BaseResponse?) {
            v.b2(dialog)
            if (resp != null) {
                e.b("err $resp")
                com.microsoft.clarity.z6.g.C(activity, "", resp.message)
            } else {
                val json = data!!.data as JsonObject
                e.b("JSON $json")
                if (activity.isEditMode) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.showSuccessDialog()
                }
            }
        }
    }

    /**
     * Fetches the record with type 3 using the app access token, with the dialog from v.O3 held
     * until the callback dismisses it.
     */
    private fun fetchCommentator() {
        val call = NorviRex.apiService.getCommentator(v.m4(this), NorviRex.getApp().accessToken, 3)
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("get_commentator", call, FetchCommentatorCallback(dialog, this))
    }

    /**
     * The dialog is dismissed on both the error and the success path. bookGroundModel is assigned
     * before parsing, so it stays non-null even if setCommentatorData throws, and onNextClick will
     * then take the update path.
     */
    class FetchCommentatorCallback(private val dialog: Dialog, private val activity: AddCommentatorActivityKt) : n() {
        override fun a(resp: ErrorResponse?, data: BaseResponse?) {
            if (resp != null) {
                e.b("err $resp")
                v.b2(dialog)
            } else {
                val json = data!!.jsonObject
                e.b("get commentator $json")
                try {
                    activity.bookGroundModel = BookGroundModel()
                    activity.bookGroundModel!!.setCommentatorData(json)
                    activity.populateFields()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(dialog)
            }
        }
    }

    /**
     * Checks run in order and the first failure shows its message and returns false. The photo is
     * required only when creating, since an edited record already has one.
     */
    private fun validateInput(): Boolean {
        if (v.l2(profilePhotoPath) && !isEditMode) {
            val message = getString(R.string.error_Please_add_profile_photo)
            com.microsoft.clarity.z6.g.C(this, "", message)
            return false
        }
        // Trimming drops every character at or below space from both ends, so a name made only of
        // spaces counts as empty.
        if (TextUtils.isEmpty(binding.i.text.toString().trim { it <= ' ' })) {
            binding.n.error = getString(R.string.error_please_enter_name)
            binding.i.requestFocus()
            return false
        } else if (!v.z2(binding.i.text.toString().trim { it <= ' ' })) {
            binding.n.error = getString(R.string.error_please_valid_name)
            binding.i.requestFocus()
            return false
        } else if (!v.K2(binding.j.text.toString())) {
            binding.l.setError(getString(R.string.error_please_enter_phone_number))
            binding.j.requestFocus()
            return false
        } else if (binding.j.text.toString().trim { it <= ' ' }.length > maxMobileLength || binding.j.text.toString().trim { it <= ' ' }.length < minMobileLength) {
            binding.l.setError(getString(R.string.error_please_enter_phone_number))
            binding.j.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.b.text.toString().trim { it <= ' ' })) {
            binding.k.error = getString(R.string.error_Please_enter_city_town)
            binding.b.requestFocus()
            return false
        } else if (cityId == 0 || cities.any { it.pkCityId == cityId && !it.cityName.equals(binding.b.text.toString().trim { c -> c <= ' ' }, ignoreCase = true) }) {
            val message = getString(R.string.error_Please_enter_valid_city_town)
            com.microsoft.clarity.z6.g.C(this, "", message)
            return false
        } else if (TextUtils.isEmpty(binding.h.text.toString().trim { it <= ' ' })) {
            val message = getString(R.string.error_Please_enter_fee_match)
            com.microsoft.clarity.z6.g.C(this, "", message)
            return false
        } else if (TextUtils.isEmpty(binding.e.text.toString().trim { it <= ' ' })) {
            val message = getString(R.string.error_Please_enter_fee_day)
            com.microsoft.clarity.z6.g.C(this, "", message)
            return false
        }
        return true
    }

    private fun loadCities() {
        cities = NorviRex.getApp().getDatabase().getCities()
        // With no cities stored, 0 is written under sync_date_time through r.f(...).q, the sync
        // service is started (as a foreground service on Android O and later), and a progress
        // dialog is shown. The method returns early, and MetadataSyncReceiver calls it again when
        // the sync broadcast arrives.
        if (cities.size == 0) {
            r.f(this@AddCommentatorActivityKt, com.microsoft.clarity.z6.b.m)!!.q("sync_date_time", 0L)

            val msgIntent = Intent(this, MetaDataIntentService::class.java)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForegroundService(msgIntent)
            } else {
                startService(msgIntent)
            }

            progressDialog = v.Q3(this, getString(R.string.loadin_meta_data), false)
            // The null check keeps a repeat call, when a sync still returns no cities, from
            // registering a second receiver.
            if (metadataReceiver == null) {
                metadataReceiver = MetadataSyncReceiver()
                registerReceiver(metadataReceiver, IntentFilter("intent_action_metadata_sync"))
            }
            return
        }

        // The names array matches cities index for index, so the adapter shows names in database
        // order.
        val cityNames = arrayOfNulls<String>(cities.size)
        for (c in cities.indices) {
            cityNames[c] = cities[c].cityName
        }

        val adapterCities = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, cityNames)
        // With a threshold of 2, the suggestion list opens only after two characters have been
        // typed.
        binding.b.threshold = 2
        binding.b.setAdapter(adapterCities)
        // The adapter only holds names, so the picked name is matched back to a city to recover
        // its id, ignoring case. If two cities share a name, the first in the list wins. Typing a
        // city without picking from the list leaves cityId unchanged, which validateInput catches
        // when it is still 0 or names a different city.
        binding.b.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            for (city in cities) {
                if (adapterCities.getItem(position)!!.equals(city.cityName, ignoreCase = true)) {
                    cityId = city.pkCityId
                    break
                }
            }
        }
    }

    /**
     * Setting cityId here lets an edited record pass the city check without a new pick.
     * profilePhotoPath is left alone, so an edit uploads a photo only if a new one was cropped;
     * the stored photo value, binding.m and the folder services_media/ are passed to v.q3.
     */
    private fun populateFields() {
        binding.i.setText(bookGroundModel!!.getName())
        binding.b.setText(bookGroundModel!!.getCityName())
        cityId = bookGroundModel!!.getCityId()
        serviceId = bookGroundModel!!.getServiceId()
        binding.j.setText(bookGroundModel!!.getpMobile())
        binding.g.setText(bookGroundModel!!.getMatchCount())
        binding.h.setText(bookGroundModel!!.getPricePerMatch())
        binding.e.setText(bookGroundModel!!.getPricePerDay())
        binding.f.setText(bookGroundModel!!.getExperience())
        v.q3(this, bookGroundModel!!.getProfilePhoto(), binding.m, false, false, -1, false, null, "s", "services_media/")
    }

    /**
     * The button uses id btnAction, which onSuccessOkClick checks before returning RESULT_OK.
     */
    private fun showSuccessDialog() {
        val msg = getString(R.string.success_service_add_msg)
        v.E3(this, "", msg, "", true, 2, getString(R.string.btn_ok), "", { onSuccessOkClick(it) }, false)
    }

    private fun onSuccessOkClick(it: View) {
        if (it.id == R.id.btnAction) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Picker and cropper keep their own pending state in the bundle, so a camera or crop result
     * that arrives after the activity is recreated can still be matched.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        imagePicker!!.i(savedInstanceState)
        imageCropper!!.g(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imagePicker!!.j(outState)
        imageCropper!!.h(outState)
    }

    private fun initImagePicker() {
        imagePicker = com.microsoft.clarity.a9.h(this).apply {
            n(object : h.d {
                override fun onSuccess(file: String) {
                    if (!v.l2(file)) {
                        selectedFile = File(file)
                        e.c("mCurrentSelectFile ", "- $selectedFile")
                        imageCropper!!.apply {
                            j(800, 800)
                            k(1, 1)
                            l(true)
                            b(selectedFile)
                        }
                    } else {
                        com.microsoft.clarity.z6.g.A(this@AddCommentatorActivityKt, "select image file error")
                    }
                }

                override fun onError() {
                    com.microsoft.clarity.z6.g.A(this@AddCommentatorActivityKt, "select image file error")
                }
            })
        }

        imageCropper = com.microsoft.clarity.a9.g(this).apply {
            i { err, sourceFile, normalizedFile, croppedFile ->
                onCropResult(err, sourceFile, normalizedFile, croppedFile)
            }
        }
    }

    /**
     * An inner class, so it can read progressDialog and call loadCities directly; broadcasts that
     * arrive while the activity is finishing are ignored.
     */
    inner class MetadataSyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                if (progressDialog != null) {
                    progressDialog?.dismiss()
                }
                loadCities()
            }
        }
    }

    /**
     * The receiver is unregistered on pause, so a sync that finishes while the screen is in the
     * background is not heard; onResume registers it again, or reloads cities if the sync is done.
     */
    override fun onResume() {
        super.onResume()
        // A null receiver together with a showing progress dialog means a sync was in progress
        // when the screen was paused.
        if (metadataReceiver == null && progressDialog?.isShowing == true) {
            if (NorviRex.getApp().getDatabase().getCities().size > 0) {
                progressDialog?.dismiss()
                loadCities()
            } else {
                metadataReceiver = MetadataSyncReceiver()
                registerReceiver(metadataReceiver, IntentFilter("intent_action_metadata_sync"))
            }
        }
    }
    /**
     * Nulling the field after unregistering tells onResume that it must either register again or
     * check whether the sync has finished.
     */
    override fun onPause() {
        super.onPause()
        if (metadataReceiver != null) {
            unregisterReceiver(metadataReceiver)
            metadataReceiver = null
        }
    }
}
