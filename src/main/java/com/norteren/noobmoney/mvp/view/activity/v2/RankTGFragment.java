/*
 * Shows a weekly ranking list with the current user's avatar, id and rank, plus an info icon that
 * explains how the count is computed. Data loads lazily the first time the fragment is prepared
 * and visible. lazyLoad wires the info dialog, RecyclerView, adapter and TaskPresenter, chooses
 * the week from the arguments and requests page 1. onSuccess appends each page, decides whether
 * paging continues and refreshes the user's row. onLoadMoreRequested fetches the next page for the
 * same week. currentPage and type are shared by these calls, and the "weekrank_tgapi" tag routes
 * results to onSuccess.
 */
package com.norteren.noobmoney.mvp.view.activity.v2;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.v2.WeekRankTGAdapter;
import com.norteren.noobmoney.entity.RankFDEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.fragment.BaseNewFragment;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.util.v2.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class RankTGFragment extends BaseNewFragment implements IView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Only a page that comes back with exactly this many rows lets loading continue.
     */
    public static final int PAGE_SIZE = 1000;
    protected RecyclerView mRecyclerView;
    ImageView iv_avatar;
    TextView tv_user_id;
    TextView tv_extra_;
    /**
     * Info icon bound to iv_info; its click listener is attached once in lazyLoad.
     */
    protected ImageView mInfo;

    private List<RankFDEntity.WeekRank> mWeekRank = new ArrayList<>();
    private WeekRankTGAdapter mAdapter;
    private TaskPresenter mPresenter;
    private int currentPage = 1;
    // 0 为上一周 1 为当前周
    private int type = 1;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_rank_push_tg;
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {

            // Setting the flag before anything else means later visibility changes never rebuild
            // the list, reattach the listener or resend the request.
            mHasLoadedOnce = true;

            // The dialog cannot be cancelled, so back presses and outside taps leave it open; only
            // the positive button, which has no listener, closes it.
            mInfo.setOnClickListener(v -> new AlertDialog.Builder(getContext())
                    .setMessage("邀请人数计算规则：本周新增徒弟中，完成过至少一次任务的总人数")
                    .setCancelable(false)
                    .setPositiveButton("确定", null)
                    .show());

            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mAdapter = new WeekRankTGAdapter(mWeekRank);
            mRecyclerView.setAdapter(mAdapter);
            mPresenter = new TaskPresenter(this);

            // Switches type to 0 only when the "isLastWeek" argument is true; a missing key keeps
            // 1, so the fragment needs its arguments set.
            if (getArguments().getBoolean("isLastWeek", false)) type = 0;

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                }
            });

            showProgressDialog();
            mPresenter.weekrank_tgapi(type, currentPage, PAGE_SIZE, "weekrank_tgapi");
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object object, String action) {
        dismissProgressDialog();
        switch (action) {
            case "weekrank_tgapi":
                RankFDEntity rankPushEntity = (RankFDEntity) object;
                List<RankFDEntity.WeekRank> weekRank = rankPushEntity.getData();
                mAdapter.addData(weekRank);

                // Example: page 1 with 1000 rows calls loadMoreComplete so another page may load;
                // 400 rows, or any page once currentPage reaches 10, calls loadMoreEnd.
                if (weekRank.size() == PAGE_SIZE && currentPage < 10) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
                RankFDEntity.UserrankinfoBean userrankinfo = rankPushEntity.getUserrankinfo();

                // The user's avatar, id and rank are rewritten from each page response.
                GlideUtils.Companion.loadRoundAvatarWithFullUrl(context, userrankinfo.getAvatarurl(), iv_avatar);

                tv_user_id.setText(userrankinfo.getU_id() + "");
                tv_extra_.setText(userrankinfo.getRanknum());

                break;
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgressDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToastSafe(msg);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so currentPage names the page being fetched when
        // onSuccess checks it.
        ++currentPage;
        mPresenter.weekrank_tgapi(type, currentPage, PAGE_SIZE, "weekrank_tgapi");
    }

}
