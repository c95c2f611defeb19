/*
 * Binds MyIncomeRecord items, given to the constructor, into fragment_my_challenge_income_item
 * rows with amount, info and date text plus an income-or-payment label.
 */
package com.norteren.noobmoney.adapter;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.v2.MyIncomeRecord;

import java.util.Collection;

public class MyChallengeIncomeAdapter extends BaseRecyclerAdapter<MyIncomeRecord> {

    public MyChallengeIncomeAdapter(Collection<MyIncomeRecord> models) {
        super(models,R.layout.fragment_my_challenge_income_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, MyIncomeRecord model, int position) {
        holder.text(R.id.tv_amount, model.getMoney());
        holder.text(R.id.tv_content, model.getInfo());
        holder.text(R.id.tv_date, model.getCreatetime());
        // Only the exact string "11" selects the income label. Any other type, including null,
        // shows the payment label.
        if ("11".equals(model.getType())){
            holder.text(R.id.tv_income, "收益");
        }else {
            holder.text(R.id.tv_income, "支付");
        }
    }
}
