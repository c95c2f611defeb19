/*
 * Binds violation records into item_violation_list rows, showing the user id, reason text and
 * creation time. The first row gets a rounded-top background and the rest plain white.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.ViolationListEntity;

public class ViolationListAdapter extends BaseRecyclerAdapter<ViolationListEntity.DataBean> {


    private Context context;

    private RequestOptions options = RequestOptions.circleCropTransform()
            .error(R.drawable.user_icon)
            .placeholder(R.drawable.user_icon)
            .fallback(R.drawable.user_icon);

    public ViolationListAdapter(Context context) {
        super(R.layout.item_violation_list);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, ViolationListEntity.DataBean model, int position) {

        // The background is set in both branches because a recycled first-row view would otherwise
        // keep its rounded top in other positions.
        if (position == 0) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_white_top_radius5));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.text(R.id.tv_nickname_id, model.getUser_id());
        holder.text(R.id.tv_reason, model.getText());
        holder.text(R.id.tv_date, model.getCreatetime());
    }
}
