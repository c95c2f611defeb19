package com.norteren.noobmoney.mvp.view.activity;

/**
 * The privacy policy page (隐私政策), at the address of the app's other agreement pages.
 */
public class YSActivity extends WebActivity {

    @Override
    protected String pageTitle() {
        return "隐私政策";
    }

    @Override
    protected String pageUrl() {
        return "https://agreements.example/ys/";
    }
}
