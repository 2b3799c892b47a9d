package app.editor2;

import app.export.SlideShow;

import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import hh.q1_2;

public final class RemoveImageAction implements xg.a_2 {

    public final EditToolFragment fragment;

    public RemoveImageAction(EditToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object c() {
        int i = EditToolFragment.INDEX_NONE;
        yg.j_2.f(fragment, "this$0");
        EditSlideshowViewModel editSlideshowViewModel = fragment.getViewModel();
        int currentIndex = editSlideshowViewModel.getCurrentIndex();
        SlideShow slideShow = editSlideshowViewModel.slideShow;
        // Removing the last item steps the index back. With 5 items and index 4 the new index is
        // 3; otherwise the next item moves into the same index.
        int newIndex = currentIndex >= slideShow.items.size() - 1 ? currentIndex - 1 : currentIndex;
        q1_2 job = editSlideshowViewModel.job;
        if (job != null) {
            job.f0(null);
        }
        slideShow.items.remove(currentIndex);
        editSlideshowViewModel.setCurrentIndex(newIndex);
        // The selection is cleared to -1 before observers are told an image was removed.
        editSlideshowViewModel.setSelectedPosition(-1);
        editSlideshowViewModel.imageRemovedState.j(Boolean.TRUE);
        return kg.p_2.a;
    }
}
