package app.callbacks;

import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.model.VideoAlbum;
import com.dorvetor.videomaker.viewmodel.PickVideoViewModel;

import app.ui.binding.PickVideoBinding;

/**
 * Handles a tap in the album list. Both arguments are cast, so a position that is not an Integer
 * or an item that is not a VideoAlbum throws ClassCastException.
 */
public final class AlbumPickHandler implements xg.p_2 {

    public AlbumPickHandler(PickVideoActivity activity) {
        this.activity = activity;
    }

    public final PickVideoActivity activity;

    @Override
    public final Object o(Object position, Object album) {
        final PickVideoActivity pickVideoActivity = activity;
        final int index = ((Integer) position).intValue();
        final VideoAlbum videoAlbum = (VideoAlbum) album;
        int i = PickVideoActivity.PICK_DEFAULT_INDEX;
        yg.j_2.f(pickVideoActivity, "this$0");
        yg.j_2.f(videoAlbum, "item");
        ((PickVideoViewModel) pickVideoActivity.viewModelLazy.getValue()).selectedAlbum.i(videoAlbum);
        p2.a_2 viewBinding = pickVideoActivity.binding;
        yg.j_2.c(viewBinding);
        ((PickVideoBinding) viewBinding).imageAdapter.g0(0);
        return kg.p_2.a;
    }
}
