/*
 * Drives the invite screen. It shows the user's referral code, invite totals, a top image and a
 * count of red bags waiting to be received, and it handles sharing, the QR image and red bag
 * receipt. Direct Retrofit calls (getincome, getQrCode) are handled in inline callbacks.
 * TaskPresenter calls report back through onSuccess and onFailed, told apart by the actionType
 * string passed with each call. The referral code, user id and task URL live in SPUtils, and
 * getNewUrlAndShare writes the task URL there before recommend reads it back. The counters and the
 * dialog field are shared between the click handler and onSuccess.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.ImageEntity;
import com.norteren.noobmoney.entity.ReceiveHBEntity;
import com.norteren.noobmoney.entity.RedBagDetailEntity;
import com.norteren.noobmoney.entity.TuiJianEntity;
import com.norteren.noobmoney.entity.v2.NowActivity;
import com.norteren.noobmoney.helper.ImageLoader;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.ShowImageActivity;
import com.norteren.noobmoney.mvp.view.activity.TuiGuangActivity;
import com.norteren.noobmoney.mvp.view.activity.WebActivity;
import com.norteren.noobmoney.mvp.view.activity.WeekRankActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.MobUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.ChallengeConditionView;
import com.norteren.noobmoney.widget.ReceiveLJHBActivityDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 推荐
 */

public class TuijianFragment extends BaseFragment implements IView {

    @BindView(R.id.iv_top)
    ImageView ivContent;
    @BindView(R.id.ccv_invited_friends)
    ChallengeConditionView mInvitedFriends;
    @BindView(R.id.ccv_total_money)
    ChallengeConditionView mTotalMoney;
    @BindView(R.id.tv_recode)
    TextView tvRecode;

    @BindView(R.id.tv_hb_number)
    TextView tv_hb_number;

    @BindView(R.id.tv_chb)
    ImageView tv_chb;

    @BindView(R.id.tv_phb)
    ImageView tv_phb;

    /**
     * Created in initData. shareListener, the click handler and onSuccess all use it, so they rely
     * on initData having run first.
     */
    private TaskPresenter mPresenter;
    private String userid;
    private String number = "";
    /**
     * numberlj is the count of red bags still to receive: it is set from each detail response and
     * lowered by one per receipt. numbered counts the receipts since the last tap on tv_chb.
     */
    private int numberlj = 0, numbered = 0;

    private String url = "https://files.example/download/jlpic.png?version=415";
    private String recode;
    /**
     * Latest receive dialog. It is dismissed when a detail response reports no red bags left.
     */
    ReceiveLJHBActivityDialog receivedialog;

    /**
     * Stays null until getNowActivityApi succeeds, and the iv_top tap checks for that.
     */
    private NowActivity nowActivity;

    @Override
    protected void initData() {
        // recode and userid must be read before getData, because that request sends userid.
        recode = SPUtils.getInstance().getString("recode");
        tvRecode.setText(recode);
        userid = SPUtils.getInstance().getString("userid");
        mPresenter = new TaskPresenter(this);
        getData();
        // These requests run at the same time, and their replies can arrive in any order.
        mPresenter.getNowActivityApi("getNowActivityApi");
        //领取累计红包的金额以及数量api
        mPresenter.redbagdetailapi("redbagdetailapi");
        ImageLoader.displayImage(getActivity(), url, ivContent);
    }

