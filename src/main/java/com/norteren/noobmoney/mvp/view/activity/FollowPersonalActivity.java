/*
 * Shows one followed user's profile: ID, nickname, avatar, two counts, a follow/unfollow button,
 * and two task lists that the user switches between with two tab-like rows. initData creates the
 * presenter, reads the "userid" extra, builds both list adapters, and only then fires three
 * presenter requests. Each request carries an action-type string, and onSuccess uses that string
 * to route each reply to the views it updates. The follow button has no separate state field; its
 * current label decides whether a click follows or unfollows, and onSuccess rewrites that label
 * after each change.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.FollowBillListAdapter;
import com.norteren.noobmoney.adapter.FollowPersonalMakeListAdapter;
import com.norteren.noobmoney.entity.CateListEntity;
import com.norteren.noobmoney.entity.FollowBillEntity;
import com.norteren.noobmoney.entity.FollowMakeEntity;
import com.norteren.noobmoney.entity.FollowUserInfoEntity;
import com.norteren.noobmoney.helper.ImageLoader;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FollowPersonalActivity extends BaseActivity implements IView {

    @BindView(R.id.mRecyclerView_make)
    RecyclerView mRecyclerView_make;
    @BindView(R.id.mRecyclerView_bill)
    RecyclerView mRecyclerView_bill;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_make_order)
    LinearLayout ll_make_order;
    @BindView(R.id.ll_bill_order)
    LinearLayout ll_bill_order;

    @BindView(R.id.tv_make_number)
    TextView tv_make_number;
    @BindView(R.id.tv_zdjl)
    TextView tv_zdjl;
    @BindView(R.id.tv_fdjl)
    TextView tv_fdjl;
    @BindView(R.id.tv_bill_number)
    TextView tv_bill_number;

    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_isfollow)
    TextView tv_isfollow;

    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_task_img)
    ImageView iv_task_img;

    /**
     * Not read anywhere in this class.
     */
    private ArrayList<CateListEntity.CatelistBean> list = new ArrayList<>();
    /**
     * Holds the last non-empty make list received; adapter_make is refreshed from this list, not
     * from the raw reply.
     */
    private List<FollowMakeEntity.DataBean> mData_make = new ArrayList<>();
    private List<FollowBillEntity.DataBean> mData_bill = new ArrayList<>();


    private TaskPresenter taskPresenter;

    private FollowPersonalMakeListAdapter adapter_make;
    private FollowBillListAdapter adapter_bill;

    /**
     * Set once in initData from the intent and reused for every request, including follow and
     * unfollow.
     */
    private String userid = "";

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_follow_user_info;
    }

    @Override
    protected void initData() {
        taskPresenter = new TaskPresenter(this);
        userid = getIntent().getStringExtra("userid");
        // Must run before the requests below, because onSuccess calls refresh on adapter_make and
        // adapter_bill and would fail if they were still null.
        initView();
        Log.e("userid", userid);
        // The last argument of each call is the action type that onSuccess later matches to decide
        // which views the reply updates.
        taskPresenter.getFollowUserInfo(userid, "follow_user_info");
        taskPresenter.getFollowUserMake(userid, "1", "1000", "follow_user_make_list");
        taskPresenter.getFollowUserBill(userid, "1", "1000", "follow_user_bill_list");
    }


    @OnClick({R.id.iv_left, R.id.ll_make_order, R.id.ll_bill_order, R.id.tv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Both lists are loaded at start-up, so switching only recolours the two labels (red
            // for the chosen one) and swaps which RecyclerView is visible; no request is made.
            case R.id.ll_make_order:
                tv_zdjl.setTextColor(getResources().getColor(R.color.red));
                tv_fdjl.setTextColor(getResources().getColor(R.color.hint_color));
                mRecyclerView_make.setVisibility(View.VISIBLE);
                mRecyclerView_bill.setVisibility(View.GONE);
                break;
            case R.id.ll_bill_order:
                tv_zdjl.setTextColor(getResources().getColor(R.color.hint_color));
                tv_fdjl.setTextColor(getResources().getColor(R.color.red));
                mRecyclerView_make.setVisibility(View.GONE);
                mRecyclerView_bill.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_follow:
                // The label text is the follow state: exactly "未关注" sends a follow request, and
                // any other text, including "已关注" or whatever the layout shows before the info
                // reply arrives, sends an unfollow request.
                if (tv_follow.getText().equals("未关注")) {
                    taskPresenter.followUser(userid, "1", "follow_user");
                } else {
                    taskPresenter.followUserCancel(userid, "nofollow_user");
                }

                break;
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {

        if ("follow_user_info".equals(actionType)) {
            // The info reply is a list; only its first element is used, and an empty list leaves
            // every header view as the layout set it.
            List<FollowUserInfoEntity.DataBean> mData = (List<FollowUserInfoEntity.DataBean>) data;
            if (mData.size() > 0) {
                FollowUserInfoEntity.DataBean entity = mData.get(0);
                tv_id.setText("ID：" + entity.getTo_user_id());
                tv_name.setText(entity.getNick() == null ? "未设置昵称" : entity.getNick().toString());
                // Type 1 is shown as already followed; every other value is shown as not followed.
                if (entity.getType() == 1) {
                    tv_follow.setText("已关注");
                } else {
                    tv_follow.setText("未关注");
                }
                // Appending "" turns the numbers into text, so the CharSequence form of setText is
                // called and not the int form that would look up a resource id.
                tv_make_number.setText(entity.getXbnumber() + "");
                tv_bill_number.setText(entity.getTasknumber() + "");


                // An empty but non-null avatar loads the default head drawable, a non-empty one
                // loads that URL, and a null avatar fails both inner checks, so the image view
                // keeps its current content.
                if (TextUtils.isEmpty(entity.getAvatar())) {
                    if (entity.getAvatar() != null) {
                        ImageLoader.displayImageDefaultHead(context, R.drawable.ic_user_default,
                                iv_task_img);
                    }
                } else {
                    if (entity.getAvatar() != null) {
                        ImageLoader.displayImageDefaultHead(context, entity.getAvatar(), iv_task_img);
                    }
                }
            }
        }

        // A successful follow or unfollow flips the label, which also flips what the next click on
        // tv_follow will send; the server message is shown as a toast.
        if ("follow_user".equals(actionType)) {
            tv_follow.setText("已关注");
            ToastUtils.showLongToast(msg);
        }
        if ("nofollow_user".equals(actionType)) {
            tv_follow.setText("未关注");
            ToastUtils.showLongToast(msg);
        }

        if ("follow_user_make_list".equals(actionType)) {
            List<FollowMakeEntity.DataBean> mData = (List<FollowMakeEntity.DataBean>) data;
            //判断数据
            if (mData != null && mData.size() > 0) {
                mData_make.clear();
                mData_make.addAll(mData);
            }
            adapter_make.refresh(mData_make);
        }

        if ("follow_user_bill_list".equals(actionType)) {
            List<FollowBillEntity.DataBean> mData = (List<FollowBillEntity.DataBean>) data;
            //判断数据
            if (mData != null && mData.size() > 0) {
                mData_bill.clear();
                mData_bill.addAll(mData);
            }
            adapter_bill.refresh(mData_bill);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Failures carry no action type, so every failed request only shows its message and leaves
        // the views unchanged.
        ToastUtils.showLongToast(msg);
    }

    private void initView() {

        adapter_make = new FollowPersonalMakeListAdapter(context);
        mRecyclerView_make.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView_make.setAdapter(adapter_make);
        // Both lists open TaskDetailActivity for the tapped row, passing the row's task id as a
        // string under "t_id".
        adapter_make.setOnItemClickListener((parent, view, position, id) -> {
            FollowMakeEntity.DataBean dataBean = adapter_make.getItem(position);
            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.putExtra("t_id", dataBean.getT_id() + "");
            startActivity(intent);
        });

        adapter_bill = new FollowBillListAdapter(context);
        mRecyclerView_bill.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView_bill.setAdapter(adapter_bill);
        adapter_bill.setOnItemClickListener((parent, view, position, id) -> {
            FollowBillEntity.DataBean dataBean = adapter_bill.getItem(position);
            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.putExtra("t_id", dataBean.getT_id() + "");
            startActivity(intent);
        });
    }


}
