/*
 * Runs a screen that asks the server whether the user's phone contacts were already uploaded, then
 * shows either a blank state with an import button or a two-tab pager built by setupTabs.
 * Importing runs checkContactPermission, then startContactSync, then uploadContacts. Each stage is
 * sent as an "intent_sync_contact_broadcast" broadcast that the activity's own SyncStatusReceiver
 * passes to handleSyncStatus, so sync progress reaches the UI only while that receiver is
 * registered, from onResume to onDestroy. The contactsUploaded flag picks between the first-time
 * branch and the re-sync branch and decides which menu items show. Removal goes through a confirm
 * dialog and RemoveContactsCallback, which resets the same public fields.
 */
package com.norvirex.norvirex.user

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.request.UploadContactRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.deepakkumardk.kontactpickerlib.model.MyContacts
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.x3
import com.microsoft.clarity.w8.g1
import com.microsoft.clarity.x8.o0
import com.microsoft.clarity.x8.t0
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v

class ConnectionsActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {

    lateinit var binding: x3
    var pagerAdapter: g1? = null
    var followFragment: o0? = null
    var inviteFragment: t0? = null
    private var selectedPosition: Int = 0
    /**
     * Starts as false and is only ever set to true or false, so the !! reads in
     * onCreateOptionsMenu and handleSyncStatus do not throw.
     */
    var contactsUploaded: Boolean? = false
    private var isSyncing: Boolean? = false
    private var syncStatusReceiver: SyncStatusReceiver? = null
    /**
     * Read from the "isFromSource" extra and attached to both analytics events. It stays "" when
     * the extra is absent.
     */
    private var source: String? = ""

    // Receives the contact sync status broadcasts
    inner class SyncStatusReceiver : android.content.BroadcastReceiver() {
        /**
         * Broadcasts with no extras fail at the !!. A broadcast without an "extra_status" string
         * is ignored.
         */
        override fun onReceive(context: Context, intent: Intent) {
            intent.extras!!.let { extra ->
                extra.getString("extra_status")?.also {
                    handleSyncStatus(it, intent)
                }
            }
        }
    }

    /**
     * Fetches the fragment for a position from the adapter only while its cached reference is
     * null, so P or Z with (null, null, true) runs once per cache. setupTabs and
     * RemoveContactsCallback clear the cache so the call repeats after a re-sync or a removal.
     */
    private fun selectTabFragment(position: Int) {
        when (position) {
            0 -> if (followFragment == null) {
                followFragment = pagerAdapter!!.y(position) as o0?
                followFragment?.P(null, null, true)
            }

            1 -> if (inviteFragment == null) {
                inviteFragment = pagerAdapter!!.y(position) as t0?
                inviteFragment?.Z(null, null, true)
            }
        }
    }

