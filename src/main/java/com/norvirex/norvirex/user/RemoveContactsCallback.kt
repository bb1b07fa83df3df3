/*
 * Handles the server reply to removing uploaded contacts by putting ConnectionsActivityKt back
 * into its first-time state. It clears pagerAdapter, the cached fragments and contactsUploaded,
 * then shows the blank state and rewires the find-contacts button. The dialog that
 * removeUploadedContacts obtained from v.O3 comes in here and is passed to v.b2 before anything
 * else.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.android.material.appbar.AppBarLayout
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v

class RemoveContactsCallback(
    private val dialog: Dialog, activity: ConnectionsActivityKt
) : n() {

    private val mActivity = activity

    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        // An error message is shown, but the reset below still runs. Exceptions there are caught
        // and printed.
        if (errorResponse != null) {
            com.microsoft.clarity.xl.e.b("removeUploadedContacts err $errorResponse")
            g.A(mActivity, errorResponse.message)
        }
        // clear stats
        try {
            with(mActivity) {
                setTitle(getString(R.string.title_find_friends))
                // A null adapter makes the next setupTabs build a new pager instead of only
                // clearing the cached fragments.
                pagerAdapter = null
                followFragment = null
                inviteFragment = null
                contactsUploaded = false
                showBlankState(true)
                binding.t.text = getString(R.string
                    .title_find_friends)
                binding.i.b().visibility = View.GONE
                binding.o.visibility = View.GONE
                (binding.g.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
                binding.c.let {
                    it.visibility = View.VISIBLE

                    it.text = mActivity.getString(R.string.btn_find_my_contacts)
                    it.setOnClickListener {
                        // Inside with(mActivity), this is the activity, so the connectivity check,
                        // the retry and the permission check all act on it.
                        if (!v.A2(this)) {
                            showNoInternetView(
                                R.id.layoutNoInternet, R.id.container
                            ) { onRetryClick(this, it) }
                        } else {
                            binding.i.b().visibility = View.GONE
                            checkContactPermission()
                        }
                    }
                }

                val jsonObject = baseResponse!!.getJsonObject()
                // Refreshing the menu with contactsUploaded now false hides the settings and
                // update items.
                invalidateOptionsMenu()
                com.microsoft.clarity.xl.e.b("jsonObject $jsonObject")
                g.G(
                    mActivity,
                    "",
                    jsonObject.optString("message")
                )
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The view is ignored. A retry only restarts the activity's permission check.
     */
    private fun onRetryClick(mContext: ConnectionsActivityKt, view: View?) {
        mContext.checkContactPermission()
    }
}
