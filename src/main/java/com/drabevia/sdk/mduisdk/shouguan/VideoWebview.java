/*
 * Shows a full-screen web page, usually a video, for a set number of seconds and reports progress
 * through broadcasts. While the screen is resumed, a Handler counts one tick per second and
 * broadcasts SUBMIT_TASK when the count reaches the duration passed at launch. onPause and
 * onResume stop and restart the ticks and tell the page to pause or play through its videoPause
 * and videoStart functions. Links with the mdtec scheme act as commands from the page: they close
 * the screen, report a click as DOWNLOAD_H5, or open ShouGuanWebActivity. onDestroy broadcasts
 * VIDEO_CLOSE.
 */
package com.drabevia.sdk.mduisdk.shouguan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabevia.sdk.mduisdk.BaseActivity;
import com.drabevia.sdk.mduisdk.ExtraKeys;
import com.drabevia.sdk.mduisdk.R;
import com.drabevia.sdk.mduisdk.report.CpaWebModel;
import com.drabevia.sdk.mduisdk.util.LogUtil;

public class VideoWebview extends BaseActivity {

    private WebView mWebView;
    /**
     * Target number of seconds from the DURATION_H5 extra; it is 0 when the extra is missing.
     */
    private int durationH5;
    /**
     * Wall-clock start in milliseconds, set in onCreate and used for the seconds sent with each
     * click report.
     */
    private long currentTime;
    private CpaWebModel mCpaWebModel;
    /**
     * False until the first click report has been sent; each report carries the value from before
     * it is set.
     */
    private boolean isHaveClick;
    /**
     * Seconds counted by the Handler, only while the screen is resumed; it is not reset between a
     * pause and a resume.
     */
    private int mDisplayTime;

    // Counts displayed seconds and broadcasts the task submission once durationH5 is reached
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // A tick is rescheduled only while the count differs from durationH5, so counting
            // stops right after the broadcast. A later onResume starts ticks again, and the count
            // then passes the target with no second broadcast. With durationH5 at 0, the first
            // tick already gives 1, so SUBMIT_TASK is never sent.
            if (msg.what == 1) {
                mDisplayTime++;
                if (mDisplayTime == durationH5) {
                    LogUtil.d("CpaWeb", "mDisplayTime:" + mDisplayTime + "    durationH5:" + durationH5);
                    Intent intent = new Intent();
                    intent.setAction("SUBMIT_TASK");
                    intent.putExtra("DIASPLAY_TIME", mDisplayTime);
                    sendBroadcast(intent);
                } else {
                    sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    private void initListener() {
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtil.d("dbg", "shouldOverrideUrlLoading url:" + url);
                Uri uri=Uri.parse(url);
                if(uri.getScheme().equals("mdtec")){
                    if("finishVideoPage".equals(uri.getHost())){
                        finish();
                    }
                    else if("SGTaskReportOnClick".equals(uri.getHost())){
                        Intent intent=new Intent();
                        intent.putExtra("JS_URL_H5", url);
                        // Whole seconds since onCreate, paused time included, unlike the Handler's
                        // field that this local shadows: 12,500 ms gives 12.
                        int mDisplayTime =  (int) ((System.currentTimeMillis()-currentTime)/1000);
                        intent.putExtra("DIASPLAY_TIME", mDisplayTime);
                        intent.putExtra("fromClose", mCpaWebModel.getUriParam(uri, "fromClose"));
                        // The first click reports false and every later one reports true.
                        intent.putExtra("isHaveClick", isHaveClick);
                        isHaveClick=true;
                        intent.setAction("DOWNLOAD_H5");
                        LogUtil.d("dbg","fromClose:"+mCpaWebModel.getUriParam(uri, "fromClose"));
                        sendBroadcast(intent);
                    }else if("jumpNewPage".equals(uri.getHost())){
                        Intent intent=new Intent(VideoWebview.this, ShouGuanWebActivity.class);
                        // The target address is read from the pagUrl parameter of the command
                        // link.
                        intent.putExtra(ExtraKeys.URL,mCpaWebModel.getUriParam(uri,"pagUrl"));
                        startActivity(intent);
                        Intent intentNew = new Intent();
                        intentNew.setAction("jumpNewPage");
                        intentNew.putExtra("fromClose", mCpaWebModel.getUriParam(uri,"fromClose"));
                        sendBroadcast(intentNew);
                    }
                    // Every mdtec link is consumed here, including hosts not matched above, so
                    // none of them loads in the WebView.
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
    }

    /**
     * Back is ignored without calling super, so this screen closes through the finishVideoPage
     * link or another finish call.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Starts this screen; the two extras are the ones onCreate reads back under the same keys.
     */
    public static void openVideoWebView(Context context, String url, int duration) {
        Intent intent = new Intent(context, VideoWebview.class);
        intent.putExtra("video_url", url);
        intent.putExtra("DURATION_H5", duration);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdtec_ui_activity_video_webview);
        mWebView = (WebView) findViewById(R.id.video_webview);
        String url = getIntent().getStringExtra("video_url");
        durationH5 = getIntent().getIntExtra("DURATION_H5",0);
        mDisplayTime = 0;
        LogUtil.d("dbg", "url:" + url + "  durationH5:" + durationH5);
        mWebView.loadUrl(url);
        initWebSettingForWebkit(mWebView, null);
        initListener();
        // WebView callbacks run on the main thread after onCreate returns, so currentTime and
        // mCpaWebModel are set before any link is handled.
        currentTime = System.currentTimeMillis();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mCpaWebModel = new CpaWebModel(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending ticks keeps the Handler from counting or broadcasting after the screen
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        Intent intent = new Intent();
        intent.setAction("VIDEO_CLOSE");
        sendBroadcast(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPause();
        // Removing queued ticks stops the count while the screen is not in front; onResume posts
        // the next tick.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoStart();
        // Counting restarts one second after each resume.
        mHandler.sendEmptyMessageDelayed(1,1000);
    }

    private void videoPause() {
        // evaluateJavascript exists from API 19 and passes the function's result to the callback
        // for logging. Older versions run the same call by loading a javascript: URL, which
        // returns no result.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.evaluateJavascript("javascript:videoPause()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtil.print("dbg", "value:" + value);
                }
            });
        }else{
            mWebView.loadUrl("javascript:videoPause()");
        }
    }

    private void videoStart() {
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.evaluateJavascript("javascript:videoStart()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtil.print("dbg", "value:" + value);
                }
            });
        }else{
            mWebView.loadUrl("javascript:videoStart()");
        }
    }
}
