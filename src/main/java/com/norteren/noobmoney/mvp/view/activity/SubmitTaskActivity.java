/*
 * Shows the details of one submitted task order, fetched from the server by the order id passed in
 * the starting intent. initData reads the id and title extras, sets up the step list and calls
 * getData, which sends an asynchronous request. A response with code "100" is handed to initView,
 * which fills the text fields, chooses how the task's open target is shown and passes the task
 * steps to the adapter. The pending call is held in a field so onDestroy can cancel it.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TaskDetailSubmitAdapter;
import com.norteren.noobmoney.entity.SubmitOrderDetailEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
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

public class SubmitTaskActivity extends BaseActivity {


    TextView tvTitle;
    TextView tvSubmitTitle;
    TextView tvStatus;
    TextView tvMoney;
    TextView tvJine;
    RecyclerView recyclerview;
    TextView tv_tijiaotime;
    TextView tv_tijiao;
    TextView tv_u_id;

    /**
     * Kept so onDestroy can cancel the request if the screen closes before the reply.
     */
    private Call<SubmitOrderDetailEntity> submitOrderDetailEntityCall;
    private String orderId;
    private String title;
    /**
     * Intent extra keys under which callers pass the order id and title.
     */
    public static final String o_id = "o_id";
    public static final String o_title = "o_title";
    TextView tv_text;
    TextView tvTypeTitle;
    TextView tvType;
    ImageView ivEcode;
    TextView tv_task_id;
    TextView tvHttp;
    TextView tv_task_title;
    TextView tv_user_id;

    TextView tv_finish_percent;

    TextView tv_info;
    LinearLayout ll_isshow;



    /**
     * Backing list for the step adapter; its contents are replaced on each successful load.
     */
    private List<SubmitOrderDetailEntity.OrderinfoBean.TaskstepBean> mData = new ArrayList<>();
    private TaskDetailSubmitAdapter taskSubmitAdapter;
    /**
     * Read from shared preferences in initData; nothing else in this activity reads it.
     */
    private String userid;
    AVLoadingIndicatorView avi;
    LinearLayout llImg;

    @Override
    protected int layoutResID() {
        return R.layout.activity_submit_task_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind connects the layout's views and click handlers to this activity after
        // the base setup.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Without the extras, orderId and title stay null and the request is sent with a null id.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra(o_id);
            title = getIntent().getStringExtra(o_title);

        }

        tvTitle.setText(title);

        userid = SPUtils.getInstance().getString("userid");

        taskSubmitAdapter = new TaskDetailSubmitAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(taskSubmitAdapter);
        // Turned off so the list does not take its own nested scroll.
        recyclerview.setNestedScrollingEnabled(false);
        getData();
    }

    private void getData() {
        // The loading indicator is hidden again in both callbacks.
        avi.show();
        submitOrderDetailEntityCall = RetrofitHelper.getInstance().submitOrderDetail(orderId);

        submitOrderDetailEntityCall.enqueue(new Callback<SubmitOrderDetailEntity>() {
            @Override
            public void onResponse(Call<SubmitOrderDetailEntity> call, Response<SubmitOrderDetailEntity> response) {
                if (response != null) {
                    SubmitOrderDetailEntity body = response.body();
                    if (body != null) {
                        String code = body.getCode();
                        String rinfo = body.getRinfo();

                        // Only code "100" counts as success; any other code shows the server's
                        // rinfo message as a toast.
                        if ("100".equals(code)) {
                            initView(body);
                        } else {
                            ToastUtils.showShortToastSafe(rinfo);
                        }
                    }
                    // The indicator is hidden whether or not the body parsed or the code was a
                    // success.
                    if (avi != null) {
                        avi.hide();
                    }
                }
            }

            @Override
            public void onFailure(Call<SubmitOrderDetailEntity> call, Throwable t) {
                // On a network or parse failure the exception's message is shown directly.
                ToastUtils.showShortToastSafe(t.getMessage());
                if (avi != null) {
                    avi.hide();
                }
            }
        });
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    private void initView(SubmitOrderDetailEntity body) {
        SubmitOrderDetailEntity.OrderinfoBean orderinfo = body.getOrderinfo();
        if (orderinfo != null) {
            String taskname = orderinfo.getTaskname();
            // An empty or null task name falls back to a fixed default title.
            tvSubmitTitle.setText(TextUtils.isEmpty(taskname) ? "小白任务" : taskname);
            int status = orderinfo.getStatus();
            // Status 3 shows the in-review label; every other status shows the reviewed label.
            tvStatus.setText(status == 3 ? "审核中" : "已审核");
            tvMoney.setText("+" + orderinfo.getMoney() + "豆");
            tvJine.setText("任务金额");
            String tasktext = orderinfo.tasktext;
            tv_text.setText(tasktext);
            tv_task_id.setText("任务ID:" + orderinfo.getT_id());
            tv_task_title.setText("任务名称：" + orderinfo.getTaskname());
            tv_tijiaotime.setText("接单时间：" + orderinfo.getCreatetime());
            tv_tijiao.setText("提交时间：" + orderinfo.getSubmittime());
            tv_user_id.setText("接单人：" + orderinfo.getU_id());
            tv_u_id.setText("用户ID:" + orderinfo.getU_id());

            // ComUtils turns the raw pass rate into the text shown after the label.
            String percent = ComUtils.getPercent(orderinfo.finishpercent)  ;
            tv_finish_percent.setText("历史任务通过率:"+ percent);

            // An isinfo of "0" hides the extra-info block; any other value shows it with the
            // order's info text.
            if(orderinfo.isinfo.equals("0"))
            {
                // 隐藏
                ll_isshow.setVisibility(View.GONE);

            }else {
                // 显示
                ll_isshow.setVisibility(View.VISIBLE);
                tv_info.setText(orderinfo.getInfo());

            }

            int opentype = orderinfo.getOpentype();
            String openurl = orderinfo.getOpenurlurl();
            // Open type 1 shows the URL as a QR image, 2 as link text, and any other value hides
            // the type label and both displays.
            if (opentype == 1) {
                tvType.setText("二维码");
                ivEcode.setVisibility(View.VISIBLE);
                tvHttp.setVisibility(View.GONE);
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
            // Tapping the QR image opens a full preview of the same URL, starting at the only
            // photo.
            ivEcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(openurl);
                    PhotoPreview
                            .builder()
                            .setPhotos(strings)
                            .setCurrentItem(0)
                            .setShowDeleteButton(true)
                            .start(context);
                }
            });

            List<SubmitOrderDetailEntity.OrderinfoBean.TaskstepBean> taskstep = orderinfo.getTaskstep();
            // A null step list leaves the previous rows in place, but the adapter is still
            // refreshed.
            if (taskstep != null) {
                mData.clear();
                mData.addAll(taskstep);
            }
            taskSubmitAdapter.refresh(mData);

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the detail request if it is still running when the screen closes.
        if (submitOrderDetailEntityCall != null) {
            submitOrderDetailEntityCall.cancel();
        }

    }
}
