/*
 * Shows a paged list of orders for one task and status and lets the user act on rows. lazyLoad
 * creates the TaskPresenter and runs initData once. initData reads the arguments, builds the
 * adapter and listeners, and requests page 1. Replies come back through onSuccess or onFailed and
 * are sorted by the action tag handed to the presenter. Approve and reject replies post a "shehe"
 * RxBus event, and receiveEvent reloads from page 1 when status is "3". mData is the list the
 * adapter shows; page and isRefresh track the pending request.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ShenHeAdapter;
import com.norteren.noobmoney.entity.ShenHeEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.ShenHeDetailActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.ChatActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.ChatMsgActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.ComplainActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.norteren.noobmoney.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ShenHeFragment extends BaseNewFragment implements IView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle keys that initData reads for status, task id and alert text. Whoever builds the
     * fragment's arguments must use these same keys.
     */
    public static String Channels = "mypush";
    public static String t_id = "t_id";
    public static String t_alert = "t_alert";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.tv_alert)
    TextView mAlert;
    @BindView(R.id.mBottom)
    LinearLayout mBottom;
    @BindView(R.id.mCustomerService)
    ConstraintLayout mCustomerService;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    @BindView(R.id.mQuit)
    TextView mQuit;
    private ShenHeAdapter adapter;
    private TaskPresenter taskPresenter;
    /**
     * Empty until initData runs. If arguments exist but lack the key, getString returns null, and
     * the "3" and "5" checks then hide both panels.
     */
    private String status = "";
    private String taskId;
    private String alert;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_shen_he;
    }

    /**
     * Notified after every list reply with the appeal flag and the appeal count from that reply.
     */
    private MyTaskFragment.OnRedDotListener onRedDotListener;

    public void setOnRedDotListener(MyTaskFragment.OnRedDotListener onRedDotListener) {
        this.onRedDotListener = onRedDotListener;
    }

    @Override
    protected boolean isRegistRxBus() {
        return true;
    }

    @Override
    protected void lazyLoad() {
        // The inherited flags make the setup run once, and only after the view is prepared and
        // visible. The presenter is therefore created before initData issues its first getData.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        taskPresenter = new TaskPresenter(this);
        initData();
    }

    protected void initData() {
        Bundle extras = getArguments();
        if (extras != null) {
            status = extras.getString(Channels);
            taskId = extras.getString(t_id);
            alert = extras.getString(t_alert);
            // The bottom batch bar is shown only for status "3", and the customer-service entry
            // only for status "5".
            if ("3".equals(status)) {
                mBottom.setVisibility(View.VISIBLE);
            } else {
                mBottom.setVisibility(View.GONE);
            }
            if ("5".equals(status)) {
                mCustomerService.setVisibility(View.VISIBLE);
            } else {
                mCustomerService.setVisibility(View.GONE);
            }
        }
        // alert is still null when there are no arguments; TextUtils.isEmpty treats null as empty,
        // so the banner is hidden.
        if (!TextUtils.isEmpty(alert)) {
            mAlert.setVisibility(View.VISIBLE);
            mAlert.setText(alert);
        } else {
            mAlert.setVisibility(View.GONE);
        }

        // The adapter is given the same mData instance, so changing mData and calling
        // notifyDataSetChanged is enough to redraw it.
        adapter = new ShenHeAdapter(mData, status);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Row buttons: complaint (complain_type 1), chat, fail (complain_type 3), and pass, which
        // sends a signed approval.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_tousu:
                        Intent intent = new Intent(getContext(), ComplainActivity.class);
                        intent.putExtra("orderId", String.valueOf(mData.get(position).getO_id()));
                        intent.putExtra("complain_type", 1);
                        startActivity(intent);
                        break;
                    case R.id.tv_chat:
                    case R.id.tv_chat_top:
                        //会话id
                        String o_id = String.valueOf(mData.get(position).getU_id());
                        String tumick = mData.get(position).getTumick();
                        // The row's u_id is passed as both arguments.
                        ChatMsgActivity.Companion.intentTo(getActivity(), o_id, o_id);
                        break;
                    case R.id.tv_buhege:
                        Intent intent1 = new Intent(getContext(), ComplainActivity.class);
                        intent1.putExtra("orderId", String.valueOf(mData.get(position).getO_id()));
                        intent1.putExtra("complain_type", 3);
                        startActivity(intent1);
                        break;
                    case R.id.tv_hege:
                        showProgressDialog();
                        String userId = SPUtils.getInstance().getString("userid");
                        String orderId = String.valueOf(mData.get(position).getO_id());
                        // A TreeMap iterates its keys in sorted order, so the signature input is
                        // always o_id then u_id, whatever the insertion order. If getString
                        // returns null, concatenating it with "" yields the text "null".
                        TreeMap<String, String> map = new TreeMap<>();
                        map.put("o_id", orderId);
                        map.put("u_id", userId + "");
                        String viplogin = SignUtil.generateSignature(map, "YOUR_SIGN_KEY");
                        // The reply is tagged "shenhe_yes", and onSuccess then broadcasts "shehe".
                        taskPresenter.shenHeYes(orderId, userId, viplogin, "shenhe_yes");
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh always restarts from page 1.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData(true);
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ShenHeFragment.this is needed because the callback parameter hides the field.
                // Rows with status 1 do not open the detail screen.
                ShenHeEntity.OrderlistBean item = (ShenHeEntity.OrderlistBean) ShenHeFragment.this.adapter.getItem(position);
                if (item.getStatus() == 1) {
                    return;
                }
                ShenHeDetailActivity.startAct(context, item.getO_id() + "", status);
            }
        });
        getData(true);
    }

    @Override
    protected void receiveEvent(RxEvent event) {
        // "shehe" is posted after approve, reject or batch replies. Only a list with status "3"
        // reloads.
        switch (event.busName) {
            case "shehe":
                if ("3".equals(status)) {
                    getData(true);
                }
                break;
        }
    }

    /**
     * Records whether the pending request is a refresh; onSuccess and onFailed both read it.
     * Overlapping requests share this one field.
     */
    private boolean isRefresh = true;

    /**
     * A refresh resets to page 1 and clears the list first, so a late page of old data is not
     * shown. Loading more moves page forward; a failed load-more moves it back.
     */
    private void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
            mData.clear();
            // The same list is passed again so the adapter shows the cleared state at once, before
            // the reply arrives.
            adapter.setNewData(mData);
        } else {
            page++;
        }
        showProgressDialog();
        // The request is skipped while taskPresenter is null, that is, before lazyLoad has run.
        if (taskPresenter != null)
            taskPresenter.getShenHeList(taskId, status, page, PAGE_SIZE, "shenhe_list");
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String action_type) {
        // Stops the dialog and both refresh indicators first, whatever the action.
        disLoading();
        if ("shenhe_list".equals(action_type)) {
            ShenHeEntity shenHeEntity = (ShenHeEntity) data;
            List<ShenHeEntity.OrderlistBean> list = shenHeEntity.getOrderlist();
            // On a load-more, the end-or-complete decision uses the row count before appending.
            // For example, if page 1 gave 10 rows and page 2 returns 4, size 10 is not below 10,
            // so loadMoreComplete runs and the 4 rows are added. The next request then returns an
            // empty list and reaches loadMoreEnd.
            if (list != null && list.size() > 0) {
                if (isRefresh) {
                    mData.clear();
                } else {
                    if (mData.size() < PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
                for (ShenHeEntity.OrderlistBean b : list
                ) {
                    // Rows equal, by OrderlistBean.equals, to one already shown are skipped.
                    if (!mData.contains(b))
                        mData.add(b);
                }
            } else {
                // A null or empty list also ends load-more, on a refresh too.
                adapter.loadMoreEnd();
            }
            if (empty != null) {
                if (mData.size() > 0) {
                    empty.setVisibility(View.GONE);
                } else {
                    empty.setVisibility(View.VISIBLE);
                }
            }
            adapter.notifyDataSetChanged();
            // The red-dot flag is true only when appealtype is 1; it is sent with appealnum.
            if (onRedDotListener != null)
                onRedDotListener.onRedDotChanged(shenHeEntity.getAppealtype() == 1, shenHeEntity.getAppealnum());
        } else if ("shenhe_yes".equals(action_type)) {
            ToastUtils.showShortToastSafe("审核通过");
            RxBus.getInstance().post(new RxEvent("shehe"));
        } else if ("shenhe_no".equals(action_type)) {
            ToastUtils.showShortToastSafe("提交成功");
            RxBus.getInstance().post(new RxEvent("shehe"));
        } else if ("orderalltrueapi".equals(action_type)) {
            ToastUtils.showShortToast(msg);
            getData(true);
        }
    }

    @Override
    public void onFailed(String code, String message) {
        disLoading();
        // Only a failed load-more rolls page back, so the next attempt asks for the same page. For
        // example, page 3 fails, page returns to 2, and the retry requests 3 again. A failed
        // refresh leaves page at 1.
        if (!isRefresh && adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
        ToastUtils.showShortToast(message);
    }

    private void disLoading() {
        dismissProgressDialog();
        // refreshLayout is null after the bindings are cleared, so late replies skip the
        // indicators.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getData(false);
    }

    /**
     * mData is shared with the adapter. page counts from 1. PAGE_SIZE is both the request size and
     * the threshold used in onSuccess.
     */
    private List<ShenHeEntity.OrderlistBean> mData = new ArrayList<>();
    private int page = 1;
    public static final int PAGE_SIZE = 10;

    /**
     * mOneClickPass works in two steps. While mQuit is hidden, it enters select mode with every
     * row checked. Once mQuit is visible, it asks to confirm and then approves the checked rows.
     * mQuit leaves select mode and unchecks everything.
     */
    @OnClick({R.id.mCustomerService, R.id.mOneClickPass, R.id.mQuit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCustomerService:
                customerService();
                break;
            case R.id.mOneClickPass:
                if (mQuit.getVisibility() == View.VISIBLE) {
                    if (getSelected().isEmpty()) {
                        ToastUtils.showShortToast("请选择待审核的条目");
                        return;
                    }
                    new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("确定一键通过？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override

                                public void onClick(DialogInterface dialog, int which) {
                                    showProgressDialog();
                                    // Order ids are joined with commas, e.g. [12, 15] becomes
                                    // "12,15". The reply is "orderalltrueapi".
                                    String s = TextUtils.join(",", getSelected());
                                    taskPresenter.orderalltrueapi(s, "orderalltrueapi");
                                }

                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                } else {
                    mCheckBox.setVisibility(View.VISIBLE);
                    // setChecked fires the checkbox listener only when the state changes;
                    // selectAll is still called explicitly, so rows get checked even if the box
                    // was already checked.
                    mCheckBox.setChecked(true);
                    mQuit.setVisibility(View.VISIBLE);
                    selectAll(true);
                    adapter.setShowCheckBox(true);
                }
                break;
            case R.id.mQuit:
                mCheckBox.setVisibility(View.GONE);
                mQuit.setVisibility(View.GONE);
                selectAll(false);
                adapter.setShowCheckBox(false);
                break;
        }
    }

    /**
     * Opens the chat screen at once if ChatClient is already logged in. Otherwise it logs in with
     * the stored userid and opens the screen on success; a login error shows nothing.
     */
    private void customerService() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            Intent intent = new IntentBuilder(context)
                    .setTargetClass(ChatActivity.class)
                    .setTitleName("客服")
                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                    .build();
            startActivity(intent);
        } else {
            String userId = SPUtils.getInstance().getString("userid");
            ChatClient.getInstance().login(userId, "YOUR_CHAT_PASSWORD", new Callback() {
                @Override
                public void onSuccess() {
                    Intent intent = new IntentBuilder(context)
                            .setTargetClass(ChatActivity.class)
                            .setTitleName("客服")
                            .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                            .build();
                    startActivity(intent);
                }

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    /**
     * The checkbox listener also fires on programmatic changes, so any state change rewrites every
     * row's flag.
     */
    @OnCheckedChanged(R.id.mCheckBox)
    public void onCheckedChangedListener(CompoundButton buttonView, boolean isChecked) {
        selectAll(isChecked);
    }

    /**
     * Changes only the rows currently loaded; rows from later pages keep their own flag.
     */
    private void selectAll(boolean isChecked) {
        for (ShenHeEntity.OrderlistBean t : mData
        ) {
            t.setChecked(isChecked);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the o_id of each checked row, not list positions, in list order. The result is empty
     * when nothing is checked.
     */
    private List<Integer> getSelected() {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isChecked()) {
                indexes.add(mData.get(i).getO_id());
            }
        }
        return indexes;
    }
}
