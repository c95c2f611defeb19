/*
 * Writes and reads one string key or the fixed long key in the preferences opened by FacePrefs,
 * calling FacePrefs.getInstance first every time. Writes go through the shared Editor, or through
 * a fresh one when it is null, and are saved with apply() found by reflection, falling back to
 * commit(). A null Context turns each method into a no-op, and getString2 then returns an empty
 * string. Exceptions are printed and logged with logWarn rather than thrown.
 */
package faceverify.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;

public final class PrefsStore {

    /**
     * Looks up Editor.apply once, when the nested class is first used. If the lookup fails,
     * applyMethod stays null and every write uses commit.
     */
    public static final class ApplyMethod {
        public static final Method applyMethod;

        static {
            Method temp = null;
            try {
                temp = SharedPreferences.Editor.class.getMethod("apply");
            } catch (Exception e) {
                e.printStackTrace();
            }
            applyMethod = temp;
        }
    }


    public static void putString2(Context context, String key, String value) {
        if (context != null) {
            try {
                FacePrefs.getInstance(context);
                SharedPreferences.Editor sharedEditor = FacePrefs.editor;
                // putString returns the same Editor, so when the shared one is used, any pending
                // puts made through it by other callers are saved along with this one.
                SharedPreferences.Editor editor = (sharedEditor == null ? FacePrefs.prefs.edit() : sharedEditor).putString(key, value);

                // Prefer apply() when it is available, otherwise fall back to commit()
                try {
                    if (ApplyMethod.applyMethod != null) {
                        // apply updates memory at once and writes to disk in the background. If
                        // invoke throws, control falls through to commit, which writes
                        // synchronously.
                        ApplyMethod.applyMethod.invoke(editor);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
                SdkLog.logWarn("EXCEPTION_SDK_LOGTAG<-->", "putString--Exception-->", key, "value", value, "e", e);
            }
        }
    }

    /**
     * Always stores under the "face_expiry" key; callers supply only the value.
     */
    public static void putLong2(Context context, long value) {
        if (context != null) {
            String KEY = "face_expiry";
            try {
                FacePrefs.getInstance(context);
                SharedPreferences.Editor sharedEditor = FacePrefs.editor;
                SharedPreferences.Editor editor = (sharedEditor == null ? FacePrefs.prefs.edit() : sharedEditor).putLong(KEY, value);

                // Prefer apply() when it is available, otherwise fall back to commit()
                try {
                    if (ApplyMethod.applyMethod != null) {
                        ApplyMethod.applyMethod.invoke(editor);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
                SdkLog.logWarn("EXCEPTION_SDK_LOGTAG<-->", "putLong--Exception-->", KEY, "value", value, "e", e);
            }
        }
    }


    public static String getString2(Context context, String key) {
        String result = "";
        if (context != null) {
            try {
                FacePrefs.getInstance(context);
                SharedPreferences prefs = FacePrefs.prefs;
                // A missing key returns the empty-string default, the same result as a null
                // context or a caught exception.
                result = (prefs == null ? FacePrefs.context.getSharedPreferences("face_verification_file", Context.MODE_PRIVATE) : prefs).getString(key, "");
            } catch (Exception e) {
                e.printStackTrace();
                SdkLog.logWarn("EXCEPTION_SDK_LOGTAG<-->", "getString--Exception__key-->", key, "defaultValue", "", "e", e);
            }
        }
        return result;
    }

}
