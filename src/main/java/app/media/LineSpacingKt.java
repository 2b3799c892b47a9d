/*
 * Sets line spacing on a StaticLayout builder with a fixed 0.7 pixel extra and the given
 * multiplier.
 */
package app.media;

import android.text.StaticLayout;

public final class LineSpacingKt {
    public static StaticLayout.Builder withLineSpacingMultiplier(StaticLayout.Builder builder, float multiplier) {
        return builder.setLineSpacing(0.7f, multiplier);
    }
}
