/*
 * Click handler that shows the fragment's progress bar and then launches LoadListFrameJob for the
 * fragment's current category in the view model's coroutine scope. The clicked View is cast but
 * not otherwise used, and hiding the progress bar is left to other code.
 */
package app.fragment.frame;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import app.extensions.ViewExKt;

import app.audio.LoadListFrameJob;

import app.ui.binding.FragmentListFrameBinding;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;

public final class ProgressClickListener implements Function1 {
    public final ListFrameFragment fragment;

    public ProgressClickListener(ListFrameFragment listFrameFragment) {
        fragment = listFrameFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        int initialPosition = ListFrameFragment.INITIAL_POSITION;
        ListFrameFragment fragment = this.fragment;
        // The binding must already exist and be a FragmentListFrameBinding, so the listener only
        // works while the fragment's view is created.
        ViewBinding binding = fragment.binding;
        ProgressBar progressBar = ((FragmentListFrameBinding) binding).progressBar;
        ViewExKt.show(progressBar);
        EditSlideshowViewModel viewModel = fragment.getViewModel();
        // The category id is read once here, so a later change of category does not affect the job
        // already launched.
        String id = fragment.getCategoryId();
        // LoadListFrameJob's suspending run is the launched block; the default context of
        // viewModelScope applies.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> new LoadListFrameJob(viewModel, id).run(continuation));
        return Unit.INSTANCE;
    }
}
