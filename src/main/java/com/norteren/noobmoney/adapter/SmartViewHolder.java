package com.norteren.noobmoney.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Holder of BaseRecyclerAdapter rows: finds views of the row, sets texts, and reports a click on
 * the row to the adapter's item click listener with the row's adapter position.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AdapterView.OnItemClickListener mListener;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        if (listener != null) {
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (mListener != null && position != RecyclerView.NO_POSITION) {
            mListener.onItemClick(null, v, position, getItemId());
        }
    }

    public <T extends View> T findViewById(int id) {
        return itemView.findViewById(id);
    }

    public SmartViewHolder text(int id, CharSequence sequence) {
        TextView view = findViewById(id);
        view.setText(sequence);
        return this;
    }

    public SmartViewHolder textColorId(int id, int colorId) {
        TextView view = findViewById(id);
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorId));
        return this;
    }
}
