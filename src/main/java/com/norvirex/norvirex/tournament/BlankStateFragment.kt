package com.norvirex.norvirex.tournament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment

/**
 * The sponsor card as it will show, opened from AddTournamentSponsorActivityKt: the card it
 * captured when the dialog was asked for (getBannerBitmap), at full width.
 */
class BlankStateFragment : DialogFragment() {

    companion object {
        fun newInstance() = BlankStateFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val preview = ImageView(requireContext())
        preview.adjustViewBounds = true
        preview.setImageBitmap((activity as? AddTournamentSponsorActivityKt)?.getBannerBitmap())
        return preview
    }
}
