/*
 * Converts an HTML string to styled Spanned text through Html.fromHtml with a fixed flags value.
 */
package app.ui.listeners;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, 63);
    }
}
