package com.norvirex.norvirex.user

import android.app.IntentService
import android.content.Intent
import android.provider.ContactsContract
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.request.UploadContactRequest
import com.microsoft.clarity.z6.v

/**
 * Syncs the address book in the background: reads every phone number, uploads the list
 * (uploadContacts) and tells its progress with the "intent_sync_contact_broadcast" broadcasts that the
 * connections screen listens to ("inProgress", "uploading", then "completed" or "error" with the
 * message in "dialog_msg"). While it runs, the screens that check for it keep the contacts as they are.
 */
class SyncContactsIntentService : IntentService("SyncContactsIntentService") {

    @Deprecated("IntentService")
    override fun onHandleIntent(intent: Intent?) {
        sendStatus("inProgress")
        val contactList = JsonArray()
        try {
            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                ),
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val obj = JsonObject()
                    obj.addProperty("name", cursor.getString(0))
                    obj.addProperty("mobile", cursor.getString(1))
                    obj.addProperty("country_code", "")
                    contactList.add(obj)
                }
            }
        } catch (e: SecurityException) {
            sendStatus("error", e.message)
            return
        }
        sendStatus("uploading")
        try {
            val response = NorviRex.apiService.uploadContacts(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                UploadContactRequest(contactList)
            ).execute()
            if (response.isSuccessful) {
                sendStatus("completed")
            } else {
                sendStatus("error", response.message())
            }
        } catch (e: Exception) {
            sendStatus("error", e.message)
        }
    }

    private fun sendStatus(status: String, message: String? = null) {
        Intent().apply {
            action = "intent_sync_contact_broadcast"
            putExtra("extra_status", status)
            if (message != null) {
                putExtra("dialog_msg", message)
            }
        }.also { sendBroadcast(it) }
    }
}
