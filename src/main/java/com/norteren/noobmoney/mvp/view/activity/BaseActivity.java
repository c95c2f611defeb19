package com.norteren.noobmoney.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.view.widget.ProgressDialog;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the app's screens: onCreate sets the layout from layoutResID(), binds the views, prepares
 * the loading dialog and, when isRegistRxBus() says so, the RxBus subscription, then calls
 * initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity context;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    private Subscription subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(layoutResID());
        // Views are bound before initData runs, so initData may use bound fields.
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        progressDialog = ProgressDialog.createDialog(this);
        if (isRegistRxBus()) {
            //初始化RxBus
            subscribe = RxBus.getInstance().toObservable(RxEvent.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rxEvent -> {
                        if (rxEvent != null) {
                            receiveEvent(rxEvent);
                        }
                    });
            // The subscription is kept by RxBus under this activity and dropped in onDestroy.
            RxBus.getInstance().addSubscription(this, subscribe);
        }
        initData();
    }

    protected abstract int layoutResID();

    protected abstract void initData();

    /**
     * Whether the layout keeps clear of the status bar (fitsSystemWindows on the content root).
     *
     * @return 默认false
     */
    public Boolean isfits() {
        return false;
    }

    /**
     * Whether the status bar takes the theme's main colour (colorPrimary).
     *
     * @return 默认false
     */
    public boolean ismain() {
        return false;
    }

    private void initStatusBar() {
        ViewGroup content = findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(isfits());
        }
        if (ismain()) {
            TypedValue value = new TypedValue();
            if (getTheme().resolveAttribute(R.attr.colorPrimary, value, true)) {
                getWindow().setStatusBarColor(value.data);
            }
        }
    }

    /**
     * Click handler for views bound with @OnClick(..) "onClick" in subclasses' bindings.
     */
    protected void onClick(View v) {
    }

    protected void showProgress() {
        if (!isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 是否注册RxBus
     *
     * @return 默认不注册
     */
    protected boolean isRegistRxBus() {
        return false;
    }

    /**
     * RxBus接收事件处理区，子类需让 isRegistRxBus() 返回true并重写本方法
     *
     * @param rxEvent
     */
    protected void receiveEvent(RxEvent rxEvent) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            // Dismiss so no dialog outlives the window.
            progressDialog.dismiss();
        }
        if (subscribe != null) {
            RxBus.getInstance().unSubscribe(this);
        }
        unbinder.unbind();
    }
}
