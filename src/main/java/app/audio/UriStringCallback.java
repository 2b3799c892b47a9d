/*
 * Two-argument callback that casts its arguments to a String path and a Uri, then returns Unit.
 */
package app.audio;

import android.net.Uri;

import kg.Unit;
import xg.Function2;

public final class UriStringCallback implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        String path = (String) first;
        Uri uri = (Uri) second;
        return Unit.INSTANCE;
    }
}
