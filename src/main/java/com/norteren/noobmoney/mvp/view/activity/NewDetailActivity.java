/*
 * Shows one announcement passed in by the list screen: initData reads the serialized MessageBean
 * from the launching Intent and fills the title, time and body views from it, and the back button
 * closes the screen.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.NewEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.OnClick;

public class NewDetailActivity extends BaseActivity {

    private TaskPresenter taskPresenter;
    private String userid;
    private List<NewEntity.MessageBean> mData = new ArrayList<>();
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    protected void initData() {
        tvTitle.setText("公告详情");

        userid = SPUtils.getInstance().getString("userid");

        // The launching Intent must carry a serialized NewEntity.MessageBean under the "model"
        // key, as NewListActivity puts it on an item click; its title, create time and text feed
        // the three views below.
        NewEntity.MessageBean messageBean = (NewEntity.MessageBean) getIntent().getSerializableExtra("model");
        tv_title_top.setText(messageBean.getTitle());
        tv_time.setText( messageBean.getCreatetime());

        tv_content.setText(messageBean.getText());
    }


    TextView tvTitle;
    TextView tv_content;
    TextView tv_title_top;
    TextView tv_time;

    /**
     * Only the back view is bound here, so the switch has a single case that finishes the
     * activity.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_new_detail_layout;
    }
}
