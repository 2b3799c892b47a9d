/*
 * Callback given an index from PickPhotoActivity; it edits the view model's selected list, pushes
 * the index to the selectedCount live data and asks the model to rebuild its slides.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.model.ImageItem;
import com.dorvetor.videomaker.viewmodel.PickPhotoViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Removes the selected image at the given index in PickPhotoActivity's view model
 * and publishes the removed index.
 */
public final class ImageItemRemoveCallback implements Function1 {
    public final PickPhotoActivity activity;

    public ImageItemRemoveCallback(PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        int i2 = PickPhotoActivity.DEFAULT_CLICK_TYPE;
        PickPhotoActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PickPhotoViewModel model = this$0.getViewModel();
        // Only indexes from 0 to size minus 1 remove an item; e.g. with three selected, index 3 or
        // -1 leaves the list untouched, yet the count and slides are still updated below.
        if (intValue >= 0) {
            ArrayList<ImageItem> selectedImages = model.selectedItems;
            if (intValue < selectedImages.size()) {
                selectedImages.remove(intValue);
            }
        }
        model.selectedCount.setValue(intValue);
        model.updateSlides();
        return Unit.INSTANCE;
    }
}
