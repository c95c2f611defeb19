/*
 * Shows a paged list of chat conversations and opens one when its row is tapped. initData wires
 * the adapter and requests page 1. Each load-more raises currentPage before its request. onSuccess
 * replaces the list for page 1 and appends for later pages, and stops load-more once a page
 * returns fewer than PAGE_SIZE items. onFailed moves the page back so the next load-more asks for
 * the same page again. currentPosition keeps the tapped row so onActivityResult can update that
 * row when the chat screen returns.
 */
package com.norteren.noobmoney.mvp.view.activity.v2

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.norteren.noobmoney.R
import com.norteren.noobmoney.adapter.v2.ChatListAdapter
import com.norteren.noobmoney.entity.v2.Chat
import com.norteren.noobmoney.mvp.presenter.ChatPresenter
import com.norteren.noobmoney.mvp.view.activity.BaseActivity
import com.norteren.noobmoney.net.IView
import kotlinx.android.synthetic.main.activity_chat_list.*

class ChatListActivity : BaseActivity(), IView {

    companion object {
        /**
         * Sent with each request and compared with the result size: 10 items means more may
         * follow, 7 means this was the last page.
         */
        const val PAGE_SIZE = 10
        fun intentTo(activity: Activity) {
            val intent = Intent(activity, ChatListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun layoutResID(): Int {
        return R.layout.activity_chat_list
    }

    private val mPresenter: ChatPresenter by lazy {
        ChatPresenter(this)
    }
    private val mChats = mutableListOf<Chat>()
    private val mAdapter: ChatListAdapter by lazy {
        ChatListAdapter(mChats)
    }

    // The page is 1-based and must match the page whose result arrives next in onSuccess.
    private var currentPage = 1

    // Stays -1 until a row is tapped.
    private var currentPosition = -1

    override fun onSuccess(code: String, msg: String, data: Any?, actionType: String) {
        when (actionType) {
            "usermsgreclist" -> {
                // Assumes the presenter delivers a List<Chat> for this tag.
                val result = data as List<Chat>
                if (currentPage == 1) {
                    mAdapter.setNewData(result)
                } else {
                    mAdapter.addData(result)
                }
                // For example, if page 3 returns 4 items, load-more ends; if it returns 10,
                // another load-more can fire.
                if (result.size < PAGE_SIZE) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
            }
        }
    }

    override fun onFailed(code: String, msg: String) {
        // A failed first page changes nothing. If load-more moved the page to 3 and fails, the
        // page goes back to 2, so the retry asks for 3 again.
        if (currentPage > 1) {
            currentPage--
            mAdapter.loadMoreFail()
        }
    }

    override fun initData() {
        mTitleBar.findViewById<TextView>(R.id.tv_title).text = "会话"
        mTitleBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        mAdapter.setEnableLoadMore(true)
        mAdapter.setOnLoadMoreListener {
            // The pre-increment makes the request ask for the next page, for example 2 after 1.
            mPresenter.usermsgreclist(++currentPage, PAGE_SIZE, "usermsgreclist")
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            currentPosition = position
            val chatItem = mAdapter.getItem(position)
            ChatMsgActivity.intentTo(this, chatItem.tou_id, chatItem.nick)
        }
        recyclerView.adapter = mAdapter
        mPresenter.usermsgreclist(currentPage, PAGE_SIZE, "usermsgreclist")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on request code 256 with RESULT_OK; every other result just goes to the
        // superclass.
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            val lastMsg = data?.getStringExtra("lastMsg")
            // Sets number to 0 on the row that was tapped before the chat screen opened.
            mAdapter.getItem(currentPosition)?.number = 0
            // The row's body changes only when the result carries a lastMsg extra; otherwise the
            // old text stays.
            lastMsg?.also {
                mAdapter.getItem(currentPosition)?.body = lastMsg
            }
            // Redraws only that row instead of the whole list.
            mAdapter.notifyItemChanged(currentPosition)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
