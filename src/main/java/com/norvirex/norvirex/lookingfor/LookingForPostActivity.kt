/*
 * Lets the user create or edit a "looking for" post. In create mode it downloads the post types
 * and shows them in a two-column grid; picking one reveals only the input fields that type
 * configures. In edit mode it downloads one saved post and opens the same fields prefilled. The
 * selected type in postType drives which fields show, what validateInput checks and which keys
 * submitPost writes, while the user's picks live in whatValue, whenValue, howValue and the
 * location and ground inputs. Cities and grounds come from the local database, with a metadata
 * sync or a paged ground fetch run first when needed, and a successful submit returns the server's
 * popup data with RESULT_OK.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.AutoCompleteTextView
import com.norvirex.android.view.MultiAutoCompleteTextView
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcoSystemAdapter
import com.norvirex.norvirex.lookingfor.adapter.PostCityAdapterKt
import com.norvirex.norvirex.lookingfor.model.LookingPostAddPopUp
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.EcoSystemModel
import com.norvirex.norvirex.model.Ground
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.p1
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.j
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException
import java.util.ArrayList
import java.util.Date

/**
 * Implements j.b through the overrides u0, D and x0 near the end of the class; of these only u0
 * does anything, writing its string into the date field and whenValue.
 */
class LookingForPostActivity : BaseActivity2(), j.b {

