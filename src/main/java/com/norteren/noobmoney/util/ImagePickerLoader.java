/*
 * Adapts the image picker's ImageLoader interface to Glide, loading an image path into an
 * ImageView through a Glide request bound to the activity.
 */
package com.norteren.noobmoney.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.image.imagepicker.loader.ImageLoader;

public class ImagePickerLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height, boolean isCrop) {
        // Width, height and crop flag are ignored; Glide sizes the image to the target view.
        Glide.with(activity).load(path).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
