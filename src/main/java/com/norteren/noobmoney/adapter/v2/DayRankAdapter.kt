/*
 * Binds a daily ranking list of DayRank entries, showing a rank badge, the follow button state,
 * the order count, the reward and the avatar. Follow taps are not handled here. They are passed to
 * the activity's listener with the row position and user id, so the caller decides how to update
 * followtype and refresh the row.
 */
package com.norteren.noobmoney.adapter.v2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.DayRank
import com.norteren.noobmoney.mvp.view.activity.v2.DayRankActivity
import com.norteren.noobmoney.util.v2.GlideUtils

class DayRankAdapter(val list: MutableList<DayRank>, val onButtonClickListener: DayRankActivity.OnButtonClickListener) : BaseQuickAdapter<DayRank, BaseViewHolder>(R.layout.activity_day_new_rank_item, list) {
    /**
     * Medal icons for ranks 1 to 3, indexed by adapter position.
     */
    private val top = intArrayOf(R.mipmap.ic_top_1, R.mipmap.ic_top_2, R.mipmap.ic_top_3)

    /**
     * Index 0 is the follow icon and index 1 is the already-followed icon, matching followtype 0
     * and 1.
     */
    private val follow: IntArray = intArrayOf(R.mipmap.drawjia, R.mipmap.drawjiafollow)
    override fun convert(helper: BaseViewHolder, item: DayRank?) {
        item?.let {
            // The first three positions show a medal instead of a number. From position 3 on, the
            // text is the position plus one, so position 3 shows 4.
            if (helper.adapterPosition < 3) {
                helper.getView<ImageView>(R.id.iv_top).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_paihang).visibility = View.GONE
                helper.getView<ImageView>(R.id.iv_top).setImageResource(top[helper.adapterPosition])
            } else {
                helper.getView<ImageView>(R.id.iv_top).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_paihang).visibility = View.VISIBLE
                helper.setText(R.id.tv_paihang, "${helper.adapterPosition + 1}")
            }

            //是否已经关注该用户   0  加关注 ，  1已关注
            if (item.followtype == 1) {
                helper.getView<ImageView>(R.id.iv_select).setImageResource(follow[1])
            } else {
                helper.getView<ImageView>(R.id.iv_select).setImageResource(follow[0])
            }

            helper.getView<LinearLayout>(R.id.iv_follow).setOnClickListener {
                // The first argument is the opposite of the current state: 0 when followtype is 1,
                // and 1 otherwise.
                if (item.followtype == 1) {
                    onButtonClickListener.onButtonClick(0, helper.adapterPosition, item.u_id)
                } else {
                    onButtonClickListener.onButtonClick(1, helper.adapterPosition, item.u_id)
                }
            }

            helper.setText(R.id.tv_user_id, item.u_id)
                    .setText(R.id.tv_number, "完成" + item.number + "单")
                    .setText(R.id.tv_extra_, "奖励" + item.jlmoney + "元")
                    .setText(R.id.tv_money, it.money)
            GlideUtils.loadRoundAvatarWithFullUrl(mContext,it.avatarurl, helper.getView(R.id.iv_avatar))
        }

    }
}
