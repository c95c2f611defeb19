package com.norteren.noobmoney.mvp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norteren.noobmoney.mvp.view.widget.ProgressDialog;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the app's plain fragments: onCreateView inflates layoutResID() and binds the views,
 * initData() runs once the view exists; loading dialog and RxBus handling as in BaseNewFragment.
 */
public abstract class BaseFragment extends Fragment {

    Unbinder unbinder;
    protected Context context;
    private ProgressDialog progressDialog;
    private Subscription subscribe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity();
        View view = inflater.inflate(layoutResID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        progressDialog = ProgressDialog.createDialog(getActivity());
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
            // The subscription is kept by RxBus under this fragment and dropped in onDestroyView.
            RxBus.getInstance().addSubscription(this, subscribe);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so views bound by a subclass's own onCreateView
        // are set too.
        initData();
    }

    protected abstract int layoutResID();

    protected abstract void initData();

    protected void showProgressDialog() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (subscribe != null) {
            RxBus.getInstance().unSubscribe(this);
            subscribe = null;
        }
        unbinder.unbind();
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
}
