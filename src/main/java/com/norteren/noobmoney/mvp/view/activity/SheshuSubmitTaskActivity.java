/*
 * Shows one submitted order to its owner and lets them cancel it or raise a complaint. initData
 * reads the order id and title from the launching Intent, sets up two lists (task steps and appeal
 * pictures), and then getData fetches the order detail asynchronously. Only a reply with code
 * "100" reaches initView, which fills the views from the order info. The order id and the stored
 * user id are shared by the detail, cancel and appeal requests. Cancel and appeal both end the
 * same way on code "100": they set result 200 and close the screen.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.AppealPictureAdapter;
import com.norteren.noobmoney.adapter.TaskDetailSubmitAdapter;
import com.norteren.noobmoney.entity.AppealPicture;
import com.norteren.noobmoney.entity.BaseEntity;
import com.norteren.noobmoney.entity.SubmitOrderDetailEntity;
import com.norteren.noobmoney.mvp.view.activity.v2.ComplainActivity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.ComUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SheshuSubmitTaskActivity extends BaseActivity {

    /**
     * Intent extra keys under which a caller passes the order id and the page title; initData
     * reads both back with getStringExtra.
     */
    public static final String o_id = "o_id";
    public static final String o_title = "o_title";
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tv_submit_title)
    TextView tvSubmitTitle;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_task_id)
    TextView tv_task_id;//任务id
    @BindView(R.id.tv_task_title)
    TextView tv_task_title;//任务名称
    @BindView(R.id.tv_tijiaotime)
    TextView tv_tijiaotime;//接单时间
    @BindView(R.id.tv_tijiao)//提交时间
            TextView tv_tijiao;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;//接单人
    @BindView(R.id.tv_u_id)
    TextView tv_u_id;//用户ID
    @BindView(R.id.ll_isshow)
    LinearLayout ll_isshow;//isinfo 为 "0" 时隐藏
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_text)
    TextView tv_text;//任务要点
    @BindView(R.id.tv_finish_percent)
    TextView tv_finish_percent;//历史任务通过率
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_ecode)
    ImageView ivEcode;
    @BindView(R.id.tv_http)
    TextView tvHttp;
    @BindView(R.id.tv_sx)
    Button tv_sx;
    @BindView(R.id.tv_atex)
    TextView mAtextView;
    @BindView(R.id.rv_tousu_pictures)
    RecyclerView mTousuPictures;
    @BindView(R.id.tv_tousu_title)
    TextView mTousuTitle;
    /**
     * Order id from the Intent. It is sent with the detail, cancel and appeal requests and passed
     * on to ComplainActivity, and is null if the extra was absent.
     */
    private String orderId;
    private String title;
    /**
     * User id read from SPUtils under "userid"; it is sent with the cancel and appeal requests but
     * not with the detail request.
     */
    private String userid;
    /**
     * Kept so onDestroy can cancel the detail request if it is still pending.
     */
    private Call<SubmitOrderDetailEntity> submitOrderDetailEntityCall;
    /**
     * Holds the most recent cancel or appeal request; setAppealOrder stores its call here too,
     * replacing whatever was there.
     */
    private Call<BaseEntity> cancleOrder;
    private TaskDetailSubmitAdapter taskSubmitAdapter;
    private AppealPictureAdapter mAppealPictureAdapter;
/**
 * Appeal pictures shown in mTousuPictures. mPhotos holds their picture strings in the same order,
 * so an adapter position is also an index into mPhotos for the preview.
 */
