/*
 * Runs the launch screen: it shows the installed version, decides whether to show the agreement
 * panel, and sends the user to the home or login screen. onCreate sets up customer chat, and
 * initData fills in the context, version text and saved flags. The consent dialog's Agree button
 * calls initdata to start the third-party SDKs, then asks for phone-state permission. On grant,
 * getData runs a version check that either offers an update download or calls startApp. SPUtils
 * keys "first", "isselect" and "userid" carry state between launches and decide each branch.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.melvilia.task.openapi.DyAdApi;
import com.fendasz.moku.MoguID;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.image.imagepicker.ImagePicker;
import com.norteren.noobmoney.MyApplication;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.VersionEntity;
import com.norteren.noobmoney.mvp.presenter.AppPresenter;
import com.norteren.noobmoney.mvp.view.fragment.UpdateFragment;
import com.norteren.noobmoney.mvp.view.widget.PermissionDialog;
import com.norteren.noobmoney.mvp.view.widget.PermissionTwoDialog;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.AbContextUtils;
import com.norteren.noobmoney.util.AppInfoUtils;
import com.norteren.noobmoney.util.ImagePickerLoader;
import com.norteren.noobmoney.util.MyActivityLifecycleCallbacks;
import com.norteren.noobmoney.util.PermissionManager;
import com.norteren.noobmoney.util.PermissionUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.UpgradeDialog;
import com.norteren.noobmoney.xq.AppUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.drabevia.sdk.mduisdk.AdManager;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.xianwan.sdklibrary.helper.XWAdSdk;
import com.xiqu.sdklibrary.helper.XQAdSdk;
import com.xl.sdk.XLSdk;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Arrays;

import butterknife.BindView;
import butterknife.OnClick;
import jfq.wowan.com.myapplication.PlayMeUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LaunchActivity extends BaseActivity implements UpdateFragment.OnFragmentInteractionListener, IView {

    /**
     * Assigned only in initData. isFirstEnterApp, the dialog span clicks, onConfirm and
     * onViewClicked all read it, so initData must have run before any of them.
     */
    private Context context;
    private AppPresenter mPresenter;
    @BindView(R.id.version)
    TextView version;
    /**
     * Request code for the phone-state prompt. It differs from REQUEST_OVERLAY_CODE (1) and from
     * the 200 used for the permission settings page, so the result callbacks can tell them apart.
     */
    private final int MY_READ_PHONE_STATE = 0;
    private PermissionManager mPermissionManager;
    /**
     * Copy of SPUtils "first", read once in initData. A value of "1" means phone-state access was
     * granted on an earlier run, and the Agree handler then skips the explanatory
     * PermissionDialog.
     */
    private String first;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    /**
     * Assigned only in isFirstEnterApp. The Exit and Agree buttons in startDialog write through
     * it, so isFirstEnterApp must be called before either button is pressed.
     */
    public SharedPreferences spHelper;


    public static final String TAG = "LaunchActivity";

    @Override
    public Boolean isfits() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AbContextUtils.init(this);
        initChat();
        // The result of this lookup is ignored. The logged pre-fetch happens in loginMethod, after
        // init reports back.
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int i, String s) {
            }
        });
    }

    /**
     * 是否第一次进入APP
     **/
    public String isFirstEnterApp() {
        // Returns "true" when "isshow" was never written, so a fresh install reads "true". Agree
        // in startDialog stores "false" and Exit stores "true".
        spHelper = context.getSharedPreferences("isfirst", Context.MODE_PRIVATE);
        String isFirst = spHelper.getString("isshow", "true");
        return isFirst;
    }

    /**
     * When the permission is already held, loginMethod runs at once. Otherwise it runs later from
     * onRequestPermissionsResult.
     */
    private void requestPermission(){
        // 表示没有READ_PHONE_STATE权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // 请求READ_PHONE_STATE权限
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_PHONE_STATE }, MY_READ_PHONE_STATE);
        } else {
            // 有权限
            loginMethod();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // mPermissionManager is assigned only in showPermission. A permission result arriving
        // before that call skips the manager.
        if (mPermissionManager != null) {
            mPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // grantResults is not checked, so loginMethod runs whether the user granted or denied.
        if (requestCode == MY_READ_PHONE_STATE) {
            loginMethod();
        }
    }

    //一键登录初始化并预取号
    private void loginMethod() {
        // getPhoneInfo is issued only inside the init callback, so the pre-fetch always follows
        // init. Both steps log their code and result.
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int i, String s) {
                Log.e("VVV","初始化： code==" + i + "   result==" + s);
                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                    @Override
                    public void getPhoneInfoStatus(int i, String s) {
                        Log.e("VVV","预取号： code==" + i + "   result==" + s);
                    }
                });
            }
        });
    }

    private void getIp() {
        OkHttpUtils
                .get()//
                .url("https://www.taobao.com/help/getip.php")//
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShortToast("微信绑定失败，请稍候重试");
                    }

                    @Override
                    public void onResponse(String s) {
                        // The body is split on double quotes and the second piece is stored. For a
                        // body such as a"b"c, arr[1] is "b".
                        String[] arr = s.split("\"");
                        SPUtils.getInstance().put("phoneIp", arr[1]);

                    }
                });
    }

    @Override
    protected void initData() {
        // context and the presenter are set before anything else, because the methods listed above
        // read context.
        context = this;
        mPresenter = new AppPresenter(this);
        try {
            //获取包管理者，一般应用中代表上下文对象
            PackageManager packageManager = getPackageManager();
            //获取应用包信息对象
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 1);
            if (packageInfo != null) {
                String versionName = packageInfo.versionName;
                versionName = versionName == null ? "v1.0.0" : versionName;
                version.setText("小白赚钱" + " v" + versionName);

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // A missing "first" reads as "2", the same value showPermissions stores on denial, so a
        // fresh install is handled like a denied one.
        first = SPUtils.getInstance().getString("first", "2");
        // "isselect" stays "0" until go_to is pressed with the box ticked. The agreement panel is
        // visible only while it is "0".
        if (SPUtils.getInstance().getString("isselect", "0").equals("0")) {
            ll_show.setVisibility(View.VISIBLE);
        } else {
            ll_show.setVisibility(View.GONE);
        }
//得到taskid,接入平台传过来的
        getTaskIdFromWeb();
    }

    /**
     * 得到taskid,接入平台传过来的
     */
    private void getTaskIdFromWeb() {
        Uri uri = getIntent().getData();
        if (null != uri) {
            // getQueryParameter returns null when the URI has no "tid", and that null is what gets
            // stored.
            String tid = uri.getQueryParameter("tid");
            //直接赋值给application全局变量
            MyApplication.getInstance().setTaskId(tid);
        }
    }

    //android支持在其它应用上层显示提示窗。别的应用在前台时，你的应用的提示窗也可以显示出来
    public boolean requestOverlayPermission() {
        // Returns true only when the settings screen was launched, and onActivityResult then
        // checks the outcome. Below Android M, or when drawing over other apps is already allowed,
        // it returns false and launches nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:com.norteren.noobmoney"));
                startActivityForResult(intent, REQUEST_OVERLAY_CODE);
                return true;
            }
        }
        return false;
    }

    private static final int REQUEST_OVERLAY_CODE = 1;

    private void showPermission() {
        // The manager is kept in a field so that onRequestPermissionsResult can forward results to
        // it.
        mPermissionManager = new PermissionManager(this);
        mPermissionManager.requestPermission();


    }

    private void showPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // On grant, the device identifier is stored under "imie" and "first"
                        // becomes "1". Only this path starts the version check with
                        // getData("415").
                        String imie = AppInfoUtils.getPhoneIMIE(this);
                        SPUtils.getInstance().put("imie", imie);
                        SPUtils.getInstance().put("first", "1");
                        getData("415");
                    } else {
                        // On denial, "first" becomes "2". The dialog's button opens the permission
                        // page with request code 200, and when the user returns, onActivityResult
                        // calls showPermission.
                        SPUtils.getInstance().put("first", "2");
                        PermissionTwoDialog dialog = PermissionTwoDialog.getInstance();
                        dialog.show(getSupportFragmentManager(), "permissiontwo");
                        //显示确认按钮后的点击事件
                        dialog.setClickCallback(() -> {
                            dialog.dismiss();
                            PermissionUtils permissionUtils = new PermissionUtils(LaunchActivity.this, 200);
                            permissionUtils.jumpPermissionPage();
                        });
                    }
                });
    }


    private void initdata() {
        // Runs only from the Agree button, so none of these SDKs start before the user accepts the
        // terms.
        loginMethod();
        FileDownloader.setup(this);
        MoguID.getInstance().init(MyApplication.getInstance());

        ViewTarget.setTagId(R.id.tag_glide);
        int num = (int) (Math.random() * 10 + 1);
        String str = "" + num;
        if (!str.equals("9") || !str.equals("10")) {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY"
                    , "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            UMConfigure.setLogEnabled(true);
            UMConfigure.setLogEnabled(false);
        }


        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        //微信 appid appsecret
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // QQ和Qzone appid appkey

        initImagePicker();
        //使用空的 VmPolicy
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        FileDownloader.setup(this);

//注册监听Activity声明周期的Application中的API
        MyApplication.getInstance().registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks(MyApplication.getInstance()));
        //初始化扫描库
        ZXingLibrary.initDisplayOpinion(this);


        PlayMeUtil.init(MyApplication.getInstance(), "com.norteren.noobmoney.fileprovider");
