/*
 * Binds appeal rows with the user id, the money, the mobile number passed through
 * ComUtils.jiequPhone, and the appeal time.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.ShenHeEntity;
import com.norteren.noobmoney.util.ComUtils;

/**
 * 申诉列表
 */
public class ShenShuAdapter extends BaseRecyclerAdapter<ShenHeEntity.OrderlistBean> {
    private Context context;

    public ShenShuAdapter(Context context) {
        super(R.layout.item_shen_shu_list);
        this.context=context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder h, final ShenHeEntity.OrderlistBean model, int position) {
        h.text(R.id.tv_order_number, "" + model.getU_id());
        h.text(R.id.tv_total_money,""+model.getMoney());
        // The mobile number is passed through ComUtils.jiequPhone before it is shown.
        h.text(R.id.tv_user, "用户:" + ComUtils.jiequPhone(model.getMobile()));

        TextView tv_time = (TextView)h.findViewById(R.id.tv_time);//申诉时间
        // The switch has only a default case, so every status gets the same "申诉时间" line built from
        // createtime.
        switch (model.getStatus()){
            default://默认是对用户提交申诉
                tv_time.setText("申诉时间" + model.getCreatetime() +" 对用户提交申诉");
                break;
        }
    }

}
