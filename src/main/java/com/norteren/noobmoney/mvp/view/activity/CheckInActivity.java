/*
 * Shows the daily reward screen, with five rows of money, count and total figures, and lets the
 * user share an invite link. initData creates a UserPresenter with this activity as its IView,
 * reads the stored user id, starts the ad SDK and requests the counts. Each request method shows a
 * progress indicator and passes an action tag. onSuccess dismisses the indicator and branches on
 * that tag to fill the rows or show toasts, and onFailed toasts the message. Counts are requested
 * again on every onResume, and after rewards are received. The view fields are set by
 * CheckInActivity_ViewBinding.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.CheckNumEntity;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.ComUtils;
import com.norteren.noobmoney.util.MD5;
import com.norteren.noobmoney.util.MobileInfoUtil;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.drabevia.sdk.mduisdk.AdManager;
import com.callarex.ad.RewardVideoAd;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class CheckInActivity extends BaseActivity implements IView {

    TextView tv_Title;
    TextView tv_v1money;
    TextView tv_v1number;
    TextView tv_v1sumnumber;
    TextView tv_v2money;
    TextView tv_v2number;
    TextView tv_v2sumnumber;
    TextView tv_v3money;
    TextView tv_v3number;
    TextView tv_v3sumnumber;
    TextView tv_v4money;
    TextView tv_v4number;
    TextView tv_v4sumnumber;
    TextView tv_v5money;
    TextView tv_v5number;
    TextView tv_v5sumnumber;
    TextView tv_video1;
    TextView tv_video2;
    TextView tv_littlegame;
    TextView tv_news;
    TextView tv_applets;
    LinearLayout ll_challenge;
    ImageView llCheckIn;

    private int invite = -1;
    private int video = -1;
    private int attention = -1;
    private int complete = -1;
    private int team = -1;


    RewardVideoAd mRVad;
    RewardVideoAd mRVad1;
    private String userid;
    private UserPresenter userPresenter;
    public String deviceno;
    private int complete3;
    private int complete6;

    @Override
    protected int layoutResID() {
        return R.layout.activity_check_in_layout;
    }

    @Override
    protected void initData() {
        userPresenter = new UserPresenter(this);
        userid = SPUtils.getInstance().getString("userid");
        tv_Title.setText("每日红包");

        // userid is read from SPUtils before this call because the ad SDK receives it.
        AdManager.getInstance(this).init(this, "YOUR_APP_ID", userid, "YOUR_APP_KEY", "");
        refreshData();

        // deviceno is one of the inputs that updateView hashes into its signature.
        deviceno = MobileInfoUtil.getIMEI(context);
    }

    /**
     * 获取数据刷新
     */
    private void refreshData() {
        showProgress();
        // The "getchecknum" tag selects the branch in onSuccess that fills all five rows.
        userPresenter.getCheckNum(userid,"getchecknum");
    }

    private void updateData(){
        showProgress();
        userPresenter.moneyView(userid,"updateView");
    }
    /**
     * 获取新手任务接口
     */
    private void newTaskList() {
        showProgress();
        userPresenter.newusertasklist(userid,"new_task_list");
    }

    /**
     * 回调视频完成
     */
    private void updateView(String userid, String deviceno, Integer type, Integer ischeck, long time) {
        showProgress();
        // The signature input is the plain concatenation of userid, deviceno, type, ischeck and
        // time, followed by a fixed suffix. For example, userid "7", deviceno "abc", type 1,
        // ischeck 0 and time 1000 give "7abc101000" plus the suffix. A null Integer would
        // concatenate as "null".
        String md5 = userid + deviceno + type + ischeck +
                time + "YOUR_SIGN_SALT";
        String signData = MD5.GetMD5Code(md5, true);
        userPresenter.callbackVideo(userid,deviceno,type,ischeck,time,signData,"viedo_check");
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    public void recommend() {
        String recode = SPUtils.getInstance().getString("recode");
        String taskUrl = SPUtils.getInstance().getString("taskurl");
        String url;
        // TextUtils.isEmpty treats null and "" alike. A stored task URL "T" with recode "R" gives
        // "T?recode=R". With no stored URL, recode is appended straight to
        // ConstantValue.COMMENTURLCOPY.
        if (!TextUtils.isEmpty(taskUrl)) {
            url = taskUrl + "?recode=" + recode;
        } else {
            url = ConstantValue.COMMENTURLCOPY + recode;
        }

        UMWeb web = new UMWeb(url);
        web.setTitle("小白赚钱");
        UMImage image = new UMImage(context, R.mipmap.ic_launcher);
        web.setThumb(image);  //缩略图
        web.setDescription(getString(R.string.text_yaoqing1));
        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(web);
        // Limits the share panel to the four listed platforms before opening it.
        shareAction.setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.open();
    }

    private void lingqu(String flag) {
        // Rejects rapid repeat taps with a toast before any progress indicator is shown or a
        // request is sent.
        if (AppUtils.isFastClick()) {
            ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
            return;
        }
        showProgress();
        userPresenter.checkinreceive(userid,flag,"check_new_task_receive");
    }


    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        // Dismissed first for every tag, so each successful request clears its indicator.
        dismissProgress();
        if ("updateView".equals(actionType)){
        }
        if ("getchecknum".equals(actionType)){
            CheckNumEntity checkNumEntity = (CheckNumEntity) data;
            tv_v1money.setText(checkNumEntity.v1money + "");
            tv_v1number.setText(checkNumEntity.v1number + "");
            tv_v1sumnumber.setText(checkNumEntity.v1sumnumber + "");

            tv_v2money.setText(checkNumEntity.v2money + "");
            tv_v2number.setText(checkNumEntity.v2number + "");
            tv_v2sumnumber.setText(checkNumEntity.v2sumnumber + "");

            // Rows 3 to 5 are filled from the lg, news and a fields of the entity. Appending ""
            // turns each number into text for setText.
            tv_v3money.setText(checkNumEntity.lgmoney + "");
            tv_v3number.setText(checkNumEntity.lgnumber + "");
            tv_v3sumnumber.setText(checkNumEntity.lgsumnumber + "");

            tv_v4money.setText(checkNumEntity.newsmoney + "");
            tv_v4number.setText(checkNumEntity.newsnumber + "");
            tv_v4sumnumber.setText(checkNumEntity.newssumnumber + "");

            tv_v5money.setText(checkNumEntity.amoney + "");
            tv_v5number.setText(checkNumEntity.anumber + "");
            tv_v5sumnumber.setText(checkNumEntity.asumnumber + "");
        }
        if ("viedo_check".equals(actionType)){
            ToastUtils.showShortToast("观看视频奖励发放成功！");
        }

        if ("new_task_receive".equals(actionType)){
            ToastUtils.showShortToastSafe(msg);
            newTaskList();
            refreshData();
        }

        // On check-in success, stores the current time and ComUtils.getDay() in SPUtils, then
        // deselects the check-in image.
        if ("checkIn".equals(actionType)){
            ToastUtils.showShortToast(msg);
            long currentTime = System.currentTimeMillis();
            SPUtils.getInstance().put("checkin_time",currentTime);
            SPUtils.getInstance().put("day",ComUtils.getDay());
            changeState(false);
        }

        if ("check_new_task_receive".equals(actionType)){
            ToastUtils.showShortToastSafe(msg);
            refreshData();
        }

    }

    /**
     * true可签到
     * @param isAbleQiandao
     */
    private void changeState(boolean isAbleQiandao) {
        // A selected image marks check-in as available, and deselected marks it unavailable.
        if(isAbleQiandao){
            llCheckIn.setSelected(true);
        }else{
            llCheckIn.setSelected(false);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        ToastUtils.showShortToast(msg);
        // Failures toast the server message and also clear the progress indicator.
        dismissProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the counts each time the screen returns to the foreground.
        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 201 with RESULT_OK reloads the new-user task list.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            newTaskList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the ad SDK the screen is closing, after the base class teardown.
        AdManager.getInstance(this).onAppExit();

    }

    @Override
    public boolean ismain() {
        return true;
    }
}
