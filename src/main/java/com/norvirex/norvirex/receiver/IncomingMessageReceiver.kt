/*
 * Handles SMS Retriever broadcasts. When a retrieval succeeds, it takes the first run of five
 * digits from the delivered message text. It then passes that code to whichever of the
 * verification or login screens has a live instance, so either screen can fill in the one-time
 * code.
 */
package com.norvirex.norvirex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvirex.norvirex.login.VerificationActivity
import com.norvirex.norvirex.onboarding.LoginActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.microsoft.clarity.xl.e
import java.util.regex.Pattern

class IncomingMessageReceiver : BroadcastReceiver() {
    /**
     * Called when a broadcast is being delivered to the registered receiver.
     */
    override fun onReceive(context: Context, intent: Intent) {
        e.b("IncomingMessageReceiver retriever ")
        // Broadcasts with any other action are ignored. The status extra is read only for the
        // retrieval action.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            e.b(
                "IncomingMessageReceiver retriever " + status?.statusCode
            )
            // A missing status gives a null code and falls to the empty else branch, as does
            // TIMEOUT, so a code is forwarded only after a successful retrieval.
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Extract the five-digit one-time code from the SMS message
                    val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    var value = ""
                    // find() takes the first five-digit run anywhere in the text, so "Code 123456"
                    // yields "12345". If there is no such run, value stays empty and is still
                    // forwarded.
                    val r = Pattern.compile("(\\d{5})")
                    val m = r.matcher(message)
                    if (m.find()) {
                        println(m.group(1))
                        value = m.group(1)
                    }
                    e.b("IncomingMessageReceiver retriever message : $value")
                    println("message : $value")

                    // Both screens are offered the code. Each getInstance() result may be null,
                    // and the safe calls skip any screen without an instance.
                    val instance = VerificationActivity.getInstance()
                    instance?.onOtpReceived(value)
                    val instanceLogin = LoginActivity.getInstance()
                    instanceLogin?.fillOtp(value)
                }
                CommonStatusCodes.TIMEOUT -> {
                }
                else -> {
                }
            }
        }
    }
}
