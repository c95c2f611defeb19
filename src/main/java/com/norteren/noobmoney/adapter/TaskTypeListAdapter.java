/*
 * Binds each CateListEntity category into an item_task_type row, showing only its catename in the
 * tv_item_task_list text view.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.CateListEntity;

public class TaskTypeListAdapter extends BaseRecyclerAdapter<CateListEntity.CatelistBean> {

    private Context context;

    public TaskTypeListAdapter(Context context) {
        super(R.layout.item_task_type);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, CateListEntity.CatelistBean model, int position) {

        holder.text(R.id.tv_item_task_list, model.getCatename());

    }
}