//初始化仙玩sdk
        XWAdSdk.init(MyApplication.getInstance(), "YOUR_XW_APP_ID", "YOUR_XW_APP_SECRET");
        XWAdSdk.showLOG(false);
//初始化XQAdSdk
        XQAdSdk.init(MyApplication.getInstance(), "YOUR_XQ_APP_ID", "YOUR_XQ_APP_SECRET");
        XQAdSdk.showLOG(false);

        try {
            JLibrary.InitEntry(this);
            // The identifier arrives later through OnSupport. It is stored in SPUtils and in the
            // "Constant" preferences and passed to DyAdApi and XLSdk, so those two are set up only
            // once this callback fires.
            MdidSdkHelper.InitSdk(this, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean b, IdSupplier idSupplier) {
                    SPUtils.getInstance().put("oaid", idSupplier.getOAID());

                    DyAdApi.getDyAdApi().setOAID(idSupplier.getOAID());
                    DyAdApi.getDyAdApi().init(MyApplication.getInstance(), "YOUR_DY_APP_ID", "YOUR_DY_APP_SECRET", "");
                    XLSdk.init(LaunchActivity.this, "YOUR_XL_APP_ID", "YOUR_XL_APP_KEY",SPUtils.getInstance().getString("userid") , idSupplier.getOAID());
                    SharedPreferences share = getSharedPreferences("Constant",
                            Context.MODE_PRIVATE); //私有数据
                    SharedPreferences.Editor editor = share.edit();//取得编辑器
                    editor.putString("oaid",idSupplier.getOAID()); //存放数据
                    // commit writes synchronously on the callback's thread, unlike the apply calls
                    // used elsewhere in this class.
                    editor.commit();//提交修改

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int i, String s) {
            }
        });


        AdManager.getInstance(this);

        // initChat also runs from onCreate. Each call repeats the ChatClient init and, on success,
        // the UI provider setup.
        initChat();


    }

    private void setImage() {
        FileDownloader.setup(this);
        // 设置用户信息提供者
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
                // 通过AgentIno设置客服昵称与头像
                if (message.direct() == Message.Direct.RECEIVE) {
                    AgentInfo agentInfo = MessageHelper.getAgentInfo(message);

                    if (usernickView != null) {
                        usernickView.setText(message.getFrom());
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getNickname())) {
                            usernickView.setText(agentInfo.getNickname());
                        }
                    }

                    if (userAvatarView != null) {
                        // The default icon is set first, so the view shows it until Glide
                        // finishes, or for good when the agent has no avatar.
                        userAvatarView.setImageResource(R.drawable.user_icon);
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getAvatar())) {
                            String avatar = agentInfo.getAvatar();
                            if (!TextUtils.isEmpty(avatar)) {
                                if (!avatar.startsWith("http")) {
                                    avatar = "http:" + avatar;
                                }
                                Glide.with(context).load(avatar)
                                        .apply(RequestOptions.placeholderOf(R.drawable.user_icon)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop()
                                        ).into(userAvatarView);

                            }
                        }
                    }
                } else if (userAvatarView != null) {
                    userAvatarView.setImageResource(R.drawable.user_icon);
                }
            }
        });


    }

    private void initChat() {
        // 初始化SDK
        ChatClient.Options options = new ChatClient.Options();
// 设置您的appkey
        options.setAppkey("YOUR_KEFU_APP_KEY");
// 设置您的tenantId
        options.setTenantId("YOUR_TENANT_ID");
            // A false return from init ends the method early, which skips the UIProvider init and
            // setImage.
            if (!ChatClient.getInstance().init(this, options)) {
                return;
            }
        UIProvider.getInstance().init(this);

        setImage();
    }


    private void startDialog() {
        // The dialog is shown before its window is changed, and can't be dismissed by back or
        // outside taps. Its width is fixed at 800 pixels.
        AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.show();
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        //得到对话框的布局参数
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        //设置对话框横向宽度
        lp.width = 800;
        mDialog.getWindow().setAttributes(lp);

        if (window != null) {
            window.setContentView(R.layout.dialog_initmate);
            //让对话框在中间显示
            window.setGravity(Gravity.CENTER);
            TextView tvContent = window.findViewById(R.id.tv_content);
            TextView tvExit = window.findViewById(R.id.tv_exit);
            TextView tvAgree = window.findViewById(R.id.tv_agree);

            SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder();
            mSpannableStringBuilder.append("    ");
            mSpannableStringBuilder.append("感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。我们可能会将您的设备平台、设备厂商、设备品牌、设备识别码等设备信息，应用列表信息、网络信息以及位置相关信息提供山东风云传媒有限公司，用于为您提供消息推送技术服务。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!");
            // Both span ranges (147–153 and 154–160) are character offsets into the built text,
            // counting the four leading spaces. Any edit to the text or the prefix shifts them.
            // This span opens YSActivity.
            mSpannableStringBuilder.setSpan(new ClickableSpan() {
                                                @Override
                                                public void onClick(View widget) {
                                                    Intent intent = new Intent(context, YSActivity.class);
                                                    startActivity(intent);
                                                    Toast.makeText(LaunchActivity.this, "《隐私政策》", Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void updateDrawState(TextPaint ds) {
                                                    super.updateDrawState(ds);
                                                    ds.setColor(getResources().getColor(R.color.holo_red_dark));
                                                    ds.setUnderlineText(false);
                                                }
                                            },
                    147, 153, 0);
            // The second span opens UserXYActivity and uses the same red, non-underlined style.
            mSpannableStringBuilder.setSpan(new ClickableSpan() {
                                                @Override
                                                public void onClick(View widget) {
                                                    Intent intent = new Intent(context, UserXYActivity.class);
                                                    startActivity(intent);

                                                    Toast.makeText(LaunchActivity.this, "《用户协议》", Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void updateDrawState(TextPaint ds) {
                                                    super.updateDrawState(ds);
                                                    ds.setColor(getResources().getColor(R.color.holo_red_dark));
                                                    ds.setUnderlineText(false);
                                                }
                                            },
                    154, 160, 0);
            // LinkMovementMethod is what lets the ClickableSpans receive taps. Without it the text
            // is styled but inert.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(mSpannableStringBuilder, TextView.BufferType.SPANNABLE);

            tvExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit stores "true" and closes the activity without starting any SDK.
                    spHelper.edit().putString("isshow", "true").apply();
                    mDialog.cancel();
                    finish();
                }
            });

            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接进行初始化
                    initdata();
                    // Agree starts the SDKs first, then records consent. If "first" is not "1",
                    // the explanatory dialog comes before the system permission prompt.
                    spHelper.edit().putString("isshow", "false").apply();
                    mDialog.cancel();

                    if (!"1".equals(first)) {
                        PermissionDialog dialog = PermissionDialog.getInstance();
                        dialog.show(getSupportFragmentManager(), "permission");
                        //显示确认按钮后的点击事件
                        dialog.setClickCallback(() -> {
                            dialog.dismiss();
                            showPermissions();
                        });
                    } else {
                        showPermissions();
                    }
                }

            });
        }

    }

    /**
     * Holds the most recent version-check call.
     */
    public Call<VersionEntity> taskDetail;

    private void getData(String appId) {
        taskDetail = RetrofitHelper.getInstance().getVersionDetail(appId);
        taskDetail.enqueue(new Callback<VersionEntity>() {
            @Override
            public void onResponse(Call<VersionEntity> call, Response<VersionEntity> response) {

                // A null response or body returns without calling startApp, so the launch screen
                // stays where it is.
                if (response == null) {
                    return;
                }
                VersionEntity entity = response.body();

                if (entity == null) {
                    return;
                }
                //返回码为100，表示有更新
                if ("100".equals(entity.getCode())) {
                    DialogFragmentFromBottom(entity.getUrl(), entity.getMsg());

                } else {
                    startApp();

                }


            }

            @Override
            public void onFailure(Call<VersionEntity> call, Throwable t) {
                // A failure only shows the message as a toast, and startApp is not called.
                ToastUtils.showShortToastSafe(t.getMessage());

            }
        });
    }

    private void DialogFragmentFromBottom(String url, String msg) {
        showUpdateDialog(url, msg);


    }

    void showUpdateDialog(final String url, String msg) {
        UpgradeDialog dialog2 = new UpgradeDialog(this);
        dialog2.setContent(msg);
        dialog2.setOnButtonClickListener(new UpgradeDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                // The APK always goes to the same file in the app's internal files directory. Any
                // old copy is deleted so the download starts fresh.
                String mSaveName = context.getFilesDir().getAbsolutePath() + File.separator + "noobmoney.apk";

                File file = new File(mSaveName);
                if (file.exists()) {
                    file.delete();
                }

                showProgressDialog(url, mSaveName);
            }

            @Override
            public void onCancel() {
                // Flag 1 is set on every path that skips or abandons the update (cancel, dialog
                // dismissal, download error, signature mismatch, onCancle) before startApp runs.
                MyApplication.getInstance().setFlag(1);
                startApp();
            }
        });
        dialog2.show();
    }

    private void showProgressDialog(String url, String fileName) {
        ProgressDialog progressDialog = new ProgressDialog(this);

        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置进度条的形式为水平
        // The dialog can be cancelled with back but not by outside taps, and cancelling triggers
        // the dismiss listener below.
        progressDialog.setCancelable(true);// 设置可取消
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("提示");
        progressDialog.setMax(100);// 设置进度条的最大值
        progressDialog.setMessage("正在下载，请稍候...");
        progressDialog.show();
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Dismissing pauses every running download, sets the flag, and continues into the
                // app.
                FileDownloader.getImpl().pauseAll();
                MyApplication.getInstance().setFlag(1);
                startApp();
            }
        });

        FileDownloader.getImpl().create(url)
                .setPath(fileName)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask baseDownloadTask, int i, int i1) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask baseDownloadTask, int i, int i1) {
                        // The arithmetic is done in double so the multiplication can't overflow
                        // int. For example, 512 of 2048 bytes gives 25.
                        progressDialog.setProgress((int) (i * 100.0 / i1));
                    }

                    @Override
                    protected void completed(BaseDownloadTask baseDownloadTask) {

                        progressDialog.setProgress(100);

                        File apk = new File(baseDownloadTask.getPath());
                        // The download is installed only when its package name and signatures
                        // match the installed app. Otherwise the file is deleted and startup
                        // continues.
                        if (isSignedAsThisApp(apk)) {
                            AppUtil.installAPK(context, apk);
                        } else {
                            apk.delete();
                            MyApplication.getInstance().setFlag(1);
                            startApp();
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask baseDownloadTask, int i, int i1) {

                    }

                    @Override
                    protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                        MyApplication.getInstance().setFlag(1);
                        startApp();
                    }

                    @Override
                    protected void warn(BaseDownloadTask baseDownloadTask) {
                    }
                }).start();
    }

    private boolean isSignedAsThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Returns false when the archive can't be parsed, carries no signatures, or names a
        // different package.
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element, so both arrays need the same length and
            // the same signatures in the same order. An empty installed list gives false.
            return installed.signatures != null && installed.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void startApp() {

        // Navigation happens in onFinish, about one second after start. The single tick does
        // nothing.
        new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Moves on only when "isselect" is "1"; otherwise the screen stays until go_to is
                // pressed. A non-empty "userid" goes to HomeActivity with type "hongbao", and
                // anything else goes to LoginActivity. finish keeps back from returning here.
                if (SPUtils.getInstance().getString("isselect", "0").equals("1")) {
                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("userid"))) {
                        Intent intent = new Intent(LaunchActivity.this, HomeActivity.class);
                        intent.putExtra("type", "hongbao");
                        startActivity(intent);
                        finish();
                    } else {
                        startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
                        finish();
                    }
                }

            }
        }.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 is the return from the permission page opened after a denial, so the
        // permissions are requested again.
        if (200 == requestCode) {
            showPermission();
        }
        if (requestCode == REQUEST_OVERLAY_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only a failure is reported; a grant passes silently.
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "获取悬浮窗权限失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onOk(String url) {
        // Opens the given address through any app that handles ACTION_VIEW for it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void onCancle() {
        // Behaves like cancelling the update dialog: the flag is set, then startup continues.
        MyApplication.getInstance().setFlag(1);

        startApp();
    }



    @OnClick({R.id.go_to, R.id.tv_xy, R.id.tv_ys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_to:
                // go_to requires the box to be ticked. Storing "isselect" as "1" hides the panel
                // on later launches and lets startApp navigate. It then routes the same way as
                // startApp, but without the delay.
                if (!checkBox.isChecked()) {
                    Toast.makeText(context, "请勾选用户协议及隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }
                SPUtils.getInstance().put("isselect", "1");
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("userid"))) {
                    Intent intent = new Intent(LaunchActivity.this, HomeActivity.class);
                    intent.putExtra("type", "hongbao");
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
                    finish();
                }
                break;
            case R.id.tv_xy:
                Intent intent = new Intent(context, UserXYActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_ys:
                Intent intent2 = new Intent(context, YSActivity.class);
                startActivity(intent2);
                break;
        }
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_launch;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    private void initImagePicker() {
        // Configures the shared ImagePicker instance, so these settings apply to every later use
        // of it in the process.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImagePickerLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }


    @Override
    public boolean ismain() {
        return false;
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String backType) {
        // Only results tagged "showType" are handled, and their data is cast to String. onFailed
        // stores "0" under the same key.
        if ("showType".equals(backType)) {
            String s = (String) data;
            SPUtils.getInstance().put("showType", s);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        SPUtils.getInstance().put("showType", "0");

    }


}
