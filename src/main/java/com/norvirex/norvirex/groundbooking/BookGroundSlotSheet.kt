/*
 * Shows a bottom sheet that collects a team, a contact name and a mobile number for booking one
 * ground slot on a given date, and checks the mobile number with the server before passing the
 * details to the activity that hosts it. Callers build the sheet with newInstance, which sets the
 * slot, date, teams and any saved contact JSON as plain fields. The form is filled and wired in
 * onViewCreated. Confirming runs validateInputs and then checkMobileAndSubmit, whose success
 * callback builds a JsonObject for the host activity and dismisses the sheet. selectedTeamId is
 * shared by the autocomplete listeners and the submitted payload.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.FragmentManager

import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.Team
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.q4
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

import org.json.JSONObject

class BookGroundSlotSheet : BottomSheetDialogFragment() {
    /**
     * These fields are set only through newInstance and are never written to a Bundle, so after
     * the system recreates the fragment they start again as null or empty.
     */
    var slotPerDayData: SlotPerDayData? = null
    var slotData: SlotData? = null
    var date: String? = null
    var teams: ArrayList<Team> = arrayListOf()
    /**
     * -1 means no team was picked from the suggestions; any edit to the team text sets it back to
     * -1.
     */
    var selectedTeamId = -1
    /**
     * Holds a value only between onCreateView and onDestroyView; the code reads it through safe
     * calls, so a callback that comes later reads null.
     */
    private var binding: q4? = null
    /**
     * Both limits start at 10 and keep that value when no country record is found; populateViews
     * replaces them from the user's country.
     */
    private var maxMobileLength = 10
    private var minMobileLength = 10
    /**
     * JSON with contact_name, mobile, team_name and team_id from an earlier entry; when present,
     * it fills the form over the signed-in user's details.
     */
    var savedContactJson: String? = null

    companion object {
        fun newInstance(
            slotPerDayData: SlotPerDayData?,
            slotData: SlotData?,
            date: String?,
            myTeams: ArrayList<Team>,
            savedContactJson: String?
        ): BookGroundSlotSheet {
            // The values are set as fields, not as fragment arguments.
            val fragment = BookGroundSlotSheet()
            fragment.slotPerDayData = slotPerDayData
            fragment.slotData = slotData
            fragment.date = date
            fragment.teams = myTeams
            fragment.savedContactJson = savedContactJson
            return fragment
        }

        /**
         * Forces the sheet view into the expanded state so the whole form shows without dragging;
         * if the view is not found, the state stays unchanged.
         */
        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            val sheetDialog = dialogInterface as com.google.android.material.bottomsheet.BottomSheetDialog
            val bottomSheetDialog = sheetDialog.findViewById<View>(
                R.id.design_bottom_sheet
            )
            if (bottomSheetDialog != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetDialog)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here because onCreateDialog reads it back through theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view exists only once the dialog is shown, so expanding waits for the show
        // callback.
        dialog.setOnShowListener {
            expandBottomSheet(
                it
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = q4.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // populateViews runs before bindListeners, so writing the saved team_name does not fire
        // the text watcher and the saved team_id is kept.
        populateViews()
        bindListeners()
    }

    fun populateViews() {
        binding?.let {

            // The date is parsed with the pattern yyyy-MM-dd and shown as the weekday name, then
            // day-month-year, then the slot start time, joined by " | ".
            it.l.text = DateFormat.format("EEEE | dd-MM-yyyy", v.p0(date, "yyyy-MM-dd")).toString() + " | " + slotData?.slotStartTime
            if (NorviRex.getInstance()
                    .getCurrentUser() != null
            ) {
                it.e.setText(NorviRex.getInstance().getCurrentUser()?.name)
                it.f.setText(NorviRex.getInstance().getCurrentUser()?.mobile)
            }

            // When the slot's full-booking flag equals 1, this team section is hidden, and
            // validateInputs then skips the team-name check because it tests this visibility.
            it.i.visibility =
                if (slotPerDayData?.isEnableForDefaultFullBooking == 1) View.GONE else View.VISIBLE

            val teamArray = ArrayAdapter(
                requireActivity(),
                R.layout.raw_autocomplete_city_item, teams
            )
            // Suggestions appear only after two characters are typed; ArrayAdapter shows each Team
            // through its toString.
            it.b.threshold = 2
            it.b.setAdapter(teamArray)

            // Falls back to country id 1 when no user is signed in; the country record sets the
            // allowed mobile length range.
            val currentCountryId: Int = NorviRex.getInstance().getCurrentUser()?.countryId ?: 1
            val currentCountry =
                NorviRex.getInstance().databaseHelper.r1(currentCountryId)
            if (currentCountry != null) {
                maxMobileLength = currentCountry.mobileMaxLength
                minMobileLength = currentCountry.mobileMinLength
            }
            val editTextfilters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(maxMobileLength)
            )
            // The filter stops typing past the maximum length; the minimum length is checked only
            // in validateInputs.
            it.f.filters = editTextfilters

            // The saved contact replaces the name and mobile set above, and the confirm button
            // text changes; optInt gives 0 when team_id is absent.
            if (!savedContactJson.isNullOrEmpty()) {
                val jObject = JSONObject(savedContactJson!!)
                it.e.setText(jObject.optString("contact_name"))
                it.f.setText(jObject.optString("mobile"))
                it.b.setText(jObject.optString("team_name"))
                it.d.text = getString(R.string.change)
                selectedTeamId = jObject.optInt("team_id")
            }
        }

    }

    fun bindListeners() {
        binding?.let {
            it.b.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    onTeamSelected(parent, view, position, id)
                }
            }
            // AutoCompleteTextView replaces the text before it calls the click listener, so
            // picking a suggestion first resets the id here and then onTeamSelected sets it again.
            it.b.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    selectedTeamId = -1
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            it.d.setOnClickListener {
                this.onConfirmClicked(it)
            }
            it.c.setOnClickListener {
                this.onDismissClicked(it)
            }
        }
    }

    private fun onTeamSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = parent?.getItemAtPosition(position)

        // Items that are not Team objects leave the current id unchanged.
        if (item is Team) {
            e.b("here found --- " + item.pk_teamID)
            selectedTeamId = item.pk_teamID
        }
    }

    fun onConfirmClicked(view: View) {
        if (validateInputs()) {
            checkMobileAndSubmit()
        }
    }

    fun onDismissClicked(view: View) {
        v.a2(activity, binding?.b)
        this.dismiss()
        // The sheet is already dismissed when this event runs, and any exception is only printed.
        try {
            q.a(activity).b(
                "slot_booking_contact_details_next", *arrayOf(
                    "ground_id", "" + slotPerDayData?.groundId,
                    "slot_time", slotData?.slotStartTime,
                    "team_id", "" + selectedTeamId
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkMobileAndSubmit() {
        try {
            // This event is sent before the network check, and its failure does not stop the
            // submit.
            q.a(activity).b(
                "slot_booking_contact_details_next", *arrayOf(
                    "ground_id", "" + slotPerDayData?.groundId,
                    "slot_time", slotData?.slotStartTime,
                    "team_id", "" + selectedTeamId
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The mobile is sent as the field's text as entered, together with the current user's
        // country code.
        var call = NorviRex.apiService.checkMobileIsValidOrNot(
            v.m4(activity),
            NorviRex.getInstance().getAccessToken2(),
            NorviRex.getInstance().getCurrentUser().countryCode,
            "${binding?.f?.text}"
        )
        val loading = v.O3(activity, true)
        a.b("checkMobileIsValidOrNot", call, object : n() {
            override fun a(err: ErrorResponse?, result: BaseResponse?) {
                // The response may arrive after the sheet has been removed; returning early leaves
                // the detached sheet untouched.
                if (!isAdded)
                    return
                v.b2(loading)

                // On error the message is shown and the sheet stays open so the user can try
                // again.
                if (err != null) {
                    e.b("checkMobileIsValidOrNot err " + err)
                    v.T3(activity, err.message, 1, false)
                } else {
                    e.b("checkMobileIsValidOrNot " + result?.jsonObject)
                    // team_id is -1 when the team name was typed by hand rather than picked, and
                    // team_name holds the typed text in either case.
                    val obj = JsonObject()
                    obj.addProperty("contact_name", "${binding?.e?.text}")
                    obj.addProperty("country_id", NorviRex.getInstance().getCurrentUser().countryId)
                    obj.addProperty("country_code", NorviRex.getInstance().getCurrentUser().countryCode)
                    obj.addProperty("mobile", "${binding?.f?.text}")
                    obj.addProperty("team_id", selectedTeamId)
                    obj.addProperty("team_name", "${binding?.b?.text}")
                    obj.addProperty("tag", slotData?.slotTag)

                    // Each host activity receives the payload in its own way; dismiss still runs
                    // when the host is none of these.
                    if( activity is BookAGroundListActivityKt){
                        (activity as BookAGroundListActivityKt).openBookingReview(slotPerDayData, slotData, obj)
                    }
                    if( activity is ManageSlotForGroundActivityKt){
                        (activity as ManageSlotForGroundActivityKt).launchReviewBooking(slotPerDayData, slotData, obj)
                    }else if( activity is ReviewBookGroundDetailsActivity){
                        (activity as ReviewBookGroundDetailsActivity).setRequestData(obj.toString())
                        (activity as ReviewBookGroundDetailsActivity).populateBookingViews()
                    }


                    dismiss()
                }
            }

        })
    }

    /**
     * Clears the old errors, then checks the team (only when its section is visible), the name and
     * the mobile in that order. It stops at the first failure and moves focus to that field.
     * Example: with min and max both 10, "12345" trims to length 5, which is below 10, so the
     * check fails.
     */
    fun validateInputs(): Boolean {
        binding?.let {
            it.i.error = null
            it.g.error = null
            it.h.error = null
            if (it.i.visibility == View.VISIBLE) {
                // Trimming characters up to ' ' removes spaces and control characters from both
                // ends, as String.trim does.
                if (it.b.text.toString().trim { it <= ' ' }.isEmpty()) {
                    it.i.error = getString(R.string.enter_team_name)
                    it.b.requestFocus()
                    return false
                }
            }
            if (binding?.e?.text.toString().trim { it <= ' ' }.isEmpty()) {
                it.g.error = getString(R.string.error_please_enter_full_name)
                it.e.requestFocus()
                return false
            }
            //Mobile no validation
            if (it.f.text.toString().trim { it <= ' ' }.isEmpty()) {
                it.h.error = getString(R.string.error_please_enter_phone_number)
                it.f.requestFocus()
                return false
            } else if (!v.K2(it.f.text.toString())) {
                it.h.error = getString(R.string.error_please_enter_phone_number)
                it.f.requestFocus()
                return false
            } else if (it.f.text.toString().trim { it <= ' ' }.length > maxMobileLength
                || it.f.text.toString().trim { it <= ' ' }.length < minMobileLength
            ) {
                it.h.error = getString(R.string.error_please_enter_phone_number)
                it.f.requestFocus()
                return false
            }
        }
        // Also returns true when binding is null, because no check runs.
        return true
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // commit schedules the add, so the sheet appears only when the transaction runs.
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }

}
