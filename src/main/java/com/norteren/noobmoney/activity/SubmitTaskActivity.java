/*
 * Shows the detail of one submitted task order. The launching intent supplies the order id and a
 * title under the o_id and o_title keys. initData shows the title and starts getData, which
 * fetches the order detail with Retrofit while a loading indicator spins. When the reply code is
 * "100", initView fills in the task name, review status, amount, text and screenshots; otherwise
 * the server's message is toasted. The pending call is kept in a field so that onDestroy can
 * cancel it.
 */
package com.norteren.noobmoney.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.SubmitOrderDetailEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitTaskActivity extends BaseActivity {


    /**
     * Intent extra keys; callers must put the order id and the title under these names.
     */
    public static final String o_id = "o_id";
    public static final String o_title = "o_title";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit_title)
    TextView tvSubmitTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    private String orderId;
    private String title;
    private String userid;

    @Override
    protected int layoutResID() {
        return R.layout.activity_submit_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Without an intent, both values stay null and the title view shows empty text.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra(o_id);
            title = getIntent().getStringExtra(o_title);
        }
        tvTitle.setText(title);
        userid = SPUtils.getInstance().getString("userid");
        getData();
    }

    private void getData() {
        avi.show();
        // Stored in a field so onDestroy can cancel the request if the screen closes first.
        submitOrderDetailEntityCall = RetrofitHelper.getInstance().submitOrderDetail(orderId);
        submitOrderDetailEntityCall.enqueue(new Callback<SubmitOrderDetailEntity>() {
            @Override
            public void onResponse(Call<SubmitOrderDetailEntity> call, Response<SubmitOrderDetailEntity> response) {
                if (response != null) {
                    SubmitOrderDetailEntity body = response.body();
                    if (body != null) {
                        // Only the "100" code fills the views; any other code shows the server's
                        // rinfo text as a short toast.
                        if ("100".equals(body.getCode())) {
                            initView(body);
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                    // The spinner is hidden after any non-null response, whether or not the body
                    // parsed or the code matched.
                    if (null != avi) {
                        avi.hide();
                    }
                }
            }

            @Override
            public void onFailure(Call<SubmitOrderDetailEntity> call, Throwable t) {
                // Network errors and failed conversions arrive here; the throwable's message is
                // toasted and the spinner is stopped.
                ToastUtils.showShortToastSafe(t.getMessage());
                if (null != avi) {
                    avi.hide();
                }
            }
        });
    }

    private void initView(SubmitOrderDetailEntity body) {
        SubmitOrderDetailEntity.OrderinfoBean orderinfo = body.getOrderinfo();
        if (orderinfo != null) {
            tvSubmitTitle.setText(orderinfo.getTaskname());
            int status = orderinfo.getStatus();
            // Status 3 shows the first label; every other status, including 0, shows the second.
            tvStatus.setText(status == 3 ? "审核中" : "已审核");
            // For example, if getMoney returns 5, the view reads "+5元".
            tvMoney.setText("+" + orderinfo.getMoney() + "元");
            tvJine.setText("任务金额");
            tvInfo.setText(orderinfo.getInfo());
            List<SubmitOrderDetailEntity.OrderinfoBean.SubmitpicBean> submitpic = orderinfo.getSubmitpic();
            // A null or empty picture list shows a placeholder text instead of images.
            if (submitpic != null && submitpic.size() > 0) {
                for (int i = 0; i < submitpic.size(); i++) {
                    SubmitOrderDetailEntity.OrderinfoBean.SubmitpicBean submitpicBean = submitpic.get(i);
                    String picture = submitpicBean.getPicture();

                    if (TextUtils.isEmpty(picture)) {
                        return;
                    }
                    ImageView imageView = new ImageView(this);
                    // Each picture value is a file name appended to a fixed upload base path, and
                    // Glide loads it asynchronously into a new view.
                    Glide.with(context).load("https://images.example/uploadfile/" + picture).into(imageView);
                    // Wrap-content size and center gravity size each screenshot to its loaded
                    // image and center it within llImg.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.gravity = Gravity.CENTER;
                    imageView.setLayoutParams(param);
                    llImg.addView(imageView);
                }
            } else {
                TextView textView = new TextView(this);
                textView.setText("暂无截图");
                textView.setTextColor(getResources().getColor(R.color.c_4a4a4a));
                llImg.addView(textView);
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private Call<SubmitOrderDetailEntity> submitOrderDetailEntityCall;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the stored call stops a detail request that is still in flight once the
        // screen is gone.
        if (submitOrderDetailEntityCall != null)
            submitOrderDetailEntityCall.cancel();
    }
}
