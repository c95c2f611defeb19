/*
 * Shows game entries with a name, a subtitle, a logo and a background picked from a repeating set
 * of eight drawables.
 */
package com.norteren.noobmoney.adapter.v2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.contants.ConstantValue
import com.norteren.noobmoney.entity.v2.GameCenter
import com.norteren.noobmoney.helper.ImageLoader

class GameCenterAdapter(data: MutableList<GameCenter>) : BaseQuickAdapter<GameCenter, BaseViewHolder>(R.layout.activity_game_center_item, data) {
    /**
     * This order sets the repeating background sequence. Adding entries lengthens the cycle,
     * because the modulo below uses the array's size.
     */
    private var backgroundRes: Array<Int> = arrayOf(R.drawable.game_a, R.drawable.game_b, R.drawable.game_c, R.drawable.game_d,
            R.drawable.game_e, R.drawable.game_f, R.drawable.game_g, R.drawable.game_h)

    override fun convert(helper: BaseViewHolder, item: GameCenter?) {
        item?.let {
            // Backgrounds cycle by position modulo the array size, so position 9 uses index 1,
            // game_b.
            helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_sub_title, item.context)
                    .setBackgroundRes(R.id.ll_parent, backgroundRes[helper.adapterPosition % backgroundRes.size])
            // The logo field is appended to ConstantValue.TX_IMG_BASEURL to form the full image
            // address.
            ImageLoader.displayImageDefaultLauncher(mContext, ConstantValue.TX_IMG_BASEURL + item.logo, helper.getView(R.id.ic_left))
        }
    }
}