    private lateinit var binding: p1
    /**
     * Holds the dialog returned by v.O3 for the current network call. Each load or submit
     * reassigns it, and each callback passes it to v.b2 on both the error path and the success
     * path.
     */
    lateinit var dialog: Dialog
    private var cityAdapter: ArrayAdapter<String>? = null
    private var groundAdapter: ArrayAdapter<String>? = null
    var locationAdapter: PostCityAdapterKt? = null
    /**
     * The selected post type. It is lateinit, so reading it before a grid pick or a successful
     * loadEditData throws UninitializedPropertyAccessException.
     */
    lateinit var postType: com.microsoft.clarity.b8.a
    lateinit var dateTimePicker: j
    /**
     * Canonical spellings chosen from the post type's lists. They are null until picked, reset to
     * null on every grid pick, and prefilled from the saved post in edit mode. whenValue instead
     * holds the date string received by u0.
     */
    var whatValue: String? = null
    var whenValue: String? = null
    var howValue: String? = null
    /**
     * Read once in onCreate from the is_tournament_edit extra. When true, each showXField method
     * also prefills its input from postType, and submitPost sends _id to the update endpoint.
     */
    private var isTournamentEdit = false
    /**
     * Shared by the metadata sync and the ground fetch. Null means no progress dialog is held,
     * which fetchGroundsForCity checks so that all pages of one chain reuse a single dialog.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Non-null only while registered. showWhereField registers at most one receiver and onDestroy
     * unregisters it.
     */
    private var metaDataSyncReceiver: MetaDataSyncReceiver? = null
    lateinit var gson: Gson
    /**
     * cities is refilled from the database by showWhereField, and grounds by loadGrounds.
     * getCityIds, findSelectedCity and findGroundId match the typed names against these lists.
     */
    private var cities: ArrayList<City>? = arrayListOf()
    private var grounds: ArrayList<Ground>? = arrayListOf()
    /**
     * loadPostTypes adds one entry to postTypes and one to ecoSystems for each element, so a grid
     * position is also an index into postTypes.
     */
    private var postTypes: ArrayList<com.microsoft.clarity.b8.a> = arrayListOf()
    private var ecoSystems: ArrayList<EcoSystemModel> = arrayListOf()
    /**
     * Id of the post being edited, read from extra_post_feed_id and sent as _id when updating.
     */
    private var postFeedId = ""
    /**
     * City limit for the location input: 1 for post type id 3, otherwise 3. It also appears in the
     * limit message shown in binding.x.
     */
    var maxCities = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = p1.c(layoutInflater)
        setContentView(binding.b())

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_looking_for)

        // Must exist before the first tap on the date field, whose listeners set in setupViews
        // call it.
        dateTimePicker = j(this)

        // Listeners are attached before either load starts, so the grid click handler and the
        // field handlers are in place when the responses arrive.
        setupViews()

        isTournamentEdit = intent.getBooleanExtra("is_tournament_edit", false)
        // Edit mode skips the grid: the saved post's type is fetched and showPostDetails opens its
        // fields directly. Create mode loads the grid of types instead.
        if (isTournamentEdit) {
            postFeedId = intent.getStringExtra("extra_post_feed_id").toString()
            binding.f.text = getString(R.string.update_post)
            loadEditData()
        } else {
            loadPostTypes()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation closes the screen, and the item is still passed to super afterwards.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The receiver is released here, at destroy, so a sync that finishes while the screen is
     * paused is still delivered.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The null check skips unregistering when showWhereField never had to register a receiver.
        metaDataSyncReceiver?.let {
            unregisterReceiver(it)
            metaDataSyncReceiver = null
        }
    }

    private fun setupViews() {
        // binding.u shows the post types in two columns. Its adapter is set only after
        // loadPostTypes receives at least one type.
        binding.u.layoutManager = GridLayoutManager(this, 2)
        binding.u.addOnItemTouchListener(object : OnItemClickListener() {
            // A pick first hides binding.u and every field container and blanks all values and
            // inputs. It then reveals only the fields the chosen type configures, so nothing
            // entered for an earlier type is carried into the post.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                binding.u.visibility = View.GONE
                binding.r.visibility = View.VISIBLE
                binding.s.visibility = View.GONE
                binding.n.visibility = View.GONE
                binding.o.visibility = View.GONE
                binding.m.visibility = View.GONE
                binding.z.visibility = View.GONE
                binding.l.visibility = View.GONE
                binding.q.visibility = View.GONE
                whatValue = null
                whenValue = null
                howValue = null
                binding.k.setText("")
                binding.e.setText("")
                binding.d.setText("")
                binding.c.setText("")
                binding.j.setText("")
                binding.b.setText("")
                // position indexes postTypes directly because loadPostTypes filled it in step with
                // ecoSystems, the grid's data.
                postType = postTypes[position]
                binding.A.text = getString(R.string.looking_for, postType.l())

                postType.apply {
                    val typeId = p()
                    // Type id 3 allows one city and is also the case that loads grounds. Any other
                    // id, or null, allows 3. This is set before showWhereField, which prints
                    // maxCities in binding.x.
                    maxCities = if (typeId != null && typeId == 3) {
                        1
                    } else {
                        3
                    }

                    // show field basis on post config
                    if (!v.l2(q())) {
                        showWhatField()
                    }
                    if (!v.l2(t())) {
                        showWhenField()
                    }
                    if (!v.l2(v())) {
                        showWhereField()
                    }
                    if (!v.l2(h())) {
                        showHowField()
                    }
                    if (!v.l2(d())) {
                        showCommentField()
                    }
                    if (!v.l2(b())) {
                        showBallTypeFields()
                    }
                    // binding.f, whose click runs onSubmitClicked, is shown only after a type is
                    // chosen.
                    binding.f.visibility = View.VISIBLE
                }

                // Scrolls binding.t so that binding.A, now titled with the chosen type, sits at
                // the top.
                binding.t.smoothScrollTo(0, binding.A.top)
            }
        })

        // A dropdown pick in binding.d resolves the text to the matching entry of postType.s().
        binding.d.setOnItemClickListener { parent, view, position, id ->
            onWhatItemSelected()
        }

        binding.c.setOnItemClickListener { parent, view, position, id ->
            onHowItemSelected()
        }

        // Thirty days ahead: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which is larger than
        // Int.MAX_VALUE (2,147,483,647), so the 30L keeps the product in Long arithmetic. It is
        // computed once here, so the bound is measured from when the screen was created.
        val maxDate = System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000

        // Both gaining focus and clicking open the picker, so a tap works whether or not the field
        // already has focus.
        binding.k.setOnFocusChangeListener { v, hasFocus ->

            onDateFocusChanged(maxDate, v, hasFocus)
        }

        binding.k.setOnClickListener { v ->
            onDateClicked(maxDate, v)
        }

        // binding.e holds comma-separated city names. Each dropdown pick normalises the text again
        // and enforces maxCities.
        binding.e.setOnItemClickListener { parent, view, position, id ->
            onLocationItemSelected()
        }

        binding.v.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.imgDeleteLocation -> {
                        val cityName = (locationAdapter!!.data[position] as City).cityName
                        showRemoveCityConfirm(position, cityName)
                    }
                }
            }
        })

        binding.f.setOnClickListener { view ->
            onSubmitClicked(view)
        }
    }

    private fun onLocationItemSelected() {
        val cityNames = arrayListOf<String>()
        cityNames.addAll(parseCityNames())
        // Duplicates are already removed by parseCityNames, so "Pune, Pune, Delhi" counts as two
        // names and passes a limit of 3.
        if (cityNames.size <= maxCities) {
            // Rewrites the text from the cleaned list with ", " after each name, so the next entry
            // starts after a separator.
            removeDuplicateCities(cityNames)

            //get ground details
            if (maxCities == 1) {
                // A changed city makes any chosen ground stale, so binding.b is cleared before
                // grounds are fetched for the first typed city.
                binding.b.text.clear()
                val pref = r.f(this, b.m)!!
                // Both date arguments are null for the first request; later pages pass values
                // taken from the previous response.
                fetchGroundsForCity(null, null, pref.i("sync_ground_date_time", 0), findSelectedCity())
            }
        } else {
            // Over the limit, the list is cut down. For example, with maxCities 3 the text "A, B,
            // C, D" becomes "A, B, C, " and choose_location_limit_msg is shown with 3.
            trimCitiesToLimit(cityNames)
            v.c2(this)
            g.C(
                this,
                "",
                getString(R.string.choose_location_limit_msg, maxCities.toString())
            )
        }
    }

    private fun onDateClicked(maxDate: Long, view: View) {
        v.a2(this, view)
        // Calls dateTimePicker.a with the pattern yyyy-MM-dd, the current time as the first and
        // last time arguments, and maxDate between them.
        dateTimePicker.a(
            this,
            "yyyy-MM-dd",
            Date().time,
            maxDate,
            Date().time
        )
    }

    private fun onDateFocusChanged(maxDate: Long, view: View, hasFocus: Boolean) {
        // Only gaining focus opens the picker; losing focus does nothing.
        if (hasFocus) {
            v.a2(this, view)
            dateTimePicker.a(
                this,
                "yyyy-MM-dd",
                Date().time,
                maxDate,
                Date().time
            )
        }
    }

    private fun onSubmitClicked(activity: View) {
        // Nothing is sent unless validateInput passes, and on failure it has already shown a
        // message.
        if (validateInput()) {
            // A how value of CALL or Whatsapp, compared ignoring case, must first be accepted in a
            // note dialog. Any other value, or none, submits at once.
            if (!v.l2(howValue) && (howValue.equals("CALL", true) || howValue.equals(
                    "Whatsapp",
                    true
                ))
            ) {
                //dialog
                v.B3(this,
                    getString(R.string.important_notes),
                    getString(R.string.lookin_post_note).replace("*", ""),
                    getString(R.string.i_agree),
                    getString(R.string.btn_cancel),
                    { di, which ->
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            //cancel
                            di.dismiss()
                        } else if (which == DialogInterface.BUTTON_POSITIVE) {
                            //i agree
                            di.dismiss()
                            // On agreement, pref_kay_market_ad_note is passed to pref.n with true
                            // before submitting. Cancel only dismisses the dialog, so nothing is
                            // sent.
                            val pref = r.f(
                                this,
                                b.m
                            )!!
                            pref.n("pref_kay_market_ad_note", true)
                            submitPost()
                        }
                    }, false)
            } else {
                submitPost()
            }
        }
    }

    private fun onHowClicked(v: View) {
        binding.c.showDropDown()
    }

    private fun onHowFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.c.showDropDown()
        }
    }

    private fun onWhatClicked(view: View) {
        (view as AutoCompleteTextView).showDropDown()
    }

    private fun onWhatFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            (view as AutoCompleteTextView).showDropDown()
        }
    }

    /**
     * Maps the text onto the entry of postType.s() that matches ignoring case, so whatValue keeps
     * the list's own spelling. With no match, whatValue keeps its previous value, and the !!
     * throws if the type has no list.
     */
    private fun onWhatItemSelected() {
        //what
        for (i in postType.s()!!.indices) {
            if (binding.d.text.toString()
                    .equals(postType.s()?.get(i), true)
            ) {
                whatValue = postType.s()?.get(i)
                break
            }
        }
    }

    /**
     * Resolves the how entry the same way against postType.j(). A CHAT choice then checks
     * notification access through promptChatPermission.
     */
    private fun onHowItemSelected() {
        //how
        for (i in postType.j()!!.indices) {
            if (binding.c.text.toString()
                    .equals(postType.j()?.get(i), true)
            ) {
                howValue = postType.j()?.get(i)
                break
            }
        }

        com.microsoft.clarity.xl.e.b("howValue $howValue")
        if (howValue.equals("CHAT", true)) {
            promptChatPermission()
        }
    }

    /**
     * Unlike the what and how handlers, the location and ground focus handlers open the dropdown
     * on any focus change, including losing focus.
     */
    private fun onLocationFocusChanged(view: View, hasFocus: Boolean) {
        (view as MultiAutoCompleteTextView).showDropDown()
    }

    private fun onLocationClicked(v: View) {
        (v as MultiAutoCompleteTextView).showDropDown()
    }

    private fun onGroundFocusChanged(view: View, hasFocus: Boolean) {
        (view as AutoCompleteTextView).showDropDown()
    }

    private fun onGroundClicked(view: View) {
        (view as AutoCompleteTextView).showDropDown()
    }

    /**
     * Splits binding.e's text on commas with optional surrounding spaces, drops trailing empty
     * pieces, then removes exact duplicates and keeps first-seen order. For example, "Pune ,
     * Delhi, Pune, " gives [Pune, Delhi]. The duplicate check is case-sensitive, so "pune" and
     * "Pune" both stay.
     */
    private fun parseCityNames(): Collection<String> {
        //create a list of "Strings" separated by ","
        val output = binding.e.text.toString().trim { it <= ' ' }.trim { it <= ' ' }
            .split("\\s*,\\s*".toRegex())
            .dropLastWhile { it.isEmpty() }.toList()
        val list = arrayListOf(*output.toTypedArray())
        com.microsoft.clarity.xl.e.b("list before sort $list")

        //Remove duplicate lines from ArrayList
        val wordList: ArrayList<String> = ArrayList()
        for (i in list.indices) {
            if (!wordList.contains(list[i])) {
                wordList.add(list[i])
            }
        }
        com.microsoft.clarity.xl.e.b("list after sort $wordList")
        return wordList
    }

    /**
     * Keeps the first maxCities names in order, each followed by ", ". It then moves the cursor to
     * the end so typing continues after the last separator.
     */
    private fun trimCitiesToLimit(cityNames: ArrayList<String>) {
        com.microsoft.clarity.xl.e.b("remove 3 $cityNames")
        var i = 0
        val remove = StringBuilder()
        cityNames.forEach { city ->
            if (i < maxCities) {
                remove.append(city.trim { it <= ' ' }).append(", ")
                i++
            }
        }

        com.microsoft.clarity.xl.e.b("remove more then $remove")
        binding.e.setText(remove.toString())
        binding.e.setSelection(remove.toString().length)
    }

    /**
     * Writes every name back with a trailing ", " and puts the cursor at the end, leaving the
     * count unchanged.
     */
    private fun removeDuplicateCities(cityNames: ArrayList<String>) {
        com.microsoft.clarity.xl.e.b("remove list $cityNames")
        val remove = StringBuilder()
        cityNames.forEach { city ->
            remove.append(city.trim { it <= ' ' }).append(", ")
        }

        binding.e.setText(remove.toString())
        binding.e.setSelection(remove.toString().length)
        com.microsoft.clarity.xl.e.b("remove duplicate $remove")
    }

    /**
     * Checks the fields in the order what, when, where, how. The first configured field whose
     * value is missing shows error_post_type with that field's label and stops. Where is checked
     * on the raw text of binding.e, so names that match no city still pass and getCityIds then
     * yields an empty array. The comment and ball type fields are not checked.
     */
    private fun validateInput(): Boolean {
        if (postType == null) {
            g.C(
                this,
                "",
                getString(R.string.error_post_type, postType.k())
            )
            return false
        }

        postType.apply {
            if (!v.l2(q()) && v.l2(whatValue)) {
                g.C(
                    this@LookingForPostActivity,
                    "",
                    getString(R.string.error_post_type, q())
                )
                return false
            }

            if (!v.l2(t()) && v.l2(whenValue)) {
                g.C(
                    this@LookingForPostActivity,
                    "",
                    getString(R.string.error_post_type, t())
                )
                return false
            }

            if (!v.l2(v()) && v.l2(binding.e.text.toString())) {
                g.C(
                    this@LookingForPostActivity,
                    "",
                    getString(R.string.error_post_type, v())
                )
                return false
            }

            if (!v.l2(h()) && v.l2(howValue)) {
                g.C(
                    this@LookingForPostActivity,
                    "",
                    getString(R.string.error_post_type, h())
                )
                return false
            }
        }
        return true
    }

    /**
     * Fetches one saved post by postFeedId and parses the whole response object as the post type.
     * showPostDetails runs only when that parse set postType, so an empty response leaves the form
     * hidden.
     */
    private fun loadEditData() {
        dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("get_looking_for_edit_data",
            NorviRex.apiClient.getLookingForEditData(
                v.m4(this),
                NorviRex.getInstance().accessToken,
                postFeedId
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("err ${error.message}")
                        v.b2(dialog)
                        g.C(this@LookingForPostActivity, "", error.message)
                        return
                    }

                    val jsonObject = response!!.jsonObject
                    jsonObject?.let {
                        com.microsoft.clarity.xl.e.b("get_looking_for_edit_data $jsonObject")
                        try {
                            // gson is also used by submitPost to parse its response. Every path
                            // that sets postType passes through this assignment or the one in
                            // loadPostTypes first.
                            gson = Gson()
                            postType = gson.fromJson(
                                jsonObject.toString(),
                                com.microsoft.clarity.b8.a::class.java
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    v.b2(dialog)

                    if (::postType.isInitialized) {
                        showPostDetails()
                    }
                }
            })
    }

    /**
     * Fetches the post types and reads them from the response's "list" array. Each element becomes
     * a post type and an EcoSystemModel built from its l(), o() and n(). The grid adapter is set
     * only when at least one type arrived.
     */
    private fun loadPostTypes() {
        dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("get_looking_for_data",
            NorviRex.apiClient.getLookingForData(
                v.m4(this),
                NorviRex.getInstance().accessToken,
                v.S(this)
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("err ${error.message}")
                        v.b2(dialog)
                        g.C(this@LookingForPostActivity, "", error.message)
                        return
                    }

                    val jsonObject = response!!.jsonObject
                    jsonObject?.let {
                        com.microsoft.clarity.xl.e.b("get_looking_for_data $jsonObject")
                        val list = jsonObject.optJSONArray("list")
                        try {
                            if (list != null && list.length() > 0) {
                                gson = Gson()
                                // ecoSystems is emptied before filling so the grid shows only this
                                // response.
                                ecoSystems.clear()
                                for (i in 0 until list.length()) {
                                    val postType =
                                        gson.fromJson(
                                            list.getJSONObject(i).toString(),
                                            com.microsoft.clarity.b8.a::class.java
                                        )
                                    postTypes.add(postType)
                                    ecoSystems.add(
                                        EcoSystemModel(
                                            postType.l(),
                                            postType.o(),
                                            postType.n()
                                        )
                                    )
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    v.b2(dialog)
                    // With no types, the grid stays without an adapter and no form appears.
                    if (postTypes.size > 0) {
                        setupEcoSystemAdapter()
                    }
                }
            })
    }

    private fun setupEcoSystemAdapter() {
        binding.u.adapter = EcoSystemAdapter(R.layout.raw_eco_system_card, ecoSystems)
    }

    /**
     * Builds the request body from postType and the inputs, then calls the update or add endpoint
     * depending on isTournamentEdit. On success it returns the parsed popup data to the caller.
     */
    private fun submitPost() {
        // frames an analytics
        var analyticsProperty: Array<String?>? = arrayOf()
        // Analytics run inside try, so any exception there is printed and the post is still sent.
        try {
            analyticsProperty = arrayOf(
                "CategoryName", postType?.l(),
                "Location", binding.e.text.toString()
            )
            q.a(this@LookingForPostActivity)
                .b("looking_for_post_click", *analyticsProperty)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val jsonObject = JsonObject()
        jsonObject.addProperty("type", postType.m())
        jsonObject.addProperty("type_id", postType.p())

        // Each optional key is added only when the type configures that field, matching the set of
        // fields that were shown.
        if (!v.l2(postType.q())) {
            jsonObject.addProperty("what_value", whatValue)
        }

        if (!v.l2(postType.t())) {
            jsonObject.addProperty("when_value", whenValue)
        }

        if (!v.l2(postType.v())) {
            // city_id is an array of ids built by getCityIds from the typed names.
            jsonObject.add("city_id", getCityIds())
        }

        if (!v.l2(postType.h())) {
            jsonObject.addProperty("how_value", howValue)
        }

        // The comment is sent whenever binding.j has text, whatever the type configures.
        if (!v.l2(binding.j.text.toString())) {
            jsonObject.addProperty("comment_value", binding.j.text.toString())
        }

        //add for ground
        postType.apply {
            val typeId = p()
            // ground_id is sent only for type id 3 with ground text. Text that matches no ground
            // sends 0 from findGroundId.
            if (typeId != null && typeId == 3) {
                if (!v.l2(binding.b.text.toString())) {
                    jsonObject.addProperty("ground_id", findGroundId())
                }
            }
        }
        //add for ball type
        if (!v.l2(postType.b())) {
            // Each checkbox maps to an id: binding.i to 1, binding.g to 2, binding.h to 3, the
            // same ids showBallTypeFields reads in edit mode. With i and h checked the array is
            // [1,3]; with none checked an empty array is sent.
            val jsonArray = JsonArray()
            if (binding.i.isChecked) {
                jsonArray.add(1)
            }

            if (binding.g.isChecked) {
                jsonArray.add(2)
            }

            if (binding.h.isChecked) {
                jsonArray.add(3)
            }

            com.microsoft.clarity.xl.e.b("ballTypeValue $jsonArray")

            //ball_type_id
            jsonObject.add("ball_type_id", jsonArray)
        }

        com.microsoft.clarity.xl.e.b("request $jsonObject")
        dialog = v.O3(this, true)

        val call = if (isTournamentEdit) {
            // Edit mode adds _id so the update call refers to the loaded post.
            jsonObject.addProperty("_id", postFeedId)
            NorviRex.apiClient.updateLookingForPost(
                v.m4(this),
                NorviRex.getInstance().accessToken, jsonObject
            )
        } else {
            NorviRex.apiClient.addLookingForPost(
                v.m4(this),
                NorviRex.getInstance().accessToken, jsonObject
            )
        }

        com.microsoft.clarity.d7.a.b("add_looking_for_post", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err $error")
                    v.b2(dialog)
                    val message = error.message
                    g.C(this@LookingForPostActivity, "", message)
                    return
                }
                val jsonObject = response!!.jsonObject
                // Stays null when the response carries no object, and the caller then receives a
                // null extra.
                var postAddPopUp: LookingPostAddPopUp? = null
                jsonObject?.let {
                    com.microsoft.clarity.xl.e.b("add_looking_for_post $jsonObject")
                    try {
                        postAddPopUp = gson.fromJson(
                            jsonObject.toString(),
                            LookingPostAddPopUp::class.java
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // The caller receives RESULT_OK with the parsed popup data under
                // extra_post_add_response. The dialog is hidden before finish.
                val intent = Intent()
                intent.putExtra("extra_post_add_response", postAddPopUp)
                v.b2(dialog)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    /**
     * Scans all grounds and compares names ignoring case. The last match wins, and 0 is returned
     * when none matches.
     */
    private fun findGroundId(): Int {
        var groundId = 0
        for (i in grounds!!.indices) {
            val groundName = grounds!![i].groundName
            if (groundName.equals(binding.b.text.toString(), ignoreCase = true)) {
                groundId = grounds!![i].pkGroundId
            }
        }
        return groundId
    }

    /**
     * Returns the pkCityId of every city whose name equals a typed name, ignoring case. The ids
     * follow the order of cities, not the typed order: typing "Delhi, Pune" with cities [Pune 4,
     * Delhi 7] gives [4,7]. Two database cities that share a name both contribute.
     */
    private fun getCityIds(): JsonArray {
        val jsonArray = JsonArray()

        val cityNames = binding.e.text.toString().trim { it <= ' ' }.trim { it <= ' ' }
            .split("\\s*,\\s*".toRegex())
            .dropLastWhile { it.isEmpty() }.toList()

        for (i in cities!!.indices) {
            val cityName = cities!![i].cityName
            for (j in cityNames.indices) {
                if (cityName.equals(cityNames[j], ignoreCase = true)) {
                    jsonArray.add(cities!![i].pkCityId)
                }
            }
        }

        return jsonArray
    }

    /**
     * Matches only the first typed name. If several cities share it, the last one in cities is
     * returned; null comes back when none matches or the text is empty.
     */
    private fun findSelectedCity(): City? {
        var city: City? = null
        val cityNames = binding.e.text.toString().trim { it <= ' ' }.trim { it <= ' ' }
            .split("\\s*,\\s*".toRegex())
            .dropLastWhile { it.isEmpty() }.toList()
        for (i in cities!!.indices) {
            val cityName = cities!![i].cityName
            if (cityNames.isNotEmpty()) {
                if (cityName.equals(cityNames[0], ignoreCase = true)) {
                    city = cities!![i]
                }
            }
        }
        return city
    }

    /**
     * Stores the date string both as the visible text of binding.k and as whenValue, which
     * validateInput and submitPost read.
     */
    override fun u0(date: String?) {
        binding.k.setText(date)
        whenValue = date
    }

    /**
     * D and x0 are overrides from j.b that this screen leaves empty.
     */
    override fun D(value: String?) {
    }

    override fun x0(value: String?) {
    }

    /**
     * Handles the intent_action_metadata_sync broadcast. While the activity is finishing it
     * ignores it; otherwise it closes the metadata progress dialog and runs showWhereField again
     * to read the cities.
     */
    inner class MetaDataSyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                progressDialog?.dismiss()
                progressDialog = null
                showWhereField()
            }
        }
    }

    /**
     * A null city does nothing. Otherwise it shows binding.l with postType.f() as its hint and
     * rebuilds binding.b's dropdown from the grounds databaseHelper.U0 returns for the city id.
     * Threshold 0 lets the list open before anything is typed.
     */
    private fun loadGrounds(city: City?) {
        if (city == null) {
            return
        }

        binding.l.visibility = View.VISIBLE
        binding.l.hint = postType.f()
        //load list of grounds
        grounds = NorviRex.getInstance().databaseHelper.U0(city.pkCityId)
        grounds!!.let {
            com.microsoft.clarity.xl.e.b("grounds size ${it.size}")
            val groundNames = arrayOfNulls<String>(it.size)
            for (i in it.indices) {
                groundNames[i] = grounds!![i].groundName
            }

            groundAdapter =
                ArrayAdapter<String>(this, R.layout.raw_autocomplete_city_item, groundNames)
            binding.b.threshold = 0
            binding.b.setAdapter(groundAdapter)
            binding.b.setOnFocusChangeListener { view, hasFocus ->
                onGroundFocusChanged(view, hasFocus)
            }

            binding.b.setOnClickListener { view ->
                onGroundClicked(view)
            }

            // set ground name
            if (isTournamentEdit) {
                // In edit mode, the first id in postType.g() prefills binding.b with the name S0
                // returns, but only when that id parses to a value above 0.
                if (postType.g()!!.isNotEmpty()) {
                    if (postType.g()!![0].toInt() > 0) {
                        binding.b.setText(
                            NorviRex.getInstance().databaseHelper.S0(
                                postType.g()!![0].toInt()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Requests ground metadata for the city, one page per call. Each page's objects become
     * ContentValues handed to databaseHelper.x2. When the response reports a next page, the method
     * calls itself with page.nextPage and page.datetime; otherwise it closes the dialog, passes
     * page.serverdatetime to pref.q under sync_ground_date_time, and builds the ground list.
     * dateTime is carried through the chain unchanged.
     */
    private fun fetchGroundsForCity(minDate: Long?, maxDate: Long?, dateTime: Long?, city: City?) {
        // Only the first call of a chain creates the dialog, because later pages find it non-null.
        // A failure to show it is ignored so the fetch still runs.
        if (progressDialog == null && !isFinishing) {
            try {
                progressDialog = v.Q3(
                    this,
                    getString(R.string.loadin_ground_data),
                    false
                )
            } catch (_: Exception) {

            }
        }
        com.microsoft.clarity.d7.a.b("get_metadata", NorviRex.apiClient
            .getGroundMetadata(
                v.m4(this),
                city!!.pkCityId,
                minDate,
                maxDate,
                null,
                5000
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    // On error the dialog is closed, and grounds already in the database are still
                    // listed.
                    if (error != null) {
                        v.b2(progressDialog)
                        progressDialog = null
                        com.microsoft.clarity.xl.e.b(error.message)
                        loadGrounds(city)
                        return
                    }
                    com.microsoft.clarity.xl.e.b("Cities", "response: " + response!!)

                    //insert data into database
                    try {
                        val resArray = response.jsonArray
                        // A missing or empty array writes nothing, but paging still continues.
                        if (resArray != null && resArray.length() > 0) {
                            val groundsArray =
                                arrayOfNulls<ContentValues>(resArray.length())
                            for (i in 0 until resArray.length()) {
                                val groundObject = resArray.getJSONObject(i)
                                groundsArray[i] = Ground(groundObject).getContentValue()
                            }
                            NorviRex.getInstance().databaseHelper.x2(
                                com.microsoft.clarity.n7.m.a,
                                groundsArray
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    if (response.hasPage() && response.page.hasNextPage()) {
                        fetchGroundsForCity(response.page.nextPage, response.page.datetime, dateTime, city)
                    } else {
                        v.b2(progressDialog)
                        progressDialog = null
                        val pref = r.f(this@LookingForPostActivity, b.m)!!
                        pref.q("sync_ground_date_time", response.page.serverdatetime)
                        loadGrounds(city)
                    }
                }
            })
    }

    /**
     * Edit-mode counterpart of the grid click: it hides the grid, titles the form with the type's
     * l() and reveals the configured fields. Each field prefills from postType because
     * isTournamentEdit is true. maxCities is set before showWhereField, which prints it in
     * binding.x.
     */
    private fun showPostDetails() {
        binding.r.visibility = View.VISIBLE
        binding.u.visibility = View.GONE
        binding.A.text = getString(R.string.looking_for, postType.l())
        maxCities = if (postType.p() == 3) 1 else 3

        if (!v.l2(postType.q())) {
            showWhatField()
        }

        if (!v.l2(postType.t())) {
            showWhenField()
        }

        if (!v.l2(postType.v())) {
            showWhereField()
        }

        if (!v.l2(postType.h())) {
            showHowField()
        }

        if (!v.l2(postType.d())) {
            showCommentField()
        }

        if (!v.l2(postType.b())) {
            showBallTypeFields()
        }
        binding.f.visibility = View.VISIBLE
    }
    /**
     * Shows a checkbox for each of TENNIS, LEATHER and OTHER found as a substring of postType.c().
     * In edit mode the saved ids in a() tick them. It also sets binding.j's hint, as
     * showCommentField does.
     */
    private fun showBallTypeFields() {
        binding.q.visibility = View.VISIBLE
        binding.w.text = postType.b()
        binding.j.hint = postType.d()
        val ballType = postType.c()
        binding.i.visibility = if (ballType!!.contains("TENNIS")) View.VISIBLE else View.GONE
        binding.g.visibility = if (ballType.contains("LEATHER")) View.VISIBLE else View.GONE
        binding.h.visibility = if (ballType.contains("OTHER")) View.VISIBLE else View.GONE
        if (isTournamentEdit) {
            binding.i.isChecked = postType.a()!!.contains(1)
            binding.g.isChecked = postType.a()!!.contains(2)
            binding.h.isChecked = postType.a()!!.contains(3)
        }
    }
    private fun showCommentField() {
        binding.j.visibility = View.VISIBLE
        binding.y.visibility = View.VISIBLE
        binding.j.hint = postType.d()
        // The counter starts at 0/280 and is rewritten after every text change.
        binding.y.text = "0/280"
        // live character counter, turns red at the 280 limit
        binding.j.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                binding.y.text = "${binding.j.text!!.length}/280"
                // The test is equality, so only a length of exactly 280 shows red; any other
                // length uses the light colour.
                if (binding.j.text!!.length == 280) {
                    binding.y.setTextColor(
                        ContextCompat.getColor(this@LookingForPostActivity, R.color.red_link)
                    )
                } else {
                    binding.y.setTextColor(
                        ContextCompat.getColor(this@LookingForPostActivity, R.color.sign_up_text_light)
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The prefill runs after the watcher is attached, and the counter is also set directly
        // here.
        if (isTournamentEdit) {
            binding.j.setText(postType.e())
            binding.y.text = "${binding.j.text!!.length}/280"
        }
    }

    /**
     * Shows binding.m and binding.z with h() as the hint and fills binding.c's dropdown with the
     * entries of postType.j(). Threshold 0 lets the list open before typing.
     */
    private fun showHowField() {
        binding.m.visibility = View.VISIBLE
        binding.z.visibility = View.VISIBLE
        binding.m.hint = postType.h()
        val types = postType.j()

        val typeAdapter =
            com.microsoft.clarity.a8.a(this, R.layout.raw_autocomplete_city_item, types!!)
        binding.c.threshold = 0
        binding.c.setAdapter(typeAdapter)
        binding.c.setOnFocusChangeListener { view, hasFocus ->
            onHowFocusChanged(view, hasFocus)
        }

        if (isTournamentEdit) {
            // The false argument stops the prefill from filtering, so the dropdown does not open
            // on load. howValue is set directly because no item click happens.
            binding.c.setText(postType.i(), false)
            howValue = postType.i()
        }

        binding.c.setOnClickListener { v ->
            onHowClicked(v)
        }

    }

    /**
     * Shows binding.n with q() as its hint and fills binding.d with the entries of postType.s().
     * In edit mode the saved r() becomes both the text and whatValue.
     */
    private fun showWhatField() {
        binding.n.visibility = View.VISIBLE
        binding.n.hint = postType.q()
        val types = postType.s()

        val typeAdapter = ArrayAdapter<String>(this, R.layout.raw_autocomplete_city_item, types!!)
        binding.d.threshold = 0
        binding.d.setAdapter(typeAdapter)
        binding.d.setOnFocusChangeListener { view, hasFocus ->
            onWhatFocusChanged(view, hasFocus)
        }

        binding.d.setOnClickListener { view ->
            onWhatClicked(view)
        }

        if (isTournamentEdit) {
            binding.d.setText(postType.r())
            whatValue = postType.r()
        }
    }

    private fun promptChatPermission() {
        // Acts only when notifications are disabled for the app; pressing btnAction in the dialog
        // calls v.Z3.
        if (!NotificationManagerCompat.from(this@LookingForPostActivity).areNotificationsEnabled()) {
            v.E3(
                this@LookingForPostActivity,
                getString(R.string.chat_notification_title),
                getString(R.string.chat_looking_notification_msg),
                "",
                true,
                3,
                getString(R.string.btn_enable),
                getString(R.string.not_now),
                { view ->
                    if (view.id == R.id.btnAction) {
                        v.Z3(this@LookingForPostActivity)
                    }
                },
                false
            )
        }
    }

    private fun showWhenField() {
        binding.o.visibility = View.VISIBLE
        binding.o.hint = postType.t()
        // An inputType of 0 (TYPE_NULL) keeps the soft keyboard from entering text, so dates
        // arrive only through the picker listeners set in setupViews.
        binding.k.inputType = 0

        if (isTournamentEdit) {
            binding.k.setText(postType.u())
            whenValue = postType.u()
        }
    }

    /**
     * Shows the location section, hiding the limit message binding.x for type id 3, and reads
     * cities from the database. When none exist it starts a metadata sync and returns, and
     * MetaDataSyncReceiver calls it again.
     */
    private fun showWhereField() {
        binding.s.visibility = View.VISIBLE
        binding.p.hint = postType.v()
        binding.x.visibility = if (postType.p() != null && postType.p() == 3)
            View.GONE else View.VISIBLE
        binding.x.text = getString(R.string.choose_location_limit_msg, maxCities.toString())

        //load cities from database
        cities = NorviRex.getInstance().databaseHelper.c0()
        if (cities != null && cities!!.size == 0) {
            //Cities not found, sync metadata
            val pref = r.f(this, b.m)!!
            // sync_date_time is passed to pref.q as 0 before MetaDataIntentService starts.
            pref.q("sync_date_time", 0L)
            val msgIntent = Intent(this, MetaDataIntentService::class.java)
            // From Android 8.0 (API 26) a background app may not start a service with
            // startService, so startForegroundService is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(msgIntent)
            } else {
                startService(msgIntent)
            }

            progressDialog = v.Q3(this, getString(R.string.loadin_meta_data), false)

            // The receiver is registered only once and unregistered in onDestroy. When its broadcast
            // arrives, it calls showWhereField again so the cities can be re-read.
            if (metaDataSyncReceiver == null) {
                metaDataSyncReceiver = MetaDataSyncReceiver()
                registerReceiver(metaDataSyncReceiver, IntentFilter("intent_action_metadata_sync"))
            }
            return
        }

        cities!!.let {
            com.microsoft.clarity.xl.e.b("city size ${it.size}")
            val cityNames = arrayOfNulls<String>(it.size)
            for (i in it.indices) {
                cityNames[i] = it[i].cityName
            }

            cityAdapter =
                ArrayAdapter<String>(this, R.layout.raw_autocomplete_city_item, cityNames)
            // Threshold 0 opens the dropdown before typing, and CommaTokenizer lets each
            // comma-separated name autocomplete on its own.
            binding.e.threshold = 0
            binding.e.setAdapter(cityAdapter)
            binding.e.setTokenizer(android.widget.MultiAutoCompleteTextView.CommaTokenizer())
            binding.e.setOnFocusChangeListener { view, hasFocus ->
                onLocationFocusChanged(view, hasFocus)
            }

            binding.e.setOnClickListener { v ->
                onLocationClicked(v)
            }

            var allCities = ""
            var city: City? = null

            //prefill city in case of edit
            if (isTournamentEdit) {
                // For each database city, the inner loop stops at its first matching saved id.
                // Names are joined with ", " in database order, and city ends as the last match,
                // which is the city whose grounds are fetched.
                for (i in it.indices) {
                    for (j in postType.w()!!.indices) {
                        if (it[i].pkCityId == postType.w()!![j].toInt()) {
                            city = it[i]
                            allCities = if (v.l2(allCities)) {
                                it[i].cityName
                            } else {
                                "$allCities, ${it[i].cityName}"
                            }
                            break

                        }
                    }
                }

                if (!v.l2(allCities)) {
                    // The trailing comma makes the next typed name start a new token.
                    binding.e.setText("${allCities},")
                }

                city?.let {
                    if (postType.p() == 3) {
                        val pref = r.f(
                            this,
                            b.m
                        )!!

                        fetchGroundsForCity(null, null, pref.i("sync_ground_date_time", 0), it)
                    }
                }
            } else {
                // Create mode prefills the current user's city from g0 and, for type id 3, fetches
                // its grounds.
                val userCity = NorviRex.getInstance().databaseHelper.g0(NorviRex.getInstance().currentUser.cityId)
                userCity?.let {
                    com.microsoft.clarity.xl.e.b("city id ${it.cityName}")
                    binding.e.setText("${it.cityName},")

                    if (postType.p() == 3) {
                        val pref = r.f(
                            this,
                            b.m
                        )!!
                        fetchGroundsForCity(null, null, pref.i("sync_ground_date_time", 0), it)
                    }
                }
            }
        }
    }

    private fun showRemoveCityConfirm(
        position: Int,
        name: String?
    ) {
        v.B3(this, getString(R.string.remove), getString(R.string.remove_city_confirmation, name), "YES", "NO", { di, which ->
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                //cancel
                di.dismiss()
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                di.dismiss()
                locationAdapter!!.data.removeAt(position)
                if (locationAdapter!!.data.size > 0) {
                    locationAdapter!!.notifyItemRemoved(position)
                } else {
                    locationAdapter!!.notifyDataSetChanged()
                }
            }
        }, true)
    }
}
