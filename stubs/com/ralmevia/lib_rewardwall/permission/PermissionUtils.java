// Stand-in for the reward-wall library's permission request (not served): asks through RxPermissions and answers granted or denied.
package com.ralmevia.lib_rewardwall.permission;

import android.app.Activity;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;

import rx.functions.Action1;

public final class PermissionUtils {

    public interface CallBack {
        void permissionGranted();

        void permissionDenied();
    }

    public static void getPermissions(Activity activity, ArrayList<String> permissions, final CallBack callBack) {
        new RxPermissions(activity).request(permissions.toArray(new String[0])).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    callBack.permissionGranted();
                } else {
                    callBack.permissionDenied();
                }
            }
        });
    }
}
