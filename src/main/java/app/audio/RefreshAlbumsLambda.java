/*
 * Coroutine body that publishes a freshly loaded album list and keeps the album selection in step
 * with it. With no selection the first album is chosen; otherwise the selection is swapped for the
 * new album object that has the same bucket id. create copies the view model and list into a new
 * instance bound to the given continuation, and invoke runs it once.
 */
package app.audio;

import kotlin.coroutines.Continuation;
import com.dorvetor.videomaker.model.VideoAlbum;
import com.dorvetor.videomaker.viewmodel.PickVideoViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.PickVideoViewModel$refreshData$1$1", f = "PickVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshAlbumsLambda extends SuspendLambda implements Function1<Object, Object> {

    public final ArrayList<VideoAlbum> albums;
    public final PickVideoViewModel viewModel;

    public RefreshAlbumsLambda(PickVideoViewModel viewModel, ArrayList<VideoAlbum> albums, Continuation<? super RefreshAlbumsLambda> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = viewModel;
        this.albums = albums;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RefreshAlbumsLambda) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshAlbumsLambda(this.viewModel, this.albums, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The list is published before the selection is adjusted, so the selection is updated
        // against the list observers already have.
        this.viewModel.albums.setValue(this.albums);
        Object value = this.viewModel.selectedAlbum.getValue();
        VideoAlbum selected = (VideoAlbum) value;
        if (selected == null) {
            // Requires a non-empty list: get(0) throws on an empty one.
            this.viewModel.selectedAlbum.setValue(this.albums.get(0));
        } else {
            // If no album matches, the old object stays selected; the selection is re-read on each
            // pass, and since a match keeps the same bucket id, with duplicate ids the last
            // matching album wins.
            for (VideoAlbum album : this.albums) {
                String bucketId = album.getBucketId();
                Object current = this.viewModel.selectedAlbum.getValue();
                VideoAlbum currentAlbum = (VideoAlbum) current;
                if (Intrinsics.areEqual(bucketId, currentAlbum != null ? currentAlbum.getBucketId() : null)) {
                    this.viewModel.selectedAlbum.setValue(album);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
