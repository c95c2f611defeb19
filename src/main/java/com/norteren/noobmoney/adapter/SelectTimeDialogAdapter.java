/*
 * Lists plain strings, one per row, for the time-selection dialog.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;

import com.norteren.noobmoney.R;

/**
 * 时间选择对话框列表适配器
 */
public class SelectTimeDialogAdapter extends BaseRecyclerAdapter<String> {

    public SelectTimeDialogAdapter(Context context) {
        //context 这里是随便写的
        super(R.layout.dialog_select_time_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder h, final String model, int position) {
        // The string itself is the row text, with no formatting.
        h.text(R.id.tv_item, model);
    }
}
