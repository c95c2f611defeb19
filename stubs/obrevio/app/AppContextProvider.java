// Stand-in for the obrevio SDK's application-context holder (not served): keeps the context the SDK's screen hands it.
package obrevio.app;

import android.content.Context;

public final class AppContextProvider {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
