// Stand-in for the little-game SDK's exit dialog (not served): asks before leaving the game (with the game's hint), or leaves at once when the game said not to ask.
package wowan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

public class ExitDialogHelper {
    private static final ExitDialogHelper INSTANCE = new ExitDialogHelper();

    public static ExitDialogHelper getInstance() {
        return INSTANCE;
    }

    public void showExitDialog(final Activity activity, boolean ask, String hint) {
        if (!ask) {
            activity.finish();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(TextUtils.isEmpty(hint) ? "确定退出游戏吗？" : hint)
                .setNegativeButton("继续游戏", null)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
