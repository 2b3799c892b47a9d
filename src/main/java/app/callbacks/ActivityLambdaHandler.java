/*
 * One-argument Kotlin callback that serves three unrelated handlers, chosen by an integer kind;
 * the captured target and the call argument are cast differently in each branch. Kind 0 handles a
 * click in the music-video editor: it packs the current edit into save data and opens the export
 * screen. Kind 1 pushes a newly delivered list into the video picker's album adapter. Any other
 * kind opens the photo picker from the home fragment. Every branch returns Unit.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvetor.videomaker.activity.EditMusicVideoActivity;
import com.dorvetor.videomaker.activity.ExportVideoEffectActivity;
import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;
import com.dorvetor.videomaker.model.DataVideoEffectSave;

import java.util.ArrayList;

import app.extensions.ActivityNavigator;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import app.videoedit.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;
import databinding.EditMusicVideoBinding;

public final class ActivityLambdaHandler implements Function1 {
    /**
     * Fixed at construction; it must agree with the target's type or the casts in invoke throw.
     */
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
                EditMusicVideoActivity activity = (EditMusicVideoActivity) obj2;
                View view = (View) obj;
                int initialTab = EditMusicVideoActivity.INITIAL_TAB;
                // The list handed to buildSaveData is always empty here; only the preview size
                // comes from the screen.
                ArrayList arrayList = new ArrayList<>();
                ViewBinding viewBinding = activity.binding;
                Intrinsics.checkNotNull(viewBinding);
                // Width and height are read at click time; before layout both are 0, and those
                // zeros go into the save data.
                int width = ((EditMusicVideoBinding) viewBinding).previewContainer.getWidth();
                ViewBinding viewBinding2 = activity.binding;
                Intrinsics.checkNotNull(viewBinding2);
                int height = ((EditMusicVideoBinding) viewBinding2).previewContainer.getHeight();
                DataVideoEffectSave save = activity.getViewModel().buildSaveData(arrayList, width, height);
                ExportVideoEffectActivity exportActivity = new ExportVideoEffectActivity();
                Bundle bundle = new Bundle();
                // The bundle carries type code 2 under extra_video_type and the save data under
                // extra_video for the started screen.
                bundle.putInt("extra_video_type", 2);
                bundle.putParcelable("extra_video", save);
                ActivityNavigator.startActivityWithAnim(activity, exportActivity, bundle, 28);
                return Unit.INSTANCE;
            }
            case 1: {
                PickVideoActivity activity = (PickVideoActivity) obj2;
                ArrayList arrayList = (ArrayList) obj;
                int pickDefaultIndex = PickVideoActivity.PICK_DEFAULT_INDEX;
                BaseListAdapter baseListAdapter = activity.albumAdapter;
                // A null adapter drops the update. With a live adapter, a null list fails
                // checkNotNull instead.
                if (baseListAdapter != null) {
                    Intrinsics.checkNotNull(arrayList);
                    baseListAdapter.replaceItems(arrayList);
                }
                return Unit.INSTANCE;
            }
            default: {
                Fragment fragment = (HomeFragment) obj2;
                View view = (View) obj;
                int defaultInt = HomeFragment.DEFAULT_INT;
                FragmentActivity activity = fragment.getActivity();
                // getActivity is null once the fragment is detached, and then the click does
                // nothing.
                if (activity != null) {
                    ActivityNavigator.startActivityWithAnim(activity, new PickPhotoActivity(), null, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
