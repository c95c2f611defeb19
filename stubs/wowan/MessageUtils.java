// Stand-in for the little-game SDK's messages (not served): logged, and shown as a toast once the SDK has a context.
package wowan;

import android.content.Context;
import android.widget.Toast;

public final class MessageUtils {
    public static void showMessage(String msg) {
        LogUtil.logError(msg);
        Context context = SdkEnvironment.context();
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
