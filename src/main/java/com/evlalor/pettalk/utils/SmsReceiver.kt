/*
 * Picks a verification code out of an incoming SMS and hands it to the listener; broadcasts with
 * other actions are ignored.
 */
package com.evlalor.pettalk.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony

/**
 * 短信验证码接收：从收到的短信里取出 4–6 位数字验证码交给 listener
 */
class SmsReceiver(private val listener: SmsListener) : BroadcastReceiver() {

    interface SmsListener {
        fun onReceiveVerificationCode(code: String)
    }

    /**
     * The lookarounds reject digits inside a longer number: in "order 12345678, code 4821" the
     * eight-digit run is skipped and 4821 matches.
     */
    private val codeRegex = "(?<!\\d)\\d{4,6}(?!\\d)".toRegex()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION &&
            intent.action != Telephony.Sms.Intents.SMS_DELIVER_ACTION
        ) return
        // A long message arrives in parts; join them before looking for the code.
        val body = Telephony.Sms.Intents.getMessagesFromIntent(intent)
            ?.joinToString("") { it?.messageBody ?: "" } ?: return
        // Only the first match is reported; no match means no call.
        codeRegex.find(body)?.let { listener.onReceiveVerificationCode(it.value) }
    }
}
