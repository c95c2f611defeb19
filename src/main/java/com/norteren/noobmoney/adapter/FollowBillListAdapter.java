/*
 * Binds FollowBillEntity.DataBean rows into item_task_list views. For each position,
 * onBindViewHolder loads the avatar with Glide, picks the row background by position, and fills
 * the task name, remaining count, finished count, title and money text. The context given to the
 * constructor serves both Glide and resource lookups, so it must still be valid whenever a row is
 * bound.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.FollowBillEntity;

public class FollowBillListAdapter extends BaseRecyclerAdapter<FollowBillEntity.DataBean> {
    /**
     * Shared by every bind: crops the avatar to a circle and shows user_icon while loading, on
     * error, and when the loaded model is null.
     */
    private RequestOptions options = RequestOptions.circleCropTransform()
            .error(R.drawable.user_icon)
            .placeholder(R.drawable.user_icon)
            .fallback(R.drawable.user_icon);

    private Context context;
    public FollowBillListAdapter(Context context) {
        super(R.layout.item_task_list);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, FollowBillEntity.DataBean model, int position) {
        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_img);
        String url = model.getAvatar();
        // An empty or null avatar clears any pending Glide load and shows the default icon, so a
        // recycled row cannot keep a stale avatar from the row it held before.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(model.getAvatar()).apply(options).into(imageView);
        } else {
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.user_icon);
        }

        // Only the first row gets the rounded-top drawable. Every other row is reset to plain
        // white, which also removes that drawable when a former first-row holder is reused.
        if (position == 0) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_white_top_radius5));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // An empty or null task name falls back to a fixed label.
        holder.text(R.id.tv_tasktitle, TextUtils.isEmpty(model.getTaskname()) ? "小白任务" : model.getTaskname());
        holder.text(R.id.tv_remain, "剩余" + model.getLastnumber() + "份");
        holder.text(R.id.tv_finish, model.getFinishnumber() + "人已赚");
        holder.text(R.id.tv_title, "" + model.getTitle());
        holder.text(R.id.tv_money, "" + model.getMoney());
    }
}
