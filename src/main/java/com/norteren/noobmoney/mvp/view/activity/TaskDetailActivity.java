/*
 * Shows one reward task's details, fetched by the task id passed in the launching Intent, and lets
 * the user claim or submit it, report it, share it, chat with the publisher and act on its QR code
 * or link. initData binds the screen and starts an asynchronous detail request; setView then fills
 * the views and stores the task info, order state and open type/url. The click handlers read that
 * stored state, so before the response arrives most actions do nothing. Presenter results come
 * back through onSuccess/onFailed, tagged by the type string passed with each request. Background
 * save results reach the UI thread through the Handler.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TaskDetailAdapter;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.BaseEntity;
import com.norteren.noobmoney.entity.TaskDetailEntity;
import com.norteren.noobmoney.helper.ImageLoader;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.v2.ChatMsgActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.CommonUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.ReportDialog;
import com.norteren.noobmoney.widget.TeachingDialog;
import com.drabevia.sdk.mduisdk.AdManager;
import com.drabevia.sdk.mduisdk.CommonCallBack;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.service.DownLoadImageService;
import me.iwf.photopicker.service.ImageDownLoadCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the presenter's IView: every TaskPresenter call passes a type tag that onSuccess uses to
 * pick the branch.
 */
public class TaskDetailActivity extends BaseActivity implements IView {

