/*
 * Feeds an AdapterView with ProBean items from the given list, inflating task_item_list_item rows
 * and reusing them through a ViewHolder kept as the view tag. At most one position is highlighted:
 * getView compares each position with selectedPosition and swaps the background and text color.
 * The list is held by reference, so changes to it appear once the adapter is refreshed.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.ProByCateEntity;

import java.util.ArrayList;

public class TimeCategoryAdapter extends BaseAdapter {

    Context context;
    ArrayList<ProByCateEntity.ProBean> productChildModels;
    LayoutInflater inflater;
    int last_item;
    /**
     * -1 matches no position, so nothing is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public TimeCategoryAdapter(Context context,
                               ArrayList<ProByCateEntity.ProBean> productChildModels) {
        this.context = context;
        this.productChildModels = productChildModels;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {

        return productChildModels.size();
    }

    @Override
    public Object getItem(int position) {
        return productChildModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;

        // A row is inflated only when there is no recycled view; otherwise its holder comes back
        // from the tag set here.
        if (view == null) {
            view = inflater.inflate(R.layout.task_item_list_item,
                    null);
            holder = new ViewHolder();
            holder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }


        final ProByCateEntity.ProBean child = productChildModels.get(position);
        // Concatenating with an empty string turns any value, null included, into text.
        holder.tv_name.setText(child.getText() + "");

        if (selectedPosition == position) {
            holder.tv_name.setBackgroundResource(R.drawable.shape_item_selected);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.notice_color));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.shape_item_unselected);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.hint_color));
        }

        return view;

    }

    /**
     * Only stores the index. Rows show the new highlight once the owner calls notifyDataSetChanged
     * or they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static class ViewHolder {

        public TextView tv_name;

    }
}
