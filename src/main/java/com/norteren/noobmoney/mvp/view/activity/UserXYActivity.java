package com.norteren.noobmoney.mvp.view.activity;

/**
 * The user agreement page (用户协议), at the address of the app's other agreement pages.
 */
public class UserXYActivity extends WebActivity {

    @Override
    protected String pageTitle() {
        return "用户协议";
    }

    @Override
    protected String pageUrl() {
        return "https://agreements.example/xy/";
    }
}
