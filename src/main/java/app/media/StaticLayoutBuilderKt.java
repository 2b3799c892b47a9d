/*
 * Starts a StaticLayout builder over text from index 0 up to end, wrapped to width pixels. The end
 * value must not exceed the text length.
 */
package app.media;

import android.text.StaticLayout;
import android.text.TextPaint;

public final class StaticLayoutBuilderKt {
    public static StaticLayout.Builder createStaticLayoutBuilder(String text, int end, TextPaint textPaint, int width) {
        StaticLayout.Builder strBuilder = StaticLayout.Builder.obtain(text, 0, end, textPaint, width);
        return strBuilder;
    }
}
