/*
 * Runs the launch screen. It loads a splash ad and, when the ad closes or fails to load, opens
 * LaunchActivity on a first launch; otherwise, after one second, it opens HomeActivity or
 * LoginActivity depending on whether a userid is stored. A first launch is read from the isshow
 * entry of the isfirst preferences. Later launches also store a deep-link task id, ask for
 * phone-state permission before one-key login, and check for an update. An update can download an
 * APK that is installed only when its signature matches the app's. canJumpImmediately, toggled by
 * onPause and onResume, holds the jump while the activity is in the background.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.app.Activity;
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
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.gyf.immersionbar.ImmersionBar;
import com.image.imagepicker.ImagePicker;
import com.norteren.noobmoney.MyApplication;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.VersionEntity;
import com.norteren.noobmoney.mvp.presenter.AppPresenter;
import com.norteren.noobmoney.mvp.view.fragment.UpdateFragment;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.Constant;
import com.norteren.noobmoney.util.ImagePickerLoader;
import com.norteren.noobmoney.util.PermissionManager;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.util.UiUtil;
import com.norteren.noobmoney.widget.UpgradeDialog;
import com.norteren.noobmoney.xq.AppUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 闪屏页
 *
 */
@Deprecated
public class SplashActivity extends Activity implements UpdateFragment.OnFragmentInteractionListener, IView {
    private AppPresenter mPresenter;
    private int mTotalTime = 50000;

    private Context context;
    public SharedPreferences spHelper;

    private String first;

    private View mSkipView;
    private PermissionManager mPermissionManager;
    private FrameLayout adsParent;

    private SplashAd splashAd;

    public Call<VersionEntity> taskDetail;
    /**
     * Request code for the phone-state permission; onRequestPermissionsResult matches it to start
     * one-key login.
     */
    private final int MY_READ_PHONE_STATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar transparent with content drawn beneath it. Dark status icons are
        // used only when isBarDarkFont returns true, which it does not here.
        setBarScreen();

        setContentView(R.layout.activity_splash);
        context = this;
        adsParent = (FrameLayout) this.findViewById(R.id.adsFl);

        // The listener drives navigation. A load failure jumps at once, while closing defers to
        // jumpWhenCanClick, so the activity does not navigate while it is paused.
        splashAd = new SplashAd(this, null, Constant.SPACE_ID_SPLASH, new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("BeiZisDemo", "onAdLoaded");
                if (splashAd != null) {
                    // isDecideToShow always returns true, so a loaded ad is always shown inside
                    // adsFl.
                    if (isDecideToShow()) {
                        splashAd.show(adsParent);
                    } else {
                        splashAd.reportNotShow();
                    }
                }
            }

            @Override
            public void onAdShown() {
                Log.i("BeiZisDemo", "onAdShown");

            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.i("BeiZisDemo", "onAdFailedToLoad:" + i);
                jump();
            }

            @Override
            public void onAdClosed() {
                Log.i("BeiZisDemo", "onAdClosed");
                jumpWhenCanClick();
            }

            @Override
            public void onAdClicked() {

                Log.i("BeiZisDemo", "onAdClick");
            }

