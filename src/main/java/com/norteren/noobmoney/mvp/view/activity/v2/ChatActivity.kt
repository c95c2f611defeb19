package com.norteren.noobmoney.mvp.view.activity.v2

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

/**
 * The customer-service chat, opened through the help-desk IntentBuilder (the chat service is a
 * stand-in, so the screen shows only its title).
 */
class ChatActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("titleName")
    }
}
