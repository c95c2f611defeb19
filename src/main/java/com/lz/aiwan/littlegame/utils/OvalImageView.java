/*
 * An ImageView that draws its image clipped to a circle whose diameter is the smaller of the
 * view's width and height, anchored at the top-left corner, with an optional ring in strokeColor.
 * onDraw turns the drawable into a bitmap and reuses the cached shader while the bitmap is
 * unchanged. It then stretches that bitmap to a square and paints one or two circles. Drawables
 * that are neither bitmap nor color fall back to normal ImageView drawing.
 */
package com.lz.aiwan.littlegame.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class OvalImageView extends ImageView {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The shader and the bitmap it wraps are cached together; the shader is rebuilt when a
     * different bitmap arrives.
     */
    public BitmapShader shader;
    public Matrix shaderMatrix = new Matrix();
    public Bitmap shaderBitmap;

    public int strokeColor = Color.WHITE;
    /**
     * A stroke width of 0 means no ring is drawn.
     */
    public float strokeWidth = 0;


    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * BitmapDrawable yields its own bitmap and ColorDrawable is painted into a new bitmap of its
     * bounds size; anything else returns null.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof ColorDrawable) {

            Rect bounds = drawable.getBounds();
            int width = bounds.right - bounds.left;
            int height = bounds.bottom - bounds.top;

            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            int colorInt = colorDrawable.getColor();
            // A new bitmap is made on every call for a ColorDrawable, and empty bounds (0 width or
            // height) make createBitmap throw.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(Color.alpha(colorInt),
                    Color.red(colorInt),
                    Color.green(colorInt),
                    Color.blue(colorInt));
        } else {
            return null;
        }
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {

        Drawable drawable = getDrawable();

        Bitmap bitmap = drawableToBitmap(drawable);

        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }

        // For example, a 200x120 view gives size 120 and radius 60.
        int size = Math.min(getWidth(), getHeight());


        if (shader == null || !bitmap.equals(shaderBitmap)) {
            shaderBitmap = bitmap;
            shader = new BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }


        if (shader != null) {
            // The scale is set per axis, so the aspect ratio is lost. For example, a 300x150
            // bitmap at size 120 scales x by 0.4 and y by 0.8.
            shaderMatrix.setScale(size / (float) bitmap.getWidth(), size / (float) bitmap.getHeight());
            shader.setLocalMatrix(shaderMatrix);
        }

        paint.setShader(shader);

        float radius = size / 2.0F;

        // The full circle is drawn in the stroke color, then the image circle is inset by
        // strokeWidth. For example, radius 60 with stroke 4 shows a 56-radius image inside a 4px
        // ring.
        if (0 != strokeWidth) {

            // A new stroke Paint is allocated on every draw that has a ring.
            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(strokeColor);

            canvas.drawCircle(radius, radius, radius, mPaint);
            canvas.drawCircle(radius, radius, radius - strokeWidth, paint);

        } else {
            canvas.drawCircle(radius, radius, radius, paint);
        }

    }

    /**
     * Neither setter calls invalidate, so a change shows only on the next redraw.
     */
    public void setStrokeColot(int color) {
        this.strokeColor = color;
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
    }
}
