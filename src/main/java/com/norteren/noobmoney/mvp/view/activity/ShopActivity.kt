/*
 * Shows one user's shop: a header with avatar, membership level, counts and a follow button, above
 * three tabbed fragments (tasks, following, followers) that each receive the same user id.
 * initData reads userId, wires the header counts as tab shortcuts, builds the tabs and fragments,
 * and then asks ShopPresenter for the shop index. The reply goes through showShopData, which
 * stores shop and fills the header. Follow toggling goes through TaskPresenter, and its replies
 * update shop.isFollow and the button via setFollowing. Because shop is lateinit, follow taps and
 * setFollowing depend on the shop index reply having arrived first.
 */
package com.norteren.noobmoney.mvp.view.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.Toast

import com.norteren.noobmoney.R
import com.norteren.noobmoney.adapter.ChannelsAdapter
import com.norteren.noobmoney.entity.MyTaskChannelEntity
import com.norteren.noobmoney.entity.v2.Shop
import com.norteren.noobmoney.mvp.presenter.ShopPresenter
import com.norteren.noobmoney.mvp.presenter.TaskPresenter
import com.norteren.noobmoney.mvp.view.fragment.shop.ShopFollowersFragment
import com.norteren.noobmoney.mvp.view.fragment.shop.ShopFollowingFragment
import com.norteren.noobmoney.mvp.view.fragment.shop.ShopTaskFragment
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.util.v2.GlideUtils

import kotlinx.android.synthetic.main.activity_shop.*

class ShopActivity : BaseActivity(), IView {

    // This stays -1 when the intent has no "userId", and it is still passed as-is to the requests
    // and fragment arguments.
    private var userId: Int = -1
    private lateinit var shopPresenter: ShopPresenter
    private val tabNameList: MutableList<MyTaskChannelEntity> = mutableListOf()
    private val newsFragmentList = mutableListOf<Fragment>()
    override fun layoutResID(): Int = R.layout.activity_shop
    // This is assigned only in showShopData, so reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var shop: Shop
    private lateinit var mPresenter: TaskPresenter

    override fun initData() {

        userId = intent.getIntExtra("userId", -1)
        mPresenter = TaskPresenter(this)
        iv_back.setOnClickListener { finish() }
        // This reads shop.isFollow, so it relies on showShopData having run. showShopData enables
        // this button at its end.
        tv_follow.setOnClickListener {
            if (shop.isFollow) {
                mPresenter.followCancel("$userId", "follow_cancel")
            } else {
                mPresenter.followUser("$userId", "2", "follow_user")
            }
        }
        // The header counts double as tab shortcuts, and their indices follow the order of
        // tabNameList and newsFragmentList.
        tv_task_num.setOnClickListener {
            viewpger?.currentItem = 0
        }
        tv_following.setOnClickListener {
            viewpger?.currentItem = 1
        }
        tv_followers.setOnClickListener {
            viewpger?.currentItem = 2
        }

        tabNameList.add(MyTaskChannelEntity("任务"))
        tabNameList.add(MyTaskChannelEntity("关注"))
        tabNameList.add(MyTaskChannelEntity("粉丝"))


        tabNameList.indices.forEach {
            channelTab.addTab(channelTab.newTab().setText(tabNameList[it].title))

        }
        // Each fragment gets its own Bundle holding userId under the SUID key.
        val fragment = ShopTaskFragment()
        val bundle = Bundle()
        bundle.putInt(SUID, userId)
        fragment.arguments = bundle
        val fragment2 = ShopFollowingFragment()
        val bundle2 = Bundle()
        bundle2.putInt(SUID, userId)
        fragment2.arguments = bundle2
        val fragment3 = ShopFollowersFragment()
        val bundle3 = Bundle()
        bundle3.putInt(SUID, userId)
        fragment3.arguments = bundle3

        newsFragmentList.add(fragment)
        newsFragmentList.add(fragment2)
        newsFragmentList.add(fragment3)
        // The fragment list must stay in the same order as tabNameList so that titles and pages
        // match.
        val mAdapter = ChannelsAdapter(supportFragmentManager, tabNameList, newsFragmentList)
        viewpger.adapter = mAdapter
        channelTab.setupWithViewPager(viewpger)
        // Setting the limit to the tab count (3) keeps every page alive once it has been created.
        viewpger.offscreenPageLimit = tabNameList.size
        viewpger.setCurrentItem(0)

        shopPresenter = ShopPresenter(this)

        // This asks for page 1 with a size of 10 for this user.
        shopPresenter.shopindexapi("$userId", 1, 10, "shopindexapi")
    }

    override fun onSuccess(code: String?, msg: String?, data: Any?, actionType: String?) {
        when (actionType) {
            "shopindexapi" -> {

                // Any code other than "100" is ignored, which leaves the header at its layout
                // defaults and shop unassigned.
                if ("100" == code) {
                    data as Shop
                    showShopData(data)
                }
            }
            "shopsavefollowapi" -> {

                if ("100" == code) {
                    Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show()
                    setFollowing(true)
                } else {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                }
            }
            "shopcancelfollowapi" -> {

                if ("100" == code) {
                    Toast.makeText(this, "已取消关注", Toast.LENGTH_SHORT).show()
                    setFollowing(false)
                } else {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                }
            }
            "follow_user" -> {
                Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show()
                setFollowing(true)
            }
            "follow_cancel" -> {
                Toast.makeText(this, "已取消关注", Toast.LENGTH_SHORT).show()
                setFollowing(false)
            }
        }
    }

    private fun showShopData(data: Shop) {
        shop = data
        val avatar = data.avatar

        GlideUtils.loadRoundAvatar(this, avatar, iv_avatar)

        // type maps 1 to month, 2 to quarter and 3 to year; any other value shows the ordinary
        // level.
        tv_vip_type.text = getString(R.string.vip_,
                when (data.type) {
                    1 -> "月"
                    2 -> "季"
                    3 -> "年"

                    else -> "普通"
                })
        tv_id.text = getString(R.string.id_, data.u_id)
        tv_task_num.text = "${data.taskTotal}"
        // The followers field fills tv_following, and fansnumber fills tv_followers.
        tv_following.text = "${data.followers}"
        tv_followers.text = "${data.fansnumber}"
        setFollowing(data.isFollow)
        tv_follow.isEnabled = true
        tv_follow.isClickable = true
    }

    private fun setFollowing(status: Boolean) {

        // Keeping shop.isFollow in step with the button means the next tap sends the opposite
        // request.
        shop.isFollow = status
        if (status) {
            tv_follow.text = "已关注"
            tv_follow.setBackgroundResource(R.mipmap.bg_tv_followed)
        } else {
            tv_follow.text = "关注"
            tv_follow.setBackgroundResource(R.mipmap.bg_tv_follow)
        }
    }

    // Failures only show a toast, so shop and the follow button keep their previous state.
    override fun onFailed(code: String?, msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val SUID: String = "SUID"
        val TAG = ShopActivity::class.java.simpleName
    }


}
