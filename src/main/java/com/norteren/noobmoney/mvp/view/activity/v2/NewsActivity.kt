/*
 * Opens the AdManager SDK's WeChat or news task lists from two buttons. Each handler sets the
 * background colour and list title on the shared AdManager instance before calling the open
 * method, so the list opens with those settings. Because both buttons set the colour on the same
 * instance, the latest tap decides it.
 */
package com.norteren.noobmoney.mvp.view.activity.v2

import android.view.View

import com.norteren.noobmoney.R
import com.norteren.noobmoney.mvp.view.activity.BaseActivity
import com.drabevia.sdk.mduisdk.AdManager
import kotlinx.android.synthetic.main.activity_news.*

class NewsActivity : BaseActivity(), View.OnClickListener {

    override fun initData() {
        tv_title.text = "新闻赚"
        iv_back.setOnClickListener(this)
        btn_go_a.setOnClickListener(this)
        btn_go_b.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.btn_go_a -> {
                AdManager.getInstance(this).setBackGroundColor("#FFE148")
                AdManager.getInstance(this).setWeChatTaskTitle("微信赚钱")
                AdManager.getInstance(this).openWeChatTaskSetList(this)
            }
            R.id.btn_go_b -> {
                AdManager.getInstance(this).setNewsTaskTitle("新闻赚钱")
                AdManager.getInstance(this).setBackGroundColor("#F8C45F")
                AdManager.getInstance(this).openNewsTaskList(this)
            }
        }
    }

    override fun layoutResID() = R.layout.activity_news
}
