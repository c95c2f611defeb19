/*
 * Binds FollowMakeEntity.DataBean rows into the item_task_list layout with a circle-cropped Glide
 * avatar, a first-row background, and text for task name, finished count, title and money. It
 * shows no remaining count and handles no clicks. The constructor's context is used for both Glide
 * and resources.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.FollowMakeEntity;

public class FollowPersonalMakeListAdapter extends BaseRecyclerAdapter<FollowMakeEntity.DataBean> {
    /**
     * user_icon covers the loading, error and null-model cases.
     */
    private RequestOptions options = RequestOptions.circleCropTransform()
            .error(R.drawable.user_icon)
            .placeholder(R.drawable.user_icon)
            .fallback(R.drawable.user_icon);

    private Context context;
    public FollowPersonalMakeListAdapter(Context context) {
        super(R.layout.item_task_list);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, FollowMakeEntity.DataBean model, int position) {
        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_img);
        String url = model.getAvatar();
        // An empty or null url clears the view's pending Glide request and sets user_icon
        // directly, so a reused row does not show the previous row's avatar.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(model.getAvatar()).apply(options).into(imageView);
        } else {
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.user_icon);
        }

        // Both branches set a background, so a holder reused away from position 0 loses the
        // rounded top.
        if (position == 0) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_white_top_radius5));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.text(R.id.tv_tasktitle, TextUtils.isEmpty(model.getTaskname()) ? "小白任务" : model.getTaskname());
        holder.text(R.id.tv_finish, model.getFinishnumber() + "人已赚");
        holder.text(R.id.tv_title, "" + model.getTitle());
        holder.text(R.id.tv_money, "" + model.getMoney());
    }
}
