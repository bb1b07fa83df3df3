/*
 * Loads contacts who can be invited, page by page, into one shared list that
 * ContactsToInviteAdapter draws, and sends invitations from each row. Z appends each answer to the
 * list, first emptying it on a refresh, then redraws and sets the empty text. A row's SMS button
 * opens a chooser for a text message and marks the contact invited. Its WhatsApp button opens a
 * wa.me link with the same message and does not mark the contact. The request callback stops early
 * once the fragment is detached.
 */
package com.microsoft.clarity.x8

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ContactInviteModel
import com.norvirex.norvirex.user.adapter.ContactsToInviteAdapter
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v

/**
 * The connections screen's Invite tab: the user's phone contacts who are not on the app
 * (getContactsToInvite), each with the invitation by text message or WhatsApp. Z loads the list; a
 * refresh starts it again from the first page.
 */
class t0 : Fragment() {

    /**
     * The adapter holds this same list object; Z changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val contacts = ArrayList<ContactInviteModel>()
    private var adapter: ContactsToInviteAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_connections_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvConnectionsList)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = ContactsToInviteAdapter(R.layout.raw_contact_to_invite, contacts, requireActivity())
        adapter!!.setOnItemChildClickListener { _, child, position ->
            when (child.id) {
                R.id.frmInviteSendSMS -> inviteBySms(contacts[position], position)
                R.id.ivWhatsApp -> inviteByWhatsApp(contacts[position])
            }
        }
        recyclerView.adapter = adapter
    }

    /**
     * Loads the contacts to invite: page and datetime as the server pages them (null for the first
     * page); isRefresh empties the list first.
     */
    fun Z(page: Long?, datetime: Long?, isRefresh: Boolean) {
        val context = activity ?: return
        val call = NorviRex.apiService.getContactsToInvite(v.m4(context), NorviRex.getInstance().accessToken2, page, datetime)
        com.microsoft.clarity.d7.a.b("get_contacts_to_invite", call, object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                // The answer can arrive after the fragment is removed, so nothing is touched then.
                if (!isAdded) {
                    return
                }
                // Clearing waits for the answer, so the old rows stay visible while a refresh
                // loads; a failed refresh ends with an empty list.
                if (isRefresh) {
                    contacts.clear()
                }
                if (err == null) {
                    val data = response?.jsonArray
                    if (data != null) {
                        for (i in 0 until data.length()) {
                            contacts.add(ContactInviteModel(data.getJSONObject(i)))
                        }
                    }
                }
                adapter?.notifyDataSetChanged()
                // If the view is already gone, the callback ends here, after the list and adapter
                // are updated.
                val tvEmpty = view?.findViewById<TextView>(R.id.tvConnectionsEmpty) ?: return
                tvEmpty.text = if (err != null) err.message else getString(R.string.connections_no_contacts_to_invite)
                // The message shows only on an empty list, so a failed later page keeps its rows
                // and hides the error.
                tvEmpty.visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    private fun inviteBySms(contact: ContactInviteModel, position: Int) {
        // The smsto: URI addresses the message to the contact's number, and the sms_body extra
        // fills in the invitation text.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contact.mobile))
        intent.putExtra("sms_body", getString(R.string.connections_invite_message))
        startActivity(Intent.createChooser(intent, getString(R.string.invite)))
        // The contact is marked invited as soon as the chooser opens, whether or not a message is
        // then sent.
        contact.setInvite(true)
        adapter?.notifyItemChanged(position)
    }

    private fun inviteByWhatsApp(contact: ContactInviteModel) {
        // wa.me takes digits only, so the plus sign is removed from the country code. For example,
        // "+1" and "5550100" give wa.me/15550100, and a null country code adds nothing. The
        // message is URI-encoded.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + contact.countryCode.orEmpty().replace("+", "")
                + contact.mobile + "?text=" + Uri.encode(getString(R.string.connections_invite_message))))
        startActivity(intent)
    }
}
