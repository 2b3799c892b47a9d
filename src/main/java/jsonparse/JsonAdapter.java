/*
 * Adapts JsonValueReader to the Parser and ResetHook contracts. parse passes the reader to
 * JsonValueReader.readValue and returns its value, letting any IOException propagate. concat joins
 * two strings.
 */
package jsonparse;

import android.util.JsonReader;

import app.effect.CustomAnimEffectFragment;
import hooks.ResetHook;

import java.io.IOException;

public final class JsonAdapter implements JsonValueReader.Parser, ResetHook {
    public static String concat(String first, String second) {
        return first + second;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        return JsonValueReader.readValue(reader);
    }

    @Override
    public void reset() {
        int defaultIndex = CustomAnimEffectFragment.DEFAULT_INDEX;
    }
}
