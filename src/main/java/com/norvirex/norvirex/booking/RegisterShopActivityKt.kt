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

/**
 * Registers a cricket shop in the eco-system, as the register-academy form registers an academy:
 * its name, address (picked as a place, or typed), city, mobile, landline and about text go to the
 * server under the keys the shop's detail reads, and a success message closes the form (RESULT_OK).
 */
class RegisterShopActivityKt : BaseActivity() {

    private val locationRequestCode = 1
    private var cityId = 0
    private var cities = ArrayList<City>()
    private var selectedPlace: Place? = null
    private var maxMobileLength = 10
    private var minMobileLength = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_shop)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.register_shop_title)
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
        }
        val user = NorviRex.getApp().currentUser
        NorviRex.getApp().database.getCountry(user?.countryId ?: 1)?.let {
            maxMobileLength = it.mobileMaxLength
            minMobileLength = it.mobileMinLength
        }
        findViewById<EditText>(R.id.etMobile).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxMobileLength))
        setupCities()
        // The owner is the first contact; the form starts with their mobile and city.
        if (user != null) {
            findViewById<EditText>(R.id.etMobile).setText(user.mobile)
            if (user.cityId > 0) {
                cityId = user.cityId
                findViewById<AutoCompleteTextView>(R.id.etCity).setText(NorviRex.getApp().database.getCityNameById(user.cityId))
            }
        }
        findViewById<EditText>(R.id.etAddress).setOnClickListener {
            if (v.l2(findViewById<EditText>(R.id.etAddress).text.toString())) launchPlacePicker()
        }
        findViewById<View>(R.id.btnSubmit).setOnClickListener {
            if (validateForm()) registerShop()
            try {
                q.a(this).b("ecosystem_register_next_click", "tabName", "SHOP")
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
        val cityAdapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, Array(cities.size) { cities[it].cityName })
        cityView.threshold = 2
        cityView.setAdapter(cityAdapter)
        cityView.setOnItemClickListener { _, _, position, _ ->
            cityId = cities.firstOrNull { it.cityName.equals(cityAdapter.getItem(position), true) }?.pkCityId ?: 0
        }
    }

    private fun launchPlacePicker() {
        val fields = listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.NAME, Place.Field.LAT_LNG)
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this)
        startActivityForResult(intent, locationRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != locationRequestCode) return
        if (resultCode == Activity.RESULT_OK && data != null) {
            selectedPlace = Autocomplete.getPlaceFromIntent(data)
            findViewById<EditText>(R.id.etAddress).setText(selectedPlace?.address)
        } else {
            AddressDialogFragment.newInstance("").show(supportFragmentManager, "fragment_alert")
        }
    }

    private fun text(id: Int): String = findViewById<EditText>(id).text.toString().trim { it <= ' ' }

    private fun showError(layoutId: Int, fieldId: Int, message: Int): Boolean {
        findViewById<TextInputLayout>(layoutId).error = getString(message)
        findViewById<View>(fieldId).requestFocus()
        return false
    }

    private fun validateForm(): Boolean {
        if (TextUtils.isEmpty(text(R.id.etName))) return showError(R.id.ilName, R.id.etName, R.string.error_please_enter_name)
        if (TextUtils.isEmpty(text(R.id.etAddress))) return showError(R.id.ilAddress, R.id.etAddress, R.string.error_please_enter_location)
        if (TextUtils.isEmpty(text(R.id.etCity))) return showError(R.id.ilCity, R.id.etCity, R.string.error_Please_enter_city_town)
        if (cityId == 0) {
            g.A(this, getString(R.string.error_Please_enter_valid_city_town))
            return false
        }
        val mobile = text(R.id.etMobile)
        if (!v.K2(mobile) || mobile.length > maxMobileLength || mobile.length < minMobileLength) {
            return showError(R.id.ilMobile, R.id.etMobile, R.string.error_please_enter_phone_number)
        }
        return true
    }

    private fun registerShop() {
        val request = JsonObject()
        request.addProperty("shop_name", text(R.id.etName))
        request.addProperty("address", text(R.id.etAddress))
        request.addProperty("city_id", cityId)
        request.addProperty("primary_mobile", text(R.id.etMobile))
        request.addProperty("land_line_no", text(R.id.etLandline))
        request.addProperty("description", text(R.id.etDescription))
        request.addProperty("latitude", selectedPlace?.latLng?.latitude?.toString() ?: "")
        request.addProperty("longitude", selectedPlace?.latLng?.longitude?.toString() ?: "")
        request.addProperty("place_id", selectedPlace?.id ?: "")
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("register_shop",
            NorviRex.apiService.registerShop(v.m4(this), NorviRex.getApp().accessToken2, request),
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    v.b2(dialog)
                    if (errorResponse != null) {
                        g.A(this@RegisterShopActivityKt, errorResponse.message)
                        return
                    }
                    showSuccessDialog()
                }
            })
    }

    private fun showSuccessDialog() {
        val onClickListener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        v.E3(this, "", getString(R.string.success_service_add_msg), "", false, 2, getString(R.string.btn_ok), "", onClickListener, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            v.c2(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
