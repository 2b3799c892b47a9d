/*
 * Zero-argument callback with three branches chosen by an integer kind. Kind 0 opens the filter
 * fragment on the image editor. Kind 1 starts the home screen from the export fragment's context,
 * using fixed intent flags. Any other kind returns the current value of the component fragment's
 * state; it is the only branch whose result is not Unit.
 */
package app.callbacks;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.activity.HomeActivity;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;

import kotlin.Unit;
import re.ComponentFragment;

public final class NavigationAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public NavigationAction(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                EditImageActivity activity = (EditImageActivity) target;
                int defaultIndex = EditImageActivity.defaultIndex;
                activity.showFilterFragment();
                return Unit.INSTANCE;
            }
            case 1: {
                ExportVideoFragment exportFragment = (ExportVideoFragment) target;
                int defaultValue = ExportVideoFragment.defaultValue;
                Context context = exportFragment.getContext();
                // A detached fragment returns a null context, and then no navigation happens.
                if (context != null) {
                    // The cast throws if the fragment's context is not a ContextWrapper.
                    Context wrapper = (ContextWrapper) context;
                    Intent intent = new Intent(wrapper, HomeActivity.class);
                    intent.setFlags(268468224);
                    wrapper.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            default: {
                ComponentFragment fragment = (ComponentFragment) target;
                int defaultValue = ComponentFragment.defaultValue;
                return fragment.ensureComponentManager().state.getValue();
            }
        }
    }
}
