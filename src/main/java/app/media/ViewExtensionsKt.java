/*
 * Installs debounced click listeners on a view or on a binding's root view.
 */
package app.media;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.callbacks.ClickDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void setDebouncedClickListener(View view, Function1<? super View, Unit> function1) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Each call builds a new listener with its own one-second timer and replaces any earlier
        // click listener on the view.
        view.setOnClickListener(new DebouncedClickListener(new ClickDelegate(1, function1)));
    }

    public static final void setDebouncedRootClickListener(ViewBinding viewBinding, Function1<? super View, Unit> function1) {
        View root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setDebouncedClickListener(root, function1);
    }
}
