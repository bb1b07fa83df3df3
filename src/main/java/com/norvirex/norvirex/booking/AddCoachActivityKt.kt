/*
 * Lets the user create a new academy coach or edit an existing one, with a name, a mobile number,
 * one more text field and an optional photo. onCreate reads the mobile length limits from the
 * country record and the academy and city ids from the intent, and fills the form when a coach
 * extra is present. The submit button validates the input, then calls createCoach or updateCoach.
 * On success each either finishes or, when a cropped photo path is held in mediaPath, passes the
 * coach id to uploadMedia, which finishes after the upload succeeds. A photo passes through
 * imagePicker and then cropper, whose result sets mediaPath; both keep their state across save and
 * restore.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.AddCoachToAcademyRequest
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TeamPlayers
import com.google.gson.JsonObject
import com.microsoft.clarity.a9.g
import com.microsoft.clarity.a9.h
import com.microsoft.clarity.b7.s0
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import androidx.core.app.ActivityCompat
import okhttp3.MultipartBody
import com.microsoft.clarity.o7.c
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import java.io.File

/**
 * Implements s0. Of its overrides, Q1 goes through the camera permission check and b0 calls the
 * picker directly; J1 and p1 do nothing.
 */
class AddCoachActivityKt : BaseActivity(), s0 {

    private lateinit var binding: c
    private var imagePicker: h? = null
    private var academyId = 0
    var coachList: ArrayList<TeamPlayers> = arrayListOf()
    private var cropper: g? = null
    private var currentSelectFile: File? = null
    private var mediaPath: String? = null
    /**
     * onRequestPermissionsResult handles only this request code itself; it passes every other code
     * to imagePicker.
     */
    private val cameraPermissionRequestCode = 23
    /**
     * The default of 10 applies when no country record is found; otherwise onCreate overwrites
     * both limits with the country's values.
     */
    private var maxMobileLength = 10
    private var cityId = 0
    private var minMobileLength = 10
    private var coach: TeamPlayers? = null
    /**
     * Holds the id returned by a successful create. Once it is nonzero, the submit button calls
     * updateCoach instead of creating a second coach, for example when the photo upload failed
     * after the coach was created.
     */
    private var createdCoachId = 0
    override fun J1() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = c.c(layoutInflater)
        setContentView(binding.b())

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        title = getString(R.string.title_add_coach)

        // Country 1 is used when there is no current user.
        var countryId = 1
        if (NorviRex.getInstance().currentUser != null) countryId = NorviRex.getInstance().currentUser.countryId
        val country = NorviRex.getInstance().databaseHelper.r1(countryId)
        country?.let {
            maxMobileLength = country.mobileMaxLength
            minMobileLength = country.mobileMinLength
        }
        // A missing extra gives null from the safe cast, so the id falls back to 0.
        academyId = intent?.extras?.get("extra_academy_id") as Int? ?: 0
        cityId = intent?.extras?.get("city_id") as Int? ?: 0

