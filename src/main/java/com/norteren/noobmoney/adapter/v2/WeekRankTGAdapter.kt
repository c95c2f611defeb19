/*
 * Uses the same ranking row binding as the weekly money list but against
 * activity_day_rank_item_tg, where the count column shows the entry's number field rather than
 * money. The top three positions show a medal image, and other rows show their 1-based position as
 * text. Every row gets the user id, jlmoney with the 元 suffix and a round avatar through
 * GlideUtils.
 */
package com.norteren.noobmoney.adapter.v2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.RankFDEntity
import com.norteren.noobmoney.util.v2.GlideUtils

class WeekRankTGAdapter(val list: List<RankFDEntity.WeekRank>) :
    BaseQuickAdapter<RankFDEntity.WeekRank, BaseViewHolder>(
        R.layout.activity_day_rank_item_tg,
        list
    ) {

    /**
     * Medal drawables for positions 0, 1 and 2; convert only indexes this array when
     * adapterPosition is below 3.
     */
    private val top = intArrayOf(R.mipmap.ic_top_1, R.mipmap.ic_top_2, R.mipmap.ic_top_3)
    override fun convert(helper: BaseViewHolder, item: RankFDEntity.WeekRank?) {
        item?.let {
            helper.run {
                // Each branch sets both the medal and the rank text visibility, so a reused row
                // never shows both.
                if (adapterPosition < 3) {
                    getView<ImageView>(R.id.iv_top).visibility = View.VISIBLE
                    getView<TextView>(R.id.tv_paihang).visibility = View.GONE
                    getView<ImageView>(R.id.iv_top).setImageResource(top[adapterPosition])
                } else {
                    getView<ImageView>(R.id.iv_top).visibility = View.GONE
                    getView<TextView>(R.id.tv_paihang).visibility = View.VISIBLE
                    setText(R.id.tv_paihang, "${adapterPosition + 1}")
                }
                setText(R.id.tv_user_id, "${item.u_id}")
                setText(R.id.tv_extra_, "${item.jlmoney}元")
                setText(R.id.tv_count, "${item.number}")
                GlideUtils.loadRoundAvatarWithFullUrl(
                    mContext, item.avatarurl, getView(R.id.iv_avatar)
                )
            }
        }
    }
}
