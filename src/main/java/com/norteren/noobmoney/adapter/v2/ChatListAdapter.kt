/*
 * Renders chat conversation rows with the sender nick, a preview of the last message, a relative
 * time, an unread count and a round avatar.
 */
package com.norteren.noobmoney.adapter.v2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.Chat
import com.norteren.noobmoney.util.TimeUtil
import com.norteren.noobmoney.util.v2.GlideUtils

class ChatListAdapter(val list: MutableList<Chat>) : BaseQuickAdapter<Chat, BaseViewHolder>(R.layout.activity_chat_list_item, list) {
    override fun convert(holder: BaseViewHolder, item: Chat?) {
        item?.let {
            // A missing nick falls back to 匿名, and type 1 messages preview as [图片] instead of
            // their body. createtime is multiplied by 1000 before formatting. The count badge
            // shows only when number is above zero, and a null number counts as zero.
            holder.setText(R.id.tv_name, it.nick ?: "匿名")
                    .setText(R.id.tv_msg, if (item.type == 1) "[图片]" else item.body)
                    .setText(R.id.tv_time, TimeUtil.getDescriptionTimeFromTimestamp(item.createtime * 1000))
                    .setText(R.id.tv_count, item.number.toString())
                    .setGone(R.id.tv_count, (item.number ?: 0) > 0)
                    GlideUtils.loadRoundAvatarWithFullUrl(mContext,it.avatar,holder.getView(R.id.iv_avatar))
        }
    }
}
