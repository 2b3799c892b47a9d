/*
 * Two-argument callback that casts its arguments to a String and a Uri and otherwise does nothing.
 */
package app.audio;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpUriCallback implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Uri uri = (Uri) obj2;
        return Unit.INSTANCE;
    }
}
