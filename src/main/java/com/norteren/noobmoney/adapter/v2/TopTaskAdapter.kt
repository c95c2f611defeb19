/*
 * Binds top tasks into the same task-list row layout as the shop tasks, loading the avatar from a
 * full URL and skipping null items. Unlike the shop version, the finisher text counts completions,
 * and the reward is set from money exactly as given.
 */
package com.norteren.noobmoney.adapter.v2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.TopTask
import com.norteren.noobmoney.util.v2.GlideUtils

class TopTaskAdapter(val list: List<TopTask>) :
    BaseQuickAdapter<TopTask, BaseViewHolder>(R.layout.item_task_list, list) {

    override fun convert(helper: BaseViewHolder, item: TopTask?) {
        if (item != null) {
            GlideUtils.loadRoundAvatarWithFullUrl(mContext, item.avatarurl, helper.getView(R.id.iv_img))
            helper.setText(R.id.tv_nick, item.title)
                .setText(R.id.tv_tasktitle, item.taskname)
                .setText(R.id.tv_finish, "${item.finishnumber}人完成")
                .setText(R.id.tv_remain, "剩余${item.lastnumber}份")
                .setText(R.id.tv_task_earn, item.money)
        }
    }

}
