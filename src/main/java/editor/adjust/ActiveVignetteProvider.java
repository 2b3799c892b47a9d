/*
 * Backs AdjustFragment's vignetteIndicator Lazy: invoke finds the ivActiveVignette view in the
 * fragment's root view. requireView throws while the fragment has no view, so the Lazy must not be
 * read before onCreateView.
 */
package editor.adjust;

import androidx.fragment.app.Fragment;

import com.dorvetor.videomaker.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveVignetteProvider implements Function0 {
    public final AdjustFragment fragment;

    public ActiveVignetteProvider(AdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        return fragment.requireView().findViewById(R.id.ivActiveVignette);
    }
}
