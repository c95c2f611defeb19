/*
 * Shows the user's referral code and invite statistics, and lets them copy the code or share an
 * invite link. initData reads the referral code and user id from SPUtils, then fetches income data
 * whose invite section fills four counters. Clicks arrive through onViewClicked, which the view
 * binding wires up. onActivityResult forwards results to the share SDK so share callbacks can
 * report back.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.TuiJianEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YaoqingActivity extends BaseActivity {

    TextView tvRecode;
    TextView tvSumNumber;
    TextView tvTodayNumber;
    TextView tvSumMoney;
    TextView tvTodayMoney;
    Button btnShare;
    TextView tvTitle;
    /**
     * Stored by initData and used when the code is copied.
     */
    private String recode;
    private String userid;

    @Override
    protected int layoutResID() {
        return R.layout.activity_yaoqing;
    }

    @Override
    protected void initData() {
        tvTitle.setText("邀请好友瓜分红包");
        recode = SPUtils.getInstance().getString("recode");
        // The code is rendered in white inside HTML, for example "ABC" becomes "My referral code:
        // <font color='#FFFFFF'>ABC</font>".
        String dec = "我的推荐码: <font color='#FFFFFF'>" + recode + "</font>";
        tvRecode.setText(Html.fromHtml(dec));

        userid = SPUtils.getInstance().getString("userid");
        // userid must be assigned before this call, because getData sends it with the request.
        getData();
    }

    private void getData() {
        RetrofitHelper.getInstance().getincome(userid).enqueue(new Callback<TuiJianEntity>() {
            @Override
            public void onResponse(Call<TuiJianEntity> call, Response<TuiJianEntity> response) {
                // Only code "100" fills the view. Any other code shows the server's rinfo text,
                // and a null body does nothing.
                if (response != null) {
                    TuiJianEntity body = response.body();
                    if (body != null) {
                        if ("100".equals(body.getCode())) {
                            initView(body.getInvite());
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TuiJianEntity> call, Throwable t) {
                // Network failures surface only as a toast of the exception message, and the
                // counters keep their layout values.
                ToastUtils.showShortToastSafe(t.getMessage());
            }
        });
    }

    /**
     * Each view is null-checked because this runs from an async callback, and unbind may have
     * cleared the fields by then.
     */
    private void initView(TuiJianEntity.InviteBean invite) {
        if (tvSumNumber != null) {
            tvSumNumber.setText(invite.getSumnumber() + "人");
        }
        if (tvTodayNumber != null) {
            String dec = "今日邀请好友: <font color='#D51918'>" + invite.getNumber() + "</font>人";
            tvTodayNumber.setText(Html.fromHtml(dec));
        }
        if (tvSumMoney != null) {
            tvSumMoney.setText(invite.getSummoney() + "豆");
        }
        if (tvTodayMoney != null) {
            String dec = "今日邀请收益: <font color='#D51918'>" + invite.getTodaymoney() + "</font>豆";
            tvTodayMoney.setText(Html.fromHtml(dec));
        }
    }

    public void recommend() {
        // The code is re-read from SPUtils here rather than taken from the recode field.
        String recode = SPUtils.getInstance().getString("recode");
        String taskurl = SPUtils.getInstance().getString("taskurl");
        String url = "";
        if (!TextUtils.isEmpty(taskurl)) {
            url = taskurl + "?recode=" + recode;
        } else {
            url = ConstantValue.COMMENTURLCOPY + recode;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle("小白赚钱");//标题
        web.setThumb(new UMImage(context, R.mipmap.ic_launcher));  //缩略图
        web.setDescription(getString(R.string.text_yaoqing1));//描述

        // Opens the share panel limited to Qzone, QQ, WeChat and WeChat Moments, and reports the
        // outcome through shareListener.
        new ShareAction(YaoqingActivity.this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();

    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The toasts say "shared", "share failed" and "share cancelled".
            ToastUtils.showShortToastSafe("分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToastSafe("分享失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToastSafe("分享取消了");
        }
    };

    /**
     * The ids handled here match the four views whose clicks YaoqingActivity_ViewBinding routes to
     * this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recode:
                copyString(recode);
                break;
            case R.id.btn_share:
                recommend();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_invite_list:
                startActivity(new Intent(context,InviteListActivity.class));
                break;
        }
    }

    private void copyString(String content) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("Label", content);
        // The success toast still appears even when no clipboard service is returned.
        if (cmb != null) {
            cmb.setPrimaryClip(myClip);
        }
        ToastUtils.showShortToastSafe("推荐码复制成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs these results to deliver onResult, onError and onCancel to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
