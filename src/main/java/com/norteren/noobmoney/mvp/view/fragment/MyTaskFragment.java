/*
 * Shows the current user's task orders for one status value passed in the arguments, fetched 10 at
 * a time through a TaskPresenter. Pull-to-refresh on the SmartRefreshLayout and the adapter's own
 * load-more both go through getData, which sets page and isRefresh before sending the request.
 * onSuccess reads those values to replace or append rows, skipping duplicates. Tapping a row opens
 * a screen chosen by the status, and a customer-service button, shown only for status 5, opens a
 * chat, logging in to the chat client first if needed. Each list reply also passes appeal info to
 * an optional red-dot listener.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.MyTaskListAdapter;
import com.norteren.noobmoney.entity.MyTaskEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.SheshuSubmitTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.SubmitTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.UnFinishTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.ChatActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class MyTaskFragment extends BaseNewFragment implements IView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Argument keys for the status filter and for an optional banner text.
     */
    public static String Channels = "channels";
    public static String ALERT = "alert";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.alert)
    TextView mAlert;
    @BindView(R.id.btn_nearby_service)
    ConstraintLayout mCustomerService;

    private MyTaskListAdapter adapter;
    private TaskPresenter taskPresenter;
    /**
     * Number of rows requested per page.
     */
    private static final int PAGE_SIZE = 10;
    private List<MyTaskEntity.OrderlistBean> mData = new ArrayList<>();
    private int page = 1;
    private String userid;
    private boolean isRefresh = true;
    private String status;
    private String alert;
    /**
     * Optional listener. After each list reply it is told whether appealtype is 1 and given the
     * appeal count.
     */
    private OnRedDotListener onRedDotListener;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_my_task;
    }

    public void setOnRedDotListener(OnRedDotListener onRedDotListener) {
        this.onRedDotListener = onRedDotListener;
    }

    @Override
    protected void lazyLoad() {
        // Loads once, the first time the prepared view is visible. The presenter is created first
        // because getData skips the request while it is null.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
            taskPresenter = new TaskPresenter(this);
            initData();
        }
    }

    @OnClick({R.id.btn_nearby_service})
    public void onViewClicked(View view) {
        // If the chat client already has a login, the chat screen opens directly. Otherwise the
        // client logs in with the stored user id and opens the chat only on success; on error
        // nothing happens.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            startActivity(new IntentBuilder(context)
                    .setTargetClass(ChatActivity.class)
                    .setTitleName("客服")
                    .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")//和您账号绑定的im服务号码
                    .build());
        } else {
            String imgName = SPUtils.getInstance().getString("userid");
            String pwd = "YOUR_IM_PASSWORD";
            ChatClient.getInstance().login(imgName, pwd, new Callback() {
                @Override
                public void onSuccess() {
                    Intent intent = new IntentBuilder(context)
                            .setTargetClass(ChatActivity.class)
                            .setTitleName("客服")
                            .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                            .build();
                    startActivity(intent);
                }

                @Override
                public void onError(int code, String error) {
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });

        }

    }


    /**
     * Reads the status and the alert text from the arguments and sets up the banner and the
     * service button. It then builds the list and its handlers and requests page 1 last, after the
     * adapter exists, because getData uses the adapter.
     */
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getString(Channels);
            alert = arguments.getString(ALERT);
            if (!TextUtils.isEmpty(alert)) {
                mAlert.setVisibility(View.VISIBLE);
                mAlert.setText(alert);
            } else {
                mAlert.setVisibility(View.GONE);
            }
            // The customer-service button appears only for status 5.
            if ("5".equals(status)) {
                mCustomerService.setVisibility(View.VISIBLE);
            } else {
                mCustomerService.setVisibility(View.GONE);
            }
        }

        // This runs whether or not arguments exist, so it sets the final banner state: the text is
        // shown when alert is non-empty, and otherwise the banner is INVISIBLE, still taking up
        // its space.
        if (!TextUtils.isEmpty(alert)) {
            mAlert.setVisibility(View.VISIBLE);
            mAlert.setText(alert);
        } else {
            mAlert.setVisibility(View.INVISIBLE);
        }
        userid = SPUtils.getInstance().getString("userid");
        adapter = new MyTaskListAdapter(mData);
        adapter.setEnableLoadMore(true);
        // The adapter detects when the list is scrolled to its end and calls onLoadMoreRequested,
        // which this fragment implements.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData(true);
        });

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            MyTaskEntity.OrderlistBean item = adapter.getItem(position);
            // type 3 marks a non-system task
            if (item.getType() != 3) {
                // Statuses 1 and 2 open the unfinished-task screen for a result with request code
                // 100. Statuses 3, 4 and 5 open a submission view with a fixed title, and any
                // other status does nothing.
                switch (status) {
                    case "1":
                    case "2":
                        Intent intent = new Intent(context, UnFinishTaskActivity.class);
                        intent.putExtra("t_id", "" + item.getT_id());
                        intent.putExtra("o_id", "" + item.getO_id());
                        startActivityForResult(intent, 100);
                        break;
                    case "3":
                        Intent sub = new Intent(context, SubmitTaskActivity.class);
                        sub.putExtra("o_id", "" + item.getO_id());
                        sub.putExtra("o_title", "审核中");
                        startActivity(sub);
                        break;
                    case "4":
                        Intent finish = new Intent(context, SubmitTaskActivity.class);
                        finish.putExtra("o_id", "" + item.getO_id());
                        finish.putExtra("o_title", "已完成");
                        startActivity(finish);
                        break;
                    case "5":
                        Intent sheshuSubmitTaskActivity = new Intent(context, SheshuSubmitTaskActivity.class);
                        sheshuSubmitTaskActivity.putExtra("o_id", "" + item.getO_id());
                        sheshuSubmitTaskActivity.putExtra("o_title", "被投诉");
                        startActivity(sheshuSubmitTaskActivity);
                        break;
                }
            } else {
                ToastUtils.showShortToastSafe("非系统任务,暂时无法查看");
            }
        });
        getData(true);
    }

    /**
     * A refresh clears the rows and shows the empty list at once, before the reply arrives; a
     * load-more only advances page. No request is sent while the presenter is null.
     */
    private void getData(boolean refresh) {
        isRefresh = refresh;
        if (refresh) {
            page = 1;
            mData.clear();
            adapter.setNewData(mData);
        } else {
            page++;
        }
        showProgressDialog();
        if (null != taskPresenter) {
            taskPresenter.getMyTask(userid, status, "my_task", page, PAGE_SIZE);
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String type) {
        disLoading();
        if ("my_task".equals(type)) {
            MyTaskEntity bean = (MyTaskEntity) data;
            List<MyTaskEntity.OrderlistBean> orderlistBeans = bean.getOrderlist();
            // A row is added only if it is not already contained, with contains using
            // OrderlistBean equality, so a page that overlaps earlier rows adds no duplicates.
            if (orderlistBeans != null && orderlistBeans.size() > 0) {
                if (isRefresh) {
                    mData.clear();
                    for (MyTaskEntity.OrderlistBean item : orderlistBeans) {
                        if (!mData.contains(item)) {
                            mData.add(item);
                        }
                    }
                } else {
                    if (mData.size() < PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }

                    for (MyTaskEntity.OrderlistBean item : orderlistBeans) {
                        if (!mData.contains(item)) {
                            mData.add(item);
                        }
                    }
                }
            } else {
                // A null or empty page ends load-more, so the adapter stops asking for further
                // pages.
                adapter.loadMoreEnd();
            }
            if (null != empty) {
                if (mData.size() > 0) {
                    empty.setVisibility(View.GONE);
                } else {
                    empty.setVisibility(View.VISIBLE);
                }
            }
            // The adapter holds mData itself, given to it in the constructor and by setNewData, so
            // notifying it is enough to show the changes.
            adapter.notifyDataSetChanged();
            if (onRedDotListener != null) {
                onRedDotListener.onRedDotChanged(bean.getAppealtype() == 1, bean.getAppealnum());
            }
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        // Failures show no toast. A failed load-more rolls the page back and marks the load as failed.
        disLoading();
        if (!isRefresh && null != adapter) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Only pull-to-refresh needs finishing here. Load-more state is ended on the adapter by
     * loadMoreEnd, loadMoreComplete or loadMoreFail.
     */
    private void disLoading() {
        dismissProgressDialog();
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getData(false);
    }

    /**
     * Implemented by the host. show is true only when the reply's appealtype is 1, and num is its
     * appeal count.
     */
    public interface OnRedDotListener {
        void onRedDotChanged(boolean show, int num);
    }
}
