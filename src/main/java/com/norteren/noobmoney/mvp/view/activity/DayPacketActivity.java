/*
 * Shows a daily red-packet screen: a column of DayPacketView task rows whose progress, reward and
 * button state come from the server through UserPresenter. Tapping a row either claims a finished
 * task or starts the matching action (rewarded video, task list, game centre or one of the
 * AdManager task pages). initData loads a feed ad and the header data, and asks TaskPresenter
 * which optional rows to drop; onResume reloads the row states. Replies arrive in onSuccess, which
 * branches on the type string passed with each request. A finished rewarded video is reported back
 * with an MD5-signed callback, and several native ad paths fill mAdContainer or container.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.fc.tjcpl.sdk.TJSDK;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.v2.BaseResponse;
import com.norteren.noobmoney.entity.v2.DailyCheck;
import com.norteren.noobmoney.entity.v2.GameCenter;
import com.norteren.noobmoney.entity.v2.Numerology;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.ComUtils;
import com.norteren.noobmoney.util.Constant;
import com.norteren.noobmoney.util.DemoBiddingC2SUtils;
import com.norteren.noobmoney.util.DemoUtil;
import com.norteren.noobmoney.util.FeedAdUtils;
import com.norteren.noobmoney.util.MD5;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.util.UIUtils2;
import com.norteren.noobmoney.util.UiUtil;
import com.norteren.noobmoney.widget.DayPacketView;
import com.drabevia.sdk.mduisdk.AdManager;
import com.callarex.ad.RewardVideoAd;
import com.callarex.ad.listener.IRewardVideoAdListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenters' view, the pull-to-refresh listener and the express native ad listener.
 * After updateView has run, each row's current number decides what its button claims or opens.
 */
