package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.BaseRecyclerAdapter;
import com.norteren.noobmoney.adapter.SmartViewHolder;
import com.norteren.noobmoney.entity.MyTaskEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 待处理任务: the user's accepted orders whose proof is not submitted yet (order status "1", as in
 * MyTaskFragment), opened from the home tab.
 */
public class MyPendingActivity extends BaseActivity implements IView {

    private static final String STATUS_PENDING = "1";

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ImageView empty;
    TextView tvTitle;

    private TaskPresenter taskPresenter;
    private String userid;
    private BaseRecyclerAdapter<MyTaskEntity.OrderlistBean> adapter;
    private List<MyTaskEntity.OrderlistBean> mData = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_pending;
    }

    @Override
    protected void initData() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        empty = findViewById(R.id.empty);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvTitle.setText("待处理任务");

        taskPresenter = new TaskPresenter(this);
        userid = SPUtils.getInstance().getString("userid");
        adapter = new BaseRecyclerAdapter<MyTaskEntity.OrderlistBean>(R.layout.item_my_pending) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MyTaskEntity.OrderlistBean model, int position) {
                holder.text(R.id.tv_tasktitle, model.getTaskname());
                holder.text(R.id.tv_money, model.getMoney());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshlayout -> loadData());
        loadData();
    }

    private void loadData() {
        showProgress();
        taskPresenter.getMyTask(userid, STATUS_PENDING, "my_task", 1, 100);
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        disLoading();
        if ("my_task".equals(actionType)) {
            List<MyTaskEntity.OrderlistBean> list = ((MyTaskEntity) data).getOrderlist();
            mData.clear();
            if (list != null) mData.addAll(list);
            empty.setVisibility(mData.size() > 0 ? View.GONE : View.VISIBLE);
            adapter.refresh(mData);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        disLoading();
        empty.setVisibility(mData.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void disLoading() {
        dismissProgress();
        refreshLayout.finishRefresh();
    }
}
