package com.norteren.noobmoney.mvp.view.activity.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView

/**
 * Private chat with one user (tou_id, nick); callers open it through intentTo.
 */
class ChatMsgActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this)
        title.text = intent.getStringExtra("nick")
        setContentView(title)
    }

    companion object {
        @JvmStatic
        fun intentTo(context: Context, touId: String?, nick: String?) {
            val intent = Intent(context, ChatMsgActivity::class.java)
            intent.putExtra("tou_id", touId)
            intent.putExtra("nick", nick)
            context.startActivity(intent)
        }
    }
}
