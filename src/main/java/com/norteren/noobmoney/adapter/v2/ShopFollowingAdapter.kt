/*
 * Lists a shop's followers with avatar, user ID and a follow button whose text and background come
 * from isfollowing. Button taps go to an optional OnFollowClickListener along with the row
 * position and follow state. The button is hidden on the row matching the stored user id, and
 * setFollowingButtonVisibility can hide it on every row.
 */
package com.norteren.noobmoney.adapter.v2

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.ShopFollower
import com.norteren.noobmoney.util.SPUtils
import com.norteren.noobmoney.util.v2.GlideUtils

class ShopFollowingAdapter(var mData: List<ShopFollower>) :
    BaseQuickAdapter<ShopFollower, BaseViewHolder>(R.layout.fragment_shop_follower_item, mData) {

    /**
     * This is read only during convert, so a change shows after rows are rebound, for example via
     * notifyDataSetChanged.
     */
    private var showFollowingButton: Boolean = true

    private var onFollowClickListener: OnFollowClickListener? = null

    fun setOnFollowClickListener(onFollowClickListener: OnFollowClickListener?) {
        this.onFollowClickListener = onFollowClickListener
    }

    override fun convert(helper: BaseViewHolder, item: ShopFollower?) {
        GlideUtils.loadRoundAvatar(mContext, item?.avatar!!, helper.getView(R.id.iv_avatar))

        setFollowingStatus(helper.getView(R.id.tv_follow), item.isfollowing)

        helper.setText(R.id.tv_userid, "ID: ${item.u_id}")
            .setOnClickListener(R.id.tv_follow) {
                onFollowClickListener?.onFollowClicked(
                    helper.adapterPosition,
                    item.isfollowing == 1
                )
            }
            .setGone(R.id.tv_follow, item.u_id.toString() != SPUtils.getInstance().getString("userid"))

        if (!showFollowingButton) {
            helper.setGone(R.id.tv_follow, false)
        }
    }

    private fun setFollowingStatus(view: TextView, status: Int) {
        view.text = if (status == 1) "已关注" else "关注"
        // Status 1 picks the followed text and background, and every other value shows the plain
        // follow look.
        view.background = mContext.resources.getDrawable(
            if (status == 1) R.mipmap.bg_tv_followed else R.mipmap.bg_tv_follow
        )
    }

    fun setFollowingButtonVisibility(visible: Boolean) {
        this.showFollowingButton = visible
    }

    interface OnFollowClickListener {
        fun onFollowClicked(position: Int, follow: Boolean)
    }

}
