/*
 * Shows one recommended task: the activity asks the server for a recommended task id, loads that
 * task's details and fills the header, the entry section (QR image or link) and the step list. The
 * task id is replaced, not stacked: each fetch of a recommended or filtered id overwrites taskId
 * and reloads the whole page. ordertype, opentype and openurl from the last detail response drive
 * the order button, the two entry action buttons and sharing. Reporting goes through
 * TaskPresenter, whose results come back through onSuccess and onFailed and are told apart by the
 * request tag string. Image saving runs on a worker thread and reports back through a Handler.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.norteren.noobmoney.entity.TaskDetailidEntity;
import com.norteren.noobmoney.helper.ImageLoader;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.CommonUtils;
import com.norteren.noobmoney.util.MobUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.ReportDialog;
import com.norteren.noobmoney.widget.ScreenTaskDialog;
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
 * 任务详情
 */

public class TaskDetailRecommendActivity extends BaseActivity implements IView {

    public static final String t_id = "t_id";
    public static final String t_avatar = "t_avatar";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;

    AVLoadingIndicatorView avi;

    private TaskDetailAdapter adapter;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_task_remain)
    TextView tvTaskRemain;
    @BindView(R.id.tv_task_money)
    TextView tvTaskMoney;
    @BindView(R.id.iv_task_img)
    ImageView ivTaskImg;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_task_id)
    TextView tvTaskID;
    @BindView(R.id.tv_finish_time)
    TextView tv_finishtime;
    @BindView(R.id.tv_finish_num)
    TextView tv_finishnum;
    @BindView(R.id.tv_auto_pass_time)
    TextView tv_autotime;
    @BindView(R.id.tv_xsz)
    TextView tv_xsz;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.tv_img)
    ImageView tv_img;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.iv_ecode)
    ImageView ivEcode;
    @BindView(R.id.tv_http)
    TextView tvHttp;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_pingbi)
    TextView tv_pingbi;
    @BindView(R.id.tv_action_1)
    protected TextView mAction1;
    @BindView(R.id.tv_action_2)
    protected TextView mAction2;
    @BindView(R.id.et_info_msg)
    EditText mEtInfoMsg;
    @BindView(R.id.cb_info_msg)
    CheckBox mCbInfoMsg;
    @BindView(R.id.layout_info_msg)
    LinearLayout mLayoutInfoMsg;
    @BindView(R.id.tv_report)
    protected TextView mReport;

    private TaskPresenter mPresenter;

    /**
     * Order state from the last detail response, "0" to "4". It picks the order button's text and
     * enabled state, and the action the button runs when tapped.
     */
    private String ordertype = "";

    /**
     * Step list shown by the adapter. It is replaced only when a response carries a non-null step
     * list; otherwise the previous task's steps stay and are shown again.
     */
    private List<TaskDetailEntity.TaskstepBean> mData = new ArrayList<>();

    /**
     * openurl is the QR image address or the link, depending on opentype. userid is read once from
     * preferences in initData and sent with the detail and claim requests.
     */
    private String openurl, userid;
    /**
     * 1 means the entry is a QR image, 2 means a link, and any other value hides the entry
     * section. It is 0 when the response has no taskinfo.
     */
    private int opentype;
    private ClipboardManager mClipboardManager;
    /**
     * taskId is overwritten by each recommend or filter response and is used by the detail, claim
     * and share calls. taskname is passed to the filter dialog and request. tasktitle and tasktext
     * feed the share card.
     */
    private String taskId, avatar, taskname, tasktitle, tasktext;
    private Call<TaskDetailEntity> taskDetail;
    private Call<TaskDetailidEntity> taskrecommendapi;
    private Call<TaskDetailidEntity> taskfilterapi;
    private Call<BaseEntity> taskOrder;
    private TaskDetailEntity.TaskinfoBean mTaskInfo;
    /**
     * Stays -1 until a detail response with taskinfo arrives. The shop button sends whatever value
     * it holds at that moment.
     */
    private int publisherId = -1; //发布任务的人的Id
    /**
     * Avatar requests are cropped to a circle and show user_icon while loading, on error and when
     * the URL is null.
     */
    private RequestOptions options = RequestOptions.circleCropTransform()
            .error(R.drawable.user_icon)
            .placeholder(R.drawable.user_icon)
            .fallback(R.drawable.user_icon);
    private ArrayList<String> Imageurls = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_task_detail_recommend;
    }


    /**
     * Setup runs in this order: ad SDK init, presenter, cached user id, fetching a recommended
     * task, checking report-button visibility, then the step list. The tutorial dialog is shown
     * last, unless the user turned it off.
     */
    @Override
    protected void initData() {
        String qid = AdManager.getInstance(this).getAndroidQid(TaskDetailRecommendActivity.this);
        // The user id comes from preferences, and the result is only logged on success. Any
        // failure is ignored, so the task page loads either way.
        AdManager.getInstance(this).init(TaskDetailRecommendActivity.this, "YOUR_APP_ID", SPUtils.getInstance().getString("userid"), "YOUR_APP_SECRET", qid, new CommonCallBack() {
            @Override
            public void onSuccess(String s) {
                Log.e(HomeActivity.class.getSimpleName(), "onSuccess: " + s);
            }

            @Override
            public void onFailure(String s) {

            }
        });
        mPresenter = new TaskPresenter(this);
        userid = SPUtils.getInstance().getString("userid");
        tvTitle.setText("悬赏详情");
        tv_img.setVisibility(View.VISIBLE);

        setWebsetting();
        // Starts the chain getDataid, then getData, then setView. The adapter created below is
        // used only when setView runs inside a network callback, which happens after this method
        // returns.
        getDataid();
        getVisibility();
        adapter = new TaskDetailAdapter(context);
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);

        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Reads the stored "no_alert" flag. The dialog's callback saves its checkbox state, so
        // ticking it stops the dialog on later visits.
        final boolean noAlert = SPUtils.getInstance().getBoolean("no_alert");
        if (!noAlert) {
            new TeachingDialog(this).setOnButtonClickedListener(noAlertChecked -> {
                SPUtils.getInstance().put("no_alert", noAlertChecked);
            }).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Boolean isfits() {
        return true;
    }


    @Override
    public boolean ismain() {
        return true;
    }

    /**
     * Cancels only the detail request. The recommend, filter and claim calls are left to finish.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (taskDetail != null) {
            taskDetail.cancel();
        }
    }

    /**
     * Forwards the result to the share SDK so it can deliver the share outcome to shareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void setWebsetting() {
    }

    /**
     * Opens the filter dialog for the current task name. The id the user confirms is sent to the
     * filter request.
     */
    private void showWindow() {
        new ScreenTaskDialog(this, taskname)
                .setOnConfirmListener(new ScreenTaskDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String id) {
                        getDataFilter(id);
                    }
                })
                .show();
    }

    /**
     * Sends the current taskId, taskname and the chosen id. On code "100" it stores the returned
     * t_id, then calls getDataid, whose own response replaces taskId again before details load.
     */
    private void getDataFilter(String id) {
        taskfilterapi = RetrofitHelper.getInstance().taskfilterapi(taskId, taskname, id);
        taskfilterapi.enqueue(new Callback<TaskDetailidEntity>() {
            @Override
            public void onResponse(Call<TaskDetailidEntity> call, Response<TaskDetailidEntity> response) {
                if (response != null) {
                    TaskDetailidEntity bean = response.body();
                    if (bean != null) {
                        if ("100".equals(bean.getCode())) {
                            taskId = bean.getT_id() + "";
                            getDataid();
                        } else {
                            ToastUtils.showShortToastSafe(bean.getRinfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskDetailidEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
            }
        });
    }

    /**
     * Asks for a recommended task id with no arguments. Only a body with code "100" moves on to
     * getData; any other code shows the server's rinfo text.
     */
    private void getDataid() {
        taskrecommendapi = RetrofitHelper.getInstance().taskrecommendapi();
        taskrecommendapi.enqueue(new Callback<TaskDetailidEntity>() {
            @Override
            public void onResponse(Call<TaskDetailidEntity> call, Response<TaskDetailidEntity> response) {
                if (response != null) {
                    TaskDetailidEntity bean = response.body();
                    if (bean != null) {
                        if ("100".equals(bean.getCode())) {
                            // The id is turned into a string by concatenation, so the detail and
                            // share calls receive it as text.
                            taskId = bean.getT_id() + "";
                            Log.e("taskinfoapi", "taskId=" + taskId + "====userid=" + userid);
                            getData();
                        } else {
                            ToastUtils.showShortToastSafe(bean.getRinfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskDetailidEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
                if (avi != null) {
                    avi.hide();
                }
            }
        });
    }

    /**
     * 拉取任务详情数据
     */
    private void getData() {
        avi.show();

        // Both parameters must already be set: userid from initData, taskId from a recommend or
        // filter response. The call is kept in a field so onDestroy can cancel it.
        taskDetail = RetrofitHelper.getInstance().getTaskDetail(userid, taskId);
        taskDetail.enqueue(new Callback<TaskDetailEntity>() {
            @Override
            public void onResponse(Call<TaskDetailEntity> call, Response<TaskDetailEntity> response) {
                if (response != null) {
                    TaskDetailEntity bean = response.body();
                    if (bean != null) {
                        // Only code "100" fills the page. Other codes show rinfo and leave the
                        // previous task's views as they were.
                        if ("100".equals(bean.getCode())) {
                            setView(bean);
                        } else {
                            ToastUtils.showShortToastSafe(bean.getRinfo());
                        }
                    }
                    // Runs for both success and error codes, but only when the response object
                    // itself is non-null.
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
     * 请求是否可以举报
     */
    private void getVisibility() {
        // The tag comes back in onSuccess or onFailed. A failure whose message is the hide-button
        // text hides the report button.
        mPresenter.appealbyuserbtnapi("appealbyuserbtnapi");
    }

    /**
     * Fills the page from one detail response. Header fields are set only when taskinfo is
     * present. The order button, the entry section and the step list are updated on every call, so
     * values from an earlier task are overwritten.
     */
    @SuppressLint("SetTextI18n")
    private void setView(TaskDetailEntity body) {
        mTaskInfo = body.getTaskinfo();
        if (mTaskInfo != null) {
            // An empty task name shows a fixed default title instead of a "task name:" label.
            tvTaskTitle.setText(TextUtils.isEmpty(mTaskInfo.getTaskname()) ? "小白任务" : "任务名称：" + mTaskInfo.getTaskname());
            tvTaskRemain.setText(String.format("剩余%s份", "" + mTaskInfo.getLastnumber()));
            tvTaskMoney.setText(String.format("+%s元", "" + mTaskInfo.getMoney()));
            tvTaskID.setText("任务ID:" + mTaskInfo.getT_id());
            // Average submit time arrives as a seconds string and is formatted by getdata, for
            // example "125" becomes 2 minutes 5 seconds.
            tv_finishtime.setText("完成时间：" + getdata(mTaskInfo.getAvesubmittime()));
            tv_finishnum.setText("已完成：" + mTaskInfo.getFinishnumber());
            tv_autotime.setText("审核周期：" + mTaskInfo.autopasstime);
            tv_xsz.setText("悬赏主：" + mTaskInfo.nick);
            this.publisherId = mTaskInfo.getU_id();
            tv_user_id.setText("用户ID:" + mTaskInfo.getU_id());
            avatar = mTaskInfo.getAvatar();
            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(context).load(avatar).apply(options).into(ivTaskImg);
            }
            taskname = body.getTaskinfo().getTaskname();
        }
        tasktitle = body.getTasktitle();
        tasktext = body.getTasktext();
        ordertype = body.getOrdertype();
        String taskBtn = "";
        // Codes "0" and "1" leave the button enabled so onViewClicked can claim or submit. Codes 2
        // to 4 disable it. Any other code gives an empty label and keeps the button's previous
        // enabled state.
        switch (ordertype) {
            case "0"://任务可获取
                taskBtn = "领取任务";
                tvOrder.setEnabled(true);
                break;
            case "1": //未完成状态
                taskBtn = "提交任务";
                tvOrder.setEnabled(true);
                break;
            case "2":  //任务已被拒绝
                taskBtn = "审核失败";
                tvOrder.setEnabled(false);
                break;
            case "3": //审核中
                taskBtn = "审核中";
                tvOrder.setEnabled(false);
                break;
            case "4": //已完成
                taskBtn = "已完成";
                tvOrder.setEnabled(false);
                break;
        }
        tvOrder.setText(taskBtn);
        tvText.setTextIsSelectable(true);
        // A response without taskinfo leaves the text empty and hides the entry views below.
        tvText.setText(mTaskInfo != null ? mTaskInfo.getText() : "");
        // These two values are also read later by the action buttons and the QR preview, so they
        // must be set before any of those are tapped.
        opentype = mTaskInfo != null ? mTaskInfo.getOpentype() : 0;
        openurl = mTaskInfo != null ? mTaskInfo.getOpenurlurl() : null;
        // All four views are made visible first, because a previous task may have hidden them in
        // the else branch.
        tvTypeTitle.setVisibility(View.VISIBLE);
        tvType.setVisibility(View.VISIBLE);
        mAction1.setVisibility(View.VISIBLE);
        mAction2.setVisibility(View.VISIBLE);
        // The QR case shows the image and hides the link text. The link case does the opposite.
        if (opentype == 1) {//为二维码
            tvType.setText("二维码");
            ivEcode.setVisibility(View.VISIBLE);
            tvHttp.setVisibility(View.GONE);
            // 加载二维码图片
            Glide.with(this).load(openurl).into(ivEcode);
            mAction1.setText("打开二维码识别");
            mAction2.setText("保存二维码");
        } else if (opentype == 2) {//为链接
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

        // Tapping the QR image opens a full-screen preview of a one-item list holding openurl,
        // read at tap time.
        ivEcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add(openurl);
                PhotoPreview.builder()
                        .setPhotos(imgs)
                        .setCurrentItem(0)
                        .setShowDeleteButton(true)
                        .start(context);
            }
        });

        List<TaskDetailEntity.TaskstepBean> taskstep = body.getTaskstep();
        // A null step list keeps the previous contents of mData. refresh is still called, so the
        // list redraws either way.
        if (taskstep != null) {
            mData.clear();
            mData.addAll(taskstep);
        }
        adapter.refresh(mData);
        mLayoutInfoMsg.setVisibility(View.GONE);
    }

    /**
     * Turns a seconds string into minutes and seconds. "125" is over 60, so 125/60=2 and 125%60=5,
     * giving "2分5秒". "60" is not over 60 and gives "60秒". An empty string gives "". A non-numeric
     * string makes Integer.parseInt throw NumberFormatException.
     */
    private String getdata(String time) {
        if (!time.isEmpty()) {
            if (Integer.parseInt(time) > 60) {
                int fen = Integer.parseInt(time) / 60;
                int miao = Integer.parseInt(time) % 60;
                return fen + "分" + miao + "秒";
            } else {
                return time + "秒";
            }
        } else {
            return "";
        }

    }

    /**
     * Creates an ImageView, starts loading url into it, and appends it to llImage. It is full
     * width, wraps its content height, and has 20px left, right and top margins.
     */
    private void addImg(String url) {
        final ImageView imageView = new ImageView(this);
        ImageLoader.displayImage(this, url, imageView);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Converts 48 dp to pixels. At density 3.0 this gives 144.
        int px = (int) (48 * (dm.density));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                px, px);
        layoutParams.leftMargin = 20;
        layoutParams.rightMargin = 20;
        layoutParams.topMargin = 20;
        llImage.addView(imageView, layoutParams);
    }

    /**
     * Takes results from the download thread on the main thread. what=1 shows the save-success
     * toast and what=2 the save-failed toast. Other values are ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Toast.makeText(TaskDetailRecommendActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(TaskDetailRecommendActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    /**
     * The report, order and shop buttons need state from the last detail response. The report and
     * order paths first check that a user id is stored; without one they post a "login_out" event
     * and close this screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_action_1, R.id.tv_action_2, R.id.tv_img, R.id.tv_msg, R.id.tv_order, R.id.tv_pingbi, R.id.tv_shop, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_report:
                if (SPUtils.getInstance().getString("userid").equals("")) {
                    RxBus.getInstance().post(new RxEvent("login_out"));
                    finish();
                } else {
                    AlertDialog dg = new AlertDialog.Builder(this).setMessage("举报成功后，将会获得奖励，若恶意举报，经系统查实，将对您进行不低于2元的处罚").
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The report check sends the task's money, so nothing is sent
                                    // until a detail response with taskinfo has arrived.
                                    if (mTaskInfo == null) {
                                        return;
                                    }
                                    showProgress();
                                    // The progress indicator shown here is dismissed in onSuccess
                                    // or onFailed when the presenter replies.
                                    mPresenter.usercaninformapi(String.valueOf(mTaskInfo.getMoney()), "usercaninformapi");
                                }
                            }).show();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action_1:
                // For a QR entry, Glide downloads the image to a file, the file is decoded, and
                // the decoded text is opened as a URL. A link entry opens openurl directly.
                if (opentype == 1) {
                    // 下载二维码图片后识别并打开其中的链接
                    Glide.with(this).asFile().load(openurl).into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            CodeUtils.analyzeBitmap(resource.getAbsolutePath(), new CodeUtils.AnalyzeCallback() {
                                @Override
                                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                                    CommonUtils.openUrl(TaskDetailRecommendActivity.this, result);
                                }

                                @Override
                                public void onAnalyzeFailed() {
                                    ToastUtils.showShortToastSafe("没有识别到二维码");
                                }
                            });
                        }
                    });
                } else if (opentype == 2) {
                    CommonUtils.openUrl(this, openurl);
                }
                break;
            case R.id.tv_action_2:
                // QR entries are saved through onDownLoad, and link entries are copied to the
                // clipboard as plain text. Other opentype values do nothing.
                if (opentype == 1) {
                    onDownLoad(openurl);
                } else if (opentype == 2) {
                    mClipboardManager.setPrimaryClip(ClipData.newPlainText("url", openurl));
                    ToastUtils.showShortToastSafe("已复制到剪贴板链接");
                }
                break;
            case R.id.tv_img: {
                // AppUtils.isFastClick rejects a quick repeat tap with a toast instead of sharing.
                if (AppUtils.isFastClick()) {
                    ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                    return;
                }
                share();
            }
            break;
            case R.id.tv_msg:
                MobUtils.onMobEvent(this, "CHANGE_ANOTHER_ONE");
                // The "change another one" button logs an analytics event and then reloads the
                // page with a new recommended task.
                getDataid();
                break;
            case R.id.tv_order:
                if (SPUtils.getInstance().getString("userid").equals("")) {
                    RxBus.getInstance().post(new RxEvent("login_out"));
                    finish();
                } else {
                    // The enabled state set in setView acts as a second guard: only codes "1"
                    // (submit) and "0" (claim) have actions. Each is guarded against fast repeat
                    // taps.
                    if (tvOrder.isEnabled()) {
                        switch (ordertype) {
                            case "1": //提交任务
                            {
                                if (AppUtils.isFastClick()) {
                                    ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                                    return;
                                }
                                confirmOrder();
                            }
                            break;
                            case "0": {//领取任务
                                if (AppUtils.isFastClick()) {
                                    ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                                    return;
                                }
                                getTaskOrder();
                            }
                            break;
                        }
                    }
                }

                break;
            case R.id.tv_pingbi:
                showWindow();
                break;
            case R.id.tv_shop: {
                Intent intent = new Intent(this, ShopActivity.class);
                // publisherId is -1 if no task details have loaded yet.
                intent.putExtra("userId", publisherId);
                startActivity(intent);
            }
            break;
        }
    }


    /**
     * Builds a share card for the current task and opens the share panel. If the task title or
     * text is empty, fixed defaults are used.
     */
    public void share() {
        // The page URL is built from BASEURL plus the share path, with taskId as the t_id query
        // value.
        String shareUrl = ConstantValue.BASEURL + "/renwu/shareindex?t_id=" + taskId;
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(TextUtils.isEmpty(tasktitle) ? "小白赚钱" : tasktitle);
        web.setThumb(new UMImage(context, R.mipmap.ic_launcher));
        web.setDescription(TextUtils.isEmpty(tasktext) ? getString(R.string.text_yaoqing1) : tasktext);
        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(web);
        // Only these four targets are offered in the share panel. The outcome is reported through
        // shareListener.
        shareAction.setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.setCallback(shareListener);
        shareAction.open();
    }

    /**
     * Shows a toast for success, error and cancel. The start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {//分享开始的回调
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
     * 领取任务
     */
    public void getTaskOrder() {
        // Claims the current task for the cached user. On code "100" it opens the unfinished-task
        // screen and closes this one. On any other code it shows rinfo in a dialog, and confirming
        // the dialog also closes this screen.
        taskOrder = RetrofitHelper.getInstance().getTaskOrder(userid, taskId);
        taskOrder.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response != null) {
                    BaseEntity bean = response.body();
                    if (bean != null) {
                        if ("100".equals(bean.getCode())) {
                            Intent intent = new Intent(context, UnFinishTaskActivity.class);
                            // Both the "t_id" and "o_id" extras carry the returned order_id.
                            intent.putExtra("t_id", bean.getOrder_id() + "");
                            intent.putExtra("o_id", bean.getOrder_id() + "");
                            startActivity(intent);
                            finish();
                        } else {
                            new AlertDialog.Builder(TaskDetailRecommendActivity.this)
                                    .setTitle("提示")
                                    .setMessage(bean.getRinfo())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                ToastUtils.showLongToast(t.getMessage());
            }
        });
    }

    /**
     * 确认提交任务
     */
    public void confirmOrder() {
        // Submitting is not done here. It opens the user's task list and closes this screen.
        startActivity(new Intent(this, MyTaskActivity.class));
        finish();
    }

    /**
     * Downloads the image at url with the application context, on a new thread started below. The
     * Bitmap callback posts a success message, the failure callback posts a failure message, and
     * the File callback does nothing.
     */
    private void onDownLoad(String url) {
        DownLoadImageService service = new DownLoadImageService(getApplicationContext(),
                url, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {

            }

            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                Message message = new Message();
                message.what = 1;
                // The message goes through the Handler so the toast is shown on the main thread,
                // after a delay of 1000 ms.
                handler.sendMessageDelayed(message, 1000);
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
     * Mvp接口回调
     */
    @Override
    public void onSuccess(String code, String msg, Object data, String requestTag) {
        // Every presenter reply first hides the progress indicator, then is routed by its request
        // tag. The report-button check tag has no success action.
        dismissProgress();
        if ("usercaninformapi".equals(requestTag)) {
            // For the report check, data is cast to boolean. true opens the report dialog, and
            // false shows a toast saying the user cannot report yet.
            if ((boolean) data) {
                ReportDialog dialog = new ReportDialog(this);
                dialog.setOnButtonClickedListener(new ReportDialog.OnButtonClickedListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(int infoId, String infoMsg) {
                        showProgress();
                        // mTaskInfo is non-null here, because the report path returns before
                        // calling usercaninformapi when it is null. The chosen reason id and
                        // message are sent with the task id.
                        mPresenter.saveinformapi(String.valueOf(mTaskInfo.getT_id()), String.valueOf(infoId), infoMsg, "saveinformapi");
                    }
                });
                dialog.show();
            } else {
                Toast.makeText(context, "暂时没有举报资格", Toast.LENGTH_SHORT).show();
            }
        } else if ("saveinformapi".equals(requestTag)) {
            Toast.makeText(context, "举报成功！", Toast.LENGTH_SHORT).show();
        } else if ("appealbyuserbtnapi".equals(requestTag)) {
        }
    }

    /**
     * Mvp接口回调
     */
    @Override
    public void onFailed(String code, String msg) {
        // Hides the progress indicator. Only the hide-button message has a special action: it
        // removes the report button. Any other message is shown as a toast.
        dismissProgress();
        if ("隐藏按钮".equals(msg)) {
            mReport.setVisibility(View.GONE);
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
