/*
 * Shows a list of action codes, one row each, mapping the four known codes to Chinese labels and
 * showing any other string unchanged. The adapter keeps its own list, which refreshData replaces
 * as a whole before redrawing every row. A tap on a row reports that row's index to the registered
 * AdapterOnClickListener, which SelectActivity uses to remove the entry.
 */
package com.norteren.noobmoney.cllc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.cllc.listener.AdapterOnClickListener;

import java.util.ArrayList;
import java.util.List;

/*
 * Description :动作序列适配器
 */
public class SequenceListAdapter extends RecyclerView.Adapter<SequenceListAdapter.PatternViewHolder> {
    /**
     * Null when the constructor is given null; getItemCount returns 0 in that case.
     */
    private List<String> mData;

    private LayoutInflater mLayoutInflater;

    private AdapterOnClickListener mOnClickListener;

    /**
     * Keeps the given reference as it is; only refreshData makes a copy.
     */
    public SequenceListAdapter(Context context, List<String> data) {
        this.mData = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 刷新动作序列
     */
    public void refreshData(List<String> data) {
        // A fresh list means later edits to the caller's list don't change the rows until the next
        // refresh; null data gives an empty list.
        mData = new ArrayList<String>();
        if (data != null) {
            mData.addAll(data);
        }
        // Redraws all rows, which also rebinds each row's position tag.
        notifyDataSetChanged();
    }

    @Override
    public PatternViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.layout_select_pattern_item, null);

        return new PatternViewHolder(itemView);
    }

    // 将数据与条目绑定
    @Override
    public void onBindViewHolder(PatternViewHolder holder, final int position) {
        // Codes outside the four known ones fall to default and are shown as raw text.
        String data = mData.get(position);
        switch (data) {
            case "BLINK":
                holder.mTvContent.setText("眨眨眼");
                break;
            case "MOUTH":
                holder.mTvContent.setText("张张嘴");
                break;
            case "NOD":
                holder.mTvContent.setText("点点头");
                break;
            case "YAW":
                holder.mTvContent.setText("摇摇头");
                break;
            default:
                holder.mTvContent.setText(data);
        }
        // The right-side icon is hidden on every row.
        holder.mIvRight.setVisibility(View.INVISIBLE);
        // The index is stored at bind time and read back from the tag when the row is clicked.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnClickListener has been called.
                if (mOnClickListener != null) {
                    int position = (Integer) v.getTag();
                    mOnClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnClickListener(AdapterOnClickListener clickListener) {
        this.mOnClickListener = clickListener;
    }

    class PatternViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvContent;
        private ImageView mIvRight;

        public PatternViewHolder(View itemView) {
            super(itemView);
            mTvContent = (TextView) itemView.findViewById(R.id.id_tv_content);
            mIvRight = (ImageView) itemView.findViewById(R.id.id_iv_right);
        }
    }
}
