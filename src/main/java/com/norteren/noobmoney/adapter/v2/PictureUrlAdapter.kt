/*
 * Shows each picture entry by having Glide load its pictureurl into the row's single image view.
 */
package com.norteren.noobmoney.adapter.v2

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.ShenHeEntity

class PictureUrlAdapter(list: List<ShenHeEntity.PictureUrl>) : BaseQuickAdapter<ShenHeEntity.PictureUrl, BaseViewHolder>(
    R.layout.item_shen_he_list_picture_item,
    list
) {
    override fun convert(holder: BaseViewHolder, item: ShenHeEntity.PictureUrl?) {
        // A null item hands Glide a null model rather than skipping the load.
        Glide.with(mContext).load(item?.pictureurl).into(holder.getView<ImageView>(R.id.iv_picture_item))
    }
}
