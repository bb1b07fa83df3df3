package com.norvirex.norvirex.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.norvirex.R

/**
 * The app login code sheet that the profile's "app login code" row opens: it shows the code it is
 * created with (newInstance), or that there is none when the code is empty.
 */
class AppLoginCodeSheet : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_CODE = "extra_login_code"

        fun newInstance(code: String): AppLoginCodeSheet {
            val sheet = AppLoginCodeSheet()
            sheet.arguments = Bundle().apply { putString(ARG_CODE, code) }
            return sheet
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sheet_app_login_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val code = arguments?.getString(ARG_CODE).orEmpty()
        view.findViewById<TextView>(R.id.tvLoginCode).text =
            if (code.isEmpty()) getString(R.string.app_login_code_none) else code
        view.findViewById<View>(R.id.btnLoginCodeClose).setOnClickListener { dismiss() }
    }
}
