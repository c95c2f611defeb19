/*
 * Binds recommended tasks to fixed-width cards that show the title, task name, reward, avatar and
 * an optional VIP level tag.
 */
package com.norteren.noobmoney.adapter.v2

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.MyApplication
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.RecommendTask
import com.norteren.noobmoney.util.v2.DisplayUtils
import com.norteren.noobmoney.util.v2.GlideUtils

/**
 * <p>
 * 推荐界面适配器
 * </p>
 */
class HomeRecommendAdapter(mData: MutableList<RecommendTask>) : BaseQuickAdapter<RecommendTask, BaseViewHolder>(R.layout.layout_home_recommend_item, mData) {
    /**
     * Computed once, when the adapter is created. It takes the screen width minus 10dp and divides
     * by 4.13, so just over four cards span the screen. For example, 1080px with 10dp as 30px
     * gives 1050 / 4.13, about 254px.
     */
    private var width = (DisplayUtils.getScreenWidth() * 1.0 - com.norteren.noobmoney.cllc.utils.DisplayUtils.dp2px(MyApplication.getInstance(), 10F)) / 4.13

    override fun convert(helper: BaseViewHolder, item: RecommendTask?) {
        item?.let {
            helper.setText(R.id.tv_task_title, item.title)
                    .setText(R.id.tv_task_sub_title, item.taskname)
                    .setText(R.id.tv_task_money, "+" + item.umoney)
            //tv_task_sub_title加粗
            helper.getView<TextView>(R.id.tv_task_sub_title).paint.strokeWidth = 0.1F
            Glide.with(mContext)
                    .applyDefaultRequestOptions(GlideUtils.getRoundAvatarOptions())
                    .load(item.avatarurl)
                    .into(helper.getView<ImageView>(R.id.iv_avatar))
            //1 VIP 月, 2 VIP 季, 3 VIP 年
            helper.setGone(R.id.tv_vip_task_level, true)
            // The tag was made visible just above, so a recycled view is reset. The else branch
            // hides it again for any viptask outside 1 to 3.
            when (item.viptask) {
                1 -> {
                    helper.setText(R.id.tv_vip_task_level, "VIP 月")
                }
                2 -> {
                    helper.setText(R.id.tv_vip_task_level, "VIP 季")
                }
                3 -> {
                    helper.setText(R.id.tv_vip_task_level, "VIP 年")
                }
                else -> {
                    helper.setGone(R.id.tv_vip_task_level, false)
                }
            }
        }

        // Runs even for a null item. It replaces the row's layout params with the computed width
        // and a wrapped height.
        helper.itemView.layoutParams = ViewGroup.LayoutParams(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
