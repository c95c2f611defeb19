/*
 * Reads and writes the liveness settings in one private SharedPreferences file, each setting under
 * its own key constant. Every typed getter and saver hands off to the generic getBoolean,
 * getString, saveBoolean and saveString helpers. These accept a null Context: reads then return
 * the given default and writes do nothing. Writes use commit, so they finish on the calling thread
 * before returning.
 */
package com.norteren.noobmoney.cllc.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    /**
     * Name of the preferences file that holds every key below.
     */
    public static final String SP_LIVENESS = "sp_liveness";
    public static final String ACTION_SEQUENCE = "action_sequence";
    public static final String DETECT_COMPLEXITY = "detect_complexity";
    public static final String USE_BACK_CAMERA = "use_back_camera";
    public static final String INIT_STATE = "init_state";
    public static final String IS_HACK = "is_hack";
    public static final String OUTPUT_TYPE = "output_type";
    // 是否随机动作序列
    public static final String USE_RANDOM_SEQUENCE = "use_random_sequence";
    // 是否开启音乐提示
    public static final String MUSIC_TIP_SWITCH = "music_tips_switch";


    /**
     * Defaults to true, as the back-camera setting does; the init, hack and random-sequence states
     * default to false.
     */
    public static boolean getMusicTipSwitch(Context context) {
        return getBoolean(getSharedPreferences(context), MUSIC_TIP_SWITCH, true);
    }

    public static void saveMusicTipSwitch(Context context, boolean use) {
        saveBoolean(getSharedPreferences(context), MUSIC_TIP_SWITCH, use);
    }

    public static void saveInitState(Context context, boolean state) {
        saveBoolean(getSharedPreferences(context), INIT_STATE, state);
    }

    public static boolean getInitState(Context context) {
        return getBoolean(getSharedPreferences(context), INIT_STATE, false);
    }

    public static void saveHackState(Context context, boolean state) {
        saveBoolean(getSharedPreferences(context), IS_HACK, state);
    }

    public static boolean getHackState(Context context) {
        return getBoolean(getSharedPreferences(context), IS_HACK, false);
    }

    public static boolean getUseBackCamera(Context context) {
        return getBoolean(getSharedPreferences(context), USE_BACK_CAMERA, true);
    }

    public static void saveUseBackCamera(Context context, boolean use) {
        saveBoolean(getSharedPreferences(context), USE_BACK_CAMERA, use);
    }

    public static void saveUseRandomSequence(Context context, boolean use) {
        saveBoolean(getSharedPreferences(context), USE_RANDOM_SEQUENCE, use);
    }

    public static boolean getUseRandomSequence(Context context) {
        return getBoolean(getSharedPreferences(context), USE_RANDOM_SEQUENCE, false);
    }

    public static void saveOutputType(Context context, String outputType) {
        saveString(getSharedPreferences(context), OUTPUT_TYPE, outputType);
    }

    /**
     * The second argument is the value returned when nothing is stored.
     */
    public static String getOutputType(Context context, String outputType) {
        return getString(getSharedPreferences(context), OUTPUT_TYPE, outputType);
    }

    public static void saveActionSequence(Context context, String actionSequence) {
        saveString(getSharedPreferences(context), ACTION_SEQUENCE, actionSequence);
    }

    public static String getActionSequence(Context context) {
        // Returns an empty string when unset, which SelectActivity treats as a cue to use the
        // default order.
        return getString(getSharedPreferences(context), ACTION_SEQUENCE, "");
    }

    public static void saveComplexity(Context context, String complexity) {
        saveString(getSharedPreferences(context), DETECT_COMPLEXITY, complexity);
    }

    public static String getComplexity(Context context, String defaultValue) {
        return getString(getSharedPreferences(context), DETECT_COMPLEXITY, defaultValue);
    }

    /**
     * A null context yields null here, which the helpers below treat as a cue to return the
     * default or to skip the write.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context != null ? context.getSharedPreferences(SP_LIVENESS, Context.MODE_PRIVATE) : null;
    }

    public static void saveBoolean(SharedPreferences sp, String key, boolean value) {
        if (sp != null) {
            // commit writes synchronously; its boolean success result is not used.
            sp.edit().putBoolean(key, value).commit();
        }
    }

    public static boolean getBoolean(SharedPreferences sp, String key, boolean defaultValue) {
        return sp != null ? sp.getBoolean(key, defaultValue) : defaultValue;
    }

    public static void saveString(SharedPreferences sp, String key, String value) {
        if (sp != null) {
            sp.edit().putString(key, value).commit();
        }
    }

    public static String getString(SharedPreferences sp, String key, String defaultValue) {
        // Returns the stored value, or defaultValue when the key is absent or there are no
        // preferences.
        return sp != null ? sp.getString(key, defaultValue) : defaultValue;
    }
}
