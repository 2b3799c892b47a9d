/*
 * Click handler that opens a media picker from the export screen. It picks the video or photo
 * picker from the host activity type, clears the task above it, and, for video, passes the current
 * video type in a nested bundle.
 */
package exportvideo.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvetor.videomaker.activity.ExportVideoEffectActivity;
import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;
import com.dorvetor.videomaker.viewmodel.BaseExportViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PickMediaClickHandler implements Function1 {

    public final ExportVideoFragment fragment;

    public PickMediaClickHandler(ExportVideoFragment exportVideoFragment) {
        this.fragment = exportVideoFragment;
    }

    @Override
    public final Object invoke(Object arg) {
        Bundle bundle;
        View view = (View) arg;
        ExportVideoFragment exportVideoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(exportVideoFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");
        // Only an ExportVideoEffectActivity host leads to the video picker. Every other host, and
        // a null activity, gets the photo picker.
        Class cls = exportVideoFragment.getActivity() instanceof ExportVideoEffectActivity ? PickVideoActivity.class : PickPhotoActivity.class;
        Intent intent = new Intent(view.getContext(), (Class<?>) cls);
        // FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(67108864);
        // The extras are added only on the video path. The photo picker gets an intent with no
        // bundle.
        if (exportVideoFragment.getActivity() instanceof ExportVideoEffectActivity) {
            bundle = new Bundle();
            BaseExportViewModel viewModel = exportVideoFragment.exportVideoViewModel;
            // The view model is assigned after construction. Reaching this before that throws an
            // uninitialized-property exception, and the picker does not start.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exportVideoViewModel");
                throw null;
            }
            // The video type is nested under "key_bundle" rather than added as a top-level extra,
            // so the picker must read it from there.
            bundle.putInt("extra_video_type", viewModel.videoType);
            intent.putExtra("key_bundle", bundle);
        }
        exportVideoFragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
