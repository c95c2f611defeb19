/*
 * Chat message record that works out its own list view type from its fields, for adapters that
 * read MultiItemEntity.
 */
package com.norteren.noobmoney.entity.v2

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norteren.noobmoney.util.SPUtils

data class ChatItem(
    val uid: String,
    val createtime: Long,
    val toUId: String,
    val usermsg_id: Long,
    val id: String,
    val body: String,
    val type: Int,
    val systype: Int,
    var content: Any
) : MultiItemEntity {

    companion object {
        const val MSG_TYPE_SYSTEM = -1
        const val MSG_TYPE_TEXT_SND = 0
        const val MSG_TYPE_TEXT_RCV = 1
        const val MSG_TYPE_IMG_SND = 2
        const val MSG_TYPE_IMG_RCV = 3
    }

    override fun getItemType(): Int {
        // The system flag is checked first, so systype 1 gives MSG_TYPE_SYSTEM (-1) whatever the
        // sender or type.
        if (systype == 1) return MSG_TYPE_SYSTEM
        // A sender matching the stored userid counts as sent. Only type 0 is text; any other type
        // counts as image, so type 5 sent by this user gives MSG_TYPE_IMG_SND (2).
        if (uid == SPUtils.getInstance().getString("userid")) {
            if (type == 0) return MSG_TYPE_TEXT_SND
            return MSG_TYPE_IMG_SND
        } else {
            if (type == 0) return MSG_TYPE_TEXT_RCV
            return MSG_TYPE_IMG_RCV
        }
    }
}
