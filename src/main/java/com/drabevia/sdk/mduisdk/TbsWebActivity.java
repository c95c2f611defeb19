/*
 * Hosts an X5 web page of ad offers and, on detail pages, tracks whether an advertised app gets
 * installed and then opened, reporting click, install, activation and reward events through
 * rewardApi. When the page navigates to an mdtec: link, the ad fields are captured from the link
 * and the same activity is reopened as a detail page for the last ordinary URL; page script can
 * also set those fields through the tbs bridge. On a detail page, an install broadcast stores the
 * package name and starts a one-second polling loop on the handler, which watches the foreground
 * task until it matches that package. onCreate must run initViews, initHandler and initWebClient
 * in that order, because the web client's callbacks use the handler and title bar.
 */
package com.drabevia.sdk.mduisdk;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.report.CpaWebModel;
import com.drabevia.sdk.mduisdk.util.AppUtils;
import com.drabevia.sdk.mduisdk.util.LogUtil;
import com.drabevia.sdk.mduisdk.util.PrefsHelper;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class TbsWebActivity extends BaseActivity{
    private TitleBar titleBar ;

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Hides the feedback entry in the title bar and stops onResume from reloading the start URL.
     */
    private boolean isServicePage;
    private String url;
    /**
     * True only for instances opened from an mdtec link; it lets ordinary links load, registers
     * the broadcast receivers and makes back finish the activity at once.
     */
    private boolean isDetailPage;
    private CpaWebModel rewardApi;
    /**
     * Set when an mdtec link is intercepted; onBackPressed reads it so a list page reloads its
     * start URL once instead of closing.
     */
    private boolean mdtecNavigated;
    private BroadcastReceiver downloadReceiver;
    private BroadcastReceiver installReceiver;
    private Handler handler;
    private String lastUrl;//上一个链接
    /**
     * Package being waited for: set from an mdtec tbsItemClick link or from the install broadcast,
     * and reset to "" once activation is reported.
     */
    private String packageName;
    private String content;
    private String domain;
    private String adKey;
    private int price;
    private String rewardUnit;
    private String packageList="";
    private void initViews(){
        titleBar = (TitleBar)findViewById( R.id.titlebar);
        // Title comes from the launch extra, falling back to the stored preference; appending ""
        // keeps the argument a String even when the preference is null.
        String titleStr = getIntent().getStringExtra(ExtraKeys.TBS_TITLE);
                if (!TextUtils.isEmpty(titleStr)) {
                    titleBar.setTitleText(titleStr);
                } else {
                    titleBar.setTitleText(PrefsHelper.get(this).getString("metec_tbs_title") + "");
                }
                titleBar.setBackPressListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View presser) {
                        onBackPressed();
                    }
                });
        webView=(WebView)findViewById(R.id.web_tbs);
        // Exposes this activity's @JavascriptInterface methods to page script under the name tbs;
        // tbsItemClick is the only such method.
        webView.addJavascriptInterface(this, "tbs");
        Intent intent = getIntent();
        url=intent.getStringExtra(ExtraKeys.TBS_URL);
        isDetailPage=intent.getBooleanExtra("isDetailPage",false);
        isServicePage = getIntent().getBooleanExtra("isServicePage", false);
        if(isServicePage){
            titleBar.setKKZFeedbackVisible(View.GONE);
        }
        content=intent.getStringExtra("content");
        domain=intent.getStringExtra("domain");
        adKey=intent.getStringExtra("adkey");
        packageList=intent.getStringExtra("mPackageList");
        LogUtil.info("TbsWebActivity","url:"+url);
        webView.loadUrl(url);
        // A detail page shows the ad content text in a dialog as soon as it opens.
        if(isDetailPage){
            showContentDialog();
        }
        progressBar= (ProgressBar) findViewById(R.id.progressBar1);

        initWebSettingForX5(webView,progressBar);
    }
/**
 * Launches a list page; no detail extras are set, so isDetailPage is false and no install tracking
 * happens.
 */
