package com.microsoft.clarity.i8

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LoginFlowData

/**
 * Login step that asks for an email address and goes on to the mobile number step with it; the
 * code request then carries the address. LoginActivity hides the keyboard when Back leaves it.
 */
class u1 : Fragment() {
    private lateinit var etEmail: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etEmail = view.findViewById(R.id.etEmail)
        view.findViewById<View>(R.id.btnContinue).setOnClickListener { submitEmail() }
    }

    private fun submitEmail() {
        val email = etEmail.text.toString().trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.error = getString(R.string.login_error_email)
            return
        }
        val loginFlowData = LoginFlowData()
        loginFlowData.email = email
        val fragment = LoginMobileVerificationFragment()
        val args = Bundle()
        args.putParcelable("extra_login_data", loginFlowData)
        fragment.arguments = args
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
            .replace(R.id.layContainer, fragment)
            .addToBackStack(null)
            .commit()
    }
}
