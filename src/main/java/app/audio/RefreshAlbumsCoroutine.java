/*
 * Coroutine body that publishes a new album list to the pick-photo view model and keeps
 * selectedAlbum pointing at an object from that list. With no selection it picks the first album.
 * Otherwise it replaces the selection with the album from the new list that has the same bucket
 * id, so the selection carries the refreshed contents. The body never suspends, and create gives
 * each run a fresh instance.
 */
package app.audio;

import com.dorvetor.videomaker.model.ImageAlbum;
import com.dorvetor.videomaker.viewmodel.PickPhotoViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.PickPhotoViewModel$refreshData$1$1", f = "PickPhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshAlbumsCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final ArrayList<ImageAlbum> $albums;
    public final PickPhotoViewModel viewModel;

    public RefreshAlbumsCoroutine(PickPhotoViewModel pickPhotoViewModel, ArrayList<ImageAlbum> arrayList, Continuation<? super RefreshAlbumsCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = pickPhotoViewModel;
        this.$albums = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((RefreshAlbumsCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation continuation) {
        return new RefreshAlbumsCoroutine(this.viewModel, this.$albums, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PickPhotoViewModel pickPhotoViewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<ArrayList<ImageAlbum>> albumsLiveData = pickPhotoViewModel.albums;
        ArrayList arrayList = this.$albums;
        // MutableLiveData.setValue must be called on the main thread, so this body has to run
        // there.
        albumsLiveData.setValue(arrayList);
        // getValue gives null while nothing is selected.
        Object obj2 = pickPhotoViewModel.selectedAlbum.getValue();
        if (obj2 == null) {
            // The list must be non-empty here; an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            pickPhotoViewModel.selectedAlbum.setValue((ImageAlbum) arrayList.get(0));
        } else {
            // The loop visits every album without stopping at a match, re-reading the selection
            // each time. After a match the bucket id compared stays the same, so with duplicate
            // ids the last match wins. With no match, the old selection object is kept.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                String bucketId = ((ImageAlbum) next).getBucketId();
                Object obj3 = pickPhotoViewModel.selectedAlbum.getValue();
                ImageAlbum imageAlbum = (ImageAlbum) obj3;
                // areEqual also treats two null bucket ids as a match.
                if (Intrinsics.areEqual(bucketId, imageAlbum != null ? imageAlbum.getBucketId() : null)) {
                    pickPhotoViewModel.selectedAlbum.setValue((ImageAlbum) next);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
