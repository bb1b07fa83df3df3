/*
 * Loads the subcategory rows of one notification category, lets the user toggle them, and posts
 * the whole list back. readIntentExtras sets the ids, type and canChange from the intent and wires
 * the toolbar, list and update button; onCreate then calls loadSettings at once or through the
 * retry button. loadSettings and saveSettings both choose their endpoint by the app config's
 * isHavingNotification flag. The request builders read adapter.data, so saving needs a load that
 * produced an adapter. onDestroy passes both request tags to a.a.
 */
package com.norvirex.norvirex.notification

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.NotificationCategory
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import androidx.core.content.res.ResourcesCompat
import com.microsoft.clarity.o7.k2
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NotificationSettingsActivityKt : BaseActivity() {
    var progressDialog: Dialog? = null
    var categories = arrayListOf<NotificationCategory>()
    private lateinit var binding: k2

    /**
     * These are only ever assigned non-null Ints, here or from getIntExtra, so the !! in
     * loadSettings never meets null.
     */
    private var categoryId: Int? = 0
    private var matchId: Int? = -1
    private var tournamentId: Int? = 0
    /**
     * Sent unchanged to the by-type endpoints; it stays empty unless the intent carries a type
     * extra.
     */
    private var type: String = ""
    var adapter: NotificationSettingsAdapter? = null
    /**
     * Copied into adapter.isEnableSwitch after each load; when it is false, row taps neither
     * toggle a row nor show the update button.
     */
    var canChange: Boolean = true

    /**
     * Builds the category-endpoint body: one entry per adapter row, with subcategory_id and
     * is_active as 1 or 0. For two rows where only the first is on, notification_setting_data
     * becomes [{subcategory_id:x,is_active:1},{subcategory_id:y,is_active:0}]. Every row is sent,
     * not only the toggled ones.
     */
    private fun buildSettingsRequest(): JsonObject {
        val requestObject = JsonObject()
        val settings = JsonArray()

        for (category in adapter!!.data) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("subcategory_id", category.subCategoryId)
            jsonObject.addProperty("is_active", if (category.isActive) 1 else 0)
            settings.add(jsonObject)
        }

        requestObject.add("notification_setting_data", settings)
        return requestObject
    }

    /**
     * Builds the by-type body from the same rows but with the keys sub_category_id and is_enable.
     * Each entry adds its row's category_id and repeats the screen-wide match_id, tournament_id
     * and type; with no match extra, match_id is -1 in every entry.
     */
    private fun buildFullSettingsRequest(): JsonObject {
        val requestObject = JsonObject()
        val settings = JsonArray()

        for (category in adapter!!.data) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("sub_category_id", category.subCategoryId)
            jsonObject.addProperty("is_enable", if (category.isActive) 1 else 0)
            jsonObject.addProperty("category_id", category.categoryId)
            jsonObject.addProperty("match_id", matchId)
            jsonObject.addProperty("tournament_id", tournamentId)
            jsonObject.addProperty("type", type)
            settings.add(jsonObject)

        }

        requestObject.add("notification_setting_data", settings)
        e.b("reequesttttttttttt ${requestObject}")
        return requestObject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = k2.c(layoutInflater)
        setContentView(binding.b())

        // Must run before loadSettings, because it fills the ids and type the request reads and
        // sets up the list the response fills.
        readIntentExtras()

        if (!v.A2(this)) {
            binding.m.visibility = View.GONE
            setupRetryButton(R.id.layoutNoInternet, R.id.swipeLayout) {
                loadSettings()
            }
        } else {
            loadSettings()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Unlike the categories screen, home calls v.P directly without the
            // enable-notifications prompt.
            v.P(this)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels both the load and the save requests by their tags when the screen is destroyed.
        a.a("get-notifications-settings")
        a.a("update-notifications-settings-for-user")
    }

    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            v.M(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Uses the same parse-and-show path as the categories screen, but also shows a description in
     * binding.v and keeps the adapter so saveSettings can read its rows.
     */
    fun loadSettings() {
        binding.m.visibility = View.GONE
        // When isHavingNotification is 1, the by-type endpoint gets type, matchId and
        // tournamentId. A null config or any other value falls back to the category endpoint with
        // categoryId.
        val call =
            if ("1".equals("1", ignoreCase = true) && NorviRex.getInstance()
                    .yourAppConfig?.isHavingNotification == 1
            ) {
                NorviRex.apiService.getNotificationsSettingsByType(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    type, matchId!!,
                    tournamentId!!
                )
            } else {
                NorviRex.apiService.getNotificationsCategorySettings(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    categoryId!!
                )
            }

        progressDialog = v.O3(this, true)
        // The tag is the same string the categories screen loads under, and it is the one
        // onDestroy passes to a.a.
        a.b("get-notifications-settings", call, object : n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    val errorMsg = err.message
                    g.A(this@NotificationSettingsActivityKt, errorMsg)
                    e.b("err $err")
                    val status = err.code

                    v.b2(progressDialog)
                } else {
                    val data = baseResponse!!.data as JsonArray

                    e.b("getAllRounds $data")
                    try {
                        categories.clear()
                        val jsonArray = JSONArray(data.toString())

                        var i = 0
                        val count = jsonArray.length()
                        while (i < count) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val category = NotificationCategory(jsonObject)


                            categories.add(category)

                            i++
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    if (categories.isNotEmpty()) {
                        // The description text is taken from the first row only.
                        binding.v.text = categories[0].categoryDescription

                        adapter = NotificationSettingsAdapter(categories, true)
                        // Set again on each new adapter, because the click listener reads it on
                        // every tap.
                        adapter!!.isEnableSwitch = canChange
                        binding.n.adapter = adapter
                    }
                    v.b2(progressDialog)
                }
            }
        })
    }

    fun readIntentExtras() {
        if (intent.hasExtra("categoryId")) {
            categoryId = intent.getIntExtra("categoryId", 0)
        }

        if (intent.hasExtra("match_id")) {
            matchId = intent.getIntExtra("match_id", -1)
        }
        if (intent.hasExtra("tournament_id")) {
            // If this extra is absent, tournamentId keeps its field default of 0, not -1.
            tournamentId = intent.getIntExtra("tournament_id", -1)
        }
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type")!!
        }
        if (intent.hasExtra("canChagne")) {
            // Only the exact key canChagne is read; without it canChange stays true.
            canChange= intent.getBooleanExtra("canChagne", true)
        }




        // Set up the toolbar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // With a categoryName extra such as "Match", the title becomes that name, " - ", and the
        // activity title string; without it the general settings title is used.
        title = if (intent.hasExtra("categoryName")) intent.getStringExtra("categoryName") + " - " + getString(R.string.title_notification_activity) else getString(
            R.string.notifications_settings_title
        )


        // Set up the recycler view
        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.n.layoutManager = linearLayoutManager
        binding.r.isEnabled = false

        binding.n.addOnItemTouchListener(object : com.chad.library.adapter.base.listener.OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The adapter!! here needs a finished load. The update button appears after the
                // first allowed toggle and is not hidden again if the row is toggled back.
                if (adapter!!.isEnableSwitch) {
                    adapter!!.toggleActive(position)
                    binding.c.visibility = View.VISIBLE //show update button if category is toggle
                }
            }
        })

        // Save the settings when the update button is clicked
        binding.c.setOnClickListener {
            saveSettings()
        }
    }

    /**
     * Sends the state of every row. On success it shows the server message through v.T3 and calls
     * v.P; on error the toggles stay as they are, so the update button can be pressed again.
     */
    fun saveSettings() {
        binding.m.visibility = View.GONE
        val call =
            if ("1".equals("1", ignoreCase = true) && NorviRex.getInstance()
                    .yourAppConfig?.isHavingNotification == 1
            ) {
                NorviRex.apiService.updateNotificationsSettings(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2, buildFullSettingsRequest()
                )
            } else {
                NorviRex.apiService.updateNotificationsCategorySettings(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2, buildSettingsRequest()
                )
            }

        progressDialog = v.O3(this, true)
        a.b("update-notifications-settings-for-user", call, object : n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    val errorMsg = err.message
                    g.A(this@NotificationSettingsActivityKt, errorMsg)
                    e.b("err $err")

                    v.b2(progressDialog)
                } else {
                    // Success expects data to be a JSON object; optString gives an empty string
                    // when message is absent, and that empty text is still passed to v.T3.
                    val data = baseResponse!!.data as JsonObject

                    val jsonObject = JSONObject(data.toString())
                    e.b("update-notifications-settings-for-user $jsonObject")

                    val message = jsonObject.optString("message").toString()
                    v.T3(applicationContext, message, 2, false)
                    v.b2(progressDialog)
                    // close this activity
                    v.P(this@NotificationSettingsActivityKt)
                }
            }
        })
    }
}
