/*
 * Shows a paged list of followed users fetched through TaskPresenter and lets the user unfollow a
 * row or open that user's personal page. initData builds the adapter and requests page 1. Each
 * "follow_user_list" reply is appended to mData and advances page, and onLoadMoreRequested asks
 * for the current page. An unfollow stores the row index in positions, and the later
 * "nofollow_user" reply removes that row. onRestart empties the list and reloads from page 1, so
 * coming back to this screen shows fresh data.
 */
package com.norteren.noobmoney.mvp.view.activity.v2

import android.content.Context
import android.content.Intent
import android.support.v7.widget.DividerItemDecoration

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norteren.noobmoney.R
import com.norteren.noobmoney.adapter.v2.FollowListAdapter
import com.norteren.noobmoney.entity.FollowUserListEntity
import com.norteren.noobmoney.mvp.presenter.TaskPresenter
import com.norteren.noobmoney.mvp.view.activity.BaseActivity
import com.norteren.noobmoney.mvp.view.activity.FollowPersonalActivity
import com.norteren.noobmoney.mvp.view.activity.TaskDetailActivity
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.util.ToastUtils
import kotlinx.android.synthetic.main.activity_follow_list.*

import java.util.ArrayList

class FollowListActivity : BaseActivity(), IView, BaseQuickAdapter.RequestLoadMoreListener {
    private var isCancelSuccess = false
    override fun onRestart() {
        super.onRestart()
        mData.clear()
        page = 1
        showProgress()
        // Requests page 1 directly because page was just reset; the success reply then moves page
        // to 2.
        mPresenter.getFollowUserList(flag.toString() + "", 1.toString() + "", PAGE_SIZE.toString() + "", "follow_user_list")
    }

    lateinit var mPresenter: TaskPresenter

    private val mData = ArrayList<FollowUserListEntity.DataBean>()

    private val mAdapter: FollowListAdapter by lazy {
        // onButtonClick sends the unfollow request for the row's user id; onButtonClickActivity
        // opens FollowPersonalActivity for that user id.
        FollowListAdapter(mData, object : OnButtonClickListener {
            override fun onButtonClick(position: Int, userid: String) {
                // Kept so the "nofollow_user" reply knows which row to drop; a second tap before
                // that reply arrives overwrites it.
                positions = position
                mPresenter.followUserCancel(userid, "nofollow_user")
            }

            override fun onButtonClickActivity(position: Int, userid: String) {
                startActivity(Intent(context, FollowPersonalActivity::class.java).putExtra("userid",userid))
            }
        })
    }
    private val uId by lazy {
        intent.getStringExtra("u_id")
    }

    private var page = 1
    private var flag = 1
    override fun initData() {
        tv_title.text = "关注列表"
        iv_back.setOnClickListener {
            onBackPressed()
        }
        // Read before the first request because it is sent as the first argument of every list
        // request; the companion's startActivity never puts it, so that path always uses 1.
        flag = intent.getIntExtra("flag", 1)

        mRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL))
        mRecyclerView.adapter = mAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                val intent = Intent(context, TaskDetailActivity::class.java).apply {

                }
            }
            setOnLoadMoreListener(this@FollowListActivity)
        }
        mPresenter = TaskPresenter(this)
        showProgress()
        mPresenter.getFollowUserList(flag.toString() + "", page.toString() + "", PAGE_SIZE.toString() + "", "follow_user_list")

    }

    override fun layoutResID() = R.layout.activity_follow_list

    override fun onSuccess(code: String?, msg: String?, data: Any?, actionType: String?) {
        dismissProgress()
        if (actionType == "follow_user_list") {
            val list = data as List<FollowUserListEntity.DataBean>
            // A full page means more may follow. With PAGE_SIZE 1000, a reply of 40 items calls
            // loadMoreEnd and stops further load-more requests.
            if (list.size >= PAGE_SIZE) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
            mData.addAll(list)
            mAdapter.notifyDataSetChanged()
            page++
        }
        else if(actionType == "nofollow_user"){
            ToastUtils.showShortToast(msg)
            mData.removeAt(positions)
            isCancelSuccess = true
            // Row 0 triggers a full refresh; any other row gets the single-item removal.
            if(positions == 0){
                mAdapter.notifyDataSetChanged()
            }else{
                mAdapter.notifyItemRemoved(positions)
            }
        }
    }

    override fun onFailed(code: String?, msg: String?) {
        dismissProgress()
        // The load-more footer is marked failed only while a load-more is running, so an unfollow
        // error just shows the message.
        if (mAdapter.isLoading) {
            mAdapter.loadMoreFail()
        }
        ToastUtils.showShortToast(msg)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onLoadMoreRequested() {
        mPresenter.getFollowUserList(flag.toString() + "", page.toString() + "", PAGE_SIZE.toString() + "", "follow_user_list")
    }

    interface OnButtonClickListener {
        fun onButtonClick(position: Int, userid: String)
        fun onButtonClickActivity(position: Int, userid: String)
    }
    var positions = -1
    companion object {
        /**
         * Sent as the page size and used in onSuccess as the full-page threshold.
         */
        var PAGE_SIZE = 1000
        fun startActivity(context: Context, u_id: String) {
            val intent = Intent(context, FollowListActivity::class.java)
            intent.putExtra("u_id", u_id)
            context.startActivity(intent)
        }
    }


}
