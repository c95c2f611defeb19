package com.norteren.noobmoney.mvp.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * One-line news ticker: shows the given texts one after another, each for a few seconds and
 * scrolling sideways when too long; a tap goes to the listener given with them.
 */
public class MarqueeTextView extends AppCompatTextView {

    private static final long SHOW_MILLIS = 3000;

    private String[] textArrays;
    private int index;

    private final Runnable nextText = new Runnable() {
        @Override
        public void run() {
            if (textArrays == null || textArrays.length == 0) {
                return;
            }
            index = (index + 1) % textArrays.length;
            setText(textArrays[index]);
            postDelayed(this, SHOW_MILLIS);
        }
    };

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void setTextArraysAndClickListener(String[] textArrays, MarqueeTextViewClickListener listener) {
        this.textArrays = textArrays;
        index = 0;
        removeCallbacks(nextText);
        setOnClickListener(listener);
        if (textArrays == null || textArrays.length == 0) {
            setText("");
            return;
        }
        setText(textArrays[0]);
        if (textArrays.length > 1) {
            postDelayed(nextText, SHOW_MILLIS);
        }
    }

    // A marquee only runs on a focused/selected view; the ticker runs without taking focus.
    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextText);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (textArrays != null && textArrays.length > 1) {
            removeCallbacks(nextText);
            postDelayed(nextText, SHOW_MILLIS);
        }
    }
}
