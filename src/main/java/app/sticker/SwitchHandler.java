/*
 * One Function1 class serving three unrelated callbacks. The code fixed at construction picks the
 * branch and fixes what target and the argument must be. Type 0 expects a Boolean and a sticker
 * list fragment, type 1 a View and a transition fragment, and any other code a Float and a
 * slideshow view model. A mismatched target or argument fails with ClassCastException when invoke
 * casts it.
 */
package app.sticker;

import android.content.Context;
import android.view.View;

import app.adapter.TransitionAdapter;
import app.callbacks.ActionSupplier;
import app.extensions.ContextExKt;
import app.extensions.RunOnMainCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.rename.ConfirmDialog;
import app.editor2.NoOpAction;
import app.ui.transition.TransitionFragment;

import kotlinx.coroutines.BuildersKt;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.scheduling.DefaultScheduler;

import transition.TransitionNames;

public final class SwitchHandler implements Function1 {
    public final int type;
    public final Object target;

    public SwitchHandler(int i2, Object obj) {
        this.type = i2;
        this.target = obj;
    }

    // 0: connectivity result for the sticker list, 1: apply transition click, otherwise: slideshow value update.
    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i2 = ListStickerFragment.DEFAULT_PAGE;
                ListStickerFragment listStickerFragment = (ListStickerFragment) this.target;
                Intrinsics.checkNotNullParameter(listStickerFragment, "this$0");
                System.out.println((Object) ("jdoe connected = " + booleanValue));
                // The flag is passed on unchanged, so both online and offline outcomes lead to
                // StickerDownloadCoroutine, started on the main dispatcher.
                StickerDownloadCoroutine stickerDownloadCoroutine = new StickerDownloadCoroutine(booleanValue, listStickerFragment, null);
                Object defaultScheduler = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, RunOnMainCoroutine.RunOnMainCoroutine(stickerDownloadCoroutine));
                return Unit.INSTANCE;
            case 1:
                View view = (View) obj;
                int i3 = TransitionFragment.DEFAULT_INDEX;
                TransitionFragment transitionFragment = (TransitionFragment) this.target;
                Intrinsics.checkNotNullParameter(transitionFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                TransitionAdapter transitionAdapter = transitionFragment.adapterTransition;
                // adapterTransition must be set before the click; otherwise an
                // uninitialized-property exception is thrown.
                if (transitionAdapter != null) {
                    Integer selectedTransition = transitionAdapter.getSelectedTransition();
                    if (selectedTransition != null) {
                        String transitionName = TransitionNames.transitionName(selectedTransition.intValue());
                        // The message is the apply text, the transition name in doubled single
                        // quotes, and the apply-to-all text; for example, name X gives apply-text
                        // ''X'' to-all-text.
                        String str = (transitionFragment.getString(R.string.tv_apply_transition) + " ''" + transitionName + "'' ") + transitionFragment.getString(R.string.tv_apply_transition_to_all_image);
                        Context context = transitionFragment.requireContext();
                        String string = transitionFragment.getString(R.string.label_tool_transition);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // The dialog receives ActionSupplier type 1, bound to this fragment, and a
                        // NoOpAction as its two actions.
                        ConfirmDialog confirmDialog = new ConfirmDialog(context, string, str, new ActionSupplier(1, transitionFragment), new NoOpAction());
                        // The labels are passed with cancel first and OK second.
                        confirmDialog.setButtonLabels(transitionFragment.getString(R.string.dialog_cancel), transitionFragment.getString(R.string.dialog_ok));
                        confirmDialog.show();
                    } else {
                        // With no transition selected, only a toast is shown and no dialog opens.
                        ContextExKt.showToastRes(transitionFragment.requireContext(), R.string.please_select_a_transition_to_apply, 0);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterTransition");
                throw null;
            default:
                float floatValue = ((Float) obj).floatValue();
                EditSlideshowViewModel editSlideshowViewModel = (EditSlideshowViewModel) this.target;
                Intrinsics.checkNotNullParameter(editSlideshowViewModel, "this$0");
                // The slider value is boxed and stored into the view model's sliderValue.
                editSlideshowViewModel.sliderValue.setValue(Float.valueOf(floatValue));
                return Unit.INSTANCE;
        }
    }
}
