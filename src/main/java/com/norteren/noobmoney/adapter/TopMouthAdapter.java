/*
 * Binds weekly invite-rank entries into item_top_mouth rows, showing rank, user id, invite count,
 * total and reward. The ll_head block is shown only on the row at layout position 0. Avatars are
 * relative paths appended to ConstantValue.IMG_BASEURL before going through ImageLoader, with a
 * fixed drawable when the path is null.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.GoldPromotionEntity;
import com.norteren.noobmoney.helper.ImageLoader;

public class TopMouthAdapter extends BaseRecyclerAdapter<GoldPromotionEntity.InviteweekrankBean> {


    private Context context;

    public TopMouthAdapter(Context context) {
        super(R.layout.item_top_mouth);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, GoldPromotionEntity.InviteweekrankBean model, int position) {


        // Every row shows its number, e.g. position 0 shows 1; this ranking has no medal images.
        holder.text(R.id.tv_paihang, String.format("%s", position + 1));

        holder.text(R.id.tv_nickname_id, "ID:" + model.getU_id());

        holder.text(R.id.tv_renshu, String.format("邀请活跃用户%s人", model.getInvitenumber()));

        holder.text(R.id.tv_summoney, String.format("%s", model.getSummoney()));

        holder.text(R.id.tv_yujiang, String.format("%s", model.getMoney()));


        LinearLayout linearLayout = (LinearLayout) holder.findViewById(R.id.ll_head);
        // Both branches are needed because a recycled first-row view would otherwise carry the
        // header into other rows.
        if (holder.getLayoutPosition() == 0) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_user_photo);
        if (model.getAvatar() == null) {
            ImageLoader.displayImageDefaultHead(context, R.drawable.task_item_icon, imageView);
        } else {
            String imgurl = ConstantValue.IMG_BASEURL + model.getAvatar();
            ImageLoader.displayImageDefaultHead(context, imgurl, imageView);
        }


    }


}
