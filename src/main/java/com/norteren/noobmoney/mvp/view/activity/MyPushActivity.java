/*
 * Shows six tabs of task listings, each backed by a MyPushFragment that receives a status code,
 * with a tip line above the pager that changes per tab. initData builds the channel entries,
 * fragments and tabs in one loop, so a tab's position is also its index into tabNameList and
 * newsFragmentList. It also holds a feed ad flow: loadFeedAd sets up the listeners and requests
 * ads, the load listener stores the first ad in mTTFeedAd, and a delayed call to showFeedAd places
 * it in mAdContainer. onDestroy releases that ad.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beizi.fusion.NativeAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ChannelsAdapter;
import com.norteren.noobmoney.cllc.utils.StringUtils;
import com.norteren.noobmoney.entity.MyTaskChannelEntity;
import com.norteren.noobmoney.mvp.view.fragment.MyPushFragment;
import com.norteren.noobmoney.util.FeedAdUtils;
import com.norteren.noobmoney.util.UIUtils2;

import java.util.ArrayList;
import java.util.List;

public class MyPushActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance; initData sets it to the simple class name.
     */
    private static String TAG = "";

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_task;
    }

    TabLayout channelTab;
    ViewPager viewpger;

    /**
     * Parallel to newsFragmentList: entry i describes the fragment at index i and the tab at
     * position i.
     */
    private List<MyTaskChannelEntity> tabNameList = new ArrayList<MyTaskChannelEntity>();
    private List<Fragment> newsFragmentList = new ArrayList<Fragment>();

    @Override
    protected void onResume() {
        super.onResume();
    }

    TextView tvTip;
    TextView tvTitle;
    RelativeLayout mAdContainer;

    @Override
    protected void onDestroy() {
        if (mTTFeedAd != null) {
            mTTFeedAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        TAG = this.getClass().getSimpleName();
        tvTitle.setText("悬赏管理");

        // Add order fixes tab order, not status order: the first tab carries status "2". Only the
        // first two entries get tip text; setTip hides the tip whenever getAlert comes back empty.
        tabNameList.add(new MyTaskChannelEntity("上架中", "2",
                "使用置顶和刷新道具，获取更多曝光量"));
        tabNameList.add(new MyTaskChannelEntity("待上架", "1",
                "开通年费会员任务免审核"));
        tabNameList.add(new MyTaskChannelEntity("上架失败", "3"));
        tabNameList.add(new MyTaskChannelEntity("下架中", "4"));
        tabNameList.add(new MyTaskChannelEntity("待结算", "5"));
        tabNameList.add(new MyTaskChannelEntity("已结算", "6"));

        for (int i = 0; i < tabNameList.size(); i++) {
            MyPushFragment fragment = new MyPushFragment();
            Bundle bundle = new Bundle();
            // The fragment reads its status from the arguments under the MyPushFragment.Channels
            // key.
            bundle.putString(MyPushFragment.Channels, tabNameList.get(i).getStatus());
            fragment.setArguments(bundle);
            newsFragmentList.add(fragment);

            // setupWithViewPager below repopulates the tabs from the adapter, so the titles shown
            // then depend on ChannelsAdapter's page titles.
            channelTab.addTab(channelTab.newTab().setText((tabNameList.get(i).getTitle())));
        }

        ChannelsAdapter adapter = new ChannelsAdapter(getSupportFragmentManager(), tabNameList, newsFragmentList);
        viewpger.setAdapter(adapter);
        channelTab.setupWithViewPager(viewpger);//左右滚动的tab
        // A limit equal to the tab count, six here, keeps every fragment alive, so switching tabs
        // never recreates one.
        viewpger.setOffscreenPageLimit(tabNameList.size());//缓冲页面

        // The selection listener is only registered below, so the first tab's tip has to be set by
        // hand here.
        setTip(tabNameList.get(0));
        viewpger.setCurrentItem(0);

        channelTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Relies on tab positions matching tabNameList order, which the shared loop in
                // initData guarantees.
                MyTaskChannelEntity bean = tabNameList.get(tab.getPosition());
                setTip(bean);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void setTip(MyTaskChannelEntity bean) {
        String str = bean.getAlert();
        tvTip.setText(str);
        tvTip.setVisibility(StringUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        // Only the back view's id finishes the activity; clicks on any other view do nothing.
        if (view.getId() == R.id.tv_title_back) {
            finish();
        }
    }

    private NativeAd mNativeAd;
    private TTFeedAd mTTFeedAd;
    private MediationExpressRenderListener mExpressAdInteractionListener;
    private TTNativeAd.AdInteractionListener mAdInteractionListener;
    private int mAdWidth = 0;
    private int mAdHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private TTAdNative.FeedAdListener mFeedAdListener;

    /**
     * Requests up to 3 ads sized to the screen width by 140 dp, though only the first loaded ad is
     * ever kept.
     */
    private void loadFeedAd() {
        //设置信息流广告的请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FEED_AD_CODE_ID") //广告位id
                .setImageAcceptedSize(UIUtils2.getScreenWidthInPx(this), UIUtils2.dp2px(this, 140))
                .setAdCount(3)//请求广告数量
                .build();

        //创建广告管理器
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);

        // Must run before loadFeedAd passes mFeedAdListener on; otherwise the request would carry
        // a null listener.
        initListeners();

        //加载广告
        ttAdNative.loadFeedAd(adSlot, mFeedAdListener);

        // The 2000 ms delay is a fixed guess at load time. If the load has not finished by then,
        // showFeedAd logs and returns, and nothing retries. The Handler posts to the looper of the
        // thread that calls loadFeedAd.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showFeedAd();
            }
        }, 2000);
    }

    private void showFeedAd() {
        if (mTTFeedAd == null) {
            Log.i("Const.TAG", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mTTFeedAd.uploadDislikeEvent("mediation_dislike_event");//上报广告dislike事件

        MediationNativeManager manager = mTTFeedAd.getMediationManager();
        // With no mediation manager, neither branch runs and no ad is shown.
        if (manager != null) {
            if (manager.isExpress()) {
                //模板广告，需要设置交互监听，直接调用render即可展示广告
                mTTFeedAd.setExpressRenderListener(mExpressAdInteractionListener);
                // Rendering is asynchronous; the ad view is added to the container later, in
                // onRenderSuccess.
                mTTFeedAd.render();
            } else {
                //自渲染广告，根据素材信息构造广告view并进行展示
                View adView = FeedAdUtils.getFeedAdFromFeedInfo(mTTFeedAd, this, null, mAdInteractionListener);
                if (adView != null) {
                    // Android throws if a view that already has a parent is added again, so the
                    // view is detached first and the container cleared, leaving exactly one ad.
                    UIUtils2.removeFromParent(adView);
                    mAdContainer.removeAllViews();
                    mAdContainer.addView(adView);
                }
            }
        }
    }

    private void initListeners() {
        //信息流广告加载监听器
        mFeedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d("Const.TAG", "feed load fail, errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads != null && ads.size() > 0) {
                    Log.d("Const.TAG", "feed load success");
                    // Overwrites any earlier ad without destroying it; only the latest first
                    // element is released in onDestroy.
                    mTTFeedAd = ads.get(0);
                } else {
                    Log.d("Const.TAG", "feed load success, but list is null");
                }
            }
        };

        //Express Feed广告的交互监听器
        mExpressAdInteractionListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("Const.TAG", "feed express render fail, errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onAdClick() {
                Log.d("Const.TAG", "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d("Const.TAG", "feed express show");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                Log.d("Const.TAG", "feed express render success");

                // Re-checked because this callback fires after render and only reads the current
                // field.
                if (mTTFeedAd != null) {
                    View express = mTTFeedAd.getAdView();
                    UIUtils2.removeFromParent(express);
                    mAdContainer.removeAllViews();
                    mAdContainer.addView(express);
                }
            }
        };
        //Feed广告的交互监听器
        mAdInteractionListener = new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Log.d("Const.TAG", "feed click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Log.d("Const.TAG", "feed creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Log.d("Const.TAG", "feed show");
            }
        };
    }

    /**
     * 根据屏幕获取宽度dp
     */
    public static float getScreenWidthDp(Context context) {
        //px 与 dp的转换参数
        float density = context.getResources().getDisplayMetrics().density;
        // Guards against division by zero when density is missing or invalid.
        if (density <= 0) {
            density = 1;
        }
        // The added 0.5f rounds only in intent, since the result stays a float: 1080 px at density
        // 3 gives 360.5.
        return (context.getResources().getDisplayMetrics().widthPixels / density + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        // Unlike getScreenWidthDp, this has no density guard.
        final float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates after adding 0.5f, which rounds to nearest: 301 px at density 2 gives
        // 150.5 + 0.5 = 151.
        return (int) (pxValue / scale + 0.5f);
    }
}
