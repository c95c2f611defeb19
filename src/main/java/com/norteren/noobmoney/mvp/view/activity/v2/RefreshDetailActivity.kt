/*
 * Shows a paged list of refresh records in a RecyclerView inside a pull-to-refresh layout, with
 * the data fetched through RefreshPresenter. initData sets up the title bar and adapter, requests
 * page 1, and registers the pull-down and load-more listeners. The presenter answers through the
 * IView callbacks onSuccess and onFailed. Those callbacks share the page counter with the
 * listeners: it tells them which spinner to stop and whether to replace or append rows. Responses
 * are matched by the "getUserRefreshRecordApi" action tag.
 */
package com.norteren.noobmoney.mvp.view.activity.v2

import android.support.v7.widget.DividerItemDecoration
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.norteren.noobmoney.R
import com.norteren.noobmoney.adapter.v2.RefreshDetailAdapter
import com.norteren.noobmoney.entity.v2.RefreshDetail
import com.norteren.noobmoney.mvp.presenter.RefreshPresenter
import com.norteren.noobmoney.mvp.view.activity.BaseActivity
import com.norteren.noobmoney.net.IView
import kotlinx.android.synthetic.main.activity_refresh_detail.*

class RefreshDetailActivity : BaseActivity(), IView {

    // The adapter holds this same list instance, so it is changed in place and followed by
    // notifyDataSetChanged rather than reassigned.
    private var mData = mutableListOf<RefreshDetail>()
    // One-based page index; a value of 1 marks the current request as the first load or a
    // pull-down refresh.
    private var page = 1
    private lateinit var mAdapter: RefreshDetailAdapter
    private lateinit var mPresenter: RefreshPresenter

    override fun layoutResID(): Int {
        return R.layout.activity_refresh_detail
    }

    override fun initData() {
        findViewById<View>(R.id.l_title).findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.l_title).findViewById<TextView>(R.id.tv_title).text = "刷新明细"

        mAdapter = RefreshDetailAdapter(mData)
        mAdapter.setEnableLoadMore(true)

        rv_data.adapter = mAdapter
        rv_data.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        mPresenter = RefreshPresenter(this)
        mPresenter.getUserRefreshRecordApi(page, PAGE_SIZE, "getUserRefreshRecordApi")

        refreshLayout.setOnRefreshListener {
            page = 1
            mPresenter.getUserRefreshRecordApi(page, PAGE_SIZE, "getUserRefreshRecordApi")
        }

        refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request and rolled back in onFailed, so a failed
            // load-more asks for that page again.
            page++
            mPresenter.getUserRefreshRecordApi(page, PAGE_SIZE, "getUserRefreshRecordApi")
        }
    }

    override fun onSuccess(code: String?, msg: String?, data: Any?, actionType: String?) {
        if ("getUserRefreshRecordApi" == actionType) {
            // After a load-more, page is at least 2, so page alone tells which spinner is running.
            if (page == 1) refreshLayout.finishRefresh() else refreshLayout.finishLoadMore()
            val mList = data as List<RefreshDetail>
            // An empty reply leaves the rows untouched, so a refresh returning nothing keeps the
            // old rows; after a load-more, page stays advanced.
            if (mList.isNotEmpty()) {
                if (page == 1) {
                    // Clearing only on page 1 makes a refresh replace the list while later pages
                    // append to it.
                    mData.clear()
                }
                mData.addAll(mList)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onFailed(code: String?, msg: String?) {
        if (page == 1) refreshLayout.finishRefresh() else refreshLayout.finishLoadMore()
        // Page 1 is never decremented, so a failed refresh or first load retries page 1.
        if (page > 1) page--
        Toast.makeText(this, msg ?: "", Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
