// Stand-in for the little-game SDK's environment (not served): the application context and the SDK version.
package wowan;

import android.content.Context;

public final class SdkEnvironment {
    private static SdkEnvironment instance;
    public final Context context;

    private SdkEnvironment(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SdkEnvironment getInstance(Context context) {
        if (instance == null) {
            instance = new SdkEnvironment(context);
        }
        return instance;
    }

    static synchronized Context context() {
        return instance == null ? null : instance.context;
    }

    public String getVersion() {
        return "1.0.0";
    }
}
