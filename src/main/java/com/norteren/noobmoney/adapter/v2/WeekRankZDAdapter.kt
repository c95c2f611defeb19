/*
 * Binds weekly ranking entries to activity_day_rank_item_zd rows. Positions 0 to 2 display a medal
 * image from top, and later positions show the position plus one as text, so position 7 reads "8".
 * Each row also shows the user id, jlmoney with the 元 suffix, the number field in tv_count and a
 * round avatar loaded from avatarurl.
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

class WeekRankZDAdapter(val list: List<RankFDEntity.WeekRank>) :
    BaseQuickAdapter<RankFDEntity.WeekRank, BaseViewHolder>(
        R.layout.activity_day_rank_item_zd,
        list
    ) {

    /**
     * The index matches adapterPosition, so only entries 0, 1 and 2 are read.
     */
    private val top = intArrayOf(R.mipmap.ic_top_1, R.mipmap.ic_top_2, R.mipmap.ic_top_3)
    override fun convert(helper: BaseViewHolder, item: RankFDEntity.WeekRank?) {
        item?.let {
            helper.run {
                // Visibility is set in both branches because the holder may be recycled from a row
                // of the other kind.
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
                setText(R.id.tv_count, "${item.money}")
                setText(R.id.tv_extra_, "${item.jlmoney}元")
                setText(R.id.tv_count, "${item.number}")
                GlideUtils.loadRoundAvatarWithFullUrl(
                    mContext, item.avatarurl, getView(R.id.iv_avatar)
                )
            }
        }
    }
}
