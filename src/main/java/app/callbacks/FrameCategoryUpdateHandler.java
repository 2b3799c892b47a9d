/*
 * Two one-argument callbacks share this class, picked by kind. Kind 0 treats target as a
 * PickPhotoActivity and, given a position, syncs the selection UI to the view model's
 * selectedItems: the selected-view visibility, both adapters, the count label and a scroll of the
 * selected strip. Any other kind treats target as a ListFrameFragment and, on each Pair event,
 * finds the fragment's category in the view model's last category list result. It shows that
 * category's frames once the download has finished or failed.
 */
package app.callbacks;

import androidx.viewbinding.ViewBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.adapter.ImageAdapter;
import app.fragment.frame.ListFrameFragment;
import download.DownloadState;
import app.ui.binding.PickPhotoBinding;
import app.videoedit.BaseListAdapter;

import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.model.FrameCategory;
import com.dorvetor.videomaker.model.FrameCategoryListResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FrameCategoryUpdateHandler implements Function1 {
    /** Selects which body runs. */
    public final int kind;
    /**
     * Cast per branch to the owner type that kind expects.
     */
    public final Object target;

    public FrameCategoryUpdateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
        PickPhotoActivity activity = (PickPhotoActivity) target;
        Integer position = (Integer) value;
        int clickType = PickPhotoActivity.DEFAULT_CLICK_TYPE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ArrayList selected = activity.getViewModel().selectedItems;
        ViewBinding binding = activity.binding;
        // The binding must be non-null here; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(binding);
        View viewImageSelected = ((PickPhotoBinding) binding).viewImageSelected;
        Intrinsics.checkNotNullExpressionValue(viewImageSelected, "viewImageSelected");
        // XOR with true negates isEmpty: the view is visible (0) when at least one item is
        // selected and gone (8) when none are.
        viewImageSelected.setVisibility(selected.isEmpty() ^ true ? 0 : 8);
        ImageAdapter imageAdapter = activity.imageAdapter;
        if (imageAdapter != null) {
            // Each adapter is updated only if it has already been created, independently of the
            // other.
            imageAdapter.applySelection(selected);
        }

        BaseListAdapter selectedAdapter = activity.selectedAdapter;
        if (selectedAdapter != null) {
            selectedAdapter.replaceItems(selected);
        }

        ViewBinding countBinding = activity.binding;
        Intrinsics.checkNotNull(countBinding);
        PickPhotoBinding pickPhotoBinding = (PickPhotoBinding) countBinding;
        // Builds the label as the count, a space, then the localized images string; with 3
        // selected it starts with "3 ".
        StringBuilder text = new StringBuilder();
        text.append(selected.size());
        text.append(' ');
        text.append(activity.getString(com.dorvetor.videomaker.R.string.images));
        pickPhotoBinding.selectedCount.setText(text.toString());
        int lastIndex = selected.size() - 1;
        Intrinsics.checkNotNull(position);
        // Clamps the requested position to the last selected index: with 3 items and position 5 it
        // scrolls to 2. With 1 item the index is 0, and with none it is -1; neither passes the
        // positive check, so the strip stays put.
        int scrollIndex = Math.min(lastIndex, position.intValue());
        if (scrollIndex > 0) {
            ViewBinding listBinding = activity.binding;
            Intrinsics.checkNotNull(listBinding);
            ((PickPhotoBinding) listBinding).rvSelected.smoothScrollToPosition(scrollIndex);
        }

        return Unit.INSTANCE;
            }
            default: {
        ListFrameFragment fragment = (ListFrameFragment) target;
        Pair event = (Pair) value;
        int initialPosition = ListFrameFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Nothing is shown if the result or its list is still null.
        FrameCategoryListResult result = fragment.getViewModel().categoryListResult;
        if (result != null) {
            List<FrameCategory> categories = result.getResults();
            if (categories != null) {
                // Linear search for the first category whose id equals the fragment's category id.
                // Intrinsics.areEqual treats two null ids as equal, and found ends up null when
                // nothing matches.
                Iterator iterator = ((Iterable) categories).iterator();
                Object found;

                while (true) {
                    if (iterator.hasNext()) {
                        found = iterator.next();
                        if (Intrinsics.areEqual(((FrameCategory) found).getId(), fragment.getCategoryId())) {
                            break;
                        }

                        continue;
                    }

                    found = null;
                    break;
                }

                FrameCategory category = (FrameCategory) found;
                // Only the DOWNLOADED and ERROR states show frames, so an errored category still
                // displays whatever frame items it holds; any other state leaves the list
                // untouched.
                if (category != null && (category.getStateDownload() == DownloadState.DOWNLOADED || category.getStateDownload() == DownloadState.ERROR)) {
                    fragment.showFrames(category.getListFrameItem());
                }
            }
        }

        return Unit.INSTANCE;
            }
        }
    }
}
