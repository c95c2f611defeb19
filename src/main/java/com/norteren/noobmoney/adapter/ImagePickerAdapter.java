package com.norteren.noobmoney.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.image.imagepicker.bean.ImageItem;
import com.norteren.noobmoney.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images with a trailing "add" cell while fewer than the maximum are picked; a tap
 * on the add cell reports position -1, a tap on an image its index.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.Holder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Activity activity;
    private final int maxImgCount;
    private List<ImageItem> images = new ArrayList<>();
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Activity activity, List<ImageItem> data, int maxImgCount) {
        this.activity = activity;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setImages(List<ImageItem> data) {
        images = new ArrayList<>(data);
        isAdded = images.size() < maxImgCount;
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return isAdded ? images.size() + 1 : images.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        final int clicked;
        if (isAdded && position == getItemCount() - 1) {
            view.setImageResource(R.drawable.selector_image_add);
            clicked = -1;
        } else {
            Glide.with(activity).load(images.get(position).getPath()).into(view);
            clicked = position;
        }
        view.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, clicked);
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
