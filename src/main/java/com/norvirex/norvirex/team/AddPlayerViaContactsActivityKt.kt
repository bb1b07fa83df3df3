/*
 * Shows the device's contacts in a searchable list and lets the user either hand one contact back
 * to the caller or pick up to sixteen contacts and post them to the server as players of a team.
 * Creation checks the network and the contacts permission; once granted, contacts load into the
 * shared contacts list, which feeds both the adapter and the search filter. Row taps either finish
 * at once with the tapped contact in select mode, or toggle its selection, refresh the name
 * summary and show or hide the submit button. Submit builds a JSON body from the adapter's
 * selected contacts, calls the API and finishes with the added players as result extras.
 */
package com.norvirex.norvirex.team

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.user.SyncContactsIntentService
import com.deepakkumardk.kontactpickerlib.model.MyContacts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.contacts.ContactsLoader
import com.microsoft.clarity.databinding.AddPlayerViaContactsBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.PreferenceManager
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Locale

class AddPlayerViaContactsActivityKt : BaseActivity() {

    /**
     * When true, a row tap returns that single contact to the caller instead of toggling it; it is
     * set only from the "extra_select_contact" intent extra in setupViews.
     */
    private var isSelectContact: Boolean = false // send selected contact

    /**
     * Holds the full, unfiltered result of the last load; every search is computed from it, and
     * clearing the search puts it back into the adapter.
     */
    var contacts: List<MyContacts> = ArrayList()
    /**
     * Read from the "team_name" extra; its pk_teamID goes into both the request body and the
     * analytics event.
     */
    private var team: Team? = null
    /**
     * Stays null until a load returns at least one contact, and updateSearchResults does nothing
     * while it is null.
     */
    var contactsAdapterKt: ContactsAdapterKtV1? = null

