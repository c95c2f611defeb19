package com.norteren.noobmoney.mvp.view.activity.v2

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.norteren.noobmoney.R
import com.norteren.noobmoney.adapter.v2.ChatMsgAdapter
import com.norteren.noobmoney.entity.v2.ChatItem
import com.norteren.noobmoney.mvp.presenter.ChatPresenter
import com.norteren.noobmoney.mvp.view.activity.BaseActivity
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.util.SPUtils
import com.norteren.noobmoney.util.ToastUtils

/**
 * One conversation with another user: the messages (ChatMsgAdapter), a field and a send button.
 * Opening it marks the partner's messages read; it returns the last message sent as "lastMsg"
 * (request 256, which ChatListActivity reads).
 */
class ChatMsgActivity : BaseActivity(), IView {

    companion object {
        const val PAGE_SIZE = 1000
        fun intentTo(activity: Activity, toUId: String, nick: String?) {
            val intent = Intent(activity, ChatMsgActivity::class.java)
            intent.putExtra("toUId", toUId)
            intent.putExtra("nick", nick)
            activity.startActivityForResult(intent, 256)
        }
    }

    private val mPresenter: ChatPresenter by lazy {
        ChatPresenter(this)
    }
    private val mItems = mutableListOf<ChatItem>()
    private val mAdapter: ChatMsgAdapter by lazy {
        ChatMsgAdapter(mItems)
    }
    private val uid: String by lazy { SPUtils.getInstance().getString("userid") }
    private var toUId = ""
    private var lastMsg: String? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var etMsg: EditText

    override fun layoutResID(): Int {
        return R.layout.activity_chat_msg
    }

    override fun initData() {
        toUId = intent.getStringExtra("toUId") ?: ""
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("nick") ?: toUId
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        recyclerView = findViewById(R.id.mRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        etMsg = findViewById(R.id.et_msg)
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            val content = etMsg.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.showShortToast("请输入内容")
            } else {
                lastMsg = content
                mPresenter.saveusermsg(uid, toUId, content, "saveusermsg")
            }
        }
        mPresenter.usermsglist(uid, toUId, 1, PAGE_SIZE, "usermsglist")
        mPresenter.usermsgnumcancel(uid, toUId, "usermsgnumcancel")
    }

    override fun onSuccess(code: String, msg: String, data: Any?, actionType: String) {
        when (actionType) {
            "usermsglist" -> {
                mAdapter.setNewData(data as List<ChatItem>)
                if (mAdapter.itemCount > 0) recyclerView.scrollToPosition(mAdapter.itemCount - 1)
            }
            "saveusermsg" -> {
                etMsg.setText("")
                mPresenter.usermsglist(uid, toUId, 1, PAGE_SIZE, "usermsglist")
            }
        }
    }

    override fun onFailed(code: String?, msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtils.showShortToast(msg)
    }

    override fun finish() {
        setResult(Activity.RESULT_OK, Intent().putExtra("lastMsg", lastMsg))
        super.finish()
    }
}
