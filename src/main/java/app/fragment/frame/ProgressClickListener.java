package app.fragment.frame;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.w0_2;

import com.google.android.gms.internal.ads.w_2;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import app.extensions.ViewExKt;

import app.audio.LoadListFrameJob;

import app.ui.binding.FragmentListFrameBinding;

import kg.p_2;

import xg.l_2;

public final class ProgressClickListener implements l_2 {
    public final ListFrameFragment fragment;

    public ProgressClickListener(ListFrameFragment listFrameFragment) {
        fragment = listFrameFragment;
    }

    @Override
    public final Object b(Object obj) {
        // The clicked view is not used beyond this cast.
        View it = (View) obj;
        int initialPosition = ListFrameFragment.INITIAL_POSITION;
        ListFrameFragment fragment = this.fragment;
        p2.a_2 binding = fragment.binding;
        ProgressBar progressBar = ((FragmentListFrameBinding) binding).progressBar;
        // The progress bar is shown before the reload of this category's frames starts. Nothing in
        // this listener hides it again.
        ViewExKt.show(progressBar);
        EditSlideshowViewModel viewModel = fragment.getViewModel();
        String id = fragment.getCategoryId();
        w_2.c(w0_2.a(viewModel), null, new LoadListFrameJob(viewModel, id, null), 3);
        return p_2.a;
    }
}
