/*
 * Shows one accepted task and lets the user either submit proof for it (text plus up to nine
 * images) or cancel the order. initData reads the task and order ids from the intent and the user
 * id from shared preferences, configures the WebView, starts the detail request, then sets up the
 * image grid. The detail response fills the header views and renders the HTML description. Picked
 * images live in selImageList, which is shared by the adapter, the picker and preview result
 * handling, and submitOrder. submitOrder base64-encodes each image and joins them with '&'. A
 * successful submit or cancel returns result 200 and closes the screen, and onDestroy cancels any
 * request still running.
 */
package com.norteren.noobmoney.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.image.imagepicker.ImagePicker;
import com.image.imagepicker.bean.ImageItem;
import com.image.imagepicker.ui.ImageGridActivity;
import com.image.imagepicker.ui.ImagePreviewDelActivity;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ImagePickerAdapter;
import com.norteren.noobmoney.entity.BaseEntity;
import com.norteren.noobmoney.entity.TaskDetailEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's click listener so that taps on the image grid reach onItemClick.
 */
public class UnFinishTaskActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    /**
     * Intent extra keys; the caller puts the order id under o_id and the task id under t_id, and a
     * missing extra leaves the field null, which is then passed to the requests as is.
     */
    public static final String        o_id             = "o_id";
    public static final String        t_id             = "t_id";
    @BindView(R.id.iv_back)
    ImageView          ivBack;
    @BindView(R.id.tv_title)
    TextView           tvTitle;
    @BindView(R.id.iv_task_img)
    ImageView          ivTaskImg;
    @BindView(R.id.tv_task_title)
    TextView           tvTaskTitle;
    @BindView(R.id.tv_task_remain)
    TextView           tvTaskRemain;
    @BindView(R.id.tv_task_money)
    TextView           tvTaskMoney;
    @BindView(R.id.tv_terminal)
    TextView           tvTerminal;
    @BindView(R.id.tv_user)
    TextView           tvUser;
    @BindView(R.id.tv_submit)
    TextView           tvSubmit;
    @BindView(R.id.webview)
    WebView            webview;
    @BindView(R.id.et_info)
    EditText           etInfo;
    @BindView(R.id.recyclerView)
    RecyclerView       recyclerView;
    /**
     * The same list instance is handed to the adapter, so onActivityResult changes it in place and
     * then gives it to the adapter again.
     */
    private     ArrayList<ImageItem> selImageList;//当前选择的所有图片
    /**
     * This is the upper bound on the total, so pickImage asks only for the remainder; with 4
     * images already chosen the picker limit is 5.
     */
    private     int                  maxImgCount     = 9;               //允许选择图片最大数
    /**
     * onItemClick treats this position as a request to pick more images; any other position is
     * used as a preview index.
     */
    public static final int                  IMAGE_ITEM_ADD  = -1;
    /**
     * These request codes tell picker results apart from preview results in onActivityResult.
     */
    public static final int                  REQUEST_CODE_SELECT  = 100;
    public static final int                  REQUEST_CODE_PREVIEW = 101;
    /**
     * Each Call field holds the latest request of its kind so that onDestroy can cancel it.
     */
    private Call<TaskDetailEntity> taskDetail;
    private String                 taskId; //任务Id
    private String                 userid;
    private String                 orderId;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.sv)
    ScrollView         sv;
    private Call<BaseEntity> cancleOrder;
    private Call<BaseEntity> submitOrder;
    private ImagePickerAdapter adapter;

    @Override
    protected int layoutResID() {
        return R.layout.activity_unfinish_task;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            taskId = getIntent().getStringExtra(t_id);
            orderId = getIntent().getStringExtra(o_id);
        }
        userid = SPUtils.getInstance().getString("userid");
        // The WebView is configured here, before the detail callback can reach setView and load
        // content into it.
        setWebsetting();
        getData();

        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Three thumbnails per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        // The content stays hidden behind the spinner until the request settles; both callbacks
        // reveal it again.
        sv.setVisibility(View.GONE);
        avi.show();
        taskDetail = RetrofitHelper.getInstance().getTaskDetail(userid, taskId);
        taskDetail.enqueue(new Callback<TaskDetailEntity>() {
            @Override
            public void onResponse(Call<TaskDetailEntity> call, Response<TaskDetailEntity> response) {
                // A non-success code shows the server's rinfo text, and a null body shows nothing,
                // yet in both cases the content is still revealed.
                if (response != null) {
                    TaskDetailEntity body = response.body();
                    if (body != null) {
                        // "100" is the only code treated as success here.
                        if ("100".equals(body.getCode())) {
                            setView(body);
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                    // These null checks skip the restore when the bound views are no longer set.
                    if (sv != null && avi != null) {
                        sv.setVisibility(View.VISIBLE);
                        avi.hide();
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskDetailEntity> call, Throwable t) {
                // A failure shows the exception message and still reveals the content, so the
                // screen is not left on the spinner.
                ToastUtils.showShortToastSafe(t.getMessage());
                if (sv != null && avi != null) {
                    sv.setVisibility(View.VISIBLE);
                    avi.hide();
                }
            }
        });
    }

    private void setView(TaskDetailEntity body) {
        // Once the code is "100", taskinfo is read without any null check.
        TaskDetailEntity.TaskinfoBean taskinfo = body.getTaskinfo();
        // The picture name from the response is joined to a fixed base path.
        Glide.with(context).load("https://cdn.example/renwu/merchant/imgs/" + taskinfo.getPicture()).into(ivTaskImg);

        tvTaskTitle.setText(taskinfo.getTaskname());
        // Numbers are wrapped in fixed prefix and suffix text; a lastnumber of 3 renders with 3
        // between them.
        tvTaskRemain.setText("剩余" + taskinfo.getLastnumber() + "份");
        tvTaskMoney.setText("+" + taskinfo.getMoney() + "元");
        tvTerminal.setText("1.支持设备:" + taskinfo.getTerminal());
        tvUser.setText("2.适用人群:" + taskinfo.getUser());
        tvSubmit.setText("提交方式:" + taskinfo.getSubmit());

        // info must be non-null here, since replaceAll is called on it.
        String info = body.getTaskinfo().getInfo();
        // The inline CSS resets margins, sets the paragraph style and caps images at the container
        // width, so wide pictures scale down instead of overflowing.
        String cssLayout = "<style>*{padding: 0;margin: 0}#webview_content_wrapper{margin: 0px 0px 0 0px;} p{color: #333333;line-height: 2em;font-size:14px;opacity: 1;} img {margin-top: 13px;margin-bottom: 15px;max-width:100%;height:auto;;}</style>";
        // Every literal "<br/>" is removed, since it has no regex metacharacters; other forms such
        // as "<br>" are kept.
        String htmlModify = info.replaceAll("<br/>", "");
        String htmlcontent = cssLayout + "<body><div id='webview_content_wrapper'>" + htmlModify + "</div></body>";
        // Both the base URL and the history URL are null, and the composed string is loaded as
        // UTF-8 HTML.
        webview.loadDataWithBaseURL(null, htmlcontent, "text/html", "utf-8", null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setWebsetting() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Together with clearCache and clearHistory at the end, this makes each opening start
        // without a cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // SINGLE_COLUMN fits the description to the view width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.clearCache(true);
        webview.clearHistory();
    }

    /**
     * A single handler serves the back arrow, the cancel button and the submit button.
     */
    @OnClick({R.id.iv_back, R.id.tv_order, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancle:
                setCancleOrder();
                break;
            case R.id.tv_order:
                submitOrder();
                break;
        }
    }

    public void submitOrder() {
        // The text is trimmed so that whitespace-only input counts as empty in the check below.
        String info = etInfo.getText().toString().trim();
        String picstr = "";
        StringBuilder stringBuilder = new StringBuilder(picstr);
        if (selImageList != null && selImageList.size() > 0) {
            Log.e("jdoe", "----" + selImageList.size());
            // Each file is base64-encoded into a JPEG data URI. The first is appended bare and
            // each later one gets a "&" prefix, so two images give "data:...A&data:...B".
            for (int i = 0; i < selImageList.size(); i++) {
                ImageItem imageItem = selImageList.get(i);
                String path = imageItem.getPath();
                String picPath = "data:image/jpeg;base64," + AppUtils.file2Base64(path);
                // The builder's emptiness decides the separator, so no leading "&" is ever
                // written.
                if (TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append(picPath);
                } else {
                    stringBuilder.append("&" + picPath);
                }
            }
        }
        // At least text or one image is required; if both are empty, a toast is shown and nothing
        // is sent.
        if (TextUtils.isEmpty(info) && TextUtils.isEmpty(stringBuilder.toString())) {
            ToastUtils.showShortToastSafe("提交信息不能为空");
            return;
        }
        ToastUtils.showShortToastSafe("正在提交,请稍后...");
        // The last argument is always an empty string.
        submitOrder = RetrofitHelper.getInstance().submitOrder(userid, orderId, info, stringBuilder.toString(), "");
        submitOrder.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response != null) {
                    BaseEntity body = response.body();
                    if (body != null) {
                        // On success the caller gets result 200 and the screen closes; any other
                        // code keeps the screen open so the user can try again.
                        if ("100".equals(body.getCode())) {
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
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                // A failure only shows a toast, because submit never showed the spinner.
                ToastUtils.showShortToastSafe(t.getMessage());
            }
        });
    }

    public void setCancleOrder() {
        // The spinner is shown for the cancel request and hidden again in both callbacks.
        avi.show();
        cancleOrder = RetrofitHelper.getInstance().cancleOrder(userid, orderId);
        cancleOrder.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response != null) {
                    BaseEntity body = response.body();
                    if (body != null) {
                        if ("100".equals(body.getCode())) {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                            // This is the same result 200 as a successful submit, so the caller
                            // cannot tell a cancel from a submit by the result code alone.
                            setResult(200);
                            finish();
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                    if (avi != null) {
                        avi.hide();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
                if (avi != null) {
                    avi.hide();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any of the three requests still running when the activity goes away is cancelled here.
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

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                pickImage();
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the adapter's current list and the tapped position; the cast
                // assumes getImages returns an ArrayList.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }
    private void pickImage() {
        // Only the remaining room is offered; with an empty list the limit is the full
        // maxImgCount.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
        // Images are taken uncropped, with a camera tile and with multiple selection.
        ImagePicker.getInstance().setCrop(false);
        ImagePicker.getInstance().setShowCamera(true);
        ImagePicker.getInstance().setMultiMode(true);
        Intent intent = new Intent(context, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1004 together with REQUEST_CODE_SELECT appends the new picks to the existing
        // ones.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview returns the whole list after any deletions, so it replaces the list
                // rather than appending; clear followed by addAll keeps the same instance that the
                // adapter holds.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds the annotated view fields and the click handler; those views are null until
        // it runs.
        ButterKnife.bind(this);
    }
}
