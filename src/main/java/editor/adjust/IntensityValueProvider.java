/*
 * Backs AdjustFragment's intensityValueText Lazy: invoke finds tvIntensityValue in the fragment's
 * root view and casts it to TextView. requireView throws while the fragment has no view, so the
 * Lazy must not be read before onCreateView.
 */
package editor.adjust;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvetor.videomaker.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class IntensityValueProvider implements Function0 {
    public final AdjustFragment fragment;

    public IntensityValueProvider(AdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        return (TextView) fragment.requireView().findViewById(R.id.tvIntensityValue);
    }
}
