/*
 * Runs a keyword search over tasks for the stored user and lists the matches. Pressing Enter in
 * the text field hides the keyboard, empties the shared mData list and asks TaskPresenter for
 * matching tasks. The reply comes back to onSuccess tagged "task_list", which refills mData and
 * hands it to the adapter. Tapping a row opens TaskDetailActivity with only the task id. initData
 * must run before any search, because it creates the presenter and adapter that getData and
 * onSuccess use.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TaskListAdapter;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTastListActivity extends BaseActivity implements IView{
    RecyclerView recyclerView;
    EditText et_search;
    public String value;
    private ImageView iv_back;
    /**
     * Backing list shared by the Enter-key handler, which clears it, and onSuccess, which refills
     * it and passes it to the adapter.
     */
    private List<TaskListEntity.TaskBean> mData = new ArrayList<>();
    private TaskListAdapter adapter;
    private TaskPresenter taskPresenter;
    private String userid = "";

    @Override
    protected int layoutResID() {
        return R.layout.activity_search_task_list;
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
        adapter = new TaskListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The clicked position indexes the adapter's current items, and the id is sent as a
        // string, so t_id 42 becomes "42".
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            TaskListEntity.TaskBean task = (TaskListEntity.TaskBean) adapter.getItem(position);
            Intent intent = new Intent(context, TaskDetailActivity.class);
            //只存id，其他无用
            intent.putExtra("t_id", "" + task.getT_id());
            startActivity(intent);
        });
        initView();
    }

    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Re-reads userid on every call, so a value stored after initData ran is still used. The
     * "task_list" tag is what onSuccess matches to recognise the reply.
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
            // Rows are replaced only when the reply has items. The Enter handler has already
            // cleared mData before the request, so a null or empty reply refreshes the adapter
            // with an empty list.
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

    private void initView() {
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on the key-down of Enter makes one key press start one search
                // instead of two.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchTastListActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    String str = et_search.getText().toString();
                    mData.clear();
                    getData(str);

                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal handling.
                return false;
            }
        });
    }

    private void disLoading() {
        dismissProgress();
    }
}
