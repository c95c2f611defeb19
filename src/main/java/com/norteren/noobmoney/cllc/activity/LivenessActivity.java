package com.norteren.noobmoney.cllc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.norteren.noobmoney.R;

/**
 * 活体检测界面：MainActivity 以 outType、motionSequence、soundNotice、complexity、isHack、name、cardNo、token
 * 启动它。本机没有相机，检测无法进行：界面说明这一点并不带 RESULT_OK 返回。
 */
public class LivenessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness);
        TextView tip = (TextView) findViewById(R.id.tv_liveness_tip);
        tip.setText("无法进行活体检测：没有可用的相机");
        Toast.makeText(getApplicationContext(), "无法进行活体检测：没有可用的相机", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
