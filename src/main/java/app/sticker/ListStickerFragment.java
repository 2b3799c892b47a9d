/*
 * Shows one page of stickers in a six-column grid and tracks whether that page's files are on
 * local storage. initViews reads the page number from the arguments, checks the disk, and sets up
 * the adapter with that page's sticker count. initObservers wires up the download button and the
 * overlay. refreshDownloadState is the one place that sets downloaded, toggles the download views
 * and reports DOWNLOADED or NOT_DOWNLOAD to stateListener. currentPage must be set before
 * refreshDownloadState runs, because every sticker path is built from it.
 */
package app.sticker;

import android.os.BaseBundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StickerDetailAdapter;
import app.ui.binding.FragmentListStickerBinding;
import app.extensions.ViewExKt;
import app.media.ViewExtensionsKt;
import app.video.render.PathUtils;
import app.videoedit.BaseBindingFragment;

import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.StickerItem;

import download.DownloadState;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListStickerFragment extends BaseBindingFragment<FragmentListStickerBinding> {

    /**
     * Whether every sticker of the current page is on disk.
     */
    public boolean downloaded;

    public Function1<? super StickerItem, Unit> stickerClickListener;

    /**
     * May be null, and each report checks it first. It receives DOWNLOADED and NOT_DOWNLOAD from
     * here, and DOWNLOADING from the download coroutine.
     */
    public Function1<? super DownloadState, Unit> stateListener;

    /**
     * Page index taken from the key_page argument. It names the folder S_<page> and the archive
     * S_<page>.zip, and it selects the expected sticker count.
     */
    public int currentPage;

    public static final int DEFAULT_PAGE = 0;

    public ListStickerFragment() {
        super(BindingInflater.INFLATER);
    }

    @Override
    public final void initViews() {
        BaseBundle bundle = getArguments();
        // With no arguments the fragment falls back to page 0, which refreshDownloadState treats
        // as downloaded without checking.
        int page = bundle != null ? bundle.getInt("key_page") : 0;
        this.currentPage = page;
        refreshDownloadState();
        // Number of stickers on the page
        int size = 0;
        // Pages outside 0 to 9 keep size 0, which gives an empty grid. For example, page 8 gets 60
        // items, which fill 10 rows of the 6-column grid.
        switch (this.currentPage) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
                size = 30;
                break;
            case 2:
                size = 23;
                break;
            case 6:
                size = 35;
                break;
            case 7:
                size = 40;
                break;
            case 8:
                size = 60;
                break;
            case 9:
                size = 50;
                break;
        }
        final StickerDetailAdapter adapter = new StickerDetailAdapter(
                requireContext(), this.currentPage, size, new ItemSelectHandler(this)
        );
        // binding is read here without a null check, so initViews relies on the view already being
        // inflated.
        final RecyclerView recycler = binding.detailStickersRV;
        recycler.setAdapter(adapter);
        requireContext();
        recycler.setLayoutManager(new GridLayoutManager(requireContext(), 6));
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void initObservers() {
        ViewExtensionsKt.setDebouncedClickListener(
                binding.tvDownloadFree,
                new DownloadClickHandler(this)
        );
        // Setting any listener makes the overlay clickable, so taps on it while it is shown stay
        // with the overlay instead of reaching the views under it.
        binding.viewDownloading.setOnClickListener(new NoOpClickListener());
    }

    public final void refreshDownloadState() {
        File stickersDir = new File(
                PathUtils.join(MyApp.Companion.getAppContext().getExternalFilesDir(null), "/Stickers")
        );
        if (!stickersDir.exists()) {
            stickersDir.mkdirs();
        }

        String root = stickersDir.getAbsolutePath() + File.separator;
        File pageDir = new File(root + "S_" + this.currentPage);
        // pageDir is created before the check below, so exists() is normally true. The else branch
        // that clears downloaded is reached only if the folder could not be made.
        pageDir.mkdirs();

        // Page 0 is marked downloaded without looking at any files.
        if (this.currentPage == 0) {
            this.downloaded = true;
        } else {
            if (pageDir.exists()) {
                File[] files = pageDir.listFiles();
                // If the folder is empty or cannot be listed, downloaded keeps its previous value,
                // which starts out false.
                if (files != null && files.length != 0) {
                    // Number of stickers expected on the page
                    int size = 0;
                    switch (this.currentPage) {
                        case 0:
                        case 1:
                        case 3:
                        case 4:
                        case 5:
                            size = 30;
                            break;
                        case 2:
                            size = 23;
                            break;
                        case 6:
                            size = 35;
                            break;
                        case 7:
                            size = 40;
                            break;
                        case 8:
                            size = 60;
                            break;
                        case 9:
                            size = 50;
                            break;
                    }

                    this.downloaded = true;
                    boolean foundMissing = false;
                    // Files are expected as s_1.png through s_<size>.png inside S_<page>; for page
                    // 2 that is s_1.png to s_23.png. The loop stops at the first missing number. A
                    // page outside 0 to 9 has size 0, so any non-empty folder for it counts as
                    // complete.
                    for (int i = 1; i <= size; i++) {
                        File stickersFolder = new File(
                                PathUtils.join(MyApp.Companion.getAppContext().getExternalFilesDir(null), "/Stickers")
                        );
                        if (!stickersFolder.exists()) {
                            stickersFolder.mkdirs();
                        }
                        String filePath = stickersFolder.getAbsolutePath()
                                + "/S_" + this.currentPage + "/s_" + i + ".png";

                        if (!new File(filePath).exists()) {
                            foundMissing = true;
                            break;
                        }
                    }

                    this.downloaded = !foundMissing;

                    if (!this.downloaded) {
                        final File[] allFiles = pageDir.listFiles();
                        if (allFiles != null) {
                            for (File file : allFiles) {
                                // Files of an incomplete page are only scheduled for removal when
                                // the virtual machine ends, so they stay in place for the rest of
                                // this run.
                                file.deleteOnExit();
                            }
                        }
                    }
                }

            } else {
                this.downloaded = false;
            }
        }

        // The binding is null-checked in both branches because this method is also called from the
        // download callback, not only from initViews.
        if (this.downloaded) {
            final FragmentListStickerBinding bm = binding;
            if (bm != null) {
                final Group groupDownload = bm.groupDownload;
                if (groupDownload != null) ViewExKt.gone(groupDownload);
            }

            if (this.stateListener != null) {
                final Function1<? super DownloadState, Unit> listener = this.stateListener;
                if (listener != null)
                    listener.invoke(DownloadState.DOWNLOADED);
            }
        } else {
            final FragmentListStickerBinding bm = binding;
            if (bm != null) {
                final Group groupDownload = bm.groupDownload;
                if (groupDownload != null) ViewExKt.show(groupDownload);

                final TextView tvDownloadFree = bm.tvDownloadFree;
                if (tvDownloadFree != null) ViewExKt.show(tvDownloadFree);
            }

            if (this.stateListener != null) {
                final Function1<? super DownloadState, Unit> listener = this.stateListener;
                if (listener != null) listener.invoke(DownloadState.NOT_DOWNLOAD);
            }
        }
    }
}
