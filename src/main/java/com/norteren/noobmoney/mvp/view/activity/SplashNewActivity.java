/*
 * Runs the launch screen, which decides whether to show a privacy consent dialog, start a chat
 * client, warm up one-key phone login and then route to the home or login screen. On API 23 and
 * up, a first launch goes through startDialog; later launches go through
 * checkAndRequestPermission, which reaches loadAndShowSplashAd. That method records any task id
 * from the launching link and, 200 ms later, calls startApp. On older API levels the chat client
 * is started on a first launch and the splash path runs directly. Version-check methods fetch an
 * update notice, download the APK with a progress dialog and install it only if its signature
 * matches the installed app.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.norteren.noobmoney.MyApplication;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.VersionEntity;
import com.norteren.noobmoney.mvp.presenter.AppPresenter;
import com.norteren.noobmoney.mvp.view.fragment.UpdateFragment;
import com.norteren.noobmoney.mvp.view.widget.PermissionDialog;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.Constant;
import com.norteren.noobmoney.util.PermissionManager;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.UpgradeDialog;
import com.norteren.noobmoney.xq.AppUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashNewActivity extends AppCompatActivity implements UpdateFragment.OnFragmentInteractionListener,IView {

    /**
     * Matches the request code that onActivityResult checks for the overlay permission result.
     */
    private static final int REQUEST_OVERLAY_CODE = 1;
    private ViewGroup container;
    private ImageView splashHolder;
    private Context context;
    private AppPresenter mPresenter;
    public Call<VersionEntity> taskDetail;
    /**
     * Preferences file "isfirst", opened in mode 0 (private); its "isshow" key stays "true" until
     * the user agrees to the privacy dialog.
     */
    public SharedPreferences spHelper;
    public  boolean canJump = false;
    private boolean needStartDemoList =true;
    /**
     * Created on the thread running field initialisation, which is the main thread for an
     * activity, so the delayed startApp runs there.
     */
    Handler handler1=new Handler();
    private int minSplashTimeWhenNoAD = 2000;
    private long fetchSplashADTime = 0L;
    private Handler handler = new Handler(Looper.getMainLooper());
    private final int MY_READ_PHONE_STATE = 0;
    private boolean isLoad = true;
    private boolean isrun = true;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    // 穿山甲sdk的开屏
    private CSJSplashAd mCsjSplashAd;
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    int widthPx,heightPx;
    private FrameLayout mSplashContainer;
    private PermissionManager mPermissionManager;
    /**
     * Value of the "first" preference, defaulting to "2"; once it is "1", the permission
     * explanation dialog is skipped after consent.
     */
    private String first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the transparent status bar applies to the layout as it is
        // first drawn.
        setBarScreen();
        setContentView(R.layout.activity_splash_new);
        context = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        widthPx = dm.widthPixels;
        heightPx = dm.heightPixels;
        container = (ViewGroup) this.findViewById(R.id.splash_container);
        splashHolder = (ImageView) this.findViewById(R.id.splash_holder);
        boolean needLogo = getIntent().getBooleanExtra("need_logo", true);
        needStartDemoList = getIntent().getBooleanExtra("need_start_demo_list", true);
        // Callers can pass need_logo=false to hide the logo; without the extra it stays visible.
        if (!needLogo) {
            findViewById(R.id.app_logo).setVisibility(View.GONE);
        }
        spHelper = context.getSharedPreferences("isfirst", 0);
        isfirst = spHelper.getString("isshow", "true");
        first = SPUtils.getInstance().getString("first", "2");
        if (Build.VERSION.SDK_INT >= 23) {
            Log.e("fist","Build.VERSION.SDK_INTBuild.VERSION.SDK_INTBuild.VERSION.SDK_INTBuild.VERSION.SDK_INT");
            // 首次进入先弹出隐私协议
            if (isFirstEnterApp().equals("true")) {
                startDialog();
            } else {
                checkAndRequestPermission();//检查并申请权限
                // Runs right after the permission check, which has already scheduled the delayed
                // move to the next screen, so phone-login setup overlaps that 200 ms delay.
                requestPermission();
            }
        }else {
            //版本号小于23直接进入,Chat初始化在第一次进入时
            if (isFirstEnterApp().equals("true")) {
                initChat();
            }
            loadAndShowSplashAd();
        }
    }


    private String isfirst;


    /**
     * Registers how chat messages show a name and avatar: received messages use the agent info
     * from the message, and sent messages always use the default icon.
     */
    private void setImage() {
        // The download library is set up here too, so it is ready only after a successful chat
        // init.
        FileDownloader.setup(this);
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
                if (message.direct() == Message.Direct.RECEIVE) {
                    AgentInfo agentInfo = MessageHelper.getAgentInfo(message);

                    if (usernickView != null) {
                        // The sender id is written first, so a missing or empty agent nickname
                        // still leaves a name on screen.
                        usernickView.setText(message.getFrom());

                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getNickname())) {
                            usernickView.setText(agentInfo.getNickname());
                        }
                    }
                    if (userAvatarView != null) {
                        userAvatarView.setImageResource(R.drawable.user_icon);

                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getAvatar())) {
                            String avatar = agentInfo.getAvatar();

                            if (!TextUtils.isEmpty(avatar)) {
                                if (!avatar.startsWith("http")) {
                                    avatar = "http:" + avatar;
                                }
                                Glide.with(context)
                                        .load(avatar)
                                        .apply(RequestOptions.placeholderOf(R.drawable.user_icon)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .circleCrop())
                                        .into(userAvatarView);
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
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_APP_KEY");
        options.setTenantId("YOUR_TENANT_ID");
        boolean success = ChatClient.getInstance().init(this, options);
        // If the chat client fails to start, the UI provider and profile provider are not set up.
        if (!success) {
            return;
        }
        UIProvider.getInstance().init(this);
        setImage();
    }


    private void loadAndShowSplashAd() {
        initData();
        // 延迟后跳转到下一页
        handler1.postDelayed(this::startApp, 200);
    }

    private String getPosId() {
        return Constant.YLH_KP;
    }

    public void setBarScreen() {
        ImmersionBar immersionBar =  ImmersionBar.with(this).fitsSystemWindows(false)
                .transparentStatusBar(); //透明状态栏，不写默认透明色
        if (isBarDarkFont()){
            // Darkens the status bar icons where supported, else adds translucency so icons stay
            // visible; skipped here because isBarDarkFont returns false.
            immersionBar.statusBarDarkFont(true, 0.2f); //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，以保证状态栏上图标是可见的
        }
        immersionBar.init();   //初始化，默认透明状态栏和黑色导航栏

    }

    public boolean isBarDarkFont(){
        return false;
    }


    private void  checkAndRequestPermission(){
        // Nothing is added to the list, so the empty branch runs and the splash path starts at
        // once.
        List<String> lackedPermission = new ArrayList<String>();

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            //直接运行
            Log.e("fist","423423423423423423423423423423423423423423423423423423423423423423423");
            loadAndShowSplashAd();
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // The result comes back in onRequestPermissionsResult under code 1024.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * True when every result is granted; an empty array also yields true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 matches MY_READ_PHONE_STATE and starts phone-login setup.
        if (requestCode == 0){
            loginMethod();
        }
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            Log.e("fist","456456456456456456456456456456456");
            loadAndShowSplashAd();
        } else {
            // 缺少权限时提示并跳转到应用设置页
            Toast.makeText(SplashNewActivity.this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",  Toast.LENGTH_LONG).show();
            Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent1.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent1);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * initialize data
     */
    protected void initData() {
        mPresenter = new AppPresenter(this);
        getTaskIdFromWeb();
    }

    /**
     * 获取web跳转信息
     */
    @SuppressLint("NewApi")
    private void getTaskIdFromWeb() {
        // Reads the link that launched the activity, e.g. ...?tid=42 stores "42"; with no link
        // nothing is stored, and a link without tid stores null.
        Uri data = getIntent().getData();
        if (data != null) {
            String uid = data.getQueryParameter("tid");
            MyApplication.getInstance().setTaskId(uid);
        }
    }

    /**
     * 获取外网ip
     */
    private void getIp() {
        OkHttpUtils.get().url("https://www.taobao.com/help/getip.php").build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast("微信绑定失败，请稍候重试");
            }

            @Override
            public void onResponse(String response) {
                // Keeps the text between the first and second double quote; a response with no
                // double quote leaves no element 1 and the lookup throws.
                String address = response.split("\"")[1];
                SPUtils.getInstance().put("phoneIp", address);
            }
        });
    }

    private void loginMethod() {
        // getPhoneInfo is requested only from the init callback, since phone pre-fetch needs the
        // manager initialised first; both results are only logged.
        OneKeyLoginManager.getInstance().init(this.getApplicationContext(), "YOUR_APP_ID", new InitListener() {//初始化（必需步骤）
            @Override
            public void getInitStatus(int code, String result) {
                Log.e("VVV", "初始化： code==" + code + "   result==" + result);
                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {//预取号
                    @Override
                    public void getPhoneInfoStatus(int code, String result) {
                        Log.e("VVV", "预取号： code==" + code + "   result==" + result);
                    }
                });
            }
        });
    }

    public String isFirstEnterApp() {
        //取出数据
        String isshow = spHelper.getString("isshow", "true");
        return isshow;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    private void requestPermission() {
        loginMethod();
    }

    /**
     * 版本更新
     *
     * @param verSion
     */
    private void getData(String verSion) {
        // The call is kept in a field so its request stays reachable after this method returns.
        taskDetail = RetrofitHelper.getInstance().getVersionDetail(verSion);
        taskDetail.enqueue(new Callback<VersionEntity>() {
            @Override
            public void onResponse(Call<VersionEntity> call, Response<VersionEntity> response) {
                VersionEntity versionEntity;
                if (response != null) {
                    versionEntity = response.body();
                    if (versionEntity == null) return;
                    // Only response code "100" opens the update dialog; other codes and an empty
                    // body do nothing.
                    if ("100".equals(versionEntity.getCode())) {
                        DialogFragmentFromBottom(versionEntity.getUrl(),versionEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
            }
        });
    }

    /**
     * 显示版本更新弹窗
     */
    private void DialogFragmentFromBottom(String url,String msg) {
        showUpdateDialog(url,msg);
    }

    void showUpdateDialog(String url,String msg) {
        UpgradeDialog dialog = new UpgradeDialog(this);
        dialog.setContent(msg);
        // Neither back nor an outside touch closes it, so the user must choose confirm or cancel.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnButtonClickListener(new UpgradeDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                String absolutePath = context.getFilesDir().getAbsolutePath();
                String src = absolutePath + File.separator + "noobmoney.apk";
                File file = new File(src);
                // Removes an APK left from an earlier download so the new file is written to the
                // same fixed path in the app's private files directory.
                if (file.exists()) {
                    file.delete();
                }
                showProgressDialog(url, src);
            }

            @Override
            public void onCancel() {
                MyApplication.getInstance().setFlag(1);
                finish();
            }
        });
        dialog.show();
    }


    private void showProgressDialog(String url,String path) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(
                ProgressDialog.STYLE_HORIZONTAL);//水平进度条
        // Closing it by back key fires the dismiss listener, which pauses all downloads.
        progressDialog.setCancelable(true);//可以按退回键来取消或对话框外按
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("提示");//进度条标题
        progressDialog.setMax(100);//进度条最大值
        progressDialog.setMessage("正在下载，请稍候...");

        progressDialog.show();
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Pauses every task in the downloader, not only this one, and sets the app flag to
                // 1.
                FileDownloader.getImpl().pauseAll();
                MyApplication.getInstance().setFlag(1);
            }
        });
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Worked in double to avoid int overflow, e.g. 512 of 2048 bytes gives 25;
                        // with totalBytes 0 the division gives NaN or Infinity, which the int cast
                        // turns into 0 or Integer.MAX_VALUE.
                        int progress = (int) (soFarBytes * 100.0 / totalBytes);
                        progressDialog.setProgress(progress);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        progressDialog.setProgress(100);
                        File apk = new File(task.getPath());
                        // Installs only when the downloaded archive has the same package name and
                        // signatures as the running app; otherwise the file is deleted and the
                        // flag set to 1.
                        if (isSignedLikeThisApp(apk)) {
                            AppUtil.installAPK(context, apk);
                        } else {
                            apk.delete();
                            MyApplication.getInstance().setFlag(1);
                        }

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        MyApplication.getInstance().setFlag(1);
                        progressDialog.dismiss();
                        ToastUtils.showShortToastSafe(e.getMessage());
                        // After a failed download the app carries on to the home or login screen.
                        startApp();

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        // Returns null when the file cannot be parsed as a package, which the next line treats as
        // a mismatch.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same count and order of signatures, compared element by
            // element.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 版本更新result回调
     */
    @Override
    public void onOk(String mParam2) {
        // Opens the address passed back by the update fragment in whatever activity handles
        // ACTION_VIEW.
        Uri uri = Uri.parse(mParam2);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void onCancle() {
        MyApplication.getInstance().setFlag(1);
        startApp();
    }

    private void startApp() {
        startAct();
    }


    private void startAct(){
        // A non-empty stored user id counts as logged in and leads to HomeActivity with type
        // "hongbao"; otherwise LoginActivity opens.
        String userId = SPUtils.getInstance().getString("userid");
        if (!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(SplashNewActivity.this, HomeActivity.class);
            intent.putExtra("type", "hongbao");
            startActivity(intent);
            // Both branches finish the splash activity so back does not return to it.
            finish();
        } else {
            Intent intent = new Intent(SplashNewActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only reports a missing overlay permission with a toast; no other step follows in either
        // case.
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "获取悬浮窗权限失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }


    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        if ("showType".equals(actionType)) {
            // The cast assumes the presenter delivers a String for this action type; any other
            // type throws ClassCastException.
            String heroList = (String) data;
            SPUtils.getInstance().put("showType", heroList);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Any failure resets the stored show type to "0".
        SPUtils.getInstance().put("showType", "0");
    }

    //弹出框点击事件处理
    private void startDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is replaced, and non-cancelable means back
        // and outside touches cannot close it, leaving only the two buttons.
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Fixed width in pixels, not dp, so its share of the screen varies with density.
        lp.width = 800;
        dialog.getWindow().setAttributes(lp);
        if (window != null) {
            window.setContentView(R.layout.dialog_initmate);
            window.setGravity(Gravity.CENTER);
            TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
            TextView tv_reject = (TextView) window.findViewById(R.id.tv_reject);
            TextView tv_agree = (TextView) window.findViewById(R.id.tv_agree);
            SpannableStringBuilder ssb = new SpannableStringBuilder("    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。我们可能收集您的设备信息，包括设备型号、设备序列号、IMEI、IMSI、设备 MAC地址、SUPI、SUCI、软件安装列表、位置、联系人、通话记录、日历、短信、本机电话号码、图片、音视频、唯一设备标识符如IMEI/IMSI信息、设备MAC地址、软件安装列表等相关信息提供示例信息技术服务集团，用于为您提供消息推送技术服务。\n" +
                    "存储权限\n" +
                    "用户缓存图片、视频以降低您的流量消耗，提升加载速度\n" +
                    "定位权限\n" +
                    "用于展示附近岗位以加快你找工作的效率\n" +  "为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
            StyleSpan BlodSpan = new StyleSpan(Typeface.BOLD);
            StyleSpan BlodSpan1 = new StyleSpan(Typeface.BOLD);
            // Span offsets are fixed character indices into the text above; editing that text
            // shifts what they cover, and an index past its end throws.
            ssb.setSpan(colorSpan, 196, 200, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(BlodSpan, 196, 200, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(colorSpan, 227, 231, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(BlodSpan1, 227, 231, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new ClickableSpan() {// 点击打开隐私政策
                @Override
                public void onClick(@NonNull View widget) {
                    startActivity(new Intent(SplashNewActivity.this.context, YSActivity.class));
                    Toast.makeText(SplashNewActivity.this, "《隐私政策》", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.holo_red_dark));
                    ds.setUnderlineText(false);
                }
            }, 283, 289, 0);
            ssb.setSpan(new ClickableSpan() {// 点击打开用户协议
                @Override
                public void onClick(@NonNull View widget) {
                    startActivity(new Intent(SplashNewActivity.this.context,UserXYActivity.class));
                    Toast.makeText(SplashNewActivity.this, "《用户协议》", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.holo_red_dark));
                    ds.setUnderlineText(false);
                }
            }, 290, 296, 0);


            // Without LinkMovementMethod the clickable spans would not respond to taps.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(ssb, TextView.BufferType.SPANNABLE);

            tv_reject.setOnClickListener(view -> {
                // Keeps the first-launch flag, so the consent dialog shows again on the next
                // launch.
                spHelper.edit().putString("isshow", "true").apply();
                dialog.cancel();
                dialog.dismiss();
                finish();
            });

            tv_agree.setOnClickListener(view -> {

                // Chat is started on consent, before permissions are checked.
                initChat();

                //存入数据
                spHelper.edit().putString("isshow", "false").apply();
                dialog.cancel();
                dialog.dismiss();
                // The explanation dialog appears only until its button has been tapped once, which
                // stores "1" and moves on to the permission check.
                if(!"1".equals(first)){
                    PermissionDialog permissionDialog = PermissionDialog.getInstance();
                    permissionDialog.show(getSupportFragmentManager(),"permission");
                    permissionDialog.setClickCallback(new PermissionDialog.ClickCallback() {
                        @Override
                        public void to() {
                            permissionDialog.dismiss();
                            SPUtils.getInstance().put("first", "1");
                            checkAndRequestPermission();//检查并申请权限
                        }
                    });
                }else {
                    checkAndRequestPermission();//检查并申请权限
                }

            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key event, including back, so the user cannot leave the splash screen by
        // keys.
        return true;
    }
}