    /**
     * Intent extra keys read in initData: the task id used for every request and an optional
     * avatar URL.
     */
    public static final String t_id = "t_id";
    public static final String t_avatar = "t_avatar";
    private TaskPresenter mPresenter;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.tv_autotime)
    TextView tv_autotime;
    @BindView(R.id.tv_finishnum)
    TextView tv_finishnum;
    @BindView(R.id.tv_finishtime)
    TextView tv_finishtime;
    @BindView(R.id.tv_xsz)
    TextView tv_xsz;
    @BindView(R.id.iv_task_img)
    ImageView ivTaskImg;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_task_remain)
    TextView tvTaskRemain;
    @BindView(R.id.tv_task_money)
    TextView tvTaskMoney;
    @BindView(R.id.tv_task_id)
    TextView tvTaskID;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_http)
    TextView tvHttp;
    @BindView(R.id.iv_ecode)
    ImageView ivEcode;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_img)
    ImageView tv_img;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.et_info_msg)
    EditText mEtInfoMsg;
    @BindView(R.id.cb_info_msg)
    CheckBox mCbInfoMsg;
    @BindView(R.id.layout_info_msg)
    LinearLayout mLayoutInfoMsg;
    @BindView(R.id.iv_title_right)
    protected TextView mReport;
    @BindView(R.id.tv_action_1)
    protected TextView mAction1;
    @BindView(R.id.tv_action_2)
    protected TextView mAction2;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @Override
    public Boolean isfits() {
        return true;
    }

    private String taskId;
    private String userid;
    /**
     * Stays -1 until a successful detail response, so the shop button sends -1 if pressed earlier.
     */
    private int publisherId = -1;
    /**
     * Starts empty so a tv_order click before the response matches no case in the order switch and
     * does nothing.
     */
    private String ordertype = "";
    private String avatar;
    private List<TaskDetailEntity.TaskstepBean> mData = new ArrayList<>();
    private TaskDetailAdapter adapter;
    private String tasktitle;
    private String tasktext;
    /**
     * Circular crop, with the same user icon for error, placeholder and null-URL cases, used for
     * the publisher avatar.
     */
    private RequestOptions options = RequestOptions.circleCropTransform()
            .error(R.drawable.user_icon)
            .placeholder(R.drawable.user_icon)
            .fallback(R.drawable.user_icon);
    /**
     * Kept so onDestroy can cancel the detail request and its callback never runs against a
     * finished screen.
     */
    private Call<TaskDetailEntity> taskDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; the view fields are null
        // before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        String androidQid = AdManager.getInstance(this).getAndroidQid(this);
        // Initialises the ad SDK with the stored user id; the callback only logs success and
        // ignores failure.
        AdManager.getInstance(this).init(this, "YOUR_MDAD_APP_ID", SPUtils.getInstance().getString("userid"),
                "YOUR_MDAD_APP_KEY", androidQid, new CommonCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e(HomeActivity.class.getSimpleName(), "onSuccess: " + s);
                    }

                    @Override
                    public void onFailure(String s) {

                    }
                });

        // The presenter reports back to this activity through onSuccess/onFailed.
        mPresenter = new TaskPresenter(this);
        if (getIntent() != null) {
            taskId = getIntent().getStringExtra(t_id);
            avatar = getIntent().getStringExtra(t_avatar);
            // The avatar is loaded only when the extra is non-empty; otherwise the layout's own
            // image stays.
            if (!(TextUtils.isEmpty(avatar))) {
                Glide.with(context).load(avatar).apply(options).into(ivTaskImg);
            }
        }
        userid = SPUtils.getInstance().getString("userid");
        tvTitle.setText("悬赏详情");
        tv_img.setVisibility(View.VISIBLE);
        setWebsetting();
        // getData only enqueues the request; Retrofit delivers the response on the main thread
        // later, so the adapter created just below already exists when setView calls
        // adapter.refresh.
        getData();
        getVisibility();
        adapter = new TaskDetailAdapter(context);
        recyclerview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerview.setAdapter(adapter);

        // Kept for the "copy link" action on tv_action_2.
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // The guide dialog is shown until the user ticks its checkbox; the checked value is saved
        // under "no_alert" and read again on the next launch.
        if (!SPUtils.getInstance().getBoolean("no_alert")) {
            TeachingDialog teachingDialog = new TeachingDialog(this);
            teachingDialog.setOnButtonClickedListener(noAlertChecked -> {
                SPUtils.getInstance().put("no_alert", noAlertChecked);
            });
            teachingDialog.show();
        }
    }

    AVLoadingIndicatorView avi;

    /**
     * Fetches task details for the stored user and task id; only a body with code "100" reaches
     * setView, any other code shows the server's rinfo text.
     */
    private void getData() {
        avi.show();
        taskDetail = RetrofitHelper.getInstance().getTaskDetail(userid, taskId);
        taskDetail.enqueue(new Callback<TaskDetailEntity>() {
            @Override
            public void onResponse(Call<TaskDetailEntity> call, Response<TaskDetailEntity> response) {
                if (response != null) {
                    TaskDetailEntity body = response.body();
                    if (body != null) {
                        if ("100".equals(body.getCode())) {
                            setView(body);
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                    // The loading indicator is hidden for any non-null response, including error
                    // codes.
                    if (avi != null) {
                        avi.hide();
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskDetailEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
                if (avi != null) {
                    avi.hide();
                }

            }
        });
    }

    /**
     * Null until the first successful response; the report, chat and report-confirm paths return
     * early while it is null.
     */
    private TaskDetailEntity.TaskinfoBean mTaskInfo;

    /**
     * Asks whether to show the report button; onSuccess ignores this type, and only onFailed with
     * the exact message "隐藏按钮" hides the button.
     */
    private void getVisibility() {
        mPresenter.appealbyuserbtnapi("appealbyuserbtnapi");
    }

    /**
     * 设置内容
     *
     * @param body
     */
    private void setView(TaskDetailEntity body) {
        // Stored in a field so later clicks (report, chat) can read the task's id, money,
        // publisher and connect type.
        TaskDetailEntity.TaskinfoBean taskinfo = body.getTaskinfo();
        mTaskInfo = taskinfo;
        //任务基础信息
        if (taskinfo != null) {
            // An empty task name shows the fixed default title; otherwise the name is prefixed
            // with a label.
            tvTaskTitle.setText(TextUtils.isEmpty(taskinfo.getTaskname()) ? "小白任务" : "任务名称：" + taskinfo.getTaskname());
            tvTaskRemain.setText(String.format("剩余%s份", "" + taskinfo.getLastnumber()));
            tvTaskMoney.setText(String.format("+%s元", "" + taskinfo.getMoney()));
            tvTaskID.setText("任务ID:" + taskinfo.getT_id());
            // Converts the average submit time, in seconds, to a minutes/seconds label through
            // getdata.
            tv_finishtime.setText("完成时间：" + getdata(taskinfo.getAvesubmittime()));
            tv_finishnum.setText("已完成：" + taskinfo.getFinishnumber());
            tv_autotime.setText("审核周期：" + taskinfo.autopasstime);
            tv_xsz.setText("悬赏主：" + taskinfo.nick);
            // Publisher id later passed to ShopActivity as "userId".
            publisherId = taskinfo.getU_id();
            tv_user_id.setText("用户ID:" + taskinfo.getU_id());
        }

        //任务名称标记
        tasktitle = body.getTasktitle();
        tasktext = body.getTasktext();
        //任务状态
        ordertype = body.getOrdertype();
        String orderString = "";
        // Maps the server's order state to the main button: "0" claim and "1" submit stay
        // clickable, while "2" rejected, "3" under review and "4" finished disable it. An unknown
        // value leaves the text empty and keeps the previous enabled state.
        switch (ordertype) {
            case "0"://当前未领取，可以领取
                tvOrder.setEnabled(true);
                orderString = "领取任务";
                break;
            case "1"://领取之后并且没做完，可以做
                tvOrder.setEnabled(true);
                orderString = "提交任务";
                break;
            case "2"://做完之后审核失败，不可以做
                tvOrder.setEnabled(false);
                orderString = "审核失败";
                break;
            case "3"://做完并提交，变成审核状态
                tvOrder.setEnabled(false);
                orderString = "审核中";
                break;
            case "4"://已经完成
                tvOrder.setEnabled(false);
                orderString = "已完成";
                break;
            default:
                break;
        }
        tvOrder.setText(orderString);
        //任务要求
        tvText.setTextIsSelectable(true);//给含有文本文字的textView设置适应长段文字选择
        if (taskinfo != null) {
            tvText.setText(taskinfo.getText());
            //任务信息
            opentype = taskinfo.getOpentype();
            openurl = taskinfo.getOpenurlurl();
        }
        if (opentype == 1) {
            tvType.setText("二维码");
            ivEcode.setVisibility(View.VISIBLE);
            tvHttp.setVisibility(View.GONE);
            Glide.with(this).load(openurl).into(ivEcode);
            mAction1.setText("打开二维码识别");
            mAction2.setText("保存二维码");

        } else if (opentype == 2) {
            tvType.setText("链接");
            ivEcode.setVisibility(View.GONE);
            tvHttp.setVisibility(View.VISIBLE);
            tvHttp.setText(openurl);
            mAction1.setText("打开链接");
            mAction2.setText("复制链接");
        } else {
            tvTypeTitle.setVisibility(View.GONE);
            tvType.setVisibility(View.GONE);
            ivEcode.setVisibility(View.GONE);
            tvHttp.setVisibility(View.GONE);
            mAction1.setVisibility(View.GONE);
            mAction2.setVisibility(View.GONE);
        }
        // Tapping the QR image opens a full-screen preview of that single URL.
        ivEcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> imagurls = new ArrayList<>();
                imagurls.add(openurl);
                PhotoPreview.builder()
                        .setPhotos(imagurls)
                        .setCurrentItem(0)
                        .setShowDeleteButton(true)
                        .start(context);
            }
        });
        //任务步骤
        List<TaskDetailEntity.TaskstepBean> taskstep = body.getTaskstep();
        // The step list is replaced only when the response has one; a null list keeps the previous
        // steps and still refreshes the adapter.
        if (taskstep != null) {
            mData.clear();
            mData.addAll(taskstep);
        }
        adapter.refresh(mData);
        mLayoutInfoMsg.setVisibility(View.GONE);
    }

    /**
     * Converts a seconds string to a label: "125" is over 60 and gives 125/60=2 and 125%60=5, so
     * "2分5秒"; "60" is not over 60 and gives "60秒"; an empty string returns "".
     */
    private String getdata(String str) {
        if (!str.isEmpty()) {
            if (Integer.parseInt(str) > 60) {
                str = Integer.parseInt(str) / 60 + "分" + Integer.parseInt(str) % 60 + "秒";

            } else {
                str = str + "秒";
            }

            return str;
        }
        return "";
    }

    private Call<BaseEntity> taskOrder;

    /**
     * 添加图片
     *
     * @param url
     */
    private void addImg(String url) {
        // Builds a full-width ImageView, loads the URL into it through ImageLoader and appends it
        // to llImage.
        ImageView img = new ImageView(this);
        ImageLoader.displayImage(this, url, img);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayMetrics dm = new DisplayMetrics();    //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((int) (48 * dm.density), (int) (48 * dm.density));
        // Margins are raw pixels, not scaled by density.
        layoutParams.leftMargin = 20;
        layoutParams.rightMargin = 20;
        layoutParams.topMargin = 20;
        llImage.addView(img, layoutParams);

    }

    /**
     * Every presenter callback first dismisses the progress shown before the request, then
     * branches on the type tag.
     */
    @Override
    public void onSuccess(String code, String msg, Object data, String type) {
        dismissProgress();
        if ("usercaninformapi".equals(type)) {
            // For the report-eligibility check, data is a Boolean: true opens the report form,
            // false shows a "no permission" toast.
            if ((Boolean) data) {
                new ReportDialog(this)
                        .setOnButtonClickedListener(new ReportDialog.OnButtonClickedListener() {
                            @Override
                            public void onConfirm(int reportType, String reportDescription) {
                                showProgress();
                                // Sends the task id, the chosen report type and the description;
                                // the result returns as type "saveinformapi".
                                mPresenter.saveinformapi(String.valueOf(mTaskInfo.getT_id()),
                                        String.valueOf(reportType), reportDescription, "saveinformapi");
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
            } else {
                Toast.makeText(context, "暂时没有举报资格", Toast.LENGTH_SHORT).show();
            }
        } else if ("saveinformapi".equals(type)) {
            //举报成功
            Toast.makeText(context, "举报成功！", Toast.LENGTH_SHORT).show();
        } else if ("appealbyuserbtnapi".equals(type)) {
        }
    }

    /**
     * Progress is dismissed here as well, so a failed request never leaves the spinner showing.
     */
    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        if ("隐藏按钮".equals(msg)) {
            mReport.setVisibility(View.GONE);
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created on the main thread, so download results posted from the worker thread in onDownLoad
     * show their toasts there: what=1 means saved, what=2 means failed.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    Toast.makeText(TaskDetailActivity.this, "保存成功", Toast.LENGTH_SHORT)
                            .show();
                    break;
                case 2:
                    Toast.makeText(TaskDetailActivity.this, "保存失败", Toast.LENGTH_SHORT)
                            .show();
                    break;

                default:
                    break;
            }
        }
    };
    private ArrayList<String> Imageurls = new ArrayList<>();
    /**
     * 1 means the task uses a QR code, 2 a link; it stays 0 until loaded, so both action buttons
     * do nothing before that.
     */
    private int opentype;
    private String openurl;
    private ClipboardManager mClipboardManager;

    @Override
    protected int layoutResID() {
        return R.layout.activity_task_detail_update;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (taskDetail != null) {
            taskDetail.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so it can finish a share that returned from
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    private void setWebsetting() {
    }

    @Override
    public boolean ismain() {
        return true;
    }

    /**
     * Single click handler for the bound buttons, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_title_right, R.id.tv_action_1, R.id.tv_action_2, R.id.tv_img,
            R.id.tv_order, R.id.tv_msg, R.id.tv_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop:
                Intent intent = new Intent(this,ShopActivity.class);
                intent.putExtra("userId",publisherId);
                startActivity(intent);
                break;
            case R.id.iv_title_right:
                // An empty stored user id means logged out: a "login_out" event is posted and the
                // screen closes instead of acting.
                if (SPUtils.getInstance().getString("userid").equals("")) {
                    RxBus.getInstance().post(new RxEvent("login_out"));
                    finish();
                    return;
                }
                // The report flow runs in steps: this warning, an eligibility check with the task
                // money, the report form, then saveinformapi.
                new AlertDialog.Builder(this)
                        .setMessage("举报成功后，将会获得奖励，若恶意举报，经系统查实，将对您进行不低于2元的处罚")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mTaskInfo == null) {
                                    return;
                                }
                                showProgress();
                                mPresenter.usercaninformapi(String.valueOf(mTaskInfo.getMoney()),
                                        "usercaninformapi");
                            }
                        })
                        .show();
                break;
            case R.id.tv_action_1:
                switch (opentype){
                    case 1:
                        // 识别二维码并打开其中的链接
                        Glide.with(this).asFile()
                                .load(openurl)
                                .into(new SimpleTarget<File>() {
                                    @Override
                                    public void onResourceReady(File resource, Transition<? super File> transition) {
                                        String path = resource.getAbsolutePath();
                                        CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                                            @Override
                                            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                                                CommonUtils.openUrl(TaskDetailActivity.this, result);
                                            }

                                            @Override
                                            public void onAnalyzeFailed() {
                                                ToastUtils.showShortToastSafe("没有识别到二维码");
                                            }
                                        });
                                    }
                                });
                        break;
                    case 2:
                        CommonUtils.openUrl(this, openurl);
                        break;
                    default:
                        break;
                }
                break;

            case R.id.tv_action_2:
                switch (opentype){
                    case 1:
                        // Saves the QR image by its URL on a background thread; see onDownLoad.
                        onDownLoad(openurl);


                        break;
                    case 2:
                        // Puts the link on the clipboard as plain text labelled "url".
                        mClipboardManager.setPrimaryClip(ClipData.newPlainText("url", openurl));
                        ToastUtils.showShortToastSafe("已复制到剪贴板链接");
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_img:
                // Throttles repeated share taps using AppUtils.isFastClick.
                if (AppUtils.isFastClick()) {
                    ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                    return;
                }
                share();

                break;
            case R.id.tv_order:
                if (SPUtils.getInstance().getString("userid").equals("")) {
                    RxBus.getInstance().post(new RxEvent("login_out"));
                    finish();
                    return;
                }
                // The enabled flag set in setView blocks rejected, under-review and finished
                // tasks.
                if (!tvOrder.isEnabled()) {//确定不可点击
                    return;
                }
                // Only "0" (claim, a network call) and "1" (submit, which goes to the task list)
                // act; each is throttled separately.
                switch (ordertype) {
                    case "0"://领取任务
                        if (AppUtils.isFastClick()) {
                            ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                            return;
                        }
                        getTaskOrder();
                        break;
                    case "1"://提交任务
                        if (AppUtils.isFastClick()) {
                            ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                            return;
                        }
                        confirmOrder();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_msg:
                if (SPUtils.getInstance().getString("userid").equals("")) {
                    RxBus.getInstance().post(new RxEvent("login_out"));
                    finish();
                    return;
                }
                if (mTaskInfo == null) {
                    return;
                }
                // Chat opens only when connecttype is "1"; otherwise a toast says chat needs a
                // task relationship.
                if ("1".equals(mTaskInfo.getConnecttype())) {
                    ChatMsgActivity.Companion.intentTo(this, String.valueOf(mTaskInfo.getU_id()), mTaskInfo.getUser());
                } else {
                    ToastUtils.showShortToastSafe("有任务往来才可以进行聊天");
                }
                break;
        }
    }

    /**
     * 保存二维码到相册
     *
     * @param filePath
     */
    private void onDownLoad(final String filePath) {
        // The download runs on a new thread; the Bitmap success and the failure callbacks post
        // what=1 or what=2 to the handler with a one-second delay, and the File success callback
        // does nothing.
        DownLoadImageService service = new DownLoadImageService(getApplicationContext(),
                filePath,
                new ImageDownLoadCallBack() {

                    @Override
                    public void onDownLoadSuccess(Bitmap bitmap) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessageDelayed(message, 1000);

                    }

                    @Override
                    public void onDownLoadSuccess(File file) {

                    }

                    @Override
                    public void onDownLoadFailed() {
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessageDelayed(message, 1000);
                    }
                });
        new Thread(service).start();
    }

    /**
     * 分享
     */
    public void share() {
        // The shared page URL is the base URL plus the task id, e.g. task id "42" gives BASEURL +
        // "/renwu/shareindex?t_id=42".
        String url = ConstantValue.BASEURL + "/renwu/shareindex?t_id=" + taskId;
        UMWeb web = new UMWeb(url);
        web.setTitle(TextUtils.isEmpty(tasktitle) ? "小白赚钱" : tasktitle);//标题
        web.setThumb(new UMImage(context, R.mipmap.ic_launcher));  //缩略图
        web.setDescription(TextUtils.isEmpty(tasktext) ? getString(R.string.text_yaoqing1) : tasktext);//描述

        ShareAction action = new ShareAction(this);
        action.withMedia(web);
        // Restricts the share panel to these four targets, and shareListener reports the result
        // with a toast.
        action.setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        action.setCallback(shareListener);
        action.open();
    }

    /**
     * 分享监听
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToastSafe("分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToastSafe("分享失败了");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToastSafe("分享取消了");

        }
    };

    /**
     * Claims the task; on code "100" it opens UnFinishTaskActivity and closes this screen,
     * otherwise it shows the server's message in a dialog whose confirm button also closes this
     * screen.
     */
    public void getTaskOrder() {
        taskOrder = RetrofitHelper.getInstance().getTaskOrder(userid, taskId);
        taskOrder.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response != null) {
                    BaseEntity body = response.body();
                    if (body != null) {
                        if ("100".equals(body.getCode())) {
                            Intent intent = new Intent(context, UnFinishTaskActivity.class);
                            // Both the "t_id" and "o_id" extras are filled from the returned order
                            // id.
                            intent.putExtra("t_id", "" + body.getOrder_id());
                            intent.putExtra("o_id", "" + body.getOrder_id());
                            startActivity(intent);
                            finish();
                        } else {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(TaskDetailActivity.this);
                            builder.setTitle("提示").setMessage(body.getRinfo()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    finish();
                                }
                            }).show();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                // On a network failure only a toast is shown and the screen stays open, so the
                // user can tap again.
                ToastUtils.showLongToast(t.getMessage());
            }
        });
    }

    /**
     * Makes no request here: submitting a claimed task goes through MyTaskActivity, and this
     * screen is closed.
     */
    public void confirmOrder() {
        Intent intent = new Intent(this, MyTaskActivity.class);
        startActivity(intent);
        finish();
    }
}
