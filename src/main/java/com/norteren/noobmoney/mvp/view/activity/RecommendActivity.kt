/*
 * Shows recommended tasks in a two-column grid that supports pull-to-refresh and load-more paging.
 * initData builds the title bar and its help dialog, wires the adapter and the refresh listener,
 * creates the TaskPresenter, and then requests page 1. onSuccess appends each reply to mData and
 * advances page, while onFailed stops whichever loading indicator is active. The adapter and the
 * item click handler share mData, and refresh, load-more and the reply handling all share the page
 * counter.
 */
package com.norteren.noobmoney.mvp.view.activity

import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norteren.noobmoney.R
import com.norteren.noobmoney.adapter.v2.RecommendTaskAdapter
import com.norteren.noobmoney.entity.v2.RecommendTask
import com.norteren.noobmoney.mvp.presenter.TaskPresenter
import com.norteren.noobmoney.net.IView

import kotlinx.android.synthetic.main.activity_recommend.*

class RecommendActivity : BaseActivity(), IView, BaseQuickAdapter.RequestLoadMoreListener {

    override fun layoutResID(): Int = R.layout.activity_recommend

    private lateinit var mPresenter: TaskPresenter
    private val mData: MutableList<RecommendTask> = mutableListOf()
    private lateinit var mAdapter: RecommendTaskAdapter
    // This is the next page to request. It starts at 1, is reset to 1 on refresh, and increases
    // only after a full page arrives.
    private var page: Int = 1

    override fun initData() {

        layout_title.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        layout_title.findViewById<TextView>(R.id.tv_title).text = "推荐任务"
        //获取图片
        val drawable = resources.getDrawable(R.mipmap.ic_question_mark_white_)
        //通过drawable.getMinimumWidth()获取图片本来的宽高
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        layout_title.findViewById<TextView>(R.id.tv_title).setCompoundDrawables(null, null, drawable, null)
        layout_title.findViewById<TextView>(R.id.tv_title).setCompoundDrawablePadding(10)
        layout_title.findViewById<TextView>(R.id.tv_title).setOnClickListener {
            AlertDialog.Builder(this).
                    setTitle("怎么获得推荐？").
                    setMessage("发布者购买刷新后，在刷新时段内，任务会在推荐任务区获得展现。推荐区内按照刷新的时间先后排序。")
                    .setPositiveButton("确定", null).show()
        }

        mAdapter = RecommendTaskAdapter(mData).apply {
            setEnableLoadMore(true)
            // The adapter watches rv_recommend and calls onLoadMoreRequested when the list scrolls
            // near its end.
            setOnLoadMoreListener(this@RecommendActivity, rv_recommend)
        }

        // position indexes mData directly, so mData must stay the same list the adapter was built
        // with.
        mAdapter.setOnItemClickListener { _, _, position ->

            startActivity(Intent(context, TaskDetailActivity::class.java).apply {
                putExtra("t_id", "${mData[position].t_id}")
                putExtra("t_avatar", mData[position].avatarurl)
            })

        }

        rv_recommend.layoutManager = GridLayoutManager(this, 2)
        rv_recommend.adapter = mAdapter


        srl_recommend.setOnRefreshListener {
            // Clearing here, before the response arrives, means the list is briefly empty and the
            // adapter is told at once; the reply then refills mData from page 1.
            mData.clear()
            mAdapter.notifyDataSetChanged()
            page = 1
            mPresenter.newapirecommtaskapi(page, PAGE_SIZE, "newapirecommtaskapi")
        }


        // This must be assigned before the first request below, and before any refresh or
        // load-more can run.
        mPresenter = TaskPresenter(this)

        showProgress()
        mPresenter.newapirecommtaskapi(page, PAGE_SIZE, "newapirecommtaskapi")
    }

    override fun onSuccess(code: String?, msg: String?, data: Any?, actionType: String?) {

        dismissProgress()
        when (actionType) {
            "newapirecommtaskapi" -> {

                if (srl_recommend.isRefreshing) {
                    srl_recommend.isRefreshing = false
                }

                // The presenter's data is treated as one page of tasks for this action tag.
                data as List<RecommendTask>

                if (data.isNotEmpty()) {

                    mData.addAll(data)

                    // A full page means more may exist. For example, 10 items move page from 1 to
                    // 2, while 7 items end paging and leave page unchanged.
                    if (data.size == 10) {
                        mAdapter.loadMoreComplete()
                        page++
                    } else {
                        mAdapter.loadMoreEnd()
                    }

                    mAdapter.notifyDataSetChanged()

                } else {
                    // An empty reply ends paging without advancing page.
                    mAdapter.loadMoreEnd(false)
                }
            }
        }
    }

    override fun onFailed(code: String?, msg: String?) {

        dismissProgress()
        // A failure during refresh only stops the spinner; otherwise it is treated as a failed
        // load-more.
        if (srl_recommend.isRefreshing) {
            srl_recommend.isRefreshing = false
        } else {
            mAdapter.loadMoreFail()
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val PAGE_SIZE: Int = 10
    }

    override fun onLoadMoreRequested() {
        // This requests the current page value, which the last full reply has already advanced.
        mPresenter.newapirecommtaskapi(page, PAGE_SIZE, "newapirecommtaskapi")
    }
}
