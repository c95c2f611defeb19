// Stand-in for the little-game SDK's bridge action runner (not served): runs a page's plugin action on the game screen.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.lz.aiwan.littlegame.bean.IOnScreenShot;
import com.lz.aiwan.littlegame.utils.H5GameBridge;

public class GameActionTask implements Runnable {
    private final H5GameBridge bridge;
    private final String action;
    private final PluginArgs args;
    private final PluginCallback callback;
    private final H5GameActivity activity;

    public GameActionTask(H5GameBridge bridge, String action, PluginArgs args, PluginCallback callback, H5GameActivity activity) {
        this.bridge = bridge;
        this.action = action;
        this.args = args;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            switch (action) {
                case "getUserScore":
                    H5GameBridge.accessFetchUserScore(bridge, activity, callback);
                    break;
                case "updateUserScore":
                    H5GameBridge.accessUpdateUserScore(bridge, args.getString(0), activity, callback);
                    break;
                case "clearUserGameData":
                    H5GameBridge.accessClearUserGameData(bridge, activity, callback);
                    break;
                case "setLocalData":
                    H5GameBridge.accessSetLocalData(bridge, args.getString(0), args.optString(1), activity, callback);
                    break;
                case "removeUserGameDataByKey":
                    H5GameBridge.accessRemoveUserGameDataByKey(bridge, args.getString(0), activity, callback);
                    break;
                case "addLog":
                    H5GameBridge.accessAddLog(bridge, args.getString(0), args.optString(1), activity, callback);
                    break;
                case "addUserActionLog":
                    H5GameBridge.accessAddUserActionLog(bridge, args.getString(0), activity, callback);
                    break;
                case "showPopupMessage":
                    H5GameBridge.accessShowPopupMessage(bridge, activity, args.optString(0), args.optString(1));
                    break;
                case "playCoinSound":
                    SoundPlayer.getInstance().playCoinSound(activity);
                    break;
                case "getGameCfg":
                    activity.loadGameCfg(H5GameActivity.getGameId(activity), new GameCfgCallback() {
                        @Override
                        public void onResult(boolean ok, String data) {
                            if (ok) callback.success(data); else callback.error(data);
                        }
                    });
                    break;
                case "showBanner":
                    activity.loadBannerAd(Float.parseFloat(args.getString(0)), Float.parseFloat(args.getString(1)));
                    break;
                case "hideBanner":
                    activity.hideBannerAd();
                    break;
                case "screenShot":
                    H5GameBridge.screenShotWithQRcode(activity, args.getString(0), new IOnScreenShot() {
                        @Override
                        public void onScreenShot(String path) {
                            callback.success(path);
                        }
                    });
                    break;
                default:
                    callback.error("unknown action " + action);
            }
        } catch (Exception e) {
            callback.error(String.valueOf(e.getMessage()));
        }
    }
}
