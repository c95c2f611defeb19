// Stand-in for the obrevio SDK's emulator check (not served): "emulator" when the build looks like one, else empty.
package obrevio.device;

import android.content.Context;
import android.os.Build;

public final class EmInfoProvider {
    public static String getEmInfo(Context context) {
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
        return emulator ? "emulator" : "";
    }
}
