/*
 * Shows one accepted order of a task and lets the taker finish it, cancel it, chat about it or
 * appeal it. initData reads the order id from the Intent, configures the web view, fetches the
 * order detail and sets up two lists: a 3-column grid of freely picked images and a vertical list
 * of task steps, each of which gets its own uploaded screenshot. Picker results return through
 * onActivityResult, and uploads go through AppPresenter, which reports back to onSuccess or
 * onFailed keyed by an action type string. Submission needs every required step to already hold an
 * uploaded URL, and onDestroy cancels any pending Retrofit calls.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.image.imagepicker.ImagePicker;
import com.image.imagepicker.bean.ImageItem;
import com.image.imagepicker.ui.ImageGridActivity;
import com.image.imagepicker.ui.ImagePreviewDelActivity;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ImagePickerAdapter;
import com.norteren.noobmoney.adapter.TaskDetailUnAdapter;
import com.norteren.noobmoney.entity.BaseEntity;
import com.norteren.noobmoney.entity.SubmitOrderDetailEntity;
import com.norteren.noobmoney.entity.UploadFilesEntity;
import com.norteren.noobmoney.entity.UploadPicEntity;
import com.norteren.noobmoney.mvp.presenter.AppPresenter;
import com.norteren.noobmoney.mvp.view.activity.v2.ChatMsgActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.ComplainActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.ComUtils;
import com.norteren.noobmoney.util.CommonUtils;
import com.norteren.noobmoney.util.Logger;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.util.v2.GlideUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.service.DownLoadImageService;
import me.iwf.photopicker.service.ImageDownLoadCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the grid adapter's click listener and as the IView that AppPresenter reports upload
 * results to.
 */
public class UnFinishTaskActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener, IView {
    /**
     * Intent extra keys; only the order id drives the network calls here, while the task id is
     * read but only logged.
     */
    public static final String t_id = "t_id";
    public static final String o_id = "o_id";
    /**
     * Request codes that let onActivityResult tell the grid picker apart from the
     * preview-and-delete screen.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Position the grid adapter reports for its add cell; onItemClick opens the picker when it
     * sees this value instead of a real index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    protected TextView mAction1 ;
    protected TextView mAction2 ;
    /**
     * Kept so onDestroy can cancel them; setAppealOrder also stores its call in cancleOrder, so
     * only the latest of the two is held.
     */
    private Call<BaseEntity> cancleOrder;
    private Call<BaseEntity> submitOrder;
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * pickImage caps each pick at this minus the current count, e.g. with 4 images already chosen
     * the picker allows 5 more.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    private String taskId;
    private String orderId;
    private Call<SubmitOrderDetailEntity> taskDetail;
    private String userid;
    RecyclerView recyclerView;
    WebView webview;
    TextView tvTaskTitle;
    TextView tvTitle;
    TextView tvChat;
    TextView tv_user;
    TextView tv_u_id;
    TextView tv_task_id;
    TextView tv_jiedantime;
    TextView tv_tijiaotime;
    TextView tvUser;
    TextView tvTerminal;
    TextView tv_sx;
    ImageView ivBack;
    TextView tvText;
    ImageView ivTaskImg;
    TextView tv_finish_percent;
    EditText et_tj;
    LinearLayout llImage;
    TextView tvTaskRemain;
    TextView tvTaskMoney;
    TextView tvTypeTitle;
    TextView tvType;
    TextView tvHttp;
    ImageView ivEcode;
    RecyclerView recyclerview;
    private TaskDetailUnAdapter detailAdapter;
    /**
     * Step list shared by the detail adapter, the single-image upload result and submitOrderNew;
     * setView clears and refills it in place.
     */
    private List<SubmitOrderDetailEntity.OrderinfoBean.TaskstepBean> mData = new ArrayList<>();
    TextView tvSubmit;
    LinearLayout tv_ll;
    /**
     * Index of the step whose screenshot is being uploaded; set when a step image is tapped and
     * read when the "uploadfile" result arrives, -1 until the first tap.
     */
    private int nowPosition=-1;
    /**
     * Filled from the order detail: "0" hides the info section, while "1" makes the text required
     * in submitOrderNew.
     */
    String isinfo="";//是否需要提交信息

