/*
 * Supplies the intensity value TextView by looking up tvIntensityValue in the fragment's view.
 * requireView throws IllegalStateException when the fragment has no view, so this must run only
 * after the view exists.
 */
package app.filter;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class IntensityValueLookup implements Function0 {
    public final Lut3dFragment fragment;

    public IntensityValueLookup(Lut3dFragment lut3dFragment) {
        this.fragment = lut3dFragment;
    }

    @Override
    public final Object invoke() {
        Lut3dFragment lut3dFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lut3dFragment, "this$0");
        return (TextView) lut3dFragment.requireView().findViewById(com.dorvetor.videomaker.R.id.tvIntensityValue);
    }
}
