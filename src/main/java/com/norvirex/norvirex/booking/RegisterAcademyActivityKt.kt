/*
 * Runs the form for registering a new academy or editing an existing one. The form gathers a name,
 * an address picked through Places autocomplete, a city matched against the locally stored city
 * table, a contact, fee tiers, facilities and an HTML description, then sends a create or update
 * request. onCreate reads extra_academy_id to choose the mode: a value above 0 makes
 * loadCoachDetail fill the form from the server, while 0 seeds one default fee tier. Picking an
 * address fills the address, city, phone and placeId fields, and any city chosen or derived sets
 * cityId, which validateForm requires. The two buttons validate, call saveAcademy or
 * updateAcademy, and then either open CoachesActivityKt or finish. When the city table is empty, a
 * metadata sync service is started and a broadcast receiver waits for it; onPause and onResume
 * re-arm that receiver.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.AcademyFeesModel
import com.norvirex.norvirex.model.AcademyRegistrationRequest
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.TeamPlayers
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.tournament.TextEditorActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import java.io.IOException
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Activity state shared across callbacks: academyId selects create or edit, selectedPlace and
 * placeId carry the picked location, and cityId links the typed city to a database row. The three
 * lists back the media, coach and fee adapters, so they must be changed in place and followed by a
 * notify call for the RecyclerViews to see the change.
 */
class RegisterAcademyActivityKt : BaseActivity() {
    /**
     * Shown only while metadata is syncing. onResume uses it, together with metaDataReceiver being
     * null, to detect that a sync is still pending.
     */
    private var loadingDialog: ProgressDialog? = null
    /**
     * Non-null exactly while registered. onPause unregisters it and resets it to null, so the null
     * checks in onResume and setupCityAutocomplete never register a second receiver.
     */
    private var metaDataReceiver: MetaDataSyncReceiver? = null
    var fusedLocationClient: FusedLocationProviderClient? = null
    var lastLocation: Location? = null
    /**
     * Inflated in onCreate before any other use. Every view access in this class goes through it.
     */
    private lateinit var binding: com.microsoft.clarity.o7.a
    /**
     * Set only from a successful Places autocomplete result. When it is non-null, saveAcademy and
     * updateAcademy send its coordinates, id and rating instead of placeholders.
     */
    private var selectedPlace: Place? = null
    lateinit var cities: ArrayList<City>
    /**
     * A value of 0 means no city is linked yet, and validateForm then rejects the form even if
     * city text is present. It is set by a city dropdown pick, by getCityFromLatLng, or by
     * loadCoachDetail.
     */
    private var cityId = 0
    lateinit var mediaAdapter: MediaAdapter
    lateinit var coachHorozontalAdapter: CoachHorozontalAdapter
    lateinit var academyFeesAdapter: com.microsoft.clarity.g7.a
    /**
     * 0 means create mode and a positive value means edit mode. saveAcademy overwrites it with the
     * coaching_center_id the server returns.
     */
    var academyId = 0
    /**
     * Filled only by loadCoachDetail, and only when the server's latitude or longitude string does
     * not satisfy v.l2.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * onActivityResult dispatches on this code and on locationRequestCode to tell the text editor
     * result from the place picker result.
     */
    val editorRequestCode = 5
    private val locationRequestCode = 1

