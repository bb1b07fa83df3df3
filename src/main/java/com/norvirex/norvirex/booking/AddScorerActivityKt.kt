/*
 * Registers a service profile, or edits one, for the service type given by the open members; each
 * request goes to the API, and a chosen photo is uploaded afterwards. onCreate reads the edit flag
 * and caps phone length from the user's country. It then loads cities, and when the local table is
 * empty it starts a metadata sync and waits for its broadcast. The save button validates the form,
 * then calls createScorer while groundModel is null or updateScorer once a fetched profile is
 * stored. The create and update callbacks chain into uploadMediaFile when imagePath is set.
 * imagePath is filled by the imageCropper callback and read by validation and upload, while cityId
 * is set by prefill, city selection or the fetched profile.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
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
import com.microsoft.clarity.o7.o
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.ArrayList

/**
 * Screen for registering a scorer, or for editing an existing scorer profile. Create and update
 * both send an AddUmpireRequest whose last argument is serviceType (2), the same value passed when
 * fetching details, so this screen always works with the scorer service type; AddUmpireActivityKt
 * is this screen with the umpire's.
 */
open class AddScorerActivityKt : BaseActivity(), s0 {

    /**
     * Subclasses override these five members to reuse the whole form for another service;
     * serviceType is sent with the fetch, create and update requests.
     */
    protected open val serviceType = 2
    /**
     * Lowercased for call tags, so "SCORER" gives "create_scorer" and "update_scorer"; used as-is
     * as the tabName value when clicks are logged.
     */
    protected open val serviceName = "SCORER"
    protected open val addTitle = R.string.add_scorer
    protected open val profileTitle = R.string.my_scorer_profile
    /**
     * Maps the fetched JSON onto the model; FetchScorerCallback calls this before populateFields
     * reads the model.
     */
    protected open fun setDetails(model: BookGroundModel, res: JSONObject) = model.setScorerData(res)


    /**
     * Camera requests carry this code so that onRequestPermissionsResult can tell them apart from
     * requests raised by imagePicker, which get forwarded.
     */
    private val cameraPermissionRequestCode = 23

    private lateinit var binding: o
    private lateinit var imagePicker: h
    private lateinit var imageCropper: g
    /**
     * Holds the picked file only between picker success and the cropper callback, which always
     * resets it to null.
     */
    private var selectedFile: File? = null
    /**
     * Path of the image from a successful crop; while it is blank, add mode refuses to save and
     * both callbacks skip the upload.
     */
    private var imagePath: String? = null


    /**
     * Written by populateFields only; updateScorer reads groundModel.serviceId instead.
     */
    private var serviceId: Int = 0
    /**
     * Stays 0 until a prefill, a fetched profile or a picked suggestion sets it, and validateForm
     * rejects 0.
     */
    private var cityId: Int = 0

    /**
     * Non-null only while a sync broadcast is awaited; onPause unregisters it and resets it to
     * null.
     */
    private var metaDataReceiver: MetaDataSyncReceiver? = null
    private var metaDataProgressDialog: ProgressDialog? = null

    /**
     * Readable from outside but set only from the intent extra in onCreate.
     */
    var isEditMode = false
        private set
    private var groundModel: BookGroundModel? = null
    /**
     * Both bounds default to 10 when the country lookup returns null.
     */
    private var mobileMaxLength = 10
    private var mobileMinLength = 10
    /**
     * Assigned by loadCities, which onCreate calls before any listener can read it.
     */
    lateinit var cities: ArrayList<City>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = o.c(layoutInflater)
        setContentView(binding.b())

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setElevation(0F)

        title = getString(addTitle)
        var country: Country? = null
        // Falls back to country id 1 when nobody is signed in.
        var countryId: Int = 1
        if (NorviRex.getInstance().currentUser != null)
            countryId = NorviRex.getInstance().currentUser.countryId
        country = NorviRex.getInstance().databaseHelper.getCountryByID(countryId)
        if (country != null) {
            mobileMaxLength = country.mobileMaxLength
            mobileMinLength = country.mobileMinLength
        }

