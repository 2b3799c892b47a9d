/*
 * One Function1 class that serves three callbacks chosen by kind, each casting target and the
 * argument to the types its case needs. The terms case passes a click to the activity's back
 * dispatcher. The editor case refuses to delete when two or fewer images remain, and otherwise
 * asks for confirmation with RemoveImageAction as the action. The album case launches
 * RefreshAlbumsCoroutine with the new album list.
 */
package app.ui.listeners;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.fragment.home.TermConditionFragment;
import com.dorvetor.videomaker.viewmodel.PickPhotoViewModel;

import app.audio.RefreshAlbumsCoroutine;
import app.editor2.EditToolFragment;
import app.editor2.RemoveImageAction;
import app.extensions.RunOnMainCoroutine;
import app.rename.ConfirmDialog;
import app.ui.binding.FragmentToolEditBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

// kind 0: back button of the terms screen, 1: delete an image in the editor, otherwise: album list loaded
public final class ViewClickHandler implements Function1 {
    public final int kind;
    /**
     * The kind 0 case casts this to TermConditionFragment, kind 1 to EditToolFragment, and any
     * other kind to PickPhotoViewModel; a wrong pairing throws ClassCastException.
     */
    public final Object target;

    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                TermConditionFragment tcFragment = (TermConditionFragment) this.target;
                View clickedView = (View) value;
                int defaultArg = TermConditionFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(tcFragment, "this$0");
                Intrinsics.checkNotNullParameter(clickedView, "it");
                // Going through OnBackPressedDispatcher lets registered back callbacks run, the
                // same as for a system back press.
                ComponentActivity hostActivity = tcFragment.getActivity();
                if (hostActivity != null) {
                    OnBackPressedDispatcher dispatcher = hostActivity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                EditToolFragment editToolFragment = (EditToolFragment) this.target;
                View deleteView = (View) value;
                int indexNone = EditToolFragment.INDEX_NONE;
                Intrinsics.checkNotNullParameter(editToolFragment, "this$0");
                Intrinsics.checkNotNullParameter(deleteView, "it");
                // Playback stops first, even when the delete is then refused.
                editToolFragment.getViewModel().pause();
                // Example: with 2 thumbnails the snackbar appears and nothing is removed; with 3
                // the confirm dialog opens. So this path never takes the list below two images.
                if (editToolFragment.getThumbAdapter().items.size() <= 2) {
                    ViewBinding binding = editToolFragment.binding;
                    // Throws if the fragment's view binding is already null, before any snackbar
                    // is built.
                    Intrinsics.checkNotNull(binding);
                    FragmentToolEditBinding toolEditBinding = (FragmentToolEditBinding) binding;
                    String title = editToolFragment.requireContext().getString(R.string.can_t_delete_with_2_images);
                    Snackbar s = Snackbar.make(toolEditBinding.getRoot(), title, Snackbar.LENGTH_SHORT);
                    s.show();
                } else {
                    Context context = editToolFragment.requireContext();
                    String title = editToolFragment.requireContext().getString(R.string.tv_delete);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String msg = editToolFragment.requireContext().getString(R.string.are_you_sure_you_want_to_delete);
                    Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                    // The removal is handed to ConfirmDialog as its action; this handler itself
                    // removes nothing.
                    RemoveImageAction removeImageAction = new RemoveImageAction(editToolFragment);
                    ConfirmDialog confirmDialog = new ConfirmDialog(context, title, msg, removeImageAction, null);
                    confirmDialog.show();
                }
                return Unit.INSTANCE;
            default:
                final PickPhotoViewModel photoViewModel = (PickPhotoViewModel) this.target;
                ArrayList list = (ArrayList) value;
                Intrinsics.checkNotNullParameter(photoViewModel, "this$0");
                Intrinsics.checkNotNullParameter(list, "listAlbum");
                RefreshAlbumsCoroutine refreshAlbumsCoroutine = new RefreshAlbumsCoroutine(photoViewModel, list, null);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Each call builds a new scope on the main dispatcher, and the coroutine started
                // here is not linked to any fragment or ViewModel scope.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, RunOnMainCoroutine.RunOnMainCoroutine(refreshAlbumsCoroutine));
                return Unit.INSTANCE;
        }
    }
}
