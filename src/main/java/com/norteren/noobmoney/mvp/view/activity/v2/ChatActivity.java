package com.norteren.noobmoney.mvp.view.activity.v2;

import android.widget.TextView;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.view.activity.BaseActivity;

/**
 * The customer-service chat that the help, task and review screens open through the helpdesk
 * IntentBuilder: the plainest screen its callers support, titled with the "titleName" extra and
 * naming the service account it talks to.
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected int layoutResID() {
        return R.layout.activity_service_chat;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(IntentBuilder.EXTRA_TITLE_NAME));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra(IntentBuilder.EXTRA_SERVICE_IM_NUMBER));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
