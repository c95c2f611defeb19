/*
 * Shows this month's commission ranking, plus a bottom panel with the entry the server returns for
 * the user. The data loads once, when the fragment is first prepared and visible. initData reads
 * "type" and "mouth", builds a header whose banner opens TopUserActivity, and requests
 * getCommissionMonthRankForIndexApi with type only. The response is a map holding the ranked rows
 * under "data" and the own entry under "person". The user's position is found by searching the
 * loaded rows for that entry's id.
 */
package com.norteren.noobmoney.mvp.view.fragment.rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TopTouAdapter;
import com.norteren.noobmoney.entity.v2.CommissionMonthRank;
import com.norteren.noobmoney.entity.v2.RankSelf;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.rank.TopUserActivity;
import com.norteren.noobmoney.mvp.view.fragment.BaseNewFragment;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.Logger;
import com.norteren.noobmoney.util.v2.GlideUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopKtouFragment extends BaseNewFragment implements IView {
    /**
     * None of these view fields are assigned in this class; initData needs them all to be
     * non-null.
     */
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView recyclerView;
    LinearLayout mBottom;
    ImageView mHead;
    TextView mId;
    TextView mTaskCount;
    TextView mRankStatus;



    private TopTouAdapter topPushAdapter;
    private List<CommissionMonthRank> mData = new ArrayList<>();
    private View headerView;
    private TaskPresenter taskPresenter;
    private String type = "0";
    private String mouth = "0";

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;

        initData();
    }



    protected void initData() {

        tvTitle.setText("本月排行榜");
        ivBack.setVisibility(View.GONE);

        taskPresenter = new TaskPresenter(this);

        // Missing keys give null, which every check below treats as "not 1".
        Bundle bundle = getArguments();
        if (bundle != null) {
           type = bundle.getString("type");
           mouth = bundle.getString("mouth");
        }
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_top_tou, null, false);

        TextView tvBanner = headerView.findViewById(R.id.tv_shangzhou);
        // mouth only picks the label here; it is never sent with the request.
        tvBanner.setText("1".equals(mouth) ? "查看上月排行" : "查看上周排行");
        if ("1".equals(type)) {
            tvBanner.setVisibility(View.GONE);
        } else {
            tvBanner.setVisibility(View.VISIBLE);
        }
        headerView.findViewById(R.id.tv_shangzhou).setOnClickListener(v -> {
            Intent intent = new Intent(context, TopUserActivity.class);
            startActivity(intent);
        });

        topPushAdapter = new TopTouAdapter(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(topPushAdapter);
        topPushAdapter.setHeaderView(headerView);

        getData();
    }

    private void getData() {
        showProgressDialog();
        // The response is tagged "top_push" so that onSuccess can recognise it.
        taskPresenter.getCommissionMonthRankForIndexApi(type, "top_push");
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {

        dismissProgressDialog();

        if ("top_push".equals(actionType)) {
            // data is expected to be a non-null map for this tag; the rows and the own entry are
            // read from it by key.
            Map<String, Object> mapData = (Map<String, Object>) data;
            List<CommissionMonthRank> list = (List<CommissionMonthRank>) mapData.get("data");

            if (list != null && list.size() > 0) {
                mData.clear();
                mData.addAll(list);
            }

            RankSelf myRankEntity = (RankSelf) mapData.get("person");
            // The bottom panel is only switched to visible here; when "person" is absent, it keeps
            // whatever visibility it already had.
            if (myRankEntity != null) {
                mBottom.setVisibility(View.VISIBLE);
                mId.setText("ID:"+myRankEntity.getU_id());
                // Html.fromHtml renders the order count in red between the surrounding text.
                mTaskCount.setText(Html.fromHtml("本月完成任务 <font color='red'>"+ myRankEntity.getOrdernumber()+"</font> 单"));
                // getMyRank searches mData, which still holds the previous rows if this response
                // brought an empty list.
                int location = getMyRank(myRankEntity.getU_id());
                // For example, if the user's id is in the 7th row, location is 7 and the panel
                // shows "第7名". A result of -1 (not found) or a position above 100 shows "未上榜".
                if (location > 0 && location <= 100) {
                    mRankStatus.setText("第"+location+"名");
                } else {
                    mRankStatus.setText("未上榜");
                }
                Glide.with(this).applyDefaultRequestOptions(GlideUtils.getRoundAvatarOptions())
                        .load(myRankEntity.getAvatarurl()).into(mHead);
            }



            topPushAdapter.refresh(mData);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgressDialog();
        Logger.e("ranklog", "msg = " + msg);
    }

    /**
     * Linear scan that returns the 1-based position of the first row whose id matches, or -1 when
     * no row matches or mData is empty.
     */
    private int getMyRank(int u_id) {
        int location = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (u_id == mData.get(i).getU_id()) {
                location = i + 1;
                break;
            }
        }
        return location;
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_top_order;
    }
}
