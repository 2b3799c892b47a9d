/*
 * Starts a sticker download from the list screen. It hides the tapped download control, shows the
 * downloading panel, and then decides how to check connectivity. When no network is reported,
 * SwitchHandler type 0 gets false at once. Otherwise CheckConnectInternetCoroutine, given the same
 * handler, is launched on the IO dispatcher.
 */
package app.sticker;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.extensions.ContextExKt;
import app.extensions.RunOnIoCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.extensions.ViewExKt;
import app.media.CheckConnectInternetCoroutine;
import app.ui.binding.FragmentListStickerBinding;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.viewbinding.ViewBinding;

public final class DownloadClickHandler implements Function1 {
    public final ListStickerFragment fragment;

    public DownloadClickHandler(ListStickerFragment listStickerFragment) {
        this.fragment = listStickerFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int i = ListStickerFragment.DEFAULT_PAGE;
        ListStickerFragment listStickerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(listStickerFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "viewDownload");
        ViewExKt.gone(view);
        ViewBinding viewBinding = listStickerFragment.binding;
        // The binding must still exist when the click arrives; otherwise checkNotNull fails before
        // any view changes.
        Intrinsics.checkNotNull(viewBinding);
        ConstraintLayout constraintLayout = ((FragmentListStickerBinding) viewBinding).viewDownloading;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "viewDownloading");
        ViewExKt.show(constraintLayout);
        Context context = listStickerFragment.requireContext();
        // Type 0 selects SwitchHandler's connectivity branch, bound to this fragment, so both
        // paths below end in the same handler.
        SwitchHandler switchHandler = new SwitchHandler(0, listStickerFragment);
        if (!ContextExKt.isNetworkAvailable(context)) {
            // Offline fast path: no coroutine is started and the result is false straight away.
            switchHandler.invoke(Boolean.FALSE);
        } else {
            CheckConnectInternetCoroutine checkConnectInternetCoroutine = new CheckConnectInternetCoroutine(context, switchHandler, null);
            // The scope is created here and not kept, so nothing in this class cancels the check.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, RunOnIoCoroutine.RunOnIoCoroutine(checkConnectInternetCoroutine));
        }
        return Unit.INSTANCE;
    }
}
