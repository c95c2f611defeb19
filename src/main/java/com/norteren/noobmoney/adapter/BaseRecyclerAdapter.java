package com.norteren.noobmoney.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of models, one layout per row, with an optional header view
 * as the first row. Positions given to the item click listener count the header; getItem takes
 * such a position and skips the header. onBindViewHolder gets the model's index in the list.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 0;

    private final int mLayoutId;
    private final List<T> mList;
    private View mHeaderView;
    private AdapterView.OnItemClickListener mListener;

    public BaseRecyclerAdapter(@LayoutRes int layoutId) {
        this.mLayoutId = layoutId;
        this.mList = new ArrayList<>();
    }

    public BaseRecyclerAdapter(Collection<T> collection, @LayoutRes int layoutId) {
        this.mLayoutId = layoutId;
        // A copy: refresh clears this list, and callers pass their own list back to refresh.
        this.mList = new ArrayList<>(collection);
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new SmartViewHolder(mHeaderView, null);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        // The listener may be set after the rows exist, so rows ask the adapter at click time.
        return new SmartViewHolder(view, (parentView, clicked, position, id) -> {
            if (mListener != null) {
                mListener.onItemClick(parentView, clicked, position, id);
            }
        });
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        int index = position - getHeaderCount();
        onBindViewHolder(holder, mList.get(index), index);
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mList.size() + getHeaderCount();
    }

    private int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    public void setHeaderView(View headerView) {
        this.mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * @param position an adapter position, as given to the item click listener
     */
    public T getItem(int position) {
        return mList.get(position - getHeaderCount());
    }

    public void refresh(Collection<T> collection) {
        mList.clear();
        mList.addAll(collection);
        notifyDataSetChanged();
    }

    public void refreshData(Collection<T> collection) {
        refresh(collection);
    }
}
