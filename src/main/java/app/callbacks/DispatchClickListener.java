/*
 * One click listener class serves three screens, chosen by caseIndex at construction. With 0 it
 * asks EditSlideshowActivity to show its exit dialog. With 1 it toggles the album list of
 * PickVideoActivity, sliding it in the first time and hiding it the next. Any other value selects
 * tab 1 in EditTextFragment. target must have the type its case casts to, or the click throws
 * ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.activity.PickVideoActivity;

import app.editor.EditTextFragment;
import app.extensions.ContextExKt;
import app.extensions.ViewExKt;
import app.ui.binding.PickVideoBinding;

public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public DispatchClickListener(int caseIndex, Object target) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                EditSlideshowActivity activity = (EditSlideshowActivity) target;
                int i = EditSlideshowActivity.TOOL_START_INDEX;
                activity.showExitDialog();
                break;
            }
            case 1: {
                PickVideoActivity activity = (PickVideoActivity) target;
                int i = PickVideoActivity.PICK_DEFAULT_INDEX;
                // albumShown holds the toggle state: when false the list is opened here, and when
                // true hideAlbum closes it.
                if (!activity.albumShown) {
                    activity.albumShown = true;
                    // Slide the album list in from the top
                    Slide slide = new Slide(48);
                    slide.setDuration(200L);
                    PickVideoBinding binding = (PickVideoBinding) activity.binding;
                    // The slide targets only rvAlbum, so other children of groupAlbum change
                    // without this animation.
                    slide.addTarget(binding.rvAlbum.getId());
                    PickVideoBinding binding2 = (PickVideoBinding) activity.binding;
                    // beginDelayedTransition must run before the visibility change so that the
                    // next layout change inside groupAlbum is animated.
                    TransitionManager.beginDelayedTransition(binding2.groupAlbum, slide);
                    PickVideoBinding binding3 = (PickVideoBinding) activity.binding;
                    RecyclerView recyclerView = binding3.rvAlbum;
                    ViewExKt.show(recyclerView);
                    // The arrow drawable is loaded through the context held statically by
                    // TedPermissionProvider rather than through the activity.
                    final Context context = TedPermissionProvider.context;
                    Drawable drawable = ContextExKt.getDrawableFromRes(R.drawable.ic_baseline_arrow_drop_up_24, context);
                    PickVideoBinding binding4 = (PickVideoBinding) activity.binding;
                    // The up arrow at the end of the album title shows that the list is now open.
                    binding4.toolBar.tvAlbum.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    activity.hideAlbum();
                }
                break;
            }
            default: {
                EditTextFragment fragment = (EditTextFragment) target;
                int i = EditTextFragment.DEFAULT_POSITION;
                EditTextFragment.onTabClicked(fragment, 1);
                break;
            }
        }
    }
}
