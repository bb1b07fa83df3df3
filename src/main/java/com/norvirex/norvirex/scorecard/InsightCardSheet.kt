/*
 * Shows a title and a list of insight cards from a JSONObject in a bottom sheet that opens fully
 * expanded. Each JSON object in the "cards" array is turned into an InsightVideos by Gson and
 * shown through DisableWagonWheelInfoAdapter. Button c makes the host WagonWheelActivityKt save
 * its match settings, and button b unchecks the caller's CheckBox; both then dismiss the sheet.
 * The data is needed by onViewCreated, so it is restored in onCreate, which runs first.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.android.view.CheckBox
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InsightVideos
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.microsoft.clarity.o7.z4
import org.json.JSONObject

/**
 * Sheet listing insight cards from a JSONObject. The data and the caller's CheckBox are passed
 * through setters, and also through arguments (the data as text, the CheckBox by its id) so that a
 * recreated sheet gets them back.
 */
class InsightCardSheet : BottomSheetDialogFragment() {

    private var binding: z4? = null
    /**
     * Holds whatever setInsightData received; when the system recreates the sheet it is null until
     * onCreate rebuilds it from the "insight_data" text.
     */
    private var insightData: JSONObject? = null
    /**
     * Stays null when no view with the stored id is found in the activity; button b then only
     * dismisses.
     */
    private var checkBox: CheckBox? = null
    /**
     * Cleared at the start of populateCards, so a recreated view lists each card once and not
     * twice.
     */
    private val videos = arrayListOf<InsightVideos>()

    companion object {
        fun newInstance(insightData: JSONObject?, checkBox: CheckBox): InsightCardSheet {
            val fragment = InsightCardSheet()
            fragment.arguments = Bundle().apply {
                // A null JSONObject stores a null string, so onCreate's fallback also yields null
                // and the sheet shows no title and no cards.
                putString("insight_data", insightData?.toString())
                putInt("check_box_id", checkBox.id)
            }
            fragment.setInsightData(insightData)
            fragment.setCheckBox(checkBox)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parses the argument text only when no setter ran, as on recreation through the
        // no-argument constructor.
        if (insightData == null) insightData = arguments?.getString("insight_data")?.let { JSONObject(it) }
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // When shown, the sheet's container is found by the design_bottom_sheet id and set to
            // STATE_EXPANDED, so the whole list is open without dragging; if it is not found, the
            // default state is kept.
            setOnShowListener { dialog ->
                val dialog = dialog as BottomSheetDialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = z4.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks the CheckBox up among the activity's views by its saved id; the result is null if
        // nothing has that id.
        if (checkBox == null) checkBox = arguments?.let { activity?.findViewById(it.getInt("check_box_id")) }
        populateCards()
        setupListeners()
    }

    private fun setupListeners() {
        binding?.c?.setOnClickListener {
            (activity as WagonWheelActivityKt).saveMatchSettings()
            dismiss()
        }
        binding?.b?.setOnClickListener {
            checkBox?.isChecked = false
            dismiss()
        }
    }

    private fun populateCards() {
        // optString gives an empty string when "title" is missing.
        binding?.h?.text = insightData?.optString("title")
        videos.clear()
        val array = insightData?.optJSONArray("cards")
        // With a missing or empty "cards" array no adapter is set, so the list stays empty.
        if (array != null && array.length() > 0) {
            val gson = Gson()
            for (i in 0 until array.length()) {
                val items: InsightVideos = gson.fromJson(array[i].toString(), InsightVideos::class.java)
                videos.add(items)
            }
            if (videos.isNotEmpty()) {
                val adapter = DisableWagonWheelInfoAdapter(R.layout.raw_image, videos)
                binding?.f?.adapter = adapter
            }
        }
    }

    fun setInsightData(insight: JSONObject?) {
        insightData = insight
    }

    fun setCheckBox(checkBox: CheckBox) {
        this.checkBox = checkBox
    }

    /**
     * commitAllowingStateLoss lets the sheet be shown even after the host has saved its state,
     * where commit would throw IllegalStateException; the sheet may then be absent after a
     * restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            this.add(this@InsightCardSheet, tag)
            commitAllowingStateLoss()
        }
    }
}
