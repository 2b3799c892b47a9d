/*
 * Base for fragments that list media items in a vertical RecyclerView and let the user select and
 * delete them through a contextual action mode. The constructor registers two activity-result
 * launchers and prepares a VideoCreatedViewModel, which is resolved lazily in the host activity's
 * scope. initViews builds the adapter, which must happen before any selection or delete handling.
 * The action-mode callbacks mirror their state into the view model's isActionMode and
 * isSelectionMode flags. A delete collects the selected paths and hands them to deleteMediaFiles,
 * which uses a system MediaStore request on API 30+ and a confirmation dialog on older releases.
 */
package app.mediapicker;

import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.viewbinding.ViewBinding;
import kotlin.collections.CollectionsKt;

import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaAdapter;
import app.videoedit.BaseBindingFragment;
import app.callbacks.AudioPlayerClickAction;
import app.callbacks.ScopedClickListener;
import databinding.FragmentMyAlbumBinding;
import app.rename.ConfirmDialog;
import app.extensions.ContextExKt;
import handlers.SettingsResultHandler;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.model.MediaItem;
import com.dorvetor.videomaker.viewmodel.VideoCreatedViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class BaseMediaListFragment extends BaseBindingFragment<FragmentMyAlbumBinding> implements ActionMode.Callback {

    public static final int STATE_NONE;

    public MediaAdapter myStudioAdapter;
    /**
     * Cleared in onDestroyActionMode; updateSelectionTitle does nothing while it is null.
     */
    public ActionMode actionMode;
    public final ViewModelLazy viewModelLazy;
    public final ActivityResultLauncher<IntentSenderRequest> settingsLauncher;
    public MediaItem mediaItem;
    /**
     * Set only on the API 30+ delete path, where it holds the paths sent in the latest system
     * delete request.
     */
    public ArrayList<String> selectedPaths;
    public final ActivityResultLauncher<IntentSenderRequest> deleteLauncher;
    public String pendingPath;

    static {
        STATE_NONE = 0;
    }

    public BaseMediaListFragment() {
        super(AlbumBindingInflater.INSTANCE);
        // The store, factory and extras providers all come from requireActivity(), so the view
        // model belongs to the host activity and is shared with other fragments of it. It is
        // created on the first getViewModel call.
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VideoCreatedViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new ViewModelExtrasProvider(this));
        this.selectedPaths = new ArrayList<>();
        // registerForActivityResult must be called before the fragment reaches STARTED, which is
        // why both launchers are registered in the constructor.
        settingsLauncher = registerForActivityResult(new StartIntentSenderForResult(), new SettingsResultHandler(this));
        deleteLauncher = registerForActivityResult(new StartIntentSenderForResult(), new ActivityResultHandler(this));
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initViews() {
        Context context = requireContext();
        // Every callback receives this fragment, so item clicks, menus, playback and toggles can
        // call back into it.
        this.myStudioAdapter = new MediaAdapter(new ScopedClickListener(2, this), new ActionPopup(this), new AudioPlayerClickAction(1, this), new SwitchClickHandler(this, 0));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        DividerItemDecoration divider = new DividerItemDecoration(context, linearLayoutManager.getOrientation());
        ViewBinding vb = this.binding;
        // The binding exists only after the view is inflated, so initViews must run after view
        // creation.
        Intrinsics.checkNotNull(vb);
        FragmentMyAlbumBinding fragmentMyAlbumBinding = (FragmentMyAlbumBinding) vb;
        MediaAdapter myStudioAdapter = getMyStudioAdapter();
        RecyclerView recyclerView = fragmentMyAlbumBinding.recyclerView;
        recyclerView.setAdapter(myStudioAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public void initListeners() {
    }

    /**
     * The message shown when exactly one item is about to be deleted on releases below API 30.
     */
    public abstract int getSingleDeleteMessageRes();

    public abstract String getScreenTitle();

    public abstract boolean isVideoMode();

    public abstract void onItemPlay(MediaItem mediaItem);

    /**
     * Returns without doing anything when the fragment is detached and has no context.
     */
    public final void deleteMediaFiles(ArrayList<String> paths) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Android 11+: ask the system to delete the files through a MediaStore delete request
        if (Build.VERSION.SDK_INT >= 30) {
            selectedPaths = paths;
            ArrayList<Uri> uris = new ArrayList<>();
            Iterator<String> iterator = paths.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
            while (true) {
                boolean hasNext = iterator.hasNext();
                Uri uri = null;
                if (!hasNext) {
                    break;
                }
                // Each path is resolved to its MediaStore row ID by matching the _data column. If
                // several rows match, the last one wins; if none match, mediaId stays 0 and a URI
                // ending in 0 is still built.
                String[] selectionArgs = new String[1];
                Object next = iterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                selectionArgs[0] = (String) next;
                Cursor cursor = context.getContentResolver()
                        .query(MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data=?", selectionArgs, null);
                long mediaId = 0L;
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(cursor.getColumnIndex("_id"));
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        mediaId = Long.parseLong(string);
                    }
                    cursor.close();
                }
                Uri contentUri;
                // The content URI depends on the concrete subclass. Any subclass other than these
                // two adds no URI for its paths.
                if (this instanceof Mp3AlbumFragment) {
                    contentUri = MediaStore.Audio.Media.getContentUri("external");
                    uri = ContentUris.withAppendedId(contentUri, mediaId);
                } else if (this instanceof MyVideoFragment) {
                    contentUri = MediaStore.Video.Media.getContentUri("external");
                    uri = ContentUris.withAppendedId(contentUri, mediaId);
                }
                if (uri != null) {
                    uris.add(uri);
                }
            }
            MediaStore.createDeleteRequest(context.getContentResolver(), uris).getIntentSender();
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(context.getContentResolver(), uris);
            Intrinsics.checkNotNullExpressionValue(pendingIntent, "createDeleteRequest(...)");
            IntentSender intentSender = pendingIntent.getIntentSender();
            Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
            // No fill-in intent and zero flag masks are passed; the system dialog's result goes to
            // deleteLauncher.
            IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
            deleteLauncher.launch(request);
            return;
        }
        // For example, one path uses the subclass's single-item message, while three paths use
        // noti_delete_all_file.
        int messageRes = paths.size() == 1 ? getSingleDeleteMessageRes() : R.string.noti_delete_all_file;
        String title = getString(R.string.tv_delete);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String message = getString(messageRes);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        // The files are deleted only when the user confirms; DeleteFilesAction receives this
        // fragment and the path list.
        DeleteFilesAction onConfirm = new DeleteFilesAction(this, paths);
        new ConfirmDialog(context, title, message, onConfirm, null).show();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initViews has created the
     * adapter.
     */
    public final MediaAdapter getMyStudioAdapter() {
        MediaAdapter adapter = myStudioAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myStudioAdapter");
            throw null;
        }
        return adapter;
    }

    public final VideoCreatedViewModel getViewModel() {
        return (VideoCreatedViewModel) viewModelLazy.getValue();
    }

    /**
     * Ends the action mode once the list is empty; otherwise it shows the selected count in the
     * title. The first menu item's icon then toggles: with 5 items and 5 selected it shows
     * ic_menu_no_select, and with 4 selected it shows ic_menu_select_all.
     */
    public final void updateSelectionTitle() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        ActionMode mode = actionMode;
        if (mode != null) {
            int selectedCount = getMyStudioAdapter().getSelectedItems().size();
            if (getMyStudioAdapter().items.size() == 0) {
                mode.finish();
            } else {
                mode.setTitle(getString(R.string.tv_selected) + " (" + selectedCount + ")");
            }
            MediaAdapter adapter = getMyStudioAdapter();
            Resources resources;
            int iconRes;
            if (adapter.getSelectedItems().size() == adapter.items.size()) {
                resources = context.getResources();
                iconRes = R.drawable.ic_menu_no_select;
            } else {
                resources = context.getResources();
                iconRes = R.drawable.ic_menu_select_all;
            }
            Drawable drawable = ResourcesCompat.getDrawable(resources, iconRes, null);
            Menu menu = mode.getMenu();
            if (menu != null) {
                // The code assumes that the first item in menu_mode is the select-all toggle.
                MenuItem item = menu.getItem(0);
                if (item != null) {
                    item.setIcon(drawable);
                }
            }
        }
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Integer itemId;
        if (item != null) {
            itemId = item.getItemId();
        } else {
            itemId = null;
        }
        boolean handled = false;
        // Returns false for items other than delete and select-all, so they are treated as not
        // handled.
        if (itemId == null || itemId.intValue() != R.id.action_delete) {
            if (itemId == null || itemId.intValue() != R.id.action_select_all) {
                return handled;
            }
            MediaAdapter adapter = getMyStudioAdapter();
            // Select-all works as a toggle: when every item is already selected it clears the
            // selection, and otherwise it marks each item and redraws the whole list.
            if (adapter.getSelectedItems().size() == adapter.items.size()) {
                getMyStudioAdapter().clearSelection();
            } else {
                MediaAdapter allAdapter = getMyStudioAdapter();
                for (MediaItem mediaItem : allAdapter.items) {
                    mediaItem.setSelected(true);
                }
                allAdapter.notifyDataSetChanged();
            }
            updateSelectionTitle();
        } else if (getMyStudioAdapter().getSelectedItems().size() == 0) {
            Context context;
            int messageRes;
            if (isVideoMode()) {
                context = getContext();
                if (context == null) {
                    // true is still returned so the click counts as handled even when the fragment
                    // has no context.
                    return true;
                }
                messageRes = R.string.noti_select_video_to_delete;
            } else {
                context = getContext();
                if (context == null) {
                    return true;
                }
                messageRes = R.string.noti_select_audio_to_delete;
            }
            ContextExKt.showToastRes(context, messageRes, 0);
        } else {
            ArrayList<MediaItem> selectedItems = getMyStudioAdapter().getSelectedItems();
            // collectionSizeOrDefault sizes the list to the selection count, since selectedItems
            // is a collection.
            ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
            for (MediaItem selected : selectedItems) {
                paths.add(selected.getPath());
            }
            deleteMediaFiles(paths);
        }
        return true;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        VideoCreatedViewModel viewModel = getViewModel();
        Boolean enabled = Boolean.TRUE;
        // Both flags are set to true before the menu is inflated; returning true lets the mode
        // start.
        viewModel.isActionMode.setValue(enabled);
        getViewModel().isSelectionMode.setValue(enabled);
        MenuInflater menuInflater;
        if (mode != null) {
            menuInflater = mode.getMenuInflater();
        } else {
            menuInflater = null;
        }
        // Throws if the framework passes a null mode, since the menu inflater comes from it.
        Intrinsics.checkNotNull(menuInflater);
        menuInflater.inflate(R.menu.menu_mode, menu);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Clearing the reference stops updateSelectionTitle from touching a finished mode; both
        // view-model flags are reset to false.
        actionMode = null;
        VideoCreatedViewModel viewModel = getViewModel();
        Boolean enabled = Boolean.FALSE;
        viewModel.isActionMode.setValue(enabled);
        getViewModel().isSelectionMode.setValue(enabled);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }
}
