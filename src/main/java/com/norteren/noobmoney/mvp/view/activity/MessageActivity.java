/*
 * Shows the signed-in user's messages in a pull-to-refresh vertical list and sends a read request
 * when an unread one is tapped. initData builds the presenter and adapter, wires the refresh and
 * item-click listeners, then loads. Every request goes through UserPresenter with an action tag,
 * and the reply comes back through onSuccess or onFailed, which branch on that tag. A
 * "message_readed" reply starts a fresh "message" load, so the list is reloaded after each read.
 * The progress shown by loadData and the click handler is closed by disLoading on either callback.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.MessageListAdapter;
import com.norteren.noobmoney.entity.MessageEntity;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity implements IView {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ImageView empty;
    TextView tvTitle;

    private UserPresenter userPresenter;
    private String userid;
    private MessageListAdapter adapter;

    /**
     * Backing list handed to the adapter; it is kept between loads, so a reply with an empty list
     * leaves the previous messages on screen.
     */
    private List<MessageEntity.MessageBean> mData = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {
        tvTitle.setText("消息");

        userPresenter = new UserPresenter(this);
        // The stored user id is sent with both the list request and the read request.
        userid = SPUtils.getInstance().getString("userid");

        adapter = new MessageListAdapter(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh reruns the same full load through loadData.
        refreshLayout.setOnRefreshListener((refreshlayout) -> loadData());

        adapter.setOnItemClickListener((adapterView, view, position, l) -> {
            MessageEntity.MessageBean item = (MessageEntity.MessageBean) adapter.getItem(position);
            int msg_id = item.getMsg_id();
            // Only items whose see flag is 0 send a read request; tapping any other item does
            // nothing.
            if (item.getSee() == 0) {
                showProgress();
                if (userPresenter != null) {
                    showProgress();
                    userPresenter.setReaded(userid, String.valueOf(msg_id), "message_readed");
                }

            }
        });

        loadData();
    }

    private void loadData() {
        showProgress();
        userPresenter.getMessage(userid, "message");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        disLoading();
        if ("message".equals(actionType)) {
            List<MessageEntity.MessageBean> list = (List<MessageEntity.MessageBean>) data;
            // A null or empty reply skips the replace, so mData keeps its old rows; since mData
            // starts empty, the empty view below shows only while nothing has loaded yet.
            if (list != null && list.size() > 0) {
                mData.clear();
                mData.addAll(list);
            }
            //设置空数据页面
            if (empty != null) {
                if (mData.size() > 0) {
                    empty.setVisibility(View.GONE);
                } else {
                    empty.setVisibility(View.VISIBLE);
                }
            }
            adapter.refresh(mData);
        }

        // A read confirmation toasts the server message and reloads, which brings the item's new
        // see value back from the server.
        if ("message_readed".equals(actionType)) {
            ToastUtils.showShortToastSafe(msg);
            //刷新列表
            loadData();
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        disLoading();
    }

    /**
     * Hides the progress dialog and stops both the refresh and load-more animations, so either
     * callback leaves the screen idle.
     */
    private void disLoading() {
        dismissProgress();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

}
