/*
 * Shows a paged list of users who can be marked for following, lets the user tick or clear them,
 * and submits the ticked ids in one request. initData wires the buttons, attaches the adapter,
 * creates the presenter and asks for page 1. onSuccess tells replies apart by action tag:
 * "follow_user_list" appends a page, and "follow_user_lists" confirms the submission and closes
 * the screen. Selection is kept in each item's isselect field (0 or 1) inside mData, which the
 * adapter shares, so toggles and bulk clears need only a notify call.
 */
package com.norteren.noobmoney.mvp.view.activity.v2

import android.content.Context
import android.content.Intent
import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norteren.noobmoney.R
import com.norteren.noobmoney.adapter.v2.RecommendFollowListAdapter
import com.norteren.noobmoney.entity.RecommendFollowListEntity
import com.norteren.noobmoney.mvp.presenter.TaskPresenter
import com.norteren.noobmoney.mvp.view.activity.BaseActivity
import com.norteren.noobmoney.mvp.view.activity.TaskDetailActivity
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.util.ToastUtils
import kotlinx.android.synthetic.main.activity_follow_list_recommend.*

class RecommendFollowListActivity : BaseActivity(), IView, BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var mPresenter: TaskPresenter
    // The adapter is given this same list, so edits and appends made here show up once the adapter
    // is notified.
    private val mData: MutableList<RecommendFollowListEntity.DataBean> = ArrayList()
    // Built lazily on first use in initData, after the layout and mRecyclerView exist.
    private val mAdapter by lazy {
        RecommendFollowListAdapter(mData, object : OnButtonClickListener {
            override fun onButtonClick(position: Int, userid: String) {
                // Keeps the row most recently tapped.
                positions = position
                // toggle the selection state of the clicked item
                if (mData[position].isselect == 0) {
                    mData[position].isselect = 1
                    // notifyItemChanged redraws only the toggled row instead of the whole list.
                    mRecyclerView.adapter!!.notifyItemChanged(position)
                } else {
                    mData[position].isselect = 0
                    mRecyclerView.adapter!!.notifyItemChanged(position)
                }

            }

        })
    }
    var positions = -1
    // Read lazily from the "u_id" extra that the companion startActivity helper puts on the
    // intent.
    private val uId: String? by lazy {
        intent.getStringExtra("u_id")
    }
    // Starts at 1 and is pre-incremented in onLoadMoreRequested, so the second request asks for
    // page 2.
    private var page = 1

    override fun initData() {
        tv_title.text = "推荐关注"
        iv_back.setOnClickListener { finish() }
        tv_more.setOnClickListener {
            val intent = Intent(this, DayRankActivity::class.java)
            intent.putExtra("type", "1")
            startActivity(intent)
        }
        // Sets every item back to unselected and redraws the whole list; with an empty list only
        // the notify runs.
        tv_confirm.setOnClickListener {
            val size: Int = mData.size
            if (size > 0) {
                for (i in 0 until size) {
                    mData[i].isselect = 0
                }

            }
            mAdapter.notifyDataSetChanged()

        }
        tv_reled.setOnClickListener {
            // collect the ids of the selected users, comma separated
            var bodystr = ""
            val size: Int = mData.size
            if (size > 0) {
                for (i in 0 until size) {
                    if (mData[i].isselect == 1) {
                        bodystr += mData[i].user_id.toString() + ","
                    }
                }

            }
            // With nothing ticked the screen closes without sending any request.
            if (bodystr.isEmpty()) {
                finish()
            } else {
                Log.e("str", bodystr)
                // Drops the trailing comma: ids 12 and 34 build "12,34," and become "12,34".
                val substring = bodystr.substring(0, bodystr.length - 1)
                Log.e("stred", substring)

                // The "follow_user_lists" tag sends the reply to the second branch of onSuccess,
                // which shows the message and finishes.
                mPresenter.getFollowRecommendLists(
                    substring,
                    "follow_user_lists"
                )

            }
        }
        mRecyclerView.apply {
            mAdapter.setOnItemClickListener { _, _, _ ->
                Intent(this@RecommendFollowListActivity.context, TaskDetailActivity::class.java)
            }

            adapter = mAdapter

        }
        mPresenter = TaskPresenter(this)
        // The spinner is hidden again in either onSuccess or onFailed.
        showProgress()

        mPresenter.getFollowRecommendList(
            (page).toString(),
            PAGE_SIZE.toString(),
            "follow_user_list"
        )
    }

    override fun onSuccess(code: String?, msg: String?, data: Any?, actionType: String?) {
        dismissProgress()
        if (actionType == "follow_user_list") {
            val cooperationList = data as List<RecommendFollowListEntity.DataBean>

            // A full page of PAGE_SIZE (100) items keeps load-more open; a shorter page, for
            // example 37 items, marks the end of the list.
            if (cooperationList.size >= PAGE_SIZE) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
            // Pages are appended, so page 2 follows page 1 in mData.
            mData.addAll(cooperationList)
            mAdapter.notifyDataSetChanged()
        } else if (actionType == "follow_user_lists") {
            ToastUtils.showShortToast(msg)
            finish()
        }
    }

    override fun onFailed(code: String?, msg: String?) {
        dismissProgress()
        ToastUtils.showShortToast(msg)
    }

    override fun layoutResID(): Int = R.layout.activity_follow_list_recommend

    override fun onLoadMoreRequested() {

        // Advances page and requests the next one.
        mPresenter.getFollowRecommendList(
            (++page).toString(),
            PAGE_SIZE.toString(),
            "follow_user_list"
        )
    }

    companion object {
        /**
         * Used both as the page size sent to the server and as the threshold for deciding whether
         * more pages remain.
         */
        const val PAGE_SIZE = 100
        fun startActivity(context: Context, u_id: String) {
            val intent = Intent(context, RecommendFollowListActivity::class.java)
            intent.putExtra("u_id", u_id)
            context.startActivity(intent)
        }
    }

    // Callback through which the adapter reports a tap on a row's button, with the row position
    // and that user's id.
    interface OnButtonClickListener {
        fun onButtonClick(position: Int, userid: String)
    }
}
