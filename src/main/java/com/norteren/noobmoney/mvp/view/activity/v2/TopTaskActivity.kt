/*
 * Lists ranking tasks for the user id in the "u_id" extra, loading them page by page through
 * TaskPresenter and the adapter's own load-more. initData shows a progress dialog and requests
 * page 1, and each later page is requested from onLoadMoreRequested. onSuccess appends the results
 * and advances page only after a reply succeeds. A failed request therefore leaves page unchanged,
 * and a retry asks for the same page again. Tapping a row opens TaskDetailActivity for that task,
 * and the companion startActivity is what supplies uId.
 */
package com.norteren.noobmoney.mvp.view.activity.v2

import android.content.Context
import android.content.Intent
import android.support.v7.widget.DividerItemDecoration
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norteren.noobmoney.R
import com.norteren.noobmoney.adapter.v2.TopTaskAdapter
import com.norteren.noobmoney.entity.v2.TopTask
import com.norteren.noobmoney.mvp.presenter.TaskPresenter
import com.norteren.noobmoney.mvp.view.activity.BaseActivity
import com.norteren.noobmoney.mvp.view.activity.TaskDetailActivity
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.util.ToastUtils
import kotlinx.android.synthetic.main.activity_top_task.*

import kotlin.jvm.JvmStatic

class TopTaskActivity : BaseActivity(), IView, BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var mPresenter: TaskPresenter
    private val mData = mutableListOf<TopTask>()
    /**
     * Created on first access in initData and bound to mData, so appending to mData and notifying
     * is enough to show new rows.
     */
    private val mAdapter by lazy { TopTaskAdapter(mData) }
    /**
     * Read lazily because the intent is only usable once the activity exists; it is null when the
     * extra was not supplied.
     */
    private val uId by lazy { intent.getStringExtra("u_id") }
    /**
     * Holds the next page to request, not the last one received.
     */
    private var page = 1

    override fun layoutResID(): Int {
        return R.layout.activity_top_task
    }

    override fun initData() {
        tv_title.text = "榜单任务"
        iv_back.setOnClickListener { finish() }

        mRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL))
        mRecyclerView.adapter = mAdapter.apply {
            // The clicked position indexes mData directly, and the task id is turned into a string
            // by concatenating it with "".
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                val intent = Intent(this@TopTaskActivity.context, TaskDetailActivity::class.java)
                intent.putExtra("t_id", "" + mData[position].t_id)
                intent.putExtra("t_avatar", mData[position].avatarurl)
                this@TopTaskActivity.startActivity(intent)
            }
            // Makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
            setOnLoadMoreListener(this@TopTaskActivity)
        }

        mPresenter = TaskPresenter(this)
        showProgress()
        mPresenter.dayranktaskapi(uId, page, PAGE_SIZE, "dayranktaskapi")
    }

    override fun onSuccess(code: String?, msg: String?, data: Any?, actionType: String?) {
        dismissProgress()
        if (actionType == "dayranktaskapi") {
            val tasks = data as List<TopTask>
            // A full page means more may follow; for example, 7 items call loadMoreEnd and stop
            // further requests, while a last page of exactly 10 causes one more request.
            if (tasks.size >= PAGE_SIZE) mAdapter.loadMoreComplete() else mAdapter.loadMoreEnd()
            mData.addAll(tasks)
            mAdapter.notifyDataSetChanged()
            // Incremented only here, so the next onLoadMoreRequested asks for the page after the
            // one just appended.
            page++
        }
    }

    override fun onFailed(code: String?, msg: String?) {
        dismissProgress()
        // Also runs for the first request, where it puts the adapter's load-more footer into its
        // failed state.
        mAdapter.loadMoreFail()
        ToastUtils.showShortToast(msg)
    }

    override fun onLoadMoreRequested() {
        mPresenter.dayranktaskapi(uId, page, PAGE_SIZE, "dayranktaskapi")
    }

    companion object {
        const val PAGE_SIZE = 10

        @JvmStatic
        fun startActivity(context: Context, u_id: String) {
            val intent = Intent(context, TopTaskActivity::class.java)
            intent.putExtra("u_id", u_id)
            context.startActivity(intent)
        }
    }
}
