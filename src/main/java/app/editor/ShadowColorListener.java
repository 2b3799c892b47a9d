/*
 * Handles a pick in the text shadow color list, receiving the chosen TextPickerColor and its list
 * position. An entry with no from color turns the shadow off by zeroing the offsets and radius in
 * the fragment's ShadowParameter and hiding both seek bar areas. Any other entry copies the color
 * plus the fragment's stored X, Y and blur into that parameter and shows the controls. Either way
 * it then calls the fragment's updateShadow and records the position as the selected index.
 */
package app.editor;

import android.util.Log;
import android.view.View;

import app.ui.binding.EditTextShadowBinding;

import com.dorvetor.videomaker.model.ShadowParameter;
import com.dorvetor.videomaker.model.TextPickerColor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowColorListener implements Function2 {
    /**
     * The fragment whose shadowParameter, stored offsets and views every call reads and changes.
     */
    public final TextShadowFragment fragment;


    public ShadowColorListener(TextShadowFragment textShadowFragment) {
        this.fragment = textShadowFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The caller must pass a TextPickerColor and a Number; other types fail with
        // ClassCastException.
        TextPickerColor textPickerColor = (TextPickerColor) obj;
        int intValue = ((Number) obj2).intValue();
        TextShadowFragment textShadowFragment = this.fragment;
        Intrinsics.checkNotNullParameter(textShadowFragment, "this$0");
        // A null color throws before any state changes.
        Intrinsics.checkNotNullParameter(textPickerColor, "textColor");
        if (textPickerColor.getFrom() == null) {
            // No color chosen: clear the shadow and hide its controls.
            ShadowParameter shadowParameter = textShadowFragment.shadowParameter;
            // shadowParameter must be set on the fragment before the first pick, or this throws.
            if (shadowParameter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            // The color is left unchanged here; only position and blur drop to zero.
            shadowParameter.setX(0);
            ShadowParameter shadowParameter2 = textShadowFragment.shadowParameter;
            if (shadowParameter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            shadowParameter2.setY(0);
            ShadowParameter shadowParameter3 = textShadowFragment.shadowParameter;
            if (shadowParameter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            shadowParameter3.setRadius(0);

            Object obj3 = textShadowFragment.binding;
            Intrinsics.checkNotNull(obj3);
            ((EditTextShadowBinding) obj3).ctlSeekBar.setVisibility(View.GONE);
            obj3 = textShadowFragment.binding;
            Intrinsics.checkNotNull(obj3);
            ((EditTextShadowBinding) obj3).includeSeekbar.rootView.setVisibility(View.GONE);
        } else {
            ShadowParameter shadowParameter = textShadowFragment.shadowParameter;
            if (shadowParameter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            shadowParameter.setColor(textPickerColor.getFrom());
            ShadowParameter shadowParameter2 = textShadowFragment.shadowParameter;
            if (shadowParameter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            // The no-color branch never touches shadowX, shadowY or shadowBlur, so choosing a
            // color again brings back the last offsets and blur.
            shadowParameter2.setX(textShadowFragment.shadowX);
            ShadowParameter shadowParameter3 = textShadowFragment.shadowParameter;
            if (shadowParameter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            shadowParameter3.setY(textShadowFragment.shadowY);
            ShadowParameter shadowParameter4 = textShadowFragment.shadowParameter;
            if (shadowParameter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            shadowParameter4.setRadius(textShadowFragment.shadowBlur);

            // Shows the offset controls and the seek bar row that the no-color branch hides.
            Object obj3 = textShadowFragment.binding;
            Intrinsics.checkNotNull(obj3);
            ((EditTextShadowBinding) obj3).ctlSeekBar.setVisibility(View.VISIBLE);
            obj3 = textShadowFragment.binding;
            Intrinsics.checkNotNull(obj3);
            ((EditTextShadowBinding) obj3).includeSeekbar.rootView.setVisibility(View.VISIBLE);

            // Reads the values back only for the debug log below.
            ShadowParameter shadowParameter5 = textShadowFragment.shadowParameter;
            if (shadowParameter5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            int x = shadowParameter5.getX();
            ShadowParameter shadowParameter6 = textShadowFragment.shadowParameter;
            if (shadowParameter6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            int y = shadowParameter6.getY();
            ShadowParameter shadowParameter7 = textShadowFragment.shadowParameter;
            if (shadowParameter7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            int radius = shadowParameter7.getRadius();
            ShadowParameter shadowParameter8 = textShadowFragment.shadowParameter;
            if (shadowParameter8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }

            Log.e("dbg2323233", "initViewColorPicker: " + x + "___" + y + "___" + radius + "__" + shadowParameter8.getColor());
        }
        // Runs before selectedColorIndex changes, so updateShadow still sees the previous
        // position.
        textShadowFragment.updateShadow();
        textShadowFragment.selectedColorIndex = intValue;
        // Returns Unit because the callback is a Kotlin function type with no result.
        return kotlin.Unit.INSTANCE;
    }
}
