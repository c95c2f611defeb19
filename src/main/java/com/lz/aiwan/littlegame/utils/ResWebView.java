package com.lz.aiwan.littlegame.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 游戏与 SDK 网页的 WebView（布局中使用）
 */
public class ResWebView extends WebView {

    public ResWebView(Context context) {
        super(context);
    }

    public ResWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
