/*
 * Shows the official publishing-rules page. Its publish button opens PushTaskActivity with type
 * "guanfang" and then finishes this screen, so going back from the publish page skips the rules
 * page.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;

public class GuizeActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;

    @Override
    protected int layoutResID() {
        return R.layout.activity_guize;
    }

    @Override
    protected void initData() {
        tvTitle.setText("官方推荐发布规则");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fabu:
                Intent intent=new Intent(this,PushTaskActivity.class);
                intent.putExtra("type","guanfang");
                startActivity(intent);
                finish();
                break;
        }
    }

}
