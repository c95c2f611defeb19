// Stand-in for the WoWan PlayMe offer wall (not served): init only keeps the file provider authority.
package jfq.wowan.com.myapplication;

import android.content.Context;

public class PlayMeUtil {
    private static String fileProvider;

    public static void init(Context context, String fileProviderAuthority) {
        fileProvider = fileProviderAuthority;
    }
}
