/*
 * Holds the app's default SharedPreferences file, named after the package with a "_preferences"
 * suffix. The consent flow reads TCF strings from it and GdprRequestTask writes its flag there;
 * hasConsentBit tests one character of such a string.
 */
package consent;

import android.content.SharedPreferences;

import com.dorvetor.videomaker.activity.SplashActivity;

public final class ConsentPrefs {
    public final SharedPreferences prefs;

    public ConsentPrefs(SplashActivity splashActivity) {
        this.prefs = splashActivity.getSharedPreferences(splashActivity.getPackageName() + "_preferences", 0);
    }

    // True if the 1-based position in the consent string holds '1'
    public static boolean hasConsentBit(int position, String consentString) {
        boolean result = false;
        // The length check keeps charAt in range, so "101" at position 3 gives true and "10" gives
        // false; position must be at least 1, because 0 reaches charAt(-1).
        if (consentString.length() >= position && consentString.charAt(position - 1) == '1') {
            result = true;
        }
        return result;
    }
}
