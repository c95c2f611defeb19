/*
 * Shows a weekly ranking list and the current user's own rank, set up on the first call to
 * lazyLoad once the fragment is prepared and visible. lazyLoad builds the list over mWeekRank,
 * picks this week or last week from the arguments and asks TaskPresenter for page 1 under the key
 * "weekrank_zdapi". The reply returns through onSuccess or onFailed, and both close the progress
 * dialog. onLoadMoreRequested, when the adapter calls it, requests the next page with the same
 * type and key.
 */
package com.norteren.noobmoney.mvp.view.activity.v2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.v2.WeekRankZDAdapter;
import com.norteren.noobmoney.entity.RankFDEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.fragment.BaseNewFragment;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.util.v2.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class RankZDFragment extends BaseNewFragment implements IView, BaseQuickAdapter.RequestLoadMoreListener {

    ImageView iv_avatar;
    TextView tv_user_id;
    TextView tv_extra_;

    protected RecyclerView mRecyclerView;
    private WeekRankZDAdapter mAdapter;

    private List<RankFDEntity.WeekRank> mWeekRank = new ArrayList<>();
    private TaskPresenter mPresenter;
    private int currentPage = 1;
    int type = 1; //1 表示本周，0 表示上周
    /**
     * Page size for every request; a page that comes back with exactly this many rows is taken to
     * mean another page may follow.
     */
    public static final int PAGE_SIZE = 1000;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_rank_week_zd;
    }

    @Override
    protected void lazyLoad() {
        // Setup runs at most once: the base class sets isPrepared before calling lazyLoad, and
        // mHasLoadedOnce is raised just below so later calls return here.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new WeekRankZDAdapter(mWeekRank);


        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new TaskPresenter(this);

        Bundle bundle = getArguments();
        // Expects arguments to be set; a missing or false "isLastWeek" leaves type at 1 (this
        // week), and true switches it to 0 (last week).
        boolean isLastWeek = bundle.getBoolean("isLastWeek", false);
        if (isLastWeek) {
            type = 0;
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in mWeekRank, the list handed to the adapter, and the
                // user id is turned into a string for TopTaskActivity.
                TopTaskActivity.startActivity(getContext(), "" + mWeekRank.get(position).getU_id());
            }
        });
        showProgressDialog();
        mPresenter.weekrank_zdapi(type, currentPage, PAGE_SIZE, "weekrank_zdapi");
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        dismissProgressDialog();
        switch (actionType) {
            case "weekrank_zdapi"://周榜
                RankFDEntity entity = (RankFDEntity) data;
                List<RankFDEntity.WeekRank> weekRanks = entity.getData();

                mAdapter.addData(weekRanks);
                // Loading stays open only while pages come back full and fewer than 10 pages have
                // been loaded: page 1 with 1000 rows keeps it open, while a page with 400 rows, or
                // page 10, ends it.
                if (weekRanks.size() == PAGE_SIZE && currentPage < 10) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }

                //我的排行
                RankFDEntity.UserrankinfoBean userrankinfo = entity.getUserrankinfo();
                GlideUtils.Companion.loadRoundAvatarWithFullUrl(context, userrankinfo.getAvatarurl(), iv_avatar);

                tv_user_id.setText("" + userrankinfo.getU_id());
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
        // Pre-increments currentPage, so the first load-more asks for page 2, and its reply goes
        // through the same onSuccess branch.
        mPresenter.weekrank_zdapi(type, ++currentPage, PAGE_SIZE, "weekrank_zdapi");
    }
}
