/*
 * Bundles three unrelated one-argument callbacks into one class, choosing the body by kind and
 * casting target to the owner that body expects. Kind 0 treats target as an EditImageActivity and
 * turns a view click into a back press through its back-press dispatcher. Kind 1 treats target as
 * an ExportVideoFragment and shares to the package name given in the string. Any other kind treats
 * target as a TextToolFragment and refreshes it on each Pair event. Every path returns Unit.
 */
package app.callbacks;

import android.view.View;

import app.editor2.TextToolFragment;

import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;

public final class ActionClickHandler implements kotlin.jvm.functions.Function1 {
    /** Selects which body runs. */
    public final int kind;
    /**
     * Must match kind, because each branch casts it; a mismatched pair fails with
     * ClassCastException on invoke.
     */
    public final Object target;

    public ActionClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
        androidx.activity.ComponentActivity activity = (EditImageActivity) target;
        View view = (View) value;
        int defaultIndex = EditImageActivity.defaultIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        activity.getOnBackPressedDispatcher().onBackPressed();
        return kotlin.Unit.INSTANCE;
            }
            case 1: {
        ExportVideoFragment fragment = (ExportVideoFragment) target;
        View view = (View) value;
        int defaultValue = ExportVideoFragment.defaultValue;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        // The static helper takes the fragment explicitly, along with the target package name.
        ExportVideoFragment.shareToPackage(fragment, "com.twitter.android");
        return kotlin.Unit.INSTANCE;
            }
            default: {
        TextToolFragment fragment = (TextToolFragment) target;
        kotlin.Pair event = (kotlin.Pair) value;
        int defaultIndex = TextToolFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.refresh();
        return kotlin.Unit.INSTANCE;
            }
        }
    }
}
