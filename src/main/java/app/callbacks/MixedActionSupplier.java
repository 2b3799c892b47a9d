package app.callbacks;

import com.dorvetor.videomaker.R;

import editor.adjust.AdjustFragment;

import kotlin.jvm.functions.Function0;

/**
 * Lazy view supplier of AdjustFragment (kind 3: the reset button), like the
 * editor/adjust/*ButtonProvider classes; requireView() throws until the fragment's view exists.
 */
public final class MixedActionSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public MixedActionSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (kind != 3) {
            throw new IllegalStateException("kind " + kind);
        }
        return ((AdjustFragment) target).requireView().findViewById(R.id.btnReset);
    }
}
