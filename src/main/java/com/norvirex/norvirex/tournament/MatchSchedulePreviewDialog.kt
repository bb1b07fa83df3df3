/*
 * Shows one match's teams, date, time and ground in a dialog, lets the user change the date, time
 * and ground, and passes the result to ScheduleMatchAutoPreviewActivity. onViewCreated reads the
 * match and the date bounds from the arguments, fills the views and wires the click listeners. The
 * date and time clicks pass this dialog to dateTimePicker, and the chosen text comes back through
 * u0 and x0. The ground click launches a search screen whose result lands in onGroundResult. These
 * callbacks fill selectedUtcDate, groundName and groundId, and submitClick reads them, falling
 * back to the match's own values.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AutoScheduleMatchPreview
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.search.CityGroundSearchActivityKt
import com.microsoft.clarity.o7.p9
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.j
import com.microsoft.clarity.z6.v
import java.util.Date
import java.util.Locale

class MatchSchedulePreviewDialog : DialogFragment(), j.b {
    private var dateTimePicker: j? = null

    var minDate: String? = null
    var maxDate: String? = null

    /**
     * Zero means no ground has been picked yet, so submitClick falls back to
     * matchSummary.groundId.
     */
    private var groundId = 0
    private var matchSummary: AutoScheduleMatchPreview? = null
    private var binding: p9? = null
    private val dialogStyle: Int = 1

    fun dismissClick(view: View) {
        dialog!!.dismiss()
    }

    /**
     * Stays empty until u0 or x0 runs; submitClick treats a blank value as keeping the match's
     * original start time.
     */
    private var selectedUtcDate = ""
    private var groundName = ""
    /**
     * onSubmit/ok click of dialog
     * @param view view
     */
    fun submitClick(view: View) {
        // Only a ScheduleMatchAutoPreviewActivity host gets the update; under any other host the
        // click does nothing and the dialog stays open. Because each field falls back separately,
        // changing only the ground sends the original matchStartTime with the new groundName and
        // groundId.
        if(activity != null && activity is ScheduleMatchAutoPreviewActivity) {
            e.b("date blank $selectedUtcDate  -- ${selectedUtcDate.isBlank()}")
            (activity as ScheduleMatchAutoPreviewActivity).updateMatch(matchSummary, selectedUtcDate.ifBlank { matchSummary!!.matchStartTime }, groundName.ifBlank { matchSummary!!.groundName }, if(groundId == 0) matchSummary!!.groundId else groundId)
            dialog!!.dismiss()
        }
    }

    fun onDateClick(view: View) {
        showDatePicker()
    }

    fun onTimeClick(view: View) {
        v.o(Locale.ENGLISH, activity)

        // Starts the picker at the current time rather than the match time, using hh:mm a, the
        // same time pattern that x0 parses.
        dateTimePicker!!.c(this,"hh:mm a",Date().time,true, 0L)
    }

    fun onGroundClick(view: View) {
        var intent = Intent(activity, CityGroundSearchActivityKt::class.java)
        intent.putExtra("extra_is_city_search", false)
        intent.putExtra("city_id", matchSummary?.cityId)
        groundLauncher.launch(intent)
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, as
     * registerForActivityResult requires.
     */
    private var groundLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        onGroundResult(result)
    }

    private fun onGroundResult(result: ActivityResult) {
        // A cancelled search keeps the previous ground; a successful one reads the Ground parcel
        // under extra_ground_id and stores its name and pkGroundId for submitClick.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent = result.data!!
            if (data.extras != null) {
                val ground = data.extras!!.getParcelable<Ground>("extra_ground_id")
                binding?.f?.setText(ground!!.groundName)
                groundName = ground?.groundName!!
                groundId = ground?.pkGroundId!!
            }
        }
    }

    /**
     * show the date picker dialog limited to the min and max dates
     */
    private fun showDatePicker() {
        v.o(Locale.ENGLISH, activity)

        // minDate, maxDate and matchStartTime all use the yyyy-MM-dd'T'HH:mm:ss pattern; their
        // .time values go to dateTimePicker's a in min, max, start order.
        val minTime =
            v.p0(minDate, "yyyy-MM-dd'T'HH:mm:ss")
                .time
        val maxTime =
            v.p0(
                maxDate,
                "yyyy-MM-dd'T'HH:mm:ss"
            ).time
        var startDateTime =
            v.p0(matchSummary?.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss")
                .time
        dateTimePicker!!.a(this, "EE dd, MMM yyyy", minTime, maxTime, startDateTime)
    }

    private fun populateViews() {
        binding?.g?.text = "${matchSummary?.teamAName} vs ${matchSummary?.teamBName}"
        binding?.e?.text =
            v.n(
                matchSummary?.matchStartTime,
                "yyyy-MM-dd'T'HH:mm:ss",
                "EE dd, MMM yyyy"
            )
        binding?.h?.text =
            v.n(
                matchSummary?.matchStartTime,
                "yyyy-MM-dd'T'HH:mm:ss",
                "hh:mm a"
            )
        binding?.f?.text = matchSummary?.groundName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = p9.c(inflater, container, false)

        // The root view is given the colordialog background before it is returned.
        return binding?.b().apply {
            this?.setBackgroundResource(R.color.colordialog)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here means every later binding?. access becomes a no-op.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments!!
        matchSummary = args.getParcelable("extra_match_summary")
        minDate = args.getString("extra_min_date")
        maxDate = args.getString("extra_max_date")

        dateTimePicker = j(activity)
        // Without a match summary there is nothing to show, so the dialog closes at once.
        if (matchSummary != null)
            populateViews()
        else
            dialog?.dismiss()

        binding?.b?.setOnClickListener {
            dismissClick(it)
        }

        binding?.c?.setOnClickListener {
            submitClick(it)
        }

        binding?.e?.setOnClickListener {
            onDateClick(it)
        }
        binding?.h?.setOnClickListener {
            onTimeClick(it)
        }
        binding?.f?.setOnClickListener {
            onGroundClick(it)
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added after the host has saved its state, at the
     * cost of losing the transaction on restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().let {
            it.add(this, tag)
            it.commitAllowingStateLoss()
        }
    }

    /**
     * Puts the chosen date into the date view, joins it with the time view's text into the pattern
     * EE dd, MMM yyyy hh:mm a, and stores v.U1's output in the ...SSS'Z' pattern as
     * selectedUtcDate.
     */
    override fun u0(date: String?) {
        v.o(Locale(v.S(activity)), activity)

        binding?.e?.text = date
        var text = "${binding?.e?.text} ${binding?.h?.text}"
        val utcDate = v.U1(
            text,
            "EE dd, MMM yyyy hh:mm a",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
        e.b("date time change $utcDate")
        selectedUtcDate = utcDate
    }

    /**
     * Mirrors u0 for the time view, so the stored value reflects the current text of both views.
     */
    override fun x0(time: String?) {
        v.o(Locale(v.S(activity)), activity)

        binding?.h?.text = time
        var text = "${binding?.e?.text} ${binding?.h?.text}"
        val utcDate = v.U1(
            text,
            "EE dd, MMM yyyy hh:mm a",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
        e.b("date time change $utcDate")
        selectedUtcDate = utcDate
    }

    override fun D(tag: String?) {
    }

    companion object {
        /**
         * The fragment returns with no arguments, so callers must set the arguments before showing
         * it, because onViewCreated dereferences them with !!.
         */
        fun newInstance(): MatchSchedulePreviewDialog {
            val fragment = MatchSchedulePreviewDialog()
            return fragment
        }
    }
}
