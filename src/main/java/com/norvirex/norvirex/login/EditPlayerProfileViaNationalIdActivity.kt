/*
 * Lets the user edit an existing team player's name, ID or contact value and photo, then saves the
 * change on the server and in the local database. initViews reads the Team and TeamPlayers from
 * the launching intent and fills the form. It also sets up one of two layouts, mobile/email or
 * configurable ID types. On the update button, validateInput gates submitPlayerUpdate.
 * UpdatePlayerCallback then stores the returned player and team mapping, and either chains
 * uploadPlayerPhoto when imagePath holds a cropped image or finishes. The photo chain runs from
 * picker to cropper to imagePath, with its state kept across recreation through
 * onSaveInstanceState and onRestoreInstanceState.
 */
package com.norvirex.norvirex.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.request.UpdatePlayerViaNationalIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayerMapping
import com.norvirex.norvirex.model.TeamPlayers
import com.google.gson.JsonObject
import com.microsoft.clarity.a9.g
import com.microsoft.clarity.a9.h
import com.microsoft.clarity.b7.s0
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.d7.q
import com.microsoft.clarity.o7.e5
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * Also implements s0, whose b0, J1, p1 and Q1 overrides are the hooks reached from the chooser
 * opened by openImageChooser.
 */
class EditPlayerProfileViaNationalIdActivity : ScreenCaptureActivity(), View.OnClickListener,
    s0 {

    lateinit var binding: e5

    /**
     * Comes from the "team_name" extra; its pk_teamID goes into both the request and the
     * team-player mapping row.
     */
    var team: Team? = null
    /**
     * Comes from the "Selected Player" extra and is sent back unchanged under the same key by
     * returnSelectedPlayer.
     */
    var selectedPlayer: TeamPlayers? = null
    /**
     * Assigned only in UpdatePlayerCallback from the selected player's name, so reading it before
     * a successful update throws.
     */
    lateinit var playerName: String

    private var imagePicker: h? = null
    private var imageCropper: g? = null
    /**
     * Holds the picked file only between the picker's success and the cropper's result, which
     * resets it to null.
     */
    private var currentFile: File? = null
    /**
     * Set only when a crop succeeds with a usable uri; a non-null value makes UpdatePlayerCallback
     * upload the photo after the profile update.
     */
    private var imagePath: String? = null

    /**
     * Matched in onRequestPermissionsResult to tell this camera request from requests the picker
     * makes itself.
     */
    private val cameraPermissionRequestCode = 23
    /**
     * Seeded from the player's registrationId and refreshed from the school ID field when that
     * option is picked.
     */
    private var registrationId: String = ""

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before the title and views are set up,
        // because the setTitle override and initViews both use it.
        binding = e5.c(layoutInflater)
        setContentView(binding.b())
        title = getString(R.string.edit_player_profile)
        ButterKnife.bind(this)
        initViews()
        initImagePicker()
    }

    /**
     * Passes the same two tags given to the update and upload calls, before the activity stops.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("edit_player_registration")
        com.microsoft.clarity.d7.a.a("upload_media")
        super.onStop()
    }

    /**
     * [Function to initialize UIs]
     */

    private fun initViews() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.B.visibility = View.GONE
        binding.b.text = getString(R.string.title_update)
        // Both extras are read with the nullable API, yet selectedPlayer is dereferenced with !!
        // just below, so the activity expects to be started with a player.
        team = intent.getParcelableExtra("team_name")
        selectedPlayer = intent.getParcelableExtra("Selected Player")
        com.microsoft.clarity.xl.e.b("Player Name:" + selectedPlayer?.userRegistrationId)
        binding.b.setOnClickListener(this)
        binding.k.setOnClickListener(this)
        // The stored photo URL is passed to v.q3 for binding.k, with the "user_profile/" folder
        // argument, only when v.l2 returns false for it.
        if (!v.l2(selectedPlayer!!.profilePhoto)) {
            v.q3(
                this,
                selectedPlayer!!.profilePhoto,
                binding.k,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }
        // Compares two fixed package strings; the first branch builds the mobile/email form, and
        // the else branch builds the school/national/association ID form.
        if ("com.norvirex.gscpl".equals("com.norvirex.ttcc", true)) {
            binding.m.visibility = View.GONE
            binding.o.visibility = View.VISIBLE
            binding.E.text = getString(R.string.inform_add_player_twenty)
            binding.c.setText(NorviRex.getInstance().getCurrentUser().countryCode)
            // A mobileId of 1 means the stored registrationId is a phone contact, so the mobile
            // radio is checked and the number field is locked against edits.
            if (selectedPlayer != null && selectedPlayer?.mobileId == 1) {
                binding.s.visibility = View.GONE
                v.J(binding.n)
                v.x(binding.A)
                binding.q.isChecked = true
                binding.d.isEnabled = false
                // Keeps the part after the first hyphen, the layout submitPlayerUpdate writes;
                // "94-771234567" fills the field with "771234567".
                binding.d.setText(selectedPlayer!!.registrationId.split("-")[1])
            } else {
                // Otherwise the whole registrationId is treated as an email and shown in
                // binding.e, with the mobile option hidden.
                binding.q.visibility = View.GONE
                v.J(binding.A)
                v.x(binding.n)
                binding.s.visibility = View.VISIBLE
                binding.s.isChecked = true
                binding.e.setText(selectedPlayer!!.registrationId)
            }
            // toggle mobile and email input fields based on RadioButton selection
            binding.v.setOnCheckedChangeListener { group, _ ->
                if (group.checkedRadioButtonId == binding.q.id) {
                    // Acts only when the mobile field is hidden, so re-checking the already active
                    // option changes nothing.
                    if (binding.n.visibility == View.GONE) {
                        if (binding.A.visibility == View.VISIBLE) {
                            v.x(binding.A)
                        }
                        v.J(binding.n)
                    }
                } else if (group.checkedRadioButtonId == binding.s.id) {
                    v.x(binding.n)
                    v.J(binding.A)
                }
            }
        } else {
            binding.m.visibility = View.VISIBLE
            binding.o.visibility = View.GONE
            binding.E.text = getString(
                R.string.inform_player_while_add_srilanka,
                getString(R.string.app_name), getIdTitles()
            )
            // toggle ID input field based on RadioButton selection
            binding.u.setOnCheckedChangeListener { group, _ ->
                if (group.checkedRadioButtonId == binding.t.id) {
                    // Each ID option hides the other two fields that are showing and reveals its
                    // own, so at most one ID field is visible, and validateInput relies on that.
                    if (binding.z.visibility == View.GONE) {
                        if (binding.y.visibility == View.VISIBLE) {
                            v.x(binding.y)
                        }
                        if (binding.w.visibility == View.VISIBLE) {
                            v.x(binding.w)
                        }
                        v.J(binding.z)
                        // Only the school option copies its field into registrationId; the
                        // national and association options leave it unchanged.
                        registrationId = binding.h.text.toString().trim()
                    }
                } else if (group.checkedRadioButtonId == binding.r.id) {
                    if (binding.z.visibility == View.VISIBLE) {
                        v.x(binding.z)
                    }
                    if (binding.w.visibility == View.VISIBLE) {
                        v.x(binding.w)
                    }
                    v.J(binding.y)
                } else if (group.checkedRadioButtonId == binding.p.id) {
                    if (binding.y.visibility == View.VISIBLE) {
                        v.x(binding.y)
                    }
                    if (binding.z.visibility == View.VISIBLE) {
                        v.x(binding.z)
                    }
                    v.J(binding.w)
                }
            }
        }

        // Each ID radio is shown only when its config flag equals 1; a null flag makes the safe
        // call yield null, which is not 0, so the option stays hidden.
        if (NorviRex.getInstance().getYourAppConfig() != null) {
            binding.t.visibility =
                if (NorviRex.getInstance().getYourAppConfig().isSchoolId
                        ?.compareTo(1) == 0
                ) View.VISIBLE else View.GONE
            binding.r.visibility =
                if (NorviRex.getInstance().getYourAppConfig().isNationalid
                        ?.compareTo(1) == 0
                ) View.VISIBLE else View.GONE
            binding.p.visibility =
                if (NorviRex.getInstance().getYourAppConfig().isAssociationId
                        ?.compareTo(1) == 0
                ) View.VISIBLE else View.GONE
            // Labels and hints come from the same config titles, so a hint reads like the
            // formatted hint_enter_player_id with the configured title.
            binding.t.text =
                NorviRex.getInstance().getYourAppConfig().schoolIdTitleText
            binding.r.text =
                NorviRex.getInstance().getYourAppConfig().nationalIdTitleText
            binding.p.text =
                NorviRex.getInstance().getYourAppConfig().associationIdTitleText
            binding.z.hint = getString(
                R.string.hint_enter_player_id,
                NorviRex.getInstance().getYourAppConfig().schoolIdTitleText
            )
            binding.y.hint = getString(
                R.string.hint_enter_player_id,
                NorviRex.getInstance().getYourAppConfig().nationalIdTitleText
            )
            binding.w.hint = getString(
                R.string.hint_enter_player_id,
                NorviRex.getInstance().getYourAppConfig().associationIdTitleText
            )
        }
        // Prefills the form from the player; this runs after the binding.u listener is registered,
        // so checking a radio here also reveals its matching field.
        selectedPlayer?.let {
            binding.i.setText(selectedPlayer!!.name)
            registrationId = selectedPlayer!!.registrationId
            // The same registrationId goes into all three ID fields, so whichever option is
            // checked already shows the stored value.
            if (!v.l2(registrationId)) {
                binding.t.isChecked =
                    selectedPlayer != null && selectedPlayer?.schoolId == 1
                binding.r.isChecked =
                    selectedPlayer != null && selectedPlayer?.nationalId == 1
                binding.p.isChecked =
                    selectedPlayer != null && selectedPlayer?.associationId == 1
                binding.h.setText(registrationId)
                binding.g.setText(registrationId)
                binding.f.setText(registrationId)
            }
        }
    }


    /**
     * Returns the text of the field that belongs to the checked ID radio, untrimmed; with no radio
     * checked the group reports -1 and the result is an empty string.
     */
    private fun getIdNumberInput(): String {
        return when (binding.u.checkedRadioButtonId) {
            R.id.rbSchoolId -> binding.h.text.toString()
            R.id.rbNationalId -> binding.g.text.toString()
            R.id.rbAssociationId -> binding.f.text.toString()
            else -> ""
        }
    }

    /**
     * Joins the titles of the enabled ID types with "/"; with school "School ID" and national
     * "NIC" enabled it returns "School ID/NIC", and with only national enabled it returns "NIC".
     */
    private fun getIdTitles(): String {
        var userId = ""
        if (NorviRex.getInstance().getYourAppConfig() != null) {
            // Because userId starts empty, this assignment either sets the school title or leaves
            // an empty string.
            userId = if (NorviRex.getInstance().getYourAppConfig().isSchoolId?.compareTo(1) == 0
            ) {
                userId + NorviRex.getInstance().getYourAppConfig().schoolIdTitleText
            } else {
                ""
            }
            if (NorviRex.getInstance().getYourAppConfig().isNationalid
                    ?.compareTo(1) == 0
            ) {
                // The separator is added only when something is already present, so no leading
                // slash appears when school IDs are disabled.
                userId = userId + (if (userId.isBlank()) "" else "/") + NorviRex
                    .getInstance().getYourAppConfig().nationalIdTitleText
            }
            if (NorviRex.getInstance().getYourAppConfig().isAssociationId
                    ?.compareTo(1) == 0
            ) {
                userId = userId + (if (userId.isBlank()) "" else "/") + NorviRex
                    .getInstance().getYourAppConfig().associationIdTitleText
            }
        }
        return userId
    }


    /**
     * Reads the checked id of binding.v fresh on every access, so the request reflects the radio
     * state at submit time.
     */
    private val isMobileSelected: Boolean
        get() = binding.v.checkedRadioButtonId == R.id.rbMobile

    /**
     * Builds one UpdatePlayerViaNationalIdRequest per layout and sends it with the second access
     * token; the response goes to UpdatePlayerCallback.
     */
    private fun submitPlayerUpdate() {
        val countryCode =
            NorviRex.getInstance().getCurrentUser().countryCode
        val request: UpdatePlayerViaNationalIdRequest

        // Check app package name and build contact or IDs
        if ("com.norvirex.gscpl".equals("com.norvirex.ttcc", true)) {
            // A userRegistrationId that is not numeric parses to 0 instead of throwing.
            val playerId = selectedPlayer!!.userRegistrationId.toLongOrNull() ?: 0L
            val pkPlayerId = selectedPlayer!!.playerId

            // Drops the first character of the country code, so "+94" with "771234567" becomes
            // "94-771234567", the same layout initViews splits on.
            val contact = if (isMobileSelected) countryCode.substring(1) + "-" + binding.d.text.toString()
                .trim() else binding.e.text.toString().trim()

            // Trim player name
            val name = binding.i.text!!.toString().trim()
            // In this branch the ID flags go as 0, 0, and the last two slots carry the mobile and
            // email flags, exactly one of which is 1.
            val teamId = team!!.pk_teamID
            val isMobile = if (isMobileSelected) 1 else 0
            val isEmail = if (!isMobileSelected) 1 else 0

            // Create update request
            request = UpdatePlayerViaNationalIdRequest(
                playerId, pkPlayerId, contact, name, q.a,
                0, 0, teamId, isMobile, isEmail
            )
        } else {
            // Unlike the mobile/email branch, missing player or team values default to 0 here
            // instead of throwing.
            val playerId = selectedPlayer?.userRegistrationId?.toLongOrNull() ?: 0L
            val pkPlayerId = selectedPlayer?.playerId ?: 0
            // Sends the value of the checked ID field as the contact, and the last slot carries
            // the association flag instead of an email flag.
            val contact = getIdNumberInput()

            val name = binding.i.text.toString()
            val isSchoolIdChecked = if (binding.t.isChecked) 1 else 0
            val isNationalIdChecked = if (binding.r.isChecked) 1 else 0

            val teamId = team?.pk_teamID ?: 0
            val isAssociationIdChecked = if (binding.p.isChecked) 1 else 0

            // Create update request
            request = UpdatePlayerViaNationalIdRequest(
                playerId, pkPlayerId, contact, name, q.a,
                isSchoolIdChecked, isNationalIdChecked, teamId, 0, isAssociationIdChecked
            )
        }

        // Setup progress dialog
        val dialog = v.O3(this, true)

        // Make API call
        com.microsoft.clarity.d7.a.b(
            "edit_player_registration", NorviRex.apiService.updatePlayerViaNationalId(
                v.m4(this),
                NorviRex.getInstance().accessToken2, request
            ),
            UpdatePlayerCallback(dialog, this)
        )
    }

    /**
     * Precondition: imagePath is non-null, because File(imagePath) is built from it; the only
     * caller checks this before calling.
     */
    private fun uploadPlayerPhoto(player: Player) {
        val bodyAvatar = ProgressRequestBody.createMultipartBodyPart(File(imagePath), null)

        val dialog = v.O3(this, true)

        // The access token is sent only while the user is not logged out, otherwise null, and the
        // player is identified by pkPlayerId with every other optional part null.
        com.microsoft.clarity.d7.a.b(
            "upload_media", NorviRex.apiService.uploadMedia(
                v.m4(this),
                if (!NorviRex.getInstance().isUserLoggedOut) NorviRex.getInstance().accessToken2 else null,
                player.pkPlayerId,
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
                bodyAvatar
            ), UploadPhotoCallback(dialog, this, player)
        )
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, putting the error on the
     * wrapper view and focus on the field.
     */
    private fun validateInput(): Boolean {
        // The empty test uses the untrimmed text, so a name of only spaces passes here and reaches
        // v.z2 as an empty string.
        if (binding.i.text.toString().isEmpty()) {
            binding.j.error = getString(R.string.error_please_enter_name)
            binding.i.requestFocus()
            return false
        } else if (!v.z2(binding.i.text!!.toString().trim())) {
            binding.j.error = getString(R.string.error_please_valid_name)
            binding.i.requestFocus()
            return false
        } else if ("com.norvirex.gscpl".equals("com.norvirex.ttcc", true)) {
            // Only the field that is currently visible is required, so the hidden mobile or email
            // field may stay empty.
            if (binding.n.visibility == View.VISIBLE && binding.d.text.toString().isEmpty()) {
                binding.x.error =
                    getString(R.string.error_enter_unique_id)
                binding.d.requestFocus()
                return false
            } else if (binding.A.visibility == View.VISIBLE && binding.e.text.toString().isEmpty()) {
                binding.A.error =
                    getString(R.string.error_enter_unique_id)
                binding.e.requestFocus()
                return false
            }
        } else {
            // Only the field of the visible ID option is required.
            if (binding.y.visibility == View.VISIBLE && binding.g.text.toString().isEmpty()) {
                binding.y.error =
                    getString(R.string.error_enter_player_id)
                binding.g.requestFocus()
                return false
            } else if (binding.z.visibility == View.VISIBLE && binding.h.text.toString().isEmpty()) {
                binding.z.error = getString(R.string.error_enter_school_id)
                binding.h.requestFocus()
                return false
            } else if (binding.w.visibility == View.VISIBLE && binding.f.text.toString().isEmpty()) {
                binding.w.error =
                    getString(R.string.error_enter_player_id)
                binding.f.requestFocus()
                return false
            }
        }
        // True only when no earlier check returned, so onClick goes on to submitPlayerUpdate.
        return true
    }

    /**
     * [pick photo from gallery through photo picker library]
     */
    override fun b0() {
        // Passes 1000, 1000 to the picker's o before k, the same pair takePhoto passes before p.
        imagePicker!!.o(1000, 1000)

        imagePicker!!.k(this)
    }

    /**
     * [initialize package imagePicker and imageCropper]
     */
    private fun initImagePicker() {
        // The picker listener uses imageCropper, which is created a few lines later; this works
        // because the listener runs only after a pick completes.
        imagePicker = h(this)
        imagePicker!!.n(object : h.d {
            override fun onSuccess(file: String) {
                // A usable path becomes currentFile and is handed to the cropper with 800, 800 and
                // 1, 1 settings; otherwise a "select image file error" message is shown.
                if (!v.l2(file)) {
                    currentFile = File(file)
                    com.microsoft.clarity.xl.e.c("mCurrentSelectFile ", "- $currentFile")
                    imageCropper!!.j(800, 800)
                    imageCropper!!.k(1, 1)
                    imageCropper!!.l(true)

                    imageCropper!!.b(currentFile)
                } else
                    com.microsoft.clarity.z6.g.A(
                        this@EditPlayerProfileViaNationalIdActivity,
                        "select image file error"
                    )
            }

            override fun onError() {
                com.microsoft.clarity.z6.g.A(
                    this@EditPlayerProfileViaNationalIdActivity,
                    "select image file error"
                )
            }
        })
        imageCropper = g(this)
        // The cropper's result is the only place imagePath is set, which links the picked photo to
        // the later upload.
        imageCropper!!.i { status, _, _, uri ->
            currentFile = null
            if (status === g.a.success) {
                // A success with a null or rejected uri shows the placeholder drawable and leaves
                // imagePath as it was.
                if (uri != null && !v.l2(uri.toString())) {
                    // Keeps uri.path, the path that File(imagePath) in uploadPlayerPhoto reads
                    // later.
                    imagePath = uri.path
                    com.microsoft.clarity.xl.e.c("imagePath", "= " + imagePath!!)
                    binding.k.visibility = View.VISIBLE
                    v.p3(this, uri, binding.k, true, true)
                } else
                    binding.k.setBackgroundResource(R.drawable.ic_placeholder_player)
            } else if (status === g.a.error_illegal_input_file) {
                com.microsoft.clarity.z6.g.A(this, "input file error")
            } else if (status === g.a.error_illegal_out_file) {
                com.microsoft.clarity.z6.g.A(this, "output file error")
            }
        }
    }


    /**
     * [method called after photo picker library function]
     *
     * @param requestCode [request code]
     * @param resultCode  [resultCode]
     * @param data        [Intent]
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both helpers receive every RESULT_OK result; cancelled results reach neither, so
        // imagePath keeps its earlier value.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            imagePicker!!.g(requestCode, resultCode, data)
            imageCropper!!.f(requestCode, resultCode, data)
        }
    }

    /**
     * Required by s0; this screen does nothing here.
     */
    override fun J1() {
        //do nothing
    }

    override fun p1() {
        //do nothing
    }

    /**
     * The camera route goes through the permission check before takePhoto.
     */
    override fun Q1() {
        checkCameraPermission()
    }

    /**
     * [take photo with camera through photo picker library]
     */
    private fun takePhoto() {
        imagePicker!!.o(1000, 1000)

        imagePicker!!.p(this)
    }

    /**
     * [call openImageChooser library method]
     */
    private fun openImageChooser() {
        // Opens the chooser with this activity as the s0 handler, so its choices come back through
        // b0 and Q1.
        v.l3(
            this,
            this,
            false,
            getString(R.string.title_select_photo)
        )
    }

    override fun onClick(view: View) {
        // Dispatches on view id: the update button validates before submitting, and the photo view
        // opens the chooser.
        when (view.id) {
            R.id.btnAdd -> {
                if (!validateInput()) {
                    return
                }
                submitPlayerUpdate()
            }

            R.id.imgVPlayerProfilePicture -> {
                // imagePath is kept while the chooser is open, so a cancelled or failed pick
                // still uploads the photo shown with the next update.
                openImageChooser()
            }
        }
    }

    override fun onBackPressed() {
        // Calls v.c2 before the default back handling; the home button below does the same before
        // finish.
        v.c2(this)
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            v.c2(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setTitle(title: CharSequence) {
        // use spannable string to customize title
        if (supportActionBar != null) {
            // The span runs from 0 to the full length with exclusive ends, so the whole title is
            // styled and text added at either end would not be.
            val spannableString = SpannableString(title)
            // change font of to Roboto slab
            spannableString.setSpan(
                com.microsoft.clarity.x6.a(
                    this,
                    getString(R.string.font_roboto_slab_regular)
                ), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Falls back to the framework title only when there is no action bar.
            supportActionBar!!.setTitle(spannableString)
            v.M(spannableString.toString(), supportActionBar, this)
        } else
            super.setTitle(title)
    }

    /**
     * Returns RESULT_OK with the TeamPlayers received at launch; the server's reply is stored in
     * the database, not in this object.
     */
    private fun returnSelectedPlayer() {
        val intent = Intent()
        intent.putExtra("Selected Player", selectedPlayer)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * [check app has permission for camera or not]
     */
    private fun checkCameraPermission() {
        // Without camera permission, a custom dialog is shown first; the system request starts
        // only when its btnAction is tapped.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //if permission not granted, ask for it.
            showCameraPermissionDialog()
        } else {
            takePhoto()
        }
    }

    /**
     * [show dialog to take user confirmation for camera permission]
     */
    private fun showCameraPermissionDialog() {
        val listener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA),
                    cameraPermissionRequestCode
                )
            }
        }

        // The final false argument and the listener are passed to v.M3 together with the title,
        // message and both button labels.
        v.M3(
            this@EditPlayerProfileViaNationalIdActivity,
            R.drawable.camera_graphic,
            getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok),
            getString(R.string.not_now),
            listener, false
        )
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 23 is handled here; every other code goes to the picker's h, which may have
        // made the request.
        if (requestCode == cameraPermissionRequestCode) {
            // Requires exactly one result that is granted; an empty array, as from an interrupted
            // request, counts as denied.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto()
            } else {
                //When permit is denied, show message to grant permit
                com.microsoft.clarity.z6.g.A(
                    this,
                    "You need to grant camera permission to use camera"
                )
            }
        } else {
            imagePicker!!.h(requestCode, permissions, grantResults)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The helpers are created in onCreate, so they exist when the state is saved and again by
        // the time onRestoreInstanceState runs.
        imagePicker!!.j(outState)
        imageCropper!!.h(outState)
    }

    @SuppressLint("RestrictedApi")
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        imagePicker!!.i(savedInstanceState)
        imageCropper!!.g(savedInstanceState)
    }

    /**
     * Handles the update reply; the activity reference is held so the reply can store data, chain
     * the photo upload or finish.
     */
    internal class UpdatePlayerCallback constructor(
        private val dialog: Dialog?,
        private val activity: EditPlayerProfileViaNationalIdActivity
    ) : n() {

        override fun a(
            err: ErrorResponse?,
            baseResponse: BaseResponse?,
        ) {
            // v.b2 receives the dialog before any branch, on error and on success alike.
            v.b2(dialog)
            if (err != null) {
                com.microsoft.clarity.xl.e.b("err $err")
                com.microsoft.clarity.z6.g.A(activity, err.message)
                return
            }
            // Converts the Gson JsonObject to org.json through its string form, because Player is
            // built from a JSONObject.
            val json = baseResponse!!.data as JsonObject
            com.microsoft.clarity.xl.e.b("JSON $json")
            try {
                val `object` = JSONObject(json.toString())
                // The name comes from the locally held player, not from the reply.
                activity.playerName = activity.selectedPlayer!!.name
                com.microsoft.clarity.xl.e.c("Data Of Player" + activity.selectedPlayer!!.playerId)
                // The reply's player is inserted into the f0.a table, then a TeamPlayerMapping row
                // goes into the d0.a table.
                val player = Player(`object`, true)
                NorviRex.getInstance().database.insert(
                    com.microsoft.clarity.n7.f0.a,
                    player.contentValue
                )
                // The flag is 1 when the current user is that player; a user id of 57 and a
                // pkPlayerId of 57 give 1.
                val isMySelf: Int = if (NorviRex.getInstance().getCurrentUser().userId ==
                    player.pkPlayerId
                ) {
                    1
                } else {
                    0
                }
                val teamPlayerMapping = TeamPlayerMapping(
                    activity.team!!.pk_teamID, player.pkPlayerId,
                    isMySelf, player.playerSkill
                )
                NorviRex.getInstance().database.insert(
                    com.microsoft.clarity.n7.d0.a,
                    teamPlayerMapping.contentValue
                )

                // With a cropped photo waiting, the success message and finish move to
                // UploadPhotoCallback; otherwise they happen here.
                if (activity.imagePath != null) {
                    activity.uploadPlayerPhoto(player)
                } else {
                    v.T3(
                        activity,
                        "Player profile successfully updated.",
                        2,
                        false
                    )
                    activity.returnSelectedPlayer()
                }
            } catch (e: JSONException) {
                // A parse failure is only printed, so no message is shown and the activity stays
                // open.
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles the photo upload reply for the player just saved by UpdatePlayerCallback.
     */
    internal class UploadPhotoCallback constructor(
        private val dialog: Dialog?,
        private val activity: EditPlayerProfileViaNationalIdActivity,
        private val player: Player
    ) :
        n() {

        override fun a(
            err: ErrorResponse?,
            baseResponse: BaseResponse?,
        ) {
            v.b2(dialog)
            if (err != null) {
                com.microsoft.clarity.xl.e.b("err $err")
                com.microsoft.clarity.z6.g.A(activity, err.message)
                return
            }
            val json = baseResponse!!.data as JsonObject
            com.microsoft.clarity.xl.e.b("JSON $json")
            try {
                val `object` = JSONObject(json.toString())
                // optString returns an empty string when "url" is absent, so the stored photo
                // becomes empty instead of failing.
                player.photo = `object`.optString("url")
                // Updates the player's row matched on f0.b equal to pkPlayerId, then shows the
                // success message and returns the result.
                NorviRex.getInstance().database.update(
                    com.microsoft.clarity.n7.f0.a, player.contentValue,
                    com.microsoft.clarity.n7.f0.b + "=='" + player.pkPlayerId + "'", null
                )
                v.T3(
                    activity,
                    "Player profile successfully updated.",
                    2,
                    false
                )
                activity.returnSelectedPlayer()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
