package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norteren.noobmoney.mvp.view.activity.v2.ComplainActivity;

/**
 * The complaint about one of my orders (extra "o_id"): hands on to the complaint form.
 */
public class MyTousuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ComplainActivity.class);
        intent.putExtra("orderId", getIntent().getStringExtra("o_id"));
        intent.putExtra("complain_type", 1);
        startActivity(intent);
        finish();
    }
}
