package com.microsoft.clarity.i8

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.UpdateProfileRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v

/**
 * Last login step of a new user (or of the reset flow): the name, and an email address, are sent
 * as the profile of the user just signed in, who then goes to the home screen. Its login data come
 * in the "extra_login_data" argument.
 */
class LoginProfileFragment : Fragment() {
    private lateinit var etName: EditText
    private lateinit var etEmail: EditText
    private lateinit var btnContinue: View
    private var loginFlowData: LoginFlowData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etName = view.findViewById(R.id.etName)
        etEmail = view.findViewById(R.id.etEmail)
        loginFlowData = arguments?.getParcelable("extra_login_data")
        loginFlowData?.let {
            etName.setText(it.userName)
            etEmail.setText(it.email)
        }
        btnContinue = view.findViewById(R.id.btnContinue)
        btnContinue.setOnClickListener { submitProfile() }
    }

    /**
     * Back handling, called by LoginActivity before it pops this step: the keyboard is hidden and a
     * profile update still on its way is cancelled, so its reply does not open the home screen.
     */
    fun w0() {
        v.a2(requireActivity(), etName)
        com.microsoft.clarity.d7.a.a("login_update_profile")
    }

    private fun submitProfile() {
        val name = etName.text.toString().trim()
        if (name.isEmpty()) {
            etName.error = getString(R.string.login_error_full_name)
            etName.requestFocus()
            return
        }
        val email = etEmail.text.toString().trim()
        val user = NorviRex.getInstance().getCurrentUser() ?: return
        v.a2(requireActivity(), etName)

        // Off while the profile is on its way, so one tap sends it once.
        btnContinue.isEnabled = false
        val cityId = loginFlowData?.cityId ?: user.cityId
        val request = UpdateProfileRequest(user.userId, name, "" + cityId, "", 0, email, "", "", 0)
        val call = NorviRex.apiService.updateProfile(v.m4(requireActivity()), user.accessToken, request)
        com.microsoft.clarity.d7.a.b("login_update_profile", call, object : n() {
            override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                val activity = activity ?: return
                if (errorResponse != null) {
                    showRefusal(btnContinue, errorResponse)
                    return
                }
                // The stored user takes the name the server accepted and the email given here.
                val data = response!!.data as JsonObject
                val currentUser = NorviRex.getInstance().getCurrentUser()
                if (data.has("name")) {
                    currentUser.name = data.get("name").asString
                }
                if (email.isNotEmpty()) {
                    currentUser.email = email
                }
                NorviRex.getInstance().saveCurrentUser(currentUser.toJson())

                val intent = Intent(activity, NewsFeedActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                activity.finish()
            }
        })
    }
}
