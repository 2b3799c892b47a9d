/*
 * Exception for install errors built from an integer code. The constructor passes the code and a
 * formatted message in a Status to the superclass, then rejects code 0 with
 * IllegalArgumentException. buildErrorMessage fills in details only when both hb.a_2 maps a and b
 * contain the code, joining their two strings. Otherwise the details are empty, so code 5 missing
 * from either map gives "Install Error(5): ".
 */
package gb;

import com.google.android.gms.common.api.Status;

import d9.b_2;

import java.util.HashMap;
import java.util.Locale;

/** {@link Exception} thrown in case of failures returned by the Play Core Library Install API. */
public final class a_2 extends b_2 {
    public a_2(int errorCode) {
        super(new Status(errorCode, buildErrorMessage(errorCode), null, null));
        // The check can only run after super, so for code 0 the message and Status are still built
        // before the exception is thrown.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    private static String buildErrorMessage(int errorCode) {
        HashMap messages = hb.a_2.a;
        Integer code = errorCode;
        HashMap names;
        String details;
        if (messages.containsKey(code) && (names = hb.a_2.b).containsKey(code)) {
            details = (String) messages.get(code)
                    + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#"
                    + (String) names.get(code) + ")";
        } else {
            details = "";
        }
        // Locale.getDefault formats the %d, so digit shapes follow the device locale.
        String text =
                String.format(
                        Locale.getDefault(),
                        "Install Error(%d): %s",
                        errorCode,
                        details);
        return text;
    }
}
