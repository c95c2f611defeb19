/*
 * Binds task entries into the task-list row: a round avatar loaded through GlideUtils, and the
 * title, task name, finisher count, remaining shares and reward as texts.
 */
package com.norteren.noobmoney.adapter.v2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.TaskData
import com.norteren.noobmoney.util.v2.GlideUtils

/**
 * The list may be null and is passed unchanged to the base adapter.
 */
class ShopTaskAdapter(data: MutableList<TaskData>?) :
    BaseQuickAdapter<TaskData, BaseViewHolder>(R.layout.item_task_list, data) {

    override fun convert(helper: BaseViewHolder, item: TaskData?) {
        GlideUtils.loadRoundAvatar(mContext, item?.avatar, helper.getView(R.id.iv_img))

        helper.setText(R.id.tv_nick, item?.title)
            .setText(R.id.tv_tasktitle, item?.taskname)
            .setText(R.id.tv_finish, "${item?.finishnumber}人已赚")
            .setText(R.id.tv_remain, "剩余${item?.lastnumber}份")
            .setText(R.id.tv_task_earn, "${item?.umoney}")

    }
}
