/*
 * Shows the current user's list of invited friends. initData sets up the RecyclerView and adapter.
 * loadData asks UserPresenter for the "invite_list" action with the stored userid. onSuccess
 * copies the result into mData, toggles the empty image and refreshes the adapter. The list is
 * loaded once, with no paging or pull-to-refresh.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.InviteListAdapter;
import com.norteren.noobmoney.entity.InviteListEntity;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class InviteListActivity extends BaseActivity implements IView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    ImageView empty;

    private UserPresenter userPresenter;
    private String userid;

    private InviteListAdapter adapter;
    List<InviteListEntity.UserinvitelistBean> mData = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_invite_list;
    }

    @Override
    protected void initData() {
        tvTitle.setText("邀请好友列表");
        userPresenter = new UserPresenter(this);
        adapter = new InviteListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        showProgress();
        // userid is read again from SPUtils on every load.
        userid= SPUtils.getInstance().getString("userid");
        userPresenter.userinvitelist(userid, "invite_list");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        dismissProgress();
        if ("invite_list".equals(actionType)) {
            List<InviteListEntity.UserinvitelistBean> list = (List<InviteListEntity.UserinvitelistBean>) data;
            // A null or empty result keeps mData as it was, so the empty image reflects earlier
            // data; on the first load that means the image is shown.
            if (list != null && list.size() > 0) {
                mData.clear();
                mData.addAll(list);
            }
            if (mData.size()>0){
                empty.setVisibility(View.GONE);
            }else {
                empty.setVisibility(View.VISIBLE);
            }

            // The adapter receives the same mData list on every refresh.
            adapter.refresh(mData);

        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Closes the progress indicator that loadData opened, then shows the server message.
        dismissProgress();
        ToastUtils.showShortToastSafe(msg);
    }
}
