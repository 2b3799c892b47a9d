/*
 * Handles taps on the filter list. Position 0 is handled on its own: prepareEffectChange runs,
 * then applyFilter, and the item's download state is never consulted. For any other position the
 * item's download state decides the action. NOT_DOWNLOAD and ERROR start a download through
 * FilterDownloader. DOWNLOADING does nothing. DOWNLOADED writes the filter id and the seek-bar
 * intensity into the view model, applies the filter and selects the row. Every path then updates
 * blur visibility and scrolls the list to the tapped position.
 */
package app.editor2;

import androidx.viewbinding.ViewBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FilterAdapter2;
import app.extensions.ContextExKt;
import app.extensions.RunOnIoCoroutine;
import app.media.CheckConnectInternetCoroutine;
import app.ui.binding.FragmentEffectToolBinding;
import app.videoedit.BaseListAdapter;

import com.dorvetor.videomaker.model.FilterItem;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import download.DownloadState;

public final class FilterSelectListener implements Function2<Integer, FilterItem, Unit> {

    public final EffectToolFragment fragment;

    public FilterSelectListener(EffectToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer integer, FilterItem filter) {
        // This unboxes the position, so a null Integer throws NullPointerException.
        int position = (Integer) integer;
        FilterItem itemFilter = (FilterItem) filter;
        int i = EffectToolFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(itemFilter, "filterItem");
        if (position == 0) {
            fragment.prepareEffectChange();
            fragment.getViewModel().applyFilter();
        } else {
            switch (itemFilter.getStateDownload()) {
                case NOT_DOWNLOAD:
                case ERROR: {
                    // The item is marked DOWNLOADING before the network check. A second tap during
                    // the check therefore lands in the DOWNLOADING case and is ignored, and
                    // notifyItemChanged redraws the row with the new state.
                    itemFilter.setStateDownload(DownloadState.DOWNLOADING);
                    RecyclerView.Adapter adapter = fragment.effectStaticAdapter;

                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("effectStaticAdapter");
                        throw null;
                    }

                    adapter.notifyItemChanged(position);

                    Context context = fragment.getContext();
                    // If the fragment has no context, no download is started and the item stays
                    // DOWNLOADING.
                    if (context != null) {
                        FilterDownloader interfaceHandle = new FilterDownloader(
                                context,
                                fragment,
                                position,
                                itemFilter
                        );

                        // The local connectivity check runs first. Only when it passes is
                        // CheckConnectInternetCoroutine given the FilterDownloader; otherwise the
                        // downloader runs at once, on this thread, with false.
                        if (ContextExKt.isNetworkAvailable(context)) {
                            CheckConnectInternetCoroutine checkConnectInternetCoroutine = new CheckConnectInternetCoroutine(
                                    context, interfaceHandle, null
                            );
                            // The coroutine runs in a new standalone scope on the IO dispatcher,
                            // so it is not tied to the fragment's lifecycle.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    RunOnIoCoroutine.RunOnIoCoroutine(checkConnectInternetCoroutine));
                        } else {
                            interfaceHandle.invoke(Boolean.FALSE);
                        }
                    }

                    break;
                }
                case DOWNLOADING: {
                    break;
                }
                case DOWNLOADED: {
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    // The intensity is derived from the blur seek bar's current progress by
                    // updatePercentText.
                    float intensity = fragment.updatePercentText(((FragmentEffectToolBinding) viewBinding).seekBarBlur.getProgress());
                    EditSlideshowViewModel editSlideshowViewModel = fragment.getViewModel();
                    int itemId = itemFilter.getId();
                    // The id and intensity are set before applyFilter, so the apply step reads the
                    // values chosen by this tap.
                    editSlideshowViewModel.filterIdState.setValue(itemId);
                    editSlideshowViewModel.filterIntensityState.setValue(intensity);
                    editSlideshowViewModel.applyFilter();

                    FilterAdapter2 filterAdapter = fragment.effectStaticAdapter;
                    if (filterAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("effectStaticAdapter");
                        throw null;
                    }

                    filterAdapter.selectItem(position);

                    break;
                }
                default: {
                    // Any DownloadState constant not handled above throws
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        // This runs after every branch, including position 0 and a tap ignored while DOWNLOADING.
        fragment.updateBlurVisibility();
        final BaseListAdapter baseListAdapter = fragment.effectStaticAdapter;
        if (baseListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectStaticAdapter");
            throw null;
        }
        // The scroll call gets both the tapped position and the adapter's current item count.
        fragment.scrollToPosition(position, baseListAdapter.items.size());
        return Unit.INSTANCE;
    }
}
