/*
 * Removes the currently selected slide. It picks which slide to select next, cancels any running
 * job, deletes the item from the slideshow list, updates the current index, and then sets
 * slidesChanged so observers react.
 */
package app.editor2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.export.SlideShow;

import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import kotlinx.coroutines.Job;

public final class RemoveImageAction implements Function0 {

    public final EditToolFragment fragment;

    public RemoveImageAction(EditToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        int i = EditToolFragment.INDEX_NONE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EditSlideshowViewModel editSlideshowViewModel = fragment.getViewModel();
        int currentIndex = editSlideshowViewModel.getCurrentIndex();
        SlideShow slideShow = editSlideshowViewModel.slideShow;
        // Removing the last slide moves the selection back one; otherwise the index stays and the
        // next slide shifts into it. For example, with 5 items, index 4 gives 3 and index 2 stays
        // 2. With a single item, index 0 gives -1.
        int newIndex = currentIndex >= slideShow.items.size() - 1 ? currentIndex - 1 : currentIndex;
        Job job = editSlideshowViewModel.currentJob;
        if (job != null) {
            // A pending job is cancelled before the list changes.
            job.cancel(null);
        }
        // This is removal by int index, so an index outside the list, such as -1, throws
        // IndexOutOfBoundsException.
        slideShow.items.remove(currentIndex);
        // The timeline is rebuilt and the slide now at newIndex is selected before observers are
        // told an image was removed.
        editSlideshowViewModel.updateCurrentIndex(newIndex);
        editSlideshowViewModel.slidesChanged.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