public class DayPacketActivity extends BaseActivity implements IView, SwipeRefreshLayout.OnRefreshListener, NativeExpressAD.NativeExpressADListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Not bound in this class, yet initData writes the title into it, so it must already be
     * assigned when initData runs.
     */
    protected TextView mTitle;

    /**
     * Seven-day check-in row; onSuccess sets its progress out of 7, and the switch reply removes
     * it when entry 13 has type 0.
     */
    @BindView(R.id.v_sign1)
    protected DayPacketView mCheck7;
    /**
     * First video row; its progress comes from the video1 fields and runs out of 5. The switch
     * reply removes it when entry 14 has type 0.
     */
    @BindView(R.id.v_sign2)
    protected DayPacketView mVideo2;
    /**
     * Second video row, with progress from the video2 fields out of 3.
     */
    @BindView(R.id.v_sign3)
    protected DayPacketView mVideo3;
    /**
     * Each row from here through mNews10 gets a progress maximum of 10 in onSuccess.
     */
    @BindView(R.id.v_sign4)
    protected DayPacketView mTask10;
    @BindView(R.id.v_sign5)
    protected DayPacketView mPlay10;
    @BindView(R.id.v_sign6)
    protected DayPacketView mMiniApp10;
    @BindView(R.id.v_sign7)
    protected DayPacketView mMiniGame10;
    @BindView(R.id.v_sign8)
    protected DayPacketView mNews10;
    /**
     * Hidden on every updateView call, although dealNotFinishedTask still maps number 9 to the
     * TJSDK page.
     */
    @BindView(R.id.v_sign9)
    protected DayPacketView m91Tj;
    /**
     * Parent of the task rows; updateView walks its DayPacketView children, so removing a row here
     * also drops it from renumbering.
     */
    @BindView(R.id.ll_container)
    protected LinearLayout mContainer;
    @BindView(R.id.iv_check_in)
    protected ImageView mCheckIn;
    /**
     * Pull-to-refresh wrapper; its spinner is stopped by the getchecknum reply or by onFailed.
     */
    @BindView(R.id.srl_wallet)
    protected SwipeRefreshLayout mDayPacket;

    private UserPresenter mPresenter;
    private TaskPresenter mTaskPresenter;
    /**
     * Both values are folded into the video callback signature, so they must be set before any
     * video can finish; initData sets them.
     */
    private String userId, deviceNo;
    /**
     * Header data from the finddestinyapi reply. It stays null until that reply arrives, and
     * header taps are ignored until then.
     */
    private Numerology numerology;
    /**
     * The same image serves as error, placeholder and fallback, so the header never shows empty
     * while loading or when the URL is missing.
     */
    private RequestOptions mOptions = new RequestOptions().error(R.mipmap.ic_bg_every_day_red_packet)
            .placeholder(R.mipmap.ic_bg_every_day_red_packet).fallback(R.mipmap.ic_bg_every_day_red_packet);
    public static final String TAG = DayPacketActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        loadFeedAd();
        mTitle.setText("每日红包");
        userId = SPUtils.getInstance().getString("userid");
        // Device id that is later passed to callbackVideo and included in the signature string.
        deviceNo = AdManager.getInstance(this).getAndroidQid(this);
        AdManager.getInstance(this).enableLog(false);// 打印log  调试时打开，正式上线记得关闭
        mPresenter = new UserPresenter(this);
        getTopDataFromServer();
        // A zero shift leaves row numbers unchanged (except that 0 becomes 1) and attaches
        // mListener and the refresh listener.
        updateView(0);
        // The rewarded video singleton is set up here, before watchVideo or watch2Video can call
        // loadAd on it.
        RewardVideoAd.getInstance().init(this, "YOUR_APP_ID", "YOUR_AD_ID", "YOUR_APP_KEY");
        mTaskPresenter = new TaskPresenter(this);
        // The reply comes back as djswitchapi in onSuccess and may remove the check-in and first
        // video rows.
        mTaskPresenter.djswitchapi("djswitchapi");
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_day_packet;
    }

    /**
     * Adds coefficient to each remaining row's current number, so repeated calls stack: a row
     * numbered 3 becomes 1 after updateView(-2), and 0 after a further updateView(-1) without the
     * guard below. Only a result of exactly 0 is raised to 1; negative results are kept. The
     * listener is reattached on every call.
     */
    private void updateView(int coefficient) {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View child = mContainer.getChildAt(i);
            if (child instanceof DayPacketView) {
                DayPacketView dayPacketView = (DayPacketView) child;
                dayPacketView.setOnButtonClickListener(mListener);
                // Example: number 2 with coefficient -2 sums to 0, so the row gets 1 instead.
                if ((dayPacketView.getIntNum() + coefficient) == 0) {
                    dayPacketView.setNumber(1);
                } else {
                    dayPacketView.setNumber(dayPacketView.getIntNum() + coefficient);
                }

            }
        }
        m91Tj.setVisibility(View.GONE);
        // Pull-to-refresh only starts working after the first updateView call.
        mDayPacket.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        mPresenter.dailyCheckListApi("getchecknum");
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDataFromServer();
        if (null != mNativeAd) {
            mNativeAd.resume();
        }
    }

    private void getTopDataFromServer() {
        mPresenter.finddestinyapi("finddestinyapi");
    }

    /**
     * The progress dialog opened here is dismissed at the top of onSuccess or onFailed, whatever
     * the reply type.
     */
    private void getDataFromServer() {
        showProgress();
        mPresenter.dailyCheckListApi("getchecknum");
    }

    @OnClick({R.id.iv_back, R.id.iv_check_in, R.id.cl_task_hall, R.id.cl_game_hall})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_task_hall:
                startActivity(new Intent(DayPacketActivity.this, TastListActivity.class));
                break;
            case R.id.iv_check_in:
                if (numerology != null) {
                    // Needs the loaded header data, showDetails set to true and at least one
                    // detail. The first detail supplies both the page title (its type) and the
                    // URL.
                    if (numerology.getShowDetails() && numerology.getDetails().size() > 0) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("title", numerology.getDetails().get(0).getType());
                        intent.putExtra("url", numerology.getDetails().get(0).getUrl());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.cl_game_hall:
                startActivity(new Intent(DayPacketActivity.this, GameCenterActivity.class));
                break;
        }
    }


    /**
     * The row number is sent as dailyType. A fast repeat tap only shows a toast; a reply of type
     * check_new_task_receive triggers a full reload.
     */
    private void receive(int dailyType) {
        if (AppUtils.isFastClick()) {
            ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
            return;
        }
        showProgress();
        mPresenter.dailyCheckReceiveApi(dailyType, "check_new_task_receive");
    }

    /**
     * Maps a shifted row number to an action. Number 7, and any other number without a case, does
     * nothing.
     */
    private void dealNotFinishedTask(int position) {
        switch (position) {
            case 1:
                watchVideo();
                break;
            case 2:
                watch2Video();
                break;
            case 3:
                watch3Video();
                break;
            case 4:
                startActivity(new Intent(DayPacketActivity.this, TastListActivity.class));
                break;
            case 5:
                startActivity(new Intent(DayPacketActivity.this, GameCenterActivity.class));
                break;
            case 6:
                AdManager.getInstance(this).setBackGroundColor("#FFE148");
                AdManager.getInstance(this).setWeChatTaskTitle("微信赚钱");
                AdManager.getInstance(this).openWeChatTaskSetList(this);
                break;
            case 8:
                AdManager.getInstance(this).setNewsTaskTitle("新闻赚钱");
                AdManager.getInstance(this).setBackGroundColor("#F8C45F");
                AdManager.getInstance(this).openNewsTaskList(this);
                break;
            case 9:
                // API 29 is Android 10. Below it an empty string is passed; from it on, the oaid
                // stored in SPUtils is passed.
                if (Build.VERSION.SDK_INT < 29) {
                    TJSDK.show(this, "");
                } else {
                    TJSDK.show(this, SPUtils.getInstance().getString("oaid"));
                }
                break;
        }
    }

    /**
     * Status 1 means finished but not yet claimed, so it claims. Status 0 means not finished, so
     * it starts the task. Any other status is ignored.
     */
    private DayPacketView.OnButtonClickListener mListener = new DayPacketView.OnButtonClickListener() {
        @Override
        public void onButtonClick(int number, int buttonStatus) {
            switch (buttonStatus) {
                case 1:
                    // 已完成未领取
                    receive(number);
                    break;
                case 0:
                    // 未完成
                    dealNotFinishedTask(number);
                    break;
            }
        }
    };

    /**
     * 7日签到
     */
    private void signIn() {
        showProgress();
        mPresenter.checkin(userId, "checkIn");
    }


    /**
     * Requests a new rewarded video on every tap that passes the fast-click check. It shows the
     * video only if the ad reports ready on load, and after a full play it reports experience 1
     * with isAttract 0.
     */
    private void watch2Video() {
        if (AppUtils.isFastClick()) { //防止连续点击出现多个对象
            return;
        }
        //申请激励视频
        final RewardVideoAd video = RewardVideoAd.getInstance();
        video.loadAd(new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                if (video.isReady()) { //视频广告ready后才能展示
                    video.showAd();
                } else {
                    Toast.makeText(DayPacketActivity.this, "还未获取到广告", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onAdFailed(String msg) {
                printStatusMsg("视频onAdFailed:" + msg);
            }

            @Override
            public void onReward(HashMap<String, String> customParams) {
            }

            @Override
            public void onAdClick(long clickTime) {
                printStatusMsg("视频onAdClick.");
            }

            @Override
            public void onVideoPlayStart() {
                printStatusMsg("视频onVideoPlayStart.");
            }

            @Override
            public void onAdPreSuccess() {
                printStatusMsg("视频onAdPreSuccess.");
            }

            @Override
            public void onVideoPlayComplete() {
                printStatusMsg("视频onVideoPlayComplete.");
                // 回传观看结果：类型1，ischeck为0，时间戳单位秒
                updateView(userId, deviceNo, 1, 0, System.currentTimeMillis() / 1000);
            }

            @Override
            public void onVideoPlayError(String msg) {
                printStatusMsg("视频onAdClick.");
            }

            @Override
            public void onVideoPlayClose(long playDuration) {
                printStatusMsg("视频onVideoPlayClose.");
            }

            @Override
            public void onLandingPageOpen() {
                printStatusMsg("视频onLandingPageOpen.");
            }

            @Override
            public void onLandingPageClose() {
                printStatusMsg("视频onLandingPageClose.");
            }
        });
    }

    /**
     * Logs at error level so these ad events stand out in logcat.
     */
    private void printStatusMsg(String msg) {
        Log.e(TAG, "printStatusMsg: " + msg);
    }

    /**
     * 观看视频2
     */
    private void watchVideo() {
        if (AppUtils.isFastClick()) { //防止连续点击出现多个对象
            return;
        }
        String d = SPUtils.getInstance().getString("day1", "2020-05-01");
        if (ComUtils.getDay().equals(d)) {
            ToastUtils.showShortToast("今日已播放完毕，下次再来");
        } else {
            final RewardVideoAd video = RewardVideoAd.getInstance();
            //申请激励视频
            video.loadAd(new IRewardVideoAdListener() {
                @Override
                public void onAdSuccess() {
                    if (video.isReady()) { //视频广告ready后才能展示
                        video.showAd();
                    } else {
                        Toast.makeText(DayPacketActivity.this, "还未获取到广告", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    printStatusMsg("视频onAdFailed:" + msg);
                }

                @Override
                public void onReward(HashMap<String, String> customParams) {
                }

                @Override
                public void onAdClick(long clickTime) {
                    printStatusMsg("视频onAdClick.");
                }

                @Override
                public void onVideoPlayStart() {
                    printStatusMsg("视频onVideoPlayStart.");
                }

                @Override
                public void onAdPreSuccess() {
                    printStatusMsg("视频onAdPreSuccess.");
                }

                @Override
                public void onVideoPlayComplete() {
                    printStatusMsg("视频onVideoPlayComplete.");
                    // 回传观看结果：类型1，ischeck为1，时间戳单位秒
                    updateView(userId, deviceNo, 1, 1, System.currentTimeMillis() / 1000);
                }

                @Override
                public void onVideoPlayError(String msg) {
                    printStatusMsg("视频onAdClick.");
                }

                @Override
                public void onVideoPlayClose(long playDuration) {
                    printStatusMsg("视频onVideoPlayClose.");
                }

                @Override
                public void onLandingPageOpen() {
                    printStatusMsg("视频onLandingPageOpen.");
                }

                @Override
                public void onLandingPageClose() {
                    printStatusMsg("视频onLandingPageClose.");
                }
            });
        }
    }

    private void watch3Video() {
        // Applies only the fast-click guard, then shows a not-available toast.
        if (AppUtils.isFastClick()) {
            return;
        }
        Toast.makeText(context, "该功能暂不可用", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(String code, String message, Object response, String type) {
        dismissProgress();
        if ("getchecknum".equals(type)) {
            if (mDayPacket.isRefreshing()) {
                mDayPacket.setRefreshing(false);
            }
            DailyCheck dailyCheck = (DailyCheck) response;
            // The rows map in order to the checktype, video1, video2, offernumber,
            // playforfunnumber, applets, littlegame and news fields, each with its own money and
            // count fields.
            mCheck7.setButtonStatus(dailyCheck.getChecktype());
            mCheck7.setMoney(dailyCheck.getChecktypemoney());
            mCheck7.setProgress(dailyCheck.getChecktypenumber(), 7);

            mVideo2.setButtonStatus(dailyCheck.getVideo1());
            mVideo2.setMoney(dailyCheck.getVideo1money());
            mVideo2.setProgress(dailyCheck.getVideo1number(), 5);

            mVideo3.setButtonStatus(dailyCheck.getVideo2());
            mVideo3.setMoney(dailyCheck.getVideo2money());
            mVideo3.setProgress(dailyCheck.getVideo2number(), 3);

            mTask10.setButtonStatus(dailyCheck.getOffernumber());
            mTask10.setMoney(dailyCheck.getOffernumbermoney());
            mTask10.setProgress(dailyCheck.getOffernumbernumber(), 10);

            mPlay10.setButtonStatus(dailyCheck.getPlayforfunnumber());
            mPlay10.setMoney(dailyCheck.getPlayforfunnumbermoney());
            mPlay10.setProgress(dailyCheck.getPlayforfunnumbernumber(), 10);

            mMiniApp10.setButtonStatus(dailyCheck.getApplets());
            mMiniApp10.setMoney(dailyCheck.getAppletsmoney());
            mMiniApp10.setProgress(dailyCheck.getAppletsnumber(), 10);

            mMiniGame10.setButtonStatus(dailyCheck.getLittlegame());
            mMiniGame10.setMoney(dailyCheck.getLittlegamemoney());
            mMiniGame10.setProgress(dailyCheck.getLittlegamenumber(), 10);

            mNews10.setButtonStatus(dailyCheck.getNews());
            mNews10.setMoney(dailyCheck.getNewsmoney());
            mNews10.setProgress(dailyCheck.getNewsnumber(), 10);
        } else if ("check_new_task_receive".equals(type)) {
            // Shows the server's rinfo text, then reloads so the claimed row's button state
            // updates.
            ToastUtils.showShortToastSafe(((BaseResponse) response).getRinfo());
            getDataFromServer();
        } else if ("checkIn".equals(type)) {
            ToastUtils.showShortToast(message);
            // Recording today here is what makes watchVideo refuse a second play on the same day.
            SPUtils.getInstance().put("day1", ComUtils.getDay());
            getDataFromServer();
        } else if ("viedo_check".equals(type)) {
            Log.e(TAG, "onSuccess: 观看视频奖励发放成功");
        } else if ("finddestinyapi".equals(type)) {
            numerology = (Numerology) response;
            // Loads the header image from mainPic, with mOptions covering a null or failing URL.
            Glide.with(this).load(numerology.getMainPic()).apply(mOptions).into(mCheckIn);
        } else if ("djswitchapi".equals(type)) {
            // Removes the check-in row when entry 13 has type 0 and the first video row when entry
            // 14 has type 0, counting one down per removal. With both off, dayCount is -2 and the
            // remaining rows shift down by two.
            List<GameCenter> list = (List<GameCenter>) response;
            int dayCount = 0;
            for (GameCenter gameCenter : list) {
                if (gameCenter.getDjswitch_id() == 13) {
                    if (gameCenter.getType() == 0) {
                        mContainer.removeView(mCheck7);
                        dayCount--;
                    }
                    // An entry with id 13 skips the id 14 test below.
                    continue;
                }
                if (gameCenter.getDjswitch_id() == 14) {
                    if (gameCenter.getType() == 0) {
                        mContainer.removeView(mVideo2);
                        dayCount--;
                    }
                }
            }
            // Applies the shift to the rows that are left and reattaches the listener.
            updateView(dayCount);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.showShortToast(msg);
        if (mDayPacket.isRefreshing()) {
            mDayPacket.setRefreshing(false);
        }
    }

    /**
     * Builds the signature as the MD5 of userId, deviceNo, experience, isAttract, time and a fixed
     * salt, joined in that order as plain strings. For example, experience 1, isAttract 0 and time
     * 12345 add "1", "0" and "12345". Changing the order or any part changes the digest.
     */
    private void updateView(String userId, String deviceNo, Integer experience, Integer isAttract, long time) {
        showProgress();
        String signStr = userId + deviceNo + experience + isAttract + time + "YOUR_SIGN_SALT";
        String md5Str = MD5.GetMD5Code(signStr, true);
        mPresenter.callbackVideo(userId, deviceNo, experience, isAttract, time, md5Str, "viedo_check");
    }


    /**
     * Created only in loadAd; onResume and onDestroy null-check it because it may never exist.
     */
    private NativeAd mNativeAd;

    /**
     * Shared by the native ad and both feed ad paths; each path clears it before adding, so only
     * one ad view stays in it.
     */
    @BindView(R.id.ad_container)
    RelativeLayout mAdContainer;
    /**
     * Width in dp; 0 means "use the screen width", and loadAd resolves it.
     */
    private int mAdWidth = 0;
    /**
     * WRAP_CONTENT is negative, so loadAd's height > 0 test leaves the container at wrap height.
     */
    private int mAdHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    private TTFeedAd mTTFeedAd;
    private TTAdNative.FeedAdListener mFeedAdListener;
    private TTNativeAd.AdInteractionListener mAdInteractionListener;
    private MediationExpressRenderListener mExpressAdInteractionListener;

    /**
     * Host for the express native ad in onADLoaded, onVideoCached and onADClosed.
     */
    ViewGroup container;
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    private boolean isAdAutoHeight;
    private boolean isAdFullWidth;
    /**
     * When true, onVideoCached re-adds and renders the ad once its video is cached; onADLoaded
     * resets it to false.
     */
    private boolean isPreloadVideo;

    @Override
    protected void onDestroy() {
        if (null != mNativeAd) {
            mNativeAd.destroy();
        }
        super.onDestroy();
        AdManager.getInstance(this).onAppExit();
    }

    /**
     * Creates the native ad with a listener that keeps at most one view in mAdContainer, sizes the
     * container and then loads. The width and height strings are empty, so width falls back to the
     * screen width in dp and height stays at wrap content.
     */
    private void loadAd() {
        String posId = Constant.SPACE_ID_NATIVE_TYPE_1;
        mNativeAd = new NativeAd(this, posId, new NativeAdListener() {
            @Override
            public void onAdFailed(int code) {
                Log.i("BeiZisDemo", TAG + " Native ad onAdFailed " + code);
            }

            @Override
            public void onAdLoaded(View adView) {
                Log.i("BeiZisDemo", TAG + " Native ad onAdLoaded");
                // Clearing before adding keeps a reload from stacking a second ad view.
                if (mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                }
                mAdContainer.addView(adView);
            }

            @Override
            public void onAdShown() {
                Log.i("BeiZisDemo", TAG + " Native ad onAdShown");
            }

            @Override
            public void onAdClosed() {
                Log.i("BeiZisDemo", TAG + " Native ad onAdClosed");
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                }
            }

            // This overload removes only the given view, leaving any other child in place.
            @Override
            public void onAdClosed(View adView) {
                Log.i("BeiZisDemo", TAG + " Native ad onAdClosed with view");
                if (mAdContainer != null && mAdContainer.getChildCount() > 0 && adView != null) {
                    mAdContainer.removeView(adView);
                }
            }

            @Override
            public void onAdClick() {
                Log.i("BeiZisDemo", TAG + " Native ad onAdClick");
            }
        }, 5000, 1);

        //设置广告宽度下限,给广告一个默认宽度
        mAdWidth = 0;
        mAdHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
        String adWidthStr = "";
        String adHeightStr = "";
        if (!TextUtils.isEmpty(adWidthStr)) {
            mAdWidth = Integer.parseInt(adWidthStr);
        }
        if (!TextUtils.isEmpty(adHeightStr)) {
            mAdHeight = Integer.parseInt(adHeightStr);
        }
        if (mAdWidth == 0) {
            // Example: a 1080 px wide screen at density 3 gives 360.5 dp, which the cast makes
            // 360; dip2px turns that back into pixels for the container width.
            mAdWidth = (int) getScreenWidthDp(getApplicationContext());
        }
        ViewGroup.LayoutParams layoutParams = mAdContainer.getLayoutParams();
        if (null != layoutParams) {
            layoutParams.width = UiUtil.dip2px(this, mAdWidth);
            if (mAdHeight > 0) {
                layoutParams.height = UiUtil.dip2px(this, mAdHeight);
            } else {
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            mAdContainer.setLayoutParams(layoutParams);
        }
        mNativeAd.loadAd(mAdWidth, mAdHeight);
    }

    /**
     * 获取屏幕宽度dp
     */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float width = displayMetrics.widthPixels / (displayMetrics.density <= 0 ? 1 : displayMetrics.density) + 0.5f;
        return width;
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     *
     * @param pxValue 像素值
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Clears both flags before a new express ad request, so onVideoCached does not render an old
     * view.
     */
    public void loadAdnew() {
        mLoadSuccess = false;
        isPreloadVideo = false;
        refreshAd();
    }

    private void refreshAd() {
        // Hides the keyboard, then requests one express ad. Only NumberFormatException is caught;
        // it logs and shows a toast.
        try {
            hideSoftInput();
            ADSize adSize = getMyADSize();
            nativeExpressAD = new NativeExpressAD(this, adSize, Constant.YLH_XXL, this); // 这里的Context必须为Activity
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w(TAG, "ad size invalid.");
            com.toomee.mengplus.common.utils.ToastUtils.showLong("请输入合法的宽高数值");
        }
    }

    /**
     * Width 340, or ADSize.FULL_WIDTH when isAdFullWidth is set; height is always 100.
     */
    private ADSize getMyADSize() {
        int width = 340;
        if (isAdFullWidth) {
            width = ADSize.FULL_WIDTH;
        }

        int height = 100;

        return new ADSize(width, height);
    }

    private void hideSoftInput() {
        // Needs both a focused view and its window token; without them there is nothing to hide.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        mLoadSuccess = true;
        Log.i(TAG, "onADLoaded: " + adList.size());
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        nativeExpressADView = adList.get(0);
        // 负反馈回调（可选）
        nativeExpressADView.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {
                Log.i(TAG, "onComplainSuccess");
            }
        });

        reportBiddingResult(nativeExpressADView);
        nativeExpressADView.setMediaListener(mediaListener);

        // 需要调用render接口进行广告的渲染
        isPreloadVideo = false;
        container.addView(nativeExpressADView);
        nativeExpressADView.render();
    }

    private void reportBiddingResult(NativeExpressADView adData) {
        // Reports the bidding outcome for this ad, and sets a fixed bid when DemoUtil asks for it.
        DemoBiddingC2SUtils.reportBiddingWinLoss(adData);

        // 需要时固定设置bidEcpm为300分
        if (DemoUtil.isNeedSetBidECPM()) {
            adData.setBidECPM(300);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.i(TAG, "onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        Log.i(TAG, "onRenderSuccess");
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        Log.i(TAG, "onADClicked");
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i(TAG, "onADClosed");
        //广告关闭后的回调
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }

    }


    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        Log.i(TAG, "onADLeftApplication");
    }

    /**
     * Set false before each express load and true in onADLoaded.
     */
    private boolean mLoadSuccess;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i(TAG, String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    /**
     * 视频广告播放状态的回调
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView adView) { //视频初始化完毕的回调
            Log.i(TAG, "onVideoInit: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView adView) {
            Log.i(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoCached(NativeExpressADView adView) {//视频预加载完毕的回调
            Log.i(TAG, "onVideoCached");
            if (isPreloadVideo && nativeExpressADView != null) {
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(nativeExpressADView);
                nativeExpressADView.render();
            }
        }

        @Override
        public void onVideoReady(NativeExpressADView adView, long videoDuration) {
            Log.i(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView adView) { //视频播放器开始播放的回调
            Log.i(TAG, "onVideoStart: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView adView) {//视频播放器暂停播放的回调
            Log.i(TAG, "onVideoPause: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView adView) {//视频播放完毕的回调
            Log.i(TAG, "onVideoComplete: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView adView, AdError error) {//视频播放出错的回调
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView adView) {//视频打开广告详情页的回调
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView adView) {//视频关闭广告详情页的回调
            Log.i(TAG, "onVideoPageClose");
        }
    };

    /**
     * Returns null when the ad has no video player, so the logs print "null".
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) { //获取视频状态信息
        if (videoPlayer != null) {
            return "{" +
                    "state:" + videoPlayer.getVideoState() +
                    ",duration:" + videoPlayer.getDuration() +
                    ",position:" + videoPlayer.getCurrentPosition() +
                    "}";
        }
        return null;
    }

    /**
     * 加载信息流广告
     */
    private void loadFeedAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID") //广告位id
                .setImageAcceptedSize(UIUtils2.getScreenWidthInPx(this), UIUtils2.dp2px(this,
                        140)) //期望广告图片的尺寸
                .setAdCount(3) //请求广告数量
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        initListeners();
        ttAdNative.loadFeedAd(adSlot, mFeedAdListener);
        // 延迟2秒后展示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showFeedAd();
            }
        }, 2000);
    }

    /**
     * 展示信息流广告
     */
    private void showFeedAd() {
        // A null ad means the load failed, returned an empty list or has not finished yet.
        if (mTTFeedAd == null) {
            Log.i("Const.TAG", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mTTFeedAd.uploadDislikeEvent("mediation_dislike_event");
        MediationNativeManager mediationNativeManager = mTTFeedAd.getMediationManager();
        if (mediationNativeManager != null) {
            // A template ad is only rendered here, and its view is added later in onRenderSuccess.
            // A self-rendered ad gets its view built by FeedAdUtils and added at once, if one is
            // returned.
            if (mediationNativeManager.isExpress()) {
                //信息流模版渲染广告
                mTTFeedAd.setExpressRenderListener(mExpressAdInteractionListener);//广告交互监听
                mTTFeedAd.render();
            } else {
                //原生广告自渲染
                View view = FeedAdUtils.getFeedAdFromFeedInfo(mTTFeedAd, this, null, mAdInteractionListener);
                if (view != null) {
                    // The view is detached from any old parent first, because Android throws
                    // IllegalStateException when adding a view that already has a parent.
                    UIUtils2.removeFromParent(view);
                    mAdContainer.removeAllViews();
                    mAdContainer.addView(view);
                }
            }

        }
    }

    /**
     * 初始化广告加载回调接口
     */
    private void initListeners() {
        mFeedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("Const.TAG", "feed load fail, errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // Keeps the first of up to 3 ads; an empty or null list leaves mTTFeedAd
                // unchanged.
                if (list != null && list.size() > 0) {
                    Log.d("Const.TAG", "feed load success");
                    mTTFeedAd = list.get(0);
                } else {
                    Log.d("Const.TAG", "feed load success, but list is null");
                }
            }
        };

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
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                Log.d("Const.TAG", "feed express render success");
                if (mTTFeedAd != null) {
                    View adView = mTTFeedAd.getAdView();
                    UIUtils2.removeFromParent(adView);
                    mAdContainer.removeAllViews();
                    mAdContainer.addView(adView);
                }
            }
        };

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
}