        if (intent.hasExtra("extra_coaches")) {
            coach = intent.getParcelableExtra("extra_coaches")
            populateCoachData()
        }
        // Caps typed input at maxMobileLength. It is set after the country lookup so that the
        // country's value applies.
        binding.f.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxMobileLength))

        initImagePicker()

        binding.m.setOnClickListener {
            openPhotoPicker()
        }

        binding.h.setOnClickListener {
            openPhotoPicker()
        }

        binding.b.setOnClickListener {
            if (validateInput()) {
                // A create happens only when there is no incoming coach and no coach was created
                // earlier on this screen; every other case sends an update.
                if (coach == null && createdCoachId == 0) createCoach() else updateCoach()
            }
        }

        binding.c.setOnClickListener {
            finish()
        }
    }

    fun createCoach() {
        // Passes 0 in the id position, where updateCoach passes an existing id.
        var createRequest = AddCoachToAcademyRequest(
            binding.e.text.toString(),
            cityId,
            academyId,
            0, binding.f.text.toString(),
            binding.d.text.toString()
        )
        var dialog = v.O3(this, true)
        a.b(
            "create_tournament_registration",
            NorviRex.apiService.addCoachToAcademy(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                createRequest
            ),
            object : n() {
                override fun a(
                    error: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    v.b2(dialog)

                    if (error != null) {
                        var errorMsg = error.message
                        com.microsoft.clarity.z6.g.A(
                            this@AddCoachActivityKt,
                            errorMsg
                        )

                    } else {
                        val jsonObject = response!!.jsonObject
                        e.b("Response" + jsonObject.toString())

                        // optInt gives 0 when service_id is absent.
                        var coachId = jsonObject.optInt("service_id")
                        // With no cropped photo the screen closes at once. Otherwise the id is
                        // kept so that a resubmit after a failed upload updates instead of
                        // creating again. The OK result is set before the upload starts.
                        if (v.l2(mediaPath)) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            createdCoachId = coachId
                            setResult(Activity.RESULT_OK)
                            uploadMedia(coachId)
                        }
                    }
                }
            })

    }

    fun updateCoach() {
        var createRequest = AddCoachToAcademyRequest(
            binding.e.text.toString(),
            cityId,
            academyId,
            coach?.playerId ?: createdCoachId, binding.f.text.toString(),
            binding.d.text.toString()
        )
        var dialog = v.O3(this, true)
        a.b(
            "create_tournament_registration",
            NorviRex.apiService.updateAcademyCoach(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                createRequest
            ),
            object : n() {
                override fun a(
                    error: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    v.b2(dialog)

                    if (error != null) {
                        var errorMsg = error.message
                        com.microsoft.clarity.z6.g.A(
                            this@AddCoachActivityKt,
                            errorMsg
                        )

                    } else {
                        val jsonObject = response!!.jsonObject
                        e.b("Response" + jsonObject.toString())
                        v.T3(
                            this@AddCoachActivityKt,
                            jsonObject.optString("message"),
                            2,
                            false
                        )
                        if (v.l2(mediaPath)) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else
                            uploadMedia(coach?.playerId ?: createdCoachId)
                    }
                }
            })

    }


    private fun openPhotoPicker() {
        v.l3(
            this@AddCoachActivityKt, this@AddCoachActivityKt,
            false, getString(R.string.title_select_photo)
        )
    }

    /**
     * Runs the checks in order and stops at the first failure, setting the error on the matching
     * layout and focusing the field. The order is: empty name, name rejected by v.z2, mobile
     * rejected by v.K2, then trimmed length outside min..max. Example: with min 10 and max 10, a
     * 9-character number passes v.K2 only to fail the length check.
     */
    private fun validateInput(): Boolean {
        if (TextUtils.isEmpty(binding.e.text.toString().trim())) {
            binding.i.error = getString(R.string.error_please_enter_name)
            binding.e.requestFocus()
            return false
        }

        if (!v.z2(binding.e.text.toString().trim())) {
            binding.i.error = getString(R.string.error_please_valid_name)
            binding.e.requestFocus()
            return false
        }

        if (!v.K2(binding.f.text.toString().trim())) {
            binding.g.error = getString(R.string.error_please_enter_phone_number)
            binding.f.requestFocus()
            return false
        }

        if (binding.f.text.toString().trim().length > maxMobileLength || binding.f.text.toString().trim().length < minMobileLength

        ) {
            binding.g.error = getString(R.string.error_please_enter_phone_number)
            binding.f.requestFocus()
            return false
        }

        return true
    }

    private fun initImagePicker() {
        imagePicker = h(this)
        imagePicker!!.n(object : h.d {


            override fun onSuccess(imagePath: String) {
                // A blank path shows the same message as onError.
                if (!v.l2(imagePath)) {
                    this@AddCoachActivityKt.currentSelectFile = File(imagePath)

                    e.c("mCurrentSelectFile ", "- " + this@AddCoachActivityKt.currentSelectFile)
                    // These settings are applied on every pick, before b is called with the picked
                    // file.
                    cropper!!.j(800, 800)
                    cropper!!.k(1, 1)
                    cropper!!.l(true)
                    cropper!!.b(this@AddCoachActivityKt.currentSelectFile)
                } else {
                    com.microsoft.clarity.z6.g.A(this@AddCoachActivityKt, "select image file error")
                }
            }

            override fun onError() {
                com.microsoft.clarity.z6.g.A(this@AddCoachActivityKt, "select image file error")
            }
        })

        // cropper is assigned after the picker callback is registered. That callback uses cropper
        // only when a pick completes, which is after this method returns.
        cropper = g(this)
        cropper!!.i { result: g.a?, sourceFile: File?, outFile: File?, outUri: Uri? ->
            this@AddCoachActivityKt.onCropResult(result, sourceFile, outFile, outUri)


        }
    }

    fun onCropResult(result: g.a?, sourceFile: File?, outFile: File?, outUri: Uri?) {
        // The source file is cleared whatever the result. Only a success with a nonblank uri sets
        // mediaPath, so a failed crop keeps any earlier photo path.
        currentSelectFile = null
        if (result === g.a.success) {
            if (outUri != null && !v.l2(outUri!!.toString())) {
                mediaPath = outUri!!.path
                v.p3(this, outUri, binding.h, true, true)
            }
        } else if (result === g.a.error_illegal_input_file) {
            com.microsoft.clarity.z6.g.A(this@AddCoachActivityKt, "input file error")
        } else if (result === g.a.error_illegal_out_file) {
            com.microsoft.clarity.z6.g.A(this@AddCoachActivityKt, "output file error")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Calls v.c2 and finishes; super still runs afterwards.
            v.c2(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK reach neither helper. OK results go to both.
        if (resultCode == RESULT_OK) {
            imagePicker!!.g(requestCode, resultCode, data)
            cropper!!.f(requestCode, resultCode, data)
        }
    }

    private fun uploadMedia(coachId: Int) {
        // Both callers reach this only on the branch where v.l2(mediaPath) is false.
        var mediaImgFile = File(mediaPath!!)
        var mediaImg: MultipartBody.Part? = ProgressRequestBody.createMultipartBodyPart(
            mediaImgFile,
            null
        )

        val dialog = v.O3(this@AddCoachActivityKt, true)

        // Among the positional arguments, coachId is the only id that is set, and the image part
        // goes last.
        a.b(
            "upload_media",
            NorviRex.apiService.uploadMediaAlt(
                v.m4(this@AddCoachActivityKt),
                if (!NorviRex.getInstance().isUserLoggedOut) NorviRex.getInstance().currentUser.accessToken else null,
                null,
                null,
                null,
                null,
                null,
                coachId,
                null,
                null,
                null,
                null, null, null, mediaImg
            ),
            object : n() {
                override fun a(
                    error: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    v.b2(dialog)

                    // On error the screen stays open, so submitting again goes to updateCoach
                    // through createdCoachId.
                    if (error != null) {
                        e.b("err " + error.toString())
                        var errorMsg = error.message
                        com.microsoft.clarity.z6.g.A(this@AddCoachActivityKt, errorMsg)

                    } else {

                        val jsonObject = response?.data as JsonObject
                        e.b("JSON $jsonObject")
                        // Closes only after the upload succeeds.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            })

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraPermissionRequestCode) {
            // Accepts only a single result, and only if it is granted.
            if ((grantResults.isNotEmpty() && grantResults.size == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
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

    /**
     * Opens the camera through the permission check rather than directly.
     */
    override fun Q1() {
        checkCameraPermission()
    }

    override fun b0() {
        // Uses the same 1000 by 1000 setting as openCamera, but calls k where openCamera calls p.
        imagePicker!!.o(1000, 1000)
        imagePicker!!.k(this)
    }

    private fun checkCameraPermission() {
        // Without the permission, the explanation dialog is shown first. The system prompt appears
        // only if its btnAction view is clicked.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionDialog()
        } else {
            openCamera()
        }
    }

    private fun openCamera() {
        imagePicker!!.o(1000, 1000)
        imagePicker!!.p(this)
    }

    private fun showCameraPermissionDialog() {
        val onClickListener = View.OnClickListener {
            onPermissionDialogClick(it)
        }

        v.M3(
            this,
            R.drawable.camera_graphic,
            getString(R.string.permission_title),
            getString(R.string.camera_permission_msg)
            ,
            getString(R.string.im_ok),
            getString(R.string.not_now),
            onClickListener, false
        )
    }

    private fun onPermissionDialogClick(it: View?) {
        // Clicks on any view other than btnAction do nothing here.
        if (it!!.id == R.id.btnAction) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.CAMERA),
                cameraPermissionRequestCode
            )
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Both helpers are created in onCreate, which runs before this method, so the non-null
        // assertions hold.
        imagePicker!!.i(savedInstanceState)
        cropper!!.g(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The picker and cropper state is saved with the activity, so a crop or pick in progress
        // can resume after recreation.
        imagePicker!!.j(outState)
        cropper!!.h(outState)
    }

    /**
     * Requires coach to be non-null, which holds because it is called only from onCreate after the
     * extra is read. The existing photo is loaded into the view and not stored in mediaPath, so an
     * edit without a new photo skips the upload.
     */
    fun populateCoachData() {
        binding.e.setText(coach!!.name)
        binding.f.setText(coach!!.mobile)
        binding.d.setText(coach!!.playerSkills)
        val imageUrl = coach!!.profilePhoto
        v.q3(
            this,
            imageUrl,
            binding.h, true, true, -1, false
            , null,"m","services_media/"
        )
    }
}
