/*
 * Lists refresh packages with count, list price, paid price and per-use price, and keeps a
 * single-selection state in each item's selected flag. select() rewrites the flags and redraws all
 * rows, each of which picks its background from that flag, and getSelected() reads the choice
 * back.
 */
package com.norteren.noobmoney.adapter.v2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.RefreshPacket

class RefreshPacketAdapter(data: List<RefreshPacket>)
    : BaseQuickAdapter<RefreshPacket, BaseViewHolder>(R.layout.activity_refresh_buy_item, data) {
    override fun convert(helper: BaseViewHolder, item: RefreshPacket?) {
        item?.let {
            helper.setText(R.id.tv_number, "${item.number}次")
                .setText(R.id.tv_make_price, "¥${item.make_price}")
                .setText(R.id.tv_real_price, "¥${item.real_price}")
                .setText(R.id.tv_price, "${item.real_price / item.number}元/次")
            if (it.selected) {
                helper.itemView.setBackgroundResource(R.drawable.shape_bg_main_color_radius_5)
            } else {
                helper.itemView.setBackgroundResource(R.drawable.shape_bg_gray_radius_5)
            }
        }
    }

    fun select(position: Int) {
        // Only the matching index is set, so any position outside the list clears every flag and
        // leaves nothing selected.
        for (i in 0 until mData.size) {
            mData[i].selected = i == position
        }
        // A full refresh is needed because the previously selected row, wherever it sits, must
        // also repaint.
        notifyDataSetChanged()
    }

    /**
     * Returns the first flagged item in list order, or null when none is set.
     */
    fun getSelected(): RefreshPacket? {
        for (i in 0 until mData.size) {
            if (mData[i].selected) {
                return mData[i]
            }
        }
        return null
    }
}
