/*
 * Collects a new ground's details in a form, checks them, posts them to the server, and closes
 * with RESULT_OK once the user acknowledges the success message. Subclasses change the layout,
 * title, analytics tab name, name key and request through the open members and the fillOwner,
 * validateOwnFields, putOwnFields and registerCall hooks. onCreate, validateForm and register keep
 * the shared flow. The request draws on state from three places: cityId set by the city picker,
 * selectedPlace set by the place picker, and the mobile length limits taken from the user's
 * country.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.User
import retrofit2.Call

/**
 * Registers a ground in the cricket eco-system, as the register-academy form registers an academy:
 * its name, address (picked as a place, or typed), city, contact person and mobile, price a match,
 * pitches and about text go to the server, and a success message closes the form (RESULT_OK).
 * RegisterShopActivityKt is this form with the shop's own fields, keys and request.
 */
open class RegisterGroundActivityKt : BaseActivity() {

    /**
     * Open so a subclass can run the same flow on its own layout. That layout must contain every
     * id the shared code looks up, such as etName, etAddress, etCity, etMobile, etDescription and
     * btnSubmit.
     */
    protected open val layout = R.layout.activity_register_ground
    protected open val titleText = R.string.register_ground_title
    /**
     * Sent as the tabName parameter of the submit-click analytics event.
     */
    protected open val tabName = "GROUND"
    /**
     * The request key under which the name field is sent.
     */
    protected open val nameKey = "name"
    protected open val callName = "register_ground"

