// Stand-in for MZBannerView (not served): a looping ViewPager banner whose pages come from an MZHolderCreator, turned automatically between start() and pause().
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends FrameLayout {

    /** Pages repeat this many times in each direction so the banner can keep turning one way. */
    private static final int LOOP_TIMES = 500;

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mDatas = new ArrayList<>();
    private MZHolderCreator mHolderCreator;
    private BannerPageClickListener mBannerPageClickListener;
    private int mDelayedTime = 3000;
    private boolean mRunning;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mRunning || mDatas.size() < 2) {
                return;
            }
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            mHandler.postDelayed(this, mDelayedTime);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one page per item; each page's view and binding come from a holder the creator makes. */
    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        mDatas.clear();
        mDatas.addAll(datas);
        mHolderCreator = mzHolderCreator;
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.setCurrentItem(mDatas.size() > 1 ? mDatas.size() * LOOP_TIMES : 0, false);
    }

    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        mBannerPageClickListener = bannerPageClickListener;
    }

    /** Milliseconds each page stays before the next one. */
    public void setDelayedTime(int delayedTime) {
        mDelayedTime = delayedTime;
    }

    /** Milliseconds a page turn takes (set on the ViewPager's scroller). */
    public void setDuration(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Interpolator interpolator = (Interpolator) interpolatorField.get(null);
            field.set(mViewPager, new Scroller(getContext(), interpolator) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void start() {
        pause();
        mRunning = true;
        mHandler.postDelayed(mLoopRunnable, mDelayedTime);
    }

    public void pause() {
        mRunning = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size() > 1 ? mDatas.size() * LOOP_TIMES * 2 : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % mDatas.size();
            MZViewHolder<T> holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), index, mDatas.get(index));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerPageClickListener != null) {
                        mBannerPageClickListener.onPageClick(v, index);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