private List<AppealPicture> mAppealPictures=new ArrayList<>();
    private ArrayList<String> mPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks each @BindView id up in this activity's window and wires the
        // @OnClick handler, so it needs the layout already in place.
        ButterKnife.bind(this);
    }

    @Override
    public Boolean isfits() {

        return true;
    }

    @Override
    protected int layoutResID() {
        // Layout resource handed to BaseActivity for this screen.
        return R.layout.activity_submit_task_update_ss;
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    protected void initData() {
        // Both extras stay null when the Intent lacks them; tvTitle then shows empty text.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra(o_id);
            title = getIntent().getStringExtra(o_title);
        }
        tvTitle.setText(title);
        userid = SPUtils.getInstance().getString("userid");
        taskSubmitAdapter = new TaskDetailSubmitAdapter(this);
        // Task steps render in a vertical list, and turning off nested scrolling keeps this list
        // from taking part in nested scrolling with its parent.
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(taskSubmitAdapter);
        recyclerview.setNestedScrollingEnabled(false);

        mTousuPictures.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mAppealPictureAdapter = new AppealPictureAdapter(mAppealPictures);
        // Tapping an appeal picture opens the full-screen preview over all of mPhotos, starting at
        // the tapped position; this relies on mPhotos and mAppealPictures staying in the same
        // order.
        mAppealPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoPreview.builder()
                        .setPhotos(mPhotos)
                        .setCurrentItem(position)
                        .setShowDeleteButton(true)
                        .start(context);
            }
        });
        mTousuPictures.setAdapter(mAppealPictureAdapter);
        mTousuPictures.setNestedScrollingEnabled(false);

        // The request goes out only after both adapters exist, because initView feeds them.
        getData();
    }

    /**
     * Fetches the order detail for orderId with Retrofit's enqueue. On Android the callbacks
     * arrive on the main thread, so they touch views directly.
     */
    private  void getData(){
        avi.show();
        submitOrderDetailEntityCall = RetrofitHelper.getInstance().submitOrderDetail(orderId);
        submitOrderDetailEntityCall.enqueue(new Callback<SubmitOrderDetailEntity>() {
            @Override
            public void onResponse(Call<SubmitOrderDetailEntity> call, Response<SubmitOrderDetailEntity> response) {
                if (response != null) {
                    SubmitOrderDetailEntity submitOrderDetailEntity = response.body();
                    if (submitOrderDetailEntity != null) {
                        // Only code "100" counts as success. Any other code shows the server's
                        // rinfo message and leaves the views as laid out.
                        if ("100".equals(submitOrderDetailEntity.getCode())) {

                            initView(submitOrderDetailEntity);

                        } else {
                            ToastUtils.showShortToastSafe(submitOrderDetailEntity.getRinfo());
                        }
                    }
                    // The spinner is hidden whenever a Response object arrives, whether or not its
                    // body parsed.
                    if (avi != null){
                        avi.hide();
                    }

                }
            }

            @Override
            public void onFailure(Call<SubmitOrderDetailEntity> call, Throwable t) {
                // Network and parse errors surface only as a toast of the exception message; no
                // retry is made.
                ToastUtils.showShortToastSafe(t.getMessage());
                if (avi != null){
                    avi.hide();
                }
            }
        });
    }

    /**
     * Fills the screen from the order info; when orderinfo is null nothing changes.
     */
    private void initView(SubmitOrderDetailEntity submitOrderDetailEntity) {
        SubmitOrderDetailEntity.OrderinfoBean orderinfo = submitOrderDetailEntity.getOrderinfo();
        if (orderinfo != null) {
            // The header falls back to "小白任务" when the task name is null or empty, while
            // tv_task_title below shows the raw name.
            tvSubmitTitle.setText(TextUtils.isEmpty(orderinfo.getTaskname()) ? "小白任务" : orderinfo.getTaskname());
            int status = orderinfo.getStatus();
            // Status 3 reads "审核中"; every other value, including 0, reads "已审核".
            tvStatus.setText(status == 3 ? "审核中" : "已审核");
            // Money is shown with a plus sign and the "豆" unit, e.g. a money of 5 gives "+5豆".
            tvMoney.setText("+" + orderinfo.getMoney() + "豆");
            tvJine.setText("任务金额");


            //任务要点
            tv_text.setText(orderinfo.tasktext);
            tv_task_id.setText("任务ID:" + orderinfo.getT_id());
            tv_task_title.setText("任务名称：" + orderinfo.getTaskname());
            tv_tijiaotime.setText("接单时间：" + orderinfo.getCreatetime());
            tv_tijiao.setText("提交时间：" + orderinfo.getSubmittime());
            tv_user_id.setText("接单人：" + orderinfo.getU_id());
            tv_u_id.setText("用户ID:" + orderinfo.getU_id());
            tv_finish_percent.setText("历史任务通过率:" + ComUtils.getPercent(orderinfo.finishpercent));
            // An isinfo of "0" hides the info block; any other value shows it with getInfo's text.
            if (orderinfo.isinfo.equals("0")) {
                ll_isshow.setVisibility(View.GONE);
            } else {
                ll_isshow.setVisibility(View.VISIBLE);
                tv_info.setText(orderinfo.getInfo());
            }
            // opentype chooses how the task is opened: 1 shows the QR image, 2 shows openurl as
            // link text, and any other value hides the whole type row including its title.
            int opentype = orderinfo.getOpentype();
            // Declared final so the click listener below can capture it.
            final String openurl = orderinfo.getOpenurlurl();
            if (opentype == 1) {
                tvType.setText("二维码");
                ivEcode.setVisibility(View.VISIBLE);
                tvHttp.setVisibility(View.GONE);
                // openurl is the full address of the QR image, as the upload answered it; the
                // preview below loads the same address.
                Glide.with(this).load(openurl).into(ivEcode);
            } else if (opentype == 2) {
                tvType.setText("链接");
                ivEcode.setVisibility(View.GONE);
                tvHttp.setVisibility(View.VISIBLE);
                tvHttp.setText(openurl);
            } else {
                tvTypeTitle.setVisibility(View.GONE);
                tvType.setVisibility(View.GONE);
                ivEcode.setVisibility(View.GONE);
                tvHttp.setVisibility(View.GONE);
            }

            // The listener is attached whatever opentype is; it previews openurl as a one-item
            // list starting at index 0.
            ivEcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> photos = new ArrayList<String>();
                    photos.add(openurl);

                    PhotoPreview.builder()
                            .setPhotos(photos)
                            .setCurrentItem(0)
                            .setShowDeleteButton(true)
                            .start(context);
                }
            });

            List<SubmitOrderDetailEntity.OrderinfoBean.TaskstepBean> taskstep = orderinfo.getTaskstep();
            if (taskstep != null) {

                // The step list is cleared before adding, so it holds only this reply's steps.
                // When taskstep is null the previous steps are kept and refreshed as they were.
                mData.clear();
                mData.addAll(taskstep);

            }

            taskSubmitAdapter.refresh(mData);
            //任务申述
            if(!TextUtils.isEmpty(orderinfo.getAtext())){
                mAtextView.setText(orderinfo.getAtext());
            }else{

                mTousuTitle.setVisibility(View.GONE);
            }
            //任务申述的图片

            if(orderinfo.getAppealpic() != null){
                // Pictures are appended to the adapter's list, and each picture string is mirrored
                // into mPhotos in loop order.
                mAppealPictures.addAll(orderinfo.getAppealpic());
                mAppealPictureAdapter.notifyDataSetChanged();
                for(AppealPicture appealPicture:orderinfo.getAppealpic()){
                    mPhotos.add(appealPicture.getPicture());
                }
            }

        }
    }
    /**
     * Handles the three views bound by ButterKnife. Cancel and complaint first ask
     * AppUtils.isFastClick; when it returns true they only show the "操作有点频繁,稍后重试" toast and do
     * nothing else.
     */
    @OnClick({R.id.tv_cancle,R.id.finish,R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                if (AppUtils.isFastClick()) {
                    ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                } else {
                    setCancleOrder();
                }
                break;
            case R.id.finish:
                finish();
                break;
            case R.id.tv_sx:
                if (AppUtils.isFastClick()) {
                    ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                } else {

                    // Opens ComplainActivity for this order, passing the order id under "orderId"
                    // and complain_type 2.
                    Intent intent=new Intent(this,ComplainActivity.class);
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("complain_type",2);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Asks the server to cancel this order for userid. On code "100" it shows the server message,
     * sets result code 200 for whoever started this screen and finishes. Any other code only shows
     * the message and keeps the screen open.
     */
    public void setCancleOrder() {
        showProgress();
        cancleOrder = RetrofitHelper.getInstance().cancleOrder(userid, orderId);
        cancleOrder.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response != null) {
                    BaseEntity baseEntity = response.body();
                    if (baseEntity != null) {
                        if ("100".equals(baseEntity.getCode())) {
                            ToastUtils.showShortToastSafe(baseEntity.getRinfo());
                            setResult(200);
                            finish();
                        } else {
                            ToastUtils.showShortToastSafe(baseEntity.getRinfo());
                        }

                    }
                    // The progress dialog is dismissed once a Response arrives, whatever its code;
                    // on success this runs after finish() has been called.
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
                dismissProgress();
            }
        });
    }

    /**
     * Same flow as setCancleOrder but posts the appeal content for this order; success likewise
     * returns result 200 and closes the screen.
     */
    public void setAppealOrder(String content) {
        showProgress();
        cancleOrder = RetrofitHelper.getInstance().setAppeal(userid, orderId, content);
        cancleOrder.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response != null) {
                    BaseEntity baseEntity = response.body();
                    if (baseEntity != null) {
                        if ("100".equals(baseEntity.getCode())) {
                            ToastUtils.showShortToastSafe(baseEntity.getRinfo());
                            setResult(200);
                            finish();
                        } else {
                            ToastUtils.showShortToastSafe(baseEntity.getRinfo());
                        }

                    }
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
                dismissProgress();
            }
        });
    }

    /**
     * Backing list for the task-step adapter. As a field initializer it exists before initData
     * runs, even though it is declared last.
     */
    private List<SubmitOrderDetailEntity.OrderinfoBean.TaskstepBean> mData = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the detail request if it is still pending; Retrofit then reports the cancelled
        // call through onFailure, which shows a toast and hides the spinner.
        if (submitOrderDetailEntityCall != null) {
            submitOrderDetailEntityCall.cancel();
        }
    }
}
