/*
 * Shows the accounts the current user follows in a horizontal strip and, below it, one of two
 * vertical lists of records for whichever followed account is tapped. initData creates the
 * presenter, builds all three adapters in initView, then requests the followed-account list. Every
 * response comes back through onSuccess, keyed by an actionType string; each branch refills its
 * own backing list and refreshes the matching adapter. The two checkboxes work as a tab switch:
 * each one sets flag, requests the followed list again and swaps which vertical RecyclerView is
 * visible. The strip's click handler reads flag later to choose between the make request and the
 * bill request.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.FollowBillListAdapter;
import com.norteren.noobmoney.adapter.FollowMakeListAdapter;
import com.norteren.noobmoney.adapter.v2.MyFollowUserAdapter;
import com.norteren.noobmoney.entity.CateListEntity;
import com.norteren.noobmoney.entity.FollowBillEntity;
import com.norteren.noobmoney.entity.FollowMakeEntity;
import com.norteren.noobmoney.entity.FollowUserListEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFollowListActivity extends BaseActivity implements IView {
    @BindView(R.id.mRecyclerView_make)
    RecyclerView mRecyclerView_make;
    @BindView(R.id.mRecyclerView_bill)
    RecyclerView mRecyclerView_bill;

    @BindView(R.id.rv_recommend_task)
    RecyclerView mRecommendTaskRecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_zdjl)
    TextView tv_zdjl;
    @BindView(R.id.tv_fdjl)
    TextView tv_fdjl;
    @BindView(R.id.cb_check_user)
    CheckBox cb_check_user;
    @BindView(R.id.cb_check_shop)
    CheckBox cb_check_shop;

    private MyFollowUserAdapter mAdapter;
    private FollowMakeListAdapter adapter_make;
    private FollowBillListAdapter adapter_bill;

    /**
     * Backing list handed to MyFollowUserAdapter when it is built; it is cleared and refilled in
     * place so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<FollowUserListEntity.DataBean> mTaskData = new ArrayList<>();
    private TaskPresenter taskPresenter;
    private ArrayList<CateListEntity.CatelistBean> list = new ArrayList<>();
    private List<FollowMakeEntity.DataBean> mData_make = new ArrayList<>();
    private List<FollowBillEntity.DataBean> mData_bill = new ArrayList<>();
    private String userid = "";
    /**
     * 1 selects the user tab and the make list, 2 selects the shop tab and the bill list; it is
     * also sent as the first argument of getFollowUserList.
     */
    private int flag = 1;

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_follow_my_list;
    }

    @Override
    protected void initData() {
        taskPresenter = new TaskPresenter(this);
        // initView must run before the first request, because the follow_user_list branch of
        // onSuccess calls mAdapter, which initView creates.
        initView();
        taskPresenter.getFollowUserList(flag + "", "1", "10", "follow_user_list");
    }

    @OnClick({R.id.iv_back, R.id.cb_check_shop,R.id.cb_check_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_task_follow:
                taskPresenter.followUser(userid, "1", "follow_user");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_check_user:
                // Switching to the user tab shows the make list and hides the bill list; the shop
                // case below does the reverse with flag 2.
                flag=1;
                taskPresenter.getFollowUserList(flag + "", "1", "10", "follow_user_list");
                mRecyclerView_make.setVisibility(View.VISIBLE);
                mRecyclerView_bill.setVisibility(View.GONE);
                // Both boxes are set explicitly so they act as a mutually exclusive pair; forcing
                // the clicked box to true means a second tap cannot leave both unchecked.
                cb_check_shop.setChecked(false);
                cb_check_user.setChecked(true);
                break;
            case R.id.cb_check_shop:
                flag=2;
                taskPresenter.getFollowUserList(flag + "", "1", "10", "follow_user_list");
                mRecyclerView_make.setVisibility(View.GONE);
                mRecyclerView_bill.setVisibility(View.VISIBLE);
                cb_check_shop.setChecked(true);
                cb_check_user.setChecked(false);
                break;
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        if ("follow_user_list".equals(actionType)) {
            // The response is copied into mTaskData rather than replacing the field, since the
            // adapter holds that exact list instance.
            List<FollowUserListEntity.DataBean> list = (List) data;
            if (list.size() > 0) {
                mTaskData.clear();
                for (FollowUserListEntity.DataBean bean : list) {
                    mTaskData.add(bean);
                }
                mAdapter.notifyDataSetChanged();
            } else {

                // An empty result still clears the strip, so accounts from the previous tab do not
                // stay on screen.
                mTaskData.clear();

                mAdapter.notifyDataSetChanged();
            }
        }
        if ("follow_user".equals(actionType)) {
            ToastUtils.showLongToast(msg);
        }
        if ("follow_user_make_list".equals(actionType)) {

            List<FollowMakeEntity.DataBean> entities = (List<FollowMakeEntity.DataBean>) data;
            // A null or empty result clears the list.
            mData_make.clear();
            if (entities != null && entities.size() > 0) {
                mData_make.addAll(entities);
            }
            adapter_make.refresh(mData_make);

        }
        if ("follow_user_bill_list".equals(actionType)) {

            List<FollowBillEntity.DataBean> entities = (List<FollowBillEntity.DataBean>) data;
            mData_bill.clear();
            if (entities != null && entities.size() > 0) {
                mData_bill.addAll(entities);
            }
            adapter_bill.refresh(mData_bill);

        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Any failed request, whatever its actionType, only shows the message; all lists keep
        // their previous contents.
        ToastUtils.showLongToast(msg);
    }

    private void initView() {

        tv_title.setText("我的关注");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        // The followed accounts scroll sideways; the make and bill lists below use vertical
        // managers.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecommendTaskRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new MyFollowUserAdapter(mTaskData);
        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            FollowUserListEntity.DataBean message = mTaskData.get(position);
            // flag picks the endpoint for the tapped account. For example, after the shop box sets
            // flag to 2, a tap calls getFollowUserBill with that account's to_user_id, page 1 and
            // size 1000, and the rows arrive in the follow_user_bill_list branch.
            if (flag==1) {
                taskPresenter.getFollowUserMake(message.getTo_user_id() + "", "1", "1000", "follow_user_make_list");
            } else {
                taskPresenter.getFollowUserBill(message.getTo_user_id() + "", "1", "1000", "follow_user_bill_list");
            }
        }));
        mRecommendTaskRecyclerView.setAdapter(mAdapter);

        adapter_make = new FollowMakeListAdapter(context, new OnButtonClickListeners() {
            @Override
            public void onButtonClick(int position, String userid) {
            }
        });
        mRecyclerView_make.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView_make.setAdapter(adapter_make);

        adapter_make.setOnItemClickListener((adapterView, view, position, l) -> {

            // getItem returns the row object, which is cast back to the entity so its t_id can go
            // to TaskDetailActivity as a string extra.
            FollowMakeEntity.DataBean entity = (FollowMakeEntity.DataBean) (adapter_make.getItem(position));
            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.putExtra("t_id", entity.getT_id() + "");
            startActivity(intent);
        });
        adapter_bill = new FollowBillListAdapter(context);
        mRecyclerView_bill.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        mRecyclerView_bill.setAdapter(adapter_bill);
        adapter_bill.setOnItemClickListener((adapterView, view, position, l) -> {

            // Bill rows open the same TaskDetailActivity as make rows, keyed by the bill's t_id.
            FollowBillEntity.DataBean entity = (FollowBillEntity.DataBean) (adapter_bill.getItem(position));
            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.putExtra("t_id", entity.getT_id() + "");
            startActivity(intent);

        });
    }


    /**
     * Callback passed to FollowMakeListAdapter; it receives a row position and a user id string.
     */
    public interface OnButtonClickListeners {
        void onButtonClick(int position, String userid);
    }
}
