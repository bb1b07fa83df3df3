/*
 * Lets a signed-in user edit their profile. The form is filled from the app's current user, and
 * the city box and the playing role and bowling type spinners are built from local database
 * tables. Save sends the edited values to the update API, stores the returned user locally and
 * finishes with RESULT_OK. An empty city table starts a metadata sync, and a receiver rebuilds the
 * lists when its broadcast arrives. A picked photo's file path travels through a preference that
 * onResume reads to start the upload, and a PIN change goes through an OTP resend that opens
 * VerificationActivity.
 */
package com.norvirex.norvirex.user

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
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.VerificationActivity
import com.norvirex.norvirex.login.VerifyAccountDialog
import com.norvirex.norvirex.model.BowlingType
import com.norvirex.norvirex.model.PlayingRole
import com.norvirex.norvirex.model.User
import com.norvirex.squarecamera.stickercamera.app.camera.ui.PhotoProcessActivity
import com.google.gson.JsonObject
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.content.ContextColorCompat
import com.microsoft.clarity.database.UserTable
import com.microsoft.clarity.databinding.ActivityEditUserProfileBinding
import com.microsoft.clarity.imagepicker.ImagePicker
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DateTimePicker
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.Encoder
import com.microsoft.clarity.utils.PreferenceManager
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import java.io.File
import java.util.Date

/**
 * User can edit their existing profile from here
 */
class EditUserProfileActivityKt : BaseActivity(), DateTimePicker.OnDateTimeSetListener {
    /**
     * Copy of the app-wide current user taken in bindUserData. UpdateProfileCallback writes the
     * saved values into it before persisting, and UploadPhotoCallback replaces it with the
     * app-wide user after an upload. It stays null when no user is signed in, and saveProfile then
     * sends nothing.
     */
    private var currentUser: User? = null
    /**
     * Role name from the user, matched case-insensitively against the table names in
     * setupPlayingRoleSpinner to pick the first selection. The save request carries playingRoleId,
     * not this name.
     */
    var playingRole: String? = null
    private lateinit var binding: ActivityEditUserProfileBinding

    /**
     * Type name from the user, matched case-insensitively in setupBowlingTypeSpinner to choose the
     * first selection. The request carries bowlingTypeId instead.
     */
    var bowlingType: String? = null
    /**
     * Holds "LHB" or "RHB" once saveProfile has run. "LHB", in any case, selects batting style
     * position 0, and any other value, null included, selects position 1.
     */
    var battingHand: String? = "LHB"
    /**
     * Kept as a string because it goes into the request as it is. It stays empty until a table row
     * matches, and UpdateProfileCallback stores an empty id as 0.
     */
    private var bowlingTypeId = ""
    /**
     * Same rules as bowlingTypeId: it is set by a name match in setupPlayingRoleSpinner or by the
     * spinner listener, and it is empty otherwise.
     */
    private var playingRoleId = ""
    /**
     * Starts at 1 and is replaced by the user's city in bindUserData and by autocomplete picks. At
     * save it is replaced by the lookup of the typed name, which gives 0 for an unknown name.
     */
    var cityId = 1
    lateinit var battingStyles: Array<String>
    /**
     * Last path handed to uploadProfilePhoto. A tap on the photo sets it to null so onResume
     * uploads the next picked path. The starting "" makes onResume remember, without uploading, a
     * path already waiting in the preference.
     */
    var profileImagePath: String? = ""
    var datePicker: DateTimePicker? = null

    // for camera
    private val cameraRequestCode = 1
    /**
     * Set to true once the camera permission is seen as granted, in ensureCameraPermission or
     * onRequestPermissionsResult. Nothing in this class sets it back to false.
     */
    var cameraPermissionGranted: Boolean = false
    /**
     * Request code for VerificationActivity. An OK result carrying it finishes this screen with
     * RESULT_OK.
     */
    val verificationRequestCode = 2

    // checking phone number length
    var mobileMaxLength = 10
    /**
     * Both lengths default to 10. In bindUserData they are replaced by the user's country limits
     * when that country is found, and mobileMaxLength becomes the mobile field's length filter.
     */
    var mobileMinLength = 10
    /**
     * Read from the launching intent's extra_is_email_verified. It chooses between the change and
     * verify labels of the email action.
     */
    var emailVerified: Boolean = false

    /**
     * Loader shown while the metadata sync runs. MetadataSyncReceiver dismisses it.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Non-null only while registered. The null check in setupCityAutocomplete stops a second
     * registration when the city table is still empty after a sync.
     */
    var metadataReceiver: MetadataSyncReceiver? = null

    /**
     * Copied from the current user in bindUserData and sent with the photo upload; it stays 0
     * without a user. JvmField exposes it to Java as a plain field.
     */
    @JvmField
    var userId=0


