/*
 * Coroutine body that loads the list of created videos and publishes it on the view model. Any
 * Exception from queryVideos is swallowed and replaced by an empty list, so the view always leaves
 * its loading state. create ignores the scope value and binds a copy holding the same view model
 * to the completion.
 */
package app.audio;

import kotlin.coroutines.Continuation;
import com.dorvetor.videomaker.viewmodel.VideoCreatedViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.VideoCreatedViewModel$loadVideo$1", f = "VideoCreatedViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadCreatedVideosLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoCreatedViewModel viewModel;

    public LoadCreatedVideosLambda(VideoCreatedViewModel viewModel, Continuation<? super LoadCreatedVideosLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadCreatedVideosLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadCreatedVideosLambda) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ArrayList videos;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is thrown here, before the query runs.
        ResultKt.throwOnFailure(result);
        try {
            videos = VideoCreatedViewModel.queryVideos();
        } catch (Exception e) {
            videos = new ArrayList();
        }
        // Loading is cleared before the list is published; after a failed query observers receive
        // an empty list rather than no update at all.
        this.viewModel.videoLoading.setValue(Boolean.FALSE);
        this.viewModel.videos.setValue(videos);
        return Unit.INSTANCE;
    }
}
