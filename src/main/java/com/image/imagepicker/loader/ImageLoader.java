/*
 * Contract for a serializable image loader: show a path in an ImageView at a given size, and clear
 * its memory cache.
 */
package com.image.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片加载器必须继承此类定义规则
 */
public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height, boolean isGif);

    void clearMemoryCache();
}
