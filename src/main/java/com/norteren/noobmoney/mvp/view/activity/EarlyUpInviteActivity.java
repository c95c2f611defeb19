/*
 * Shows the user's invite QR code, saves the page as an image and shares an invite link. initData
 * reads the invite code from SPUtils, appends it to ConstantValue.COMMENTURLCOPY and draws it as a
 * 200×200 QR bitmap. Save builds the page layout's drawing cache and writes it to a file shortly
 * afterwards. Invite builds a web link with a title, thumbnail and description and opens the Umeng
 * share panel for four platforms.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.BitmapUtil;
import com.norteren.noobmoney.util.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class EarlyUpInviteActivity extends BaseActivity implements IView {
    @BindView(R.id.iv_barcode)
    protected ImageView mBarcode; // 二维码
    @BindView(R.id.cl_page)
    protected ConstraintLayout mLayoutPage;

    @Override
    protected int layoutResID() {
        return R.layout.activity_early_up_invite;
    }

    @Override
    protected void initData() {
        // The invite code is stored under the key "recode", which recommend also reads.
        String inviteCode = SPUtils.getInstance().getString("recode");  //邀请码
        String inviteCodeCache = ConstantValue.COMMENTURLCOPY + inviteCode;
        // 根据字符串生成二维码图片并显示在界面上，第二、三个参数是二维码的宽高
        Bitmap qrCode = CodeUtils.createImage(inviteCodeCache, 200, 200, null);
        mBarcode.setImageBitmap(qrCode);
    }

    @OnClick({R.id.iv_back, R.id.btn_invite, R.id.tv_save})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_invite:
                recommend();
                break;
            case R.id.tv_save:
                getAsBitmap(mLayoutPage);
                break;
            default:
                break;
        }
    }

    /**
     * The cache is enabled and built at once but only read 20 ms later on a Handler of the calling
     * thread. It is destroyed after the save whether or not the save worked.
     */
    private void getAsBitmap(final View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        new Handler().postDelayed(() -> {
            // The file name is the current time in milliseconds, so a time of 1234567890123 gives
            // "1234567890123.jpg".
            String filePath = BitmapUtil.saveBitmap(this, view.getDrawingCache(), System.currentTimeMillis() + ".jpg");
            // The saved path is shown only when saveBitmap returns a non-empty path.
            if (!TextUtils.isEmpty(filePath)) {
                Toast.makeText(context, filePath, Toast.LENGTH_SHORT).show();
            }
            view.destroyDrawingCache();
        }, 20);
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {

    }

    @Override
    public void onFailed(String code, String msg) {

    }

    public void recommend() {
        // Despite the variable name, this holds the invite code stored under "recode".
        String userid = SPUtils.getInstance().getString("recode");
        String url = SPUtils.getInstance().getString("taskurl");
        // With no stored "taskurl", the link uses the same base as the QR code. Otherwise the code
        // is added as a query, so a taskurl T and code C give "T?recode=C".
        if (TextUtils.isEmpty(url)) {
            url = ConstantValue.COMMENTURLCOPY + userid;
        } else {
            url = url + "?recode=" + userid;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle("我发现了一个早起神器！");//标题
        web.setThumb(new UMImage(context, R.mipmap.ic_launcher)); // 缩略图
        web.setDescription("我正在使用小白赚钱APP坚持早起，一起相互监督鼓励！"); //描述

        ShareAction action = new ShareAction(this);
        action.withMedia(web);
        // Only these four targets appear in the share panel.
        action.setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE);
        // The callback receives start, result, error and cancel events for the share.
        action.setCallback(shareListener);
        action.open();
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

}
