/*
 * Supplies the hosting activity's default CreationExtras, so view models created through a
 * ViewModelLazy that uses this provider get the activity's extras.
 */
package app.editor2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda
        implements Function0 {

    public final Fragment fragment;

    public CreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException when the fragment has no activity, so
        // invoke must run while the fragment is attached.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
