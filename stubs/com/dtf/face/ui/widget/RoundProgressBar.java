// Stand-in for the DTF face verification SDK (not served): the scan progress ring (values kept; draws nothing).
package com.dtf.face.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgressBar extends View {
    /** Handler of the progress animation, and its step. */
    public final Handler s = new Handler(Looper.getMainLooper());
    public final Runnable u = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };
    private int max = 100;
    private int progress;
    private int gradientColor;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setGradientColor(int color) {
        gradientColor = color;
    }
}
