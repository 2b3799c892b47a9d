/*
 * Handles the choice of an album in the video picker. It receives the list position and the album,
 * and stores the album as the selected one in the picker's view model. It then scrolls the video
 * grid back to its first item and closes the album list.
 */
package app.callbacks;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.model.VideoAlbum;
import com.dorvetor.videomaker.viewmodel.PickVideoViewModel;

import app.ui.binding.PickVideoBinding;

public final class AlbumPickHandler implements Function2 {

    public AlbumPickHandler(PickVideoActivity activity) {
        this.activity = activity;
    }

    public final PickVideoActivity activity;

    @Override
    public final Object invoke(Object position, Object album) {
        final PickVideoActivity pickVideoActivity = activity;
        final int index = ((Integer) position).intValue();
        final VideoAlbum videoAlbum = (VideoAlbum) album;
        int i = PickVideoActivity.PICK_DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(pickVideoActivity, "this$0");
        Intrinsics.checkNotNullParameter(videoAlbum, "item");
        // The view model is updated first, so the scroll and hide steps below act on a picker that
        // already points at the new album.
        pickVideoActivity.getViewModelLazy().selectedAlbum.setValue(videoAlbum);
        ViewBinding viewBinding = pickVideoActivity.binding;
        // Throws if the binding is null, so the handler must run while the picker's views exist.
        Intrinsics.checkNotNull(viewBinding);
        ((PickVideoBinding) viewBinding).rvImages.scrollToPosition(0);
        // The album list closes once an album is picked.
        pickVideoActivity.hideAlbum();
        return Unit.INSTANCE;
    }
}
