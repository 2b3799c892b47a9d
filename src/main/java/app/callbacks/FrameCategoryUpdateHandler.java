package app.callbacks;

import android.view.View;

import app.adapter.ImageAdapter;
import app.fragment.frame.ListFrameFragment;
import app.state.DownloadState;
import app.ui.binding.PickPhotoBinding;
import app.videoedit.BaseListAdapter;

import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.model.FrameCategory;
import com.dorvetor.videomaker.model.FrameCategoryListResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Kind 0 refreshes the photo picker after the selection changes; any other value shows the current
 * frame category once it is ready.
 */
public final class FrameCategoryUpdateHandler implements xg.l_2 {
    /** Selects which body runs. */
    public final int kind;
    public final Object target;

    public FrameCategoryUpdateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object b(Object value) {
        switch (kind) {
            case 0: {
        PickPhotoActivity activity = (PickPhotoActivity) target;
        Integer position = (Integer) value;
        int clickType = PickPhotoActivity.DEFAULT_CLICK_TYPE;
        yg.j_2.f(activity, "this$0");
        ArrayList selected = activity.getViewModel().selectedImages;
        p2.a_2 binding = activity.binding;
        yg.j_2.c(binding);
        View viewImageSelected = ((PickPhotoBinding) binding).viewImageSelected;
        yg.j_2.e(viewImageSelected, "viewImageSelected");
        // The selected-images strip is VISIBLE (0) when at least one image is picked, otherwise
        // GONE (8).
        viewImageSelected.setVisibility(selected.isEmpty() ^ true ? 0 : 8);
        ImageAdapter imageAdapter = activity.imageAdapter;
        if (imageAdapter != null) {
            imageAdapter.applySelection(selected);
        }

        BaseListAdapter selectedAdapter = activity.selectedAdapter;
        if (selectedAdapter != null) {
            selectedAdapter.replaceItems(selected);
        }

        p2.a_2 countBinding = activity.binding;
        yg.j_2.c(countBinding);
        PickPhotoBinding pickPhotoBinding = (PickPhotoBinding) countBinding;
        // Count label is the size, a space, then the localized word, e.g. "3 images".
        StringBuilder text = new StringBuilder();
        text.append(selected.size());
        text.append(' ');
        text.append(activity.getString(com.dorvetor.videomaker.R.string.images));
        pickPhotoBinding.selectedCount.setText(text.toString());
        int lastIndex = selected.size() - 1;
        yg.j_2.c(position);
        // Clamped to the last selected index: position 5 with 3 selected scrolls to 2. An empty
        // selection gives -1, which is skipped.
        int scrollIndex = Math.min(lastIndex, position.intValue());
        // Index 0 never scrolls, only indices above it.
        if (scrollIndex > 0) {
            p2.a_2 listBinding = activity.binding;
            yg.j_2.c(listBinding);
            ((PickPhotoBinding) listBinding).recyclerSelected.j0(scrollIndex);
        }

        return kg.p_2.a;
            }
            default: {
        ListFrameFragment fragment = (ListFrameFragment) target;
        kg.h event = (kg.h) value;
        int initialPosition = ListFrameFragment.INITIAL_POSITION;
        yg.j_2.f(fragment, "this$0");
        FrameCategoryListResult result = fragment.getViewModel().listResult;
        if (result != null) {
            List<FrameCategory> categories = result.getResults();
            if (categories != null) {
                Iterator iterator = ((Iterable) categories).iterator();
                Object found;

                // Linear search for the first category whose id equals the fragment's category id;
                // found is null when none matches.
                while (true) {
                    if (iterator.hasNext()) {
                        found = iterator.next();
                        if (yg.j_2.a(((FrameCategory) found).getId(), fragment.getCategoryId())) {
                            break;
                        }

                        continue;
                    }

                    found = null;
                    break;
                }

                FrameCategory category = (FrameCategory) found;
                // Frames are shown for DOWNLOADED and also for ERROR; any other state leaves the
                // list unchanged. A null result or null category list does nothing.
                if (category != null && (category.getStateDownload() == DownloadState.DOWNLOADED || category.getStateDownload() == DownloadState.ERROR)) {
                    fragment.showFrames(category.getListFrameItem());
                }
            }
        }

        return kg.p_2.a;
            }
        }
    }
}
