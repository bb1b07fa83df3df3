/*
 * Edits a seller profile: the profile arrives in the launching Intent under "seller_info", fills
 * the form, and on save is sent as an UpdateSellerProfileRequest whose reply goes to
 * SellerProfileUpdateCallback. A new photo goes picker, then cropper, then uploadProfileImage. It
 * is uploaded on its own, before and apart from the text save, with PhotoUploadCallback handling
 * the reply. City names come from the local database; when it has none, a metadata sync service is
 * started and MetaDataSyncReceiver reloads the list on its broadcast. Both callbacks read and
 * write sellerProfile, binding and cityId directly, which is why those members are internal.
 */
package com.norvirex.norvirex.marketplace

import android.Manifest
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.request.UpdateSellerProfileRequest
import com.norvirex.norvirex.marketplace.model.MarketPlaceProfileModel
import com.microsoft.clarity.a9.g
import com.microsoft.clarity.a9.h
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.b7.s0
import com.microsoft.clarity.d7.a
import androidx.core.app.ActivityCompat
import okhttp3.MultipartBody
import com.microsoft.clarity.o7.ia
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import java.io.File

class EditSellerProfileActivityKt: BaseActivity(), s0 {

    /**
     * Internal because SellerProfileUpdateCallback reads the form's current values straight from
     * these views.
     */
    internal lateinit var binding: ia
    /**
     * Request code for the camera permission; onRequestPermissionsResult opens the camera on this
     * code and forwards every other code to the picker.
     */
    private val permissionRequestCode = 23
    private var imagePicker: h? = null
    private var imageCropper: g? = null
    /**
     * Set to the picked file before it goes to the cropper, and cleared whenever the cropper
     * reports back.
     */
    private var selectedFile: File? = null
    /**
     * Set from the cropped output; once non-null, onBackPressed returns the profile as a result.
     */
    private var imagePath: String? = null

