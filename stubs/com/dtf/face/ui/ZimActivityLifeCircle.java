// Stand-in for the DTF face verification SDK (not served): keeps the verification screens that are alive.
package com.dtf.face.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ZimActivityLifeCircle {
    private static final ZimActivityLifeCircle INSTANCE = new ZimActivityLifeCircle();
    private final List<Activity> activities = new ArrayList<>();
    private Activity resumed;

    public static ZimActivityLifeCircle getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated(Activity activity) {
        activities.add(activity);
    }

    public void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (resumed == activity) {
            resumed = null;
        }
    }
}
