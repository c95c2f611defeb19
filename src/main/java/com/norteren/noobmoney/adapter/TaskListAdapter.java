/*
 * Binds task summaries into item_task_list rows: a circle-cropped avatar, title, remaining and
 * finished counts, nickname, price, a status badge chosen by the receive code and a VIP label
 * chosen by the viptask code. The first row gets a rounded-top background and the others plain
 * white. Most views are set in every branch because rows are recycled and would otherwise keep the
 * previous item's state.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.TaskListEntity;

public class TaskListAdapter extends BaseRecyclerAdapter<TaskListEntity.TaskBean> {


    private Context context;

    /**
     * Shared Glide options: circle crop, with user_icon as the placeholder, error and fallback
     * image.
     */
    private RequestOptions options = RequestOptions.circleCropTransform()
            .error(R.drawable.user_icon)
            .placeholder(R.drawable.user_icon)
            .fallback(R.drawable.user_icon);

    public TaskListAdapter(Context context) {
        super(R.layout.item_task_list);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, TaskListEntity.TaskBean model, int position) {

        ImageView iv_img = holder.findViewById(R.id.iv_img);
        if (!TextUtils.isEmpty(model.getAvatarurl())) {
            Glide.with(context)
                    .load(model.getAvatarurl())
                    .apply(options)
                    .into(iv_img);
        } else {
            // Clearing first cancels any pending load for this recycled view, so a late avatar
            // from an earlier item cannot replace the default icon.
            Glide.with(context).clear(iv_img);
            iv_img.setImageResource(R.drawable.user_icon);
        }

        if (position == 0) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_white_top_radius5));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // An empty or null task name falls back to a fixed default title.
        holder.text(R.id.tv_tasktitle, TextUtils.isEmpty(model.getTaskname()) ? "小白任务" : model.getTaskname());
        holder.text(R.id.tv_remain, "剩余" + model.getLastnumber() + "份");
        holder.text(R.id.tv_finish, model.finishnumber + "人已赚");

        holder.text(R.id.tv_nickname, model.title + "");
        holder.text(R.id.tv_price, model.getMoney() + "");
        ImageView iv_status = holder.findViewById(R.id.iv_status);
        // Codes 1, 3 and 4 show a badge and 0 and 2 hide it; any other value leaves the view as it
        // was last bound.
        switch (model.getReceive()) {
            case 0:
                iv_status.setVisibility(View.GONE);
                break;
            case 1:
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.drawable.iv_status_daitijiao);
                break;
            case 2:
                iv_status.setVisibility(View.GONE);
                break;
            case 3:
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.drawable.iv_status_daishenhe);
                break;
            case 4:
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.drawable.iv_status_yiwancheng);
                break;
        }

        TextView tv_vip = holder.findViewById(R.id.tv_vip);

        switch (model.getViptask()) {
            case 1:
            case 2:
            case 3:
                tv_vip.setVisibility(View.VISIBLE);
                // The code is used directly as the array index, so vip_types needs at least four
                // entries. For example, viptask 2 shows vip_types[2], and entry 0 is never read
                // here.
                tv_vip.setText(context.getResources().getStringArray(R.array.vip_types)[model.getViptask()]);
                break;
            default:
                tv_vip.setVisibility(View.GONE);
                break;
        }


    }
}
