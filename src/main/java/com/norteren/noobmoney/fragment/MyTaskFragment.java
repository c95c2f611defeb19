/*
 * Shows the signed-in user's orders for one status in a pull-to-refresh list. The status comes
 * from the fragment arguments under the Channels key. initData reads the status and the stored
 * user id, starts the first request, then wires up the adapter and listeners. Each response
 * replaces the whole list, toggles the empty image and stops the spinner and refresh animation.
 * Tapping a row opens a screen chosen by the status, a matching result from the unfinished-task
 * screen reloads the list, and the latest request is cancelled with the view.
 */
package com.norteren.noobmoney.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.activity.SubmitTaskActivity;
import com.norteren.noobmoney.activity.UnFinishTaskActivity;
import com.norteren.noobmoney.adapter.MyTaskListAdapter;
import com.norteren.noobmoney.entity.MyTaskEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTaskFragment extends BaseFragment {
    /**
     * Argument key for the status string, which getData also sends to the server as the filter.
     */
    public static String Channels = "channels";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    ImageView empty;
    Unbinder unbinder;
    private MyTaskListAdapter adapter;
    private List<MyTaskEntity.OrderlistBean> mData = new ArrayList<>();
    private String status;
    private String userid;
    /**
     * Holds only the most recent request because each getData overwrites it, so onDestroyView can
     * cancel just that one.
     */
    private Call<MyTaskEntity> myTask;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_my_task;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString(Channels);
        }
        userid = SPUtils.getInstance().getString("userid");
        // The request starts before the adapter exists. This relies on Retrofit delivering the
        // callback later on the main thread, after initData has assigned the adapter that
        // onResponse uses.
        getData();
        adapter = new MyTaskListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(refreshlayout -> getData());


        adapter.setOnItemClickListener((adapterView, view, position, id) -> {

            MyTaskEntity.OrderlistBean item = adapter.getItem(position);

            // Only statuses "1", "3" and "4" lead anywhere, so taps under any other status do
            // nothing. "1" opens the unfinished-task screen for a result, and the other two open
            // the submit screen with a fixed title.
            switch (status) {

                case "1":
                    Intent intent = new Intent(context, UnFinishTaskActivity.class);
                    intent.putExtra("t_id", "" + item.getT_id());
                    intent.putExtra("o_id", "" + item.getO_id());
                    // Request code 100 pairs with the check in onActivityResult, so only a return
                    // from this screen can trigger a reload.
                    startActivityForResult(intent, 100);
                    break;
                case "3":
                    Intent intent3 = new Intent(context, SubmitTaskActivity.class);
                    intent3.putExtra("o_id", "" + item.getO_id());
                    intent3.putExtra("o_title", "审核中");
                    startActivity(intent3);
                    break;
                case "4":
                    Intent intent4 = new Intent(context, SubmitTaskActivity.class);
                    intent4.putExtra("o_id", "" + item.getO_id());
                    intent4.putExtra("o_title", "已完成");
                    startActivity(intent4);
                    break;
            }


        });
    }


    private void getData() {
        avi.show();
        myTask = RetrofitHelper.getInstance().getMyTask(userid, status);
        myTask.enqueue(new Callback<MyTaskEntity>() {
            @Override
            public void onResponse(Call<MyTaskEntity> call, Response<MyTaskEntity> response) {
                if (response != null) {
                    MyTaskEntity body = response.body();
                    if (body != null) {
                        List<MyTaskEntity.OrderlistBean> orderlist = body.getOrderlist();
                        // A non-empty list replaces the rows and hides the empty image. A null or
                        // empty list clears the rows and shows it, so no old orders remain after a
                        // reload that returns nothing.
                        if (orderlist != null && orderlist.size() > 0) {
                            if (empty != null) {
                                empty.setVisibility(View.GONE);
                            }
                            mData.clear();
                            mData.addAll(orderlist);
                        } else {
                            mData.clear();
                            if (empty != null) {
                                empty.setVisibility(View.VISIBLE);
                            }
                        }
                        adapter.refresh(mData);
                    }
                }
                // Runs whether or not a body came back, so the spinner and refresh animation stop
                // even on an empty response. The null checks skip this when the views are not
                // bound.
                if (avi != null && refreshLayout != null) {
                    avi.hide();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<MyTaskEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
                if (avi != null && refreshLayout != null) {
                    avi.hide();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only when the child returns result 200 for request 100. A back press, which sets
        // no result, leaves the list as it is.
        if (requestCode == 100 && resultCode == 200) {
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (myTask != null) {
            myTask.cancel();
        }
    }
}