        // limit the mobile number input to the country's maximum length
        var fArray = arrayOfNulls<InputFilter>(1)
        // Caps typing at the maximum; the minimum is enforced only in validateForm. For example, a
        // country with max 12 stops input at 12 characters.
        fArray[0] = InputFilter.LengthFilter(mobileMaxLength)
        binding.j.setFilters(fArray)

        initImagePicker()
        loadCities()

        // The extra is read only when present, so a missing or null extras bundle leaves add mode.
        if (intent.hasExtra("is_tournament_edit")) {
            val b = intent.extras
            isEditMode = b?.getBoolean("is_tournament_edit") ?: false
        }

        if (isEditMode) {
            title = getString(profileTitle)
            // Sends the fetch request; its callback fills the form once the response arrives.
            fetchScorerDetails()
        }

        binding.r.setOnClickListener {
            showPhotoChooser()
        }
        binding.m.setOnClickListener {
            showPhotoChooser()
        }

        binding.c.setOnClickListener {
            if (validateForm()) {
                // groundModel is set only once FetchScorerCallback succeeds. If the edit-mode
                // fetch has failed or not yet returned, this click fetches the profile again.
                if (groundModel == null) {
                    if (isEditMode) {
                        fetchScorerDetails()
                        return@setOnClickListener
                    }
                    createScorer()
                } else {
                    updateScorer()
                }
                // Runs after the request has been started, so an exception here is only printed
                // and does not stop the save.
                try {
                    q.a(this@AddScorerActivityKt).b(
                        "ecosystem_register_next_click",
                        "tabName",
                        serviceName
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        binding.d.setOnClickListener {
            // Finishes first; the logging below still runs in this same click.
            finish()
            try {
                q.a(this@AddScorerActivityKt).b(
                    "ecosystem_register_cancel_click",
                    "tabName",
                    serviceName
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Prefills only in add mode for a signed-in user, so an edit never overwrites fields that
        // the fetched profile will fill.
        if (!(NorviRex.getInstance().isUserLoggedOut || isEditMode)) {
            val user = NorviRex.getInstance().currentUser
            binding.i.setText(user.name)
            binding.j.setText(user.mobile)
            cityId = user.cityId
            binding.b.setText(
                NorviRex.getInstance().databaseHelper.getCityNameById(
                    user.cityId
                )
            )
        }
    }


    private fun createScorer() {

        // Service id 0 marks a new record; the id the server assigns comes back as service_id in
        // CreateScorerCallback.
        val scoreInfo = AddUmpireRequest(
            binding.i.text.toString(),
            cityId,
            0,
            binding.j.text.toString(),
            binding.g.text.toString(),
            binding.h.text.toString(),
            binding.e.text.toString(),
            binding.f.text.toString(),
            serviceType
        )
        val progressDialog = v.O3(this@AddScorerActivityKt, true)
        com.microsoft.clarity.d7.a.b(
            "create_${serviceName.lowercase()}",
            NorviRex.apiService.createScorer(
                v.m4(this@AddScorerActivityKt),
                NorviRex.getInstance().accessToken2,
                scoreInfo
            ),
            CreateScorerCallback(progressDialog, this@AddScorerActivityKt)
        )
    }

    private fun checkCameraPermission() {
        // A granted permission opens the camera directly; otherwise the rationale dialog appears
        // first, and the request is made only from its action button.
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Camera permission has not been granted yet, explain it before requesting.
            showCameraPermissionDialog()
        } else {
            openCamera()
        }
    }

    private fun fetchScorerDetails() {
        // Uses the same serviceType as create and update, so the fetched record matches the
        // screen's service.
        val call = NorviRex.apiService.getCommentator(
            v.m4(
                this@AddScorerActivityKt
            ), NorviRex.getInstance().accessToken2, serviceType
        )
        val progressDialog = v.O3(this@AddScorerActivityKt, true)
        com.microsoft.clarity.d7.a.b(
            "getAllRounds",
            call,
            FetchScorerCallback(progressDialog, this@AddScorerActivityKt)
        )
    }

    private fun initImagePicker() {
        imagePicker = h(this)
        imagePicker.n(object : h.d {
            // A file that passes the v.l2 check is sent to imageCropper with the fixed arguments
            // 800, 800 and 1, 1; otherwise a toast reports the error.
            override fun onSuccess(file: String) {
                if (!v.l2(file)) {
                    selectedFile = File(file)
                    com.microsoft.clarity.xl.e.c("mCurrentSelectFile ", "- $selectedFile")

                    imageCropper.j(800, 800)
                    imageCropper.k(1, 1)
                    imageCropper.l(true)
                    imageCropper.b(selectedFile)
                } else
                    com.microsoft.clarity.z6.g.A(this@AddScorerActivityKt, "select image file error")

            }

            override fun onError() {
                com.microsoft.clarity.z6.g.A(this@AddScorerActivityKt, "select image file error")
            }
        })

        imageCropper = g(this)
        // Clears selectedFile on every status; only a success with a non-null URI sets imagePath
        // and shows the image in binding.m.
        imageCropper.i( fun(status: g.a, inputFile: File?, outputFile: File?, imageUri: Uri?) {
            selectedFile = null
            if (status == g.a.success) {
                if (imageUri != null && !v.l2(imageUri.toString())) {
                    imagePath = imageUri.path
                    v.p3(
                        this@AddScorerActivityKt,
                        imageUri,
                        binding.m,
                        true,
                        true
                    )
                }
            } else if (status == g.a.error_illegal_input_file) {
                com.microsoft.clarity.z6.g.A(this@AddScorerActivityKt, "input file error")
            } else if (status == g.a.error_illegal_out_file) {
                com.microsoft.clarity.z6.g.A(this@AddScorerActivityKt, "output file error")
            }
        })
    }

    /**
     * Sets 1000, 1000 on imagePicker before calling k, the same values openCamera sets before
     * calling p.
     */
    override fun b0() {

        imagePicker.o(1000, 1000)
        imagePicker.k(this)

    }

    private fun showCameraPermissionDialog() {
        val onClickListener = fun(view: View) {
            // Only the action button asks for the permission; any other view id does nothing here,
            // so the camera stays closed.
            when (view.id) {
                R.id.btnAction -> {
                    ActivityCompat.requestPermissions(
                        this@AddScorerActivityKt,
                        arrayOf(Manifest.permission.CAMERA), cameraPermissionRequestCode
                    )
                }
            }
        }
        v.M3(
            this@AddScorerActivityKt,
            R.drawable.camera_graphic,
            getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok),
            getString(R.string.not_now),
            onClickListener,
            false
        )
    }
    /**
     * Reached from checkCameraPermission when the permission is already held, or from
     * onRequestPermissionsResult after a grant.
     */
    fun openCamera() {
        imagePicker.o(1000, 1000)
        imagePicker.p(this)
    }

    /**
     * Routes through the permission check instead of opening the camera directly.
     */
    override fun Q1() {
        checkCameraPermission()
    }

    override fun p1() {

    }

    override fun J1() {

    }

    private fun updateScorer() {
        val name = binding.i.text.toString()
        val mobile = binding.j.text.toString()
        val matches = binding.g.text.toString()
        val priceMatch = binding.h.text.toString()
        val priceDay = binding.e.text.toString()
        val exp = binding.f.text.toString()
        // groundModel is non-null here, because the save click calls this only in that branch.
        val umpireData = AddUmpireRequest(
            name,
            cityId,
            groundModel!!.serviceId,
            mobile,
            matches,
            priceMatch,
            priceDay,
            exp,
            serviceType
        )

        val progressDialog = v.O3(this@AddScorerActivityKt, true)
        com.microsoft.clarity.d7.a.b(
            "update_${serviceName.lowercase()}",
            NorviRex.apiService.updateScorer(
                v.m4(this@AddScorerActivityKt),
                NorviRex.getInstance().accessToken2,
                umpireData
            ),
            UpdateScorerCallback(progressDialog, this@AddScorerActivityKt)
        )

    }

    private fun uploadMediaFile(serviceId: Int) {
        // Called only after the v.l2 check on imagePath, from either the create or the update
        // callback.
        val mediaFile = File(imagePath)

        val imageBody = ProgressRequestBody.createMultipartBodyPart(mediaFile, null)
        val progressDialog = v.O3(this@AddScorerActivityKt, true)
        // The access token is null when signed out; serviceId goes in the one slot the profile
        // photo is tied to, and every other optional part is null.
        val call = NorviRex.apiService.uploadMediaAlt(
            v.m4(this@AddScorerActivityKt),
            if (NorviRex.getInstance().isUserLoggedOut) null else NorviRex.getInstance().currentUser.accessToken,
            null,
            null,
            null,
            null,
            null,
            serviceId,
            null,
            null, null, null, null, null, imageBody
        )
        com.microsoft.clarity.d7.a.b(
            "upload_media",
            call,
            UploadMediaCallback(progressDialog, this@AddScorerActivityKt)
        )
    }

    private fun validateForm(): Boolean {
        var returnFlag = true

        // A photo is required only when adding; an edit can keep the existing one.
        if (v.l2(imagePath) && !isEditMode) {
            var mErrorMessage = getString(R.string.error_Please_add_profile_photo)
            com.microsoft.clarity.z6.g.C(this, "", mErrorMessage)
            return false
        }

        // Checks stop at the first failure, which sets an error or shows a dialog and moves focus
        // to that field where one exists.
        val plName = binding.i.text.toString().trim { it <= ' ' }
        val number = binding.j.text.toString()
            .trim { it <= ' ' }
        val city = binding.b.text.toString().trim { it <= ' ' }
        val priceMatch =
            binding.h.text.toString().trim { it <= ' ' }
        val priceDay = binding.e.text.toString().trim { it <= ' ' }

        if (TextUtils.isEmpty(plName)) {
            binding.n.error =
                getString(R.string.error_please_enter_name)
            binding.i.requestFocus()
            return false
        }
        if (!v.z2(plName)) {
            binding.n.error =
                getString(R.string.error_please_valid_name)
            binding.i.requestFocus()
            return false
        }

        if (!v.K2(binding.j.text.toString())) {
            binding.l.error =
                getString(R.string.error_please_enter_phone_number)
            binding.j.requestFocus()
            return false
        }

        // Enforces the inclusive range; with min and max 10, "98765" (5 characters) fails and 10
        // digits pass.
        if (number.trim { it <= ' ' }.length > mobileMaxLength || number.trim { it <= ' ' }.length < mobileMinLength) {
            binding.l.error =
                getString(R.string.error_please_enter_phone_number)
            binding.j.requestFocus()
            return false
        }
        if (TextUtils.isEmpty(city)) {
            binding.k.error = getString(R.string.error_Please_enter_city_town)
            binding.b.requestFocus()
            return false
        }

        // Typed text that was never matched to a suggestion leaves cityId at 0, so a city name
        // alone is not enough.
        if (cityId == 0) {
            var errorMessage = getString(R.string.error_Please_enter_valid_city_town)
            com.microsoft.clarity.z6.g.C(this, "", errorMessage)
            return false
        }
        if (TextUtils.isEmpty(priceMatch)) {
            var mErrorMessage = getString(R.string.error_Please_enter_fee_match)
            com.microsoft.clarity.z6.g.C(this, "", mErrorMessage)
            return false
        }
        if (TextUtils.isEmpty(priceDay)) {
            var mErrorMessage = getString(R.string.error_Please_enter_fee_day)
            com.microsoft.clarity.z6.g.C(this, "", mErrorMessage)
            return false
        }
        return returnFlag
    }

    private fun showSuccessDialog() {
        //show success dialog with finish button
        val onClickListener = fun(view: View) {
            when (view.id) {
                R.id.btnAction -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        val header = ""
        val message = getString(R.string.success_service_add_msg)
        v.E3(
            this@AddScorerActivityKt,
            header,
            message,
            "",
            false,
            2,
            getString(R.string.btn_ok),
            "",
            onClickListener,
            false
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results reach neither helper; each OK result goes to both helpers
        // whatever its request code.
        if (resultCode == Activity.RESULT_OK) {
            imagePicker.g(requestCode, resultCode, data)
            imageCropper.f(requestCode, resultCode, data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Calls v.c2 and finishes, then still returns whatever the superclass reports for this
            // item.
            v.c2(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraPermissionRequestCode) {
            // Request for camera permission.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted, open the camera.
                openCamera()
            } else {
                // Permission request was denied.
                com.microsoft.clarity.z6.g.A(
                    this@AddScorerActivityKt,
                    "You need to grant camera permission to use camera"
                )
            }
        } else {
            // not call for camera permission so forward it to image picker
            imagePicker.h(requestCode, permissions, grantResults)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both helpers write to the same bundle here and read from it again in
        // onRestoreInstanceState.
        imagePicker.j(outState)
        imageCropper.h(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        imagePicker.i(savedInstanceState)
        imageCropper.g(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // The receiver is registered only while the city sync is pending. It is dropped on pause,
        // so a sync that finishes while this screen is in the background does not reload the
        // cities until the screen resumes.
        if (metaDataReceiver != null) {
            unregisterReceiver(metaDataReceiver)
            metaDataReceiver = null
        }
    }

    override fun onResume() {
        super.onResume()
        // A dialog still showing without a receiver means a sync was awaited when the screen
        // paused; reloading either fills the list or starts a new sync.
        if (metaDataReceiver == null && metaDataProgressDialog?.isShowing == true) {
            metaDataProgressDialog!!.dismiss()
            loadCities()
        }
    }

    private fun loadCities() {
        // Reads the local table; an empty result starts a sync instead of building the adapter,
        // and the method is rerun later.
        cities = NorviRex.getInstance().databaseHelper.cities
        if (cities.size == 0) {
            //getCity data from server...
            var syncPref = r.f(
                this@AddScorerActivityKt,
                com.microsoft.clarity.z6.b.m
            )
            // Passes 0L under the key sync_date_time before the service starts.
            syncPref.q("sync_date_time", 0L)
            val intent = Intent(this@AddScorerActivityKt, MetaDataIntentService::class.java)
            // From API 26, background service starts are limited, so startForegroundService is
            // used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this@AddScorerActivityKt.startForegroundService(intent)
            } else {
                startService(intent)
            }
            //display progress..
            metaDataProgressDialog = v.Q3(
                this@AddScorerActivityKt,
                getString(R.string.loadin_meta_data),
                false
            )
            // Registers only once, so a reload triggered by the broadcast does not add a second
            // receiver.
            if (metaDataReceiver == null) {
                metaDataReceiver = MetaDataSyncReceiver()
                this@AddScorerActivityKt.registerReceiver(
                    metaDataReceiver,
                    IntentFilter("intent_action_metadata_sync")
                )
            }
            return
        }
        // The adapter gets names only; ids are looked up by name when an item is clicked.
        var cityName = arrayOfNulls<String>(cities.size)
        for (i in cityName.indices) {
            cityName[i] = cities[i].cityName
        }
        var cityAdapter = ArrayAdapter(
            this@AddScorerActivityKt,
            R.layout.raw_autocomplete_city_item,
            cityName as Array<out String>
        )
        binding.b.setThreshold(2)//suggestions start from the second character
        binding.b.setAdapter(cityAdapter)
        binding.b.setOnItemClickListener(
            fun(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {

                for (item in cities) {
                    // getItem returns from the filtered list, so matching by name instead of by
                    // index into cities finds the right city; with duplicate names the first
                    // case-insensitive match wins.
                    val selectedCityName = cityAdapter.getItem(i) as String
                    if (selectedCityName.equals(
                            item.cityName,
                            true
                        )
                    ) {
                        cityId = item.pkCityId
                        break
                    }
                }
        })
    }

    private fun populateFields() {
        // Called only from FetchScorerCallback after groundModel has been assigned.
        var model = groundModel!!
        binding.i.setText(model.name)
        binding.b.setText(model.cityName)
        // Taking cityId from the model lets an edit pass the cityId check without picking a
        // suggestion again.
        cityId = model.cityId
        serviceId = model.serviceId
        binding.j.setText(model.getpMobile())
        binding.g.setText(model.matchCount)
        binding.h.setText(model.pricePerMatch)
        binding.e.setText(model.pricePerDay)
        binding.f.setText(model.experience)
        v.q3(
            this@AddScorerActivityKt,
            model.profilePhoto,
            binding.m,
            false,
            false,
            -1,
            false,
            null,
            "s",
            "services_media/"
        )
    }

    private fun showPhotoChooser() {
        v.l3(this@AddScorerActivityKt, this, false, getString(R.string.title_select_photo))
    }

    /**
     * Inner so it can reach the activity's dialog and loadCities; broadcasts that arrive after
     * finishing are ignored.
     */
    inner class MetaDataSyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isFinishing) {
                return
            }
            if (metaDataProgressDialog != null) {
                metaDataProgressDialog!!.dismiss()
            }
            // If the table is still empty, this starts another sync but keeps the receiver already
            // registered.
            loadCities()
        }
    }

    /**
     * A nested class holding the activity, so it can set groundModel and call private members
     * directly.
     */
    class FetchScorerCallback(private val dialog: Dialog?, private val activity: AddScorerActivityKt) :
        n() {
        override fun a(err: ErrorResponse?, br: BaseResponse?) {
            // On error groundModel stays null, so the next save click in edit mode fetches again.
            if (err != null) {
                com.microsoft.clarity.xl.e.b("err $err")
                v.b2(dialog)
                return
            }
            var res = br!!.jsonObject
            com.microsoft.clarity.xl.e.b("get umpire $res")
            try {
                // Assigned before mapping, so a JSONException leaves a non-null model,
                // populateFields is skipped, and later saves go to updateScorer.
                activity.groundModel = BookGroundModel()
                activity.setDetails(activity.groundModel!!, res)
                activity.populateFields()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The dialog is passed to v.b2 on both the error and the success paths.
            v.b2(dialog)
        }
    }

    class UpdateScorerCallback(private val dialog: Dialog?, private val activity: AddScorerActivityKt) :
        n() {
        override fun a(err: ErrorResponse?, br: BaseResponse?) {
            v.b2(dialog)
            if (err != null) {
                var errorMessage = err.message
                com.microsoft.clarity.z6.g.C(activity, "", errorMessage)
                return
            }
            var jsonObject = br!!.jsonObject
            com.microsoft.clarity.xl.e.b("Response$jsonObject")

            // The server's message is shown even when the upload below still has to run.
            var message = jsonObject.optString("message")
            com.microsoft.clarity.z6.g.F(activity, message)

            if (v.l2(activity.imagePath)) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                var model = activity.groundModel!!
                // Uses the fetched model's id, the one sent with the update.
                activity.uploadMediaFile(model.serviceId)
            }
        }
    }

    class UploadMediaCallback(private val dialog: Dialog?, private val activity: AddScorerActivityKt) :
        n() {

        override fun a(err: ErrorResponse?, br: BaseResponse?) {
            v.b2(dialog)
            if (err != null) {
                com.microsoft.clarity.xl.e.b("err $err")
                var errorMessage = err.message
                com.microsoft.clarity.z6.g.C(activity, "", errorMessage)
                return
            }

            val json = br!!.data as JsonObject
            com.microsoft.clarity.xl.e.b("JSON $json")

            // An edit returns to the caller at once, while a new profile gets the success dialog
            // first.
            if (activity.isEditMode) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                activity.showSuccessDialog()
            }

        }

    }

    class CreateScorerCallback(
        private val dialog: Dialog?,
        private val activity: AddScorerActivityKt
    ) : n() {

        override fun a(err: ErrorResponse?, br: BaseResponse?) {
            v.b2(dialog)
            if (err != null) {
                var errorMessage = err.message
                com.microsoft.clarity.z6.g.C(activity, "", errorMessage)
                return
            }
            var jsonObject = br!!.jsonObject
            com.microsoft.clarity.xl.e.b("Response$jsonObject")
            // optInt returns 0 when service_id is missing, and that 0 would then be passed to the
            // upload.
            var sid = jsonObject.optInt("service_id")

            // Without a photo the flow ends at the success dialog; otherwise UploadMediaCallback
            // shows it after the upload.
            if (v.l2(activity.imagePath)) {
                activity.showSuccessDialog()
            } else {
                activity.uploadMediaFile(sid)
            }
        }
    }
}
