/*
 * Shows a paged list of tasks with pull-to-refresh and load-more on a SmartRefreshLayout. Tasks
 * come from TaskPresenter under the "task_guanfang_list" action, ten per page. loadData sets page
 * and isRefresh, and the presenter answers through the IView callbacks. onSuccess then either
 * replaces or extends mData and hands it to the adapter. Because page and isRefresh are fields
 * shared by the request and its callback, each response is handled in the mode of the most recent
 * request. Tapping an item opens TaskDetailActivity with that task's t_id.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TaskListAdapter;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class HotTopActivity extends BaseActivity implements IView {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private TaskPresenter taskPresenter;
    /**
     * Starts true, so the first load from initData begins at page 1 and replaces the list.
     */
    private boolean isRefresh=true;
    private int page=1;
    private List<TaskListEntity.TaskBean> mData=new ArrayList<>();
    private TaskListAdapter adapter;
    private String userid;


    @Override
    protected int layoutResID() {
        return R.layout.activity_gaoe;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads page 1 each time the activity resumes, in addition to the load that initData
        // starts.
        loadData(true);
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    protected void initData() {
        tvTitle.setText("热门悬赏");
        tvRight.setText("");
        taskPresenter=new TaskPresenter(this);
        // Read once here and reused for every page request.
        userid= SPUtils.getInstance().getString("userid");

        adapter=new TaskListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            loadData(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {

            loadData(false);
        });
        loadData(isRefresh);

       adapter.setOnItemClickListener((adapterView, view, i, l) -> {
           // The row is cast to TaskBean, and its t_id is sent as a string, e.g. id 42 becomes
           // "42".
           TaskListEntity.TaskBean entity = (TaskListEntity.TaskBean) adapter.getItem(i);
           Intent intent = new Intent(context, TaskDetailActivity.class);
           intent.putExtra("t_id", entity.getT_id() + "");
           startActivity(intent);
       });
    }
    private void  loadData(boolean isRefresh){
        this.isRefresh=isRefresh;
        if (isRefresh){
            page=1;
        }else {
            // The page is advanced before the request; onFailed rolls it back, but an empty
            // result leaves it advanced.
            page++;
        }
        // While taskPresenter is still null no request is made, but page and isRefresh have
        // already been updated.
        if (taskPresenter!=null){
            showProgress();
            taskPresenter.getTuijianlist(userid,page+"","10","task_guanfang_list");
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        disLoading();
        if ("task_guanfang_list".equals(actionType)){
            List<TaskListEntity.TaskBean> list = (List<TaskListEntity.TaskBean>) data;
            // A null or empty page leaves mData unchanged, even on a refresh, so the previous
            // items stay on screen.
            if (list!=null&&list.size()>0){
                if (isRefresh){
                    mData.clear();
                    mData.addAll(list);
                }else {
                    mData.addAll(list);
                }

            }
            if (empty!=null){
                if (mData.size()>0){
                    empty.setVisibility(View.GONE);
                }else {
                    empty.setVisibility(View.VISIBLE);
                }
            }

           // The adapter is given the same mData list every time.
           adapter.refresh(mData);

        }


    }

    @Override
    public void onFailed(String code, String msg) {
        disLoading();
        // Only load-more advanced the page, so only it is rolled back. For example, a failed load
        // of page 3 returns page to 2, and the next load-more asks for page 3 again.
        if (!isRefresh && page > 1){
            page--;
        }

    }
    private void disLoading() {
        // Both indicators are stopped because the callback does not record which gesture started
        // the request.
        dismissProgress();
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.iv_back){
            finish();
        }
    }
}
