/*
 * Invite screen that shows the user's stored invite code, loads invite counts and earnings for the
 * stored user id, and offers sharing and copying. initData renders the code, then getData fetches
 * the stats. On code "100", initView writes them into four text views. The share button builds a
 * web link carrying the code and opens the share board, and tapping the code copies it to the
 * clipboard.
 */
package com.norteren.noobmoney.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.TuiJianEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TuijianFragment extends BaseFragment {

    @BindView(R.id.tv_recode)
    TextView tvRecode;
    @BindView(R.id.tv_sum_number)
    TextView tvSumNumber;
    @BindView(R.id.tv_today_number)
    TextView tvTodayNumber;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    Unbinder unbinder;
    @BindView(R.id.btn_share)
    Button btnShare;
    private String userid;
    /**
     * Invite code read once in initData. Copying uses this value, while recommend reads the stored
     * code again.
     */
    private String recode;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_tuijian;
    }

    @Override
    protected void initData() {
        recode = SPUtils.getInstance().getString("recode");
        // Html.fromHtml renders the font tag, so only the code itself shows in that color.
        String textStr = "我的推荐码: <font color='#D51918'>" + recode + "</font>";
        tvRecode.setText(Html.fromHtml(textStr));
        userid = SPUtils.getInstance().getString("userid");
        getData();
    }

    private void getData() {
        Call<TuiJianEntity> getincome = RetrofitHelper.getInstance().getincome(userid);
        getincome.enqueue(new Callback<TuiJianEntity>() {
            @Override
            public void onResponse(Call<TuiJianEntity> call, Response<TuiJianEntity> response) {
                if (response != null) {
                    TuiJianEntity body = response.body();
                    if (body != null) {
                        if ("100".equals(body.getCode())) {
                            // Any other code shows the server's message and leaves the stats
                            // unset, and a network failure only shows its message through
                            // onFailure.
                            initView(body.getInvite());
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TuiJianEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
            }
        });
    }

    private void initView(TuiJianEntity.InviteBean invite) {

        // Each view is null-checked, so a response that arrives without bound views writes nothing
        // to that view.
        if (tvSumNumber != null) {
            tvSumNumber.setText(invite.getSumnumber() + "人");
        }

        if (tvTodayNumber != null) {
            String recode = "今日邀请好友: <font color='#D51918'>" + invite.getNumber() + "</font>人";
            tvTodayNumber.setText(Html.fromHtml(recode));
        }

        if (tvSumMoney != null) {
            tvSumMoney.setText(invite.getSummoney() + "元");
        }

        if (tvTodayMoney != null) {
            String money = "今日邀请收益: <font color='#D51918'>" + invite.getTodaymoney() + "</font>元";
            tvTodayMoney.setText(Html.fromHtml(money));
        }

    }

    /**
     * All four share callbacks are empty, so a share's success, error or cancel gives no feedback
     * on this screen.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    public void recommend() {
        String recode = SPUtils.getInstance().getString("recode");
        // The code is appended as the recode query parameter of the invite link.
        String url = "http://invite.example/0yzzq/regist1.html?recode=" + recode;
        UMWeb web = new UMWeb(url);
        web.setTitle("小白赚钱");//标题
        web.setThumb(new UMImage(context, R.drawable.ic_launcher));  //缩略图
        web.setDescription("点击领取1-20元红包，做任务领福利，提现无门槛");//描述
        //分享选择框
        ShareAction shareAction = new ShareAction(getActivity());
        shareAction.withMedia(web);
        // Limits the share board to four targets: QQ Zone, QQ, WeChat and WeChat Moments.
        shareAction.setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.setCallback(shareListener);//回调监听器
        shareAction.open();
    }

    @OnClick({R.id.btn_share, R.id.tv_recode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                recommend();
                break;
            case R.id.tv_recode:
                copyString(recode);
                break;
        }
    }

    private void copyString(String content) {
        // The clipboard service is taken from the hosting activity, so nothing is copied and no
        // toast appears while the fragment is detached.
        if (getActivity() != null) {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", content);
            // 将ClipData内容放到系统剪贴板里。

            if (cm != null) {
                cm.setPrimaryClip(mClipData);
            }

            ToastUtils.showShortToastSafe("推荐码复制成功");
        }
    }
}
