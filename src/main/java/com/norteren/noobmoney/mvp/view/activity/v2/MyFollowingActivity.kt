/*
 * Lists the shops the signed-in user follows, page by page, and opens ShopActivity for a tapped
 * shop. initData builds the adapter, reads the user id saved under "userid" and requests page 1.
 * onLoadMoreRequested repeats the request for the current page, and each non-empty reply is
 * appended to mData and advances page.
 */
package com.norteren.noobmoney.mvp.view.activity.v2

import android.content.Intent
import android.support.v7.widget.DividerItemDecoration
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norteren.noobmoney.R
import com.norteren.noobmoney.adapter.v2.ShopFollowingAdapter
import com.norteren.noobmoney.entity.v2.ShopFollower
import com.norteren.noobmoney.mvp.presenter.ShopPresenter
import com.norteren.noobmoney.mvp.view.activity.BaseActivity
import com.norteren.noobmoney.mvp.view.activity.ShopActivity
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.util.SPUtils
import com.norteren.noobmoney.util.ToastUtils
import kotlinx.android.synthetic.main.activity_my_following.*

import java.util.ArrayList

class MyFollowingActivity : BaseActivity(), IView, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var mAdapter: ShopFollowingAdapter
    private lateinit var mPresenter: ShopPresenter
    private val mData = ArrayList<ShopFollower>()
    private var suId = ""
    private var page = 1
    private val pageSize = 10

    override fun initData() {
        tv_title.text = "我的关注"
        iv_back.setOnClickListener(this)
        rv_my_following.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        rv_my_following.adapter = ShopFollowingAdapter(mData).apply {
            // Assigned inside apply so mAdapter is set before the first request, whose callbacks
            // use it.
            mAdapter = this
            setFollowingButtonVisibility(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener(this@MyFollowingActivity, rv_my_following)
            setOnItemClickListener { _, _, position ->
                val intent = Intent(this@MyFollowingActivity, ShopActivity::class.java)
                // mData backs the adapter, so the tapped position picks the matching shop, whose
                // u_id is passed as "userId".
                intent.putExtra("userId", mData[position].u_id)
                startActivity(intent)
            }
        }
        mPresenter = ShopPresenter(this)
        suId = SPUtils.getInstance().getString("userid")
        mPresenter.shopfindfollowsapi(suId, page, pageSize, "shopfindfollowsapi")
    }


    override fun layoutResID() = R.layout.activity_my_following

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_back) {
            finish()
        }
    }

    override fun onLoadMoreRequested() {
        mPresenter.shopfindfollowsapi(suId, page, pageSize, "shopfindfollowsapi")
    }

    override fun onSuccess(code: String?, msg: String?, data: Any?, actionType: String?) {
        if ("shopfindfollowsapi" == actionType) {
            val list = data as List<ShopFollower>?
            if (list != null && list.isNotEmpty()) {
                mData.addAll(list)
                mAdapter.notifyDataSetChanged()
                mAdapter.loadMoreComplete()
                page++
            } else {
                mAdapter.loadMoreEnd(true)
            }
        }
    }

    override fun onFailed(code: String?, msg: String?) {
        // Runs for every failure, the first page included.
        mAdapter.loadMoreFail()
        ToastUtils.showShortToast(msg)
    }
}
