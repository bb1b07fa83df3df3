/*
 * Shows an offer in a bottom sheet that opens fully expanded, with an HTML title, a code, a button
 * label and an optional logo. create stores the offer both in the arguments and on the field, and
 * onCreate reads it back from the arguments, so a recreated sheet still has it. Tapping the code
 * view copies the code to the clipboard. Tapping the button view opens the redirection URL through
 * openUrl and then dismisses the sheet.
 */
package com.norvirex.norvirex.insights

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LimitedOfferDataModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.microsoft.clarity.o7.u8
import com.microsoft.clarity.z6.v

class LimitedOfferBottomSheet : BottomSheetDialogFragment() {

    companion object Factory {
        /**
         * setOffer makes the offer readable at once, while the arguments copy is what survives
         * when the system recreates the fragment.
         */
        fun create(offerData: LimitedOfferDataModel): LimitedOfferBottomSheet {
            val sheet = LimitedOfferBottomSheet()
            sheet.arguments = Bundle().apply { putParcelable("offer", offerData) }
            sheet.setOffer(offerData)
            return sheet
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and does
     * nothing once the view is gone.
     */
    var binding: u8? = null
    /**
     * Null until create or setOffer runs (a sheet the system recreates takes it back from the
     * arguments in onCreate); all reads are null-safe, so missing fields leave views empty.
     */
    @JvmField
    var offer: LimitedOfferDataModel? = null
    /* ---------------- LIFECYCLE ---------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<LimitedOfferDataModel>("offer")?.let { offer = it }
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Expands on show so the full sheet is visible rather than only its peek height.
        dialog.setOnShowListener { expandSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = u8.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        populateViews()
    }
    /* ---------------- CLICK HANDLING ---------------- */

    fun bindClickListeners() {
        binding?.d?.setOnClickListener {
            copyCode(it)
        }

        binding?.b?.setOnClickListener {
            openOffer(it)
        }
    }

    fun copyCode(view: View?) {
        try {
            // With no activity, the cast of null throws, and the catch below leaves the view
            // unchanged.
            val clipboard = activity?.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            val clip = ClipData.newPlainText("Copied", offer?.code)
            clipboard.setPrimaryClip(clip)
            // Replaces the code that populateViews placed in this same view, so after a copy the
            // code itself is no longer shown.
            binding?.f?.text = getString(R.string.code_copied)
            binding?.f?.setTextColor(
                androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.light_gray_text))
        } catch (ignored: Exception) {
        }
    }

    fun openOffer(view: View?) {
        activity?.let {
            openUrl(offer?.redirectionUrl.orEmpty())
        }
        dismiss()
    }

    /* ---------------- HELPERS ---------------- */

    override fun show(manager: FragmentManager, tag: String?) {
        // Allowing state loss lets the sheet be added after the host has saved its state, though
        // the sheet may then not survive restoration.
        manager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    fun expandSheet(dialog: DialogInterface) {
        (dialog as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it).apply { state = BottomSheetBehavior.STATE_EXPANDED } }
    }

    fun openUrl(url: String) {
        try {
            val redirectionUrl:String?
            if (url.contains("facebook.com")) {
                redirectionUrl = if (!url.contains("http")) "http://$url" else url

                val facebookIntent = Intent(Intent.ACTION_VIEW)
                facebookIntent.data = Uri.parse(v.x0(redirectionUrl, activity))
                startActivity(facebookIntent)
            } else {
                redirectionUrl = if (!url.contains("http")) "http://$url" else url
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectionUrl)))

            }
        } catch (e: Exception) {
            // Failures, such as no activity able to handle the intent, are printed and otherwise
            // ignored.
            e.printStackTrace()
        }
    }

    fun populateViews() {
        binding?.g?.text = Html.fromHtml(offer?.title.orEmpty())
        binding?.f?.text = offer?.code
        binding?.b?.text = offer?.buttonText

        // A null offer, a null logo or an empty logo all hide the logo view; otherwise v.q3
        // receives the activity, the logo and that view.
        if (!offer?.logo.isNullOrEmpty()) {
            v.q3(
                activity,
                offer?.logo,
                binding?.e,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
        } else {
            binding?.e?.visibility = View.GONE
        }

    }

    fun setOffer(offer: LimitedOfferDataModel?) {
        this.offer = offer
    }
}
