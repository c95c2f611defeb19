// Stand-in for the Melvilia ad SDK's resource lookup (not served): the obtaria SDK's ResourceUtil under this name, plus its typed calls.
package com.melvilia.ad.sdk.utis;

import android.content.Context;

public class ResourceUtil extends com.obtaria.sdk.utils.ResourceUtil {
    public static int getId(Context context, String name) {
        return getIdentifier(context, "id", name);
    }

    public static int getStyle(Context context, String name) {
        return getIdentifier(context, "style", name);
    }

    public static int getLayout(Context context, String name) {
        return getIdentifier(context, "layout", name);
    }
}
