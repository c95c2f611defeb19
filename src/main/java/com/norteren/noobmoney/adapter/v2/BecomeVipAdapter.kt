/*
 * Binds a list of Vip plans to selectable card rows. The first row is always drawn as the free
 * tier, and the rest as paid plans with a struck-through original price. Selection lives in each
 * Vip's isSelected flag. A row tap sets that flag on the tapped entry only, passes the position to
 * the listener, and redraws the whole list, so each row's convert picks its highlighted or plain
 * card style.
 */
package com.norteren.noobmoney.adapter.v2

import android.graphics.Paint
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.Vip

class BecomeVipAdapter(data: MutableList<Vip>?) : BaseQuickAdapter<Vip, BaseViewHolder>(R.layout.activity_become_vip_item, data) {
    var listener: OnItemClickListener? = null
    override fun convert(helper: BaseViewHolder, item: Vip?) {
        helper.setText(R.id.tv_vip_name, item!!.name)
        // Position 0 is always labelled as the free plan, whatever the item's type is.
        if (helper.adapterPosition == 0) {
            helper.setVisible(R.id.tv_origin_price, true)
                    .setText(R.id.tv_price, "￥ ${item.price}")
                    .setText(R.id.tv_origin_price, "免费会员")
                    .setVisible(R.id.tv_vip_type, true)
                    .setText(R.id.tv_vip_type, "普通")
        } else {
            helper.setVisible(R.id.tv_origin_price, true)
                    .setText(R.id.tv_price, "￥ ${item.price}")
                    .setText(R.id.tv_origin_price, "原价${item.makeprice}")
                    .setVisible(R.id.tv_vip_type, true)
                    .setText(R.id.tv_vip_type, "VIP " + when (item.type) {
                        1 -> "月"
                        2 -> "季"
                        3 -> "年"
                        else -> ""
                    })

        }
        // The strike-through flag is OR-ed onto the existing flags for every row, including the
        // free row's label.
        helper.getView<TextView>(R.id.tv_origin_price).paintFlags =
                helper.getView<TextView>(R.id.tv_origin_price).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        if (item?.isSelected == true) {
            helper.getView<LinearLayout>(R.id.ll_vip_detail).background = mContext.resources.getDrawable(R.drawable.bg_shape_rectangle_ffd801_radius_10)
            helper.getView<TextView>(R.id.tv_price).setTextColor(mContext.resources.getColor(R.color.become_vip_price_red_E91701))
        } else {
            helper.getView<LinearLayout>(R.id.ll_vip_detail).background = mContext.resources.getDrawable(R.drawable.bg_border_ffd801_radius_10)
            helper.getView<TextView>(R.id.tv_price).setTextColor(mContext.resources.getColor(R.color.become_vip_price_black_444444))
        }
        helper.itemView.setOnClickListener {
            // Every other entry is cleared, so exactly the tapped one stays selected. The full
            // refresh below then re-runs convert to swap the backgrounds and price colours.
            data.forEachIndexed { index, vip ->
                vip.isSelected = index == helper.adapterPosition
            }
            //顺手调用一下
            listener?.onItemClicked(helper.adapterPosition)
            notifyDataSetChanged()
        }
    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
