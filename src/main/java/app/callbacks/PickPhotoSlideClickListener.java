/*
 * One click listener class serves two screens, chosen by caseIndex. With 0 it toggles
 * PickPhotoActivity's album list, with the same steps as DispatchClickListener uses for videos but
 * keyed on albumVisible and marking tvTitle. Any other value sets TextAdjustFragment's alignment
 * to LEFT.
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
import com.dorvetor.videomaker.activity.PickPhotoActivity;

import app.editor.Alignment;
import app.editor.TextAdjustFragment;
import app.extensions.ContextExKt;
import app.extensions.ViewExKt;
import app.ui.binding.PickPhotoBinding;

public final class PickPhotoSlideClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public PickPhotoSlideClickListener(int caseIndex, Object target) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    /** The photo picker's form: caseIndex 0, with the activity as target. */
    public PickPhotoSlideClickListener(PickPhotoActivity activity) {
        this(0, activity);
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                PickPhotoActivity activity = (PickPhotoActivity) target;
                int i = PickPhotoActivity.DEFAULT_CLICK_TYPE;
                // albumVisible holds the toggle state: when false the list is opened here, and
                // when true hideAlbum closes it.
                if (!activity.albumVisible) {
                    activity.albumVisible = true;
                    // Slide the album list in from the top
                    Slide slide = new Slide(48);
                    slide.setDuration(200L);
                    PickPhotoBinding binding = (PickPhotoBinding) activity.binding;
                    // Only rvAlbum is targeted, so other children of groupAlbum change without the
                    // slide.
                    slide.addTarget(binding.rvAlbum.getId());
                    PickPhotoBinding binding2 = (PickPhotoBinding) activity.binding;
                    // beginDelayedTransition must run before show so the visibility change is
                    // captured and animated.
                    TransitionManager.beginDelayedTransition(binding2.groupAlbum, slide);
                    PickPhotoBinding binding3 = (PickPhotoBinding) activity.binding;
                    RecyclerView recyclerView = binding3.rvAlbum;
                    ViewExKt.show(recyclerView);
                    // The arrow drawable is loaded through the context held statically by
                    // TedPermissionProvider rather than through the activity.
                    final Context context = TedPermissionProvider.context;
                    Drawable drawable = ContextExKt.getDrawableFromRes(R.drawable.ic_baseline_arrow_drop_up_24, context);
                    PickPhotoBinding binding4 = (PickPhotoBinding) activity.binding;
                    // The up arrow at the end of the title shows that the album list is open.
                    binding4.toolBar.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    activity.hideAlbum();
                }
                return;
            }
            default: {
                TextAdjustFragment fragment = (TextAdjustFragment) target;
                int i = TextAdjustFragment.DEFAULT_STATE;
                // This case only sets left alignment and leaves the rest of the fragment to react
                // to setAlignment.
                fragment.setAlignment(Alignment.LEFT);
                return;
            }
        }
    }
}