    private void getData() {
        // On code "100" the task URL is cached in SPUtils for recommend and the invite totals are
        // filled in. Other codes show rinfo in a toast, and a null body is ignored.
        RetrofitHelper.getInstance().getincome(userid).enqueue(new Callback<TuiJianEntity>() {
            @Override
            public void onResponse(Call<TuiJianEntity> call, Response<TuiJianEntity> response) {
                if (response != null) {
                    TuiJianEntity entity = response.body();
                    if (entity != null) {
                        if ("100".equals(entity.getCode())) {
                            String taskurl = entity.getTaskurl();
                            SPUtils.getInstance().put("taskurl", taskurl);
                            initView(entity.getInvite());
                        } else {
                            ToastUtils.showShortToastSafe(entity.getRinfo());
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

    /**
     * A successful reply opens ShowImageActivity with the image in the "img" extra. Both the
     * btn_lingqu tap and the dialog's onNoAlert lead here.
     */
    private void getQrData() {
        RetrofitHelper.getInstance().getQrCode(userid).enqueue(new Callback<ImageEntity>() {
            @Override
            public void onResponse(Call<ImageEntity> call, Response<ImageEntity> response) {
                if (response != null) {
                    ImageEntity entity = response.body();
                    if (entity != null) {
                        if ("100".equals(entity.getCode())) {
                            startActivity(new Intent(context, ShowImageActivity.class).putExtra("img", entity.getImage()));

                        } else ToastUtils.showShortToastSafe(entity.getInfo());
                    }
                }
            }

            @Override
            public void onFailure(Call<ImageEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
            }
        });
    }

    private void initView(TuiJianEntity.InviteBean invite) {
        // A null invite leaves both counters showing whatever they had before.
        if (invite != null) {
            mInvitedFriends.setContent(String.valueOf(invite.getSumnumber()));
            mTotalMoney.setContent(invite.getSummoney());
        }
    }

    /**
     * Fetches the income data again so the shared link uses the latest task URL. recommend runs
     * only on code "100"; any other code or a failure shows the same busy toast.
     */
    public void getNewUrlAndShare() {
        RetrofitHelper.getInstance().getincome(userid).enqueue(new Callback<TuiJianEntity>() {
            @Override
            public void onResponse(Call<TuiJianEntity> call, Response<TuiJianEntity> response) {
                if (response != null) {
                    TuiJianEntity entity = response.body();
                    if (entity != null) {
                        if ("100".equals(entity.getCode())) {
                            String taskurl = entity.getTaskurl();
                            SPUtils.getInstance().put("taskurl", taskurl);
                            recommend();
                        } else {
                            ToastUtils.showShortToastSafe("系统繁忙");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TuiJianEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe("系统繁忙");
            }
        });
    }

    public void recommend() {
        String recode = SPUtils.getInstance().getString("recode");
        String mUrl = SPUtils.getInstance().getString("taskurl");
        // Example: with task URL "T" and code "R" the link is "T?recode=R". If the task URL is
        // null or "", the link becomes COMMENTURLCOPY followed by "R".
        if (!TextUtils.isEmpty(mUrl))
            mUrl = mUrl + "?recode=" + recode;
        else
            mUrl = ConstantValue.COMMENTURLCOPY + recode;
        UMWeb web = new UMWeb(mUrl);
        web.setTitle("小白赚钱");
        web.setThumb(new UMImage(context, R.mipmap.ic_launcher));
        web.setDescription(getString(R.string.text_yaoqing1));
        ShareAction share = new ShareAction(getActivity());
        share.withMedia(web);
        // Limits the share panel to four platforms and sends the outcome to shareListener.
        share.setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        share.setCallback(shareListener);
        share.open();
    }


    private UMShareListener shareListener = new UMShareListener() {
        // The server is told about the share when it starts, so the call goes out whether the
        // share later succeeds, fails or is cancelled. Its reply lands in onSuccess's empty
        // sharesuccessfulapi branch.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            mPresenter.sharesuccessfulapi("sharesuccessfulapi");
            ToastUtils.showShortToastSafe("开始了");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("shareListener", "分享成功了");
            ToastUtils.showShortToastSafe("分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("shareListener", "分享失败了");
            ToastUtils.showShortToastSafe("分享失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("shareListener", "取消了");
            ToastUtils.showShortToastSafe("取消了");

        }

    };

    @Override
    protected int layoutResID() {
        return R.layout.fragment_invite;
    }


    @OnClick({R.id.btn_lingqu, R.id.btn_share, R.id.ccv_invited_friends, R.id.iv_top, R.id.tv_recode, R.id.tv_phb, R.id.tv_chb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_lingqu:
                getQrData();
                break;
            case R.id.btn_share:
                getNewUrlAndShare();
                break;
            case R.id.ccv_invited_friends:
                startActivity(new Intent(context, TuiGuangActivity.class));
                break;
            case R.id.tv_recode:
                copyString(recode);
                break;
            case R.id.iv_top:
                // The activity page opens only when all four checks pass; the stored cachekey is
                // appended as a query parameter. In every other case a toast says the activity is
                // not open.
                if (nowActivity != null && nowActivity.isShow() && nowActivity.getDetail() != null && !TextUtils.isEmpty(nowActivity.getDetail().getSkip_url())) {
                    WebActivity.start(context, "活动", nowActivity.getDetail().getSkip_url() + "?cachekey=" + SPUtils.getInstance().getString("cachekey"));
                } else ToastUtils.showShortToastSafe("活动暂未开启");
                break;
            case R.id.tv_chb://点击金额领取
                // numbered is reset so the dialog counts receipts from this tap only.
                numbered = 0;
                mPresenter.redbagreceiveapi("redbagreceiveapi");
                break;
            case R.id.tv_phb://点击排行榜按钮
                Intent intent = new Intent(context, WeekRankActivity.class);
                startActivity(intent);
                MobUtils.onMobEvent(context, "RANKING_LIST");
                break;
        }
    }

    /**
     * 复制指定内容到粘贴板
     * @param content
     */
    private void copyString(String content) {
        // Does nothing when the fragment is detached. The toast appears even if no clipboard
        // manager was returned.
        if (getActivity() != null) {
            ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            //一个ClipData中包含有一个ClipDescription和一个或多个Item
            ClipData clipData = ClipData.newPlainText("Label", content);
            // 复制到粘贴板中
            if (manager != null) {
                manager.setPrimaryClip(clipData);
            }
            ToastUtils.showShortToastSafe("推荐码复制成功");
        }
    }


    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        // Each branch matches the actionType string given to the presenter call that produced the
        // reply.
        if ("getNowActivityApi".equals(actionType)) {
            nowActivity = (NowActivity) data;
        } else if ("sharesuccessfulapi".equals(actionType)) {
        } else if ("redbagdetailapi".equals(actionType)) {
            RedBagDetailEntity redbagdetail = (RedBagDetailEntity) data;
            number = redbagdetail.getNumber() + "";
            // The server count replaces any value the receive branch had lowered locally.
            numberlj = redbagdetail.getNumber();
            tv_hb_number.setText(number + "");
            // A count of zero or less hides the button and count and closes any open dialog, which
            // ends the receive chain.
            if (redbagdetail.getNumber() > 0) {
                //累计金额按钮和对应的金额
                tv_chb.setVisibility(View.VISIBLE);
                tv_hb_number.setVisibility(View.VISIBLE);
            } else {
                tv_chb.setVisibility(View.GONE);
                tv_hb_number.setVisibility(View.GONE);
                if (receivedialog != null) {
                    receivedialog.dismiss();
                }
            }
        } else if ("redbagreceiveapi".equals(actionType)) {
            //接口的回调，点击 按钮弹出金额的dialog
            ReceiveHBEntity receiveHBEntity = (ReceiveHBEntity) data;
            // Example: detail reports 3 and the user taps tv_chb. The first receipt gives numbered
            // 1 and numberlj 2, and the dialog shows "2", "1" and the money.
            ++numbered;
            --numberlj;
            receivedialog = new ReceiveLJHBActivityDialog(context, numberlj + "", numbered + "", receiveHBEntity.getMoney() + "");
            receivedialog.setOnButtonClickedListener(new ReceiveLJHBActivityDialog.OnButtonClickedListener() {
                @Override
                public void onNoAlert(String noAlert) {
                    getQrData();
                }

                @Override
                public void onCancel() {
                    // Cancelling the dialog asks for the next red bag, so each reply opens a new
                    // dialog until the count reaches zero.
                    mPresenter.redbagreceiveapi("redbagreceiveapi");
                }
            });
            receivedialog.show();
            // Re-reads the detail after each receipt so numberlj and the visible count match the
            // server.
            mPresenter.redbagdetailapi("redbagdetailapi");
        }

    }

    @Override
    public void onFailed(String code, String msg) {
        // Any failed presenter action only shows its message in a toast; the counters and the
        // dialog are left as they are.
        ToastUtils.showShortToastSafe(msg);
    }


}
