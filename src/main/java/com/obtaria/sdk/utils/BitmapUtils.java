/*
 * Decodes bitmaps from a content Uri or a file path, compresses a bitmap into a JPEG file, and
 * reads the EXIF rotation of an image file. Each helper catches its failures, prints the stack
 * trace and returns null or 0 instead of throwing. decodeUriBitmap gets its ContentResolver from
 * AppContextProvider, so the app context must be available.
 */
package com.obtaria.sdk.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import obrevio.app.AppContextProvider;

/**
 * 图片工具
 */

public final class BitmapUtils {
    /**
     * UriBitmap解码
     */
    public static Bitmap decodeUriBitmap(Uri bitmapUri, int inSampleSize) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            BitmapFactory.Options ops = new BitmapFactory.Options();
            // In this first pass inJustDecodeBounds reads only the image size into ops.outWidth
            // and returns no pixels.
            ops.inJustDecodeBounds = true;
            ContentResolver cr = AppContextProvider.getContext().getContentResolver();
            inputStream = cr.openInputStream(bitmapUri);
            bitmap = BitmapFactory.decodeStream(inputStream, null, ops);

            int width = ops.outWidth;
            // inSampleSize is a target width here, not a factor, and the factor is width divided
            // by it: a 4000-pixel-wide image with 1000 gives 4, so it decodes about 1000 wide. A
            // value of 0 or less, or one at least as large as the image width, leaves the factor
            // unset, so the image decodes at full size.
            if (width > inSampleSize && inSampleSize > 0) {
                ops.inSampleSize = width / inSampleSize;
            }
            ops.inJustDecodeBounds = false;
            // RGB_565 uses 2 bytes per pixel and has no alpha channel.
            ops.inPreferredConfig = Bitmap.Config.RGB_565;
            ops.inPurgeable = true;
            ops.inInputShareable = true;
            // The bounds pass has used up the stream, so it is closed and the Uri is reopened for
            // the full decode.
            inputStream.close();
            inputStream = cr.openInputStream(bitmapUri);
            bitmap = BitmapFactory.decodeStream(inputStream, null, ops);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * fileBitmap解码
     */
    public static Bitmap decodeFileBitmap(String bitmapFilePath) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inJustDecodeBounds = false;
            ops.inPreferredConfig = Bitmap.Config.ARGB_8888;

            bitmap = BitmapFactory.decodeFile(bitmapFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * bitmap转文件路径
     */
    public static String saveBitmapCompressed(String bitmapFilePath, Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(bitmapFilePath);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            int quality = 100;
            // Quality drops by 5 from 100 while length/1024 exceeds 300, which with integer
            // division means until the output is under 301×1024 bytes; for example 450 KB at 100
            // and then 280 KB at 95 stops at 95.
            while (stream.toByteArray().length / 1024 > 300) {
                stream.reset();
                quality -= 5;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            fos.write(stream.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns the same path on success, while null means that compressing or writing threw.
        return bitmapFilePath;
    }

    /**
 	 * @param filePath 文件路径
 	 * @return 图片旋转角度
 	 */
 	public static int readExifRotation(String filePath) {
 		ExifInterface exifInterface;
 		int degree = 0;
 		try {
 			exifInterface = new ExifInterface(filePath);
 			// A missing orientation tag counts as ORIENTATION_NORMAL; only the three plain
 			// rotation values map to degrees, and any other value, mirrored ones included, gives
 			// 0, as does a failed read.
 			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
 			switch (orientation) {
 				case ExifInterface.ORIENTATION_ROTATE_90:
 					degree = 90;
 					break;
 				case ExifInterface.ORIENTATION_ROTATE_180:
 					degree = 180;
 					break;
 				case ExifInterface.ORIENTATION_ROTATE_270:
 					degree = 270;
 					break;
 				default:
 					break;
 			}
 		} catch (IOException e) {
 			e.printStackTrace();
 		}
 		return degree;
 	}
}