    private var sellerId: Int = 0
    /**
     * Read and updated by both callbacks; it stays null when the Intent carries no profile, and
     * then saving is never attempted.
     */
    internal var sellerProfile: MarketPlaceProfileModel? = null
    var sourceLabel: String = "LHB"
    private var metaDataReceiver: MetaDataSyncReceiver? = null
    private var metaDataDialog: ProgressDialog? = null
    private var currentFile: String = ""
    /**
     * Starts at 1 until the passed profile supplies one. loadCities preselects the city with this
     * id, and a dropdown tap overwrites it. updateSellerProfile sets it again from the typed text
     * before sending.
     */
    internal var cityId = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ia.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setElevation(0f)
        title = getString(R.string.edit_profile)
        populateFields()
        initImagePicker()
        setupClickListeners()
    }


    /**
     * Copies the passed profile into the form and locks the mobile field against edits. The photo
     * is loaded from "user_profile/" when isUserProfilePhoto is 1, otherwise from
     * "marketplace_seller/".
     */
    private fun populateFields() {
        binding.E.visibility = View.GONE
        binding.D.visibility = View.GONE
        if (intent != null && intent.hasExtra("seller_info")) {
            sellerProfile = intent.extras?.get("seller_info") as MarketPlaceProfileModel?
        }
        sellerProfile?.let {
            binding.t.visibility = View.VISIBLE
            sellerId = it.sellerId!!
            // Trimming with c <= ' ' drops spaces and control characters at both ends; the cursor
            // is then put after the last character.
            binding.f.setText(it.name?.trim { c -> c <= ' ' })
            binding.f.setSelection(binding.f.text.toString().length)
            binding.c.setText(it.email)
            binding.e.setText(it.mobile)
            binding.h.setText(it.website)
            binding.e.isFocusable = false
            binding.e.isEnabled = false
            cityId = it.cityId!!
            if (v.l2(it.profilePhoto)) {
                binding.m.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                v.q3(this, it.profilePhoto, binding.m, false, false, -1, false, null, "m", if (it.isUserProfilePhoto == 1) "user_profile/" else "marketplace_seller/")
            }
        }

        // Runs after the profile is read, so cityId already holds the seller's city when the list
        // is matched against it.
        loadCities()
        binding.l.visibility = View.VISIBLE
        binding.u.visibility = View.GONE
        binding.o.visibility = View.GONE
    }

    private fun setupClickListeners() {
        binding.m.setOnClickListener {
            openPhotoPicker()
        }

        binding.b.setOnClickListener {
            // Saving needs both passing input and a profile from the Intent; without a profile the
            // tap does nothing.
            if (validateInputs() && sellerProfile != null) {
                updateSellerProfile()
            }
        }
        binding.x.visibility = View.GONE
    }

    /**
     * Checks run in order and return false at the first failure after showing one message, so each
     * tap reports a single problem: network, name, email, then location. Only a name failure also
     * scrolls to and focuses its field.
     */
    private fun validateInputs(): Boolean {

        if (!v.A2(this)) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.alert_no_internet_found))
            return false
        }

        if (v.l2(binding.f.text.toString())) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.error_please_enter_name))
            return false
        } else if (!v.z2(binding.f.text.toString())) {
            scrollToEditView(binding.f)
            binding.f.requestFocus()
            com.microsoft.clarity.z6.g.A(this, getString(R.string.error_please_valid_name))
            return false
        }

        if (!v.l2(binding.c.text.toString())) {

            if (!v.j2(binding.c.text.toString())) {
                com.microsoft.clarity.z6.g.A(this, getString(R.string.error_please_enter_valid_email))
                return false
            }
        }

        val dataStore = NorviRex.getInstance().getDatabaseHelper()
        // The typed location must give a non-zero result from i0, the same call
        // updateSellerProfile uses to set cityId, so text matching no stored city stops here.
        if (v.l2(binding.d.text.toString()) || dataStore.i0(binding.d.text.toString()) == 0) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.error_please_enter_valid_location))
            return false
        }
        return true
    }

    private fun initImagePicker() {

        // The picker's success path sends the picked file to the cropper with 800, 800 and 1, 1
        // settings. imageCropper is assigned later in this method, so the !! in onSuccess relies
        // on this whole method having run in onCreate before any pick returns.
        imagePicker = h(this)
        imagePicker!!.n(object : h.d {
            override fun onSuccess(path: String) {
                if (!v.l2(path)) {
                    selectedFile = File(path)
                    e.c("mCurrentSelectFile ", "- $selectedFile")
                    imageCropper!!.j(800, 800)
                    imageCropper!!.k(1, 1)
                    imageCropper!!.l(true)
                    imageCropper!!.b(selectedFile)
                } else {
                    com.microsoft.clarity.z6.g.A(this@EditSellerProfileActivityKt, "select image file error")
                }
            }

            override fun onError() {
                com.microsoft.clarity.z6.g.A(this@EditSellerProfileActivityKt, "select image file error")
            }
        })

        imageCropper = g(this)
        // Whatever the outcome, selectedFile is cleared. On success with a non-empty output path,
        // the path is stored, uploaded at once and shown in the photo view, so the photo reaches
        // the server even if the form is never saved.
        imageCropper!!.i { result, file, outputFile, extra ->
            selectedFile = null
            if (result == g.a.success) {
                if (extra != null) {
                    if (!v.l2(extra.toString())) {
                        imagePath = extra.path
                        uploadProfileImage()
                        v.p3(this, extra, binding.m, true, true)
                    }
                }
            } else if (result == g.a.error_illegal_input_file) {
                com.microsoft.clarity.z6.g.A(this, "input file error")
            } else if (result == g.a.error_illegal_out_file) {
                com.microsoft.clarity.z6.g.A(this, "output file error")
            }
        }
    }

    private fun openPhotoPicker() {
        v.l3(this, this, false, getString(R.string.title_select_photo))
    }

    /**
     * Of these s0 callbacks only Q1 acts, leading to the camera through the permission check; J1
     * and p1 do nothing here.
     */
    override fun J1() {
    }

    override fun Q1() {
        checkCameraPermission()
    }

    override fun p1() {
    }

    /**
     * Without CAMERA granted, a rationale dialog is shown first; the system prompt appears only
     * after the user taps btnAction in it.
     */
    private fun checkCameraPermission() {

        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionRationale()
        } else {
            launchCamera()
        }
    }

    private fun showCameraPermissionRationale() {
        val clickListener: View.OnClickListener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), permissionRequestCode)
            }
        }
        v.M3(this, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), clickListener, false)
    }


    /**
     * With an empty city table, this stores 0 as sync_date_time, starts MetaDataIntentService,
     * shows a progress dialog and waits for the sync broadcast. Otherwise it builds the city
     * dropdown.
     */
    private fun loadCities() {

        val citiesList = NorviRex.getInstance().getDatabaseHelper().c0()
        if (citiesList.size == 0) {
            val mDashboardDataSyncDate = 0L
            val pref = r.f(this, com.microsoft.clarity.z6.b.m)
            pref!!.q("sync_date_time", mDashboardDataSyncDate)
            val metaDataSyncService = Intent(this, MetaDataIntentService::class.java)

            // From Android O on, a service started from the background must be started as a
            // foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(metaDataSyncService)
            } else {
                startService(metaDataSyncService)
            }
            metaDataDialog = v.Q3(this, getString(R.string.loadin_meta_data), false)
            // Only one receiver is registered at a time. onDestroy unregisters it and nulls it.
            if (metaDataReceiver == null) {
                metaDataReceiver = MetaDataSyncReceiver()
                registerReceiver(metaDataReceiver, IntentFilter("intent_action_metadata_sync"))
            }
        } else {
            // Each name sits at the same index as in the database list. The entry whose id equals
            // cityId is written into the field with the cursor at its end; with cityId 1 the city
            // with pkCityId 1 is shown.
            val cities = arrayOfNulls<String>(citiesList.size)
            for (i in citiesList.indices) {
                cities[i] = citiesList[i].cityName
                if (citiesList[i].pkCityId == cityId) {
                    binding.d.setText(citiesList[i].cityName)
                    cityId = citiesList[i].pkCityId
                    binding.d.setSelection(citiesList[i].cityName.length)
                }
            }

            val adapter = ArrayAdapter(
                this,
                R.layout.raw_autocomplete_city_item, cities
            )

            // Suggestions appear only once two characters are typed.
            binding.d.threshold = 2
            binding.d.setAdapter(adapter)
            // A tap sets cityId to the id of each city whose name equals the picked item, ignoring
            // case; with duplicate names the last match in the list wins.
            binding.d.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {

                    for (city in citiesList) {
                        val item = adapter.getItem(position)
                        if (item!!.equals(city.cityName, true)) {
                            cityId = city.pkCityId
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the "intent_action_metadata_sync" broadcast and ignores it once the screen is
     * finishing. Otherwise it closes the dialog and calls loadCities again, which builds the
     * dropdown if the table now has rows or starts another sync if it is still empty.
     */
    inner class MetaDataSyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isFinishing) {
                return
            }
            if (metaDataDialog != null) {
                metaDataDialog?.dismiss()
            }
            loadCities()
        }
    }

    private fun launchCamera() {
        imagePicker!!.o(1000, 1000)
        imagePicker!!.p(this)
    }

    /**
     * Shares the 1000, 1000 picker setting with launchCamera and differs only in the picker call
     * that follows.
     */
    override fun b0() {
        imagePicker!!.o(1000, 1000)
        imagePicker!!.k(this)
    }

    /**
     * Only RESULT_OK results reach the picker and the cropper, and both receive every such result
     * regardless of request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            imagePicker!!.g(requestCode, resultCode, data)
            imageCropper!!.f(requestCode, resultCode, data)
        }
    }


    /**
     * Sends the cropped file as a single multipart part along with the seller id. A user access
     * token is added only when a user is logged in, and every other argument is null. The call is
     * registered under "upload_media", a tag onStop passes to a.a.
     */
    private fun uploadProfileImage() {
        val file = File(imagePath)
        val comment: MultipartBody.Part? = ProgressRequestBody.createMultipartBodyPart(file, null)
        val dialog = v.O3(this, true)
        a.b("upload_media", NorviRex.apiService.uploadMediaAlt(v.m4(this), if (NorviRex.getInstance().isUserLoggedOut) null else NorviRex.getInstance().currentUser!!.accessToken,
            null, null, null, null, null, null, null, null, null, null, sellerProfile?.sellerId,null,
            comment), PhotoUploadCallback(dialog, this@EditSellerProfileActivityKt))
    }


    /**
     * cityId is taken again from the typed text instead of the value set by the dropdown, so text
     * edited after a pick is what gets sent. A non-empty name is trimmed as in populateFields. A
     * missing profile would give seller id -1, but the click handler calls this only with a
     * profile.
     */
    private fun updateSellerProfile() {
        val finalBundle = q.a(this)
        finalBundle.d("City", binding.d.text.toString())

        val dataStore = NorviRex.getInstance().getDatabaseHelper()
        cityId = dataStore.i0(binding.d.text.toString())
        val sellerId = sellerProfile?.sellerId ?: -1

        val request = UpdateSellerProfileRequest(sellerId,
            if (!TextUtils.isEmpty(binding.f.text.toString())) binding.f.text.toString().trim { it <= ' ' } else binding.f.text.toString(),
            cityId.toString(), binding.e.text.toString(),
            binding.c.text.toString(), binding.h.text.toString())

        val dialog = v.O3(this, true)

        a.b("updateSellerProfile",
            NorviRex.apiService.updateSellerProfile(v.m4(this), NorviRex.getInstance().accessToken2, request), SellerProfileUpdateCallback(dialog, this))
    }


    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        return theme
    }

    /**
     * v.c2 runs before onBackPressed, so the up arrow goes through the same result logic as the
     * back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            v.c2(this)
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (metaDataReceiver != null) {
            unregisterReceiver(metaDataReceiver)
            metaDataReceiver = null
        }
    }

    /**
     * The camera opens only if exactly one result came back and it is a grant.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permissionRequestCode) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            } else {
                com.microsoft.clarity.z6.g.A(this, "You need to grant camera permission to use camera")
            }
        } else {
            imagePicker!!.h(requestCode, permissions, grantResults)
        }
    }

    /**
     * Once a cropped photo exists, the caller gets the profile with RESULT_OK, including any url
     * PhotoUploadCallback wrote into it. Either way the screen exits through v.P.
     */
    override fun onBackPressed() {
        if (imagePath != null) {
            val returnIntent = Intent()
            returnIntent.putExtra("seller_info", sellerProfile)
            setResult(RESULT_OK, returnIntent)
            v.P(this)
        } else {
            v.P(this)
        }
    }

    /**
     * Picker and cropper restore and save their own state here; both must already exist, and
     * onCreate creates them before either of these callbacks runs.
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

    /**
     * Posting delays the scroll until pending layout is done, so view.bottom is read from laid-out
     * positions.
     */
    private fun scrollToEditView(view: View) {
        binding.p.post {
            binding.p.scrollTo(0, view.bottom)
        }
    }

    /**
     * Passes each request tag to a.a before the screen stops, including the "upload_media" and
     * "updateSellerProfile" tags used with a.b here.
     */
    override fun onStop() {
        a.a("get_team_profile")
        a.a("upload_media")
        a.a("updateSellerProfile")

        super.onStop()
    }
}
