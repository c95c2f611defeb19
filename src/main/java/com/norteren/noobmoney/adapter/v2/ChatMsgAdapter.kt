/*
 * Shows chat messages in one list, with a separate layout for each item type; init maps the types
 * to layouts and convert fills them.
 */
package com.norteren.noobmoney.adapter.v2

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.ChatItem

class ChatMsgAdapter(val list: MutableList<ChatItem>) : BaseMultiItemQuickAdapter<ChatItem, BaseViewHolder>(list) {
    init {
        // -1 system, 0/1 text sent/received, 2/3 image sent/received
        addItemType(-1, R.layout.activity_chat_msg_item_system)
        addItemType(0, R.layout.activity_chat_msg_item_text_snd)
        addItemType(1, R.layout.activity_chat_msg_item_text_rcv)
        addItemType(2, R.layout.activity_chat_msg_item_image_snd)
        addItemType(3, R.layout.activity_chat_msg_item_image_rcv)
    }

    /**
     * Type -1 and text types 0 and 1 only set the body as text. Image types 2 and 3 use body as
     * the image source for Glide. Any other type, or a null item, binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: ChatItem?) {
        when (item?.itemType) {
            -1 -> {
                holder.setText(R.id.mTvSystem, item.body)
            }
            1, 0 -> {
                holder.setText(R.id.tv_text_msg, item.body)
            }
            3, 2 -> {
                Glide.with(mContext).load(item.body).into(holder.getView<ImageView>(R.id.iv_msg))
            }
        }
    }
}
