/*
 * Function that receives a trimmed MusicItem and passes it, with the export view model, to the
 * static ExportSlideShowViewModel.trimAudioVolume. The SlideshowCallbacks given at construction is
 * wrapped in a CallbackDispatch built with 4 and passed along too, so whatever that dispatch
 * forwards reaches it. The stored callback, the view model and the item are all checked for null
 * before any work, and a null one throws.
 */
package app.audio;

import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel;

import app.callbacks.CallbackDispatch;
import app.callbacks.SlideshowCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MusicTrimCallback implements Function1 {
    public final Function1 $callback;
    public final ExportSlideShowViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MusicItem musicItem = (MusicItem) obj;
        Function1 function1 = this.$callback;
        Intrinsics.checkNotNullParameter(function1, "$callback");
        ExportSlideShowViewModel exportSlideShowViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(exportSlideShowViewModel, "this$0");
        Intrinsics.checkNotNullParameter(musicItem, "itemTrim");
        ExportSlideShowViewModel.trimAudioVolume(musicItem, exportSlideShowViewModel, new CallbackDispatch(4, function1));
        return Unit.INSTANCE;
    }

    public MusicTrimCallback(ExportSlideShowViewModel exportSlideShowViewModel, SlideshowCallbacks slideshowCallbacks) {
        this.$callback = slideshowCallbacks;
        this.viewModel = exportSlideShowViewModel;
    }
}
