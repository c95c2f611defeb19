/*
 * Shows a paged daily ranking for the "type" given in the intent and lets the user follow or
 * unfollow ranked users. initData wires the adapter and loads page 1. The list's load-more hook
 * then calls onLoadMoreRequested, and each successful page is appended before page is advanced. A
 * follow button in the adapter calls back with a row index, kept in positon. When the reply
 * arrives, onSuccess uses it to flip that row's followtype. Every request returns through
 * onSuccess or onFailed, keyed by its action string.
 */
package com.norteren.noobmoney.mvp.view.activity.v2

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norteren.noobmoney.R
import com.norteren.noobmoney.adapter.v2.DayRankAdapter
import com.norteren.noobmoney.entity.v2.DayRank
import com.norteren.noobmoney.mvp.presenter.TaskPresenter
import com.norteren.noobmoney.mvp.view.activity.BaseActivity
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.util.ToastUtils
import kotlinx.android.synthetic.main.activity_day_rank.*

class DayRankActivity : BaseActivity(), IView, BaseQuickAdapter.RequestLoadMoreListener {
    companion object {
        const val PAGE_SIZE=10
        /**
         * Opens this screen with the given type; type "0" hides the yesterday link, and that link
         * itself reopens the screen with "0".
         */
        fun intentTo(activity: Context, type: String) {
            val intent = Intent(activity, DayRankActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }
    internal lateinit var mPresenter: TaskPresenter
    private val mData: MutableList<DayRank> = ArrayList()
    // Row index of the pending follow request, -1 until a button is pressed.
    internal var positon=-1
    private val mAdapter by lazy {
        DayRankAdapter(mData, object : OnButtonClickListener {
            override fun onButtonClick(flag: Int, status: Int, userid: String) {
                // The status argument is used as the row index to update once the request
                // succeeds.
                positon = status
                // flag 1 sends a follow request; any other value cancels the follow.
                if (flag == 1) {
                    showProgress()
                    mPresenter.followUser(userid, "1", "follow_user")
                } else {
                    showProgress()
                    mPresenter.followCancel(userid, "follow_cancel")
                }
            }
        })
    }

    interface OnButtonClickListener {
        fun onButtonClick(flag: Int, status: Int, userid: String)
    }
    private val mType by lazy { intent.getStringExtra("type") }
    // Next page to request, starting at 1 and advanced only after a successful load.
    private var page=1
    override fun initData() {
        tv_title.text="每日擂台"
        if (mType == "0") {
            tv_yesterday.visibility= View.GONE
        }
        val recyclerView=mRecyclerView
        val adapter=mAdapter
        // Tapping a row opens TopTaskActivity for that row's u_id.
        adapter.setOnItemClickListener { adapter, view, position -> TopTaskActivity.startActivity(this,mData[position].u_id) }
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener(this,mRecyclerView)
        recyclerView.adapter=adapter
        tv_yesterday.setOnClickListener { intentTo(context,"0") }
        iv_back.setOnClickListener { finish() }
        mPresenter= TaskPresenter(this)
        showProgress()
        mPresenter.dayrankapi(mType, page, PAGE_SIZE,"dayrankapi")
    }

    override fun layoutResID()=R.layout.activity_day_rank

    override fun onSuccess(code: String?, msg: String?, data: Any?, actionType: String?) {
        dismissProgress()
        when (actionType) {
            "follow_user" -> {
                mData[positon].followtype = 1
                mAdapter.notifyItemChanged(positon)
                ToastUtils.showLongToast(msg)
            }
            "follow_cancel" -> {
                mData[positon].followtype = 0
                mAdapter.notifyItemChanged(positon)
                ToastUtils.showLongToast(msg)
            }
            "dayrankapi"->{
                val dayRanks=data as List<DayRank>
                // A full page keeps load-more open only while page is below 10. Pages 1 to 9
                // arriving with 10 rows each stay open, while page 10, or any page shorter than 10
                // rows, ends loading. The list therefore holds at most 100 rows.
                if (dayRanks.size == PAGE_SIZE && page < 10) {
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd()
                }
                mData.addAll(dayRanks)
                mAdapter.notifyDataSetChanged()
                // Advancing only here means a failed load asks for the same page again.
                page++
            }
        }
    }

    override fun onFailed(code: String?, msg: String?) {
        dismissProgress()
        // Load-more is put in its failed state only while one is in progress; a failed first load
        // just shows the toast.
        if (mAdapter.isLoading) {
            mAdapter.loadMoreFail()
        }
        ToastUtils.showShortToast(msg)
    }

    // page already points past the last page loaded.
    override fun onLoadMoreRequested() {
        mPresenter.dayrankapi(mType, page, PAGE_SIZE,"dayrankapi")
    }
}
