/*
 * Binds weekly ranking entries to rows of activity_day_rank_item. The first three positions get a
 * medal image and later ones a numeric rank. Every row shows the user id, money amounts and a
 * round avatar. BaseQuickAdapter calls convert for each row it binds, passing a holder that may be
 * recycled.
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

class WeekRankAdapter(val list: List<RankFDEntity.WeekRank>) :
    BaseQuickAdapter<RankFDEntity.WeekRank, BaseViewHolder>(
        R.layout.activity_day_rank_item,
        list
    ) {

    /**
     * Medal images are indexed by adapter position, so position 0 shows ic_top_1 and position 2
     * shows ic_top_3.
     */
    private val top = intArrayOf(R.mipmap.ic_top_1, R.mipmap.ic_top_2, R.mipmap.ic_top_3)
    override fun convert(helper: BaseViewHolder, item: RankFDEntity.WeekRank?) {
        item?.let {
            helper.run {
                // Both views are toggled in each branch because a recycled row may still carry the
                // other branch's visibility; position 3 shows the text "4".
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
                setText(R.id.tv_number, "总价${item.money}元")
                setText(R.id.tv_extra_, "${item.jlmoney}元")
                // money appears twice: in tv_number with a prefix, and here in tv_count with only
                // the 元 suffix.
                setText(R.id.tv_count, "${item.money}元")
                GlideUtils.loadRoundAvatarWithFullUrl(
                    mContext, item.avatarurl, getView(R.id.iv_avatar)
                )
            }
        }
    }
}
