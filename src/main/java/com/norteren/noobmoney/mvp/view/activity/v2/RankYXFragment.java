/*
 * Shows a weekly ranking list with the current user's avatar, id and rank, loading data lazily the
 * first time the fragment is prepared and visible. lazyLoad wires the RecyclerView, adapter and
 * TaskPresenter, chooses the week from the arguments and requests page 1. onSuccess appends each
 * page, decides whether more pages may follow and refreshes the user's row. onLoadMoreRequested
 * fetches the next page for the same week. currentPage and type are shared by these calls, and the
 * "weekrank_yxapi" tag routes results to onSuccess.
 */
package com.norteren.noobmoney.mvp.view.activity.v2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.v2.WeekRankAdapter;
import com.norteren.noobmoney.entity.RankFDEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.fragment.BaseNewFragment;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.util.v2.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class RankYXFragment extends BaseNewFragment implements IView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Only a page that comes back with exactly this many rows lets loading continue.
     */
    public static final int PAGE_SIZE = 1000;
    protected RecyclerView mRecyclerView;
    ImageView iv_avatar;
    TextView tv_user_id;
    TextView tv_extra_;

    private List<RankFDEntity.WeekRank> mWeekRank = new ArrayList<>();
    private WeekRankAdapter mAdapter;
    private TaskPresenter mPresenter;
    private int currentPage = 1;
    // 0 为上一周 1 为当前周
    private int type = 1;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_rank_push_yx;
    }

    @Override
    protected void lazyLoad() {
        // Setting the flag before anything else means later visibility changes never rebuild the
        // list or resend the request.
        if (isPrepared && isVisible && !mHasLoadedOnce) {

            mHasLoadedOnce = true;

            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mAdapter = new WeekRankAdapter(mWeekRank);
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
            mPresenter.weekrank_yxapi(type, currentPage, PAGE_SIZE, "weekrank_yxapi");
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object object, String action) {
        dismissProgressDialog();
        switch (action) {
            case "weekrank_yxapi":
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

                // The user's avatar, id and rank are rewritten from each page response, not only
                // the first.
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
        mPresenter.weekrank_yxapi(type, currentPage, PAGE_SIZE, "weekrank_yxapi");
    }

}
