package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the app's preferences.
 */
public class PreferenceHelper {
    /** Set once the user has answered the rate dialog in this run. */
    public static boolean rateDialogHandled;

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
