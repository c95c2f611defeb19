/*
 * Binds referred-user entries into activity_tuiguang_item rows with id, nickname, price count,
 * creation time and type name. One adapter-wide type field chooses the relationship label for
 * every row. Each row's alltype decides which of two fixed status texts and colors is shown.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.TuiGuangListNewEntity;

public class TuiGuangItemAdapter extends BaseRecyclerAdapter<TuiGuangListNewEntity.Student> {

    private Context context;

    /**
     * Defaults to 1; any other value picks the second label for all rows.
     */
    private int type = 1;

    /**
     * Applies to rows bound afterwards; rows already on screen keep their label until they are
     * rebound.
     */
    public void settype(int type) {
        this.type = type;
    }

    private RequestOptions options = RequestOptions.circleCropTransform()
            .error(R.drawable.user_icon)
            .placeholder(R.drawable.user_icon)
            .fallback(R.drawable.user_icon);


    public TuiGuangItemAdapter(Context context) {
        super(R.layout.activity_tuiguang_item);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, TuiGuangListNewEntity.Student model, int position) {


        ImageView iv_img = holder.findViewById(R.id.iv_img);
        TextView nickid = holder.findViewById(R.id.tv_nickname_id);
        TextView tv_nickname = holder.findViewById(R.id.tv_nickname);
        TextView tv_money = holder.findViewById(R.id.tv_price);
        TextView zfb = holder.findViewById(R.id.tv_diwei);
        TextView kgbuy = holder.findViewById(R.id.tv_sftx);
        TextView jiangjin = holder.findViewById(R.id.tv_jiangmoney);
        TextView tv_time = holder.findViewById(R.id.tv_time);

        nickid.setText("ID:" + model.getU_id());
        tv_nickname.setText(model.getNick());
        tv_money.setText(model.getPricecount() + "");
        tv_time.setText(model.getCreatetime());
        kgbuy.setText(model.getTypename());
        if (type == 1) {
            zfb.setText("徒弟");
        } else {
            zfb.setText("徒孙");
        }
        // Only 0 gets the first text; any other alltype gets the second. The colors are ARGB ints:
        // 0xFFFFFFFF is opaque white and 0xFF000000 is opaque black.
        if (model.getAlltype() == 0) {
            jiangjin.setText("新手任务未完成");
            jiangjin.setTextColor(0xFFFFFFFF);
        } else {
            jiangjin.setText("新手任务已完成");
            jiangjin.setTextColor(0xFF000000);
        }
    }
}
