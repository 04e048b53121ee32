/*
 * Stand-in for androidx.preference.PreferenceManager, whose AAR is not on Maven Central: hands on
 * to the framework's android.preference.PreferenceManager.
 */
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceManager {
    private PreferenceManager() {
    }

    @SuppressWarnings("deprecation")
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