    private var mediaList = ArrayList<Media>()
    private var coachList = ArrayList<TeamPlayers>()
    private var feesList = ArrayList<AcademyFeesModel>()
    /**
     * Both lengths default to 10 and are replaced by the current country's limits in onCreate.
     * validateForm uses them as an inclusive range.
     */
    var maxMobileLength = 10
    var minMobileLength = 10
    /**
     * Rebuilt by buildServicesString at the start of every save or update, so any stale value is
     * never sent.
     */
    var serviceTypes = ""
    /**
     * Shared by the coaches screen and the services/images screen. An OK result from either one
     * finishes this activity.
     */
    private val coachesRequestCode = 9
    private var gravity = 8388611
    /**
     * Comes from the picked place or from the loaded detail. It is forwarded to the follow-up
     * screens and, in create mode without a picked place, to the request.
     */
    private var placeId: String? = ""
    private val permissionRequestCode = 1
    /**
     * Read from the launching intent only in edit mode. Both flags are passed on to
     * CoachesActivityKt.
     */
    var isActive = 0
    private var isPublished = 0
    /**
     * The home arrow calls v.c2 with this activity and finishes it. The item still goes to super,
     * so the base class sees every selection.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            v.c2(this@RegisterAcademyActivityKt)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = com.microsoft.clarity.o7.a.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setElevation(0F)
        title = getString(R.string.title_register_academy)
        // A missing extra yields 0, which puts the screen in create mode.
        academyId = intent.getIntExtra("extra_academy_id", 0)
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // In edit mode the secondary button is relabelled and the form is fetched asynchronously.
        // The coach and media sections stay visible until loadCoachDetail decides.
        if (academyId > 0) {
            isActive = intent.getIntExtra("extra_is_active", 0)
            isPublished = intent.getIntExtra("extra_is_published", 0)
            binding.d.text = getString(R.string.save_for_later)
            loadCoachDetail()

        } else {
            // In create mode there are no coaches or media yet, so both of these sections start
            // hidden.
            binding.w.visibility = View.GONE
            binding.x.visibility = View.GONE
        }
        val filterArray = arrayOfNulls<InputFilter>(1)
        // Without a logged-in user, country id 1 is used for the phone length limits.
        val countryId: Int = if (NorviRex.getApp().currentUser != null) {
            NorviRex.getApp().currentUser!!.countryId
        } else {
            1
        }
        val country: Country? = NorviRex.getApp().database.getCountry(countryId)
        if (country != null) {
            maxMobileLength = country.mobileMaxLength
            minMobileLength = country.mobileMinLength
        }
        // The filter caps what can be typed, so the phone field can never exceed the maximum. For
        // example, a country with mobileMaxLength 12 gives LengthFilter(12). Only the minimum is
        // left for validateForm to enforce.
        filterArray[0] = InputFilter.LengthFilter(maxMobileLength)
        binding.o.filters = filterArray
        // Focusing the address field and clicking it run the same check. When v.l2 accepts the
        // current text, the picker opens if fine location is granted; otherwise both permissions
        // are requested with code 1, the same value as permissionRequestCode.
        binding.l.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    if (v.l2(binding.l.text.toString())) {
                        if (androidx.core.content.ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            launchPlacePicker()
                        } else {
                            androidx.core.app.ActivityCompat.requestPermissions(
                                this,
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ), 1
                            )
                        }
                    }
                }
            }
        binding.l.setOnClickListener {
            if (v.l2(binding.l.text.toString())) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    launchPlacePicker()
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), 1
                    )
                }
            }
        }
        // Runs before the adapters are created. If the city table is empty, it starts the metadata
        // sync and shows a blocking dialog instead.
        setupCityAutocomplete()
        // Turning off nested scrolling lets the three lists scroll with the outer view held in
        // binding.D, which scrollToView moves.
        binding.B.setNestedScrollingEnabled(false)
        binding.C.setNestedScrollingEnabled(false)
        binding.A.setNestedScrollingEnabled(false)
        mediaAdapter = MediaAdapter(R.layout.raw_media, mediaList)
        coachHorozontalAdapter = CoachHorozontalAdapter(this, R.layout.raw_horizontal_coach, coachList, true)

        // A new academy starts with one tier, price 500 for 1 month. This passes validateForm's
        // fee check until the user changes it. In edit mode the list stays empty until
        // loadCoachDetail fills it.
        if (academyId == 0) {
            val model = AcademyFeesModel(500, 1)
            feesList.add(model)
        }

        // The adapter receives feesList, and validateForm reads the edited tiers back through
        // academyFeesAdapter.b().
        academyFeesAdapter = com.microsoft.clarity.g7.a(this, feesList)
        mediaAdapter.mediaFolder = "coaching_center/"
        val layoutManager = GridLayoutManager(this, 2)
        // Media is shown in two columns, coaches in a horizontal strip, and fees in a vertical
        // list.
        binding.B.setLayoutManager(layoutManager)
        val horizontalLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.C.setLayoutManager(horizontalLayoutManager)
        binding.C.setOnFlingListener(null)
        val snapHelper = com.microsoft.clarity.a7.d(gravity, false)
        snapHelper.b(binding.C)
        val linearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.A.setLayoutManager(linearLayoutManager)
        binding.B.setAdapter(mediaAdapter)
        binding.C.setAdapter(coachHorozontalAdapter)
        binding.A.setAdapter(academyFeesAdapter)
        // Only taps on a child view with id ivDelete do anything. That item is removed from its
        // adapter by position, and plain item taps are ignored.
        binding.B.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.ivDelete) {
                    mediaAdapter.removeItem(position)
                }
            }

        })

        binding.C.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.ivDelete) {
                    coachHorozontalAdapter.removeItem(position)
                }

            }

        })
        // Opens the coaches screen with the current ids and flags. The result comes back under
        // coachesRequestCode, and an OK result closes this form.
        binding.E.setOnClickListener {
            val intent =  Intent(this, CoachesActivityKt::class.java)
            intent.putExtra("extra_academy_id", academyId)
            intent.putExtra("extra_place_id", placeId)
            intent.putExtra("city_id", cityId)
            intent.putExtra("extra_is_published", isPublished)
            intent.putExtra("extra_is_active", isActive)
            startActivityForResult(intent, coachesRequestCode)
        }
        // Opens the services/images screen with extra_type_ID 1 under the same request code, so an
        // OK result from it also closes this form.
        binding.F.setOnClickListener {
            val intent =  Intent(this, ServicesImagesActivityKt::class.java)
            intent.putExtra("extra_academy_id", academyId)
            intent.putExtra("extra_place_id", placeId)
            intent.putExtra("city_id", cityId)
            intent.putExtra("extra_type_ID", 1)
            intent.putExtra("extra_is_published", isPublished)
            startActivityForResult(intent, coachesRequestCode)
        }
        // Primary button: if validation passes, it updates in edit mode or creates otherwise, with
        // isNext true so the coaches screen follows. The q.a(this).b call runs whether or not
        // validation passed, and any exception it throws is only printed.
        binding.c.setOnClickListener {
            if (validateForm()) {
                if (academyId > 0)
                    updateAcademy(true)
                else
                    saveAcademy(true)
            }
            try {
                q.a(this).b(
                    "ecosystem_register_next_click",
                    "tabName",
                    "ACADEMY"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Secondary button: a valid form is saved with isNext false, which finishes after success.
        // An invalid form finishes the screen at once without saving anything.
        binding.d.setOnClickListener {
            if (validateForm()) {
                if (academyId > 0)
                    updateAcademy(false)
                else
                    saveAcademy(false)
            } else {
                finish()
            }
            try {
                q.a(this).b(
                    "ecosystem_register_cancel_click",
                    "tabName",
                    "ACADEMY"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // binding.j gets padding, a placeholder and a fixed height, and setInputEnabled(false) is
        // called on it. Its decoration-change callback opens openDescriptionEditor, so the HTML is
        // edited in TextEditorActivity rather than in place.
        binding.j?.setPadding(10, 8, 10, 10)
        binding.j?.setPlaceholder(getString(R.string.academy_about))
        binding.j?.setEditorHeight(100)
        binding.j?.setInputEnabled(false)
        binding.j?.setOnDecorationChangeListener { text, types ->
            com.microsoft.clarity.xl.e.c("onStateChangeListener ")
            openDescriptionEditor()
        }
        // Starts fetching the last known location early, so lastLocation may already be set when
        // the picker launches.
        requestLocation()
    }

    /**
     * Every branch that acts on returned data needs RESULT_OK. The only non-OK case handled is a
     * cancelled place picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == locationRequestCode && data != null) {
                // After picking a place, the secondary button is relabelled here as it is in edit
                // mode.
                binding.d.setText(getString(R.string.save_for_later))
                selectedPlace = Autocomplete.getPlaceFromIntent(data)
                com.microsoft.clarity.xl.e.b(selectedPlace?.address)
                com.microsoft.clarity.xl.e.a(selectedPlace?.latLng.toString())
                binding.l.setText(selectedPlace?.address)
                // getCityFromLatLng also sets cityId as a side effect, so a reverse-geocoded
                // locality that exists in the database satisfies validateForm's city check.
                binding.b.setText(getCityFromLatLng(selectedPlace?.latLng))
                var number = selectedPlace?.phoneNumber.toString()
                // Spaces, hyphens and parentheses are removed before v.Q0, so the stored number
                // contains none of those characters.
                number = cleanPhoneNumber(number)
                binding.o.setText(number)
                placeId = selectedPlace?.id

                com.microsoft.clarity.xl.e.b("place id " + placeId)
                // Only when v.l2 accepts the place address is the place's point reverse-geocoded,
                // with 0.0 used for any missing coordinate. The first address line then replaces
                // the text. An IOException from Geocoder is printed and the text stays as set
                // above.
                if (v.l2(selectedPlace?.address ?: "")) {
                    val geocoder: Geocoder
                    var addresses: List<Address?>? = null
                    geocoder = Geocoder(this)
                    try {
                        addresses = geocoder.getFromLocation(
                            selectedPlace?.latLng?.latitude ?: 0.0,
                            selectedPlace?.latLng?.longitude ?: 0.0,
                            1
                        )
                        if (addresses!!.size > 0) {
                            val address = addresses[0]!!.getAddressLine(0)
                            val addressType = addresses[0]!!.getAddressLine(1)
                            binding.l.setText(address)
                        }
                    } catch (e1 :IOException) {
                        e1.printStackTrace()
                    }
                }
            } else if(requestCode == coachesRequestCode){
                finish()
            }
            else if (requestCode == editorRequestCode && data != null) {
                    if (data.hasExtra("extra_editor_text")) {
                        val bundle = data.extras
                        val result = bundle?.getString("extra_editor_text", "")
                        binding.j.setHtml(result)
                    }
                }
        }
        else{
            // Leaving the picker without a result opens AddressDialogFragment with an empty
            // string. It is set not cancelable, so it has to be answered before the form can be
            // used again.
            if (requestCode == locationRequestCode) {
                val newFragment = AddressDialogFragment.newInstance("")
                newFragment.setCancelable(false)
                newFragment.show(supportFragmentManager, "fragment_alert")
            }
        }
    }

    /**
     * Either builds the city dropdown from the database or, when the table is empty, triggers a
     * metadata sync and waits. The receiver or onResume calls this method again once cities exist.
     */
    private fun setupCityAutocomplete() {
        cities =
            NorviRex.getApp().database.cities
        var cityArray = cities.size
        if (cityArray == 0) {
            // The stored sync_date_time is reset to 0 before the service starts.
            val mPreferenceManager = com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m)
            mPreferenceManager!!.q("sync_date_time", 0L)
            val sycMetaData = Intent(this, MetaDataIntentService::class.java)
            // From Android O, background service starts are restricted, so the service is started
            // as a foreground service there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForegroundService(sycMetaData)
            } else {
                startService(sycMetaData)
            }
            loadingDialog = v.Q3(
                this,
                getString(R.string.loadin_meta_data),
                false
            )
            // The guard prevents double registration when this method runs again while a receiver
            // is still active.
            if (metaDataReceiver == null) {
                metaDataReceiver = MetaDataSyncReceiver()
                registerReceiver(
                    metaDataReceiver,
                    IntentFilter("intent_action_metadata_sync")
                )
            }

        } else {
            cityArray = cities.size
            val cityNames = Array(
                cityArray
            ) { cities[it].cityName }
            val cityAdapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, cityNames)
            // Suggestions appear after two typed characters.
            binding.b.setThreshold(2)
            binding.b.setAdapter(cityAdapter)
            // The chosen name is mapped back to its id by a case-insensitive comparison, and the
            // first matching city wins. For example, with Pune (id 7) and Pune East (id 8),
            // picking "Pune East" skips Pune and sets cityId 8. Typing a name without picking a
            // suggestion leaves cityId unchanged.
            binding.b.setOnItemClickListener { _, _, position, _ ->
                for (city in cities) {
                    if (cityAdapter.getItem(position)!!.equals(
                            city.cityName, true
                        )
                    ) {
                        cityId = city.pkCityId
                        break
                    }
                }

            }
        }
    }

    /**
     * The receiver is dropped while the activity is paused. Setting it to null tells onResume that
     * a sync broadcast may have been missed.
     */
    override fun onPause() {
        super.onPause()
        if (metaDataReceiver != null) {
            unregisterReceiver(metaDataReceiver)
            metaDataReceiver = null
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs only while a sync is pending and no receiver is registered. If cities arrived
        // while paused, the dialog is closed and the dropdown built; otherwise the receiver is
        // registered again to wait.
        if (loadingDialog?.isShowing == true && metaDataReceiver == null) {
            if (NorviRex.getApp().database.cities.size > 0) {
                loadingDialog?.dismiss()
                setupCityAutocomplete()
            } else {
                metaDataReceiver = MetaDataSyncReceiver()
                registerReceiver(
                    metaDataReceiver,
                    IntentFilter("intent_action_metadata_sync")
                )
            }
        }
    }

    /**
     * Reacts to any intent_action_metadata_sync broadcast unless the activity is finishing. If the
     * table is still empty, setupCityAutocomplete starts another sync and shows a new dialog.
     */
    private inner class MetaDataSyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                loadingDialog?.dismiss()
                setupCityAutocomplete()
            }
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, returning false: name
     * present, name accepted by v.z2, address, city text, cityId, contact person, phone accepted
     * by v.K2, phone length, then fees. Failures on the name, address and city fields also scroll
     * that field into view; the later checks only move focus.
     */
    private fun validateForm(): Boolean {
        // The list is taken from the adapter first, so the fee check and feesJson see the user's
        // edits.
        feesList = academyFeesAdapter.b()
        if (TextUtils.isEmpty(binding.n.text.toString().trim { it <= ' ' })) {
            binding.s.error = getString(R.string.error_please_enter_name)
            binding.n.requestFocus()
            scrollToEditView(binding.n)
            return false
        }

        if (!v.z2(binding.n.text.toString().trim { it <= ' ' })) {
            binding.s.error = getString(R.string.error_please_valid_name)
            binding.n.requestFocus()
            scrollToEditView(binding.n)
            return false
        }

        if (TextUtils.isEmpty(binding.l.text.toString().trim { it <= ' ' })) {
            binding.q.error = getString(R.string.error_please_enter_location)
            binding.l.requestFocus()
            scrollToEditView(binding.l)
            return false
        }

        if (TextUtils.isEmpty(binding.b.text.toString().trim { it <= ' ' })) {
            binding.u.error = getString(R.string.error_Please_enter_city_town)
            binding.b.requestFocus()
            scrollToEditView(binding.b)
            return false
        } else if (cityId == 0) {
            val message = getString(R.string.error_Please_enter_valid_city_town)
            g.A(this, message)
            return false
        }

        if (TextUtils.isEmpty(binding.p.text.toString().trim { it <= ' ' })) {
            binding.v.error = getString(R.string.error_please_enter_contact_person)
            binding.p.requestFocus()
            return false
        }

        if (!v.K2(binding.o.text.toString())) {
            binding.t.error = getString(R.string.error_please_enter_phone_number)
            binding.o.requestFocus()
            return false
        }
        // The trimmed phone length must lie between minMobileLength and maxMobileLength inclusive.
        // With both set to 10, "98765" has length 5, which is below 10, so the error branch runs;
        // a 10-digit number moves on to the fee check.
        if (!(binding.o.text.toString()
                .trim { it <= ' ' }.length > maxMobileLength || binding.o.text.toString()
                .trim { it <= ' ' }.length < minMobileLength)
        ) {
            // An empty fee list is rejected, and so is a first tier with 0 months or a 0 price.
            // Tiers after the first are not checked.
            if(feesList.size==0){
                val message = getString(R.string.error_please_enter_academy_fee)
                g.A(this, message)
                return false
            }else if(feesList.size>0 && (feesList[0].months==0|| feesList[0].price==0)){
                val message = getString(R.string.error_please_enter_academy_fee)
                g.A(this, message)
                return false
            }

            return true
        } else {
            binding.t.error = getString(R.string.error_please_enter_phone_number)
            binding.o.requestFocus()
            return false
        }
    }

    /**
     * Public, so code outside this class can set the address text.
     */
    fun setAddress(address: String) {
        binding.l.setText(address)
    }

    private fun scrollToEditView(editText: View?) {
        // The scroll is posted so it runs after the pending focus change and layout. It scrolls
        // binding.D to the view's bottom edge, which is measured in the view's parent coordinates.
        binding.D.post {
            scrollToView(
                editText
            )
        }
    }

    private fun scrollToView(v: View?) {
        binding.D.scrollTo(0, v!!.bottom)
    }

    /**
     * Sends the current HTML and a title to TextEditorActivity. The edited text comes back through
     * onActivityResult under editorRequestCode.
     */
    private fun openDescriptionEditor() {
        val textEditorBottomFragment =
            Intent(
                this,
                TextEditorActivity::class.java
            )
        textEditorBottomFragment.putExtra(
            "extra_editor_text",
            binding.j?.getHtml()
        )
        textEditorBottomFragment.putExtra(
            "activity_title",
            getString(R.string.describe_your_tournament)
        )
        startActivityForResult(textEditorBottomFragment, editorRequestCode)
        v.e(this, true)
    }

    /**
     * Creates the academy on the server. With a picked place, the request carries its coordinates,
     * id and rating; without one, it sends empty coordinates, the current placeId and rating "0".
     * isNext picks the screen that follows success.
     */
    fun saveAcademy(isNext: Boolean) {
        serviceTypes = buildServicesString()
        val feesJson = feesJson()
        lateinit var request: AcademyRegistrationRequest

        if (selectedPlace != null)
            request = AcademyRegistrationRequest(
                binding.n.text.toString(),
                binding.m.text.toString(),
                feesJson,
                binding.l.text.toString(),
                binding.o.text.toString(),
                binding.p.text.toString(),
                binding.j.getHtml(),
                serviceTypes,
                selectedPlace!!.latLng?.latitude.toString(),
                selectedPlace!!.latLng?.longitude.toString(),
                selectedPlace!!.id,
                selectedPlace!!.rating.toString(),
                cityId
            )
        else
            request = AcademyRegistrationRequest(
                binding.n.text.toString(),
                binding.m.text.toString(),
                feesJson,
                binding.l.text.toString(),
                binding.o.text.toString(),
                binding.p.text.toString(),
                binding.j.getHtml(),
                serviceTypes,
                "",
                "",
                placeId,
                "0",
                cityId
            )
        val loadingDialog: ProgressDialog = v.Q3(
            this,
            getString(R.string.creating_academy), false
        )
        val call = NorviRex.apiService.registerAcademy(
            v.m4(this),
            NorviRex.getApp().accessToken2, request
        )


        // The callback closes the progress dialog first, then either shows the error message or
        // reads coaching_center_id from the response. A missing id gives 0 from optInt, and then
        // the screen just finishes.
        com.microsoft.clarity.d7.a.b("create_tournament_registration", call, object : com.microsoft.clarity.d7.n() {
            override fun a(
                errorResponse: ErrorResponse?,
                apiResponse: BaseResponse?
            ) {
                v.b2(loadingDialog)

                if (errorResponse != null) {
                    g.A(this@RegisterAcademyActivityKt, errorResponse.message)
                } else {
                    val responseObject = apiResponse!!.jsonObject
                    com.microsoft.clarity.xl.e.b("Response$responseObject")
                    academyId = responseObject.optInt("coaching_center_id")
                    try {
                        // When isNext is set and an id was returned, the coaches screen opens with
                        // the new id, and this screen finishes right away in both branches.
                        if (isNext && academyId > 0) {
                            val intent = Intent(
                                this@RegisterAcademyActivityKt,
                                CoachesActivityKt::class.java
                            )
                            intent.putExtra("extra_academy_id", academyId)
                            intent.putExtra("extra_place_id", placeId)
                            intent.putExtra("city_id", cityId)
                            intent.putExtra("extra_is_published", isPublished)
                            intent.putExtra("extra_is_active", isActive)
                            startActivityForResult(intent, coachesRequestCode)
                            finish()
                        } else {
                            finish()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Fetches the existing academy by academyId, passing 0.0 for both coordinates and the isActive
     * flag, and fills every form section. An error response is only logged, so the form stays
     * empty.
     */
    fun loadCoachDetail() {
        val loadingDialog: ProgressDialog = v.Q3(
            this,
            getString(R.string.creating_tournament), false
        )

        val call = NorviRex.apiService.getCoachDetail(
            v.m4(this),
            NorviRex.getApp().accessToken2, academyId, 0.0,0.0,isActive
        )


        com.microsoft.clarity.d7.a.b("get_coach_detail", call, object : com.microsoft.clarity.d7.n() {
            override fun a(
                errorResponse: ErrorResponse?,
                apiResponse: BaseResponse?
            ) {
                loadingDialog.dismiss()

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("getCoachDetail $errorResponse")
                } else {
                    com.microsoft.clarity.xl.e.b("getCoachDetail $apiResponse")
                    // The Gson object is serialized and parsed again as org.json, so the opt and
                    // get helpers below can be used.
                    val responseObject = (apiResponse!!.data as JsonObject)
                    val jObject: JSONObject
                    try {
                        jObject = JSONObject(responseObject.toString())
                        try {
                            binding.l.setText(jObject.optString("address"))
                            val name: String? = jObject.optString("center_name")
                            placeId = jObject.optString("place_id")
                            binding.n.setText(name)
                            title = name
                            // When v.l2 accepts the price string, the price field shows N/A
                            // instead.
                            if (v.l2(jObject.optString("price"))) {
                                binding.m.setText("N/A")
                            } else {
                                binding.m.setText(jObject.optString("price"))
                            }

                            binding.o.setText(jObject.optString("contact_number"))
                            binding.p.setText(jObject.optString("contact_person_name"))
                            binding.j.setHtml(jObject.optString("description"))
                            // Setting both the city id and the name lets validateForm pass without
                            // the user picking the city again.
                            cityId = jObject.optInt("city_id")
                            binding.b.setText(jObject.optString("city_name"))

                            if (!v.l2(jObject.optString("latitude"))) {
                                latitude = jObject.optDouble("latitude")
                            }
                            if (!v.l2(jObject.optString("longitude"))) {
                                longitude = jObject.optDouble("longitude")
                            }
                            // getJSONArray throws when a key is missing. The inner catch then
                            // skips every step that follows, including the visibility updates.
                            val serviceArray = jObject.getJSONArray("facilities")
                            val list = ArrayList<String>()

                            for (i in 0 until serviceArray.length()) {
                                list.add(serviceArray[i] as String)
                            }

                            // Each of the four known facilities is matched against a localized
                            // string resource; a match checks its box and removes the string from
                            // the list. For example, the list [turf_wicket text, "Swimming",
                            // "Gym"] checks binding.i, then the other branch below puts "Swimming"
                            // into binding.k. "Gym" is not shown.
                            if (list.contains(getString(R.string.physical_training))) {
                                binding.g.isChecked = true
                                list.remove(getString(R.string.physical_training))
                            }
                            if (list.contains(getString(R.string.turf_wicket))) {
                                binding.i.isChecked = true
                                list.remove(getString(R.string.turf_wicket))
                            }
                            if (list.contains(getString(R.string.concrete_wicket))) {
                                binding.e.isChecked = true
                                list.remove( getString(R.string.concrete_wicket))
                            }
                            if (list.contains(getString(R.string.playing_kit))) {
                                binding.h.isChecked = true
                                list.remove(getString(R.string.playing_kit))
                            }

                            // Any remaining facility is shown as the custom "other" entry
                            if (list.size > 0) {
                                binding.f.isChecked = true
                                binding.k.setText(list[0])
                            }

                          val feesObject =  jObject.getJSONArray("price_data")
                            if(feesObject!=null){
                                // Server tiers replace the default list. The adapter is notified
                                // after each tier is added.
                                feesList.clear()

                                for (i in 0 until feesObject.length()) {
                                    val obj = feesObject.getJSONObject(i)
                                    val feeObj = AcademyFeesModel(obj.optInt("price"),obj.optInt("months"))
                                    feesList.add(feeObj)
                                    academyFeesAdapter.notifyDataSetChanged()
                                }
                            }

                            val coachObject =  jObject.getJSONArray("coaches")
                            if(coachObject!=null){
                                // The coach list is cleared and rebuilt with name, photo and
                                // profile only.
                                coachList.clear()

                                for (i in 0 until coachObject.length()) {
                                    val obj = coachObject.getJSONObject(i)
                                    val coachObj = TeamPlayers()
                                    coachObj.name = obj.optString("contact_person_name")
                                    coachObj.profilePhoto = obj.optString("profile_photo")
                                    coachObj.playerSkills = obj.optString("coach_profile")
                                    coachList.add(coachObj)

                                }
                            }
                            val mediaObject =  jObject.getJSONArray("media")
                            // Media is appended without clearing the list first. Entries whose
                            // media string contains "default" are skipped, and the rest are marked
                            // as photos.
                            if(mediaObject!=null){
                                for (i in 0 until mediaObject.length()) {
                                    val objImage = mediaObject.getJSONObject(i)
                                    val mediaObj =
                                        Media(
                                            objImage.optInt("media_id"), objImage.optString("media_type"),
                                            objImage.optString("media"), objImage.optString("uploaded_by"), "",
                                            objImage.optString("orientation")
                                        )
                                    val isNotDefault = !objImage.optString("media").contains("default")
                                    if (isNotDefault){
                                        mediaObj.setIsPhoto(1)
                                        mediaList.add(mediaObj)
                                    }
                                }

                            }

                            // Each section is shown only when it has items. Its adapter is
                            // notified here, because the lists were filled outside the adapter.
                            if(mediaList.size>0){
                                binding.x.visibility = View.VISIBLE
                                mediaAdapter.notifyDataSetChanged()
                            }else{
                                binding.x.visibility = View.GONE
                            }

                            if(coachList.size>0){
                                binding.w.visibility = View.VISIBLE
                                coachHorozontalAdapter.notifyDataSetChanged()
                            }else{
                                binding.w.visibility = View.GONE
                            }

                        } catch (e1: JSONException) {
                            e1.printStackTrace()
                        }

                    } catch (e2: JSONException) {
                        e2.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Updates the existing academy, including academyId in the request. Without a picked place, it
     * sends empty strings for coordinates, place id and rating.
     */
    fun updateAcademy(isNext: Boolean) {
        serviceTypes = buildServicesString()
        val feesJson = feesJson()
        lateinit var request: AcademyRegistrationRequest

        if (selectedPlace != null)
            request = AcademyRegistrationRequest(
                binding.n.text.toString(),
                binding.m.text.toString(),
                feesJson,
                binding.l.text.toString(),
                binding.o.text.toString(),
                binding.p.text.toString(),
                binding.j.getHtml(),
                serviceTypes,
                selectedPlace!!.latLng?.latitude.toString(),
                selectedPlace!!.latLng?.longitude.toString(),
                selectedPlace!!.id,
                selectedPlace!!.rating.toString(),
                cityId, academyId
            )
        else
            request = AcademyRegistrationRequest(
                binding.n.text.toString(),
                binding.m.text.toString(),
                feesJson,
                binding.l.text.toString(),
                binding.o.text.toString(),
                binding.p.text.toString(),
                binding.j.getHtml(),
                serviceTypes,
                "",
                "",
                "",
                "",
                cityId, academyId
            )
        val loadingDialog: ProgressDialog = v.Q3(
            this,
            getString(R.string.updating_academy), false
        )

        val updateField = NorviRex.apiService.updateAcademyDetail(
            v.m4(this),
            NorviRex.getApp().accessToken2, request
        )


        // On success the server's message is shown through v.T3. With isNext the coaches screen
        // opens and this one stays until that screen returns OK; without isNext the screen
        // finishes.
        com.microsoft.clarity.d7.a.b("create_tournament_registration", updateField, object : com.microsoft.clarity.d7.n() {
            override fun a(
                errorResponse: ErrorResponse?,
                apiResponse: BaseResponse?
            ) {
                v.b2(loadingDialog)

                if (errorResponse != null) {
                    g.A(this@RegisterAcademyActivityKt, errorResponse.message)
                } else {
                    val responseObject = apiResponse!!.jsonObject
                    com.microsoft.clarity.xl.e.b("Response$responseObject")
                    v.T3(this@RegisterAcademyActivityKt, responseObject.optString("message"), 2, false)
                    try {
                       if(isNext){
                           val intent = Intent(
                               this@RegisterAcademyActivityKt,
                               CoachesActivityKt::class.java
                           )
                           intent.putExtra("extra_academy_id", academyId)
                           intent.putExtra("extra_place_id", placeId)
                           intent.putExtra("city_id", cityId)
                           intent.putExtra("extra_is_published", isPublished)
                           intent.putExtra("extra_is_active", isActive)
                           startActivityForResult(intent, coachesRequestCode)
                       }else{
                           finish()
                       }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Joins the labels of the checked boxes g, i, e and h, in that order, followed by the text of
     * binding.k, with a comma before each piece unless v.l2 accepts the text built so far.
     */
    private fun buildServicesString(): String {
        var str = StringBuilder()

        if (binding.g.isChecked) {
            str.append(binding.g.text.toString())
        }

        if (binding.i.isChecked) {

            if (!v.l2(str.toString())) {
                str.append(",")
            }

            str.append(binding.i.text.toString())
        }

        if (binding.e.isChecked) {

            if (!v.l2(str.toString())) {
                str.append(",")
            }

            str.append(binding.e.text.toString())
        }

        if (binding.h.isChecked) {

            if (!v.l2(str.toString())) {
                str.append(",")
            }

            str.append(binding.h.text.toString())
        }

        // Both branches append the same text, so binding.k's text is included whenever v.l2
        // rejects it, whether or not binding.f is checked.
        if(binding.f.isChecked && !v.l2(binding.k.text.toString())){
            if (!v.l2(str.toString())) {
                str.append(",")
            }
            str.append(binding.k.text.toString())
        }else if(!v.l2(binding.k.text.toString())){
            if (!v.l2(str.toString())) {
                str.append(",")
            }
            str.append(binding.k.text.toString())
        }
        return str.toString()
    }

    /**
     * Serializes every tier as an object with price and months. For example, [(500, 1)] becomes
     * [{"price":500,"months":1}], and an empty list gives "[]".
     */
    private fun feesJson(): String {
        val feesJsonArray = JSONArray()

        for (i in 0..feesList.size-1) {
            val listItem = JSONObject()
            listItem.put("price", feesList[i].price)
            listItem.put("months", feesList[i].months)
            feesJsonArray.put(listItem)
        }

        return feesJsonArray.toString()
    }

    /**
     * Fetches the location if fine permission is already granted. Otherwise it asks only for fine
     * location, and onRequestPermissionsResult fetches once that is granted.
     */
    private fun requestLocation() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fetchLastLocation()
        } else
            androidx.core.app.ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                permissionRequestCode
            )
    }

    /**
     * The success listener is bound to this activity, so the Task stops calling it once the
     * activity stops. A null location leaves lastLocation unchanged. Any exception thrown while
     * requesting is only logged.
     */
    private fun fetchLastLocation() {
        try {
            val locationResult = fusedLocationClient!!.lastLocation

            locationResult.addOnSuccessListener(this) { location ->
                if (location != null) {
                    lastLocation = location
                    com.microsoft.clarity.xl.e.b("Latitude: " + lastLocation?.latitude)
                    com.microsoft.clarity.xl.e.b("Longitude: " + lastLocation?.longitude)
                } else {
                    com.microsoft.clarity.xl.e.b("Current location is null. Using defaults.")
                }
            }
        } catch (e: Exception) {
            com.microsoft.clarity.xl.e.c("Exception: %s" + e.message)
        }
    }

    /**
     * Only the first grant result is checked. Requests made with the literal code 1 land here too
     * and fetch the location, but they do not open the picker, so the address field has to be
     * tapped again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLastLocation()
            }
        }
    }

    /**
     * Checks permission again because the focus and click paths may race a revoke. It requests the
     * ID, address, name, coordinates and phone fields, and limits suggestions to the user's
     * country code, falling back to country id 1.
     */
    private fun launchPlacePicker() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val placeFields: List<Place.Field> = listOf(
                Place.Field.ID,
                Place.Field.ADDRESS,
                Place.Field.NAME,
                Place.Field.LAT_LNG,
                Place.Field.PHONE_NUMBER
            )
            val loginUser = NorviRex.getApp().currentUser
            val country =
                NorviRex.getApp().database.getCountryCode(loginUser?.countryId ?: 1)
            val bounds =
                RectangularBounds.newInstance(LatLng(20.5937, 78.9629), LatLng(20.5937, 78.9629))
            if (lastLocation != null) {
                val latLng = LatLng(
                    lastLocation!!.altitude, lastLocation!!.longitude
                )
                RectangularBounds.newInstance(
                    latLng,
                    LatLng(lastLocation!!.altitude, lastLocation!!.longitude)
                )
            }

            // A full-screen autocomplete with an empty types filter is built. Its result is
            // handled in onActivityResult under locationRequestCode.
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, placeFields)
                .setCountry(country)
                .setTypesFilter(listOf())
                .build(this)
            startActivityForResult(intent, locationRequestCode)
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 1
            )
        }
    }


    /**
     * Reverse-geocodes the point with the default locale and returns the first address's locality.
     * As a side effect, it sets cityId from the database when v.l2 rejects that name. A null point
     * or a geocoder failure is caught and returns ""; a missing locality returns null.
     */
    fun getCityFromLatLng(latLng: LatLng?): String? {
        var cityName: String? = ""

        try {
            val geocoder = Geocoder(this, Locale.getDefault())
            val addresses: List<Address?> = geocoder.getFromLocation(latLng!!.latitude, latLng.longitude, 1)!!
            // at least one address was found
            if (addresses.size > 0 && addresses[0] != null) {
                val address = addresses[0]!!

                cityName = address.locality
                if (!v.l2(cityName)) {
                    cityId =
                        NorviRex.getApp().database.getCityId(cityName)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cityName
    }
    /**
     * Strips spaces, hyphens and parentheses, then returns v.Q0 of the result. For example, "(020)
     * 555-1234" becomes "0205551234" before v.Q0.
     */
    fun cleanPhoneNumber(phoneNumber: String): String {
        var phoneNumber = phoneNumber
        phoneNumber = phoneNumber.replace(" ", "")
        phoneNumber = phoneNumber.replace("-", "")
        phoneNumber = phoneNumber.replace("(", "")
        phoneNumber = phoneNumber.replace(")", "")
        return v.Q0(phoneNumber)
    }

}
