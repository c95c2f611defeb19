/*
 * Application object that records itself as a static singleton. In onCreate it sets up the app's
 * ad, analytics, login, sharing, download, QR, image picker and customer chat libraries in a fixed
 * sequence. The device OAID arrives asynchronously: its callback stores it in SPUtils and in the
 * "Constant" preferences, and only then initialises DyAdApi and XLSdk, which ImagePagerAdapter
 * later calls. After start-up it keeps app-wide mutable state (top activity, a flag, a task id, a
 * WeChat API handle) behind plain getters and setters.
 */
package com.norteren.noobmoney;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.melvilia.task.openapi.DyAdApi;
import com.fendasz.moku.MoguID;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.image.imagepicker.ImagePicker;
import com.renritec.wall.helper.JhlAdSdk;
import com.norteren.noobmoney.util.AbContextUtils;
import com.norteren.noobmoney.util.ImagePickerLoader;
import com.norteren.noobmoney.util.MyActivityLifecycleCallbacks;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.drabevia.sdk.mduisdk.AdManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.xianwan.sdklibrary.helper.XWAdSdk;
import com.xiqu.sdklibrary.helper.XQAdSdk;
import com.xl.sdk.XLSdk;

import jfq.wowan.com.myapplication.PlayMeUtil;

public class MyApplication extends MultiDexApplication {
    public static final String TAG = MyApplication.class.getSimpleName();
    /**
     * Assigned at the start of onCreate; getInstance returns null before that.
     */
    private static MyApplication instance; // 全局上下文
    public SharedPreferences spHelper;
    /**
     * Holds a reference to the activity passed to setTopActivity until another one replaces it.
     */
    private Activity mTopActivity;
    /**
     * Public and also reachable through getFlag and setFlag, so callers can change it either way.
     */
    public  int  flag;
    private String taskId;

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    private IWXAPI wxApi;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }



    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTopActivity(Activity mTopActivity){
        this.mTopActivity = mTopActivity;
    }
    public Activity getTopActivity(){
        return this.mTopActivity;
    }
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, so code run from the calls below, such as the OAID callback,
        // can use getInstance.
        instance = this;
        AbContextUtils.init(this);
        /**
         * 使用穿山甲
         * */
        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId("YOUR_TT_APP_ID")
                .useMediation(true)
                .supportMultiProcess(true)
                .build());
        // The start result is only logged; a failure does not stop the rest of onCreate.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(TAG, "success: " + TTAdSdk.isSdkReady());
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
            }
        });

        FileDownloader.setup(this);

        /**
         * 使用魔库广告平台初始化
         * */
        MoguID.getInstance().init(this);

        // Glide stores its request on views under this tag id, which leaves the plain View tag
        // free for uses like the ViewHolder in ImagePagerAdapter.
        ViewTarget.setTagId(R.id.tag_glide);
        /**
         * 使用友盟
         * */
        int s = (int) (Math.random() * 10 + 1);
        String qudao = s + "";
        if (!qudao.equals("9") || !qudao.equals("10")) {
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", 1, "");
            UMConfigure.setLogEnabled(true);
        }
        /**
         * 三方登录  分享
         * */
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        OneKeyLoginManager.getInstance().init(MyApplication.this, "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
            }
        });
        /**
         * 初始化图片选择器
         * */
        initImagePicker();
        /**
         * 判断否是存在问题
         * */
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        /**
         * 使用文件下载
         * */
        FileDownloader.setup(this);
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks(this));
        //调用二维码
        ZXingLibrary.initDisplayOpinion(this);
        try {
            // An exception from this call or from InitSdk is caught below, so the SDK setup after
            // the try block still runs. In that case no OAID is stored.
            JLibrary.InitEntry(this);
            // The OAID arrives asynchronously. The Melvilia and XL SDKs are initialised only inside
            // this callback, so they are not ready until it runs, and they are never initialised
            // if it fails.
            MdidSdkHelper.InitSdk(this, true, (supported, idSupplier) -> {
                // Stored under "oaid", which ImagePagerAdapter reads for its OAID-dependent banner
                // codes.
                SPUtils.getInstance().put("oaid",idSupplier.getOAID());

                // 多游
                DyAdApi.getDyAdApi().setOAID(idSupplier.getOAID());
                DyAdApi.getDyAdApi().init(MyApplication.getInstance(),"YOUR_MELVILIA_APP_ID","YOUR_MELVILIA_APP_SECRET","");

                // 闲赚SDK
                XLSdk.init(this, "YOUR_XL_APP_ID", "YOUR_XL_APP_SECRET", SPUtils.getInstance().getString("userid"), idSupplier.getOAID());

                // A second copy goes to the "Constant" preferences file; commit writes it
                // synchronously on the callback's thread.
                SharedPreferences sharedPreferences = getSharedPreferences("Constant", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("oaid", idSupplier.getOAID());
                edit.commit();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        PlayMeUtil.init(this, "com.norteren.noobmoney.fileprovider");
        XWAdSdk.init(this, "YOUR_XW_APP_ID", "YOUR_XW_APP_SECRET");//初始化SDK
        XWAdSdk.showLOG(false);//是否显示调试信息
        XQAdSdk.init(this, "YOUR_XQ_APP_ID", "YOUR_XQ_APP_SECRET");//初始化SDK
        XQAdSdk.showLOG(false);//是否显示调试信息
        JhlAdSdk.init(this, "YOUR_JHL_APP_ID", "YOUR_JHL_APP_SECRET");//初始化SDK
        JhlAdSdk.showLOG(false);//是否显示调试信息
        // Only calls getInstance; the returned object is not kept.
        AdManager.getInstance(this);

        // A failed chat init returns early from initChat without skipping ToastUtils.init.
        initChat();
        ToastUtils.init(true);
    }
    private  void initChat(){
        ChatClient.Options options = new ChatClient.Options();

        options.setAppkey("YOUR_EASEMOB_APPKEY");//必填项，appkey
        options.setTenantId("YOUR_EASEMOB_TENANT_ID");//必填项，tenantId
        // When init reports failure, UIProvider and the avatar provider in setImage are not
        // installed.
        if (!ChatClient.getInstance().init(this, options)) {
            return;
        }
        UIProvider.getInstance().init(this);
        setImage();
    }
    /**
     * 第一次安装成功进入之后不再显示
     */
    public String isFirstEnterApp() {
        // Also stores the preferences in spHelper. It reads through instance, so it only works
        // once onCreate has started.
        spHelper = instance.getSharedPreferences("isfirst", Context.MODE_PRIVATE);
        // Returns a string that defaults to "true" when the key was never written, so callers
        // compare text rather than a boolean.
        String isShowGuide = spHelper.getString("isshow", "true");
        return isShowGuide;
    }
    private void setImage() {
        FileDownloader.setup(this);
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
                // Incoming messages show the agent's details. Outgoing ones only get the default
                // avatar and leave the nickname view as it is.
                if (message.direct() == Message.Direct.RECEIVE) {
                    AgentInfo agentInfo = MessageHelper.getAgentInfo(message);
                    if (usernickView != null) {
                        // The sender id is the fallback nickname, replaced when the agent info has
                        // a non-empty nickname.
                        usernickView.setText(message.getFrom());
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getNickname())) {
                            usernickView.setText(agentInfo.getNickname());
                        }
                    }

                    if (userAvatarView != null) {
                        // The default icon is set first, so a reused view never keeps an earlier
                        // avatar while Glide loads or when no avatar is given.
                        userAvatarView.setImageResource(R.drawable.user_icon);
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getAvatar())) {
                            String avatar = agentInfo.getAvatar();
                            if (!TextUtils.isEmpty(avatar)) {
                                String imgUrl = avatar;
                                // An avatar address without a scheme, such as one starting with
                                // "//", gets "http:" in front. Addresses already starting with
                                // "http", including https, stay as they are.
                                if (!avatar.startsWith("http")) {
                                    imgUrl = "http:" + avatar;
                                }
                                // Loaded with the application context, so the request is not tied
                                // to an activity's lifecycle; the image is circle-cropped and
                                // cached on disk in all forms.
                                Glide.with(MyApplication.this)
                                        .load(imgUrl)
                                        .apply(RequestOptions.placeholderOf(R.drawable.user_icon).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop())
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
    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImagePickerLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(9);              //选中数量限制
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }
}