public static void start(Context context, String url, String title, boolean isServicePage) {
        Intent intent = new Intent(context, TbsWebActivity.class);
        intent.putExtra(ExtraKeys.TBS_URL, url);
        intent.putExtra(ExtraKeys.TBS_TITLE, title);
        intent.putExtra("isServicePage", isServicePage);
        context.startActivity(intent);
    }
    private void initHandler(){
        handler=new Handler(){
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                // Message 1 is the only message kind and means one poll of the foreground task.
                if(msg.what==1){
                    // Element 0 is the package and element 1 the activity; an empty package ends
                    // the loop with no further poll.
                    String[] taskInfo = AppUtils.getTopTaskInfo(TbsWebActivity.this);
                    String packageName=taskInfo[0];
                    String activityName=taskInfo[1];
                    if(TextUtils.isEmpty(packageName)){
                        return;
                    }
                    LogUtil.info("TbsWebActivity","topActivity:"+activityName+"   mTaskPackage:"+ TbsWebActivity.this.packageName);
                    if(packageName.equals(TbsWebActivity.this.packageName)){
                        // Clears any pending poll so the match is reported only once.
                        handler.removeCallbacksAndMessages(null);
                        //本机已安装应用 ac:激活上报
                        rewardApi.reportEvent(domain ,adKey,"activate",null);
                        //激活奖励上报
                        rewardApi.reportReward(domain ,adKey, "2", TbsWebActivity.this.packageName, new CommonCallBack() {
                            @Override
                            public void onFailure(String error) {
                                Log.e("TbsWebActivity", "tbsReward onFailure:" + error);
                            }

                            @Override
                            public void onSuccess(String value) {
                                try {
                                    Log.e("TbsWebActivity", "tbsReward onSuccess:" + value);
                                    JSONObject jsonObject = new JSONObject(value);
                                    int code = jsonObject.optInt("code");
                                    // Code 1 is the only case that shows the reward dialog, using
                                    // price and the exdw unit from data, posted 20 ms later on the
                                    // same handler.
                                    if (code == 1) {
                                        JSONObject dataJson = jsonObject.optJSONObject("data");
                                        price = dataJson.optInt("price");
                                        rewardUnit = dataJson.optString("exdw");
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                new ActionDialog(TbsWebActivity.this, null,null,null).show("恭喜获得打开奖励" + price + rewardUnit,true);
                                            }
                                        }, 20);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Cleared so the stored package no longer matches any later poll.
                        TbsWebActivity.this.packageName="";
                    }else {
                        Message message=Message.obtain();
                        message.what=1;
                        // No match yet: poll again in 1000 ms; this repeats until the app reaches
                        // the foreground, the package comes back empty, or onDestroy clears the
                        // handler.
                        sendMessageDelayed(message,1000);
                        LogUtil.debug("TbsWebActivity","sendMessagplCeDelayed");
                    }
                }
            }
        };
    }
    private void showContentDialog(){
        new ActionDialog(TbsWebActivity.this,null,null,null).show(content,false);
    }
    private void initWebClient(){
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.info("TbsWebActivity", "shouldOverrideUrlLoading:" + url);
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                // Any mdtec link is intercepted and never loaded; the host decides which ad fields
                // are refreshed, and itemHaveClicked refreshes none.
                if (scheme.equals("mdtec")) {
                    mdtecNavigated = true;
                    if ("tbsItemClick".equals(uri.getHost())) { //广告条目点击&tbs广告点击
                        packageName = rewardApi.getParam(uri, "pacakgeName");
                        Log.e("hyw", "mPackageName:" + packageName);
                    }else if("showDialog".equals(uri.getHost())) {
                        content = rewardApi.getParam(uri, "content");
                        domain = rewardApi.getParam(uri, "domain");
                        adKey = rewardApi.getParam(uri, "adkey");
                        packageList=""+rewardApi.getParam(uri, "packageList");
                        Log.e("hyw", "content:" + content);
                        Log.e("hyw", "domain:" + domain);
                        Log.e("hyw", "adkey:" + adKey);
                        // Only showDialog links report a click event.
                        rewardApi.reportEvent(domain, adKey, "click", null);
                    }else if ("itemHaveClicked".equals(uri.getHost())) {
                    }
                    Log.e("tbsItemClick", "lastUrl:" + lastUrl);
                    // After 500 ms a new detail instance opens on lastUrl; the fields are read
                    // when the runnable runs, so it gets their values at that moment.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(TbsWebActivity.this, TbsWebActivity.class);
                            intent.putExtra(ExtraKeys.TBS_TITLE, titleBar.getTitleText());
                            intent.putExtra(ExtraKeys.TBS_URL, lastUrl);
                            intent.putExtra("isDetailPage", true);
                            intent.putExtra("content", content);
                            intent.putExtra("domain", domain);
                            intent.putExtra("adkey", adKey);
                            intent.putExtra("mPackageList",packageList);
                            startActivity(intent);
                        }
                    }, 500);
                    return true;
                }else {
                    // Ordinary links are remembered for the next detail page; a list page returns
                    // true and so never leaves its start page, while a detail page uses the
                    // default handling.
                    lastUrl=url;
                    if(isDetailPage) {
                        return super.shouldOverrideUrlLoading(view, lastUrl);
                    }else {
                       return true;
                    }
                }
            }
        });
        // Only detail pages listen for downloads and installs; onDestroy's try blocks absorb the
        // error from unregistering receivers a list page never registered.
        if(isDetailPage) {
            registerDownloadReceiver();
            registerInstallReceiver();
        }
    }

    //监听某个包是否被安装
    private void registerInstallReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REPLACED");
        filter.addDataScheme("package");
        // Fires for any package install or replace, not only the advertised app.
        installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 获取安装app包名
                String packageName = intent.getDataString();
                // The data string has the form package:com.example.app, so stripping the prefix
                // leaves com.example.app.
                if (packageName != null && packageName.length() > 0 && packageName.contains("package:")) {
                    packageName = packageName.replace("package:", "");
                }
                LogUtil.info("TbsWebActivity","安装了:" + packageName + "包名的程序");
                // The poll is queued before packageName is set, but this receiver and the handler
                // both run on the main thread, so the assignment lands before the first poll runs.
                handler.sendEmptyMessage(1);
                LogUtil.debug("TbsWebActivity","sendMessageDelayed");
                TbsWebActivity.this.packageName=packageName;
                //安装上报
                rewardApi.reportEvent(domain ,adKey,"install",null);
            }
        };
        registerReceiver(installReceiver, filter);
    }
    //监听下载完成
    private void registerDownloadReceiver() {
        IntentFilter downFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        downloadReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // Unregisters itself on the first completed download, so only that download is
                    // logged; the later unregister in onDestroy throws and is caught.
                    unregisterReceiver(downloadReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long downId = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
                LogUtil.debug("TbsWebActivity","下载成功:" + downId);
            }
        };
        registerReceiver(downloadReceiver, downFilter);
    }


    @Override
    public void onBackPressed() {
        if(isDetailPage){
            super.onBackPressed();
        }else {
            // canGoBack alone is not enough: only after an mdtec link does back reload the start
            // URL, and the flag is reset so the next back press closes the page.
            if (webView != null && webView.canGoBack() && mdtecNavigated) {
                mdtecNavigated = false;
                webView.loadUrl(url);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdtec_ui_activity_tbs_web);
        initViews();
        initHandler();
        initWebClient();
        // Created after initWebClient; the client and the receivers use rewardApi only in
        // callbacks, which run after onCreate returns.
        rewardApi=new CpaWebModel(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling loop and any delayed reward dialog so they cannot run after the
        // activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            unregisterReceiver(installReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the start URL, including the first one right after onCreate, so a
        // list page refreshes on return from a detail page.
        if(!isServicePage){
            webView.loadUrl(url);
        }
    }
    @JavascriptInterface
    public void tbsItemClick(String packages,String content, String domain, String adKey){
        Log.e("hyw","tbsItemClick:"+packages);
        packageList=""+packages;
        this.content = content;
        this.domain = domain;
        this.adKey = adKey;
    }

}
