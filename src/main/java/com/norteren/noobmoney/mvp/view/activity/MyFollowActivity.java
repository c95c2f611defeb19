/*
 * Shows the entries the current user follows in a horizontal strip, with a vertical list below of
 * the selected entry's make rows (flag 1) or bill rows (flag 2). Every request goes through
 * TaskPresenter with an action tag and returns to onSuccess, which branches on that tag. A
 * follow-list reply refills the strip, then at once requests details for its first entry; a detail
 * reply replaces the matching lower list. The flag field is shared state: the two check boxes set
 * it and swap which lower list is visible, while the strip click, the follow-list reply and the
 * more row all read it.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.FollowBillListAdapter;
import com.norteren.noobmoney.adapter.FollowPersonalMakeListAdapter;
import com.norteren.noobmoney.adapter.v2.MyFollowUserAdapter;
import com.norteren.noobmoney.entity.CateListEntity;
import com.norteren.noobmoney.entity.FollowBillEntity;
import com.norteren.noobmoney.entity.FollowMakeEntity;
import com.norteren.noobmoney.entity.FollowUserListEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.v2.FollowListActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.RecommendFollowListActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends BaseActivity implements IView {
    RecyclerView mRecommendTaskRecyclerView;
    RecyclerView mRecyclerView_make;
    RecyclerView mRecyclerView_bill;
    LinearLayout ll_more;
    TextView tv_title;
    TextView tv_fdjl;
    TextView tv_zdjl;
    CheckBox cb_check_user;
    CheckBox cb_check_shop;

    private MyFollowUserAdapter mAdapter;
    private List<FollowUserListEntity.DataBean> mTaskData = new ArrayList<>();
    private ArrayList<CateListEntity.CatelistBean> list = new ArrayList<>();
    private TaskPresenter taskPresenter;
    private FollowPersonalMakeListAdapter adapter_make;
    private List<FollowMakeEntity.DataBean> mData_make = new ArrayList<>();
    private List<FollowBillEntity.DataBean> mData_bill = new ArrayList<>();
    private FollowBillListAdapter adapter_bill;
    private String userid = "";
    /**
     * 1 is set by cb_check_user and selects make details, 2 by cb_check_shop and selects bill
     * details; it is also the first argument of getFollowUserList.
     */
    private int flag = 1;
    private int page = 1;
    private int PAGE_SIZE = 1;

    @Override
    protected int layoutResID() {
        return R.layout.activity_follow_my;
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
        taskPresenter = new TaskPresenter(this);
        initView();
        // The first follow-list request uses flag 1 and page 1; its reply starts the detail chain
        // in onSuccess.
        taskPresenter.getFollowUserList("" + flag, "" + page, "1000", "follow_user_list");
        startActivity(new Intent(this, RecommendFollowListActivity.class));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_more:
                Intent intent = new Intent(context, FollowListActivity.class);
                // Hands the current flag to the full list as the "flag" extra.
                intent.putExtra("flag", flag);
                startActivity(intent);
                break;
            case R.id.cb_check_user:
                // Switching to flag 1 reloads the follow list and shows the make list; both boxes
                // are set here so only the tapped one stays checked.
                flag = 1;
                showProgress();
                taskPresenter.getFollowUserList(flag + "", page + "", "1000", "follow_user_list");
                mRecyclerView_make.setVisibility(View.VISIBLE);
                mRecyclerView_bill.setVisibility(View.GONE);
                cb_check_user.setChecked(true);
                cb_check_shop.setChecked(false);
                break;
            case R.id.cb_check_shop:
                flag = 2;
                showProgress();
                // page is never changed in this class, so this literal and the user branch's page
                // field both send 1.
                taskPresenter.getFollowUserList(flag + "", "1", "1000", "follow_user_list");
                mRecyclerView_make.setVisibility(View.GONE);
                mRecyclerView_bill.setVisibility(View.VISIBLE);
                cb_check_user.setChecked(false);
                cb_check_shop.setChecked(true);
                break;
            case R.id.tv_sure:
                taskPresenter.followUser(userid, "1", "follow_user");
                break;
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        dismissProgress();
        if ("follow_user_list".equals(actionType)) {
            List<FollowUserListEntity.DataBean> list = (List<FollowUserListEntity.DataBean>) data;
            // A non-empty reply replaces the strip and then loads details for entry 0, so after a
            // reload the lower list follows the first entry; flag 1 picks the make list, any other
            // value the bill list.
            if (list.size() > 0) {
                mTaskData.clear();
                for (FollowUserListEntity.DataBean dataBean : list) {
                    mTaskData.add(dataBean);
                }
                mAdapter.notifyDataSetChanged();
                if (flag == 1) {
                    showProgress();
                    taskPresenter.getFollowUserMake(mTaskData.get(0).getTo_user_id() + "", "1", "1000", "follow_user_make_list");
                } else {
                    showProgress();
                    taskPresenter.getFollowUserBill(mTaskData.get(0).getTo_user_id() + "", "1", "1000", "follow_user_bill_list");
                }
            } else {
                // An empty reply clears the strip but leaves the lower list's old rows in place.
                mTaskData.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
        // A follow reply only shows the server message.
        if ("follow_user".equals(actionType)) {

            ToastUtils.showLongToast(msg);
        }
        if ("follow_user_make_list".equals(actionType)) {
            List<FollowMakeEntity.DataBean> list = (List<FollowMakeEntity.DataBean>) data;
            // Empty or null detail replies clear the list.
            mData_make.clear();
            if (list != null && list.size() > 0) {
                mData_make.addAll(list);
            }
            adapter_make.refresh(mData_make);
        }
        if ("follow_user_bill_list".equals(actionType)) {
            // Same rule as the make branch: the bill list is cleared first, so a null or empty
            // reply leaves it empty.
            List<FollowBillEntity.DataBean> list = (List<FollowBillEntity.DataBean>) data;
            mData_bill.clear();
            if (list != null && list.size() > 0) {
                mData_bill.addAll(list);
            }
            adapter_bill.refresh(mData_bill);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Failure also dismisses the progress dialog.
        dismissProgress();
        ToastUtils.showLongToast(msg);
    }

    private void initView() {
        tv_title.setText("我的关注");
        LinearLayoutManager mRecommendTaskLayoutManager = new LinearLayoutManager(context);
        // Horizontal layout for the followed-entry strip; mTaskData goes to the adapter
        // constructor and is afterwards only cleared and refilled, never reassigned, before
        // notifyDataSetChanged.
        mRecommendTaskLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecommendTaskRecyclerView.setLayoutManager(mRecommendTaskLayoutManager);
        mAdapter = new MyFollowUserAdapter(mTaskData);
        // Tapping an entry loads details by its to_user_id; the flag at tap time decides whether
        // the make or bill list is requested.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            FollowUserListEntity.DataBean dataBean = mTaskData.get(i);
            if (flag == 1) {
                showProgress();
                taskPresenter.getFollowUserMake(dataBean.getTo_user_id() + "", "1", "1000", "follow_user_make_list");
            } else {
                showProgress();
                taskPresenter.getFollowUserBill(dataBean.getTo_user_id() + "", "1", "1000", "follow_user_bill_list");
            }

        });
        mRecommendTaskRecyclerView.setAdapter(mAdapter);

        adapter_make = new FollowPersonalMakeListAdapter(context);
        mRecyclerView_make.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView_make.setAdapter(adapter_make);

        // Both lower lists open TaskDetailActivity with the row's t_id as a string extra.
        adapter_make.setOnItemClickListener((adapterView, view, position, l) -> {
            FollowMakeEntity.DataBean item = (FollowMakeEntity.DataBean) adapter_make.getItem(position);
            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.putExtra("t_id", item.getT_id() + "");
            startActivity(intent);
        });
        adapter_bill = new FollowBillListAdapter(context);
        mRecyclerView_bill.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView_bill.setAdapter(adapter_bill);

        adapter_bill.setOnItemClickListener((adapterView, view, position, l) -> {
            FollowBillEntity.DataBean item = (FollowBillEntity.DataBean) adapter_bill.getItem(position);
            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.putExtra("t_id", item.getT_id() + "");
            startActivity(intent);
        });
    }
}
