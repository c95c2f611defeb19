/*
 * Fills each message row with the message's title and creation time.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.NewEntity;

public class NewListAdapter extends BaseRecyclerAdapter<NewEntity.MessageBean> {
    private Context context;

    public NewListAdapter(Context context) {
        super(R.layout.new_list_item);
        this.context=context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder h, final NewEntity.MessageBean model, int position) {
        // Both values are written as they come from the entity, with no fallback for an empty
        // value.
        h.text(R.id.tv_title, model.getTitle());
        h.text(R.id.tv_time, model.getCreatetime());
    }

}