    /**
     * Request code that onActivityResult matches to recognise the place picker's result.
     */
    private val locationRequestCode = 1
    /**
     * 0 means no valid city. validateForm refuses to submit until a city is picked from the
     * suggestions or preset from the user.
     */
    private var cityId = 0
    private var cities = ArrayList<City>()
    private var selectedPlace: Place? = null
    /**
     * Both limits default to 10 and are replaced by the country's limits when the country is
     * found.
     */
    private var maxMobileLength = 10
    private var minMobileLength = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(titleText)
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
        }
        val user = NorviRex.getApp().currentUser
        // Without a signed-in user, country id 1 is looked up.
        NorviRex.getApp().database.getCountry(user?.countryId ?: 1)?.let {
            maxMobileLength = it.mobileMaxLength
            minMobileLength = it.mobileMinLength
        }
        // The length filter blocks typing past the maximum. The minimum is only checked on submit.
        findViewById<EditText>(R.id.etMobile).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxMobileLength))
        setupCities()
        // The owner is the first contact; the form starts with their name, mobile and city.
        if (user != null) {
            fillOwner(user)
            findViewById<EditText>(R.id.etMobile).setText(user.mobile)
            if (user.cityId > 0) {
                cityId = user.cityId
                findViewById<AutoCompleteTextView>(R.id.etCity).setText(NorviRex.getApp().database.getCityNameById(user.cityId))
            }
        }
        // The picker opens only when v.l2 holds for the address text. Once the address is filled,
        // a tap just edits the text.
        findViewById<EditText>(R.id.etAddress).setOnClickListener {
            if (v.l2(findViewById<EditText>(R.id.etAddress).text.toString())) launchPlacePicker()
        }
        // The analytics event fires on every submit tap, whether or not validation passed. Its
        // failures are caught so they cannot affect the form.
        findViewById<View>(R.id.btnSubmit).setOnClickListener {
            if (validateForm()) register()
            try {
                q.a(this).b("ecosystem_register_next_click", "tabName", tabName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        findViewById<View>(R.id.btnCancel).setOnClickListener { finish() }
    }

    /**
     * The city is picked from the stored cities; the first city of the picked name gives cityId.
     */
    private fun setupCities() {
        cities = NorviRex.getApp().database.cities
        val cityView = findViewById<AutoCompleteTextView>(R.id.etCity)
        // Adapter items are the city names in database order. The adapter filters them as the user
        // types, so a clicked position refers to the filtered list and is resolved through
        // getItem, not cities[position].
        val cityAdapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, Array(cities.size) { cities[it].cityName })
        // Suggestions appear after two typed characters.
        cityView.threshold = 2
        cityView.setAdapter(cityAdapter)
        // Only a pick changes cityId. A picked name that matches no stored city sets it to 0, and
        // editing the text afterwards leaves it as it was.
        cityView.setOnItemClickListener { _, _, position, _ ->
            cityId = cities.firstOrNull { it.cityName.equals(cityAdapter.getItem(position), true) }?.pkCityId ?: 0
        }
    }

    private fun launchPlacePicker() {
        // The picker returns only id, address, name and coordinates. register sends the id,
        // address and coordinates.
        val fields = listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.NAME, Place.Field.LAT_LNG)
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this)
        startActivityForResult(intent, locationRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left to the superclass call above.
        if (requestCode != locationRequestCode) return
        if (resultCode == Activity.RESULT_OK && data != null) {
            selectedPlace = Autocomplete.getPlaceFromIntent(data)
            findViewById<EditText>(R.id.etAddress).setText(selectedPlace?.address)
        } else {
            // A cancelled or failed pick opens AddressDialogFragment with an empty initial value.
            AddressDialogFragment.newInstance("").show(supportFragmentManager, "fragment_alert")
        }
    }

    /**
     * Trims every character up to and including the space from both ends, control characters
     * included.
     */
    protected fun text(id: Int): String = findViewById<EditText>(id).text.toString().trim { it <= ' ' }

    /**
     * Always returns false, so a validator can write return showError(...) as its failing result
     * after setting the message and focusing the field.
     */
    protected fun showError(layoutId: Int, fieldId: Int, message: Int): Boolean {
        findViewById<TextInputLayout>(layoutId).error = getString(message)
        findViewById<View>(fieldId).requestFocus()
        return false
    }

    /**
     * Checks run in form order and stop at the first failure.
     */
    private fun validateForm(): Boolean {
        if (TextUtils.isEmpty(text(R.id.etName))) return showError(R.id.ilName, R.id.etName, R.string.error_please_enter_name)
        if (TextUtils.isEmpty(text(R.id.etAddress))) return showError(R.id.ilAddress, R.id.etAddress, R.string.error_please_enter_location)
        if (TextUtils.isEmpty(text(R.id.etCity))) return showError(R.id.ilCity, R.id.etCity, R.string.error_Please_enter_city_town)
        // A typed city that was never matched to a stored city fails here, with a message rather
        // than an inline field error.
        if (cityId == 0) {
            g.A(this, getString(R.string.error_Please_enter_valid_city_town))
            return false
        }
        // Subclass checks run after the city check and before the mobile check.
        if (!validateOwnFields()) return false
        val mobile = text(R.id.etMobile)
        // The mobile must pass v.K2 and have a length within the country's limits. With both
        // limits at 10, for example, a 9-digit number fails.
        if (!v.K2(mobile) || mobile.length > maxMobileLength || mobile.length < minMobileLength) {
            return showError(R.id.ilMobile, R.id.etMobile, R.string.error_please_enter_phone_number)
        }
        return true
    }

    /** The ground's contact person starts as the owner. */
    protected open fun fillOwner(user: User) {
        findViewById<EditText>(R.id.etContactPerson).setText(user.name)
    }

    protected open fun validateOwnFields(): Boolean {
        if (TextUtils.isEmpty(text(R.id.etContactPerson))) return showError(R.id.ilContactPerson, R.id.etContactPerson, R.string.error_please_enter_contact_person)
        return true
    }

    /** The ground's own fields: contact person, price a match and pitches. */
    protected open fun putOwnFields(request: JsonObject) {
        request.addProperty("contact_person_name", text(R.id.etContactPerson))
        request.addProperty("price", text(R.id.etPrice))
        // With both boxes checked, their two labels are sent joined by a comma. With none checked,
        // an empty string is sent.
        request.addProperty("pitch_types", pitchTypes())
    }

    protected open fun registerCall(request: JsonObject): Call<JsonObject> =
        NorviRex.apiService.registerGround(v.m4(this), NorviRex.getApp().accessToken2, request)

    private fun pitchTypes(): String {
        val pitches = ArrayList<String>()
        for (id in intArrayOf(R.id.cbTurfWicket, R.id.cbConcreteWicket)) {
            val checkBox = findViewById<CheckBox>(id)
            if (checkBox.isChecked) pitches.add(checkBox.text.toString())
        }
        return TextUtils.join(",", pitches)
    }

    private fun register() {
        val request = JsonObject()
        request.addProperty(nameKey, text(R.id.etName))
        request.addProperty("address", text(R.id.etAddress))
        request.addProperty("city_id", cityId)
        request.addProperty("primary_mobile", text(R.id.etMobile))
        putOwnFields(request)
        request.addProperty("description", text(R.id.etDescription))
        // When no place was picked, as with a typed address, latitude, longitude and place_id are
        // sent as empty strings.
        request.addProperty("latitude", selectedPlace?.latLng?.latitude?.toString() ?: "")
        request.addProperty("longitude", selectedPlace?.latLng?.longitude?.toString() ?: "")
        request.addProperty("place_id", selectedPlace?.id ?: "")
        // The progress dialog is dismissed in the callback on both outcomes.
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(callName, registerCall(request),
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    v.b2(dialog)
                    // On error the form stays open and shows the server's message, so the user can
                    // correct the form and submit again.
                    if (errorResponse != null) {
                        g.A(this@RegisterGroundActivityKt, errorResponse.message)
                        return
                    }
                    showSuccessDialog()
                }
            })
    }

    private fun showSuccessDialog() {
        // Only a click on the dialog's btnAction sets RESULT_OK and finishes the form.
        val onClickListener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        v.E3(this, "", getString(R.string.success_service_add_msg), "", false, 2, getString(R.string.btn_ok), "", onClickListener, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow finishes the form without setting a result. The superclass call still runs,
        // and its return value is used.
        if (item.itemId == android.R.id.home) {
            v.c2(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
