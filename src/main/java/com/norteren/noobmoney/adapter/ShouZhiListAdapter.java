/*
 * Binds coin-detail rows. The record's type decides whether the amount shows as income or as
 * spending, with a matching sign and color.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.ShouZhiEntity;

/**
 * 金币明细列表适配器
 */
public class ShouZhiListAdapter extends BaseRecyclerAdapter<ShouZhiEntity.UsermoneyBean> {
    private Context context;

    public ShouZhiListAdapter(Context context) {
        super(R.layout.item_shou_zhi_list);
        this.context=context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder h, final ShouZhiEntity.UsermoneyBean model, int position) {
        h.text(R.id.tv_shouzhi_content, model.getInfo());
        // The sign starts as "+". Types 12, 13, 14, 5 and 8 change it to "-", and type 1 or any
        // other type keeps "+".
        String ze = "+";
        int typeInt = model.getType();//消费和非消费类型
        switch (typeInt){
            case 1:
                ze = "+";//增加

                break;
            case 14:
            case 13:
            case 12:
                ze = "-";//减少

                break;
            case 5:
            case 8:
                ze = "-";//减少

                break;
        }
        // A "+" amount uses tab_color and a "-" amount uses notice_color. For example, type 8
        // gives notice_color and text such as "-" followed by the money and "元".
        if (ze.equals("+")) {//如果是增加
            h.textColorId(R.id.tv_shouzhi_money, R.color.tab_color);
        } else {
            h.textColorId(R.id.tv_shouzhi_money, R.color.notice_color);
        }
        h.text(R.id.tv_shouzhi_money, ze + model.getMoney()+"元");
        h.text(R.id.tv_shouzhi_time, model.getCreatetime());

    }
}
