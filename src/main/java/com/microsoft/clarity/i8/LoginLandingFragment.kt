package com.microsoft.clarity.i8

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.SignUpActivity
import com.norvirex.norvirex.model.LoginFlowData

/**
 * First step of the login flow: a welcome title, the button that goes on to the mobile number
 * step and the one that opens the other ways to sign up (SignUpActivity: email, PIN, later).
 */
class LoginLandingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnContinueMobile).setOnClickListener {
            openStep(LoginMobileVerificationFragment(), null)
        }
        view.findViewById<View>(R.id.btnOtherSignIn).setOnClickListener {
            startActivity(Intent(requireContext(), SignUpActivity::class.java))
        }
    }

    /**
     * Called by LoginActivity with an intent delivered while this screen shows. The intent becomes
     * the activity's own, and login data that it carries opens the profile step, as at creation.
     */
    fun w0(intent: Intent) {
        requireActivity().intent = intent
        if (intent.hasExtra("extra_login_data")) {
            val loginFlowData = intent.extras?.getParcelable<LoginFlowData>("extra_login_data")
            openStep(LoginProfileFragment(), loginFlowData)
        }
    }
}

/**
 * Opens the next login step in LoginActivity's container, on the back stack, handing it the login
 * data of the flow so far.
 */
internal fun Fragment.openStep(fragment: Fragment, loginFlowData: LoginFlowData?) {
    if (loginFlowData != null) {
        val args = Bundle()
        args.putParcelable("extra_login_data", loginFlowData)
        fragment.arguments = args
    }
    parentFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
        .replace(R.id.layContainer, fragment)
        .addToBackStack(null)
        .commit()
}

/**
 * The server refused a login request: its message shows and the control that sent it can be used
 * again.
 */
internal fun Fragment.showRefusal(sender: View, errorResponse: ErrorResponse) {
    sender.isEnabled = true
    Toast.makeText(requireContext(), errorResponse.message, Toast.LENGTH_LONG).show()
}
