/*
 * Sets line spacing on a StaticLayout builder with no extra spacing, using only the given value as
 * the multiplier.
 */
package app.media;

import android.text.StaticLayout;

public final class LineSpacingNoMultiplierKt {

    public static StaticLayout.Builder withLineSpacingExtra(StaticLayout.Builder builder, float multiplier) {
        return builder.setLineSpacing(0.0f, multiplier);
    }
}