    /**
     * 1 means openurl is a QR code image, 2 means it is a link; any other value hides the open and
     * save actions.
     */
    private int opentype;
    private String openurl;
    @Override
    public Boolean isfits() {
        return true;
    }

    private String toUserId;
    private String toUserNick;
    private AppPresenter appPresenter;
    @Override
    protected void initData() {
        // Without the extras both ids stay null and are sent to the server as they are.
        if (getIntent() != null) {
            taskId = getIntent().getStringExtra(t_id);
            orderId = getIntent().getStringExtra(o_id);
        }
        // Logged-in user id from shared preferences, passed with submit, cancel and appeal
        // requests.
        userid = SPUtils.getInstance().getString("userid");
        tvTitle.setText("任务详情");
        setWebsetting();
        // getData only enqueues the request; setView fills the views later in the callback, after
        // the rest of this method has built the adapters.
        getData();
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The presenter gets this activity as its IView, so upload results come back through
        // onSuccess and onFailed.
        appPresenter = new AppPresenter(this);
        selImageList = new ArrayList<>();
        // The adapter is handed the same list object that onActivityResult appends to, and
        // setImages is called after each change.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);



        // Tapping a step image remembers that step and opens PictureSelector for exactly one
        // compressed image under request code 1110, which onActivityResult uploads.
        detailAdapter = new TaskDetailUnAdapter(context, new TaskDetailUnAdapter.onImageClickListener() {
            @Override
            public void onImageClick(int position) {
                nowPosition = position;
                PictureSelector.create(UnFinishTaskActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .forResult(1110);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(detailAdapter);
        // Nested scrolling is off so the step list scrolls together with the enclosing page
        // instead of by itself.
        recyclerview.setNestedScrollingEnabled(false);

    }
    private ClipboardManager mClipboardManager;
    /**
     * Fetches the order detail by order id; a body code of "100" fills the views, any other code
     * shows the server's rinfo message.
     */
    private void getData() {
        showProgress();
        Log.e("xuke", "userid = " + userid + ",taskid=" + taskId);
        taskDetail = RetrofitHelper.getInstance().submitOrderDetail( orderId);
        taskDetail.enqueue(new Callback<SubmitOrderDetailEntity>() {
            @Override
            public void onResponse(Call<SubmitOrderDetailEntity> call, Response<SubmitOrderDetailEntity> response) {
                // Only a response with a parsed body reaches setView; a null body just skips it.
                if (response != null) {
                    SubmitOrderDetailEntity body = response.body();
                    if (body != null) {
                        String code = body.getCode();
                        if ("100".equals(code)) {
                            setView(body);
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<SubmitOrderDetailEntity> call, Throwable throwable) {
                ToastUtils.showShortToastSafe(throwable.getMessage());
                dismissProgress();
            }
        });

    }

    /**
     * Copies the order info into the header, the open-method section, the info section and the
     * step list; does nothing if the order info is missing.
     */
    private void setView(SubmitOrderDetailEntity body) {
        final SubmitOrderDetailEntity.OrderinfoBean orderinfo = body.getOrderinfo();
        if (orderinfo != null) {
            // Kept for the chat button, which opens a conversation with this user.
            toUserId = orderinfo.getTu_id();
            toUserNick = orderinfo.getTunick();
            // An empty task name falls back to a fixed default label.
            tvTaskTitle.setText("任务名称:" + (TextUtils.isEmpty(orderinfo.getTaskname()) ? "小白任务" : orderinfo.getTaskname()));
            tv_tijiaotime.setText("接单时间：" + orderinfo.getCreatetime());
            tv_jiedantime.setText("提交时间：" + orderinfo.getSubmittime());
            tvText.setText(orderinfo.tasktext);
            tv_task_id.setText("任务ID:" + orderinfo.getT_id());
            tv_user.setText("接单人:" + orderinfo.getU_id());
            tv_u_id.setText("用户ID:" + orderinfo.getTu_id());
            // finishpercent is formatted by ComUtils.getPercent before display.
            tv_finish_percent.setText("历史任务通过率:"+ComUtils.getPercent(orderinfo.finishpercent));
            //头像
            GlideUtils.Companion.loadRoundAvatarWithFullUrl(this, orderinfo.getTuavatar(), ivTaskImg);
            //申诉按钮是否显示
            int status = orderinfo.getStatus();
            // Status 1 hides the appeal button and status 2 shows it; any other status leaves the
            // layout's default visibility.
            if (status==1){
                tv_sx.setVisibility(View.GONE);
            }else if(status==2){
                tv_sx.setVisibility(View.VISIBLE);
            }
            // openurl is used as the QR image URL when opentype is 1 and as the link text when it
            // is 2.
            opentype = orderinfo.getOpentype();
            openurl = orderinfo.getOpenurlurl();
            //根据打开方式显示二维码或链接
            if (opentype == 1) {
                tvType.setText("二维码");
                ivEcode.setVisibility(View.VISIBLE);
                tvHttp.setVisibility(View.GONE);
                Glide.with(this).load(openurl).into(ivEcode);
                mAction1.setText("打开二维码识别");
                mAction2.setText("保存二维码");
            } else if (opentype==2) {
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
            //设置二维码图片点击事件
            ivEcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(openurl);
                    PhotoPreview.builder()
                            .setPhotos(photos)
                            .setCurrentItem(0)
                            .setShowDeleteButton(true)
                            .start(context);
                }
            });
            // Any value other than "0" shows the info section; the server's infomsg, when present,
            // replaces the input hint.
            isinfo=orderinfo.isinfo;
            if(isinfo.equals("0")){
                tv_ll.setVisibility(View.GONE);
            }else{
                tv_ll.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(orderinfo.getInfomsg())){
                    et_tj.setHint(orderinfo.getInfomsg());
                }
            }

            // A null step list keeps the previous contents of mData, which are still passed to the
            // adapter.
            List<SubmitOrderDetailEntity.OrderinfoBean.TaskstepBean> taskstep = orderinfo.getTaskstep();
            if (taskstep != null) {
                mData.clear();
                mData.addAll(taskstep);
            }
            detailAdapter.refresh(mData);
        }
    }




    /**
     * Configures the web view once: JavaScript, DOM storage and popup windows on, zoom off,
     * single-column layout, and no cache so every load comes from the network.
     */
    private void setWebsetting() {
        WebSettings webSettings = webview.getSettings();
        // 支持javascript
        webSettings.setJavaScriptEnabled(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDefaultTextEncodingName("UTF-8");

        //不使用缓存，只从网络获取数据.
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        // 开启plugin支持
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 开启本地DOM存储
        webSettings.setDomStorageEnabled(true);
        // 加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 隐藏缩放按钮
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Clearing the cache and history together with LOAD_NO_CACHE keeps earlier pages from
        // being shown again.
        webview.clearCache(true);
        webview.clearHistory();
    }




    /**
     * One ButterKnife handler for all buttons, branching on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_action_2, R.id.tv_action_1,  R.id.tv_order, R.id.tv_chat, R.id.tv_cancle,R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chat:
                ChatMsgActivity.Companion.intentTo(this, toUserId, toUserNick);
                break;
            case R.id.tv_order:
                // Submits with the per-step screenshot URLs already uploaded, sending all links in
                // one request.
                submitOrderNew();//每张截图上传后保存链接，提交时一次性传递所有链接
                break;
            case R.id.tv_action_1:
                // The action buttons are hidden for open types other than 1 and 2, so neither
                // switch has a default branch.
                switch (opentype) {
                    case 1:
                        // Downloads the QR image to a local file through Glide, decodes it with
                        // CodeUtils and opens the decoded text as a URL; a failed decode only
                        // shows a toast.
                        Glide.with(this).asFile().load(openurl).into(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                    CodeUtils.analyzeBitmap(resource.getAbsolutePath(), new CodeUtils.AnalyzeCallback() {
                                        @Override
                                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                                            CommonUtils.openUrl(UnFinishTaskActivity.this, result);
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
                }
                break;
            case R.id.tv_action_2:
                switch (opentype) {
                    case 1:
                        onDownLoad(openurl);
                        break;
                    case 2:
                        // The link is copied to the clipboard under the label "url".
                        mClipboardManager.setPrimaryClip(ClipData.newPlainText("url",openurl));
                        ToastUtils.showShortToastSafe("已复制到剪贴板链接");
                        break;
                }
                break;
            case R.id.tv_cancle:
                // AppUtils.isFastClick guards cancel and appeal against repeated taps; a fast tap
                // shows a toast and does nothing else.
                if (AppUtils.isFastClick()) {
                    ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                    break;
                } else {
                    setCancleOrder();
                }
                break;
            case R.id.tv_sx:
                if (AppUtils.isFastClick()) {
                    ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                    break;
                } else {
                    // A confirmation dialog explains the appeal rules first; only the positive
                    // button opens ComplainActivity with the order id and complain_type 2, marking
                    // this user as the appellant.
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("若对方24小时内未处理，您将自动胜诉。如对方反诉，将由客服根据双方历史信誉情况判定")
                            .setPositiveButton("确定",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(UnFinishTaskActivity.this, ComplainActivity.class);
                                    intent.putExtra("orderId",orderId);
                                    intent.putExtra("complain_type", 2);//我是申诉人
                                    startActivity(intent);
                                }
                            }).setNegativeButton("取消",null) .show();
                }
                break;
        }
    }


    /**
     * Receives results from the download thread and shows them on the main thread: what 1 means
     * saved, 2 means failed, and any other value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Toast.makeText(UnFinishTaskActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(UnFinishTaskActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                break;
            }
        }
    };

    /**
     * 保存到系统相册
     */
    private void onDownLoad(String url) {
        // The download runs as a Runnable on a new thread; its callbacks post messages to the
        // handler, delayed by 1000 ms, rather than touching the UI from that thread.
        DownLoadImageService service = new DownLoadImageService(getApplicationContext(),
                url,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(File file) {

                    }

                    @Override
                    public void onDownLoadSuccess(Bitmap bitmap) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessageDelayed(message,1000);
                    }

                    @Override
                    public void onDownLoadFailed() {
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessageDelayed(message,1000);
                    }
                });
        //启动图片下载线程
        new Thread(service).start();
    }


    //上传文件
    private void uploadFiles() {
        // Uploads every grid image in one request under the action "uploadfiles"; onSuccess joins
        // the returned URLs and passes them to submitOrder. An empty selection shows a prompt
        // instead.
        showProgress();
        if (selImageList != null && selImageList.size() > 0) {
            appPresenter.uploadFiles2(selImageList, "uploadfiles");
        } else {
            dismissProgress();
            ToastUtils.showShortToastSafe("请上传图片");
        }
    }

    //提交任务，方式1
    public void submitOrder(String picstr) {
        ToastUtils.showShortToastSafe("正在提交,请稍后...");
        // This older submit path sends the comma-joined picture URLs with empty info and an empty
        // signature.
        submitOrder = RetrofitHelper.getInstance().submitOrder( userid, orderId, "", picstr,"");
        submitOrder.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response != null) {
                    BaseEntity body = response.body();
                    if (body != null) {
                        String code = body.getCode();
                        if ("100".equals(code)) {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                            // Result code 200 lets the calling screen know the order changed
                            // before this one closes.
                            setResult(200);
                            finish();
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                ToastUtils.showShortToastSafe(throwable.getMessage());
            }
        });
    }

    //提交任务，方式2
    public void submitOrderNew() {
        // Checks run in order: the step list must exist, every required step needs a screenshot,
        // and when isinfo is "1" the text must not be empty; the first failure shows a toast and
        // returns.
        if(mData==null){
            ToastUtils.showShortToastSafe("获取数据失败");
            return;
        }
        for (SubmitOrderDetailEntity.OrderinfoBean.TaskstepBean bean: mData) {
            // Flag "1" marks a step whose screenshot is required; other steps may be submitted
            // without one.
            if (bean.getFlag().equals("1") && TextUtils.isEmpty(bean.getTj_url())) {
                ToastUtils.showShortToastSafe("请上传所需截图");
                return;
            }
        }

        if(isinfo.equals("1")){
            String s = et_tj.getText().toString();
            // Whitespace-only text passes this check, and the trimmed value sent below is then
            // empty.
            if(s==null||s.length()==0){
                ToastUtils.showShortToastSafe("请提交说明");
                return;
            }
        }

        // students is a field, so it is cleared first; otherwise a second submit would repeat the
        // earlier entries.
        students.clear();
        // Every step is included, required or not, each pairing its tp_id with its uploaded URL,
        // which may be unset for optional steps.
        for (SubmitOrderDetailEntity.OrderinfoBean.TaskstepBean bean : mData) {

            UploadPicEntity uploadPicEntity = new UploadPicEntity();
            uploadPicEntity.setOrder_pic(bean.getTj_url());
            uploadPicEntity.setTp_id(bean.getTp_id() + "");
            students.add(uploadPicEntity);
        }

        Gson gson = new Gson();
        // Gson leaves out null fields by default, so a step with no uploaded URL is serialized
        // without order_pic.
        String jsonStr = gson.toJson(students);

        String info= et_tj.getText().toString().trim();
        ToastUtils.showShortToastSafe("正在提交,请稍后...");
        Logger.e("xuke", "userid=" + userid);
        Logger.e("xuke", "orderId=" + orderId);
        Logger.e("xuke", "info=" + info);
        Logger.e("xuke", "jsonStr=" + jsonStr);

        //接口签名
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("u_id", userid);
        paramsMap.put("o_id", orderId);
        paramsMap.put("info", info+"");
        paramsMap.put("picstr", jsonStr+"");
        String signature = SignUtil.generateSignature(paramsMap, "YOUR_SIGN_KEY");

        submitOrder = RetrofitHelper.getInstance().submitOrder( userid, orderId, info, jsonStr,signature);
        submitOrder.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response != null) {
                    BaseEntity body = response.body();
                    if (body != null) {
                        String code = body.getCode();
                        if ("100".equals(code)) {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                            setResult(200);
                            finish();
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                ToastUtils.showShortToastSafe(throwable.getMessage());
            }
        });
    }

    /**
     * Per-step picture entries rebuilt on each submitOrderNew call and serialized as the picstr
     * JSON.
     */
    private List<UploadPicEntity> students = new ArrayList<>();

    //取消任务
    public void setCancleOrder() {
        // Cancels the order; on code "100" it shows the message and closes with result 200,
        // otherwise it shows the server message and stays.
        showProgress();
        cancleOrder = RetrofitHelper.getInstance().cancleOrder( userid, orderId);
        cancleOrder.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response != null) {
                    BaseEntity body = response.body();
                    if (body != null) {
                        String code = body.getCode();
                        if ("100".equals(code)) {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                            setResult(200);
                            finish();
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                ToastUtils.showShortToastSafe(throwable.getMessage());
                dismissProgress();
            }
        });
    }

