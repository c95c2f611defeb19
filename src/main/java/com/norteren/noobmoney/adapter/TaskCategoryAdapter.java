/*
 * Lists task categories by name and highlights one selected row. selectedPosition holds the row to
 * highlight, and getView compares each row's position against it to choose the selected or
 * unselected background and text color. setSelectedPosition only stores the index, so the caller
 * has to redraw the list, for example with notifyDataSetChanged, for the highlight to move.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.CateListEntity;

import java.util.ArrayList;

/**
 * 任务分类列表适配器
 *
 */
public class TaskCategoryAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<CateListEntity.CatelistBean> productChildModels;
    /**
     * -1 matches no position, so nothing is highlighted until a selection is set.
     */
    private int selectedPosition = -1;
    int last_item;
    public TaskCategoryAdapter(Context context, ArrayList<CateListEntity.CatelistBean> productChildModels) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // The first inflation stores a ViewHolder as the row tag, and recycled rows read it back
        // instead of looking up tv_name again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.task_category_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name=(TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        final CateListEntity.CatelistBean productChildModel = productChildModels.get(position);

        // Concatenating with "" turns the category name into a String before it is shown.
        viewHolder.tv_name.setText(""+productChildModel.getCatename());

        //选中项高亮显示
        if( selectedPosition==position){
            viewHolder.tv_name.setBackgroundResource(R.drawable.cate_selected);
            viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.notice_color));
        }else {
            viewHolder.tv_name.setBackgroundResource(R.drawable.cate_unselect);
            viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.hint_color));
        }

        return convertView;
    }
    /**
     * Setting an index outside 0 to count-1 leaves every row unhighlighted.
     */
    public void setSelectedPosition(int selectedPosition){this.selectedPosition = selectedPosition;}

    /**
     * Holds the row's single TextView.
     */
    public static class ViewHolder{
        public TextView tv_name;
    }
}
