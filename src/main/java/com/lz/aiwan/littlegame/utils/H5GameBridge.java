/*
 * Connects a hybrid game page to native Android features through a plugin bridge. execute sends
 * every action to a UI-thread GameActionTask when the host is an H5GameActivity; otherwise it
 * handles a few actions itself: opening the game screen, opening a web page, and playing a coin
 * sound. The score, data and log methods build a form-parameter map around the activity's game id
 * and post it with HttpHelper, passing a callback that receives this bridge. The scoreLoading and
 * scoreUpdating flags drop overlapping score requests until another class clears them through the
 * static access setters. Static helpers take screenshots with a QR-code overlay, save bitmaps as
 * JPEG, pick an external directory and clear files in a directory.
 */
package com.lz.aiwan.littlegame.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lz.aiwan.littlegame.activity.CommonWebViewActivity;
import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.lz.aiwan.littlegame.bean.IOnScreenShot;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wowan.AddLogCallback;
import wowan.AddUserActionLogCallback;
import wowan.BridgePlugin;
import wowan.ClearUserGameDataCallback;
import wowan.GameActionTask;
import wowan.GetUserScoreCallback;
import wowan.HttpHelper;
import wowan.PluginArgs;
import wowan.PluginCallback;
import wowan.PopupMessageHelper;
import wowan.RemoveUserGameDataCallback;
import wowan.ScreenShotTask;
import wowan.ScreenUtils;
import wowan.SoundPlayer;
import wowan.TaskExecutor;
import wowan.UpdateUserScoreCallback;

public class H5GameBridge extends BridgePlugin {
    public static final String TAG = "H5Game";
    public static String platform;
    public static String uuid;

    /**
     * Set to true by updateUserScore just before its request. While true, further updates return
     * silently. Only accessSetScoreUpdating clears it.
     */
    public boolean scoreUpdating;

    /**
     * Same guard for fetchUserScore. It stays true until accessSetScoreLoading resets it.
     */
    public boolean scoreLoading;

    /**
     * Created lazily on the first showPopupMessage call with that call's activity, then reused.
     * Later calls only pass their activity to setContent.
     */
    public PopupMessageHelper popupHelper;

    @Override
    public void pluginInitialize() {
        super.pluginInitialize();
    }

