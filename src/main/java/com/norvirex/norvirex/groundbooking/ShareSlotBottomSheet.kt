/*
 * Shows a bottom sheet where the user picks booking dates and then either shares them (SHARE_SLOT,
 * at most 3 days) or previews them as a story (PUBLISH_STORE, at most 2 days). onViewCreated sets
 * up the texts and calendar, then the listeners. The action button first runs validateSelection.
 * In share mode it posts the JSON from buildSlotJson and passes the returned share_message on. In
 * story mode it opens the preview activity with that JSON and waits in onPublishResult.
 * contentType and slotData must be set before the view is created, which newInstance does.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.aminography.primedatepicker.calendarview.PrimeCalendarView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.ya
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import java.util.Calendar

class ShareSlotBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView. Every access uses a safe call, so any use before the view exists does
     * nothing instead of throwing.
     */
    private var binding: ya? = null
    /**
     * Read by setupViews, the day listener, validateSelection and the request callback, so
     * changing it after the view is built leaves those out of step.
     */
    var contentType = ContentType.SHARE_SLOT
    /**
     * Only this default is used unless a caller assigns it, because newInstance does not set it.
     */
    var calendarType = com.microsoft.clarity.f4.b.CIVIL
    /**
     * Only bookingAppGroundId is read. If this is null, Gson's addProperty stores JSON null for
     * booking_app_ground_id.
     */
    var slotData: SlotPerDayData? = null

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPublishResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ya.c(inflater, container, false)
        return binding?.b()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun setupViews() {
        binding?.g?.text = getString(R.string.select_slot_dates)
        binding?.f?.text = Html.fromHtml(
            getString(
                if (contentType == ContentType.SHARE_SLOT) R.string.select_slot_for_share_dates_msg
                else R.string.select_slot_for_story_dates_msg
            )
        )
        val typeface =
            Typeface.createFromAsset(activity?.assets, getString(R.string.font_sourcesans_pro_regular))
        if (contentType == ContentType.SHARE_SLOT) {
            binding?.c?.text = getString(R.string.share)
        } else if (contentType == ContentType.PUBLISH_STORE) {
            binding?.c?.text = getString(R.string.preview)
        }


        // calendar
        binding?.d?.setCalendarType(calendarType)
        // The minimum date comes from the calendar type. The maximum is built from a second
        // instance of the same type with its month field raised by two.
        val minCal = com.microsoft.clarity.f4.a.a(calendarType)
        binding?.d?.setMinDateCalendar(minCal)
        // dates can be picked up to two months ahead
        val maxCal = com.microsoft.clarity.f4.a.a(calendarType)
        var month = maxCal.i(Calendar.MONTH)
        month = month + 2
        maxCal.E(Calendar.MONTH, month)
        binding?.d?.setMaxDateCalendar(maxCal)
        // MULTIPLE pick mode is what lets pickedMultipleDaysList hold several days, which the
        // limits and buildSlotJson rely on.
        binding?.d?.setPickType(com.microsoft.clarity.p4.e.MULTIPLE)
        binding?.d?.setLocale(com.microsoft.clarity.f4.a.a(calendarType).r())
        binding?.d?.setFlingOrientation(PrimeCalendarView.c.HORIZONTAL)
        binding?.d?.setTypeface(typeface)
    }

    private fun setupListeners() {
        binding?.c?.setOnClickListener {
            onActionClick(it)
        }
        binding?.b?.setOnClickListener {
            onCancelClick(it)
        }
        // This only warns and does not undo the pick, so too many days can stay selected.
        // validateSelection therefore repeats the same limits before any action, and a null days
        // list counts as 0.
        binding?.d?.setOnDayPickedListener { pickType, day, startDay, endDay, days ->
            if (contentType == ContentType.SHARE_SLOT && (days?.size ?: 0) > 3) {
                v.T3(
                    activity,
                    getString(R.string.select_slot_error, "3"),
                    1,
                    false
                )
            } else if (contentType == ContentType.PUBLISH_STORE && (days?.size ?: 0) > 2) {
                v.T3(
                    activity,
                    getString(R.string.select_slot_error, "2"),
                    1,
                    false
                )
            }
        }
    }

    /**
     * Validates the picked dates, then shares them or opens the story preview
     * @param view
     */
    private fun onActionClick(view: View) {
        // Stops before any request or activity launch when the selection is empty or over the
        // mode's limit.
        if (!validateSelection())
            return

        if (contentType == ContentType.SHARE_SLOT) {
            shareSlot()
        } else if (contentType == ContentType.PUBLISH_STORE) {
            // Nothing is posted here. The JSON is handed to the preview activity, and the outcome
            // returns through resultLauncher to onPublishResult.
            val intent = Intent(activity, PreviewStoryBookGroundSlotActivityKt::class.java)
            intent.putExtra("json_data", buildSlotJson().toString())
            resultLauncher.launch(intent)
        }
    }

    private fun shareSlot() {
        val dialog = v.O3(activity, true)
        // Picks the endpoint by contentType. Both calls take the same header arguments and the
        // same freshly built JSON, so the picked days are read at the moment of sending.
        var observable = if (contentType == ContentType.SHARE_SLOT) {
            NorviRex.apiService.postBookingShareMessage(
                v.m4(activity),
                NorviRex.getApp().accessToken2,
                buildSlotJson()
            )
        } else {
            NorviRex.apiService.publishSlotStory(
                v.m4(activity),
                NorviRex.getApp().accessToken2,
                buildSlotJson()
            )
        }

        val callback = object : n() {
            override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The progress dialog from O3 is passed to b2 first on both the error and success
                // paths.
                v.b2(dialog)
                if (errorResponse != null) {
                    e.b("bookingShareMessage $errorResponse")
                    // On error the sheet is dismissed before the error message is passed on, so
                    // the user has to reopen it to retry.
                    dismiss()
                    g.A(activity, errorResponse.message)
                    return
                }

                e.b("bookingShareMessage  $baseResponse")
                val jsonObject = baseResponse?.jsonObject
                // If the response has no jsonObject, nothing is shown and the sheet stays open.
                jsonObject?.let {
                    if (contentType == ContentType.SHARE_SLOT) {
                        v.b4(
                            activity,
                            null,
                            "text/plain",
                            "Share Via",
                            it.optString("share_message"),
                            true,
                            "",
                            ""
                        )
                    } else if (contentType == ContentType.PUBLISH_STORE) {
                        v.T3(activity, it.optString("message"), 2, true)
                        // The hosting activity is updated only when it is a
                        // ManageSlotForGroundActivityKt. invalidateOptionsMenu makes it rebuild
                        // its menu with hasStory now true.
                        if (activity is ManageSlotForGroundActivityKt) {
                            (activity as ManageSlotForGroundActivityKt).apply {
                                hasStory = true
                                invalidateOptionsMenu()
                            }
                        }
                    }
                    dismiss()
                }
            }
        }
        // Starts the chosen request under the tag bookingShareMessage, and the callback above
        // receives either the error or the response.
        com.microsoft.clarity.d7.a.b("bookingShareMessage", observable, callback)
    }

    /**
     * Builds {"booking_app_ground_id": …, "slot_dates": [...]}. When no days are picked,
     * slot_dates is still added as an empty array.
     */
    private fun buildSlotJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("booking_app_ground_id", slotData?.bookingAppGroundId)
        val slotDates = JsonArray()
        val pickedDays = binding?.d?.pickedMultipleDaysList
        if (pickedDays?.isNotEmpty() == true) {
            for (i in pickedDays.indices) {
                e.b("date ---- ${pickedDays[i].y()}")
                // Each picked day's y() string goes through v.n with the patterns yyyy/MM/dd and
                // yyyy-MM-dd, in picked-list order.
                slotDates.add(
                    v.n(
                        pickedDays[i].y(),
                        "yyyy/MM/dd",
                        "yyyy-MM-dd"
                    )
                )
            }
        }
        json.add("slot_dates", slotDates)
        e.b("updateSlot request $json")
        return json
    }

    /**
     * Dismisses the sheet
     * @param view
     */
    private fun onCancelClick(view: View) {
        // Uses the dialog's own dismiss and does not remove the fragment transaction directly.
        dialog?.dismiss()
    }

    companion object {
        /**
         * Sets the fields before the fragment is added, so setupViews sees the chosen contentType.
         * calendarType keeps its default.
         */
        fun newInstance(
            slotData: SlotPerDayData?,
            contentType: ContentType
        ): ShareSlotBottomSheet {
            val shareSlotDialog = ShareSlotBottomSheet()
            shareSlotDialog.slotData = slotData
            shareSlotDialog.contentType = contentType
            return shareSlotDialog
        }
    }

    /**
     * Adds the sheet with a plain commit, which runs asynchronously and is not added to the back
     * stack. A commit after the host has saved its state throws IllegalStateException.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commit()
    }


    /**
     * Only the presence of extra_is_published is checked, not its value. A cancelled result or a
     * missing extra leaves the sheet open.
     */
    private fun onPublishResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                if (it.hasExtra("extra_is_published")) {
                    if (activity is ManageSlotForGroundActivityKt) {
                        (activity as ManageSlotForGroundActivityKt).apply {
                            hasStory = true
                            invalidateOptionsMenu()
                        }
                    }
                    dismiss()
                }
            }
        }
    }

    /**
     * If binding is null, pickedDays is null and every check passes, so this returns true.
     * Example: in PUBLISH_STORE mode with 3 picked days, the first two checks pass and the third
     * returns false after the limit-2 error.
     */
    private fun validateSelection(): Boolean {
        val pickedDays = binding?.d?.pickedMultipleDaysList
        if (pickedDays?.isEmpty() == true) {
            v.T3(
                activity,
                getString(R.string.share_or_publish_err_msg),
                1,
                false
            )
            return false
        }
        if (contentType == ContentType.SHARE_SLOT && (pickedDays?.size ?: 0) > 3) {
            v.T3(
                activity,
                getString(R.string.select_slot_error, "3"),
                1,
                false
            )
            return false
        }
        if (contentType == ContentType.PUBLISH_STORE && (pickedDays?.size ?: 0) > 2) {
            v.T3(
                activity,
                getString(R.string.select_slot_error, "2"),
                1,
                false
            )
            return false
        }
        return true
    }

    /**
     * Chooses the button text, the day limit (3 or 2), the endpoint and what happens after a
     * successful action.
     */
    enum class ContentType {
        SHARE_SLOT,
        PUBLISH_STORE;

    }
}
