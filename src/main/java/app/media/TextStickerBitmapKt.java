/*
 * Renders styled text from TextStickerData into bitmaps, using the app context for assets and
 * fonts. createStickerBitmap fits the text into a template's text box, shrinking the font on API
 * 23 and later, then draws the result onto the template image loaded from assets. createTextBitmap
 * sizes a free-standing bitmap to the widest text line. Both build a fill paint and, when a border
 * color is set, a stroke paint drawn after it. Both rely on createTypeface, alignmentFor and
 * maxTextWidth. createStickerBitmap writes the shrunk text size back into the data object it is
 * given.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.model.TextTemplateInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class TextStickerBitmapKt {
    /**
     * Returns null when the data or its template info is null. Otherwise the result has the
     * template's size, with the text bitmap drawn over it, or is the bare text bitmap when the
     * template image cannot be loaded.
     */
    public static final Bitmap createStickerBitmap(TextStickerData textStickerData) {
        InputStream stream = null;
        if ((textStickerData != null ? textStickerData.getTextTemplateInfo() : null) == null) {
            return null;
        }
        AssetManager assets = MyApp.AppContextHolder.getAppContext().getAssets();
        TextTemplateInfo textTemplateInfo = textStickerData.getTextTemplateInfo();
        String path = textTemplateInfo.getPath();
        Bitmap templateBitmap;
        try {
            stream = assets.open(path.replace("file:///android_asset/", ""));
            templateBitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            templateBitmap = null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // These bound the text area: the layout wraps at maxWidthText and, on API 23+, is shrunk
        // until its height is at most maxHeightText.
        int maxWidthText = textStickerData.getTextTemplateInfo().getMaxWidthText();
        int maxHeightText = textStickerData.getTextTemplateInfo().getMaxHeightText();
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textStickerData.getTextSize());
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse, and
        // nothing here catches it.
        textPaint.setColor(Color.parseColor(textStickerData.getTextColor()));
        // Opacity is multiplied by 255 and truncated to an alpha, so 0.5 gives 127.
        textPaint.setAlpha((int) (textStickerData.getTextOpacity() * 255));
        textPaint.setShadowLayer(textStickerData.getShadowWidth(), textStickerData.getShadowDx(), textStickerData.getShadowDy(), Color.parseColor(textStickerData.getShadowColor()));
        textPaint.setUnderlineText(textStickerData.isUnderline());
        textPaint.setTypeface(createTypeface(MyApp.AppContextHolder.getAppContext(), textStickerData));
        // Spacing is stored in hundredths of an em, so 20 becomes a letter spacing of 0.2.
        textPaint.setLetterSpacing((textStickerData.getSpacing() * 1.0f) / 100.0f);
        TextPaint strokePaint;
        if (textStickerData.getBorderColor() != null) {
            strokePaint = new TextPaint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            // The stroke paint copies the fill paint's size, typeface, alpha and spacing so its
            // glyph outlines line up with the filled text. It uses half of the stored stroke
            // width.
            strokePaint.setStrokeWidth(textStickerData.getStrokeWidth() / 2);
            strokePaint.setTextSize(textStickerData.getTextSize());
            strokePaint.setColor(Color.parseColor(textStickerData.getBorderColor()));
            strokePaint.setAlpha((int) (textStickerData.getTextOpacity() * 255));
            strokePaint.setTypeface(createTypeface(MyApp.AppContextHolder.getAppContext(), textStickerData));
            strokePaint.setLetterSpacing((textStickerData.getSpacing() * 1.0f) / 100.0f);
        } else {
            strokePaint = null;
        }
        Layout textLayout;
        Layout strokeLayout;
        // The spacing value is lineHeight / 100 + 0.7, so a lineHeight of 30 gives a multiplier of
        // 1.0.
        if (Build.VERSION.SDK_INT >= 23) {
            textLayout = LineSpacingKt.withLineSpacingMultiplier(StaticLayoutBuilderKt.createStaticLayoutBuilder(textStickerData.getText(), textStickerData.getText().length(), textPaint, maxWidthText).setAlignment(alignmentFor(textStickerData.getOrdinal())), (textStickerData.getLineHeight() / 100.0f) + 0.7f).build();
            // Shrink the text until it fits the template's height
            while (textLayout.getHeight() > maxHeightText) {
                // Each pass lowers the size by 3 and stores it back into textStickerData, keeps
                // the stroke paint in step and rebuilds the layout. For example, size 60 that is
                // too tall twice ends at 54.
                textStickerData.setTextSize(textStickerData.getTextSize() - 3);
                textPaint.setTextSize(textStickerData.getTextSize());
                if (strokePaint != null) {
                    strokePaint.setTextSize(textStickerData.getTextSize());
                }
                textLayout = LineSpacingKt.withLineSpacingMultiplier(StaticLayoutBuilderKt.createStaticLayoutBuilder(textStickerData.getText(), textStickerData.getText().length(), textPaint, maxWidthText).setAlignment(alignmentFor(textStickerData.getOrdinal())), (textStickerData.getLineHeight() / 100.0f) + 0.7f).build();
                Log.e("dbg33434", "createBitmapStickerText: resize = " + textStickerData.getTextSize());
            }
            if (strokePaint != null) {
                // Built after the loop, so the outline uses the final, shrunk size.
                strokeLayout = LineSpacingKt.withLineSpacingMultiplier(StaticLayoutBuilderKt.createStaticLayoutBuilder(textStickerData.getText(), textStickerData.getText().length(), strokePaint, maxWidthText).setAlignment(alignmentFor(textStickerData.getOrdinal())), (textStickerData.getLineHeight() / 100.0f) + 0.7f).build();
            } else {
                strokeLayout = null;
            }
        } else {
            // The older branch passes the same value as spacing multiplier with 0.7 px of added
            // spacing. It does no shrinking, so the layout may be taller than maxHeightText.
            textLayout = new StaticLayout(textStickerData.getText(), textPaint, maxWidthText, alignmentFor(textStickerData.getOrdinal()), (textStickerData.getLineHeight() / 100.0f) + 0.7f, 0.7f, true);
            if (strokePaint != null) {
                strokeLayout = new StaticLayout(textStickerData.getText(), strokePaint, maxWidthText, alignmentFor(textStickerData.getOrdinal()), (textStickerData.getLineHeight() / 100.0f) + 0.7f, 0.7f, true);
            } else {
                strokeLayout = null;
            }
        }
        // The text bitmap is exactly maxWidthText wide and as tall as the final layout.
        Bitmap textBitmap = Bitmap.createBitmap(maxWidthText, textLayout.getHeight(), Bitmap.Config.ARGB_8888);
        int width = textBitmap.getWidth();
        int height = textBitmap.getHeight();
        StringBuilder sb = new StringBuilder("createBitmapStickerText: maxWidthForText = ");
        sb.append(maxWidthText);
        sb.append("----maxHeightForText = ");
        sb.append(maxHeightText);
        sb.append("---- bitmap.width = ");
        sb.append(width);
        sb.append(" bitmap.height = ");
        sb.append(height);
        Log.e("dbg12122", sb.toString());
        Log.e("dbg12122", "createBitmapStickerText: staticLayout.width = " + textLayout.getWidth() + "----staticLayout.height = " + textLayout.getHeight());
        Paint labelPaint;
        if (textStickerData.getLabelColor() != null) {
            labelPaint = new Paint();
            labelPaint.setAntiAlias(true);
            labelPaint.setColor(Color.parseColor(textStickerData.getLabelColor()));
            labelPaint.setAlpha((int) (textStickerData.getLabelOpacity() * 255));
            labelPaint.setStyle(Paint.Style.FILL);
        } else {
            labelPaint = null;
        }
        Canvas canvas = new Canvas(textBitmap);
        canvas.save();
        // The label fills the whole text bitmap as a background behind the glyphs.
        if (labelPaint != null) {
            canvas.drawRect(new Rect(0, 0, textBitmap.getWidth(), textBitmap.getHeight()), labelPaint);
        }
        // Only ALIGN_NORMAL (ordinal 1) is shifted here. x moves by half the room beside the
        // widest line plus its 20 px margin, e.g. (400 - 200) / 2 = 100. y moves by 0, since the
        // bitmap is as tall as the layout.
        if (alignmentFor(textStickerData.getOrdinal()) == Layout.Alignment.ALIGN_NORMAL) {
            canvas.translate((textBitmap.getWidth() - maxTextWidth(textStickerData.getLines(), textPaint)) / 2.0f, (textBitmap.getHeight() - textLayout.getHeight()) / 2.0f);
        }
        textLayout.draw(canvas);
        // The stroke is drawn after the fill, so the outline sits on top of it.
        if (strokeLayout != null) {
            strokeLayout.draw(canvas);
        }
        canvas.restore();
        // Reached with the bare text bitmap when the template image did not load or did not
        // decode.
        if (textStickerData.getTextTemplateInfo() == null || templateBitmap == null) {
            return textBitmap;
        }
        TextTemplateInfo templateInfo = textStickerData.getTextTemplateInfo();
        // The result keeps the template's size and pixel config. Any part of the text bitmap
        // outside the template's bounds is not drawn.
        Bitmap resultBitmap = Bitmap.createBitmap(templateBitmap.getWidth(), templateBitmap.getHeight(), templateBitmap.getConfig());
        Canvas resultCanvas = new Canvas(resultBitmap);
        // The template stores the text center as fractions of its size; Y is measured from the bottom
        float left = (templateInfo.getCenterX() * templateBitmap.getWidth()) - (textBitmap.getWidth() / 2.0f);
        float centerY = (templateInfo.getCenterY() * templateBitmap.getHeight()) + (textBitmap.getHeight() / 2.0f);
        resultCanvas.drawBitmap(templateBitmap, new Matrix(), null);
        resultCanvas.drawBitmap(textBitmap, left, templateBitmap.getHeight() - centerY, (Paint) null);
        Log.d("dbg5555", "_overlayBitmap_508: width = " + templateBitmap.getWidth() + ", height = " + templateBitmap.getHeight());
        return resultBitmap;
    }

    /**
     * Renders the text without a template and returns null for null data. It does no font
     * shrinking. The layout is as wide as the widest line plus 30 px, and the bitmap height adds
     * getExtractSize() to the layout height.
     */
    public static final Bitmap createTextBitmap(TextStickerData textStickerData) {
        Paint labelPaint = null;
        if (textStickerData == null) {
            return null;
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textStickerData.getTextSize());
        textPaint.setColor(Color.parseColor(textStickerData.getTextColor()));
        textPaint.setAlpha((int) (textStickerData.getTextOpacity() * 255));
        textPaint.setShadowLayer(textStickerData.getShadowWidth(), textStickerData.getShadowDx(), textStickerData.getShadowDy(), Color.parseColor(textStickerData.getShadowColor()));
        textPaint.setUnderlineText(textStickerData.isUnderline());
        textPaint.setTypeface(createTypeface(MyApp.AppContextHolder.getAppContext(), textStickerData));
        textPaint.setLetterSpacing((textStickerData.getSpacing() * 1.0f) / 100.0f);
        TextPaint strokePaint;
        if (textStickerData.getBorderColor() != null) {
            Log.e("dbg121212", "createBitmapStickerText: " + textStickerData.getStrokeWidth());
            strokePaint = new TextPaint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(textStickerData.getStrokeWidth() / 2);
            strokePaint.setTextSize(textStickerData.getTextSize());
            strokePaint.setColor(Color.parseColor(textStickerData.getBorderColor()));
            strokePaint.setAlpha((int) (textStickerData.getTextOpacity() * 255));
            strokePaint.setTypeface(createTypeface(MyApp.AppContextHolder.getAppContext(), textStickerData));
            strokePaint.setLetterSpacing((textStickerData.getSpacing() * 1.0f) / 100.0f);
        } else {
            strokePaint = null;
        }
        StaticLayout textLayout;
        Layout strokeLayout;
        if (Build.VERSION.SDK_INT >= 23) {
            // The wrap width is maxTextWidth + 10, that is the widest line + 30 px. The stroke
            // layout measures with its own paint, so its width can differ from the fill layout's.
            textLayout = LineSpacingNoMultiplierKt.withLineSpacingExtra(StaticLayoutBuilderKt.createStaticLayoutBuilder(textStickerData.getText(), textStickerData.getText().length(), textPaint, maxTextWidth(textStickerData.getLines(), textPaint) + 10).setAlignment(alignmentFor(textStickerData.getOrdinal())), (textStickerData.getLineHeight() / 100.0f) + 0.7f).build();
            if (strokePaint != null) {
                strokeLayout = LineSpacingNoMultiplierKt.withLineSpacingExtra(StaticLayoutBuilderKt.createStaticLayoutBuilder(textStickerData.getText(), textStickerData.getText().length(), strokePaint, maxTextWidth(textStickerData.getLines(), strokePaint) + 10).setAlignment(alignmentFor(textStickerData.getOrdinal())), (textStickerData.getLineHeight() / 100.0f) + 0.7f).build();
            } else {
                strokeLayout = null;
            }
        } else {
            // Before API 23 the same value is used as spacing multiplier with no added spacing.
            textLayout = new StaticLayout(textStickerData.getText(), textPaint, maxTextWidth(textStickerData.getLines(), textPaint) + 10, alignmentFor(textStickerData.getOrdinal()), (textStickerData.getLineHeight() / 100.0f) + 0.7f, 0.0f, true);
            if (strokePaint != null) {
                strokeLayout = new StaticLayout(textStickerData.getText(), strokePaint, maxTextWidth(textStickerData.getLines(), strokePaint) + 10, alignmentFor(textStickerData.getOrdinal()), (textStickerData.getLineHeight() / 100.0f) + 0.7f, 0.0f, true);
            } else {
                strokeLayout = null;
            }
        }
        // The width is the layout's wrap width. The float extract size is added to the layout
        // height and the sum is truncated to int.
        Bitmap textBitmap = Bitmap.createBitmap(textLayout.getWidth(), (int) (textStickerData.getExtractSize() + (float) textLayout.getHeight()), Bitmap.Config.ARGB_8888);
        Log.e("dbg12122", "createBitmapFromEdt: " + textLayout.getWidth() + "__" + maxTextWidth(textStickerData.getLines(), textPaint));
        if (textStickerData.getLabelColor() != null) {
            labelPaint = new Paint();
            labelPaint.setAntiAlias(true);
            labelPaint.setColor(Color.parseColor(textStickerData.getLabelColor()));
            labelPaint.setAlpha((int) (textStickerData.getLabelOpacity() * 255));
            labelPaint.setStyle(Paint.Style.FILL);
        }
        Canvas canvas = new Canvas(textBitmap);
        canvas.save();
        if (labelPaint != null) {
            canvas.drawRect(new Rect(0, 0, textBitmap.getWidth(), textBitmap.getHeight()), labelPaint);
        }
        // Only ALIGN_CENTER (ordinal 0) is shifted. x moves by (widest + 30 - (widest + 20)) / 2 =
        // 5 px, and y by half the extract size, e.g. 10 px for an extract size of 20.
        if (alignmentFor(textStickerData.getOrdinal()) == Layout.Alignment.ALIGN_CENTER) {
            canvas.translate((textBitmap.getWidth() - maxTextWidth(textStickerData.getLines(), textPaint)) / 2.0f, (textBitmap.getHeight() - textLayout.getHeight()) / 2.0f);
        }
        textLayout.draw(canvas);
        if (strokeLayout != null) {
            strokeLayout.draw(canvas);
        }
        canvas.restore();
        StringBuilder sb = new StringBuilder("createBitmapStickerText:  --- width = ");
        sb.append(textBitmap.getWidth());
        sb.append("---height = ");
        sb.append(textBitmap.getHeight());
        sb.append("---top = ");
        sb.append(textLayout.getTopPadding());
        Log.e("dbg12122", sb.toString());
        return textBitmap;
    }

    // Width of the widest line plus a fixed margin of 20 px
    public static final int maxTextWidth(ArrayList<String> lines, TextPaint textPaint) {
        int width = 0;
        if (lines != null) {
            Iterator<String> iterator = lines.iterator();
            while (iterator.hasNext()) {
                String line = iterator.next();
                Rect bounds = new Rect();
                textPaint.getTextBounds(line, 0, line.length(), bounds);
                width = Math.max(bounds.width(), width);
            }
        }
        return width + 20;
    }

    /**
     * Loads the named font file from the assets fonts folder on every call. It then applies style
     * 3 (bold italic), 1 (bold), 2 (italic) or 0 (normal) according to the two flags.
     */
    public static final Typeface createTypeface(Context context, TextStickerData textStickerData) {
        Typeface fontTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + textStickerData.getFont());
        Typeface styledTypeface = Typeface.create(fontTypeface, (textStickerData.isBold() && textStickerData.isItalic()) ? 3 : textStickerData.isBold() ? 1 : textStickerData.isItalic() ? 2 : 0);
        return styledTypeface;
    }

    /**
     * Maps 0 to center, 1 to normal and every other value to opposite alignment.
     */
    public static final Layout.Alignment alignmentFor(int alignment) {
        return alignment != 0 ? alignment != 1 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_CENTER;
    }
}
