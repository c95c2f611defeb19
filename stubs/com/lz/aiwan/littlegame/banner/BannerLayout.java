// Stand-in for the little-game SDK's banner view (not served): a horizontal pager of banners that turns every 3 s when auto-playing.
package com.lz.aiwan.littlegame.banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class BannerLayout extends RecyclerView {
    private boolean autoPlaying;
    private boolean showIndicator;
    private int count;
    private int current;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (autoPlaying && count > 1) {
                current = (current + 1) % count;
                smoothScrollToPosition(current);
                postDelayed(this, 3000);
            }
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setShowIndicator(boolean show) {
        showIndicator = show;
    }

    public void setAutoPlaying(boolean playing) {
        autoPlaying = playing;
        removeCallbacks(turn);
        if (playing) postDelayed(turn, 3000);
    }

    public void setBannerAdapter(RecyclerView.Adapter adapter, int count) {
        this.count = count;
        setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdatper() {
        return getAdapter();
    }

    public void setBannerCount(int count) {
        this.count = count;
    }
}
