package com.drabevia.sdk.mduisdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drabevia.sdk.mduisdk.net.Md5Util;
import com.drabevia.sdk.mduisdk.net.ToastUtil2;
import com.drabevia.sdk.mduisdk.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片显示（Glide）与保存到本地
 */
public class ImageLoader {

    public static void load(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** 下载图片存到相册目录；需在后台线程调用 */
    public static void saveImage(String url, Context context) {
        try {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, Md5Util.md5(url) + ".jpg");
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            conn.disconnect();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtil2.show(context, "图片已保存");
        } catch (Exception e) {
            LogUtil.warn("ImageLoader", "saveImage: " + e.getMessage());
            ToastUtil2.show(context, "图片保存失败");
        }
    }
}
