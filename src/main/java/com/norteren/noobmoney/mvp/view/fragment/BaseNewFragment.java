/*
 * Base for fragments that inflate a layout, bind views with ButterKnife and put off loading their
 * data until lazyLoad. onCreateView sets context, inflates layoutResID(), binds views, marks
 * isPrepared, creates the progress dialog and, if asked, subscribes to RxBus. Only after all that
 * does it call lazyLoad, so subclasses can use bound views and the dialog there. onDestroyView
 * dismisses the dialog and unbinds the views.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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

public abstract class BaseNewFragment extends BaseLazyFragment {

    Unbinder unbinder;
    /**
     * This class never sets it; subclasses raise it in lazyLoad to keep their setup from running
     * twice.
     */
    protected boolean mHasLoadedOnce;
    protected boolean isPrepared;
    /**
     * The hosting activity, taken in onCreateView; it is null before the first view is created.
     */
    protected Context context;
    private ProgressDialog progressDialog;
    private Subscription subscribe;
    protected LayoutInflater layoutInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // The handlerArguments hook is skipped when no arguments were set.
        if (bundle != null) {
            handlerArguments(bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity();
        View view = inflater.inflate(layoutResID(), container, false);
        unbinder = ButterKnife.bind(this, view);

        // Set before lazyLoad below, so the first lazyLoad call can pass a subclass's isPrepared
        // check.
        isPrepared = true;
        progressDialog = ProgressDialog.createDialog(getActivity());
        // A single isCancel() value governs both back-press cancelling and outside-touch
        // cancelling.
        progressDialog.setCancelable(isCancel());
        progressDialog.setCanceledOnTouchOutside(isCancel());
        // Only when a subclass returns true from isRegistRxBus: RxEvent items are observed on the
        // main thread, null events are dropped before receiveEvent, and the subscription is
        // registered with RxBus under this fragment.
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
            RxBus.getInstance().addSubscription(this, subscribe);
        }
        lazyLoad();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // layoutInflater is set only here, after onCreateView and its lazyLoad call have returned,
        // so it is still null during that first lazyLoad.
        layoutInflater = LayoutInflater.from(context);
    }

    protected abstract int layoutResID();

    protected void showProgressDialog() {
        Activity activity = getActivity();
        // Shows nothing before the dialog exists, while the activity is missing or finishing, or
        // when the dialog is already showing.
        if (context != null && activity != null && !activity.isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void showProgressDialog(String msg) {
        Activity activity = getActivity();
        if (context != null && activity != null && !activity.isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setText(msg);
            progressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        // context holds getActivity(), so the cast matches; a null context means no view has been
        // created yet.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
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
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获得传递过来的参数
     */
    protected void handlerArguments(Bundle bundle) {

    }

    /**
     * 加载的 dialog 是否可以点击取消
     *
     * @return 默认true
     */
    protected boolean isCancel() {
        return true;
    }

    @Override
    protected void onFragmentResume() {
    }

    @Override
    protected void onFragmentPause() {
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
