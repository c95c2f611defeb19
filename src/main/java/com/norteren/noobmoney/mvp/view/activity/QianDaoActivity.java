/*
 * Shows the daily check-in screen: it loads the user's balance, lets the user check in once per
 * day, and links to several other screens and to a share panel. initData creates a UserPresenter
 * with this activity as its IView, so both requests return through onSuccess or onFailed, told
 * apart by the action-type string passed in. The current day string stored under "day" in SPUtils
 * decides whether check-in is offered. A successful check-in, or a failure with code "200", saves
 * today and locks the state through changeState. Views and the click handler are wired up by
 * QianDaoActivity_ViewBinding.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.MoneyEntity;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ComUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.toomee.mengplus.manager.TooMeeManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class QianDaoActivity extends BaseActivity implements IView {

    TextView tvMoney;
    TextView tvCheck;
    View llCheckIn;
    TextView tvCheckIn;
    ImageView ivCheck;
    TextView tvPush;
    TextView tvYaoQing;
    private UserPresenter userPresenter;
    private String userid;
    private long Toal=1000*60*60;

    @Override
    protected int layoutResID() {
        return R.layout.activity_qiandao;
    }

    @Override
    public Boolean isfits() {
        return false;
    }


    @Override
    protected void initData() {
        // Passing this makes the presenter report back through this class's onSuccess and
        // onFailed.
        userPresenter = new UserPresenter(this);
        // Every request sends this stored id, whatever it is. It is read once here and not
        // refreshed later.
        userid = SPUtils.getInstance().getString("userid");
        refreshData();
        // A stored day equal to ComUtils.getDay() means the user already checked in today.
        // Anything else, including the default returned when nothing is stored, enables check-in.
        String day = SPUtils.getInstance().getString("day","2019-03-11");
        String toDay = ComUtils.getDay();
        if(toDay.equals(day)){
            changeState(false);
        }else{
            changeState(true);
        }
        tvYaoQing.setSelected(true);
        tvPush.setSelected(true);
    }

    /**
     * The "getmoneyview" tag must match the string that onSuccess tests to update tvMoney. The
     * progress shown here is dismissed in either callback.
     */
    private void refreshData() {
        showProgress();
        userPresenter.moneyView(userid, "getmoneyview");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_in:
                // Taps act only while the view is selected. changeState sets tvCheckIn's selection,
                // so this branch follows the current check-in state.
                if(tvCheckIn.isSelected()){
                    checkIn();
                }

                break;
            case R.id.ll_check_in:
                // Unlike tvCheckIn, which ignores taps silently, this row tells the user they
                // already checked in when it is not selected.
                if(llCheckIn.isSelected()){
                    checkIn();
                }else{
                    ToastUtils.showShortToastSafe("今天已经签到了,明天再来吧~");
                }

                break;
            case R.id.iv_guanfang:
                startActivity(new Intent(this, HotTopActivity.class));
                break;
            case R.id.tv_yaoqing:
                recommend();
                break;
            case R.id.iv_yaoqing:
                startActivity(new Intent(this, YaoqingActivity.class));
                break;
            case R.id.iv_renwu:
                startActivity(new Intent(this, TastListActivity.class));
                // The screen closes after opening the task list, so Back will not return here.
                finish();
                break;
            case R.id.iv_youxi:
                TooMeeManager.start(context);
                break;
            case R.id.iv_video:
                Intent intent1 = new Intent(context, VideoTwoActivity.class);
                intent1.putExtra("isTask",false);
                startActivity(intent1);
                break;
            case R.id.iv_qqqun:
                ComUtils.startQQ(context,3,"123456789");
                break;
            case R.id.iv_gzh:
                startActivity(new Intent(context, ExchangeActivity.class));
                break;
            case R.id.tv_push:
                startActivity(new Intent(this, PushTaskActivity.class));
                break;
        }
    }

    /**
     * The "checkIn" tag routes the reply to the check-in branch of onSuccess.
     */
    private void checkIn() {
        showProgress();
        userPresenter.checkin(userid,"checkIn");
    }

    /**
     * Builds the invite link from the stored recode. With a stored taskurl "u" and recode "r1",
     * the link is "u?recode=r1"; with no taskurl, the recode is appended directly to
     * ConstantValue.COMMENTURLCOPY. TextUtils.isEmpty treats both null and "" as missing.
     */
    public void recommend(){
        String recode = SPUtils.getInstance().getString("recode");
        String url = SPUtils.getInstance().getString("taskurl");
        String s;
        if(!TextUtils.isEmpty(url)){
            s = url+"?recode="+recode;
        }else {
            s = ConstantValue.COMMENTURLCOPY+recode;
        }

        UMWeb web = new UMWeb(s);
        web.setTitle("小白赚钱");//标题
        UMImage image = new UMImage(context, R.mipmap.ic_launcher);
        web.setThumb(image);  //缩略图
        web.setDescription(getString(R.string.text_yaoqing1));//描述
        // The share panel offers only these four targets.
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .open();
    }


    @Override
    public void onSuccess(String obj, String plateformType, Object responeBody, String actionType) {
        // Dismissed for either action, matching the showProgress call that started each request.
        dismissProgress();
        if("getmoneyview".equals(actionType)){
            // Assumes the presenter delivers a MoneyEntity.UserBean for this tag. Any other object
            // here throws ClassCastException.
            MoneyEntity.UserBean data = (MoneyEntity.UserBean) responeBody;
            tvMoney.setText(data.getMoney()+"");
        }
        if("checkIn".equals(actionType)){
            // The toast text is the plateformType argument.
            ToastUtils.showShortToastSafe(plateformType+"");
            // Requests the balance again so that the new amount appears. This opens a second
            // progress indicator, which is closed by the next callback.
            refreshData();
            long time = System.currentTimeMillis();
            SPUtils.getInstance().put("checkin_time",time);
            // Saving today's day string makes the next initData start in the checked-in state.
            SPUtils.getInstance().put("day",ComUtils.getDay());
            changeState(false);
        }
    }

    /**
     * 切换签到状态
     * @param stateCheckin true可签到状态false不可签到状态
     */
    private void changeState(boolean stateCheckin) {
        // The same flag drives both llCheckIn and tvCheckIn selection, which onViewClicked reads
        // to decide whether a tap starts a check-in.
        if(stateCheckin){
            llCheckIn.setSelected(true);
            ivCheck.setVisibility(View.VISIBLE);
            tvCheck.setText("签到");
            tvCheckIn.setSelected(true);
            tvCheckIn.setText("去签到");
        }else{
            llCheckIn.setSelected(false);
            ivCheck.setVisibility(View.GONE);
            tvCheck.setText("已签到");
            tvCheckIn.setSelected(false);
            tvCheckIn.setText("已签到");
        }

    }
    @Override
    public void onFailed(String errorCode, String msg) {
        dismissProgress();
        ToastUtils.showShortToastSafe(msg);
        if("200".equals(errorCode)){
            SPUtils.getInstance().put("day",ComUtils.getDay());
            changeState(false);
        }
    }

}
