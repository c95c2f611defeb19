/*
 * Lists followed users with their avatar and nick, and forwards taps to the activity's listener. A
 * tap on the tv_money view goes to onButtonClick, while taps on the name and on the tupian
 * container both go to onButtonClickActivity.
 */
package com.norteren.noobmoney.adapter.v2

import android.support.constraint.ConstraintLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.FollowUserListEntity
import com.norteren.noobmoney.mvp.view.activity.v2.FollowListActivity
import com.norteren.noobmoney.util.v2.GlideUtils

class FollowListAdapter(val list: List<FollowUserListEntity.DataBean>, val onButtonClickListener: FollowListActivity.OnButtonClickListener) : BaseQuickAdapter<FollowUserListEntity.DataBean, BaseViewHolder>(R.layout.item_follow_list, list) {

    override fun convert(helper: BaseViewHolder, item: FollowUserListEntity.DataBean?) {
        item?.let {
            GlideUtils.loadRoundAvatarWithFullUrl(mContext, item.avatar, helper.getView(R.id.iv_img))
            // A null or empty nick shows 未设置昵称.
            helper.setText(R.id.tv_name, if (item.nick.isNullOrEmpty()) {
                "未设置昵称"
            } else {
                item.nick.toString()
            })
        }
        helper.getView<TextView>(R.id.tv_money).setOnClickListener {
            // A null item sends nothing from this view. The two listeners below still fire for a
            // null item and pass the text "null", because calling toString on a null value in
            // Kotlin yields that text.
            if (item != null) {
                onButtonClickListener.onButtonClick(helper.adapterPosition, item.to_user_id.toString())
            }
        }
        helper.getView<TextView>(R.id.tv_name).setOnClickListener {

            onButtonClickListener.onButtonClickActivity(helper.adapterPosition, item?.to_user_id.toString())

        }
        helper.getView<ConstraintLayout>(R.id.tupian).setOnClickListener {
            onButtonClickListener.onButtonClickActivity(helper.adapterPosition, item?.to_user_id.toString())
        }
    }
}
