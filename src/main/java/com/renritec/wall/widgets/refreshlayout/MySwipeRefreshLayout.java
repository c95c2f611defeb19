/*
 * Pull-to-refresh layout that stops intercepting a gesture once it proves mainly horizontal, so a
 * horizontally scrolling child keeps the drag. It records the down point, judges movement against
 * the system touch slop, and keeps that decision until the gesture ends.
 */
package com.renritec.wall.widgets.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    //移动开始的X,Y位置
    private float startY, startX;
    //是否正在横向拖动，横向拖动时不拦截事件
    private boolean mIsVpDragger;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled touch slop: the distance in pixels a finger must move before it counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture counts as horizontal, each later move skips interception until
                // UP, CANCEL or the next DOWN clears the flag.
                if (mIsVpDragger) {
                    return false;
                }
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // With a 16 px slop, moving 20 px across and 5 px down hands the gesture to the
                // child. Moving 20 across and 30 down falls through to the refresh logic.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }
}
