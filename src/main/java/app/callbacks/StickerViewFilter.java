/*
 * Predicate that reports, as a Boolean, whether a view is a StickerView, for use as a filter over
 * views.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videomaker.ui.customview.StickerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StickerViewFilter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int DEFAULT_POSITION = EffectVideoActivity.DEFAULT_POSITION;
        // A null view throws here rather than yielding false.
        Intrinsics.checkNotNullParameter(view, "it");
        return Boolean.valueOf(view instanceof StickerView);
    }
}
