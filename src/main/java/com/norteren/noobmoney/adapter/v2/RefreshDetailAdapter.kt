/*
 * Shows each refresh record as a row with its info text and creation time, skipping null items.
 */
package com.norteren.noobmoney.adapter.v2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.RefreshDetail

class RefreshDetailAdapter(data: List<RefreshDetail>)
    : BaseQuickAdapter<RefreshDetail, BaseViewHolder>(R.layout.activity_refresh_detail_item, data) {
    override fun convert(helper: BaseViewHolder, item: RefreshDetail?) {
        // A null item leaves the recycled row's previous texts in place.
        item?.let {
            helper.setText(R.id.tv_info, item.info)
                .setText(R.id.tv_time, item.create_time)
        }
    }

}
