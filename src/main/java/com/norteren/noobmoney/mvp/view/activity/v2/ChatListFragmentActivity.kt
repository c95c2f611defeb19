package com.norteren.noobmoney.mvp.view.activity.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norteren.noobmoney.R
import com.norteren.noobmoney.adapter.v2.ChatListAdapter
import com.norteren.noobmoney.entity.v2.Chat
import com.norteren.noobmoney.mvp.presenter.ChatPresenter
import com.norteren.noobmoney.net.IView

/**
 * Keeps the same paging and result handling as ChatListActivity, but builds the list in
 * onCreateView instead of initData.
 */
class ChatListFragmentActivity : Fragment(), IView {

    companion object {
        const val PAGE_SIZE = 10
        fun intentTo(activity: Activity) {
            val intent = Intent(activity, ChatListFragmentActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val mPresenter: ChatPresenter by lazy {
        ChatPresenter(this)
    }
    private val mChats = mutableListOf<Chat>()
    private val mAdapter: ChatListAdapter by lazy {
        ChatListAdapter(mChats)
    }

    /**
     * Starts at 1. Page 1 replaces the adapter's data, and every later page is appended.
     */
    private var currentPage = 1

    /**
     * Position of the row last opened, used when the chat screen's result arrives. It stays -1
     * until a row is tapped.
     */
    private var currentPosition = -1

    override fun onSuccess(code: String, msg: String, data: Any?, actionType: String) {
        when (actionType) {
            "usermsgreclist" -> {
                val result = data as List<Chat>
                if (currentPage == 1) {
                    mAdapter.setNewData(result)
                } else {
                    mAdapter.addData(result)
                }
                // A page shorter than PAGE_SIZE ends load-more. For example, 3 rows with a size of
                // 10 stops further requests.
                if (result.size < PAGE_SIZE) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On an OK result for request 256, the opened row's unread count is reset to 0. Its
        // preview is replaced only when "lastMsg" comes back, and then the row is redrawn.
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            val lastMsg = data?.getStringExtra("lastMsg")
            mAdapter.getItem(currentPosition)?.number = 0
            lastMsg?.also {
                mAdapter.getItem(currentPosition)?.body = lastMsg
            }
            mAdapter.notifyItemChanged(currentPosition)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.activity_chat_list_fragment, container, false)
        root.findViewById<TextView>(R.id.tv_title).text = "会话"
        val recyclerView = root.findViewById<RecyclerView>(R.id.mRecyclerView)
        val manager = LinearLayoutManager(context)
        recyclerView.layoutManager = manager
        mAdapter.setEnableLoadMore(true)
        mAdapter.setOnLoadMoreListener {
            // Pre-increment means the first load-more requests page 2.
            mPresenter.usermsgreclist(++currentPage, PAGE_SIZE, "usermsgreclist")
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            currentPosition = position
            val chatItem = mAdapter.getItem(position)
            // The fragment must be attached to an activity when a row is clicked, because activity
            // is asserted non-null.
            ChatMsgActivity.intentTo(activity!!, chatItem.tou_id, chatItem.nick)
        }
        recyclerView.adapter = mAdapter
        mPresenter.usermsgreclist(currentPage, PAGE_SIZE, "usermsgreclist")
        return root
    }

    override fun onFailed(code: String, msg: String) {
        if (currentPage > 1) {
            currentPage--
            mAdapter.loadMoreFail()
        }
    }

}
