/*
 * Fetches a question list from the server through RetrofitHelper and shows it in a vertical
 * RecyclerView, reloading on pull-to-refresh. initData sends the first request, wires up the
 * adapter and routes each refresh gesture back to loadData. The loadData callback copies the
 * results into mData, passes them to the adapter and ends the refresh animation.
 */
package com.norteren.noobmoney.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.QuestionListAdapter;
import com.norteren.noobmoney.entity.QuestionEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestActivity extends BaseActivity {

	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	private QuestionListAdapter adapter;

	@Override
	protected int layoutResID() {
		return R.layout.activity_test;
	}

	/**
	 * Backing list passed to the adapter on each successful response; it is replaced only when the
	 * server returns a non-empty list.
	 */
	List<QuestionEntity.QuestionBean> mData = new ArrayList<>();

	@Override
	protected void initData() {
		// The request is queued before the adapter is created, but its callback calls
		// adapter.refresh, so adapter must be assigned before any response is handled.
		loadData();
		adapter = new QuestionListAdapter(context);
		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
		refreshLayout.setOnRefreshListener(refreshlayout -> loadData());
	}

	private void loadData() {
		Call<QuestionEntity> question = RetrofitHelper.getInstance().getQuestion();
		question.enqueue(new Callback<QuestionEntity>() {
			@Override
			public void onResponse(Call<QuestionEntity> call, Response<QuestionEntity> response) {
				if (response != null) {
					QuestionEntity body = response.body();
					if (body != null) {
						// Only code "100" counts as success; any other code shows the server's
						// rinfo text as a toast.
						if ("100".equals(body.getCode())) {
							List<QuestionEntity.QuestionBean> questionList = body.getQuestion();
							// A null or empty list leaves the previous mData untouched, so a
							// refresh that returns nothing keeps showing the old questions.
							if (null != questionList && questionList.size() > 0) {
								mData.clear();
								mData.addAll(questionList);
							}
							adapter.refresh(mData);
						} else {
							ToastUtils.showShortToastSafe(body.getRinfo());
						}
					}
				}
				// Runs on every response path, including a null body, so the refresh indicator
				// does not stay spinning.
				refreshLayout.finishRefresh();
			}

			@Override
			public void onFailure(Call<QuestionEntity> call, Throwable t) {
				ToastUtils.showShortToastSafe(t.getMessage());
				refreshLayout.finishRefresh();
			}
		});
	}

	@OnClick(R.id.iv_back)
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}
	}
}