    private fun initScreen() {
        if (intent != null && intent.hasExtra("isFromSource")) {
            source = intent.extras?.getString("isFromSource", "")
        }
        // Stores false for "is_required_send_notification" on entry. onPause may set it back to
        // true.
        r.f(this, com.microsoft.clarity.z6.b.m)!!.n("is_required_send_notification", false)
        checkUserUploadContacts()
        // Analytics failures are caught and printed so they cannot abort screen setup.
        try {
            q.a(this).b(
                "find_friends_landing_page_visit",
                "source",
                source
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkUserUploadContacts() {
        val apiCall = NorviRex.apiService.checkUserUploadContacts(
            v.m4(this),
            NorviRex.getInstance().accessToken2
        )
        com.microsoft.clarity.d7.a.b(
            "checkUserUploadContacts", apiCall,
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Any error response is treated as "no contacts uploaded" and gives the
                    // first-time layout. A scroll-flag value of 0 keeps binding.g from scrolling
                    // away.
                    if (errorResponse != null) {
                        com.microsoft.clarity.xl.e.b("checkUserUploadContacts err $errorResponse")
                        showBlankState(true)
                        binding.i.b().visibility = View.GONE
                        binding.o.visibility = View.GONE
                        binding.c.visibility = View.VISIBLE
                        (binding.g.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0

                        binding.c.text = getString(R.string.btn_find_my_contacts)
                        binding.c.setOnClickListener {
                            // If the v.A2 check fails, the no-internet view is shown and its retry
                            // goes through onRetryClick to checkContactPermission.
                            if (!v.A2(this@ConnectionsActivityKt)) {
                                showNoInternetView(
                                    R.id.layoutNoInternet, R.id.mainLayoutForTab
                                ) { onRetryClick(this@ConnectionsActivityKt, it) }
                            } else {
                                binding.i.b().visibility = View.GONE
                                checkContactPermission()
                            }
                        }
                        return
                    }
                    try {
                        // uploaded
                        com.microsoft.clarity.xl.e.b("checkUserUploadContacts ${baseResponse!!.data}")
                        // Must be set before setupTabs, because the menu refresh that setupTabs
                        // schedules reads this flag to show the settings and update items.
                        contactsUploaded = true
                        setupTabs()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Both parameters are ignored. The call only restarts the permission check.
     */
    private fun onRetryClick(mContext: ConnectionsActivityKt, view: View?) {
        checkContactPermission()
    }


    fun checkContactPermission() {
        // Below API 23, READ_CONTACTS is granted at install, so the sync starts directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startContactSync()
        } else {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                startContactSync()
            } else {
                // Request code 102 is the value onRequestPermissionsResult checks for.
                requestPermissions(
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    102
                )
            }
        }
    }

    private fun startContactSync() {
        // The first broadcast carries progress 49. In the first-time branch of handleSyncStatus,
        // any value above 0 makes binding.h visible.
        Intent().apply {
            action = "intent_sync_contact_broadcast"
            putExtra("extra_status", "inProgress")
            putExtra("extraProgress", 49)
        }.also { sendBroadcast(it) }
        // The contact list arrives in this lambda. "uploading" is broadcast here and again at the
        // start of uploadContacts, so the receiver sees it twice.
        com.microsoft.clarity.q9.a.b(this) { contactList: List<MyContacts> ->
            Intent().apply {
                action = "intent_sync_contact_broadcast"
                putExtra("extra_status", "uploading")
            }.also { sendBroadcast(it) }
            uploadContacts(contactList)
        }
        // Set after the broadcasts are sent. handleSyncStatus also sets this flag as each status
        // arrives.
        isSyncing = true
        invalidateOptionsMenu()
        try {
            q.a(this).b(
                "contact_import_find_friends",
                "source",
                source
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one JSON object per contact with name, mobile and an always-empty country_code. An
     * empty list still sends an empty array.
     */
    private fun uploadContacts(contact: List<MyContacts>) {

        Intent().apply {
            action = "intent_sync_contact_broadcast"
            putExtra("extra_status", "uploading")
        }.also { sendBroadcast(it) }
        val contactList = JsonArray()
        for (contacts in contact) {
            val obj = JsonObject()
            obj.addProperty("name", contacts.b())
            obj.addProperty("mobile", contacts.c())
            obj.addProperty("country_code", "")
            contactList.add(obj)
        }

        val uploadContact = UploadContactRequest(contactList)
        com.microsoft.clarity.xl.e.b("uploadContacts request")
        val apiCall = NorviRex.apiService.uploadContacts(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            uploadContact
        )
        com.microsoft.clarity.d7.a.b(
            "uploadContacts", apiCall,
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // An error ends the sync with an "error" broadcast whose "dialog_msg" extra is
                    // the server message, which handleSyncStatus shows. Success sends "completed".
                    if (errorResponse != null) {
                        com.microsoft.clarity.xl.e.b("uploadContacts err $errorResponse")
                        Intent().apply {
                            action = "intent_sync_contact_broadcast"
                            putExtra("extra_status", "error")
                            putExtra("dialog_msg", errorResponse.message)
                        }.also { sendBroadcast(it) }
                        return
                    }
                    com.microsoft.clarity.xl.e.b("uploadContacts res $baseResponse")
                    Intent().apply {
                        action = "intent_sync_contact_broadcast"
                        putExtra("extra_status", "completed")
                    }.also { sendBroadcast(it) }
                }
            })
    }

    private fun closeScreen() {
        try {
            v.c2(this)
            if (v.y2(this)) {
                val i = Intent(this, SplashActivity::class.java)
                startActivity(i)
            }
            // RESULT_OK is set before v.P runs. Any exception in this sequence is caught and
            // printed.
            setResult(RESULT_OK)
            v.P(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showRemoveConfirmDialog() {
        v.E3(this,
            getString(R.string.remove),
            getString(R.string.contats_remove_msg),
            "", true, 1, getString(R.string.btn_remove),
            getString(R.string.btn_cancel), View.OnClickListener {
                // Every button click of the dialog lands here. onRemoveClick filters by view id.
                onRemoveClick(it)
            }, false
        )
    }

    private fun removeUploadedContacts() {
        // The dialog from v.O3 is handed to RemoveContactsCallback, which passes it to v.b2 when
        // the reply arrives.
        val dialog = v.O3(this, true)

        val apiCall = NorviRex.apiService.removeUploadedContacts(
            v.m4(this@ConnectionsActivityKt),
            NorviRex.getInstance().accessToken2
        )
        com.microsoft.clarity.d7.a.b(
            "removeUploadedContacts",
            apiCall,
            RemoveContactsCallback(dialog, this@ConnectionsActivityKt)
        )
    }

    /**
     * super is not called, so the default back handling does not run. The exit goes through
     * closeScreen, as the home button does.
     */
    override fun onBackPressed() {
        v.c2(this)
        closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before initScreen, which writes to its
        // views.
        binding = x3.c(layoutInflater)
        setContentView(binding.b())
        setSupportActionBar(binding.p)
        title = getString(R.string.title_find_friends)
        binding.n.visibility = View.VISIBLE
        binding.t.text = getString(R.string.title_find_friends)
        supportActionBar!!.elevation = 0f

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        initScreen()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_add_friends, menu)
        val itemHighLights: MenuItem = menu.findItem(R.id.action_settings)
        val itemDelete: MenuItem = menu.findItem(R.id.action_delete)
        val itemUpdate: MenuItem = menu.findItem(R.id.action_update)
        // The settings and update items appear only after an upload is confirmed. The delete item
        // is hidden while v.F2 returns true for SyncContactsIntentService.
        itemHighLights.setVisible(contactsUploaded!!)
        itemDelete.setVisible(
            !v.F2(
                this,
                SyncContactsIntentService::class.java
            )
        )
        itemUpdate.setVisible(contactsUploaded!!)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is registered in onResume, which first unregisters the previous one. The
        // last one is unregistered here.
        syncStatusReceiver?.let {
            unregisterReceiver(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                closeScreen()
                return true
            }

            R.id.action_delete -> {
                showRemoveConfirmDialog()
                return true
            }

            R.id.action_update -> {
                // "Update" re-runs the whole permission check and sync path.
                checkContactPermission()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setCurrentTab(position: Int) {
        binding.k.currentItem = position
    }

    override fun onPause() {
        super.onPause()
        // The flag saved on pause follows the v.F2 result for SyncContactsIntentService. onResume
        // and initScreen reset it to false.
        if (v.F2(
                this,
                SyncContactsIntentService::class.java
            )
        ) {
            com.microsoft.clarity.xl.e.c("Running")
            r.f(this, com.microsoft.clarity.z6.b.m)!!.n("is_required_send_notification", true)
        } else {
            com.microsoft.clarity.xl.e.c("Service Stopped")
            r.f(this, com.microsoft.clarity.z6.b.m)!!.n("is_required_send_notification", false)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 102) {
            // The grant state is read again rather than taken from grantResults, so a denied or
            // cancelled request falls through to the "permission not granted" message.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                startContactSync()
            } else {
                g.A(this, getString(R.string.permission_not_granted))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new receiver replaces the previous one on every resume. onDestroy unregisters the last.
        syncStatusReceiver?.let {
            unregisterReceiver(it)
        }
        syncStatusReceiver = SyncStatusReceiver()
        // The receiver stays registered through onPause, so broadcasts received while the screen
        // is paused still update the views.
        registerReceiver(syncStatusReceiver, IntentFilter("intent_sync_contact_broadcast"))
        com.microsoft.clarity.xl.e.c("Running")
        r.f(this, com.microsoft.clarity.z6.b.m)!!.n("is_required_send_notification", false)
    }

    fun setupTabs() {

        val layoutParams = binding.g.layoutParams as AppBarLayout.LayoutParams

        // Unlike the 0 flags used in the blank state, these let binding.g scroll off and come back
        // on any downward scroll once tabs exist.
        layoutParams.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS

        binding.g.layoutParams = layoutParams
        binding.c.visibility = View.GONE

        title = getString(R.string.title_find_friends)
        binding.t.text = getString(R.string.title_find_friends)
        binding.k.visibility = View.VISIBLE

        // The adapter, listeners and initial tab are set up only once per adapter instance. If it
        // already exists, only the cached fragments are cleared, so the delayed selectTabFragment
        // fetches them again and reloads them.
        if (pagerAdapter == null) {
            // Built with the tab count binding.o reports at this moment, before the two pages are
            // added below.
            pagerAdapter = g1(
                supportFragmentManager,
                binding.o.tabCount
            )

            binding.o.setTabMode(TabLayout.MODE_FIXED)
            binding.o.visibility = View.VISIBLE
            pagerAdapter!!.v(o0(), getString(R.string.follow))
            pagerAdapter!!.v(t0(), getString(R.string.invite))

            binding.k.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    binding.o
                )
            )
            binding.k.adapter = pagerAdapter
            // A limit equal to the page count keeps both fragments alive, so the cached
            // followFragment and inviteFragment references stay attached while tabs change.
            binding.k.offscreenPageLimit = pagerAdapter!!.count
            binding.o.addOnTabSelectedListener(this)
            binding.o.setupWithViewPager(binding.k)
            // The "position" extra picks the starting tab, with 0 (follow) as the default.
            selectedPosition = intent.getIntExtra("position", 0)
            setCurrentTab(selectedPosition)
        } else {
            followFragment = null
            inviteFragment = null
        }

        // The no-argument Handler posts to the current thread's looper, which is the main one
        // here. After 500 ms, the menu refresh and the fragment lookup run once setupTabs has
        // returned.
        Handler().postDelayed({
            invalidateOptionsMenu()
            selectTabFragment(binding.k.currentItem)
        }, 500)

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Keeps the pager in line with the tab, loads that tab's fragment once, and refreshes the
        // menu.
        binding.k.currentItem = tab!!.position
        selectTabFragment(tab.position)
        invalidateOptionsMenu()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    fun showBlankState(isShow: Boolean) {
        // Hiding the blank state does not bring binding.k back. Only setupTabs makes it visible
        // again.
        if (!isShow) {
            binding.u.b().visibility = View.GONE
        } else {
            binding.u.b().visibility = View.VISIBLE
            binding.k.visibility = View.GONE
            with(binding.u) {
                j.visibility = View.VISIBLE
                com.microsoft.clarity.z6.v.q3(
                    this@ConnectionsActivityKt,
                    "https://media.appcdn.example/android_resources/friends_graphic.png",
                    h,
                    false,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )

                m.setText(R.string.phone_contact_blank_stat)
                m.setTextColor(androidx.core.content.ContextCompat.getColor(this@ConnectionsActivityKt, R.color.dark_bold_text))
                m.setTextSize(20F)

                j.setText(R.string.phone_contact_blank_stat_detail)
                b.setText(getString(R.string.btn_find_my_contacts))
                b.setOnClickListener {
                    onContactImportClick(it)
                }
            }
        }
    }

    private fun onContactImportClick(view: View?) {
        checkContactPermission()
        try {
            q.a(this).b("Contact_Import")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onRemoveClick(view: View?) {
        // Only the view with id btnAction triggers removal. Other buttons, or a null view, do
        // nothing.
        when (view?.id) {
            R.id.btnAction -> removeUploadedContacts()
        }
    }

    private fun handleSyncStatus(status: String, intent: Intent) {
        // Set first, so any status, including one not matched below, leaves the flag true until
        // "completed" or "error" clears it.
        isSyncing = true
        showBlankState(false)
        // With contactsUploaded true, a re-sync is running over the existing tabs, so only
        // binding.l is toggled. Otherwise the first-time progress views are driven. All status
        // matches ignore case.
        if (contactsUploaded!!) {
            if (status.equals("inProgress", true) || status.equals("uploading", true)) {
                binding.l.visibility = View.VISIBLE
            } else if (status.equals("completed", true)) {
                binding.l.visibility = View.GONE
                setupTabs()
                isSyncing = false
            } else if (status.equals("error", true)) {
                isSyncing = false
                binding.l.visibility = View.GONE
                intent.extras!!.getString("dialog_msg")?.let { msg ->
                    g.A(this, msg)
                }
            }
        } else {
            if (status.equals("inProgress", true)) {
                // getInt returns 0 when the extra is missing, which keeps binding.h hidden. The 49
                // sent by startContactSync shows it.
                val progress = intent.extras!!.getInt("extraProgress")
                binding.q.visibility = View.VISIBLE
                binding.m.visibility = View.VISIBLE
                binding.r.text = getString(R.string.fetching_your_contacts)
                if (progress > 0) {
                    binding.h.visibility = View.VISIBLE
                }
            } else if (status.equals("uploading", true)) {
                binding.s.visibility = View.GONE
                binding.q.visibility = View.GONE
                binding.m.visibility = View.GONE
                binding.r.text = getString(R.string.uploading_to_server)
            } else if (status.equals("completed", true)) {
                binding.h.visibility = View.GONE
                // The flag is set before setupTabs so that the following menu refresh shows the
                // update items.
                contactsUploaded = true
                setupTabs()
                isSyncing = false
            } else if (status.equals("error", true)) {
                isSyncing = false
                binding.h.visibility = View.GONE
                showBlankState(true)
                intent.extras!!.getString("dialog_msg")?.let { msg ->
                    g.A(this, msg)
                }
            }
            // The find-contacts button is hidden for every status in the first-time flow,
            // except "error", where it stays available to retry.
            binding.c.visibility = if (status.equals("error", true)) View.VISIBLE else View.GONE
        }
    }
}
