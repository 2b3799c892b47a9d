/*
 * Two one-argument callbacks share this class, picked by kind. Kind 0 handles an album choice in
 * PickPhotoActivity: it updates the binding and loads the album's images into the image adapter,
 * then reapplies the current selection. It then moves the album adapter's highlight from the
 * previous album to the new one and hides the album list. Any other kind treats target as an
 * EditSlideshowViewModel and publishes each Float it receives to progressState.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ProgressBar;

import app.adapter.ImageAdapter;
import app.adapter.ImageAlbumAdapter;
import app.extensions.ViewExKt;
import app.ui.binding.PickPhotoBinding;

import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.model.ImageAlbum;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import java.util.ArrayList;

public final class PhotoAlbumCallback implements Function1 {
    /** Selects which body runs. */
    public final int kind;
    public final Object target;

    public PhotoAlbumCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
        PickPhotoActivity activity = (PickPhotoActivity) target;
        ImageAlbum album = (ImageAlbum) value;
        int clickType = PickPhotoActivity.DEFAULT_CLICK_TYPE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PickPhotoBinding binding = (PickPhotoBinding) activity.binding;
        // With no binding, only the adapters update, and the album list is still hidden.
        if (binding != null) {
            ProgressBar progressBar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewExKt.gone(progressBar);
            binding.toolBar.tvTitle.setText(album.getName());
            View tvNoImage = binding.tvNoImage;
            Intrinsics.checkNotNullExpressionValue(tvNoImage, "tvNoImage");
            // The empty-state text is visible (0) when the album has no images and gone (8)
            // otherwise.
            tvNoImage.setVisibility(album.getListImage().isEmpty() ? 0 : 8);
        }

        ImageAdapter imageAdapter = activity.imageAdapter;
        if (imageAdapter != null) {
            imageAdapter.replaceItems(album.getListImage());
            // Selection is reapplied after the items are replaced, so images already picked stay
            // marked in the new album.
            imageAdapter.applySelection(activity.getViewModel().selectedItems);
        }

        ImageAlbumAdapter albumAdapter = activity.albumAdapter;
        if (albumAdapter != null) {
            // The previous album is saved before selectedAlbum changes, so both rows can be
            // redrawn.
            ImageAlbum previous = albumAdapter.selectedAlbum;
            albumAdapter.selectedAlbum = album;
            ArrayList<ImageAlbum> albums = albumAdapter.items;
            if (previous != null) {
                // indexOf uses equals; a previous album that is no longer in items gives -1 and is
                // skipped.
                int previousIndex = albums.indexOf(previous);
                if (previousIndex >= 0) {
                    albumAdapter.notifyItemChanged(previousIndex);
                }
            }

            // Moving from the album at index 1 to the one at index 3 redraws rows 1 and 3;
            // reselecting the same album redraws its row twice.
            int selectedIndex = albums.indexOf(albumAdapter.selectedAlbum);
            if (selectedIndex >= 0) {
                albumAdapter.notifyItemChanged(selectedIndex);
            }
        }

        activity.hideAlbum();
        return Unit.INSTANCE;
            }
            default: {
        EditSlideshowViewModel model = (EditSlideshowViewModel) target;
        // Unboxing throws if the value is null, and the cast throws if it is not a Float.
        float progress = (Float) value;
        model.progressState.setValue(progress);
        return Unit.INSTANCE;
            }
        }
    }
}
