/*
 * Shows a bottom-anchored dialog that presents one app-install task and routes taps on it to a
 * shouGuanListener. init builds the views once per instance. show fills them from a ShouGuanAdBean
 * and remembers the StyleAdEntity that every callback receives. While the app downloads, the
 * caller feeds setProgress, and the progress text and bar call install only at 100 %. setOpen,
 * which show also calls when the package is already installed, rebinds both to startApp. A static
 * 800 ms click guard is shared by every instance.
 */
package com.drabevia.sdk.mduisdk.shouguan;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.AdManager;
import com.drabevia.sdk.mduisdk.R;
import com.drabevia.sdk.mduisdk.SdkConstants;
import com.drabevia.sdk.mduisdk.utils.AppUtil;
import com.drabevia.sdk.mduisdk.utils.ImageLoader;
import com.drabevia.sdk.mduisdk.shouguan.bean.ShouGuanAdBean;
import com.tmsdk.module.ad.StyleAdEntity;

/**
 * 任务弹框提示
 */

public class ShouGuanTaskDialog {

    private Activity activity;
    private Handler handler;

    private Dialog mDialog;
    private View mDialogView;
    private ProgressBar mProgressBar;
    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView mDesTv;
    private TextView mProgressTv;
    private TextView mSignTv;
    private Button mdtec_btn_install;
    private ImageView mLogoIv;
    private TextView mNetworkTv;
    /**
     * Entity handed to every listener callback; it is null until show assigns it, so callbacks
     * fired before that receive null.
     */
    private StyleAdEntity mStyleAdEntity;
    private String title;
    private String desc;
    private DownloadManager downloadManager;
    private shouGuanListener listener;
    private ShouGuanAdBean mShouGuanAdBean;
    /**
     * Static, so the fast-click window is shared by all dialogs in the process rather than per
     * instance.
     */
    private static long lastClickTime;

