package com.norteren.noobmoney.helper;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norteren.noobmoney.R;

/**
 * Loads images into views with Glide: an address or a drawable id, with a grey placeholder while
 * loading and on failure (round for heads, square otherwise).
 */
public class ImageLoader {

    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(options(R.drawable.ui_default_image)).into(imageView);
    }

    public static void displayImage(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(options(R.drawable.ui_default_image)).into(imageView);
    }

    public static void displayImageDefaultHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(options(R.drawable.ui_default_head)).into(imageView);
    }

    public static void displayImageDefaultHead(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(options(R.drawable.ui_default_head)).into(imageView);
    }

    /**
     * As displayImage, with the app's launcher icon as placeholder (for app and game icons).
     */
    public static void displayImageDefaultLauncher(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(options(context.getApplicationInfo().icon)).into(imageView);
    }

    private static RequestOptions options(int placeholder) {
        return new RequestOptions().placeholder(placeholder).error(placeholder);
    }
}
