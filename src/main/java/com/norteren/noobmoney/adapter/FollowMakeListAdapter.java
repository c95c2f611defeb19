/*
 * Binds FollowMakeEntity.DataBean rows into item_task_list_personal views, filling the avatar,
 * background, task name, finished count, title and money, and adds a clear button to each row.
 * Clicks on iv_clear go to the MyFollowListActivity.OnButtonClickListeners passed to the
 * constructor, which receives the row's position and task id.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.FollowMakeEntity;
import com.norteren.noobmoney.mvp.view.activity.MyFollowListActivity;

public class FollowMakeListAdapter extends BaseRecyclerAdapter<FollowMakeEntity.DataBean> {
    /**
     * Crops avatars to a circle. user_icon stands in while loading, on a failed load and for a
     * null model.
     */
    private RequestOptions options = RequestOptions.circleCropTransform()
            .error(R.drawable.user_icon)
            .placeholder(R.drawable.user_icon)
            .fallback(R.drawable.user_icon);

    private Context context;
    private MyFollowListActivity.OnButtonClickListeners onButtonClickListeners;
    public FollowMakeListAdapter(Context context, MyFollowListActivity.OnButtonClickListeners onButtonClickListeners) {
        super(R.layout.item_task_list_personal);
        this.context = context;
        this.onButtonClickListeners = onButtonClickListeners;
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

        // Position 0 gets the top-rounded drawable and all other rows are reset to white, so
        // reused holders drop the first-row shape.
        if (position == 0) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_white_top_radius5));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.text(R.id.tv_tasktitle, TextUtils.isEmpty(model.getTaskname()) ? "小白任务" : model.getTaskname());
        holder.text(R.id.tv_finish, model.getFinishnumber() + "人已赚");
        holder.text(R.id.tv_title, "" + model.getTitle());
        holder.text(R.id.tv_money, "" + model.getMoney());

        // A new listener replaces the old one on every bind, so a recycled iv_clear reports the
        // row bound now. It captures position and model as they were at bind time, and t_id is
        // sent as text, e.g. t_id 42 becomes "42".
        ImageView ivClear = (ImageView) holder.findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                onButtonClickListeners.onButtonClick(position, ""+ model.getT_id());
            }
        });
    }
}
