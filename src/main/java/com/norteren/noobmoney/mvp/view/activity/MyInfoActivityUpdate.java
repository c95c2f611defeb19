/*
 * Profile editing screen for the signed-in user. initData reads the stored user id, creates the
 * presenters, wires the code button and fetches the profile over Retrofit; a response with code
 * "100" fills the fields through initView. An avatar change goes from a dialog to a bottom sheet,
 * then to the camera or gallery through PictureSelector, then through onActivityResult to an
 * upload. That upload's success chains a second request, and its success stores the new URL and
 * posts a refresh event on RxBus. The SMS code request first fetches a secret key over OkHttp,
 * signs the mobile number with it, then asks for the code. A progress indicator is shown before
 * each presenter call and dismissed at the start of onSuccess and onFailed.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.GetKeyInfo;
import com.norteren.noobmoney.entity.SmsEntity;
import com.norteren.noobmoney.entity.UserInfoEntity;
import com.norteren.noobmoney.helper.ImageLoader;
import com.norteren.noobmoney.mvp.presenter.AppPresenter;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.mvp.view.activity.v2.MyFollowingActivity;
import com.norteren.noobmoney.mvp.view.widget.BottomDialog;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.PerfectClickListener;
import com.norteren.noobmoney.util.RegexUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.RealLogoDialog;
import com.norteren.noobmoney.widget.RealNicknameDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInfoActivityUpdate extends BaseActivity implements IView {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nick)
    EditText tvNick;
    @BindView(R.id.ET_nick)
    TextView eTnick;

    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_show_id)
    TextView tv_show_id;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;

    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;

    @BindView(R.id.rl_my_following)
    RelativeLayout mRlFollow;


    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.iidcard)
    EditText iidcard;
    @BindView(R.id.alipayaccount)
    EditText alipayaccount;

    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_check_code)
    Button btnCheckCode;

    /**
     * Path returned by the uploadfile action; it is kept because the upload_avatar handler, which
     * runs after a second request, prepends the image base URL to it.
     */
    private String url;
    private Call<UserInfoEntity> userInfoCall;
    private UserPresenter userPresenter;
    private String userid;
    private AppPresenter appPresenter;

    /**
     * Shared by the camera and the gallery pickers, so one branch of onActivityResult handles
     * both.
     */
    private static final int REQUEST_CODE_SELECT = 111;

    @Override
    protected void initData() {
        tvTitle.setText("我的资料");

        // The stored user id is sent with every profile request and also shown as the visible id.
        userid = SPUtils.getInstance().getString("userid");

        appPresenter = new AppPresenter(this);
        userPresenter = new UserPresenter(this);

        btnCheckCode.setOnClickListener(listener);
        getData();
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_info_update;
    }

    private boolean timeEnable = true;

    private void getData() {
        Call<UserInfoEntity> userInfoCall = RetrofitHelper.getInstance().getUserInfo(userid);
        this.userInfoCall = userInfoCall;
        userInfoCall.enqueue(new Callback<UserInfoEntity>() {
            @Override
            public void onResponse(Call<UserInfoEntity> call, Response<UserInfoEntity> response) {
                if (response != null) {
                    UserInfoEntity infoEntity = response.body();
                    // Only code "100" counts as success; a null body or any other code leaves the
                    // fields as laid out, with no message.
                    if (infoEntity != null && "100".equals(infoEntity.getCode())) {
                        UserInfoEntity.UserBean user = infoEntity.getUser();
                        if (user != null) {
                            initView(user);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
            }
        });
    }

    /**
     * Two chained requests: the first fetches the SMS secret key, and only when it parses does the
     * second ask for a code for the typed mobile number.
     */
    private void getMessage() {
        OkHttpUtils
                .get()
                .url("https://api.example/renwu/getsmssecretkey")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShortToast("获取秘钥失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        GetKeyInfo getKeyInfo = GetKeyInfo.parse(response);
                        if (getKeyInfo == null) {
                            ToastUtils.showShortToast("获取秘钥失败，请稍后重试");
                            return;
                        }
                        Map<String, String> parms = new HashMap<>();
                        parms.put("mobile", tvMobile.getText().toString().trim());
                        // The signature is the MD5 of the trimmed mobile text followed directly by
                        // the key, with no separator; it goes to getCode together with the same
                        // trimmed number.
                        String data = tvMobile.getText().toString().trim() + getKeyInfo.getSms_secret_key();
                        String key = SignUtil.MD5(data);
                        RetrofitHelper.getInstance().getCode(tvMobile.getText().toString().trim(), key)
                                .enqueue(new Callback<SmsEntity>() {
                                    @Override
                                    public void onResponse(Call<SmsEntity> call, Response<SmsEntity> response) {
                                        if (response != null) {
                                            SmsEntity smsEntity = response.body();
                                            // A success toast appears only for code "100"; other
                                            // codes show nothing, and a transport failure is only
                                            // logged.
                                            if (smsEntity != null && "100".equals(smsEntity.getCode())) {
                                                Toast.makeText(context, "验证码发送成功", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<SmsEntity> call, Throwable t) {
                                        Log.e("sms_debug", String.valueOf(t.getMessage()));
                                    }
                                });
                    }
                });
    }

    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btn_check_code:
                    // The button is locked and the countdown starts only when the number passes
                    // the regex check; otherwise isVerPhone has already shown a toast and focused
                    // the field.
                    if (isVerPhone()) {
                        timeEnable = false;
                        btnCheckCode.setEnabled(false);
                        CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer division truncates, so the first tick, which arrives a
                                // few milliseconds under 60000, shows "59s".
                                String text = millisUntilFinished / 1000 + "s";
                                btnCheckCode.setText(text);
                            }

                            @Override
                            public void onFinish() {
                                timeEnable = true;
                                btnCheckCode.setText("发送验证码");
                                // After 60 seconds the button is enabled again only if the mobile
                                // field is not empty.
                                boolean isEnable = !TextUtils.isEmpty(tvMobile.getText().toString());
                                btnCheckCode.setEnabled(isEnable);
                                cancel();
                            }
                        };
                        countDownTimer.start();
                        // The code request starts after the timer, so the button stays locked for
                        // the full minute even if the key or SMS request fails.
                        getMessage();
                    }
                    break;
            }
        }
    };

    private boolean isVerPhone() {
        if (!RegexUtils.checkMobileNumber(tvMobile.getText().toString())) {
            ToastUtils.showShortToastSafe("请检查手机号的格式");
            tvMobile.requestFocus();
            return false;
        } else
            return true;
    }


    private void initView(UserInfoEntity.UserBean user) {

        // A non-empty avatar is a relative path appended to TX_IMG_BASEURL; an empty or null one
        // falls back to the bundled default drawable.
        if (!TextUtils.isEmpty(user.getAvatar()) && user.getAvatar() != null) {
            ImageLoader.displayImageDefaultHead(MyInfoActivityUpdate.this, ConstantValue.TX_IMG_BASEURL + user.getAvatar(), ivAvatar);
        } else {
            ImageLoader.displayImageDefaultHead(context, R.drawable.ic_user_default, ivAvatar);
        }

        // Both nickname views get the same value, with a fixed fallback text when the nick is
        // empty; eTnick is what the user sees until the nickname dialog swaps in the editable
        // tvNick.
        tvNick.setText(TextUtils.isEmpty(user.getNick()) ? "小白赚钱" : user.getNick());
        eTnick.setText(!TextUtils.isEmpty(user.getNick()) ? user.getNick() : "小白赚钱");
        tvMobile.setText(user.getMobile());
        tv_show_id.setText(userid);

        et_name.setText(user.getName());
        iidcard.setText(user.getIdcard());
        tvMobile.setText(user.getMobile());

        // An empty account leaves the field editable; once an account is stored, it is shown and
        // locked against edits.
        String account = user.getAlipayaccount();
        if (account == null || account.length() == 0)
            alipayaccount.setEnabled(true);
        else {
            alipayaccount.setText(account);
            alipayaccount.setEnabled(false);
        }
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back, R.id.rl_avatar, R.id.ET_nick, R.id.tv_user_info, R.id.rl_my_following})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_avatar: {
                // Only the dialog's onProtocol path leads on to the camera or gallery choice.
                RealLogoDialog textDialog = new RealLogoDialog(this);
                textDialog.setOnConfirmListener(
                        new RealLogoDialog.OnConfirmListener() {

                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onProtocol() {
                                showOptions();
                            }
                        })
                        .show();
                break;
            }
            case R.id.ET_nick: {
                RealNicknameDialog textDialog = new RealNicknameDialog(this);
                textDialog.setOnConfirmListener(new RealNicknameDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onProtocol() {
                        // Replaces the read-only nickname text with the editable field and moves
                        // focus to it, so the new nick is picked up by confirm.
                        tvNick.setVisibility(View.VISIBLE);
                        eTnick.setVisibility(View.GONE);
                        tvNick.requestFocus();
                    }
                })
                        .show();

                break;
            }
            case R.id.tv_user_info:
                confirm();
                break;
            case R.id.rl_my_following:
                Intent intent = new Intent(MyInfoActivityUpdate.this, MyFollowingActivity.class);
                startActivity(intent);
                break;
        }

    }

    public static String dateToString(Date data, String formatType) {
        // A new SimpleDateFormat is built on each call with the default locale; an invalid pattern
        // throws IllegalArgumentException.
        return new SimpleDateFormat(formatType).format(data);
    }

    private void showOptions() {
        final BottomDialog bottomDialog = BottomDialog.getInstance();
        bottomDialog.show(getSupportFragmentManager(), "takephoto");
        bottomDialog.setClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void item1Click() {
                RxPermissions permissions = new RxPermissions(MyInfoActivityUpdate.this);
                // The camera opens only after the permission is granted; the sheet is dismissed at
                // once, without waiting for the permission answer.
                permissions.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                takePhoto();
                            } else {
                                ToastUtils.showShortToastSafe("您拒绝了调用相机拍照");
                            }
                        });
                bottomDialog.dismiss();
            }

            @Override
            public void item2Click() {
                pickImage();
                bottomDialog.dismiss();
            }

            @Override
            public void cancel() {
                bottomDialog.dismiss();
            }
        });
    }

    private void takePhoto() {
        PictureSelector.create(MyInfoActivityUpdate.this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .cropCompressQuality(30)
                .forResult(REQUEST_CODE_SELECT);
    }

    private void pickImage() {
        PictureSelector.create(MyInfoActivityUpdate.this)
                .openGallery(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .cropCompressQuality(70)
                .freeStyleCropEnabled(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .forResult(REQUEST_CODE_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result with data is handled; the picked media list arrives
        // under the extra_result_media key.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
            if (selectList != null) {
                showProgress();
                // Only the first item is used. The compressed file wins over the cropped one,
                // which wins over the original; with crop and compress both on, as here, the
                // compressed path is normally uploaded.
                LocalMedia media = selectList.get(0);
                String path = media.isCompressed() ? media.getCompressPath()
                        : media.isCut() ? media.getCutPath() : media.getPath();
                appPresenter.singleuploadfile(new File(path), "uploadfile");
            }
        }
        // A result with requestCode 100 and resultCode 200 carries a new nickname under newName,
        // which is written to both nickname views.
        if (requestCode == 100) {
            if (resultCode == 200) {
                String name = data.getStringExtra("newName");
                tvNick.setText(name);
                eTnick.setText(name);
            }
        }
    }

    private void confirm() {
        // Every field is sent as trimmed text, empty ones included; this method does no
        // validation, and the reply arrives in the upload_userinfo branch of onSuccess.
        String nickname = tvNick.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String idcard = iidcard.getText().toString().trim();
        String alipayaccount = this.alipayaccount.getText().toString().trim();

        String tel = tvMobile.getText().toString().trim();
        String access_code = et_code.getText().toString().trim();
        showProgress();

        userPresenter.editUserInfo1(userid, nickname, name, idcard, alipayaccount, tel, access_code, "upload_userinfo");
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        // Progress is dismissed first for every action; the uploadfile branch shows it again
        // because it starts a second request.
        dismissProgress();
        if ("uploadfile".equals(actionType)) {
            url = (String) data;
            showProgress();
            // The avatar upload has two steps: the file upload returns a path, and editUserInfo2
            // then saves that path on the profile.
            userPresenter.editUserInfo2(userid, url, "upload_avatar");

        }
        if ("upload_avatar".equals(actionType)) {
            ToastUtils.showShortToastSafe(msg);
            String newurl = ConstantValue.TX_IMG_BASEURL + url;
            ImageLoader.displayImageDefaultHead(MyInfoActivityUpdate.this, newurl, ivAvatar);

            // The full URL is stored under newavatar, and refresh_user_info is posted so other
            // subscribers reload the user's details.
            SPUtils.getInstance().put("newavatar", newurl);
            RxBus.getInstance().post(new RxEvent("refresh_user_info"));
        }

        if ("upload_userinfo".equals(actionType)) {
            ToastUtils.showShortToastSafe(msg);
            // The nick saved locally is read from the field when the response arrives, not from
            // the values sent in confirm.
            SPUtils.getInstance().put("nick", tvNick.getText().toString().trim());
            RxBus.getInstance().post(new RxEvent("refresh_user_info"));
        }

    }

    @Override
    public void onFailed(String code, String msg) {
        // Any failed action shows the server message and hides progress; no field is reset.
        ToastUtils.showShortToastSafe(msg);
        dismissProgress();
    }

    @Override
    public boolean ismain() {
        return true;
    }
}
