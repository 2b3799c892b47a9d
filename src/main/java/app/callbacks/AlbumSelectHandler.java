/*
 * Handles an album pick in PickPhotoActivity as a two-argument callback whose second argument is
 * the chosen ImageAlbum. It stores the album in the view model's selectedAlbum and then scrolls
 * rvImages to position 0, so the list starts at its first image.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.model.ImageAlbum;
import com.dorvetor.videomaker.viewmodel.PickPhotoViewModel;

import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.PickPhotoBinding;

/**
 * Selects an album and scrolls the image list back to the top.
 */
public final class AlbumSelectHandler implements Function2 {

    public final PickPhotoActivity activity;

    public AlbumSelectHandler(PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast unboxes an Integer, so a null or non-Integer first argument throws here.
        int p1Int = (int) p1;
        ImageAlbum item = (ImageAlbum) p2;
        int defaultClickType = PickPhotoActivity.DEFAULT_CLICK_TYPE;
        PickPhotoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        PickPhotoViewModel viewModel = activity.getViewModel();
        viewModel.selectedAlbum.setValue(item);
        ViewBinding viewBinding = activity.binding;
        // binding must be set, so this runs only while the activity's views exist; checkNotNull
        // throws otherwise.
        Intrinsics.checkNotNull(viewBinding);
        ((PickPhotoBinding) viewBinding).rvImages.scrollToPosition(0);
        return Unit.INSTANCE;
    }
}
