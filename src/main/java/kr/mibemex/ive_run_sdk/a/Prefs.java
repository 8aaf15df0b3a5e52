/*
 * Wraps one private SharedPreferences file used for boolean flags. `putBoolean` saves through
 * `commit`, which writes synchronously before returning. `getBoolean2` reads back with false as
 * the default for absent keys.
 */
package kr.mibemex.ive_run_sdk.a;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    private static final String PREFS_NAME = "kr.mibemex.ive_api_test";
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean2(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    /**
     * Each call makes a new Editor, so a value must be put and committed on the same object, as
     * `putBoolean` does.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences sharedPreferences = getPrefs(context);
        return sharedPreferences.edit();
    }
}
