/*
 * Home screen that shows the user's nickname, a vertical list of tasks and a set of cards that
 * each open a different screen. initData wires the list and its item taps, and the network
 * callbacks in getData fill the name label and the shared mData list that the adapter displays.
 * Card taps all go through onViewClicked, which starts an activity, opens QQ through startQQ and
 * checkApkExist, or hands off to MainActivity. onCreateView binds the annotated views and
 * onDestroyView releases them, so view fields are only valid between those two calls.
 */
package com.norteren.noobmoney.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.activity.MainActivity;
import com.norteren.noobmoney.activity.MyEventActivity;
import com.norteren.noobmoney.adapter.TaskListAdapter;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.entity.UserInfoEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.lz.playmy.WowanIndex;
import com.toomee.mengplus.manager.TooMeeManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cardview_kuaisu)
    CardView cardviewKuaisu;
    @BindView(R.id.cardview_gaoe)
    CardView cardviewGaoe;
    @BindView(R.id.cardview_qq)
    CardView cardviewQq;
    @BindView(R.id.cardview_xingyun)
    CardView cardviewXingyun;
    @BindView(R.id.cardview_yaoqing)
    CardView cardviewYaoqing;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds the last successful task list; it is cleared and refilled only when the server sends a
     * non-empty list, so an empty reply keeps the previous items on screen.
     */
    private List<TaskListEntity.TaskBean> mData = new ArrayList<>();
    private Call<UserInfoEntity> userInfoCall;
    private Call<TaskListEntity> taskListCall;
    private TaskListAdapter adapter;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // The adapter is created before the click listener so the listener can read items back
        // from it by position.
        adapter = new TaskListAdapter(context);
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);
        // Turns off the list's own nested scrolling so it moves together with a scrolling parent
        // instead of separately.
        recyclerview.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            // The cast assumes the adapter only holds TaskBean items.
            TaskListEntity.TaskBean item = (TaskListEntity.TaskBean) adapter.getItem(position);
            // Detail page URL built from the task id, e.g. t_id 42 gives ...rwxq.html?t_id=42;
            // MyEventActivity reads it from the same extra key used by the xingyun card.
            String url = "http://tasks.example/0yzzq/rwxq.html?t_id=" + item.getT_id();
            startActivity(new Intent(context, MyEventActivity.class).putExtra("MY_EVENT_BUNDLE_KEY_URL", url));
        });
    }

    private void getData() {
        // The user id comes from shared preferences and is sent as-is to the user info request.
        String userid = SPUtils.getInstance().getString("userid");
        userInfoCall = RetrofitHelper.getInstance().getUserInfo(userid);
        userInfoCall.enqueue(new Callback<UserInfoEntity>() {
            @Override
            public void onResponse(Call<UserInfoEntity> call, Response<UserInfoEntity> response) {
                // Each level is checked for null, so a missing response, body or user leaves the
                // name label unchanged.
                if (response != null) {
                    UserInfoEntity body = response.body();
                    if (body != null) {
                        UserInfoEntity.UserBean user = body.getUser();
                        if (user != null) {
                            tvName.setText(user.getNick());
                        }
                    }
                }
            }

            // A failed user request is ignored, so the label keeps whatever text it had.
            @Override
            public void onFailure(Call<UserInfoEntity> call, Throwable t) {

            }
        });

        taskListCall = RetrofitHelper.getInstance().getTaskList();
        taskListCall.enqueue(new Callback<TaskListEntity>() {
            @Override
            public void onResponse(Call<TaskListEntity> call, Response<TaskListEntity> response) {
                if (response != null) {
                    TaskListEntity body = response.body();
                    // Only a reply whose code is "100" is treated as success; other codes leave
                    // the list untouched.
                    if (body != null && body.getCode().equals("100")) {
                        List<TaskListEntity.TaskBean> task = body.getTask();
                        if (task != null && task.size() > 0) {
                            mData.clear();
                            mData.addAll(task);
                        }
                        // refresh runs even when the new list was empty, redrawing the previous
                        // contents of mData.
                        adapter.refresh(mData);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskListEntity> call, Throwable t) {
                // Network failures surface only as a short toast with the throwable's message.
                ToastUtils.showShortToastSafe(t.getMessage());
            }
        });

    }

    public void loadData() {

    }

    /**
     * One handler serves all six views; the quick button and its card share a branch and start the
     * same screen.
     */
    @OnClick({R.id.btn_kuaisu, R.id.cardview_kuaisu, R.id.cardview_gaoe, R.id.cardview_qq, R.id.cardview_xingyun, R.id.cardview_yaoqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardview_kuaisu:
            case R.id.btn_kuaisu:
                Intent intent = new Intent();
                intent.setClass(context, WowanIndex.class);
                startActivity(intent);
                break;
            case R.id.cardview_gaoe:
                TooMeeManager.start(context);
                break;
            case R.id.cardview_qq:
                // Type 3 opens a group card, e.g. uin=123456789&card_type=group.
                startQQ(context, 3, "123456789");
                break;
            case R.id.cardview_xingyun:
                String url = "http://engine.liulianqc.com/index/activity?appKey=YOUR_APP_KEY&adslotId=485";
                startActivity(new Intent(context, MyEventActivity.class).putExtra("MY_EVENT_BUNDLE_KEY_URL", url));
                break;
            case R.id.cardview_yaoqing:
                // The cast assumes the host is MainActivity; the null check covers a fragment that
                // is no longer attached.
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.goRecommend();
                }
                break;
        }
    }

    /**
     * 跳转QQ
     *
     * @param mContext 上下文
     * @param type     类型：1会话，2个人，3群
     * @param qqnum    要添加QQ的号码
     */
    public void startQQ(Context mContext, int type, String qqnum) {
        // The intent is only sent when this package is present; otherwise the user gets a long
        // toast instead.
        boolean hasInstallQQ = checkApkExist(mContext, "com.tencent.mobileqq");
        if (hasInstallQQ) {
            String url = "";
            // The type selects the URL scheme and card kind; for example type 2 with "100" yields
            // the person card URL ending uin=100&card_type=person&source=qrcode.
            switch (type) {
                case 1:
                    url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqnum;
                    break;
                case 2:
                    url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqnum + "&card_type=person&source=qrcode";// 个人
                    break;
                case 3:
                    url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqnum + "&card_type=group&source=qrcode";// 群
                    break;
            }
            // Started from the passed context rather than the fragment, so it works with any
            // caller's context.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            ToastUtils.showLongToast("本机未安装QQ应用");
        }
    }

    /**
     * 判断是否安装了某软件
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true 安装
     */
    public boolean checkApkExist(Context context, String packageName) {
        // A null or empty name returns false without asking the package manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is not installed,
            // so reaching the next line means it is; flag 0 asks for no extra metadata.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the view; binding fills the @BindView fields and hooks up
        // onViewClicked, and the returned unbinder is kept for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the bound view references so they are not
        // used against a dead layout.
        unbinder.unbind();
    }
}
