/*
 * Binds weekly task-rank entries into item_top_push rows with a 1-based rank, user id, summed
 * money and a formatted reward. The avatar path is appended to ConstantValue.IMG_BASEURL and shown
 * through ImageLoader, or a default user drawable is used when the path is null.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.TaskMoneyEntity;
import com.norteren.noobmoney.helper.ImageLoader;

public class TopPushAdapter extends BaseRecyclerAdapter<TaskMoneyEntity.TaskweekrankBean> {


    private Context context;

    public TopPushAdapter(Context context) {
        super(R.layout.item_top_push);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, TaskMoneyEntity.TaskweekrankBean model, int position) {


        holder.text(R.id.tv_paihang, String.format("%s", position + 1));
        holder.text(R.id.tv_tuijianma, model.getU_id() + "");
        holder.text(R.id.tv_jine, model.getSummoney() + "");

        holder.text(R.id.tv_yujiang, String.format("预奖%s元", model.getMoney()));
        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_user_photo);
        if (model.getAvatar() == null) {
            ImageLoader.displayImageDefaultHead(context, R.drawable.ic_user_default, imageView);
        } else {
            // getAvatar holds a path relative to IMG_BASEURL, and the two are joined by plain
            // concatenation with no separator added.
            String imgurl = ConstantValue.IMG_BASEURL + model.getAvatar();
            ImageLoader.displayImageDefaultHead(context, imgurl, imageView);
        }


    }


}
