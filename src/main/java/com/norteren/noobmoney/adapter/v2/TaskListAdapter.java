package com.norteren.noobmoney.adapter.v2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.TaskListEntity;

import java.util.List;

/**
 * Home task lists (top, latest, high reward): task rows as in adapter.TaskListAdapter, and the
 * "more" row (TaskBean(1)) that the home tab puts first in the latest and high-reward lists.
 */
public class TaskListAdapter extends BaseQuickAdapter<TaskListEntity.TaskBean, BaseViewHolder> {

    private static final int TYPE_MORE = 1;

    private RequestOptions options = RequestOptions.circleCropTransform()
            .error(R.drawable.user_icon)
            .placeholder(R.drawable.user_icon)
            .fallback(R.drawable.user_icon);

    public TaskListAdapter(List<TaskListEntity.TaskBean> data) {
        super(R.layout.item_task_list, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == TYPE_MORE ? R.layout.item_task_list_more : mLayoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListEntity.TaskBean model) {
        if (model.getItemType() == TYPE_MORE) {
            return;
        }
        ImageView iv_img = helper.getView(R.id.iv_img);
        if (!TextUtils.isEmpty(model.getAvatarurl())) {
            Glide.with(mContext).load(model.getAvatarurl()).apply(options).into(iv_img);
        } else {
            Glide.with(mContext).clear(iv_img);
            iv_img.setImageResource(R.drawable.user_icon);
        }
        helper.setText(R.id.tv_tasktitle, TextUtils.isEmpty(model.getTaskname()) ? "小白任务" : model.getTaskname());
        helper.setText(R.id.tv_remain, "剩余" + model.getLastnumber() + "份");
        helper.setText(R.id.tv_finish, model.finishnumber + "人已赚");
        helper.setText(R.id.tv_nickname, model.title + "");
        helper.setText(R.id.tv_price, model.getMoney() + "");
        helper.getView(R.id.iv_status).setVisibility(View.GONE);
        View tv_vip = helper.getView(R.id.tv_vip);
        tv_vip.setVisibility(model.getViptask() >= 1 && model.getViptask() <= 3 ? View.VISIBLE : View.GONE);
        if (tv_vip.getVisibility() == View.VISIBLE) {
            helper.setText(R.id.tv_vip, mContext.getResources().getStringArray(R.array.vip_types)[model.getViptask()]);
        }
    }
}
