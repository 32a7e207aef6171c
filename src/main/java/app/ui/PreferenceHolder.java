/*
 * Static holder for one shared preferences reference, which is null until assigned.
 */
package app.ui;

import android.content.SharedPreferences;

public final class PreferenceHolder {
    public static SharedPreferences preferences;
}
