/*
 * One Kotlin one-argument callback serving four targets, chosen by type. Type 0 shares from
 * ExportAudioActivity to one fixed app package, type 1 closes a ConfirmDialog and then runs its
 * confirm action, and type 2 writes a formatted end time into an EditMusicBottomFragment. Any
 * other type takes an ArrayList of albums and starts a coroutine on the main dispatcher that runs
 * RefreshAlbumsLambda for a PickVideoViewModel. Target and argument must match the classes their
 * type expects, or a cast fails.
 */
package app.callbacks;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.audio.RefreshAlbumsLambda;
import app.extensions.RunOnMainCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.media.MiscUtils;
import app.rename.ConfirmDialog;
import app.ui.binding.BottomSheetEditMusicBinding;
import com.dorvetor.videomaker.activity.ExportAudioActivity;
import com.dorvetor.videomaker.viewmodel.PickVideoViewModel;
import editmusic.EditMusicBottomFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import java.util.ArrayList;

public final class ValueDispatcher implements Function1 {
    public final int type;
    public final Object target;

    public ValueDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.type) {
            case 0:
                ExportAudioActivity activity = (ExportAudioActivity) target;
                View it = (View) obj;
                int i = ExportAudioActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Same share path as ShareDispatcher's type 0, with a different target package.
                ExportAudioActivity.shareToPackage(activity, "com.instagram.android");
                return unit;
            case 1:
                ConfirmDialog dialog = (ConfirmDialog) target;
                int i2 = ConfirmDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Dismissed before onConfirm runs; a null onConfirm just closes the dialog.
                dialog.dismiss();
                Function0<Unit> function0 = dialog.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 2:
                EditMusicBottomFragment fragment = (EditMusicBottomFragment) target;
                long longValue = ((Long) obj).longValue();
                ViewBinding viewBinding = fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                BottomSheetEditMusicBinding bottomSheetEditMusicBinding = (BottomSheetEditMusicBinding) viewBinding;
                // Counterpart of ShareDispatcher's default branch, which writes tvStartTime.
                bottomSheetEditMusicBinding.tvEndTime.setText(MiscUtils.formatDuration(longValue));
                return unit;
            default:
                PickVideoViewModel viewModel = (PickVideoViewModel) target;
                ArrayList listAlbum = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(listAlbum, "listAlbum");
                RefreshAlbumsLambda refreshAlbumsLambda = new RefreshAlbumsLambda(viewModel, listAlbum, null);
                // Each call builds a new scope on the main dispatcher that is not stored, and
                // DEFAULT start schedules the coroutine right away.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, RunOnMainCoroutine.RunOnMainCoroutine(refreshAlbumsLambda));
                return unit;
        }
    }
}
