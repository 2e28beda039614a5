/*
 * Reads and writes single values in one private SharedPreferences file used by every method.
 * Writers use apply, which updates the in-memory values at once and writes to disk in the
 * background.
 */
package market.huashang.com.huashanghui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("huashanghui_preference", Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        // Unlike the string and int getters, the caller supplies the default.
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString2(Context context, String key) {
        // A missing key reads as an empty string.
        return getPrefs(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt2(Context context, String key) {
        // A missing key reads as -1, which cannot be told apart from a stored -1.
        return getPrefs(context).getInt(key, -1);
    }
}
