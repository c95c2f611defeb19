package com.norteren.noobmoney.mvp.view.activity.v2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

/**
 * The customer-service chat that IntentBuilder targets: shows the title it was given (the chat
 * itself runs in the Kefu SDK, which is a stand-in here).
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(IntentBuilder.EXTRA_TITLE_NAME));
        setContentView(title);
    }
}
