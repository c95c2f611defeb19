// Stand-in for the little-game SDK's screen helper (not served): DisplayUtil with dp/px conversions both ways.
package wowan;

import android.content.Context;

public class ScreenUtil extends DisplayUtil {
    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
