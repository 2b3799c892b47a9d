/*
 * Coroutine body that rebuilds the effect preview of an EffectVideoViewModel from its groupGPU
 * settings. Muxer builds a pair of MediaInfo from the effect and lookup types, merges the two and
 * publishes the result on playingState. exoPlayerConfig is reset to null first and set again only
 * when the first element of the pair is an ExoPlayerConfig.
 */
package app.audio;

import app.media.Muxer;
import app.media.info.MediaInfo;
import app.media.player.ExoPlayerConfig;
import com.dorvetor.videomaker.model.GroupGPU;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.EffectVideoViewModel$updateFilter$1", f = "EffectVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateFilterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EffectVideoViewModel viewModel;

    public UpdateFilterContinuation(EffectVideoViewModel model, Continuation<? super UpdateFilterContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateFilterContinuation(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateFilterContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Reset first so a config from an earlier filter does not survive when the new first
        // element is not an ExoPlayerConfig.
        viewModel.exoPlayerConfig = null;
        GroupGPU groupGPU = viewModel.groupGPU;
        // The pair is built from the effect type and the lookup type, and both elements are cast
        // to MediaInfo.
        Pair effectMediaInfo = Muxer.createEffectPair(groupGPU.getEffectType(), groupGPU.getLookupType());
        MediaInfo first = (MediaInfo) effectMediaInfo.getFirst();
        MediaInfo media = Muxer.mergeMediaInfo(first, (MediaInfo) effectMediaInfo.getSecond());
        // Only the merged result is published; the first element is kept separately, and only as a
        // config.
        viewModel.playingState.setValue(media);
        // Any other MediaInfo type leaves exoPlayerConfig null.
        if (first instanceof ExoPlayerConfig) {
            viewModel.exoPlayerConfig = (ExoPlayerConfig) first;
        }
        return Unit.INSTANCE;
    }
}
