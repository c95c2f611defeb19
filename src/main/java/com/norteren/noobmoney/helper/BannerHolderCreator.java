package com.norteren.noobmoney.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * Banner pages that each show one picture, given by its address.
 */
public class BannerHolderCreator implements MZHolderCreator<BannerHolderCreator.BannerViewHolder> {

    @Override
    public BannerViewHolder createViewHolder() {
        return new BannerViewHolder();
    }

    public static class BannerViewHolder implements MZViewHolder<String> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            Glide.with(context).load(data).into(imageView);
        }
    }
}
