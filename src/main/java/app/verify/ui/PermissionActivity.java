/*
 * Base activity that checks runtime permissions, reports its lifecycle to ZimActivityLifeCircle,
 * and relaunches the app when it is recreated from saved state. Subclasses choose permissions by
 * overriding needsCameraPermission and needsAudioPermission, and react to the user's answer in
 * onMissingPermissions. The caller first runs requestMissingPermissions; on false the system
 * dialog is showing, and onRequestPermissionsResult later passes the still-missing list to the
 * hook.
 */
package app.verify.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.ZimActivityLifeCircle;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends Activity {
    /**
     * Returns true when nothing is missing or the API level is below 23, which has no runtime
     * permissions; false means a request is now pending.
     */
    public boolean requestMissingPermissions() {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 23) {
            List<String> missing = getMissingPermissions();
            if (missing.size() > 0) {
                RecordService.getInstance().recordEvent(
                        RecordLevel.LOG_INFO,
                        "androidPermission",
                        "status",
                        "permissions not granted, left size=" + missing.size(),
                        "android_sdk",
                        String.valueOf(sdkVersion)
                );
                // Request code 1024 must match the check in onRequestPermissionsResult.
                requestPermissions(missing.toArray(new String[0]), 1024);
                return false;
            }
        }
        return true;
    }

    public final List<String> getMissingPermissions() {
        // Collects the required permissions whose check is not 0, which is
        // PackageManager.PERMISSION_GRANTED, so the list stays empty below API 23.
        List<String> granted = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> required = new ArrayList<>();
            if (needsCameraPermission()) {
                required.add(Manifest.permission.CAMERA);
            }
            if (needsAudioPermission()) {
                required.add(Manifest.permission.RECORD_AUDIO);
            }
            for (String permission : required) {
                if (checkSelfPermission(permission) != 0) {
                    granted.add(permission);
                }
            }
        }
        return granted;
    }

    /**
     * Empty hook; it receives an empty list once everything has been granted.
     */
    public void onMissingPermissions(List<String> missing) {
    }

    @Override
    public final void finish() {
        super.finish();
        // Lifecycle tracking hears of the activity at finish time, and onDestroy reports it again
        // later.
        ZimActivityLifeCircle.getInstance().onActivityDestroyed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored from saved state: schedule an app relaunch and kill the current process.
        if (savedInstanceState != null && TextUtils.equals(savedInstanceState.getString("FINISH_WITH_EXCEPTION"), "")) {
            PackageManager pm = getPackageManager();
            if (pm != null) {
                Intent intent = pm.getLaunchIntentForPackage(getPackageName());
                // FLAG_CANCEL_CURRENT replaces any pending intent already held with the same
                // request code.
                PendingIntent restartIntent = PendingIntent.getActivity(
                        this,
                        Integer.MAX_VALUE,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );
                AlarmManager alarm = (AlarmManager) getSystemService("alarm");
                // Alarm type 1 is AlarmManager.RTC, so the launch intent fires 100 ms of
                // wall-clock time later, after which the current process is killed.
                alarm.set(1, System.currentTimeMillis() + 100L, restartIntent);
                Process.killProcess(Process.myPid());
            }
            // Reached when getPackageManager returned null, so a restored activity never stays
            // open.
            finish();
            return;
        }
        // Only fresh creations register with lifecycle tracking.
        ZimActivityLifeCircle.getInstance().onActivityCreated(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZimActivityLifeCircle.getInstance().onActivityDestroyed(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays are ignored and current grants are queried again instead.
        List<String> missing = getMissingPermissions();
        // Success is logged only for request code 1024 with nothing missing; either way the hook
        // gets the list.
        if (requestCode == 1024 && missing.size() <= 0) {
            RecordService.getInstance().recordEvent(
                    RecordLevel.LOG_ERROR,
                    "androidPermission",
                    "status",
                    "permissions granted, after user comfirm, enter sdk",
                    "android_sdk",
                    String.valueOf(Build.VERSION.SDK_INT)
            );
        } else {
            RecordService.getInstance().recordEvent(
                    RecordLevel.LOG_ERROR,
                    "androidPermission",
                    "status",
                    "permissions not granted after user confirm, exit sdk",
                    "android_sdk",
                    String.valueOf(Build.VERSION.SDK_INT)
            );
        }
        onMissingPermissions(missing);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ZimActivityLifeCircle.getInstance().onActivityResumed(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The marker must be added before super saves the bundle so that onCreate sees it after a
        // restore.
        outState.putString("FINISH_WITH_EXCEPTION", "");
        super.onSaveInstanceState(outState);
    }

    /**
     * Audio is not requested by default; subclasses override this to ask for it.
     */
    public boolean needsAudioPermission() {
        return false;
    }

    /**
     * Camera is requested by default.
     */
    public boolean needsCameraPermission() {
        return true;
    }
}