    /**
     * Inflates the layout and fills the fields before attaching the click handlers. The PIN button
     * reads the same pref_is_set_pin flag that bindUserData uses to choose its label.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The action bar is asserted non-null, so the theme must supply one. Its home button is
        // handled in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        title = getString(R.string.edit_profile)
        bindUserData()
        // Clearing profileImagePath before picking makes onResume treat the next stored path as
        // new, even if it equals the previous one.
        binding.imgProfile.setOnClickListener {
            profileImagePath = null
            pickProfilePhoto()
        }
        binding.btnSave.setOnClickListener {
            if (validateInput()) {
                saveProfile()
            }
        }
        binding.tvChangeMobile.setOnClickListener {
            startActivity(Intent(this, ChangeNumberActivity::class.java))
        }
        // The popup is shown before the analytics call. The call is wrapped so that a tracker
        // failure is only printed and the dialog stays up.
        binding.tvVerifyEmail.setOnClickListener {

            val newFragment = PopupDialogFragment.newInstance(1, "")
            newFragment.isCancelable = false
            newFragment.show(this.supportFragmentManager, "fragment_alert")
            try {
                val analyticsTracker = AnalyticsTracker
                    .getInstance(this)
                analyticsTracker.logEvent("verify_email",
                    "source",
                    "edit_profile")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // A logged-in user with a PIN and a logged-out user both get the contact confirm dialog,
        // which sends an OTP. A logged-in user without a PIN gets PIN verification instead.
        binding.tvChangePin.setOnClickListener {
            if (!NorviRex.getInstance().isUserLoggedOut) {
                val userPref = PreferenceManager.getInstance(this@EditUserProfileActivityKt,
                    Constants.PREF_USER)
                if (userPref.getBoolean("pref_is_set_pin", false)) {
                    showContactConfirmDialog()
                } else {
                    showPinVerification()
                }
            } else {
                showContactConfirmDialog()
            }
        }
    }

    /**
     * Posts the scroll so it runs after pending layout, when the view's bottom is known. The
     * posted block asserts editView, so it must not be null.
     */
    fun scrollFocusedViewIntoView(editView: View?) {
        binding.scrollView.post { scrollToView(editView!!) } }

        /**
         * Scrolls vertically to the view's bottom coordinate, which is measured from the view's
         * own parent.
         */
        private fun scrollToView(editView:View){
            binding.scrollView.scrollTo(0, editView.bottom)
        }


    /**
     * Click handler for the date-of-birth text, attached in bindUserData by method reference.
     */
    fun onDobClick(view: View?) {
        showDatePicker()
    }

