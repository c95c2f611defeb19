package com.norteren.noobmoney.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.norteren.noobmoney.MyApplication;

/**
 * Keeps MyApplication's top activity (read when the session ends) and the ActivityManager's list of
 * open activities up to date.
 */
public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final MyApplication application;

    public MyActivityLifecycleCallbacks(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityManager.getAppManager().addActivity(activity);
        application.setTopActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        application.setTopActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityManager.getAppManager().removeActivity(activity);
    }
}
