/*
 * Shows a refreshable list of questions fetched through RetrofitHelper.getQuestion and drawn by
 * QuestionListAdapter. initData starts the first load, then wires the RecyclerView and the
 * pull-to-refresh handler to the same loadData. The asynchronous callback in loadData replaces
 * mData and ends the refresh animation. onViewClicked closes the screen when the back icon is
 * clicked.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private QuestionListAdapter adapter;
    List<QuestionEntity.QuestionBean> mData=new ArrayList<>();
    @Override
    protected int layoutResID() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData() {
        // loadData only enqueues the request, and Retrofit delivers the callback on the main
        // thread after initData returns. So the adapter created below exists before
        // adapter.refresh is called.
        loadData();
        adapter = new QuestionListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            loadData();
        });
    }

    private void loadData() {
        RetrofitHelper.getInstance().getQuestion().enqueue(new Callback<QuestionEntity>() {
            @Override
            public void onResponse(Call<QuestionEntity> call, Response<QuestionEntity> response) {
             if (response!=null){
                 QuestionEntity body = response.body();
                 if (body!=null){
                     String code = body.getCode();
                     // Only code "100" counts as success; any other code shows the server's rinfo
                     // as a toast and leaves the list untouched.
                     if ("100".equals(code)){
                         List<QuestionEntity.QuestionBean> question = body.getQuestion();
                         // A null or empty question list keeps the previous mData, which is then
                         // passed to the adapter again.
                         if(question!=null && question.size()>0){
                             mData.clear();
                             mData.addAll(question);
                         }
                         adapter.refresh(mData);
                     }else{
                         ToastUtils.showShortToastSafe(body.getRinfo());
                     }
                 }
             }
             // Reached for a null body or an unsuccessful code too, so the pull-to-refresh spinner
             // stops in those cases.
             refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<QuestionEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
                refreshLayout.finishRefresh();
            }
        });
    }

    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
