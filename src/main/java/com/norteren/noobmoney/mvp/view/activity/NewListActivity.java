/*
 * Lists platform announcements a page at a time in a RecyclerView with pull-to-refresh and
 * load-more. loadData moves the shared page counter and asks TaskPresenter for ten items tagged
 * "newlist", and the presenter answers through the IView callbacks onSuccess or onFailed.
 * isRefresh, set by the latest request, tells onSuccess whether to replace or append mData before
 * handing it to the adapter. Tapping a row opens NewDetailActivity with that item's bean.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.NewListAdapter;
import com.norteren.noobmoney.entity.NewEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.OnClick;

public class NewListActivity extends BaseActivity implements IView {
    private boolean isRefresh = true;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ImageView empty;
    private NewListAdapter adapter;
    private TaskPresenter taskPresenter;
    private View headerView;
    private String userid;
    /**
     * 1-based page index: reset to 1 on refresh, raised by load-more, and lowered again if a
     * load-more request fails.
     */
    private int page = 1;
    private List<NewEntity.MessageBean> mData = new ArrayList<>();

    /**
     * Reloads from the first page each time the screen comes back to the front, so the list shows
     * fresh announcements after returning from a detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData(true);
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    protected void initData() {
        tvTitle.setText("平台公告");
        tvRight.setText("");

        taskPresenter = new TaskPresenter(this);
        userid = SPUtils.getInstance().getString("userid");


        adapter = new NewListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,
                false));

        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(refreshlayout -> loadData(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadData(false));

        loadData(true);

        // Hands the tapped item to the detail screen under the "model" key, the key
        // NewDetailActivity reads.
        adapter.setOnItemClickListener((adapterView, view, position, l) -> {

            NewEntity.MessageBean messageBean = (NewEntity.MessageBean) adapter.getItem(position);
            Intent intent = new Intent(context, NewDetailActivity.class);
            intent.putExtra("model", messageBean);
            startActivity(intent);
        });
    }

    /**
     * true starts over at page 1; false asks for the next page, e.g. after pages 1 and 2 a
     * load-more sends page "3" with a page size of "10".
     */
    private void loadData(boolean b) {
        isRefresh = b;
        if (b) {
            page = 1;
        } else {
            page++;
        }

        // No request is sent until initData has created the presenter.
        if (taskPresenter != null) {
            showProgress();
            taskPresenter.getNewlist(userid, page + "", "10", "newlist");
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        disLoading();
        if ("newlist".equals(actionType)) {
            // The presenter delivers the "newlist" result as a list of MessageBean, hence the
            // unchecked cast.
            List<NewEntity.MessageBean> list = (List<NewEntity.MessageBean>) data;
            if (null != list && list.size() > 0) {

                // A refresh replaces everything shown; a load-more appends the new page after the
                // items already held.
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(list);
                } else {
                    mData.addAll(list);
                }
                if (empty != null) {
                    if (mData.size() > 0) {
                        empty.setVisibility(View.GONE);
                    } else {
                        empty.setVisibility(View.VISIBLE);
                    }

                }

                adapter.refresh(mData);
            } else {
                // An empty or null page leaves mData as it is, so earlier pages stay visible and
                // the empty image shows only when nothing was ever loaded.
                if (empty != null) {
                    if (mData.size() > 0) {
                        empty.setVisibility(View.GONE);
                    } else {
                        empty.setVisibility(View.VISIBLE);
                    }
                }
                adapter.refresh(mData);
            }
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Undoes the page step of a failed load-more, e.g. page 3 fails and drops back to 2, so
        // the next load-more asks for page 3 again.
        if (!isRefresh) {
            page--;
        }
        disLoading();

    }

    /**
     * Ends both the refresh and the load-more animation, because the callbacks do not track which
     * gesture started the request.
     */
    private void disLoading() {
        dismissProgress();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    TextView tvTitle;
    TextView tvRight;

    /**
     * Only the back view is bound, and it closes the list.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_new_list;
    }
}
