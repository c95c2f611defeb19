/*
 * Shows the mini-game entry screen and asks the server, via djswitchapi, which game areas to show.
 * Tapping btn_go_a or iv_go_to_b opens GameListActivity, and the back arrow finishes the screen.
 * When the reply holds an entry titled "xwz" with type 0, area A is hidden and area B shows the A
 * artwork instead.
 */
package com.norteren.noobmoney.mvp.view.activity.v2

import android.content.Intent
import android.view.View
import android.widget.Toast

import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.GameCenter
import com.norteren.noobmoney.mvp.presenter.TaskPresenter
import com.norteren.noobmoney.mvp.view.activity.BaseActivity
import com.norteren.noobmoney.mvp.view.activity.GameListActivity
import com.norteren.noobmoney.net.IView
import kotlinx.android.synthetic.main.activity_little_game.*

class LittleGameActivity : BaseActivity(), View.OnClickListener, IView {

    override fun initData() {
        tv_title.text = "小游戏"
        iv_back.setOnClickListener(this)
        btn_go_a.setOnClickListener(this)
        btn_go_b.setOnClickListener(this)
        iv_go_to_a.setOnClickListener(this)
        iv_go_to_b.setOnClickListener(this)
        TaskPresenter(this).djswitchapi("djswitchapi")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.btn_go_a, R.id.iv_go_to_b -> {
                startActivity(Intent(this, GameListActivity::class.java))
            }
        }
    }

    override fun onSuccess(code: String?, msg: String?, data: Any?, actionType: String?) {
        dismissProgress()
        // Every successful reply is read as the game switch list, because actionType is not
        // checked; a null list leaves the layout unchanged.
        val gameList = data as List<GameCenter>?
        gameList?.forEach {
            if (it.title == "xwz" && it.type == 0) {
                cl_little_game_a.visibility = View.GONE
                iv_game_area_b.setImageResource(R.mipmap.ic_game_area_a)
            }
        }
    }

    override fun onFailed(code: String?, msg: String?) {
        dismissProgress()
        msg?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    override fun layoutResID() = R.layout.activity_little_game
}
