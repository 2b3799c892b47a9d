/*
 * Kotlin one-argument callback for an EditImageActivity that takes a Boolean and returns Unit. On
 * true it looks up the filter category fragment by its tag in the activity's support fragment
 * manager and hides it if present. On false, or when no fragment carries the tag, nothing changes.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.filter.ui.FilterCategoryFragment;
import com.dorvetor.videomaker.activity.EditImageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditImageBooleanCallback implements Function1 {
    public final EditImageActivity activity;

    public EditImageBooleanCallback(EditImageActivity editImageActivity) {
        this.activity = editImageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing assumes a non-null Boolean; a null argument would throw NullPointerException
        // here.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int i = EditImageActivity.defaultIndex;
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (booleanValue) {
            FilterCategoryFragment.Companion companion = FilterCategoryFragment.Companion;
            FragmentManager manager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "getSupportFragmentManager(...)");
            companion.getClass();
            Fragment fragment = manager.findFragmentByTag(FilterCategoryFragment.TAG);
            // Hides the filter fragment when it is shown
            if (fragment != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                // A fragment that is not added has no parent manager here, so the ownership check
                // below is skipped for it.
                FragmentManager fragmentManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
                if (fragmentManager != null) {
                    FragmentManager transactionManager = manager;
                    // An added fragment owned by another manager makes the callback throw instead
                    // of hiding it.
                    if (fragmentManager != transactionManager) {
                        throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
                    }
                }
                transaction.hide(fragment);
                // commit() schedules the hide on the fragment manager rather than applying it at
                // once.
                transaction.commit();
            }
        }
        return Unit.INSTANCE;
    }
}
