package com.drabevia.sdk.mduisdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 任务提示（用户在其它应用中时也可见），以长 Toast 显示
 */
public class TipView {

    private final Context context;

    public TipView(Context context) {
        this.context = context;
    }

    public void show(int duration, String title) {
        show(duration, title, null);
    }

    public void show(int duration, String title, String content) {
        String text = TextUtils.isEmpty(content) ? title : title + "\n" + content;
        Toast.makeText(context.getApplicationContext(), text,
                duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
