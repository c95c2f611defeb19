/*
 * Shows summary counters and a paged, searchable list of one of two tiers, with a tab choosing the
 * tier. initData wires up the search box, the tabs, the RecyclerView and pull-to-refresh, then
 * sends two presenter requests: a summary request tagged "task_list" and the first list page
 * tagged "task_list_student". onSuccess sends each response to the right place by its tag. Summary
 * data fills the text views, and list data is replaced or appended in mData, which is then pushed
 * to the adapter. The fields value, type, page and isRefresh describe the latest list request:
 * getData sets them, and onFailed reads them to undo a page advance.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TuiGuangItemAdapter;
import com.norteren.noobmoney.entity.TuiGuangListEntity;
import com.norteren.noobmoney.entity.TuiGuangListNewEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TuiGuangActivity extends BaseActivity implements IView {
    /**
     * This is the intent extra key; startAct writes the same literal "t_id".
     */
    public final static String t_id="t_id";
    public final static String TAG = "TuiGuangActivity";
    TextView tv_jrtgyj, tvTitle, tv_jrtgej, tv_ljtjyj, tv_ljxzej, tv_jrsy, tv_ljsy;
    SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    private List<TuiGuangListNewEntity.Student> mData = new ArrayList<>();
    private List<TuiGuangListEntity.Student1Bean> student2 = new ArrayList<>();
    private List<TuiGuangListNewEntity.Student> student1 = new ArrayList<>();
    private TuiGuangItemAdapter adapter;
    TabLayout tabLayout;
    SearchView searchView;
    private TaskPresenter taskPresenter;
    private String taskId;
    /**
     * Page numbers start at 1 and are reset by each refresh.
     */
    private int page = 1;
    private boolean isRefresh = true;
    /**
     * The search query sent with every request. It stays empty until a non-empty query is
     * submitted and is emptied again by the close button.
     */
    private String value = "";
    /**
     * Tier sent to the presenter: tab position 0 maps to 1 and position 1 maps to 2.
     */
    private int type = 1;
    public static void startAct(Context context, String t_id) {
        Intent intent = new Intent(context, TuiGuangActivity.class);
        intent.putExtra("t_id",t_id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The presenter is created first because getData and getTuiGuanglist at the end of this
        // method call it.
        taskPresenter = new TaskPresenter(this);
        tvTitle.setText("我的推广好友");
        searchView.setIconified(false);
        searchView.setSubmitButtonEnabled(true);
        SearchView.SearchAutoComplete queryText = searchView.findViewById(R.id.search_src_text);
        ImageView goBtn =  searchView.findViewById(R.id.search_go_btn);
        ImageView closeBtn =  searchView.findViewById(R.id.search_close_btn);
        goBtn.setImageResource(R.drawable.index_search_icon);
        // The close button's own listener empties both value and the query text but starts no
        // reload. The next tab change or refresh then goes out with no filter.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value="";
                queryText.setText("");
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                Log.e("","=====query="+s);
                // An empty submission does nothing. A non-empty one stores the query, empties the
                // list and requests page 1 with the query applied.
                if(s.length()!=0){
                    value = s.toString();
                    mData.clear();
                    getData(true);
                    searchView.clearFocus();
                }
                // Returning false leaves the submit unhandled, so SearchView's default handling
                // runs as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                Log.e("","=====newText="+s);
                return false;
            }
        });
        TextView textView = searchView.findViewById(R.id.search_src_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        textView.setTextColor(getResources().getColor(R.color.notice_color));
        textView.setHintTextColor(getResources().getColor(R.color.hint_color));
        // A background color of 0 is fully transparent, which hides the search plate's default
        // background.
        searchView.findViewById(R.id.search_plate).setBackgroundColor(0);
        searchView.setQueryHint("请输入用户ID查询");
        searchView.clearFocus();
        // The tabs are added before the listener is attached, so selecting the first tab during
        // setup fires no callback while adapter is still null.
        tabLayout.addTab(tabLayout.newTab().setText("一级推广好友"),0);
        tabLayout.addTab(tabLayout.newTab().setText("二级推广好友"),1);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 switches the adapter and the requests to tier 2, and any other
                // position switches to tier 1. Either way the list is emptied and page 1 is
                // fetched.
                if (tab.getPosition()==1){
                    adapter.settype(2);
                    type=2;
                    mData.clear();
                }else{
                    adapter.settype(1);
                    type=1;
                    mData.clear();
                }
                getData(true);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        adapter = new TuiGuangItemAdapter( context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, view, position, id) -> {
        });
        // Pulling down reloads page 1, and loading more fetches the next page.
        refreshLayout.setOnRefreshListener(refreshlayout -> getData(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(false));
        taskPresenter.getTuiGuanglist(value,"task_list");
        getData(true);

    }
    /**
     * Example: a refresh sets page to 1 and two load-mores raise it to 3. If the second load-more
     * fails, onFailed lowers page back to 2, so the next load-more asks for page 3 again.
     */
    private void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
        } else {
            // A failed request rolls the page back in onFailed.
            page++;
        }
        showProgress();
        // Asks for ten rows per page. The "task_list_student" tag sends the response to the list
        // branch of onSuccess.
        taskPresenter.getTuiGuanglistnew(value,type,page,10,"task_list_student");
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String functionType, String message, Object data , String actionType) {
        disLoading();
        // Appending an empty string turns each counter into a String whatever its getter returns,
        // so the CharSequence overload of setText is the one called.
        if ("task_list".equals(actionType)) {
            TuiGuangListEntity tuiGuangListEntity = (TuiGuangListEntity) data;
            student2 = tuiGuangListEntity.getStudent2();
            tv_jrtgyj.setText("" + tuiGuangListEntity.getTodaynumber1());
            tv_jrtgej.setText("" + tuiGuangListEntity.getTodaynumber2());
            tv_jrsy.setText("" + tuiGuangListEntity.getTodaymoney());
            tv_ljtjyj.setText(tuiGuangListEntity.getCountnumber1() + "");
            tv_ljxzej.setText(tuiGuangListEntity.getCountnumber2() + "");
            tv_ljsy.setText(tuiGuangListEntity.getCountmoney() + "");
        }else if("task_list_student".equals(actionType)){
            TuiGuangListNewEntity tuiGuangListNewEntity = (TuiGuangListNewEntity) data;
            this.student1 = tuiGuangListNewEntity.getStudent();
            // A null or empty page leaves mData as it is. Otherwise a refresh replaces the
            // contents and a load-more appends to them. The adapter is refreshed in every case.
            if (student1 != null&&student1.size()>0) {
                if (isRefresh){
                    mData.clear();
                    mData.addAll(student1);
                }else{
                    mData.addAll(student1);
                }
            }
            adapter.refresh(mData);
        }
    }

    @Override
    public void onFailed(String functionType, String message) {
        // On failure the progress dialog is dismissed and the refresh layout's animations are
        // finished.
        if (!isRefresh) {
            // Undoes the increment that getData applied for this load-more, so the same page is
            // asked for again next time.
            page--;
        }
        disLoading();
        ToastUtils.showShortToastSafe(message);
    }
    /**
     * Shared by the success and failure paths; the null check keeps this from failing if
     * refreshLayout is unset.
     */
    private void disLoading() {
        dismissProgress();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_tuiguang;
    }

    @Override
    public boolean ismain() {
        return true;
    }
}
