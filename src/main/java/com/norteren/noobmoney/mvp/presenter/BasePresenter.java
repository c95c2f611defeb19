package com.norteren.noobmoney.mvp.presenter;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.net.ApiStore;
import com.norteren.noobmoney.net.MyGsonConverterFactory;
import com.norteren.noobmoney.util.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: holds the view that the answers go to (iView) and the ApiStore client
 * (iHttpUrl). addSubscription runs a request on the io scheduler and delivers its answer to the
 * subscriber on the main thread, until the view (a screen) is destroyed.
 */
public class BasePresenter<V> {

    private static final long DEFAULT_TIMEOUT = 30;

    private static ApiStore apiStore;

    protected V iView;
    protected ApiStore iHttpUrl;
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V view) {
        this.iView = view;
        this.iHttpUrl = getApiStore();
        // A screen's requests end with it: its views are unbound when it is destroyed.
        if (view instanceof LifecycleOwner) {
            ((LifecycleOwner) view).getLifecycle().addObserver((GenericLifecycleObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && mCompositeSubscription != null) {
                    mCompositeSubscription.unsubscribe();
                }
            });
        }
    }

    private static synchronized ApiStore getApiStore() {
        if (apiStore == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request oldRequest = chain.request();
                        Request.Builder builder = oldRequest.newBuilder();
                        // 非登录接口增加time和cachekey请求头
                        if (!oldRequest.url().encodedPath().equals("/renwu/userloginapi")) {
                            builder.header("time", String.valueOf(System.currentTimeMillis()))
                                    .header("cachekey", SPUtils.getInstance().getString("cachekey"));
                        }
                        return chain.proceed(builder.build());
                    })
                    .retryOnConnectionFailure(true)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ConstantValue.BASEURL)
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
            apiStore = retrofit.create(ApiStore.class);
        }
        return apiStore;
    }

    /**
     * Raw types: the endpoints' declared answer types and the subscribers' types do not always
     * agree in their type arguments (raw BaseResponse against BaseResponse<Boolean>, and so on).
     */
    @SuppressWarnings("unchecked")
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
