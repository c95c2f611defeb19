/*
 * Binds followed-user entries into fixed-width cells that show a nickname and a round avatar
 * loaded through Glide. The cell width is computed once, when the adapter is built, and is then
 * applied to every row as it is bound.
 */
package com.norteren.noobmoney.adapter.v2

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.MyApplication
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.FollowUserListEntity
import com.norteren.noobmoney.util.v2.DisplayUtils
import com.norteren.noobmoney.util.v2.GlideUtils

class MyFollowUserAdapter(mData: List<FollowUserListEntity.DataBean>) :
    BaseQuickAdapter<FollowUserListEntity.DataBean, BaseViewHolder>(R.layout.layout_follow_user_item, mData) {
    /**
     * The width is the screen width less dp2px of 10, split 4.13 ways. With a 1080 px screen and
     * dp2px returning 30, (1080 - 30) / 4.13 ≈ 254.2, which is truncated to 254 px at bind time.
     */
    private val width: Double = (DisplayUtils.getScreenWidth() * 1.0 - com.norteren.noobmoney.cllc.utils.DisplayUtils.dp2px(
        MyApplication.getInstance(),
        10f
    )) / 4.13

    override fun convert(helper: BaseViewHolder, item: FollowUserListEntity.DataBean?) {
        if (item != null) {
            helper.setText(R.id.tv_nick, if (item.nick.isNullOrEmpty()) "未设置昵称" else item.nick.toString())
            Glide.with(mContext)
                .applyDefaultRequestOptions(GlideUtils.getRoundAvatarOptions())
                .load(item.avatar)
                .into(helper.getView<ImageView>(R.id.iv_avatar))
        }
        // This runs even for a null item, so every recycled row gets the same width and a
        // wrap-content height.
        helper.itemView.layoutParams = ViewGroup.LayoutParams(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
