/*
 * Routes one Function1 callback to three screens by kind, and each branch casts target and the
 * argument to that screen's types. Kind 0 handles a View click in EditImageActivity: it shows the
 * progress overlay, closes an open function editor and launches an
 * EditImageActivity.BackgroundTask in a new coroutine scope on the IO dispatcher. Kind 1 handles a
 * View click in ExportVideoFragment by sharing to a fixed package name. Any other kind receives a
 * StickerInfo and records its id as the selected sticker. Every branch that completes returns
 * Unit.INSTANCE.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import app.extensions.RunOnIoCoroutine;
import app.extensions.ViewExKt;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import app.editor2.StickerToolFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.ui.binding.ContainerBinding;
import app.ui.binding.EditImageBinding;

/**
 * Kind 0 starts the background work of EditImageActivity, kind 1 shares to Instagram,
 * any other kind selects a sticker in StickerToolFragment.
 */
public final class EditClickHandler implements Function1 {

    public final int kind;
    public final Object target;

    public EditClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                EditImageActivity editImageActivity = (EditImageActivity) target;
                View view = (View) p1;
                int defaultIndex = EditImageActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(editImageActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                ViewBinding viewBinding = editImageActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ContainerBinding containerBinding = ((EditImageBinding) viewBinding).iclProgressBar;
                Intrinsics.checkNotNullExpressionValue(containerBinding, "iclProgressBar");
                // The overlay is shown before the work is launched so it is on screen while the
                // background task runs; this handler never hides it.
                ViewExKt.showRoot(containerBinding);
                // hideFunctionEditor is called only when the editor is visible, so an already
                // hidden panel is left alone.
                if (editImageActivity.isFunctionEditorVisible()) {
                    editImageActivity.hideFunctionEditor();
                }
                // BackgroundTask is an inner class, so it is created through the activity instance
                // and can reach that activity's state.
                EditImageActivity.BackgroundTask block = editImageActivity.new BackgroundTask();
                // A fresh scope on Dispatchers.IO is built for each click, and neither the scope
                // nor the returned Job is kept, so this code has no handle to cancel the work.
                // CoroutineStart.DEFAULT schedules it at once, and repeated clicks start separate
                // jobs.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, RunOnIoCoroutine.RunOnIoCoroutine(block));
                return Unit.INSTANCE;
            }
            case 1: {
                ExportVideoFragment exportVideoFragment = (ExportVideoFragment) target;
                View view2 = (View) p1;
                int defaultIndex = ExportVideoFragment.defaultValue;
                Intrinsics.checkNotNullParameter(exportVideoFragment, "this$0");
                Intrinsics.checkNotNullParameter(view2, "it");
                // INSTAGRAM
                ExportVideoFragment.shareToPackage(exportVideoFragment, "com.instagram.android");
                return Unit.INSTANCE;
            }
            default: {
                StickerToolFragment stickerToolFragment = (StickerToolFragment) target;
                StickerInfo info = (StickerInfo) p1;
                int initialIndex = StickerToolFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(stickerToolFragment, "this$0");
                Intrinsics.checkNotNullParameter(info, "it");
                StickerViewModel stickerViewModel = stickerToolFragment.stickerViewModel;
                // stickerViewModel is a late-initialized property. Reading it before the fragment
                // sets it throws UninitializedPropertyAccessException, so the throw null is never
                // reached.
                if (stickerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
                    throw null;
                }
                // Only the sticker's id is stored as the selection, not the StickerInfo object.
                stickerViewModel.setSelectedId(info.getId());
                return Unit.INSTANCE;
            }
        }
    }
}
