/*
 * Lists recommended users with avatar, nickname, ID, description text and total withdrawal amount,
 * plus a follow icon. The icon reflects each item's isselect flag. Tapping the follow area
 * forwards the row position and user id to the OnButtonClickListener supplied by the activity,
 * which handles the follow action and any data refresh.
 */
package com.norteren.noobmoney.adapter.v2

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.RecommendFollowListEntity
import com.norteren.noobmoney.mvp.view.activity.v2.RecommendFollowListActivity
import com.norteren.noobmoney.util.v2.GlideUtils

/**
 * 推荐关注
 */
class RecommendFollowListAdapter(
    list: List<RecommendFollowListEntity.DataBean>,
    val onButtonClickListener: RecommendFollowListActivity.OnButtonClickListener
) :
    BaseQuickAdapter<RecommendFollowListEntity.DataBean, BaseViewHolder>(
        R.layout.item_follow_list_recommend, list
    ) {
    val list = list
    /**
     * Index 0 is drawn when isselect is 1, and index 1 for any other value.
     */
    private val follow = intArrayOf(R.drawable.check_select, R.mipmap.drawjiafollow)
    override fun convert(helper: BaseViewHolder, item: RecommendFollowListEntity.DataBean?) {
        if (item != null) {
            val avatar = item.avatar
            GlideUtils.loadRoundAvatarWithFullUrl(mContext, avatar, helper.getView(R.id.iv_img))
            // A null nick falls back to placeholder text, while an empty string is shown as is.
            helper.setText(R.id.tv_name, item.nick?.toString() ?: "未设置昵称")
            val user_id: Int = item.user_id
            helper.setText(R.id.tv_userid, "ID:" + item.user_id)
            helper.setText(R.id.tv_mingcheng, item.text)
            val xbnumber = item.xbnumber
            helper.setText(R.id.tv_number, "累计提现" + item.xbnumber + "元")
        }
        if (item!!.isselect == 1) {
            helper.getView<ImageView>(R.id.iv_select).setImageResource(follow[0])
        } else {
            helper.getView<ImageView>(R.id.iv_select).setImageResource(follow[1])
        }
        // The listener gets the position read at tap time and the user id as a string whatever the
        // current isselect value, so it must decide for itself whether to follow or unfollow.
        helper.getView<LinearLayout>(R.id.iv_follow).setOnClickListener {
            if (item.isselect == 1) {
                onButtonClickListener.onButtonClick(helper.adapterPosition, item.user_id.toString())
            } else {
                onButtonClickListener.onButtonClick(helper.adapterPosition, item.user_id.toString())
            }
        }

    }

}
