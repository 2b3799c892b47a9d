/*
 * Adapts one Function1 to two jobs chosen by kind, which is fixed at construction along with the
 * target it acts on. With kind 0 the target is a MusicActivity and the argument a Long, which is
 * unboxed but not used before the time labels are updated. With any other kind the target is
 * itself a Function1 that receives the clicked View.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.MusicActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 refreshes MusicActivity; any other kind forwards the clicked view to the wrapped click handler.
 */
public final class ClickDelegate implements Function1 {

    public final int kind;
    public final Object target;

    public ClickDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                MusicActivity activity = (MusicActivity) target;
                ((Long) p1).longValue();
                int tabPopular = MusicActivity.TAB_POPULAR;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.updateTimeLabels();
                return Unit.INSTANCE;
            }
            // The wrapped handler's own result is discarded and Unit.INSTANCE is returned.
            default: {
                Function1 onSafeClick = (Function1) target;
                View view = (View) p1;
                Intrinsics.checkNotNullParameter(onSafeClick, "$onSafeClick");
                Intrinsics.checkNotNullParameter(view, "it");
                onSafeClick.invoke(view);
                return Unit.INSTANCE;
            }
        }
    }
}
