/*
 * Shows the people the user follows in a horizontal strip and, below it, one of two lists: a paged
 * list of posts for the selected user in user mode (flag 1), or a bill list in shop mode (flag 2).
 * lazyLoad runs initData, which creates the TaskPresenter, builds the adapters in initView and
 * asks for the followed-user list. Every presenter reply comes back through onSuccess and is
 * routed by its tag string. A non-empty follow list leads on to the post or bill request,
 * depending on flag. The fields flag, userid, page and isRefresh are set before a request and read
 * again when its reply arrives. getDataFilter calls Retrofit directly and, on code "100", removes
 * one row from the post list.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.FollowBillListAdapter;
import com.norteren.noobmoney.adapter.FollowMakeListAdapter;
import com.norteren.noobmoney.adapter.v2.MyFollowUserAdapter;
import com.norteren.noobmoney.entity.CateListEntity;
import com.norteren.noobmoney.entity.FollowBillEntity;
import com.norteren.noobmoney.entity.FollowMakeEntity;
import com.norteren.noobmoney.entity.FollowUserListEntity;
import com.norteren.noobmoney.entity.TaskDetailidEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.MyFollowListActivity;
import com.norteren.noobmoney.mvp.view.activity.TaskDetailActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.FollowListActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.RecommendFollowListActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.Constant;
import com.norteren.noobmoney.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFollowFragment extends BaseNewFragment implements IView {

    /**
     * These view fields are package-private and are filled in and cleared by
     * MyFollowFragment_ViewBinding.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView mRecyclerView_make;
    RecyclerView mRecyclerView_bill;
    RecyclerView mRecommendTaskRecyclerView;
    LinearLayout ll_more;
    TextView tv_title;
    TextView tv_zdjl;//招单记录
    TextView tv_fdjl;//放单记录

    CheckBox cb_check_user;//用户
    CheckBox cb_check_shop;//商家

    private MyFollowUserAdapter mAdapter;
    /**
     * The followed-user adapter is built over this same list object, so onSuccess edits it in
     * place and then notifies the adapter.
     */
    private List<FollowUserListEntity.DataBean> mTaskData = new ArrayList<FollowUserListEntity.DataBean>();
    private ArrayList<CateListEntity.CatelistBean> list = new ArrayList<>();
    private TaskPresenter taskPresenter;
    private final List<FollowMakeEntity.DataBean> mData_make = new ArrayList<>();
    private final List<FollowBillEntity.DataBean> mData_bill = new ArrayList<>();
    private FollowMakeListAdapter adapter_make;
    private FollowBillListAdapter adapter_bill;

    /**
     * Set only when a followed user is tapped in user mode. getData sends it with every post
     * request, including refresh and load-more.
     */
    private String userid = "";
    //flag 1：用户，2：商家
    private int flag = 1;
    /**
     * Page number for the post list. getData resets it to 1 or increments it.
     */
    private int page = 1;
    private int PAGE_SIZE = 1;
    /**
     * Remembers whether the last getData call was a refresh, so the post reply knows whether to
     * replace the list or append to it. If a second request starts before the first one returns,
     * the flag holds the later request's mode.
     */
    private boolean isRefresh = true;

    @Override
    protected int layoutResID() {
        return R.layout.activity_follow_my;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Constant.TYPE is read once and reset to 0, so the recommend screen opens only on the
        // first visible call that finds it set to 1.
        if (getUserVisibleHint() && Constant.TYPE == 1) {
            Constant.TYPE = 0;
            startActivity(new Intent(getContext(), RecommendFollowListActivity.class));
        }
        // Each time the fragment becomes visible, the post list is reloaded from page 1.
        if (getUserVisibleHint()) {
            getData(true);
        }
    }

    protected void initData() {
        taskPresenter = new TaskPresenter(this);
        initView();
        // Loads all followed users for the current mode: page 1, up to 1000 entries.
        taskPresenter.getFollowUserList("" + flag, "" + 1, "1000", "follow_user_list");
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getData(false);
        });
    }

    /**
     * On a refresh, page becomes 1. On a load-more, page goes up by one, so after a refresh two
     * load-mores ask for pages 2 and 3, each with 10 items.
     */
    private void getData(boolean b) {
        isRefresh = b;
        if (!isRefresh) {
            page++;
        } else {
            page = 1;
        }
        taskPresenter.getFollowUserMake(userid, "" + page, "" + 10, "follow_user_make_list");
    }

    /**
     * Switching mode reloads the followed-user list. Its success reply then loads the post or bill
     * list, while this method swaps which list is visible and keeps the two check boxes exclusive.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_check_user:
                flag = 1;
                // Like the shop branch, this always asks for page 1.
                taskPresenter.getFollowUserList("" + flag, "" + 1, "1000", "follow_user_list");
                mRecyclerView_make.setVisibility(View.VISIBLE);
                mRecyclerView_bill.setVisibility(View.GONE);
                cb_check_shop.setChecked(false);
                cb_check_user.setChecked(true);
                break;
            case R.id.cb_check_shop:
                flag = 2;
                taskPresenter.getFollowUserList("" + flag, "" + 1, "1000", "follow_user_list");
                mRecyclerView_make.setVisibility(View.GONE);
                mRecyclerView_bill.setVisibility(View.VISIBLE);
                cb_check_shop.setChecked(true);
                cb_check_user.setChecked(false);
                break;
            case R.id.ll_more:
                // The current mode is passed along, so the full list opens in the same mode.
                Intent intent = new Intent(context, FollowListActivity.class);
                intent.putExtra("flag", flag);
                startActivity(intent);
                break;
            // The follow button (tv_follow); it sends the follow request for the current userid.
            case R.id.tv_follow:
                taskPresenter.followUser(userid, "1", "follow_user");
                break;
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String tag) {
        // The dialog is dismissed before any tag is checked, so it happens for every successful
        // reply.
        dismissProgressDialog();
        if ("follow_user_list".equals(tag)) {
            List<FollowUserListEntity.DataBean> data2 = (List<FollowUserListEntity.DataBean>) data;
            // An empty follow list clears the strip but sends no post or bill request, so the list
            // below keeps its previous rows.
            if (data2.size() > 0) {
                mTaskData.clear();
                for (FollowUserListEntity.DataBean bean : data2) {
                    mTaskData.add(bean);
                }
                mAdapter.notifyDataSetChanged();
                if (flag == 1) {
                    getData(true);
                } else {
                    // Shop mode asks for bills without a user id: page 1, up to 1000 rows.
                    taskPresenter.getFollowUserBill("", "" + 1, "" + 1000, "follow_user_bill_list");
                }
            } else {
                mTaskData.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
        if ("follow_user".equals(tag)) {
            ToastUtils.showLongToast(msg);
        }
        if ("follow_user_make_list".equals(tag)) {
            // refreshLayout is null after the view binding is cleared. Both finish calls run
            // because this reply may come from either a pull-to-refresh or a load-more.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            List<FollowMakeEntity.DataBean> data1 = (List<FollowMakeEntity.DataBean>) data;
            // Null or empty data on a refresh clears the list. On load-more it means the last page
            // has been reached and nothing changes.
            if (data1 != null && data1.size() > 0) {
                if (isRefresh) {
                    mData_make.clear();
                    mData_make.addAll(data1);
                } else {
                    mData_make.addAll(data1);
                }
                adapter_make.refresh(mData_make);

            } else if (isRefresh) {
                mData_make.clear();
                adapter_make.refresh(mData_make);
            }
        }

        // Bills are not paged: each reply replaces the whole list.
        if ("follow_user_bill_list".equals(tag)) {
            List<FollowBillEntity.DataBean> data1 = (List<FollowBillEntity.DataBean>) data;
            // An empty bill result clears the list.
            mData_bill.clear();
            if (data1 != null && data1.size() > 0) {
                mData_bill.addAll(data1);
            }
            adapter_bill.refresh(mData_bill);
        }
    }

    @Override
    public void onFailed(String code, String msg) {

        // Only the message is shown. No list or indicator state changes here.
        ToastUtils.showLongToast(msg);
    }

    private void initView() {
        tv_title.setText("我的关注");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        // The followed-user strip scrolls horizontally. The post and bill lists below scroll
        // vertically.
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecommendTaskRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new MyFollowUserAdapter(mTaskData);
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            FollowUserListEntity.DataBean dataBean = mTaskData.get(i);
            // In user mode, userid is assigned before getData runs, so the request uses the user
            // just tapped.
            if (flag == 1) {
                userid = dataBean.getTo_user_id() + "";
                getData(true);
            } else {
                taskPresenter.getFollowUserBill(dataBean.getTo_user_id() + "", "" + 1, "" + 1000, "follow_user_bill_list");
            }
        });
        mRecommendTaskRecyclerView.setAdapter(mAdapter);

        // A button on a post row sends that row's position and tag to getDataFilter.
        adapter_make = new FollowMakeListAdapter(context, new MyFollowListActivity.OnButtonClickListeners() {
            @Override
            public void onButtonClick(int position, String tag) {
                getDataFilter(position, tag);
            }
        });
        mRecyclerView_make.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView_make.setAdapter(adapter_make);
        adapter_make.setOnItemClickListener((parent, view, position, id) -> {
            FollowMakeEntity.DataBean dataBean = (FollowMakeEntity.DataBean) adapter_make.getItem(position);
            Intent intent = new Intent(context, TaskDetailActivity.class);
            // The task id is passed as a string, taken from the tapped row's t_id.
            intent.putExtra("t_id", dataBean.getT_id() + "");
            startActivity(intent);
        });

        adapter_bill = new FollowBillListAdapter(context);
        mRecyclerView_bill.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView_bill.setAdapter(adapter_bill);
        adapter_bill.setOnItemClickListener((parent, view, position, id) -> {
            FollowBillEntity.DataBean dataBean = (FollowBillEntity.DataBean) adapter_bill.getItem(position);
            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.putExtra("t_id", dataBean.getT_id() + "");
            startActivity(intent);
        });
    }

    @Override
    protected void lazyLoad() {
        // The presenter, adapters and listeners exist only after this has run.
        initData();
    }

    /**
     * Holds the most recent filter call.
     */
    private Call<TaskDetailidEntity> taskfilterapi;

    /**
     * Sends the row's tag to the filter API with the fixed arguments "" and "1". Only a reply with
     * code "100" removes the row.
     */
    private void getDataFilter(int position, String tag) {
        taskfilterapi = RetrofitHelper.getInstance().taskfilterapi(tag, "", "1");
        taskfilterapi.enqueue(new Callback<TaskDetailidEntity>() {
            @Override
            public void onResponse(Call<TaskDetailidEntity> call, Response<TaskDetailidEntity> response) {
                if (response != null) {
                    TaskDetailidEntity body = response.body();
                    if (body != null) {
                        String code = body.getCode();
                        if ("100".equals(code)) {
                            Log.e("before-mData_make.size", mData_make.size() + "");
                            // Removes the row at the position captured when the button was tapped,
                            // so this relies on mData_make not having been reordered since then.
                            mData_make.remove(position);//当前tag对应的Item
                            adapter_make.notifyItemRemoved(position);

                            //直接刷新整个适配器
                            adapter_make.refreshData(mData_make);
                            Log.e("after-mData_make.size", mData_make.size() + "");
                            // Rebinds the rows after the removed one so their positions match
                            // again. For example, with 5 rows and position 1 removed, 4 remain and
                            // the range is (1, 3).
                            adapter_make.notifyItemRangeChanged(position, mData_make.size() - position);
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskDetailidEntity> call, Throwable t) {
                // Network or conversion failures show the throwable's message. A reply with no
                // body shows nothing.
                ToastUtils.showShortToastSafe(t.getMessage());
            }
        });
    }
}
