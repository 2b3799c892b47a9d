package app.callbacks;

import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

// [not in the build yet] import com.dorvetor.videomaker.activity.EditMusicVideoActivity;
// [not in the build yet] import com.dorvetor.videomaker.activity.ExportVideoEffectActivity;
import com.dorvetor.videomaker.activity.PickPhotoActivity;
// [not in the build yet] import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;
// [not in the build yet] import com.dorvetor.videomaker.model.DataVideoEffectSave;

import java.util.ArrayList;

import app.extensions.ActivityNavigator;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import app.videoedit.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;
// [not in the build yet] import app.ui.binding.EditMusicVideoBinding;

/**
 * Single-argument callback. Kind 0 and the default branch expect a View, and kind 1 expects an
 * ArrayList. target must match the kind or the cast fails.
 */
public final class ActivityLambdaHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ActivityLambdaHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 0: {
// [not in the build yet]                 EditMusicVideoActivity activity = (EditMusicVideoActivity) obj2;
// [not in the build yet]                 View view = (View) obj;
// [not in the build yet]                 int initialTab = EditMusicVideoActivity.INITIAL_TAB;
// [not in the build yet]                 ArrayList arrayList = new ArrayList<>();
// [not in the build yet]                 ViewBinding viewBinding = activity.binding;
// [not in the build yet]                 Intrinsics.checkNotNull(viewBinding);
// [not in the build yet]                 // Width and height are read when the click happens. Before the container has been
// [not in the build yet]                 // laid out, both are 0.
// [not in the build yet]                 int width = ((EditMusicVideoBinding) viewBinding).previewContainer.getWidth();
// [not in the build yet]                 ViewBinding viewBinding2 = activity.binding;
// [not in the build yet]                 Intrinsics.checkNotNull(viewBinding2);
// [not in the build yet]                 int height = ((EditMusicVideoBinding) viewBinding2).previewContainer.getHeight();
// [not in the build yet]                 DataVideoEffectSave save = activity.getViewModel().buildSaveData(arrayList, width, height);
// [not in the build yet]                 ExportVideoEffectActivity exportActivity = new ExportVideoEffectActivity();
// [not in the build yet]                 Bundle bundle = new Bundle();
// [not in the build yet]                 // The keys and the type value must stay in step with whatever reads this bundle.
// [not in the build yet]                 bundle.putInt("extra_video_type", 2);
// [not in the build yet]                 bundle.putParcelable("extra_video", save);
// [not in the build yet]                 ActivityNavigator.startActivityWithAnim(activity, exportActivity, bundle, 28);
                return Unit.INSTANCE;
            }
            case 1: {
// [not in the build yet]                 PickVideoActivity activity = (PickVideoActivity) obj2;
// [not in the build yet]                 ArrayList arrayList = (ArrayList) obj;
// [not in the build yet]                 int pickDefaultIndex = PickVideoActivity.PICK_DEFAULT_INDEX;
// [not in the build yet]                 BaseListAdapter baseListAdapter = activity.albumAdapter;
// [not in the build yet]                 // If the adapter has not been created yet, the list is dropped without error. A
// [not in the build yet]                 // null list throws in checkNotNull.
// [not in the build yet]                 if (baseListAdapter != null) {
// [not in the build yet]                     Intrinsics.checkNotNull(arrayList);
// [not in the build yet]                     baseListAdapter.replaceItems(arrayList);
// [not in the build yet]                 }
                return Unit.INSTANCE;
            }
            default: {
                Fragment fragment = (HomeFragment) obj2;
                View view = (View) obj;
                int defaultInt = HomeFragment.DEFAULT_INT;
                // getActivity returns null once the fragment is detached, and the click is then
                // ignored.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ActivityNavigator.startActivityWithAnim(activity, new PickPhotoActivity(), null, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
