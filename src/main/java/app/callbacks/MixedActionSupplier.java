package app.callbacks;

import com.dorvetor.videomaker.R;

import editor.adjust.AdjustFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import listener.OnOpenMusicListener;

/**
 * Kind 2: after the music tool's interstitial, opens the host screen's music picker.
 * Kind 3: lazy view supplier of AdjustFragment (the reset button), like the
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
        if (kind == 2) {
            ((OnOpenMusicListener) target).openMusicPicker();
            return Unit.INSTANCE;
        }
        if (kind != 3) {
            throw new IllegalStateException("kind " + kind);
        }
        return ((AdjustFragment) target).requireView().findViewById(R.id.btnReset);
    }
}