            @Override
            public void onAdTick(long l) {

            }


        }, mTotalTime);
        // Asks for an ad as wide as the screen and 100 dp shorter, both in dp truncated to int;
        // for example, a 360 x 740 dp screen requests 360 x 640.
        splashAd.loadAd((int) UiUtil.getScreenWidthDp(this), (int)(UiUtil.getScreenHeightDp(this) - 100));

        splashAd.setSplashClickEyeListener(new SplashAd.SplashClickEyeListener() {
            @Override
            public void onSplashClickEyeAnimationFinish() {
                Log.i("BeiZisDemo", "onSplashClickEyeAnimationFinish");
            }

            @Override
            public void isSupportSplashClickEye(boolean b) {
                Log.i("BeiZisDemo", "isSupportSplashClickEye isSupport == " + b);
            }
        });

        // A first launch only loads the ad. The version check, deep link, permission request and
        // phone-info prefetch are skipped, and the later jump goes to LaunchActivity.
        if (isFirstEnterApp().equals("true")) {
            Log.e("fist", "wojinlailbbbbbbbbbbbbb");

        } else {
            Log.e("fist", "wojinlaileaaaaaaaaaa");
            initData();
            getData("415");
            // Prefetches phone info for one-key login; the result is ignored here.
            OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {

                @Override
                public void getPhoneInfoStatus(int code, String result) {
                }
            });

        }
    }

    public void setBarScreen() {
        ImmersionBar bar = ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar();
        if (isBarDarkFont()) {
            bar.statusBarDarkFont(true, 0.2f);
        }
        bar.init();
    }

    /**
     * Called when the ad closes. In the foreground the jump happens now; otherwise the flag is set
     * so the next onResume performs it. Example: tapping the ad opens another screen, onPause
     * clears the flag, onAdClosed sets it, and returning to the splash triggers the jump in
     * onResume.
     */
    private void jumpWhenCanClick() {
        Log.d("BeiZisDemo", "jumpWhenCanClick canJumpImmediately== " + canJumpImmediately);
        if (canJumpImmediately) {
            if (isFirstEnterApp().equals("true")) {
                startActivity(new Intent(SplashActivity.this, LaunchActivity.class));
                SplashActivity.this.finish();

            } else {
                startApp();
            }
        } else {
            canJumpImmediately = true;
        }

    }

    /**
     * The first resume finds the flag false and only sets it. A later resume after a close that
     * happened while paused navigates. Setting the flag true at the end marks the activity as in
     * the foreground for the next close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("BeiZisDemo", "onResume canJumpImmediately== " + canJumpImmediately);
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("BeiZisDemo", "onPause canJumpImmediately== " + canJumpImmediately);
        canJumpImmediately = false;
    }

    public boolean canJumpImmediately = false;

    /**
     * Used when the ad fails to load: it navigates at once, with no foreground check.
     */
    private void jump() {
        if (isFirstEnterApp().equals("true")) {
            startActivity(new Intent(SplashActivity.this, LaunchActivity.class));
            SplashActivity.this.finish();

        } else {
            startApp();
        }
    }


    @Override
    protected void onDestroy() {
        if (splashAd != null) {
            splashAd.cancel(this);
        }
        super.onDestroy();

    }

    /**
     * Returning true consumes back, and home when it is delivered, so those keys cannot leave the
     * splash; every other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //监控/拦截/屏蔽返回键
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps the "first" preference (default "2") in a field and records any deep-link task id.
     * Unless this is a first launch, it then starts the phone-state permission step.
     */
    protected void initData() {
        mPresenter = new AppPresenter(this);

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 1);
            if (packageInfo != null && packageInfo.versionName != null) {
                String VersionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        first = SPUtils.getInstance().getString("first", "2");

        String isselect = SPUtils.getInstance().getString("isselect", "0");

        if (isselect.equals("0")) {
        }
        getTaskIdFromWeb();
        if (!isFirstEnterApp().equals("true")) {

            requestPermission();
        }

    }


    /**
     * Reads the tid query parameter of the launching URI. With no URI nothing is stored, and a URI
     * without tid stores null.
     */
    private void getTaskIdFromWeb() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String tid = uri.getQueryParameter("tid");

            MyApplication.getInstance().setTaskId(tid);
        }
    }

    /**
     * Keeps the text between the first pair of double quotes in the response (a"b"c gives b) and
     * saves it as phoneIp. A response with no quote throws on index 1.
     */
    private void getIp() {
        OkHttpUtils
                .get()
                .url("https://www.taobao.com/help/getip.php")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShortToast("微信绑定失败，请稍候重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        String ip = response.split("\"")[1];
                        SPUtils.getInstance().put("phoneIp", ip);
                    }
                });

    }

    /**
     * The phone-info prefetch sits inside the init callback so that it runs only after init has
     * reported, whatever the code. Both results are only logged.
     */
    private void loginMethod() {

        //此处为您申请的appId，请开发者替换
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {

            @Override
            public void getInitStatus(int code, final String result) {
                Log.e("VVV", "初始化： code==" + code + "   result==" + result);
                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {

                    @Override
                    public void getPhoneInfoStatus(int code, String result) {
                        Log.e("VVV", "预取号： code==" + code + "   result==" + result);
                    }
                });
            }
        });
    }

    //是否显示过
    public String isFirstEnterApp() {
        // Nothing in this class writes isshow. Callers compare with equals("true"), so any other
        // stored value counts as not a first launch.
        spHelper = context.getSharedPreferences("isfirst", MODE_PRIVATE);
        return spHelper.getString("isshow", "true");
    }

    /**
     * If phone state is already granted, login starts now; otherwise the answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestPermission() {
        /* 获取是否有该权限的方法 */
        int permission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE);
        /* 判断是否有权限 */
        if (permission != PackageManager.PERMISSION_GRANTED) {
            /* 请求权限 */
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, MY_READ_PHONE_STATE);
        } else {
            loginMethod();
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionManager != null) {
            mPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // loginMethod runs for this request code whether or not the permission was granted.
        switch (requestCode) {
            case MY_READ_PHONE_STATE:
                loginMethod();
                break;
        }
    }

    /**
     * Asks the server for version information of the given type (onCreate passes "415") and keeps
     * the call in taskDetail. On failure, the throwable's message is shown as a toast.
     */
    private void getData(String type) {


        taskDetail = RetrofitHelper.getInstance().getVersionDetail(type);
        taskDetail.enqueue(new Callback<VersionEntity>() {
            @Override
            public void onResponse(Call<VersionEntity> call, final Response<VersionEntity> response) {
                if (response != null) {
                    final VersionEntity body = response.body();
                    // Only code "100" opens the update dialog, and only while the splash is not
                    // finishing. A null body, any other code or a failure shows nothing.
                    if (body != null && "100".equals(body.getCode()) && !isFinishing()) {
                        DialogFragmentFromBottom(body.getUrl(), body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
            }
        });
    }

    private void DialogFragmentFromBottom(final String url, String content) {
        showUpdateDialog(url, content);
    }

    void showUpdateDialog(String url, String msg) {
        UpgradeDialog dializ = new UpgradeDialog(SplashActivity.this);
        dializ.setContent(msg);
        dializ.setOnButtonClickListener(new UpgradeDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                // The APK always goes to the same file name in internal storage. An old copy is
                // deleted first, so the download starts at an empty path.
                String filePath = context.getFilesDir().getAbsolutePath()
                        + File.separator + "noobmoney.apk";
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
                showProgressDialog(url, filePath);
            }

            @Override
            public void onCancel() {
                // Flag 1 is set on every path that ends without an install: declining here,
                // dismissing the progress dialog, a download error, a signature mismatch and
                // onCancle.
                MyApplication.getInstance().setFlag(1);
            }
        });
        dializ.show();
    }

    private void showProgressDialog(String url, String filePath) {
        final ProgressDialog progressDialog = new ProgressDialog(SplashActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back can cancel the dialog but an outside touch cannot. Any dismissal pauses every
        // FileDownloader task and sets flag 1.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("提示");
        progressDialog.setMax(100);
        progressDialog.setMessage("正在下载，请稍候...");
        progressDialog.show();
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                FileDownloader.getImpl().pauseAll();
                MyApplication.getInstance().setFlag(1);
            }
        });
        FileDownloader.getImpl().create(url).setPath(filePath).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Multiplying by 100d before dividing keeps the fraction: 512 of 2048 bytes gives
                // 25. A zero total makes the division yield NaN or Infinity before the int cast.
                int percentage = (int) ((soFarBytes * 100d) / (double) totalBytes);
                progressDialog.setProgress(percentage);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                progressDialog.setProgress(100);
                File apk = new File(task.getPath());
                // Install proceeds only when the downloaded APK is this package signed like the
                // installed app; otherwise the file is removed.
                if (hasSameSigner(apk)) {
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
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        }).start();
    }


    /**
     * Returns false if the archive cannot be parsed, carries no signatures or names another
     * package. Arrays.equals then requires both signature arrays to have the same length and equal
     * entries in the same order, and an installed app with no signatures never matches.
     */
    private boolean hasSameSigner(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && installed.signatures.length > 0
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void startApp() {
        // A 1000 ms timer with a 1000 ms interval, so onFinish fires once after one second.
        CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // Both isselect branches make the same choice. A stored non-empty userid opens
                // HomeActivity with type "hongbao", otherwise LoginActivity opens, and the splash
                // finishes either way.
                String isselect = SPUtils.getInstance().getString("isselect", "0");
                if (isselect.equals("0")) {
                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("userid"))) {
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        intent.putExtra("type", "hongbao");
                        startActivity(intent);
                        SplashActivity.this.finish();

                    } else {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        SplashActivity.this.finish();
                    }
                } else {
                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("userid"))) {
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        intent.putExtra("type", "hongbao");
                        startActivity(intent);
                        SplashActivity.this.finish();

                    } else {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        SplashActivity.this.finish();
                    }
                }
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On Android M and later, a return from the overlay settings toasts only if the permission
        // is still missing; nothing else reacts.
        if (requestCode == REQUEST_OVERLAY_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "获取悬浮窗权限失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onOk(String url) {
        // Opens the given URL in whichever app handles ACTION_VIEW.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Declining the update sets flag 1 and continues to the normal one-second route.
     */
    @Override
    public void onCancle() {
        MyApplication.getInstance().setFlag(1);
        startApp();
    }

    /**
     * Configures the shared ImagePicker singleton: camera button, rectangular saves, up to nine
     * picks and 1000 x 1000 pixel output.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImagePickerLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    private static final int REQUEST_OVERLAY_CODE = 0x1;

    /**
     * Only results tagged showType are stored. data is cast to String, so a value of any other
     * type throws ClassCastException.
     */
    @Override
    public void onSuccess(String code, String msg, Object data, String type) {
        if ("showType".equals(type)) {
           String showType = (String) data;
            SPUtils.getInstance().put("showType", showType);
        }
    }

    /**
     * Any failure resets showType to "0".
     */
    @Override
    public void onFailed(String code, String msg) {
          SPUtils.getInstance().put("showType", "0");
    }

    private boolean isDecideToShow() {
        return true;
    }

    public boolean isBarDarkFont() {
        return false;
    }
}
