package com.norteren.noobmoney.rxbus;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Event bus on RxJava 1: post() hands an event to every subscriber of toObservable() whose type
 * it matches. Subscriptions may be kept per owner (an activity or fragment) and dropped together
 * with unSubscribe(owner).
 */
public class RxBus {

    private static volatile RxBus mInstance;

    private final Subject<Object, Object> mSubject;
    private final HashMap<Object, CompositeSubscription> mSubscriptionMap = new HashMap<>();

    private RxBus() {
        mSubject = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getInstance() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }

    public void post(Object o) {
        mSubject.onNext(o);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mSubject.ofType(eventType);
    }

    public synchronized void addSubscription(Object owner, Subscription subscription) {
        CompositeSubscription subscriptions = mSubscriptionMap.get(owner);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
            mSubscriptionMap.put(owner, subscriptions);
        }
        subscriptions.add(subscription);
    }

    public synchronized void unSubscribe(Object owner) {
        CompositeSubscription subscriptions = mSubscriptionMap.remove(owner);
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
