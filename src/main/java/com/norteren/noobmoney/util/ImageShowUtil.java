package com.norteren.noobmoney.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageShowUtil {

    private static final int CORNER_RADIUS_DP = 8;

    /**
     * Loads the image into the view with rounded corners.
     */
    public static void showRoundCornerImage(String url, ImageView imageView) {
        int radius = (int) (CORNER_RADIUS_DP * imageView.getResources().getDisplayMetrics().density + 0.5f);
        Glide.with(imageView.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .into(imageView);
    }
}