    private lateinit var binding: AddPlayerViaContactsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddPlayerViaContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Every period in the string is removed before it is used as the title.
        title = getString(R.string.add_player_from_contacts_or_link).replace(".", "")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.setupViews()
        this.setupListeners()
    }

    /**
     * Refresh from the empty state repeats the permission check, which reloads the contacts when
     * access is granted.
     */
    private fun onRefreshClick(view: View) {
        requestContactsPermission()
    }

    private fun onRetryClick(view: View) {
        requestContactsPermission()
    }

    private fun onSubmitClick(view: View) {
        addPlayersToTeam()
    }

    /**
     * Emptying the field fires the TextWatcher, which restores the full list and hides this
     * button; the keyboard then reopens on the search field.
     */
    private fun onClearSearchClick(view: View) {
        binding.searchEdit.setText("")
        if (AppUtils.isEmptyString(binding.searchEdit.text.toString())) {
            AppUtils.showKeyboard(this, binding.searchEdit)
        }
    }

    /**
     * False hides only the empty-state root; true also hides the contacts layout and turns the
     * empty state's button into a refresh action.
     */
    private fun showEmptyState(show: Boolean) {
        if (!show) {
            binding.emptyState.root.visibility = View.GONE
        } else {
            binding.emptyState.root.visibility = View.VISIBLE
            binding.contactsLayout.visibility = View.GONE
            binding.emptyState.emptyStateContent.visibility = View.VISIBLE
            binding.emptyState.emptyStateImage.setImageResource(R.drawable.contacts_blankstate)
            binding.emptyState.emptyStateText.setText(R.string.contact_empty_msg)
            binding.emptyState.emptyStateText.setTextColor(ContextCompat.getColor(this, R.color.dark_bold_text))
            binding.emptyState.emptyStateText.textSize = 20f
            binding.emptyState.emptyStateContent.visibility = View.GONE
            binding.emptyState.retryButton.visibility = View.VISIBLE
            binding.emptyState.retryButton.text = getString(R.string.menu_refresh)
            binding.emptyState.retryButton.setOnClickListener { onRefreshClick(it) }
        }
    }

    /**
     * Names are compared in lower case and numbers as plain substrings, so "Ann" becomes "ann" and
     * matches "Joanna", while "555" matches a number such as "0555123".
     */
    private fun filterContacts(query: String): ArrayList<MyContacts> {
        val filterPattern = query.lowercase(Locale.ROOT)
        val filteredContactsList = ArrayList<MyContacts>()
        for (contact in contacts) {
            val text = contact.contactName!!.lowercase(Locale.ROOT)
            if (text.contains(filterPattern) || contact.contactNumber!!.contains(
                    filterPattern
                )
            ) {
                filteredContactsList.add(contact)
            }
        }
        return filteredContactsList
    }

    /**
     * Produces {"team_id": ..., "players": [{"mobile": ..., "name": ...}, ...]} in the adapter's
     * selection order; it needs the adapter to exist, which holds because submit only appears
     * after a selection.
     */
    private fun buildPlayersJson(): JsonObject {
        val params = JsonObject()
        params.addProperty("team_id", team?.pk_teamID)
        val jsonArray = JsonArray()
        for (i in contactsAdapterKt?.selectedContacts!!.indices) {
            val obj = JsonObject()
            obj.addProperty("mobile", contactsAdapterKt?.selectedContacts!![i].contactNumber)
            obj.addProperty("name", contactsAdapterKt?.selectedContacts!![i].contactName)
            jsonArray.add(obj)
        }
        params.add("players", jsonArray)
        return params
    }

    /**
     * Without a network the no-internet view is shown and its retry asks for the permission again;
     * with one, the permission check, and so the load, starts right away.
     */
    private fun setupViews() {
        val isNetworkAvailable: Boolean = AppUtils.isNetworkAvailable(this)
        if (!isNetworkAvailable) {
            showNoInternetView(R.id.layoutNoInternet, R.id.mainLayout) { view ->
                onRetryClick(view)
            }
        } else {
            binding.noInternet.root.visibility = View.GONE
            requestContactsPermission()
        }
        binding.searchEdit.hint = getString(R.string.quick_search)
        team = intent.getParcelableExtra("team_name")
        // Submit stays hidden until at least one contact is selected.
        binding.submitButton.visibility = View.GONE
        // The extra switches the screen to single-contact mode and gives it a different title.
        if (intent.hasExtra("extra_select_contact")) {
            isSelectContact = intent.getBooleanExtra("extra_select_contact", false)
            title = getString(R.string.select_from_contacts_or_link)
        }
    }

    /**
     * The progress bar shown here is hidden by onContactsLoaded once the loader's callback has
     * replaced the contacts list.
     */
    private fun loadContacts() {
        binding.progressBar.visibility = View.VISIBLE
        ContactsLoader.loadContacts(this) { contactList ->
            contacts = contactList
            onContactsLoaded()
        }
    }

    override fun onBackPressed() {
        AppUtils.hideKeyboard(this)
        exitScreen()
    }

    /**
     * Finishes with RESULT_OK and no data, first starting the splash screen when AppUtils reports
     * it is needed; exceptions are only printed, so leaving never crashes the screen.
     */
    private fun exitScreen() {
        try {
            AppUtils.hideKeyboard(this)
            if (AppUtils.shouldStartSplash(this)) {
                startActivity(Intent(this@AddPlayerViaContactsActivityKt, SplashActivity::class.java))
            }
            setResult(Activity.RESULT_OK)
            AppUtils.finishActivity(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Below API 23 the permission comes with install, so contacts load directly; otherwise request
     * code 102 routes the user's answer to onRequestPermissionsResult.
     */
    private fun requestContactsPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadContacts()
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 102)
        } else {
            loadContacts()
        }
    }

    private fun onContactsLoaded() {
        binding.progressBar.visibility = View.GONE
        AppLogger.debug("loadContacts --- ended")
        AppLogger.debug("set adapter -- ")
        // A new adapter is built on every load, replacing the previous one along with whatever it
        // held; an empty result shows the refresh empty state instead.
        if (contacts.isNotEmpty()) {
            contactsAdapterKt = ContactsAdapterKtV1(R.layout.raw_contacts, contacts)
            binding.recyclerView.adapter = contactsAdapterKt
            binding.recyclerContainer.visibility = View.VISIBLE
            showEmptyState(false)
            binding.contactsLayout.visibility = View.VISIBLE
        } else {
            showEmptyState(true)
        }
    }

    /**
     * Runs after each edit: non-empty text shows the filtered subset and the clear button, while
     * empty text restores the full list and hides that button.
     */
    private fun updateSearchResults() {
        if (contactsAdapterKt != null) {
            if (binding.searchEdit.text.toString().isNotEmpty()) {
                val filteredContact: ArrayList<MyContacts> = filterContacts(binding.searchEdit.text.toString())
                contactsAdapterKt?.setNewData(filteredContact)
                binding.clearSearchButton.visibility = View.VISIBLE
            } else {
                contactsAdapterKt?.setNewData(contacts)
                binding.clearSearchButton.visibility = View.GONE
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                exitScreen()
                true
            }

            // The refresh menu item reloads contacts through the same permission check.
            R.id.action_update -> {
                requestContactsPermission()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Stores under "is_required_send_notification" whether the contact sync service is still
     * running at the moment the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        if (AppUtils.isServiceRunning(this, SyncContactsIntentService::class.java)) {
            AppLogger.info("Running")
            val preferenceManager = PreferenceManager.getInstance(this, Constants.PREF_NAME)!!
            preferenceManager.putBoolean("is_required_send_notification", true)
        } else {
            AppLogger.info("Service Stopped")
            val preferenceManager = PreferenceManager.getInstance(this, Constants.PREF_NAME)!!
            preferenceManager.putBoolean("is_required_send_notification", false)
        }
    }

    // for permission result
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission is checked again here instead of reading grantResults; a denial only
        // shows a toast and leaves the list as it was.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                loadContacts()
            } else { //Access contacts permission denied
                DialogUtils.showToast(
                    this,
                    getString(R.string.permission_not_granted)
                )
            }
        }
    }

    /**
     * On error the server's message is toasted and the screen stays open; on success the Gson data
     * is reparsed into org.json to read the counts and player arrays.
     */
    private fun addPlayersToTeam() {
        val jsonObject = buildPlayersJson()
        AppLogger.debug("PLAYER IDS $jsonObject")
        val dialog = AppUtils.showProgress(this, true)
        ApiClient.callApi("add_player_to_team", NorviRex.apiService.addPlayersViaContacts(AppUtils.getDeviceId(this),
            NorviRex.instance.accessToken2, jsonObject), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                AppUtils.dismissProgress(dialog)
                if (error != null) {
                    AppLogger.debug("err " + error)
                    DialogUtils.showToast(
                        this@AddPlayerViaContactsActivityKt,
                        error.message
                    )
                    return
                }
                val jsonObject = response!!.data as JsonObject
                AppLogger.debug("JSON $jsonObject")
                val obj: JSONObject = try {
                    JSONObject(jsonObject.toString())
                } catch (e2: JSONException) {
                    e2.printStackTrace()
                    return
                }
                // optString yields an empty string when the count is absent, so the analytics call
                // still gets a value.
                val newPlayerCount = obj.optString("newly_created_player_count")

                // send analytics event
                try {
                    AnalyticsTracker.getInstance(this@AddPlayerViaContactsActivityKt).logEvent(
                        "added_player_in_team", "source", getString(R.string.add_from_contacts),
                        "count", contactsAdapterKt?.selectedContacts?.size.toString(),
                        "newPlayerCount", newPlayerCount, "teamId", team?.pk_teamID.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    // Only the entries of added_players are turned into Player objects for the
                    // result.
                    val addedPlayers = obj.optJSONArray("added_players")
                    val notAddedPlayers = obj.optJSONArray("not_added_players")
                    val alreadyAddedPlayers = obj.optJSONArray("already_added_players")
                    val player = ArrayList<Player>()
                    if (addedPlayers != null && addedPlayers.length() > 0) {
                        var i = 0
                        while (i < addedPlayers.length()) {
                            player.add(Player(addedPlayers.optJSONObject(i)))
                            i++
                        }
                    }
                    // The caller receives a flag marking the result as coming from contacts, the
                    // list of new Player objects and the server's message.
                    val intent = Intent()
                    intent.putExtra("is_from_contact", true)
                    intent.putExtra("extra_added_players", player)
                    intent.putExtra("extra_message", obj.optString("message"))

                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } catch (e2: JSONException) {
                    e2.printStackTrace()
                }
            }
        })
    }

    private fun setupListeners() {
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateSearchResults()
            }
        })

        // Row taps drive both modes; the position refers to the adapter's current data, which is
        // the filtered list while a search is active.
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val item = contactsAdapterKt?.getItem(position)
                // A contact whose name fails AppUtils.isValidName is rejected with an alert in
                // both modes, before anything is selected or returned.
                if (!AppUtils.isValidName(item?.contactName)) {
                    DialogUtils.showAlert(
                        this@AddPlayerViaContactsActivityKt, "",
                        getString(R.string.error_please_valid_name)
                    )
                    return
                }
                if (isSelectContact) {
                    // send selected contact back
                    val intent = Intent()
                    // The contact is read from the adapter's data, so during a search it comes
                    // from the filtered list at that position.
                    intent.putExtra("Selected Contact", contactsAdapterKt?.data?.get(position))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // Caps the selection at sixteen: with 16 selected, tapping an unselected row
                    // shows an error, while tapping a selected row still proceeds so it can be
                    // deselected.
                    val size = contactsAdapterKt?.selectedContacts?.size ?: 0
                    if (size >= 16) {
                        if (!item!!.isSelected) {
                            DialogUtils.showAlert(
                                this@AddPlayerViaContactsActivityKt, "",
                                getString(R.string.add_player_via_contact_maximum_err)
                            )
                            return
                        }
                    }
                    contactsAdapterKt?.toggleSelection(position)
                    // After the toggle, the selected names are joined with commas, e.g. "Ann,Bob",
                    // and the summary is hidden when nothing remains selected.
                    var names = ""
                    if (!contactsAdapterKt?.selectedContacts.isNullOrEmpty()) {
                        for (i in contactsAdapterKt?.selectedContacts!!.indices) {
                            val myContact = contactsAdapterKt?.selectedContacts!![i]
                            names += if (names.isBlank()) myContact.contactName else "," + myContact.contactName
                        }
                        binding.selectedContactsText.text = names
                        binding.selectedContactsText.visibility = View.VISIBLE
                    } else {
                        binding.selectedContactsText.visibility = View.GONE
                    }
                    // Submit is visible exactly when at least one contact is selected.
                    binding.submitButton.visibility =
                        if (contactsAdapterKt?.selectedContacts.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        })

        binding.submitButton.setOnClickListener { onSubmitClick(it) }
        binding.clearSearchButton.setOnClickListener { onClearSearchClick(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
