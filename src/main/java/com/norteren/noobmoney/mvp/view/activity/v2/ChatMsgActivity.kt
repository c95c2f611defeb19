package com.norteren.noobmoney.mvp.view.activity.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

/**
 * The private chat with one user (the chat itself belongs to the chat screens); opened with the
 * other user's id and the conversation id.
 */
class ChatMsgActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("toUId")
    }

    companion object {
        @JvmStatic
        fun intentTo(activity: Activity?, toUId: String?, conversationId: String?) {
            val intent = Intent(activity, ChatMsgActivity::class.java)
            intent.putExtra("toUId", toUId)
            intent.putExtra("conversationId", conversationId)
            activity?.startActivity(intent)
        }
    }
}