    /**
     * Returns true when the picker can open now: always below API 23, and otherwise only if the
     * camera permission is already held. If not, it requests the permission and returns false, and
     * onRequestPermissionsResult opens the picker after a grant.
     */
    fun ensureCameraPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cameraPermission = ContextColorCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            val permissionList = ArrayList<String>()
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA)
            } else {
                cameraPermissionGranted = true
            }
            if (permissionList.isNotEmpty()) {
                requestPermissions(permissionList.toTypedArray(), cameraRequestCode)
                return false
            }
        }
        return true
    }

    /**
     * Fills the form from the app's current user when there is one. The city box, the spinners,
     * the date field and the batting style are set up either way, so without a user they start
     * from the field defaults, such as cityId 1 and "LHB".
     */
    fun bindUserData() {
        if (NorviRex.getInstance().currentUser != null) {
            currentUser = NorviRex.getInstance().currentUser

            // The extra only sets the flag; without it, emailVerified stays false.
            if (intent != null && intent.hasExtra("extra_is_email_verified")) {
                emailVerified =
                    intent.extras!!.getBoolean("extra_is_email_verified", false)
            }

            binding.layoutContent.visibility = View.VISIBLE
            var fullName: String? = ""

            // Trims every character with a code up to the space from both ends, control characters
            // included.
            fullName = currentUser!!.name.trim { it <= ' ' }
            userId=currentUser!!.userId

            binding.edtName.setText(fullName)
            // Puts the cursor after the last character of the name.
            binding.edtName.setSelection(binding.edtName.text.toString().length)
            binding.edtEmail.setText(currentUser!!.email)
            binding.edtMobile.setText(currentUser!!.mobile)

            // The PIN field is never editable here; it changes only through the tvChangePin flow.
            binding.edtPin.isFocusable = false
            binding.edtPin.isEnabled = false

            // An isPrimaryLogin of 0 locks both contact fields and labels the email action add,
            // change or verify. Example: an empty email gives add, and an email with
            // extra_is_email_verified true gives change.
            if (currentUser!!.isPrimaryLogin == 0) {
                binding.edtMobile.isFocusable = false
                binding.edtMobile.isEnabled = false
                binding.edtEmail.isFocusable = false
                binding.edtEmail.isEnabled = false

                binding.tvVerifyEmail.text =
                    if (currentUser!!.email.isNullOrEmpty()) getString(R.string.btn_title_add) else if (emailVerified) getString(
                        R.string.change) else getString(R.string.verify)
            } else {
                // Any other isPrimaryLogin value also locks both fields, empties the mobile-change
                // label and caps the mobile length by the user's country.
                binding.edtEmail.isFocusable = false
                binding.edtEmail.isEnabled = false
                binding.edtMobile.isFocusable = false
                binding.edtMobile.isFocusable = false
                binding.edtMobile.isEnabled = false
                binding.tvChangeMobile.text = ""


                // Falls back to country id 1 when the app has no current user. The string is
                // turned back into the same Int for the lookup.
                val code = if (NorviRex.getInstance().currentUser != null) NorviRex.getInstance().currentUser!!.countryId.toString() else "1"
                val countryCode = NorviRex.database.getCountry(code.toInt())
                if (countryCode != null) {
                    mobileMaxLength = countryCode.getMobileMaxLength()
                    mobileMinLength = countryCode.getMobileMinLength()
                }

                // Replaces any filters set in the layout with one length filter. For example, a
                // country maximum of 9 stops input at 9 characters.
                val FilterArray = arrayOfNulls<InputFilter>(1)
                FilterArray[0] = InputFilter.LengthFilter(mobileMaxLength)
                binding.edtMobile.filters = FilterArray
            }

            // When logged out, the label and the masked PIN are set without reading the
            // preference.
            if (!NorviRex.getInstance().isUserLoggedOut) {
                val userPref = PreferenceManager
                    .getInstance(this,
                        Constants.PREF_USER)
                if (userPref.getBoolean("pref_is_set_pin", false)) {
                    binding.tvChangePin.text = getText(R.string.change)
                    binding.edtPin.setText("****")
                } else {
                    binding.tvChangePin.text = getText(R.string.set_pin)
                }
            } else {
                binding.tvChangePin.text = getText(R.string.change)
                binding.edtPin.setText("****")
            }


            binding.tvDob.text = currentUser!!.dob
            playingRole = currentUser!!.playerRole
            bowlingType = currentUser!!.bowlingType
            battingHand = currentUser!!.battingHand
            cityId = currentUser!!.cityId

            // Gender codes 0, 1 and 2 select the three radio buttons. Any other value leaves none
            // checked, and saveProfile then sends -1.
            if (currentUser!!.gender == 0) {
                binding.rbMale.isChecked = true
            } else if (currentUser!!.gender == 1) {
                binding.rbFemale.isChecked = true
            } else if (currentUser!!.gender == 2) {
                binding.rbOther.isChecked = true
            }

            // Without a photo URL the placeholder drawable is shown. Otherwise the image loads
            // with the "m" and "user_profile/" arguments.
            if (AppUtils.isEmptyString(currentUser!!.profilePhoto)) {
                binding.imgProfile
                    .setImageResource(R.drawable.ic_placeholder_player)
            } else {
                AppUtils.loadImage(this,
                    currentUser!!.profilePhoto,
                    binding.imgProfile,
                    false,
                    false, -1, false,
                    null,
                    "m",
                    "user_profile/")
            }

        }

        // These three read the cityId, playingRole and bowlingType set above, so they must run
        // after the user is bound.
        setupCityAutocomplete()
        setupPlayingRoleSpinner()
        setupBowlingTypeSpinner()
        binding.tvDob.isFocusable = false
        // The field is not focusable, so a tap opens the date picker instead of a keyboard.
        binding.tvDob.setOnClickListener(this::onDobClick)
        binding.btnClearDob.setOnClickListener { binding.tvDob.text = "" }


        // Position 0 stands for "LHB" and any other position for "RHB", both here and in
        // saveProfile.
        battingStyles = resources.getStringArray(R.array.arrayBattingStyle)
        val playingRoleAdapter =
            ArrayAdapter<String>(this, R.layout.raw_spinner_item, R.id.tvName, battingStyles)
        binding.spinnerBattingStyle.adapter = playingRoleAdapter
        if (battingHand != null && battingHand.equals("LHB", true)) {
            binding.spinnerBattingStyle.setSelection(0)
        } else {
            binding.spinnerBattingStyle.setSelection(1)
        }
    }

    /**
     * Checks, in order, network, that a name is present, name format, email format when an email
     * is filled, and city. The first failed check shows its message and returns false. An empty
     * email passes. The city must be typed and match a known name, because getCityIdFromName
     * returns 0 for no match.
     */
    fun validateInput(): Boolean {
        if (!AppUtils.isNetworkAvailable(this)) {
            DialogUtils.showErrorMessage(this, getString(R.string.alert_no_internet_found))
            return false
        }

        if (AppUtils.isEmptyString(binding.edtName.text.toString())) {
            DialogUtils.showErrorMessage(this, getString(R.string.error_please_enter_name))
            return false
        } else if (!AppUtils.isValidName(binding.edtName.text.toString())) {

            // Only the invalid-name case scrolls to its field and focuses it.
            scrollFocusedViewIntoView(binding.edtName)
            binding.edtName.requestFocus()
            DialogUtils.showErrorMessage(this, getString(R.string.error_please_valid_name))
            return false
        } else if (!AppUtils.isEmptyString(binding.edtEmail.text.toString())) {
            if (!AppUtils.isValidEmail(binding.edtEmail.text.toString())) {
                DialogUtils.showErrorMessage(this, getString(R.string.error_please_enter_valid_email))
                return false
            }
        }
        if (AppUtils.isEmptyString(binding.edtCity.text.toString()) || NorviRex.getInstance()
                .databaseHelper.getCityIdFromName(
                binding.edtCity.text.toString()) == 0
        ) {
            DialogUtils.showErrorMessage(this, getString(R.string.error_please_enter_valid_location))
            return false
        }

        return true
    }


    /**
     * Clears the stored photo path first, so onResume does not upload a path saved by an earlier
     * pick. With no current photo the image picker opens; with one, PhotoProcessActivity opens on
     * its URL.
     */
    fun openPhotoPicker() {
        val userPref = PreferenceManager
            .getInstance(this,
                Constants.FILE_USER)
        userPref.putString(Constants.PREF_PROFILE_PATH, "")
        if (currentUser?.profilePhoto == null || currentUser?.profilePhoto.isNullOrEmpty()) {
            // pick profile image
            ImagePicker
                .getInstance()
                .pickImage(this)
        } else {
            val intent = Intent(this, PhotoProcessActivity::class.java)
            intent.data = Uri.parse(currentUser?.profilePhoto)
            startActivity(intent)
        }
    }

    /**
     * Opens the picker at once when permission allows. Otherwise onRequestPermissionsResult opens
     * it after a grant.
     */
    fun pickProfilePhoto() {
        if (ensureCameraPermission()) {
            openPhotoPicker()
        }
    }

    /**
     * Asks for a new OTP for the user's login contact: mobile and country code when isPrimaryLogin
     * is 0, otherwise email and country code through the email endpoint. Keys and values pass
     * through Encoder.encode. A failure there is only printed, and the call goes out with the
     * properties added so far. On an error reply the server message is shown.
     */
    fun resendOtp(user: User) {

        val callResendOtp: Call<JsonObject>
        if (user.isPrimaryLogin == 0) {
            val `object` = JsonObject()
            try {
                `object`.addProperty(Encoder.encode("country_code"),
                    Encoder.encode(user.countryCode))
                `object`.addProperty(Encoder.encode("mobile"),
                    Encoder.encode(user.mobile))
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Every request here carries the device id from AppUtils.udid as its first argument.
            callResendOtp = NorviRex.apiService.resendOtpV2(AppUtils
                .udid(this), `object`)
        } else {
            val `object` = JsonObject()
            try {
                `object`.addProperty(Encoder.encode("country_code"),
                    Encoder.encode(user.countryCode))
                `object`.addProperty(Encoder.encode("email"),
                    Encoder.encode(user.email))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            callResendOtp = NorviRex.apiService.resendOtpViaEmail(AppUtils.udid(this), `object`)
        }

        ApiClient.enqueue("resend_otp",
            callResendOtp,
            object : ApiCallback() {

                override fun onApiResponse(errorResponse: ErrorResponse?, model: BaseResponse?) {

                    if (errorResponse != null) {
                        AppLogger.log("ERROR " + errorResponse)
                        DialogUtils.showErrorMessage(this@EditUserProfileActivityKt,
                            errorResponse.getMessage())
                        return
                    }
                    AppLogger.log("otp response received")
                    // The reply data must be a JSON object with a message string. Five digits in a
                    // row found in it by AppUtils.extractMatch go to VerificationActivity as
                    // otp_from_api_response; for example, a message containing 48213 passes
                    // "48213".
                    val resObjects = model!!.data as JsonObject?
                    val message = resObjects!!.get("message").asString

                    val openVerification = Intent(this@EditUserProfileActivityKt, VerificationActivity::class.java)
                    openVerification.putExtra("extra_is_reset_flow", true)
                    val otp = AppUtils.extractMatch(message, "\\d{5}")
                    if (otp != null) {
                        openVerification.putExtra("otp_from_api_response", otp)
                    }
                    // An OK result under verificationRequestCode makes onActivityResult finish
                    // this screen as well.
                    startActivityForResult(openVerification, verificationRequestCode)
                }
            })


    }

    /**
     * With an empty city table this method resets sync_date_time to 0 and starts
     * MetaDataIntentService, as a foreground service from API 26. It then shows a loader and
     * returns, and MetadataSyncReceiver calls it again after the sync broadcast. With cities
     * present it fills the autocomplete.
     */
    fun setupCityAutocomplete() {
        val cities = NorviRex.getInstance().databaseHelper.cities

        if (cities.size == 0) {
            val userPref = PreferenceManager.getInstance(this, Constants.PREF_USER)
            userPref.putLong("sync_date_time", 0)

            val metaDataSyncIntent = Intent(this, MetaDataIntentService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(metaDataSyncIntent)
            } else {
                startService(metaDataSyncIntent)
            }

            progressDialog =
                AppUtils.showProgressDialog(this, getString(R.string.loadin_meta_data), false)

            // Register the receiver once only. onDestroy unregisters it and clears the field.
            if (metadataReceiver == null) {
                metadataReceiver = MetadataSyncReceiver()
                registerReceiver(metadataReceiver,
                    IntentFilter("intent_action_metadata_sync"))
            }

            return
        }

        // Names are kept in the same order as cities, so an index means the same city in both.
        val mStrings = Array(cities.size) { "" }
        mStrings.forEachIndexed { index, _ ->
            mStrings[index] = cities[index].getCityName()
            // Puts the name of the city whose id equals cityId into the box, so the user's saved
            // city shows as text.
            if (cities[index].pkCityId == cityId) {
                binding.edtCity.setText(cities[index].getCityName())
                cityId = cities[index].pkCityId
                binding.edtCity.setSelection(cities[index].getCityName().length)
            }
        }
        val adapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, mStrings)
        // Suggestions appear once two characters are typed.
        binding.edtCity.setThreshold(2)
        binding.edtCity.setAdapter(adapter)
        // Maps the chosen suggestion back to its id by a case-insensitive name match; if names
        // repeat, the last match wins. Typing a name without picking leaves cityId unchanged, but
        // saveProfile looks the id up from the text.
        binding.edtCity.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                cities.forEach {
                    if (adapter.getItem(position)!!.equals(it.getCityName(), true)) {
                        cityId = it.pkCityId
                    }
                }
            }
    }

    /**
     * Keeps bowlingTypeId in step with the spinner by comparing the selected text, ignoring case,
     * with each type name; the position argument is not used. As a nested class it reaches the
     * activity's private binding through the instance passed in.
     */
    class BowlingTypeSelectedListener(
        private val list: ArrayList<BowlingType>,
        private val activity: EditUserProfileActivityKt
    ) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            list.forEach {
                val selectedItem = activity.binding.spinnerBowlingType.selectedItem.toString()
                if (selectedItem.equals(it.type, true)) {
                    activity.setBowlingTypeId("" + it.pkBowlingTypeId)
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    /**
     * Fills the spinner from getBowlingTypes(true) and selects the type whose name matches
     * bowlingType, or the last entry when none matches. Only a match sets bowlingTypeId here.
     * Example: three types and no match select index 2.
     */
    fun setupBowlingTypeSpinner() {
        val bowlingTypes =
            NorviRex.getInstance().databaseHelper.getBowlingTypes(true)
        val mStrings = Array(bowlingTypes.size) { "" }
        var chooseIndex = bowlingTypes.size - 1

        bowlingTypes.forEachIndexed { index, _ ->
            mStrings[index] = bowlingTypes[index].getType()

            // Matching ignores case; if names repeat, the later row wins both the index and the
            // id.
            if (bowlingType != null && bowlingType.equals(
                    bowlingTypes[index].getType(), true)
            ) {
                chooseIndex = index
                bowlingTypeId = "" + bowlingTypes[index].pkBowlingTypeId
            }
        }

        val playingRoleAdapter =
            ArrayAdapter(this, R.layout.raw_spinner_item, R.id.tvName,
                mStrings
            )
        binding.spinnerBowlingType.setAdapter(playingRoleAdapter)
        binding.spinnerBowlingType.setSelection(chooseIndex)

        // The listener is attached after setSelection, so the selection made above sets no id
        // through it at that point.
        binding.spinnerBowlingType.onItemSelectedListener =
            BowlingTypeSelectedListener(bowlingTypes, this)
    }

    fun getBowlingTypeId(): String {
        return bowlingTypeId
    }

    fun setBowlingTypeId(bowlingTypeId: String) {
        this.bowlingTypeId = bowlingTypeId
    }

    /**
     * Opens the picker with format yyyy-MM-dd, the values 0 and now, and a start time taken from
     * the field's date when it parses, or now otherwise. The chosen date comes back through
     * onDateSet.
     */
    fun showDatePicker() {
        datePicker = DateTimePicker(this)
        val userDate = AppUtils.parseDate(binding.tvDob.text.toString(), "yyyy-MM-dd")
        datePicker!!.show(this,
            "yyyy-MM-dd",
            0.toLong(),
            Date().time,
            if (userDate != null) userDate.time else Date().time
        )
    }

    override fun onDateTimeSet(dateTime: String) {
        // nothing to do
    }

    override fun onTimeSet(time: String) {
    }

    /**
     * Only the date callback is used. Its text is later sent as dob unchanged, so its format
     * follows the picker's.
     */
    override fun onDateSet(date: String?) {
        binding.tvDob.text = date
    }

    /**
     * Same pattern as BowlingTypeSelectedListener: the selected text is matched to a role name,
     * ignoring case, and that role's id goes into playingRoleId.
     */
    class PlayingRoleSelectedListener(
        private val list: ArrayList<PlayingRole>,
        private val activity: EditUserProfileActivityKt
    ) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            list.forEach {
                val selectedItem = activity.binding.spinnerPlayingRole.selectedItem.toString()

                if (selectedItem.equals(it.getRole(), true)) {
                    activity.setPlayingRoleId("" + it.pkPlayingRoleId)
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    /**
     * Fills the spinner from the playing role table and selects the role matching playingRole, or
     * the last entry when none matches. Only a match sets playingRoleId here.
     */
    fun setupPlayingRoleSpinner() {
        val playingRoles = NorviRex.getInstance().databaseHelper.getPlayingRoles()
        val mStrings = Array(playingRoles.size) { "" }
        var chooseIndex = playingRoles.size - 1
        playingRoles.forEachIndexed { index, _ ->
            mStrings[index] = playingRoles[index].getRole()
            if (playingRole != null && playingRole.equals(
                    playingRoles[index].getRole(), true)
            ) {
                chooseIndex = index
                playingRoleId = "" + playingRoles[index].pkPlayingRoleId
            }
        }

        val playingRoleAdapter =
            ArrayAdapter(this,
                R.layout.raw_spinner_item,
                R.id.tvName,
                mStrings)
        binding.spinnerPlayingRole.adapter = playingRoleAdapter
        binding.spinnerPlayingRole.setSelection(chooseIndex)

        binding.spinnerPlayingRole.onItemSelectedListener =
            PlayingRoleSelectedListener(playingRoles, this)
    }

    fun getPlayingRoleId(): String {
        return playingRoleId
    }

    fun setPlayingRoleId(playingRoleId: String) {
        this.playingRoleId = playingRoleId
    }

    /**
     * Shows a non-cancelable VerifyAccountDialog under the verify string as its tag.
     */
    fun showPinVerification() {
        val newFragment1 = VerifyAccountDialog.newInstance()
        newFragment1.isCancelable = false
        newFragment1.show(supportFragmentManager, getString(R.string.verify))
    }

    /**
     * Acts on two OK results. Verification finishes this screen with RESULT_OK. A gallery pick
     * goes to a new ImagePicker whose callback stores the saved file path for onResume. Any other
     * result only reaches the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == verificationRequestCode) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_GALLERY) {
            // The picked photo is saved as a file whose path goes where onResume reads it
            // (PREF_PROFILE_PATH), so onResume uploads it.
            val picker = ImagePicker(this)
            picker.setCallback(object : ImagePicker.Callback {
                override fun onSuccess(path: String) {
                    PreferenceManager.getInstance(this@EditUserProfileActivityKt, Constants.FILE_USER)
                        .putString(Constants.PREF_PROFILE_PATH, path)
                }

                override fun onError() {
                    DialogUtils.showErrorMessage(this@EditUserProfileActivityKt, getString(R.string.select_image_file_error))
                }
            })
            // The callback is set before the result is passed on, so onSuccess can store the path.
            picker.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun getCurrentUser(): User? {
        return currentUser
    }

    fun setCurrentUser(currentUser: User?) {
        this.currentUser = currentUser
    }

    /**
     * Shows the contact the OTP will go to: the phone with country code when isPrimaryLogin is 0,
     * otherwise the email. Cancel only dismisses; send dismisses and then calls resendOtp. A
     * current user is required, since it is asserted.
     */
    fun showContactConfirmDialog() {
        val user = NorviRex.getInstance().currentUser
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm_contact)

        val tvContact = dialog.findViewById<View>(R.id.txt_phone) as TextView
        val tvMsg = dialog.findViewById<View>(R.id.txt_mesg) as TextView

        if (user!!.isPrimaryLogin == 0) {
            val msg = getString(R.string.phone_number_with_country_code, user.countryCode, user.mobile)
            tvContact.text = msg
            tvMsg.text = getString(R.string.rest_pin_confirm_msg)
        } else {
            tvContact.text = user.email
            tvMsg.text = getString(R.string.rest_pin_confirm_msg_email)
        }
        val sendOtpToEmailTv = dialog.findViewById<View>(R.id.dialog_txt_edit) as TextView
        sendOtpToEmailTv.text = getString(R.string.btn_cancel)
        sendOtpToEmailTv.setOnClickListener { view -> dialog.dismiss() }
        val gotToVerification = dialog.findViewById<View>(R.id.dialog_txt_yes) as TextView
        gotToVerification.text = getString(R.string.btn_send_code)
        gotToVerification.setOnClickListener { view ->
            dialog.dismiss()
            resendOtp(user)
        }

        dialog.show()
    }

    /**
     * Builds the update request from the form and sends it with the device id and access token;
     * UpdateProfileCallback handles the reply. battingHand is set before the null-user return, so
     * it changes even when nothing is sent.
     */
    private fun saveProfile() {

        val analyticsTracker = AnalyticsTracker.getInstance(this)
        analyticsTracker.setUserProperty("City", binding.edtCity.text.toString())

        battingHand = if (binding.spinnerBattingStyle.selectedItemPosition == 0) {
            "LHB"
        } else {
            "RHB"
        }

        if (currentUser == null) {
            return
        }
        // The id is looked up from the typed text, not taken from the last autocomplete pick.
        // validateInput has already checked that the name is known.
        cityId = NorviRex.getInstance().databaseHelper.getCityIdFromName(binding.edtCity.text.toString())
        // Stays -1 when no gender button is checked.
        var genderValue = -1
        if (binding.rbMale.isChecked) {
            genderValue = 0
        } else if (binding.rbFemale.isChecked) {
            genderValue = 1
        } else if (binding.rbOther.isChecked) {
            genderValue = 2
        }

        // Only the user_id key and value pass through Encoder.encode; the other fields are added
        // plain. The ids go as strings, empty when no role or type matched.
        val `object` = JsonObject()
        try {
            `object`.addProperty(Encoder.encode("user_id"),
                Encoder.encode(currentUser!!.getUserId().toString()))
            // A non-empty name is trimmed the same way as in bindUserData.
            `object`.addProperty("name", if (!TextUtils.isEmpty(binding.edtName.text.toString())) binding.edtName.text.toString().trim { it <= ' ' } else binding.edtName.text
                .toString())
            `object`.addProperty("city_id", cityId)
            `object`.addProperty("gender", genderValue)
            `object`.addProperty("email", binding.edtEmail?.text.toString())
            `object`.addProperty("playing_role_id", playingRoleId)
            `object`.addProperty("batting_hand", battingHand)
            `object`.addProperty("bowling_type_id", bowlingTypeId)
            `object`.addProperty("dob", binding.tvDob.text.toString())
            `object`.addProperty("gender", genderValue)


        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The callback hides this loader on both error and success.
        val progressDialog = AppUtils.showLoader(this, true)
        ApiClient.enqueue("update_user", NorviRex.apiService
            .updateUserProfile(AppUtils.udid(this),
                NorviRex.getInstance()
                    .accessToken2,
                `object`), UpdateProfileCallback(progressDialog, this))
    }

    /**
     * On success, writes the form values and some reply fields into the activity's current user.
     * It then saves that user as the app user and into the user table, sets is_update_profile and
     * finishes with RESULT_OK. A JSONException is only printed and the screen stays open.
     */
    class UpdateProfileCallback(
        private val dialog: Dialog,
        private val activity: EditUserProfileActivityKt
    ) : ApiCallback() {
        override fun onApiResponse(errorResponse: ErrorResponse?, model: BaseResponse?) {
            // Hidden before branching, so the loader goes away on both outcomes.
            AppUtils.hideLoader(dialog)

            if (errorResponse != null) {

                AppLogger.log("err " + errorResponse)
                DialogUtils.showErrorMessage(activity, errorResponse.getMessage())
                return
            }

            // The data must be a JSON object. It is parsed again as an org.json JSONObject for its
            // opt readers, which give "" or 0 for missing keys.
            val jsonObjectData = model!!.data as JsonObject?
            AppLogger.log("JSON " + jsonObjectData!!)
            try {
                val responseData = JSONObject(jsonObjectData.toString())
                activity.currentUser!!.name= if (!TextUtils.isEmpty(activity.binding.edtName.text.toString()))
                        activity.binding.edtName.text
                            .toString().trim { it <= ' ' } else activity.binding.edtName.text.toString()
                activity.currentUser!!.email = activity.binding.edtEmail.text.toString()
                activity.currentUser!!.dob = activity.binding.tvDob.text.toString()
                activity.currentUser!!.mobile = activity.binding.edtMobile.text.toString()

                // Role and bowling type names come from the reply, while their ids come from the
                // activity's fields.
                activity.currentUser!!.playerRole = responseData.optString("player_role")
                // Example: playingRoleId "3" stores 3, and an empty id stores 0.
                activity.currentUser!!.pkPlayingRoleId =
                    if (AppUtils.isEmptyString(activity.playingRoleId)) 0 else Integer.parseInt(
                        activity.playingRoleId)
                activity.currentUser!!.battingHand = activity.battingHand

                activity.currentUser!!.bowlingType = responseData.optString("bowling_type")
                activity.currentUser!!.pkBowlingTypeId =
                    if (AppUtils.isEmptyString(activity.bowlingTypeId)) 0 else Integer.parseInt(
                        activity.bowlingTypeId)

                activity.currentUser!!.cityId = activity.cityId

                activity.currentUser!!.isPro = responseData.optInt("is_pro")
                activity.currentUser!!.isValidDevice = responseData.optInt("is_valid_device")
                activity.currentUser!!.gender = responseData.optInt("gender")

                // Saved both as the app's current user and as a user table row, so both stores
                // hold the new values.
                NorviRex.getInstance().saveCurrentUser(activity.currentUser!!.toJson())
                NorviRex.getInstance().databaseHelper.insertOrUpdate(UserTable.TABLE,
                    arrayOf(activity.currentUser!!.contentValue))

                AppUtils.showToast(activity, "Your profile successfully updated.", 2, false)

                val userPref = PreferenceManager.getInstance(activity, Constants.PREF_USER)
                userPref.putBoolean("is_update_profile", true)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()

            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Home hides the keyboard and closes the screen without saving. The superclass still receives
     * the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AppUtils.hideKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Inner class, so it can reach the dialog and rebuild the city list and the playing role and
     * bowling type spinners, which were built empty before the sync. A finishing activity ignores
     * the broadcast.
     */
    inner class MetadataSyncReceiver : BroadcastReceiver() {
        /**
         * Any broadcast on intent_action_metadata_sync rebuilds all three lists. If the city table
         * is still empty, setupCityAutocomplete starts another sync and shows a new loader, and
         * the registered receiver is kept.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (isFinishing()) return
            progressDialog?.dismiss()
            setupCityAutocomplete()
            setupPlayingRoleSpinner()
            setupBowlingTypeSpinner()
        }
    }

    /**
     * Unregister at destroy so the receiver is not leaked and a sync ending while paused is heard.
     */
    override fun onDestroy() {
        super.onDestroy()
        metadataReceiver?.run {
            unregisterReceiver(this)
            metadataReceiver = null
        }
    }

    override fun onStop() {
        // Asks ApiClient to cancel the calls tagged get_team_profile and upload_media when the
        // screen stops. The update_user and resend_otp tags are not cancelled here.
        ApiClient.cancelCall("get_team_profile")
        ApiClient.cancelCall("upload_media")
        super.onStop()
    }

    /**
     * Uploads the file at profileImagePath, which must be set, as the one multipart part. The
     * token is null for a logged-out user, userId is the one bound from the user, and every other
     * optional argument is null.
     */
    fun uploadProfilePhoto() {
        val file = File(profileImagePath!!)
        val part = ProgressRequestBody.createMultipartBodyPart(file, null)
        val progressDialog = AppUtils.showLoader(this,
            true)
        ApiClient.enqueue("upload_media",
            NorviRex.apiService.uploadMedia(AppUtils.udid(this),
                if (NorviRex.getInstance().isUserLoggedOut) null else NorviRex.getInstance().currentUser!!.accessToken,
                userId,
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
                part
            ),
            UploadPhotoCallback(progressDialog, this))
    }

    /**
     * On success, stores the reply's url as the app user's profile photo and saves that user to
     * preferences and the user table. It then points the activity's currentUser at the app user,
     * so a later tap opens PhotoProcessActivity on the new photo.
     */
    class UploadPhotoCallback(
        private val dialog: Dialog,
        private val activity: EditUserProfileActivityKt
    ) : ApiCallback() {
        override fun onApiResponse(errorResponse: ErrorResponse?, model: BaseResponse?) {
            AppUtils.hideLoader(dialog)

            if (errorResponse != null) {

                AppLogger.log("err " + errorResponse)
                DialogUtils.showErrorMessage(activity, errorResponse.getMessage())
                return
            }

            val response = model!!.data as JsonObject?
            AppLogger.log("uploadPlayerProfilePic " + response)
            try {
                val userPref = NorviRex.getInstance().currentUser

                val responseData = JSONObject(response.toString())
                if (userPref != null) {
                    userPref.profilePhoto = responseData.optString("url")
                }

                NorviRex.getInstance().currentUser!!.profilePhoto = responseData.optString("url")
                NorviRex.getInstance().saveCurrentUser(userPref?.toJson())
                NorviRex.getInstance().databaseHelper.insertOrUpdate(UserTable.TABLE,
                    arrayOf(userPref.contentValue))

                activity.setCurrentUser(NorviRex.getInstance().currentUser)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * For the camera request, marks the permission granted when the CAMERA entry was granted, and
     * then opens the picker if the flag is set. Other request codes go to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == cameraRequestCode) {
            if (grantResults.isNotEmpty()) {
                for (i in permissions.indices) {
                    // Each entry is matched by name, so results for any other permission in the
                    // request are ignored.
                    if (permissions[i] == Manifest.permission.CAMERA && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        AppLogger.logTag("msg", "CAMERA granted")
                        cameraPermissionGranted = true
                    }
                }
            }
            if (cameraPermissionGranted == true) {
                openPhotoPicker()
            }
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Uploads a newly picked photo. The path comes from PREF_PROFILE_PATH, which openPhotoPicker
     * clears and the picker flow fills. An upload happens when profileImagePath is null or holds a
     * different non-empty path; the local file is then shown and the path remembered. Example:
     * null and "/a.jpg" upload once, and the next resume finds "/a.jpg" in both and does nothing.
     */
    override fun onResume() {
        super.onResume()

        val userPref = PreferenceManager
            .getInstance(this,
                Constants.FILE_USER)
        val filePath = userPref.getString(Constants.PREF_PROFILE_PATH)

        if (!filePath.equals("", ignoreCase = true)) {
            AppLogger.logTag("filePath", "= $filePath")

            if (AppUtils.isEmptyString(filePath))
                return

            val file = File(filePath)
            if (profileImagePath == null) {
                AppLogger.logTag("userImagePath null", "= $filePath")
                profileImagePath = filePath
                uploadProfilePhoto()
                AppUtils.loadImage(this, "",
                    binding.imgProfile, false, false, -1, true,
                    file, "", "")
            } else if (!AppUtils.isEmptyString(profileImagePath) && !profileImagePath.equals(
                    filePath, ignoreCase = true)
            ) {
                profileImagePath = filePath
                uploadProfilePhoto()
                AppUtils.loadImage(this, "",
                    binding.imgProfile, false, false, -1, true,
                    file, "", "")
            }
            profileImagePath = filePath
        }
    }

}
