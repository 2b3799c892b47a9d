/*
 * Zero-argument Kotlin function that removes every child view from the captured container when
 * invoked and returns Unit, so it can be passed where an end action is taken.
 */
package app.media;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAllViewsAction implements Function0 {
    public final FrameLayout container;

    public RemoveAllViewsAction(FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    @Override
    public final Object invoke() {
        ViewGroup viewGroup = this.container;
        Intrinsics.checkNotNullParameter(viewGroup, "$this_animHideView");
        viewGroup.removeAllViews();
        return Unit.INSTANCE;
    }
}
