/*
 * Runs the same task search as the Enter-key version, but the query comes from a SearchView
 * submit. initData opens the SearchView expanded with a submit button, then restyles its icon,
 * text field and plate by looking up the SearchView's own inner view ids. A non-empty submit
 * clears mData, asks TaskPresenter for matches tagged "task_list" and drops focus from the field.
 * onSuccess refills the list, and tapping a row opens TaskDetailActivity with the task id.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TaskListAdapter;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.MobUtils;
import com.norteren.noobmoney.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTastListActivityNew extends BaseActivity implements IView{
    RecyclerView recyclerView;
    public String value;
    private ImageView iv_back;
    SearchView searchView;
    private List<TaskListEntity.TaskBean> mData = new ArrayList<>();
    private TaskListAdapter adapter;
    private TaskPresenter taskPresenter;
    private String userid = "";

    @Override
    protected int layoutResID() {
        return R.layout.activity_search_task_list_new;
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    protected void initData() {
        taskPresenter = new TaskPresenter(this);
        userid = SPUtils.getInstance().getString("userid");
        String key = getIntent().getStringExtra("key");

        // 设置searchview默认展开
        searchView.setIconified(false);
        // Shows the submit button, whose image is replaced just below with the app's search icon.
        searchView.setSubmitButtonEnabled(true);

        //修改searchview默认搜索图标
        ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_go_btn);
        searchButton.setImageResource(R.drawable.index_search_icon);


        // 为该SearchView组件设置事件监听器
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e("","=====query="+query);
                // The event is recorded before the emptiness check, so empty submits are counted
                // too.
                MobUtils.onMobEvent(SearchTastListActivityNew.this,"SEARCH");
                //搜索关键字不能为空
                if(query.length()==0){

                }else{
                    String str = query.toString();
                    mData.clear();
                    getData(str);
                    // Focus is dropped only after the request has started, so the field loses
                    // focus only for real searches.
                    searchView.clearFocus();
                }

                // Returning false tells the SearchView the submit was not fully handled, so it
                // also runs its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("","=====newText="+newText);
                return false;
            }
        });

        // 获取到TextView的控件
        TextView textView = (TextView) searchView.findViewById(R.id.search_src_text);
        // 设置输入框提示文字样式
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);//文字大小12sp
        textView.setTextColor(getResources().getColor(R.color.notice_color));//文字颜色
        textView.setHintTextColor(getResources().getColor(R.color.hint_color));//提示文字颜色
        searchView.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);//去掉SearchView下划线
        searchView.setQueryHint("请输入搜索关键字");

       //获取搜索搜索后列表
        adapter = new TaskListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Positions index the adapter's current items, and the id is sent as a string, so t_id 7
        // becomes "7".
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            TaskListEntity.TaskBean task = (TaskListEntity.TaskBean) adapter.getItem(position);
            Intent intent = new Intent(context, TaskDetailActivity.class);
            //只存id，其他无用
            intent.putExtra("t_id", "" + task.getT_id());
            startActivity(intent);
        });

    }

    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Re-reads the stored userid on every search, and the "task_list" tag routes the reply to the
     * matching branch in onSuccess.
     */
    private void getData(String str) {
        showProgress();
        userid = SPUtils.getInstance().getString("userid");
        taskPresenter.getSearchTasklist(userid, str, "task_list");
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        disLoading();
        if("task_list".equals(actionType)){
            List<TaskListEntity.TaskBean> datas = (List<TaskListEntity.TaskBean>) data;
            // Rows are replaced only when results exist. mData was already cleared on submit, so
            // an empty or null reply refreshes the adapter with an empty list.
            if(datas != null && datas.size() > 0){
                mData.clear();
                mData.addAll(datas);
            }
            adapter.refresh(mData);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        disLoading();
    }

    private void disLoading() {
        dismissProgress();
    }
}
