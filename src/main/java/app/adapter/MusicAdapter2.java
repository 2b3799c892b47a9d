/*
 * Displays a music picker list in which position 0 is a tab header with two tabs and every later
 * position is a MusicItem row with name, duration, play/pause or silent icon, radio tick and edit
 * button. getItemViewType picks the layout, and onCreateViewHolder inflates it and checks that
 * each required child exists. onBindViewHolder then fills a row from the inherited items list, the
 * inherited selectedItem and this adapter's isPlaying flag. Those two values are read only while
 * binding, so rows must be rebound after either changes. Clicks go to listener objects built with
 * this adapter and the row's data.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.MusicItem;

import java.io.File;

import app.extensions.ViewExKt;
import app.media.ViewExtensionsKt;
import app.ui.binding.MusicHeaderBinding;
import app.ui.binding.MusicItemBinding;
import app.videoedit.BaseListAdapter;
import app.videoedit.ItemViewHolder;
import app.video.render.PathUtils;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MusicAdapter2 extends BaseListAdapter {
    /**
     * Read only in onBindViewHolder: the selected row shows the pause icon only while this is
     * true. Changing it redraws nothing by itself.
     */
    public boolean isPlaying;
    /**
     * None of the five callbacks is invoked in this class. They are held for the click listener
     * objects that onBindViewHolder creates, each of which receives this adapter.
     */
    public final Function0<Unit> onItemCutClick;
    public final Function0<Unit> onItemEditClick;
    public final Function1<MusicItem, Unit> onItemSelected;
    public final Function0<Unit> onMySongsTabClick;
    public final Function0<Unit> onPopularTabClick;

    public MusicAdapter2(Function0<Unit> onPopularTabClick, Function0<Unit> onMySongsTabClick, Function1<MusicItem, Unit> onItemSelected, Function0<Unit> onItemEditClick, Function0<Unit> onItemCutClick) {
        this.onPopularTabClick = onPopularTabClick;
        this.onMySongsTabClick = onMySongsTabClick;
        this.onItemSelected = onItemSelected;
        this.onItemEditClick = onItemEditClick;
        this.onItemCutClick = onItemCutClick;
    }

    // Position 0 holds the tab header; every other position is a music row.
    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View headerView = inflater.inflate(R.layout.item_music_home_header, parent, false);
            // missingId is advanced just before each lookup, so when a lookup fails it still holds
            // that child's id. The exception below then names the first absent view.
            int missingId = R.id.imgMySong;
            ImageView imgMySong = (ImageView) ViewBindings.findChildViewById(headerView, R.id.imgMySong);
            if (imgMySong != null) {
                missingId = R.id.imgPopular;
                ImageView imgPopular = (ImageView) ViewBindings.findChildViewById(headerView, R.id.imgPopular);
                if (imgPopular != null) {
                    missingId = R.id.lineCenter;
                    Space lineCenter = (Space) ViewBindings.findChildViewById(headerView, R.id.lineCenter);
                    if (lineCenter != null) {
                        missingId = R.id.tabMySongs;
                        ConstraintLayout tabMySongs = (ConstraintLayout) ViewBindings.findChildViewById(headerView, R.id.tabMySongs);
                        if (tabMySongs != null) {
                            missingId = R.id.tabPopular;
                            ConstraintLayout tabPopular = (ConstraintLayout) ViewBindings.findChildViewById(headerView, R.id.tabPopular);
                            if (tabPopular != null) {
                                missingId = R.id.txtMySong;
                                TextView txtMySong = (TextView) ViewBindings.findChildViewById(headerView, R.id.txtMySong);
                                if (txtMySong != null) {
                                    missingId = R.id.txtPopular;
                                    TextView txtPopular = (TextView) ViewBindings.findChildViewById(headerView, R.id.txtPopular);
                                    if (txtPopular != null) {
                                        // Only the root and the two tab layouts go into the
                                        // binding. The image, spacer and text lookups only verify
                                        // that the header layout contains them.
                                        return new ItemViewHolder(new MusicHeaderBinding((ConstraintLayout) headerView, tabMySongs, tabPopular));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the nested lookups returned null; the resource name makes
            // the broken layout identifiable.
            throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(missingId)));
        }
        // Any view type other than 0 gets a music row, which in practice means type 1.
        View childView = inflater.inflate(R.layout.item_music_home_child, parent, false);
        int missingChildId = R.id.barrier;
        // The barrier is looked up only to confirm it exists; it is not kept in the binding.
        if (((Barrier) ViewBindings.findChildViewById(childView, R.id.barrier)) != null) {
            missingChildId = R.id.btnEdit;
            ImageView btnEdit = (ImageView) ViewBindings.findChildViewById(childView, R.id.btnEdit);
            if (btnEdit != null) {
                // The inflated root is passed twice, as the binding root and as rootLayout, which
                // later receives the whole-row click listener.
                ConstraintLayout rootLayout = (ConstraintLayout) childView;
                missingChildId = R.id.ivPlayPause;
                ImageView ivPlayPause = (ImageView) ViewBindings.findChildViewById(childView, R.id.ivPlayPause);
                if (ivPlayPause != null) {
                    missingChildId = R.id.ivSilent;
                    ImageView ivSilent = (ImageView) ViewBindings.findChildViewById(childView, R.id.ivSilent);
                    if (ivSilent != null) {
                        missingChildId = R.id.radioTick;
                        AppCompatRadioButton radioTick = (AppCompatRadioButton) ViewBindings.findChildViewById(childView, R.id.radioTick);
                        if (radioTick != null) {
                            missingChildId = R.id.tvMusicName;
                            TextView tvMusicName = (TextView) ViewBindings.findChildViewById(childView, R.id.tvMusicName);
                            if (tvMusicName != null) {
                                missingChildId = R.id.tvTotalDuration;
                                TextView tvTotalDuration = (TextView) ViewBindings.findChildViewById(childView, R.id.tvTotalDuration);
                                if (tvTotalDuration != null) {
                                    return new ItemViewHolder(new MusicItemBinding(rootLayout, btnEdit, rootLayout, ivPlayPause, ivSilent, radioTick, tvMusicName, tvTotalDuration));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(childView.getResources().getResourceName(missingChildId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MusicItemBinding musicItemBinding;
        // Every holder comes from onCreateViewHolder, so the cast to ItemViewHolder holds for both
        // view types.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        ViewBinding viewBinding = itemViewHolder.binding;
        if (position == 0) {
            // If a recycled holder carries the wrong binding type, the header is left unbound and
            // the method returns silently instead of throwing.
            MusicHeaderBinding musicHeaderBinding = viewBinding instanceof MusicHeaderBinding ? (MusicHeaderBinding) viewBinding : null;
            if (musicHeaderBinding != null) {
                ConstraintLayout tabPopular = musicHeaderBinding.tabPopular;
                Intrinsics.checkNotNullExpressionValue(tabPopular, "tabPopular");
                // Tab listeners are set again on each bind, replacing earlier ones. Debouncing
                // ignores rapid repeated taps on the same tab.
                ViewExtensionsKt.setDebouncedClickListener(tabPopular, new ClickCancelFunction(this));
                ConstraintLayout tabMySongs = musicHeaderBinding.tabMySongs;
                Intrinsics.checkNotNullExpressionValue(tabMySongs, "tabMySongs");
                ViewExtensionsKt.setDebouncedClickListener(tabMySongs, new ClickCloseFunction(this));
                return;
            }
            return;
        }
        // Rows index items directly by adapter position, so items[0] is a slot for the header that
        // is never read as a MusicItem. Position 1 shows items[1].
        Object element = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(element, "get(...)");
        MusicItem musicItem = (MusicItem) element;
        if (viewBinding instanceof MusicItemBinding) {
            musicItemBinding = (MusicItemBinding) viewBinding;
        } else {
            musicItemBinding = null;
        }
        if (musicItemBinding == null) {
            return;
        }
        // Selection is decided by equality, not identity, and Intrinsics.areEqual treats two nulls
        // as equal. For example, with selectedItem null and a non-null row item, no row is
        // selected.
        boolean isSelected = Intrinsics.areEqual(musicItem, this.selectedItem);
        int textColor = isSelected ? R.color.primaryColor : R.color.black;
        boolean isSilent = musicItem.isSilent();
        ImageView ivPlayPause = musicItemBinding.ivPlayPause;
        Intrinsics.checkNotNullExpressionValue(ivPlayPause, "ivPlayPause");
        ImageView ivSilent = musicItemBinding.ivSilent;
        // A silent entry swaps the play/pause icon for the silent icon; exactly one of the two is
        // visible.
        if (isSilent) {
            ViewExKt.gone(ivPlayPause);
            Intrinsics.checkNotNullExpressionValue(ivSilent, "ivSilent");
            ViewExKt.show(ivSilent);
        } else {
            ViewExKt.show(ivPlayPause);
            Intrinsics.checkNotNullExpressionValue(ivSilent, "ivSilent");
            ViewExKt.gone(ivSilent);
        }
        // The pause icon appears only when the row is both selected and isPlaying is true. A
        // selected row while paused, or any unselected row, shows the play icon.
        ivPlayPause.setImageResource(!isSelected || !this.isPlaying ? R.drawable.ic_play_blue : R.drawable.ic_pause_blue);
        AppCompatRadioButton radioTick = musicItemBinding.radioTick;
        radioTick.setChecked(isSelected);
        ImageView btnEdit = musicItemBinding.btnEdit;
        Intrinsics.checkNotNullExpressionValue(btnEdit, "btnEdit");
        int durationVisibility = 0;
        // INVISIBLE (4) rather than GONE keeps the edit button's space, so the row layout does not
        // shift when the selection moves.
        if (isSilent) {
            ViewExKt.invisible(btnEdit);
        } else {
            btnEdit.setVisibility(isSelected ? 0 : 4);
        }
        TextView tvMusicName = musicItemBinding.tvMusicName;
        // The name comes from one of three sources: a fixed string for silence, the raw name for
        // local files, or the display name, possibly with the cut suffix.
        if (isSilent) {
            Intrinsics.checkNotNull(tvMusicName);
            tvMusicName.setText(ViewExKt.getStringRes(tvMusicName, R.string.no_music_silent));
        } else if (musicItem.isLocalFile()) {
            tvMusicName.setText(musicItem.getName());
        } else {
            Context context = tvMusicName.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            String displayName = musicItem.getDisplayName(context);
            String path = musicItem.getPath();
            // The split folder sits under the app's external files directory and is created on
            // first bind if absent. Its absolute path is then used for the suffix test below.
            File file = new File(PathUtils.join(MyApp.AppContextHolder.getAppContext().getExternalFilesDir(null), "/MusicSplit"));
            if (!file.exists()) {
                file.mkdirs();
            }
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            // Songs stored in the split folder are shown with a "cut" suffix.
            if (StringsKt.contains(path, absolutePath, false)) {
                displayName = displayName + "_" + ViewExKt.getStringRes(tvMusicName, R.string.tv_cut);
            }
            tvMusicName.setText(displayName);
        }
        // Name and duration share one colour: the primary colour for the selected row, black
        // otherwise.
        ViewExKt.setTextColorRes(tvMusicName, textColor);
        String formattedDuration = musicItem.getFormattedDuration();
        TextView tvTotalDuration = musicItemBinding.tvTotalDuration;
        tvTotalDuration.setText(formattedDuration);
        ViewExKt.setTextColorRes(tvTotalDuration, textColor);
        // Silent entries hide the duration entirely (GONE = 8); all others keep it VISIBLE (0).
        if (isSilent) {
            durationVisibility = 8;
        }
        tvTotalDuration.setVisibility(durationVisibility);
        // Listeners are rebuilt on every bind so they capture this row's item. The toggle listener
        // also captures isSilent and isSelected as they were at bind time, so a later selection
        // change needs a rebind to reach it.
        musicItemBinding.rootLayout.setOnClickListener(new MusicItemClickListener(this, musicItem));
        Intrinsics.checkNotNullExpressionValue(btnEdit, "btnEdit");
        ViewExtensionsKt.setDebouncedClickListener(btnEdit, new CancelClickFunction(this));
        ivPlayPause.setOnClickListener(new MusicToggleClickListener(isSilent, isSelected, this, musicItem));
        radioTick.setOnClickListener(new MusicPlayClickListener(this, musicItem));
    }
}
