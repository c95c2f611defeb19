/*
 * Binds MessageEntity.MessageBean entries into item_message_list rows, setting the time, title and
 * body text, then colouring the title and body by the message's see value.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.MessageEntity;

public class MessageListAdapter extends BaseRecyclerAdapter<MessageEntity.MessageBean> {
    private Context context;
    public MessageListAdapter(Context context) {
        super(R.layout.item_message_list);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, MessageEntity.MessageBean model, int position) {
        holder.text(R.id.tv_time, model.getCreatetime());
        holder.text(R.id.tv_title, model.getTitle());
        holder.text(R.id.tv_content, model.getText());
        TextView tv_title = (TextView) holder.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) holder.findViewById(R.id.tv_content);
        // When see is 0, the title gets the darker c_4a4a4a and the body c_666666. Any other value
        // greys both to c_9a9a9a. Both branches set both colours, because a reused holder would
        // otherwise keep the previous row's colours.
        if (model.getSee() == 0) {
            tv_title.setTextColor(context.getResources().getColor(R.color.c_4a4a4a));
            tv_content.setTextColor(context.getResources().getColor(R.color.c_666666));
        } else {
            tv_content.setTextColor(context.getResources().getColor(R.color.c_9a9a9a));
            tv_title.setTextColor(context.getResources().getColor(R.color.c_9a9a9a));
        }
    }
}