    public ShouGuanTaskDialog(Activity activity, shouGuanListener listener) {
        this.activity = activity;
        this.listener = listener;
        init();
    }
    /**
     * Builds the dialog at most once per instance, and does nothing if the activity is gone, so
     * show can call it repeatedly without rebuilding views.
     */
    private void init() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mDialog != null) {
            return;
        }
        mDialog = new Dialog(activity, R.style.mdTaskDialog);
        // Touching outside the dialog cancels it.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialogView = activity.getLayoutInflater().inflate(R.layout.mdtec_shouguan_task_dialog_ll,null);
        mTitleTv = (TextView) mDialogView.findViewById(R.id.mdtec_tv_app_name);
        mDesTv = (TextView) mDialogView.findViewById(R.id.mdtec_tv_describe);
        mNetworkTv = (TextView) mDialogView.findViewById(R.id.mdtec_tv_network);
        mContentTv = (TextView) mDialogView.findViewById(R.id.mdtec_tv_content);
        mSignTv = (TextView) mDialogView.findViewById(R.id.mdtec_tv_sign);
        mLogoIv = (ImageView) mDialogView.findViewById(R.id.mdtec_iv_app_logo);
        mProgressBar = (ProgressBar) mDialogView.findViewById(R.id.mdtec_progressbar);
        mProgressTv = (TextView)mDialogView.findViewById(R.id.mdtec_tv_progress);
        mdtec_btn_install = (Button)mDialogView.findViewById(R.id.mdtec_btn_install);
        // Default footer text; show replaces it with a network status line whenever the
        // connectivity service is available.
        mNetworkTv.setText("安装一周不卸载，签到赚更多金币");
        if (title != null) {
            mTitleTv.setText(title);
        }
        if (desc != null) {
            mDesTv.setText(desc);
        }
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mDialogView);
        //相应点击事件
        mdtec_btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Install button only asks the listener to start the download; setProgress hides
                // and disables it once progress reports begin.
                if (listener != null) {
                    listener.downLoad(mStyleAdEntity);
                }
            }
        });

        mProgressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Install is triggered only when the text exactly matches what setProgress(100)
                // writes, so tapping at e.g. 99 % does nothing.
                if(("下载应用中，进度 100 %").equals(mProgressTv.getText().toString())){
                    //安装应用
                    if(listener != null){
                        listener.install(mStyleAdEntity);
                    }
                }

            }
        });
       // Same 100 % rule as the progress text, so tapping either the bar or its label installs.
       mProgressBar.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if(("下载应用中，进度 100 %").equals(mProgressTv.getText().toString())){
                   //安装应用
                   if(listener != null){
                       listener.install(mStyleAdEntity);
                   }
               }
           }
       });
    }

    /**
     * Returns true if less than 800 ms has passed since the last accepted call, without updating
     * the timestamp. Example: accepted at 1000, a call at 1500 is fast (500 < 800), and a call at
     * 1900 is accepted (900 ≥ 800) and becomes the new reference. The first call is accepted
     * because lastClickTime starts at 0.
     */
    public  static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFast = true;
        if ( time - lastClickTime < 800) {
            return isFast;
        }
        isFast = false;
        lastClickTime = time;
        return isFast;
    }

    /**
     * 取消显示
     */
    public void cancle(){
        // No-op if init never built the dialog.
        if(mDialog != null){
            mDialog.cancel();
        }
    }

    /**
     * 判断是否显示
     * @return
     */
    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        }

        return mDialog.isShowing();
    }

    /**
     * Callbacks receive the entity from the latest show call: downLoad from the install button,
     * install from tapping the progress at 100 %, and startApp after setOpen.
     */
    public interface shouGuanListener{
        //安装
        void install(StyleAdEntity adEntity);
        //下载
        void downLoad(StyleAdEntity adEntity);
        //打开
        void startApp(StyleAdEntity adEntity);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Replaces the label and both click listeners, so the 100 % install check no longer applies
     * and any later tap opens the app.
     */
    public void setOpen() {
        mProgressTv.setText("打开");
        mProgressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.startApp(mStyleAdEntity);
                }
            }
        });
        mProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.startApp(mStyleAdEntity);
                }
            }
        });
    }

    /**
     * Writes the percentage into the label, e.g. 42 gives "下载应用中，进度 42 %"; the exact 100 form is
     * what the click handlers compare against.
     */
    public void setProgress(int progress) {
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(progress);
        mProgressTv.setText("下载应用中，进度 " + progress + " %");
        mdtec_btn_install.setEnabled(false);
        mdtec_btn_install.setVisibility(View.GONE);
    }

    /**
     * Stores the bean and entity before the guards below, so even a rejected fast call updates
     * what later callbacks receive.
     */
    public void show(ShouGuanAdBean shouGuanAdBean, StyleAdEntity entity) {
        init();
        mShouGuanAdBean = shouGuanAdBean;
        mStyleAdEntity = entity;
        mProgressTv.setEnabled(true);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A second show within 800 ms of an accepted one returns before anything is refreshed or
        // shown.
        if (isFastClick()) {
            // 800毫秒内只响应一次
            return;
        }
        if (mDialog == null) {
            init();
        }
        ConnectivityManager connMgr = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo activeNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Despite the local names, the first info is the mobile network and the second is
            // wifi; the non-wifi warning needs mobile connected and a wifi info that exists but is
            // disconnected, otherwise connected wifi gives the reassuring text and anything else
            // the error text.
            if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected() && activeNetInfo != null && activeNetInfo.isConnected() == false) {
                mNetworkTv.setText("(当前网络为非wifi环境，可能会消耗流量)");
                mNetworkTv.setTextColor(Color.parseColor("#eda6a6"));
            } else if (activeNetInfo != null && activeNetInfo.isConnected()) {
                mNetworkTv.setText("(当前网络为wifi环境，请放心使用)");
                mNetworkTv.setTextColor(Color.parseColor("#bfbfbf"));
            } else {
                mNetworkTv.setText("(当前网络异常)");
                mNetworkTv.setTextColor(Color.parseColor("#eda6a6"));
            }
        }
        String id = "";
        // The empty prefix leaves the title as just the bean's sub-title.
        mTitleTv.setText(id + mShouGuanAdBean.getMSubTitle());
        mContentTv.setText("安装+" + mShouGuanAdBean.getPrice());
        // When the stored show location is "305", both reward lines are reworded to the experience
        // form, and the sign line shows the price instead of the sign total.
        String showLocation = AdManager.getInstance(activity).getValue(SdkConstants.SHOW_LOCATION);
        if ("305".equals(showLocation)) {
            mContentTv.setText("首次体验+" + mShouGuanAdBean.getPrice());
        }
        String valTemp = "" + mShouGuanAdBean.getSign_price_total_exdw();
        if (!TextUtils.isEmpty(valTemp)) {
            mSignTv.setText("签到+" + mShouGuanAdBean.getSign_price_total_exdw());
            if ("305".equals(showLocation)) {
                mSignTv.setText("后续体验+" + mShouGuanAdBean.getPrice());
            }
        }
        String showTitleTxt = "" + mShouGuanAdBean.getMMainTitle();
        mDesTv.setText(showTitleTxt);
        // The logo is loaded only when an icon URL is present; otherwise the image view keeps its
        // earlier content.
        if (null != mShouGuanAdBean.getMIconUrl()) {
            ImageLoader.load(mShouGuanAdBean.getMIconUrl(), mLogoIv);
        }
        // Width is forced to full screen after show, and only on the call that actually opens the
        // dialog.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialog.onWindowAttributesChanged(layoutParams);
        }
        // An already-installed package skips the download flow: the button is hidden, the bar is
        // shown full, and taps are switched to opening the app.
        if (AppUtil.isInstalled(activity, entity.mPkgName)) {
            mdtec_btn_install.setEnabled(false);
            mdtec_btn_install.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(100);
            setOpen();
        }
    }
}
