/*
 * Hosts four ranking tabs, each a fragment in a ViewPager linked to a TabLayout, for either the
 * current or the previous week. The choice comes from the "isLastWeek" extra. initData sets the
 * title from that flag and builds the tab names and the fragment list in matching order, then
 * hands both to ChannelsAdapter. All four fragments receive one shared Bundle carrying the flag.
 * The right-hand title button reopens this activity with the flag set to true, and it is hidden
 * when the flag is already true.
 */
package com.norteren.noobmoney.mvp.view.activity.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import android.widget.ImageView

import com.norteren.noobmoney.R
import com.norteren.noobmoney.adapter.ChannelsAdapter
import com.norteren.noobmoney.entity.MyTaskChannelEntity
import com.norteren.noobmoney.mvp.view.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_week_rank.*

class WeekRankActivity : BaseActivity() {

    private val tabNameList = mutableListOf<MyTaskChannelEntity>()
    private val newsFragmentList = mutableListOf<Fragment>()
    // Defaults to false, so an intent without the extra shows the current week.
    private val isLastWeek by lazy { intent.getBooleanExtra("isLastWeek", false) }

    override fun isfits(): Boolean {
        return true
    }

    override fun layoutResID(): Int {
        return R.layout.activity_week_rank
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = if (isLastWeek) "上周排行" else "周排行"
        findViewById<TextView>(R.id.tv_right).apply {
            text = "上周数据"
            setTextColor(resources.getColor(R.color.black))
            // Hidden in previous-week mode, so that screen cannot open another copy of itself.
            if (isLastWeek) visibility = View.GONE
            setOnClickListener { intentTo(this@WeekRankActivity, true) }
        }
        // The tab order here must match the fragment order added below, because ChannelsAdapter
        // pairs the two lists by index.
        tabNameList.add(MyTaskChannelEntity("推广排行", "3"))
        tabNameList.add(MyTaskChannelEntity("做单排行", "2"))
        tabNameList.add(MyTaskChannelEntity("游戏排行", "5"))
        tabNameList.add(MyTaskChannelEntity("发单排行", "1"))
        // One Bundle instance is set as the arguments of all four fragments.
        val bundle = Bundle().apply {
            putBoolean("isLastWeek", isLastWeek)
        }
        val fdFragment = RankFDFragment().apply {
            arguments = bundle
        }
        val zdFragment = RankZDFragment().apply {
            arguments = bundle
        }
        val tgFragment = RankTGFragment().apply {
            arguments = bundle
        }
        val yxFragment = RankYXFragment().apply {
            arguments = bundle
        }
        // Same order as tabNameList: index 0 pairs with the first tab name, through index 3 with
        // the fourth.
        newsFragmentList.add(tgFragment)
        newsFragmentList.add(zdFragment)
        newsFragmentList.add(yxFragment)
        newsFragmentList.add(fdFragment)
        val len = tabNameList.size
        if (len > 0) {
            var i = 0
            while (i < len) {
                channelTab.addTab(channelTab.newTab().setText(tabNameList[i].title))
                i++
            }
        }
        val channelsAdapter = ChannelsAdapter(supportFragmentManager, tabNameList, newsFragmentList)
        viewpger.adapter = channelsAdapter
        // Links tab selection to page swipes in both directions; from then on, tab text comes from
        // the adapter's page titles.
        channelTab.setupWithViewPager(viewpger)
        // With four pages and a limit of four, every page's fragment stays alive, so switching
        // tabs does not recreate them.
        viewpger.offscreenPageLimit = tabNameList.size
        viewpger.currentItem = 0
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    companion object {
        /**
         * Called with the default false for the current week, and with true by the right-hand
         * title button.
         */
        fun intentTo(activity: Activity, isLastWeek: Boolean = false) {
            Intent(activity, WeekRankActivity::class.java).apply {
                putExtra("isLastWeek", isLastWeek)
            }.also {
                activity.startActivity(it)
            }
        }
    }
}
