/*
 * Binds monthly commission-rank entries into item_top_tou rows. Like the invite ranking, the first
 * three positions show medal images and the rest show the 1-based rank number. Each row then shows
 * the user id, month money, order count and formatted reward. getAvatarurl is used as a full URL
 * with ImageLoader, falling back to a default user drawable only when it is null.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.v2.CommissionMonthRank;
import com.norteren.noobmoney.helper.ImageLoader;

public class TopTouAdapter extends BaseRecyclerAdapter<CommissionMonthRank> {


    private Context context;
    private int[] top;

    public TopTouAdapter(Context context) {
        super(R.layout.item_top_tou);
        top = new int[]{R.mipmap.ic_top_1, R.mipmap.ic_top_2, R.mipmap.ic_top_3};
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, CommissionMonthRank model, int position) {


        // position indexes the three-entry top array, and this bound keeps it between 0 and 2.
        if (position < 3) {
            holder.findViewById(R.id.iv_top).setVisibility(View.VISIBLE);
            holder.findViewById(R.id.tv_paihang).setVisibility(View.GONE);
            ((ImageView) holder.findViewById(R.id.iv_top)).setImageResource(top[position]);
        } else {
            holder.findViewById(R.id.iv_top).setVisibility(View.GONE);
            holder.findViewById(R.id.tv_paihang).setVisibility(View.VISIBLE);
            // For example, position 5 shows 6.
            holder.text(R.id.tv_paihang, String.format("%s", position + 1));
        }

        holder.text(R.id.tv_tuijianma, model.getU_id() + "");
        holder.text(R.id.tv_jine, model.getMonthmoney() + "");
        holder.text(R.id.tv_order_count, "完成" + model.getOrdernumber() + "单");
        // The reward is inserted into a fixed template through %s, so its own string form is kept
        // as is.
        holder.text(R.id.tv_yujiang, String.format("奖%s元", model.getMoney()));

        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_user_photo);
        if (model.getAvatarurl() != null) {
            String imgurl = model.getAvatarurl();
            ImageLoader.displayImageDefaultHead(context, imgurl, imageView);
        } else {
            ImageLoader.displayImageDefaultHead(context, R.drawable.ic_user_default, imageView);
        }
    }
}
