/*
 * Lists violation entries fetched ten per page through TaskPresenter.userblacklistapi.
 * Pull-to-refresh reloads page 1, and load-more fetches the next page. The fields isRefresh and
 * page are shared between a request and its callbacks. onSuccess reads isRefresh to decide whether
 * to replace or append the rows, and onFailed reads it to roll back the page number. Both
 * callbacks close the progress dialog and end the refresh and load-more animations.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ViolationListAdapter;
import com.norteren.noobmoney.entity.ViolationListEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ViolationListActivity extends BaseActivity implements IView {

  @BindView(R.id.tv_title)
  TextView tv_title;


  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;



  private ViolationListAdapter adapter;
  private List<ViolationListEntity.DataBean> mData = new ArrayList<>();
  private TaskPresenter taskPresenter;
  /**
   * Records whether the latest request was a refresh. getData sets it and both callbacks read it
   * back.
   */
  private boolean isRefresh = true;
  /**
   * One-based number of the page last requested.
   */
  private int page = 1;


  @Override
  public Boolean isfits() {
    return true;
  }

  @Override
  protected int layoutResID() {
    return R.layout.activity_violation_list;

  }

  @Override
  protected void initData() {
    taskPresenter =new TaskPresenter(this);
    initView();
    getData(true);

  }

  @Override
  public boolean ismain() {
    return true;
  }

  @OnClick({R.id.iv_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }


  private void getData(boolean isRefresh) {
    this.isRefresh = isRefresh;
    if (isRefresh) {
      page = 1;
    } else {
      // The page is incremented before the request and rolled back in onFailed, so a failed
      // load-more retries that page next time.
      page++;
    }
    showProgress();
    // Page number and page size are sent as strings. The "task_list" tag must match the check in
    // onSuccess.
    taskPresenter.userblacklistapi(page + "", "10", "task_list");
  }

  @Override
  public void onSuccess(String code, String msg, Object data, String actionType) {
    disLoading();

    if ("task_list".equals(actionType)) {
      List<ViolationListEntity.DataBean> list = (List<ViolationListEntity.DataBean>) data;
      // A null or empty result leaves mData unchanged, even on a refresh, so the old rows stay
      // visible.
      if (list != null && list.size() > 0) {
        if (isRefresh) {
          mData.clear();
          mData.addAll(list);
        } else {
          mData.addAll(list);
        }
      }
      adapter.refresh(mData);
    }
  }

  @Override
  public void onFailed(String code, String msg) {
    // Example: a failed load-more of page 3 sets page back to 2, so the next load-more asks for
    // page 3 again.
    if (!isRefresh) {
      page--;
    }
    disLoading();
  }




  private void initView() {
    tv_title.setText("违规公示");
    adapter =new ViolationListAdapter(context);
    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener((parent, view, position, id) -> {

    });

    // Pull-to-refresh resets the list to page 1, while load-more appends the next page.
    refreshLayout.setOnRefreshListener(refreshlayout -> getData(true));
    refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(false));

  }
  /**
   * Called from both callbacks. It finishes both the refresh and the load-more animations, so
   * whichever gesture started the request is ended.
   */
  private void disLoading() {
    dismissProgress();
    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
    }
  }
}
