package com.drabevia.sdk.mduisdk;

import android.content.Context;

/**
 * 一条统计事件
 */
public class StatEvent {

    final Context context;
    final String event;
    final long time;

    public StatEvent(Context context, String event) {
        this.context = context.getApplicationContext();
        this.event = event;
        this.time = System.currentTimeMillis();
    }
}