    /**
     * Returns false only when no activity is available. Every other path returns true, including
     * unknown or ignored actions. For an H5GameActivity host, this method returns before the
     * posted GameActionTask runs.
     */
    @Override
    public boolean execute(final String action, final PluginArgs args, final PluginCallback callbackContext) throws JSONException {
        final Activity activity = activityInterface.getActivity();
        if (activity == null) {
            return false;
        }
        if (activity instanceof H5GameActivity) {
            H5GameActivity h5GameActivity = (H5GameActivity) activity;
            h5GameActivity.runOnUiThread(new GameActionTask(this, action, args, callbackContext, h5GameActivity));
        } else {
            if ("openH5GameWebView".equals(action)) {
                try {
                    // Below API 23, a short toast says the system version is too low and no screen
                    // is opened.
                    if (Build.VERSION.SDK_INT < 23) {
                        Toast.makeText(activity, "手机系统版本过低，暂无法体验", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // If "gid" is missing or is not an Integer, the cast throws. The catch below
                    // only prints the exception, so nothing opens.
                    int gId = (Integer) args.get("gid");
                    if (gId <= 0) {
                        return true;
                    }
                    Intent intent = new Intent();
                    intent.setClass(activity, H5GameActivity.class);
                    // The id travels as a String extra, for example 42 becomes "42".
                    intent.putExtra("gid", gId + "");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("OpenWebView".equals(action)) {
                String url = args.getString(0);
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                Intent intent = new Intent(activity, CommonWebViewActivity.class);
                // The URL is percent-decoded before it is handed over, so "a%2Fb" arrives as
                // "a/b".
                intent.putExtra("url", URLDecoder.decode(url));
                activity.startActivity(intent);
            } else if ("playCoinSound".equals(action)) {
                //金币音效
                SoundPlayer.getInstance().playCoinSound(activity);
            }
        }
        return true;
    }

    /**
     * On a null argument it returns without invoking the callback. The reply arrives through
     * GetUserScoreCallback.
     */
    public final void fetchUserScore(final H5GameActivity h5GameActivity, final PluginCallback callbackContext) {
        if (callbackContext == null || h5GameActivity == null) {
            return;
        }
        String gameId = h5GameActivity.getGameIdValue();
        // A second call while a fetch is outstanding is dropped without any reply to the page.
        if (this.scoreLoading) {
            return;
        }
        this.scoreLoading = true;
        Map<String, String> params = new HashMap<>();
        params.put("action", "getUserScore");
        params.put("gid", gameId);
        HttpHelper.request(h5GameActivity, "https://h5.games.example//api/h5game.ashx", params, "", new GetUserScoreCallback(this, callbackContext));
    }

    /**
     * Uploads a score with the player's profile and two play-time values. Empty score or null
     * arguments return without any reply.
     */
    public final void updateUserScore(final String score, final H5GameActivity h5GameActivity, final PluginCallback callbackContext) {
        if (TextUtils.isEmpty(score) || h5GameActivity == null || callbackContext == null) {
            return;
        }
        String gameId = h5GameActivity.getGameIdValue();
        if (this.scoreUpdating) {
            return;
        }
        this.scoreUpdating = true;
        h5GameActivity.setShowExitDialog(true);
        Map<String, String> params = new HashMap<>();
        params.put("action", "updateUserScore");
        params.put("gid", gameId);
        params.put("score", score);
        // Head URL and nickname fall back to "" when no ad config exists. Both are URL-encoded
        // with the platform default charset.
        String headUrl = LzLittleGame.getInstance().getAdConfig() != null ? LzLittleGame.getInstance().getAdConfig().getHeadUrl() : "";
        params.put("headurl", URLEncoder.encode(TextUtils.isEmpty(headUrl) ? "" : headUrl));
        String nickName = LzLittleGame.getInstance().getAdConfig() != null ? LzLittleGame.getInstance().getAdConfig().getNickName() : "";
        params.put("nickname", URLEncoder.encode(TextUtils.isEmpty(nickName) ? "" : nickName));
        // gtime is played seconds minus the mark stored by setMaxRetriesValue, which
        // addUserActionLog sets to the played seconds on type "1". Example: 300 played, mark 120,
        // gtime 180. A negative difference is clamped to 0.
        int delta = h5GameActivity.getPlayedSecondsValue() - h5GameActivity.getMaxRetriesValue();
        if (delta <= 0) {
            delta = 0;
        }
        params.put("gtime", delta + "");
        params.put("gplaytime", h5GameActivity.getPlayedSecondsValue() + "");
        // Resets the mark to Integer.MAX_VALUE. Until another type "1" action stores a new mark,
        // the next update computes 300 - MAX_VALUE, which is negative, so gtime is 0.
        h5GameActivity.setMaxRetriesValue(Integer.MAX_VALUE);
        HttpHelper.request(h5GameActivity, "https://h5.games.example//api/h5game.ashx",
                params, "", new UpdateUserScoreCallback(this, callbackContext, h5GameActivity));
    }

    /**
     * Unlike the score calls, this has no in-flight guard, so repeated calls each send a request.
     */
    public final void clearUserGameData(final H5GameActivity h5GameActivity, final PluginCallback callbackContext) {
        if (callbackContext == null || h5GameActivity == null) {
            return;
        }
        String gameId = h5GameActivity.getGameIdValue();
        Map<String, String> params = new HashMap<>();
        params.put("action", "clearUserGameData");
        params.put("gid", gameId);
        HttpHelper.request(h5GameActivity, "https://h5.games.example//api/h5gameData.ashx",
                params, "", new ClearUserGameDataCallback(this, callbackContext));
    }

    /**
     * Key and value are normalised to "" before the null check, so an empty key is stored under
     * "". The page callback is not invoked here.
     */
    public final void setLocalData(String key, String value, final H5GameActivity h5GameActivity, final PluginCallback callbackContext) {
        if (TextUtils.isEmpty(key)) {
            key = "";
        }
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        if (callbackContext == null || h5GameActivity == null) {
            return;
        }
        // Writes into the activity's live map. getAppLocalData in JavaScriptInterface reads the
        // same reference, so the value is visible there immediately.
        Map<String, String> map = h5GameActivity.getGameDataMapRef();
        if (map != null) {
            map.put(key, value);
        }

        // The cache is a URL-encoded, comma-separated key list. Example: "a%2Cb" decodes to "a,b",
        // so key "b" sets keyExist to true and key "c" leaves it false.
        String dataCache = h5GameActivity.getGameDataCache();
        boolean keyExist = false;
        if (!TextUtils.isEmpty(dataCache)) {
            String temp = URLDecoder.decode(dataCache);
            String[] arr = temp.split(",");
            if (arr != null && arr.length > 0) {
                for (String str : arr) {
                    if (key.equals(str)) {
                        keyExist = true;
                        break;
                    }
                }
            }
        }
        h5GameActivity.saveGameData(h5GameActivity, keyExist);
    }

    /**
     * An empty or null key is still sent, as "".
     */
    public final void removeUserGameDataByKey(String key, final H5GameActivity h5GameActivity, final PluginCallback callbackContext) {
        if (TextUtils.isEmpty(key)) {
            key = "";
        }
        if (callbackContext == null || h5GameActivity == null) {
            return;
        }
        String gameId = h5GameActivity.getGameIdValue();
        Map<String, String> params = new HashMap<>();
        params.put("action", "removeUserGameDataByKey");
        params.put("gid", gameId);
        params.put("key", key);
        HttpHelper.request(h5GameActivity, "https://h5.games.example//api/h5gameData.ashx",
                params, "", new RemoveUserGameDataCallback(this, callbackContext));
    }

    /**
     * Only msg is URL-encoded; type is sent as given. Empty values become "".
     */
    public final void addLog(String type, String msg, final H5GameActivity h5GameActivity, final PluginCallback callbackContext) {
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        if (callbackContext == null || h5GameActivity == null) {
            return;
        }
        String gameId = h5GameActivity.getGameIdValue();
        Map<String, String> params = new HashMap<>();
        params.put("action", "addLog");
        params.put("gid", gameId);
        params.put("type", type);
        params.put("msg", URLEncoder.encode(msg));
        HttpHelper.request(h5GameActivity, "https://h5.games.example//api/h5game.ashx", params, "", new AddLogCallback(this, callbackContext));
    }

    /**
     * Empty type or null arguments return without a request or a reply.
     */
    public final void addUserActionLog(String type, final H5GameActivity h5GameActivity, final PluginCallback callbackContext) {
        if (TextUtils.isEmpty(type) || h5GameActivity == null || callbackContext == null) {
            return;
        }
        String gameId = h5GameActivity.getGameIdValue();
        Map<String, String> params = new HashMap<>();
        params.put("action", "addUserActionLog");
        params.put("gid", gameId);
        params.put("atype", type);
        // Type "1" stores the current played seconds as the mark that updateUserScore subtracts
        // for gtime. It also passes false to setShowExitDialog, the reverse of updateUserScore.
        if ("1".equals(type)) {
            h5GameActivity.setMaxRetriesValue(h5GameActivity.getPlayedSecondsValue());
            h5GameActivity.setShowExitDialog(false);
        }
        HttpHelper.request(h5GameActivity, "https://h5.games.example//api/h5game.ashx",
                params, "", new AddUserActionLogCallback(this, callbackContext, h5GameActivity));
    }

    /**
     * Content is replaced on every call, even while the popup is already visible. show() runs only
     * when it is not.
     */
    public final void showPopupMessage(Activity activity, String title, String adContent) {
        if (activity == null || TextUtils.isEmpty(adContent)) {
            return;
        }
        if (this.popupHelper == null) {
            this.popupHelper = new PopupMessageHelper(activity);
        }
        this.popupHelper.setContent(activity, title, adContent);
        if (this.popupHelper.popupWindow != null && this.popupHelper.popupWindow.isShowing()) {
            return;
        }
        this.popupHelper.show();
    }

    /**
     * Writes a JPEG at quality 80. createNewFile leaves an existing file in place, and
     * FileOutputStream then truncates it. Returns true only when no exception occurs.
     */
    public static boolean saveBitmapAsJpeg(String filePath, Bitmap bitmap) {
        boolean success = false;
        if (TextUtils.isEmpty(filePath) || bitmap == null) {
            return success;
        }
        try {
            File picFile = new File(filePath);
            picFile.createNewFile();

            FileOutputStream fos = new FileOutputStream(picFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            success = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Apps targeting Q or later get their app-specific Pictures directory. Older targets get the
     * external storage root when it is mounted, or "" otherwise. A null activity also gives "".
     */
    public static String getExternalDirPath(Activity activity) {
        String path;
        if (activity == null) {
            path = "";
        } else if (activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            path = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "";
        }//如果外部存储可用
        else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().toString();
        } else {
            path = "";
        }
        return path;
    }

    /**
     * Deletes only the direct child files. Subdirectories and their contents remain. Returns true
     * for any existing directory whatever the individual delete results were, and false for a
     * plain file or a missing path.
     */
    public static boolean deleteFilesIn(File file) {//删除目录下文件
        boolean success = false;
        if (file == null || !file.exists()) {
            return success;
        }
        if (file.isDirectory()) {//目录
            File[] files = file.listFiles();
            for (File child : files) {
                if (child == null) {
                    continue;
                }
                //删除文件
                if (child.isFile()) {
                    child.delete();
                }
            }
            success = true;
        }
        return success;
    }

    /**
     * Every validation failure reports "" to onScreenShot when it is non-null. The JSON must carry
     * non-empty "ewm", "ewmsize" (parsed above 0), "ewmx", "ewmy" and "imgHWRate". A JSON or
     * number parse failure is caught and printed, and the callback is not called on that path.
     */
    public static void screenShotWithQRcode(final H5GameActivity h5GameActivity, final String params, final IOnScreenShot onScreenShot) {
        if (h5GameActivity == null || TextUtils.isEmpty(params)) {
            if (onScreenShot != null) {
                onScreenShot.onScreenShot("");
            }
            return;
        }

        try {
            final JSONObject param = new JSONObject(params);
            if (!param.has("ewm") || TextUtils.isEmpty(param.getString("ewm"))) {
                if (onScreenShot != null) {
                    onScreenShot.onScreenShot("");
                }
                return;
            }
            if (!param.has("ewmsize") || TextUtils.isEmpty(param.getString("ewmsize"))
                    || Float.parseFloat(param.getString("ewmsize")) <= 0) {
                if (onScreenShot != null) {
                    onScreenShot.onScreenShot("");
                }
                return;
            }
            if (!param.has("ewmsize") || TextUtils.isEmpty(param.getString("ewmsize"))
                    || Float.parseFloat(param.getString("ewmsize")) <= 0) {
                if (onScreenShot != null) {
                    onScreenShot.onScreenShot("");
                }
                return;
            }
            if (!param.has("ewmx") || TextUtils.isEmpty(param.getString("ewmx"))) {
                if (onScreenShot != null) {
                    onScreenShot.onScreenShot("");
                }
                return;
            }
            if (!param.has("ewmy") || TextUtils.isEmpty(param.getString("ewmy"))) {
                if (onScreenShot != null) {
                    onScreenShot.onScreenShot("");
                }
                return;
            }
            if (!param.has("imgHWRate") || TextUtils.isEmpty(param.getString("imgHWRate"))) {
                if (onScreenShot != null) {
                    onScreenShot.onScreenShot("");
                }
                return;
            }
            final String ewmBitmapPath = param.getString("ewm");
            final float ewmRatio = Float.parseFloat(param.getString("ewmsize"));
            final float ewmMinX = Float.parseFloat(param.getString("ewmx"));
            final float ewmMinY = Float.parseFloat(param.getString("ewmy"));
            final float imgH2WRatio = Float.parseFloat(param.getString("imgHWRate"));

            // In portrait the width becomes the smaller screen side; in landscape it becomes the
            // larger side. A positive height-to-width rate then sets the height. Example: a
            // 1080x2340 portrait screen with rate 1.5 gives width 1080 and height 1620.
            int bitmapMaxWidth = ScreenUtils.getScreenWidth(h5GameActivity);
            int bitmapMaxHeight = ScreenUtils.getScreenHeight(h5GameActivity);
            if (h5GameActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (bitmapMaxWidth > bitmapMaxHeight) {
                    bitmapMaxWidth = bitmapMaxHeight;
                }
                if (bitmapMaxWidth > bitmapMaxHeight) {
                    bitmapMaxHeight = bitmapMaxWidth;
                }
                if (imgH2WRatio > 0) {
                    bitmapMaxHeight = (int) (bitmapMaxWidth * imgH2WRatio);
                }
            } else {
                if (bitmapMaxWidth <= bitmapMaxHeight) {
                    bitmapMaxWidth = bitmapMaxHeight;
                }
                if (bitmapMaxWidth <= bitmapMaxHeight) {
                    bitmapMaxHeight = bitmapMaxWidth;
                }
                if (imgH2WRatio > 0) {
                    bitmapMaxHeight = (int) (bitmapMaxWidth * imgH2WRatio);
                }
            }
            final int width = bitmapMaxWidth;
            final int height = bitmapMaxHeight;
            // "ewmsize" is a fraction of the output width. Example: 1080 × 0.25 gives a 270-pixel
            // code.
            final int ewmRealPixel = (int) (width * ewmRatio);

            // Only apps targeting below Q need write permission here. If it is missing, the params
            // and callback are stored on the activity and both storage permissions are requested
            // with code 102. The method then returns without calling back.
            if (h5GameActivity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.Q) {
                if (ActivityCompat.checkSelfPermission(h5GameActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {//没有写SD卡权限
                    h5GameActivity.setScreenShotCallback(params, onScreenShot);
                    ActivityCompat.requestPermissions(h5GameActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                    return;
                }
            }

            // Hands the parsed values and computed sizes to ScreenShotTask through TaskExecutor.
            // Note the argument order: y comes before x.
            TaskExecutor.execute(new ScreenShotTask(param, h5GameActivity, ewmBitmapPath, ewmRealPixel, onScreenShot,
                    width, height, ewmMinY, ewmMinX));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Bitmap captureViewBitmap(View view, boolean fromList) {
        return getShotViewBitmap(view, fromList);
    }

    /**
     * Returns null for a null view or when drawing throws. For example, a view with zero width or
     * height makes createBitmap throw, and the exception is only logged.
     */
    public static Bitmap getShotViewBitmap(View view, boolean fromList) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            if (!fromList) {
                //1.得到bitmap
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            } else {
                // In the list case the view is measured with AT_MOST screen bounds and laid out at
                // its measured size from (0,0). This gives a view that has not been laid out a
                // real size before getWidth and getHeight are read.
                int width = ScreenUtils.getScreenWidth(view.getContext());
                int height = ScreenUtils.getScreenHeight(view.getContext());
                int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec
                        .AT_MOST);
                int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec
                        .AT_MOST);
                view.measure(measuredWidth, measuredHeight);
                int realWidth = view.getMeasuredWidth();
                int realHeight = view.getMeasuredHeight();
                view.layout(0, 0, realWidth, realHeight);

                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            }
        } catch (Exception e) {
            Log.e("fergf", "getShotViewBitmap: " + e.getMessage());
        }
        return bitmap;
    }

    // Static helpers that forward to the instance and static members above.
    public static void accessUpdateUserScore(H5GameBridge bridge, String score, H5GameActivity h5GameActivity, PluginCallback callbackContext) {
        bridge.updateUserScore(score, h5GameActivity, callbackContext);
    }

    public static void accessAddUserActionLog(H5GameBridge bridge, String type, H5GameActivity h5GameActivity, PluginCallback callbackContext) {
        bridge.addUserActionLog(type, h5GameActivity, callbackContext);
    }

    public static void accessRemoveUserGameDataByKey(H5GameBridge bridge, String key, H5GameActivity h5GameActivity, PluginCallback callbackContext) {
        bridge.removeUserGameDataByKey(key, h5GameActivity, callbackContext);
    }

    public static void accessFetchUserScore(H5GameBridge bridge, H5GameActivity h5GameActivity, PluginCallback callbackContext) {
        bridge.fetchUserScore(h5GameActivity, callbackContext);
    }

    public static void accessSetLocalData(H5GameBridge bridge, String key, String value, H5GameActivity h5GameActivity, PluginCallback callbackContext) {
        bridge.setLocalData(key, value, h5GameActivity, callbackContext);
    }

    public static void accessClearUserGameData(H5GameBridge bridge, H5GameActivity h5GameActivity, PluginCallback callbackContext) {
        bridge.clearUserGameData(h5GameActivity, callbackContext);
    }

    public static String accessGetExternalDirPath(Activity activity) {
        return getExternalDirPath(activity);
    }

    /**
     * Returns the value it was given, so a callback can assign and test in one expression.
     */
    public static boolean accessSetScoreUpdating(H5GameBridge bridge, boolean scoreUpdating) {
        bridge.scoreUpdating = scoreUpdating;
        return scoreUpdating;
    }

    public static boolean accessDeleteFilesIn(File file) {
        return deleteFilesIn(file);
    }

    public static boolean accessSaveBitmapAsJpeg(String filePath, Bitmap bitmap) {
        return saveBitmapAsJpeg(filePath, bitmap);
    }

    public static void accessAddLog(H5GameBridge bridge, String type, String msg, H5GameActivity h5GameActivity, PluginCallback callbackContext) {
        bridge.addLog(type, msg, h5GameActivity, callbackContext);
    }

    public static void accessShowPopupMessage(H5GameBridge bridge, Activity activity, String title, String adContent) {
        bridge.showPopupMessage(activity, title, adContent);
    }

    /**
     * The only shown way to clear scoreLoading. Until it is called, fetchUserScore drops every
     * request.
     */
    public static boolean accessSetScoreLoading(H5GameBridge bridge, boolean scoreLoading) {
        bridge.scoreLoading = scoreLoading;
        return scoreLoading;
    }
}
