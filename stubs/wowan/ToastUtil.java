// Stand-in for the little-game SDK's toast helper (not served): the reward wall's ToastUtil under this name.
package wowan;

import android.content.Context;

public class ToastUtil extends com.renritec.wall.utils.ToastUtil {
    public static void show(Context context, String text) {
        showToast(context, text);
    }
}
