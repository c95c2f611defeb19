/*
 * Lists the tasks the current user has published, filtered by a status string from the arguments,
 * and turns each row's action buttons into server requests through a TaskPresenter. Every request
 * carries a type tag, and onSuccess and onFailed dispatch on that tag, so the tag passed in each
 * presenter call must match a branch there. getData sets the paging state (page, isRefresh) before
 * each list request, and the reply reads it when it arrives. Pinning and refreshing are two-step
 * flows: selectedTid keeps the chosen task id, and topTime keeps the chosen pin duration, from the
 * first reply until the follow-up request. Most action replies show a toast and then finish the
 * host activity.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.MyPushListAdapter;
import com.norteren.noobmoney.entity.MyPushEntity;
import com.norteren.noobmoney.entity.v2.MemberTop;
import com.norteren.noobmoney.entity.v2.TaskRefreshDetail;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.PushTaskUpdateActivity;
import com.norteren.noobmoney.mvp.view.activity.ShenHeActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.RefreshBuyActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.RefreshDetailActivity;
import com.norteren.noobmoney.mvp.view.widget.JiaPiaoDialog;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.RefreshDialog;
import com.norteren.noobmoney.widget.RefreshingDialog;
import com.norteren.noobmoney.widget.TopDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MyPushFragment extends BaseNewFragment implements IView {
    /**
     * Argument key under which the caller passes the status filter; the value read with it goes
     * unchanged into every getMyPush request.
     */
    public static String Channels = "mypush";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    ImageView empty;

    private MyPushListAdapter adapter;
    /**
     * Rows gathered across pages. It is cleared when a first-page reply arrives and is handed to
     * the adapter after every list reply.
     */
    private List<MyPushEntity.TaskBean> mData = new ArrayList<>();
    /**
     * Page number sent with the next list request. It is reset to 1 on refresh and incremented
     * before each load-more request.
     */
    private int page = 1;
    private String userid;
    /**
     * Records whether the pending list request is a refresh, so onSuccess knows whether to clear
     * mData before appending.
     */
    private boolean isRefresh = true;
    private String status;
    /**
     * Task id carried from a row action to its follow-up request. Both the pin flow and the
     * refresh flow write it, so the most recently started flow decides which task the next request
     * targets.
     */
    private String selectedTid;
    /**
     * Pin duration picked in TopDialog. It is kept until the cost confirmation is accepted, and
     * then it is sent by top.
     */
    private int topTime;
    private TaskPresenter taskPresenter;


    @Override
    protected int layoutResID() {
        return R.layout.fragment_my_push;
    }

    @Override
    protected void lazyLoad() {
        // Runs once, the first time the view is both prepared and visible; the flags come from the
        // base class. The presenter must exist before initData, because getData calls it.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
            taskPresenter = new TaskPresenter(this);
            initData();
        }
    }

    /**
     * Reads the status filter and the stored user id and sends the first-page request. It then
     * wires the list, pull-to-refresh, load-more and the adapter's per-row action callbacks.
     */
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getString(Channels);
        }
        userid = SPUtils.getInstance().getString("userid");
        getData(true);
        adapter = new MyPushListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshlayout -> getData(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(false));
        // Taps on a row do nothing; only the child buttons handled below start actions.
        adapter.setOnItemClickListener((adapterView, view, position, id) -> {
        });
        adapter.setChildClickLis(new MyPushListAdapter.ChildClickLis() {
            @Override
            public void shenhe(String t_id) {
                ShenHeActivity.startAct(context, t_id);
            }

            @Override
            public void tuikaun(String t_id) {
                tuikuan(t_id);
            }

            @Override
            public void jiapiao(String t_id) {
                // The dialog returns the entered value as a string. The dialog is closed first,
                // and then the request is sent with that string as the times argument.
                JiaPiaoDialog instance = JiaPiaoDialog.getInstance();
                instance.show(getFragmentManager(), "jiapiao");
                instance.setClickCallback(str -> {
                    instance.dismiss();
                    jiapiaoReq(t_id, str);
                });
            }

            @Override
            public void update(boolean isOnlineTask, String t_id) {
                Intent intent = new Intent(context, PushTaskUpdateActivity.class);
                intent.putExtra("t_id", t_id);
                intent.putExtra("is_edit_online_task", isOnlineTask);
                context.startActivity(intent);
            }

            @Override
            public void top(MyPushEntity.TaskBean item) {
                // When getTop() is 1, the user first confirms a prompt that shows toplasttime
                // before the duration dialog opens. Any other value opens the duration dialog
                // directly.
                if (item.getTop() == 1) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("该任务置顶时间剩余" + item.getToplasttime() + "，是否继续置顶？")
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                selectedTid = String.valueOf(item.getT_id());
                                topDialog(item);
                            }).setNegativeButton("取消", null).show();
                } else {
                    selectedTid = String.valueOf(item.getT_id());
                    topDialog(item);
                }
            }

            @Override
            public void up(String t_id) {
                // The progress dialog shown here is closed by disLoading when the reply, or a
                // failure, comes back.
                showProgressDialog();
                taskPresenter.up(t_id, "up");
            }

            @Override
            public void down(String t_id) {
                showProgressDialog();
                taskPresenter.down(t_id, "down");
            }

            @Override
            public void refresh(String tId) {
                showProgressDialog();
                selectedTid = tId;
                taskPresenter.getTaskRefreshDetailsApi(tId, "getTaskRefreshDetailsApi");
            }
        });
    }

    /**
     * The refund request is sent only after the positive button is pressed. Its reply toasts the
     * result and finishes the host activity.
     */
    private void tuikuan(String t_id) {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("用户结算退款每一小时检查一遍数据退款一批")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showProgressDialog();
                        taskPresenter.tuikuan(t_id, "my_push_tuikuan");
                    }
                }).setNegativeButton("取消", null).show();
    }


    private void jiapiaoReq(String t_id, String times) {
        showProgressDialog();
        taskPresenter.jiapiao(t_id, times, "my_push_jiapiao");
    }

    /**
     * First step of the pin flow. The chosen duration is saved in topTime and a cost query is sent
     * for the task's c_id. The membertopmoneyapi reply then opens the confirmation that calls top.
     */
    private void topDialog(MyPushEntity.TaskBean item) {
        TopDialog dialog = new TopDialog(getContext(), item);
        dialog.setOnTopClickedListener((time) -> {
            showProgressDialog();
            topTime = time;
            taskPresenter.membertopmoneyapi(item.getC_id(), 1, time, "membertopmoneyapi");
        });
        dialog.show();
    }

    /**
     * Final pin request, sent from the membertopmoneyapi confirmation with selectedTid and
     * topTime. No progress dialog is shown for it.
     */
    public void top(String tid, String time) {
        taskPresenter.top(tid, time, "top");
    }

    /**
     * Sends the list request with a fixed page size of 10. Example: a refresh sends page 1, and
     * two load-mores after it send pages 2 and 3.
     */
    private void getData(boolean refresh) {
        isRefresh = refresh;
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        showProgressDialog();
        taskPresenter.getMyPush(userid, status, page + "", "10", "my_push");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 100 and result code 200 reloads the first page; any
        // other result is ignored.
        if (requestCode == 100 && resultCode == 200) {
            getData(true);
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object result, String type) {
        disLoading();
        // A refresh reply replaces the rows and a load-more reply appends to them. A null or empty
        // page adds nothing, and the empty image shows whenever the gathered list is empty.
        if ("my_push".equals(type)) {
            List<MyPushEntity.TaskBean> data = (List<MyPushEntity.TaskBean>) result;
            if (isRefresh) {
                mData.clear();
            }
            if (data != null && data.size() > 0) {
                mData.addAll(data);
            }
            if (empty != null) {
                if (mData.size() > 0) {
                    empty.setVisibility(View.GONE);
                } else {
                    empty.setVisibility(View.VISIBLE);
                }
            }
            adapter.refresh(mData);
        }
        // The refund, up, down, add-times and pin replies all toast and then finish the host
        // activity if one is still attached. Refund, up and down toast the result string; the
        // other two toast msg.
        if ("my_push_tuikuan".equals(type)) {
            ToastUtils.showShortToastSafe((String) result);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        if ("up".equals(type)) {
            ToastUtils.showShortToastSafe((String) result);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        if ("down".equals(type)) {
            ToastUtils.showShortToastSafe((String) result);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        if ("my_push_jiapiao".equals(type)) {
            ToastUtils.showShortToastSafe(msg);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        if ("top".equals(type)) {
            ToastUtils.showShortToastSafe(msg);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        // Both refresh modes report under this tag, so a single refresh also lands here.
        if ("createAutoRefreshApi".equals(type)) {
            ToastUtils.showShortToast(msg);
        }
        if ("getTaskRefreshDetailsApi".equals(type)) {
            TaskRefreshDetail data = (TaskRefreshDetail) result;
            // A task whose auto refresh is already running gets the dialog that can cancel it.
            // Otherwise the dialog offers buying, viewing details and starting a refresh for
            // selectedTid.
            if (data.isRefresh()) {
                new RefreshingDialog(getContext(), data)
                        .setOnButtonClickedListener(new RefreshingDialog.OnButtonClickedListener() {
                            @Override
                            public void onCancelled(String t_id) {
                                taskPresenter.cancelAutoRefreshApi(t_id, "cancelAutoRefreshApi");
                            }
                        }).show();
            } else {
                new RefreshDialog(getContext(), data)
                        .setOnButtonClickedListener(new RefreshDialog.OnButtonClickedListener() {
                            @Override
                            public void onBuyClicked() {
                                Intent intent = new Intent(getActivity(), RefreshBuyActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onRefreshClicked(int mode, String minute, String startTime, String endTime) {
                                // mode 2: auto refresh, mode 1: single refresh
                                if (mode == 2) {
                                    taskPresenter.createAutoRefreshApi(selectedTid, startTime, endTime, "createAutoRefreshApi");
                                } else if (mode == 1) {
                                    taskPresenter.createSingleRefreshApi(selectedTid, "createAutoRefreshApi");
                                }
                            }

                            @Override
                            public void onDetailClicked() {
                                startActivity(new Intent(context, RefreshDetailActivity.class));
                            }
                        }).show();
            }
        }
        if ("cancelAutoRefreshApi".equals(type)){
            Toast.makeText(getContext(), "操作成功", Toast.LENGTH_SHORT).show();
        }
        // Second step of the pin flow. It shows the cost text, or a default prompt when that text
        // is empty. Only the positive button sends the pin request, using the stored id and
        // duration.
        if ("membertopmoneyapi".equals(type) && result != null) {
            MemberTop top = (MemberTop) result;
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage(TextUtils.isEmpty(top.getTimerInfo()) ? "确认置顶？" : top.getTimerInfo())
                    .setPositiveButton("确定", (dlg, w) -> {
                        dlg.dismiss();
                        top(selectedTid, String.valueOf(topTime));
                    }).show();
        }
    }

    /**
     * Every failure ends the loading state and toasts the server message; page and mData are left
     * as they were.
     */
    @Override
    public void onFailed(String type, String msg) {
        disLoading();
        ToastUtils.showShortToastSafe(msg);
    }

    /**
     * Closes the progress dialog and stops both the refresh and the load-more animations,
     * whichever one was running.
     */
    private void disLoading() {
        dismissProgressDialog();
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

}
