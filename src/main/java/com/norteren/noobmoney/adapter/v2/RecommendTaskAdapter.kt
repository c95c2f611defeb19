/*
 * Binds recommended tasks. Glide loads the avatar with the round-avatar options, the texts show
 * title, remaining shares, finisher count, task name and reward, and a VIP badge appears only for
 * tiers 1 to 3.
 */
package com.norteren.noobmoney.adapter.v2

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.RecommendTask
import com.norteren.noobmoney.util.v2.GlideUtils

class RecommendTaskAdapter(data: List<RecommendTask>)
    : BaseQuickAdapter<RecommendTask, BaseViewHolder>(R.layout.activity_recommend_task_item, data) {
    override fun convert(helper: BaseViewHolder, item: RecommendTask?) {
        Glide.with(mContext)
            .load(item?.avatarurl)
            .apply(GlideUtils.getRoundAvatarOptions())
            .into(helper.getView<ImageView>(R.id.iv_img))

        helper.setText(R.id.tv_nick, item?.title)
            .setText(R.id.tv_remain, "剩余${item?.lastnumber}份")
            .setText(R.id.tv_finish, "${item?.finishnumber}人已赚")
            .setText(R.id.tv_tasktitle, item?.taskname)
            .setText(R.id.tv_task_earn, "${item?.umoney}")
        // The badge is made visible first, so that a row recycled from a non-VIP task is reset
        // before the when decides; setGone with true means visible.
        helper.setGone(R.id.tv_money, true)
        // Values 1, 2 and 3 label the badge as monthly, quarterly or yearly VIP, and any other
        // value, null included, hides it.
        when(item?.viptask){
            1 -> helper.setText(R.id.tv_money,"VIP 月")
            2 -> helper.setText(R.id.tv_money,"VIP 季")
            3 -> helper.setText(R.id.tv_money,"VIP 年")
            else -> helper.setGone(R.id.tv_money, false)
        }
    }

}
