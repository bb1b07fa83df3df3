/*
 * Shows the list of notification categories and opens a per-category settings screen for the row
 * the user taps. onCreate sets up the list, then loads categories at once or only through the
 * retry button, depending on v.A2. The response is parsed into the shared categories list, which
 * the adapter displays and the click listener indexes by position. onStop marks a load as
 * interrupted while its progress dialog is still showing, and onStart reloads once in that case.
 * Back and the home button both go through showExitDialog, which first asks the user to enable
 * notifications when they are off.
 */
package com.norvirex.norvirex.notification

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.NotificationCategory
import com.google.gson.JsonArray
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import com.microsoft.clarity.o7.k2
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException

class NotificationCategoriesActivityKt : BaseActivity2() {
    var progressDialog: Dialog? = null
    /**
     * Set only by onStop while the progress dialog is showing, and cleared by onStart just before
     * it fetches again, so a cut-off load is retried exactly once.
     */
    private var fetchInterrupted = false
    /**
     * Refilled by fetchCategories; the click listener uses the tapped position as an index here,
     * so it relies on the rows being in this list's order.
     */
    var categories = arrayListOf<NotificationCategory>()
    private val requestCode = 2

    private lateinit var binding: k2

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(newRequestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(newRequestCode, resultCode, data)
        if (newRequestCode == requestCode) {
            // The banner in binding.c is hidden only when a result with the matching request code
            // arrives and notifications are now on; otherwise it stays as it was.
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                binding.c.visibility = View.GONE //enabled
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = k2.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.notifications_settings_title)

        setupRecyclerView()


        // When v.A2 returns false, binding.m is hidden and the first load waits for the retry
        // button; otherwise categories load straight away.
        if (!v.A2(this)) {
            binding.m.visibility = View.GONE
            setupRetryButton(R.id.layoutNoInternet, R.id.swipeLayout) {
                fetchCategories()
            }
        } else {
            fetchCategories()
        }

        // Check if notifications are enabled
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // The banner stays visible for the rest of the visit unless onActivityResult later
            // finds notifications enabled.
            binding.c.visibility = View.VISIBLE
            binding.c.text = getString(R.string.enable_notifications)
            binding.c.setOnClickListener {
                v.Z3(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home runs the same exit flow as back, and then still falls through to the superclass
            // handler.
            showExitDialog()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Only a fetch cut off by onStop is repeated; an ordinary restart does not reload.
        if (fetchInterrupted) {
            fetchInterrupted = false
            fetchCategories()
        }
    }

    override fun onStop() {
        super.onStop()
        // Uses the same tag as fetchCategories so a request still in flight is dropped when the
        // screen stops; onStart fetches again in that case. The settings screen loads under the
        // same tag, so nothing is cancelled when no fetch of this screen is in flight.
        if (progressDialog?.isShowing == true) {
            fetchInterrupted = true
            v.b2(progressDialog)
            a.a("get-notifications-settings")
        }
    }

    fun setupRecyclerView() {
        val gridLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.n.layoutManager = gridLayoutManager
        binding.r.isEnabled = false
        // Disable swipe to refresh

        binding.n.addOnItemTouchListener(object : com.chad.library.adapter.base.listener.OnItemClickListener() {
            // The id and name extras are what NotificationSettingsActivityKt reads to choose its
            // request and build its title.
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val intent = Intent(this@NotificationCategoriesActivityKt, NotificationSettingsActivityKt::class.java)
                intent.putExtra("categoryId", categories[position].categoryId)
                intent.putExtra("categoryName", categories[position].categoryName)
                startActivity(intent)
                v.e(this@NotificationCategoriesActivityKt, true)
            }
        })
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            // The span covers the full title, from 0 to its length, before it is handed to the
            // action bar and v.M.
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

    fun showExitDialog() {
        // If notification is not enabled, prompt user to enable it
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // btnCancel calls v.P, the same call the else branch makes when notifications are
            // already on; btnAction calls v.Z3, as the banner does.
            val clickListener = View.OnClickListener { view ->
                when (view.id) {
                    R.id.btnCancel -> {
                        v.P(this)
                    }
                    R.id.btnAction -> {
                        v.Z3(this)
                    }
                }
            }
            v.E3(
                this@NotificationCategoriesActivityKt, getString(R.string.title_push_notification), getString(R.string.msg_push_notification),
                "", true, 3, getString(R.string.yes_i_am_sure),
                getString(R.string.btn_cancel), clickListener, false
            )
        } else {
            v.P(this)
        }
    }

    /**
     * Parsing stops at the first malformed element, and the entries read before it are kept and
     * shown. An empty result leaves any earlier adapter in place. Both the error and the success
     * path end with v.b2(progressDialog).
     */
    fun fetchCategories() {
        binding.m.visibility = View.GONE
        val call =
            NorviRex.apiService.getNotificationsSettings(v.m4(this), NorviRex.getInstance().getAccessToken2())
        progressDialog = v.O3(this, true)
        a.b("get-notifications-settings", call, object : n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    val errorMsg = err.message
                    g.A(this@NotificationCategoriesActivityKt, errorMsg)
                    e.b("err $err")
                    val status = err.code

                    v.b2(progressDialog)
                } else {
                    // The success branch expects a non-null body whose data is a JSON array; any
                    // other shape throws here and is not caught by the JSONException handler
                    // below.
                    val data = baseResponse!!.data as JsonArray

                    e.b("getAllRounds $data")
                    try {
                        categories.clear()
                        // The Gson array is reread through its string form with org.json: a
                        // three-element array yields three NotificationCategory entries in server
                        // order.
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
                        // false is passed as the second argument; the settings screen builds the
                        // same adapter with true.
                        val adapter = NotificationSettingsAdapter(categories, false)
                        binding.n.adapter = adapter
                    }
                    v.b2(progressDialog)
                }
            }
        })
    }
}
