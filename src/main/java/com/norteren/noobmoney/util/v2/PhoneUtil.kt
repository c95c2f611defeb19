package com.norteren.noobmoney.util.v2

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Phone helpers.
 */
object PhoneUtil {

    /**
     * Opens the dialer with the number filled in (the user still presses call).
     */
    fun callPhone(context: Context, phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum"))
        context.startActivity(intent)
    }
}
