/*
 * Click callback for a PickStickerFragment that starts back navigation through the activity's
 * OnBackPressedDispatcher. The effect is the same as a system back press, and the clicked view is
 * only null-checked.
 */
package app.editor2;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class DismissClickHandler implements Function1 {

    public final PickStickerFragment fragment;

    public DismissClickHandler(PickStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object objView) {
        View view = (View) objView;
        int i = PickStickerFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");
        // When the fragment is not attached to an activity, the click is ignored and Unit is still
        // returned.
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Any back callbacks registered with the dispatcher run here in its usual order;
                // if none are enabled, the activity's default back handling runs.
                dispatcher.onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }
}