    //提交申诉
    public void setAppealOrder(String msg) {
        // Sends an appeal with the given message, using the same success handling as cancelling.
        showProgress();
        cancleOrder = RetrofitHelper.getInstance().setAppeal( userid, orderId, msg);
        cancleOrder.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response != null) {
                    BaseEntity body = response.body();
                    if (body != null) {
                        String code = body.getCode();
                        if ("100".equals(code)) {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                            setResult(200);
                            finish();
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                ToastUtils.showShortToastSafe(throwable.getMessage());
                dismissProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending calls are cancelled so their callbacks do not update views after the activity is
        // destroyed.
        super.onDestroy();
        if (taskDetail != null) {
            taskDetail.cancel();
        }
        if (cancleOrder != null) {
            cancleOrder.cancel();
        }
        if (submitOrder != null) {
            submitOrder.cancel();
        }
    }

    //------------------------多选图片逻辑处理------------------------------
    @Override
    public void onItemClick(View view, int position) {
        // The add cell opens the picker; any other cell opens the preview screen with the full
        // list so images can be deleted there.
        if (position == IMAGE_ITEM_ADD) {
            pickImage();
        } else {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    //打开图片选择
    private void pickImage() {
        // The limit is recalculated before every open, so repeated picks can never push the total
        // past maxImgCount.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
        ImagePicker.getInstance().setCrop(false);//是否裁剪
        ImagePicker.getInstance().setShowCamera(true);//显示调用摄像头
        ImagePicker.getInstance().setMultiMode(true);//是否多选图片
        Intent intent = new Intent(context, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    //处理选择结果回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on result code first: grid picks are appended, preview results replace the
        // whole list, and a RESULT_OK from request 1110 uploads one step image.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview screen returns the list after any deletions, so it replaces the
                    // selection rather than being appended.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }else if (resultCode == RESULT_OK) {
            if(data != null && requestCode == 1110){
                List<LocalMedia> selectList = (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_MEDIA);
                if (selectList != null && !selectList.isEmpty()) {
                    showProgress();
                    // Only the first selected item is used; its upload result is applied to the
                    // step at nowPosition in onSuccess.
                    String compressPath = selectList.get(0).getPath();
                    appPresenter.submituploadfile(new File(compressPath), "uploadfile");
                }
            }
        }

        //选择图片
        if (resultCode==ImagePicker.RESULT_CODE_ITEMS) {
            // Request code 201 with a grid result is handled separately: the first chosen image is
            // uploaded as a single step screenshot.
            if (data != null && requestCode == 201) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    Logger.e("xuke","--->"+images.get(0));
                    showProgress();
                    appPresenter.submituploadfile(new File(images.get(0).getPath()), "uploadfile");
                }
            }
        }


    }
    //------------------------多选图片逻辑处理------------------------------

    @Override
    protected int layoutResID() {
        return R.layout.activity_unfinish_task_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate attaches the @OnClick handler to the views of the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(String code, String message, Object result, String actionType) {
        dismissProgress();
        if ("uploadfiles".equals(actionType)) {
            List<UploadFilesEntity> list = (List<UploadFilesEntity>) result;
            if (list != null && list.size() > 0) {
                Logger.e("xuke", "list=" + list.size());
                StringBuilder builder = new StringBuilder("");
                // URLs are joined with commas and no leading comma, e.g. results "a.jpg" and
                // "b.jpg" give "a.jpg,b.jpg".
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i).getUrl();
                    if (TextUtils.isEmpty(builder.toString())) {
                        builder.append(s);
                    } else {
                        builder.append("," + s);
                    }
                }
                String s = builder.toString();
                Logger.e("xuke", "s=" + s);
                submitOrder(s);
            }

        }

        //处理单张图片上传的情况
        dismissProgress();
        // Writes the uploaded URL into the step that was tapped and refreshes the list, so
        // submitOrderNew later sees a non-empty tj_url for it.
        if ("uploadfile".equals(actionType)) {
            String url = (String) result;
            Logger.e("xuke","url="+url);
            if(mData!=null){
                mData.get(nowPosition).setTj_url(url);
                detailAdapter.refresh(mData);
            }

        }
    }

    @Override
    public void onFailed(String code, String message) {
        dismissProgress();
        ToastUtils.showShortToastSafe(message);
    }

    @Override
    public boolean ismain() {
        return true;
    }

}
