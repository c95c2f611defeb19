// Stand-in for the face SDK's string helper (not served): emptiness checks, and a text looked up as a string resource name.
package tools;

import android.content.Context;

public class StringUtils2 {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** The app's string resource named {@code key}, or the key itself when there is none. */
    public static String localize(Context context, String key) {
        if (context == null || isEmpty(key)) {
            return key;
        }
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }
}
