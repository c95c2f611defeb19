/*
 * Lazily opens the private "face_verification_file" preferences and keeps the prefs, one shared
 * Editor and the first caller's Context in static fields. PrefsStore reads those fields directly
 * after calling getInstance.
 */
package faceverify.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class FacePrefs {

    public static volatile FacePrefs instance = null;

    public static FacePrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (FacePrefs.class) {
                if (instance == null) {
                    // Only the first call's Context is kept; later calls ignore their argument.
                    FacePrefs.context = context;
                    instance = new FacePrefs();
                    prefs = FacePrefs.context.getSharedPreferences("face_verification_file", Context.MODE_PRIVATE);
                    editor = prefs.edit();
                }
            }
        }
        return instance;
    }
    public static SharedPreferences prefs = null;
    public static SharedPreferences.Editor editor = null;
    public static Context context = null;
}
