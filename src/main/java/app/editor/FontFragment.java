/*
 * Shows a vertical list of fonts parsed from an asset JSON file and marks the font of the text
 * sticker passed in the fragment arguments. initViews builds the adapter, loads the fonts and then
 * calls initData, which finds the sticker's font name among the loaded items, selects it and
 * scrolls to it. The fragment registers with the default EventBus on attach and unregisters when
 * its view is destroyed. A sticky ColorEvent with needsRefresh set reruns initData and is followed
 * by a ColorEvent carrying false.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.adapter.FontAdapter;
import app.cache.AssetReader;
import app.callbacks.EditSlideshowValueHandler;
import app.event.ColorEvent;
import app.media.ServiceBridge;
import app.ui.binding.RecyclerPanelBinding;
import app.videoedit.BaseBindingFragment;

import com.dorvetor.videomaker.model.Font;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FontFragment extends BaseBindingFragment<RecyclerPanelBinding> {
    public static final int DEFAULT_FONT_VALUE = 0;
    public FontAdapter adapterFont;
    public StickerViewModel stickerViewModel;
    /**
     * Null when the arguments hold no sticker info or the sticker has no text data; initData then
     * does nothing.
     */
    public TextStickerData textStickerData;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Registration happens before super.onAttach, and the matching unregister is in
        // onDestroyView rather than on detach, so initViews checks and registers again when the
        // view is recreated.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public final void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public FontFragment() {
        // The shared inflater tells the base class how to build the RecyclerPanelBinding.
        super(FontBindingInflater.INFLATER);
    }

    @Override
    public final void initObservers() {

    }

    @Override
    public final void initViews() {
        stickerViewModel = getStickerViewModel();

        Bundle args = getArguments();
        StickerInfo info;
        if (args != null) {
            Parcelable parcelable;
            // From API 33 the typed getter is used through StickerInfoArgs. Older versions read
            // the untyped parcelable and keep it only if it is a StickerInfo, so a value of any
            // other type becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = (Parcelable) StickerInfoArgs.getStickerInfo(args);
            } else {
                Parcelable stored = args.getParcelable("sticker_info");
                parcelable = stored instanceof StickerInfo ? stored : null;
            }
            info = (StickerInfo) parcelable;
        } else {
            info = null;
        }
        textStickerData = info != null ? info.getTextStickerData() : null;

        adapterFont = new FontAdapter();
        // Font picks are forwarded to an EditSlideshowValueHandler built with this fragment.
        adapterFont.onFontSelected = new EditSlideshowValueHandler(1, this);

        ViewBinding viewBinding = binding;
        // initViews needs the view binding to exist; checkNotNull throws if it does not.
        Intrinsics.checkNotNull(viewBinding);
        RecyclerPanelBinding panelBinding = (RecyclerPanelBinding) viewBinding;
        // requireContext throws IllegalStateException when the fragment is not attached.
        requireContext();
        panelBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        panelBinding.recyclerView.setHasFixedSize(true);

        FontAdapter adapter = adapterFont;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFont");
            throw null;
        }
        panelBinding.recyclerView.setAdapter(adapter);

        FontAdapter adapter2 = adapterFont;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFont");
            throw null;
        }
        // Reads fonts/fonts2.json from assets, parses it into Font objects and replaces the
        // adapter's items. This must come before initData, which searches those items.
        adapter2.replaceItems(ServiceBridge.parseJsonArray(AssetReader.readText(requireContext(), "fonts/fonts2.json"), Font.class));

        initData();

        // EventBus throws when a subscriber registers twice, so registration happens only if
        // onAttach's registration was already undone by an earlier onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Selects the sticker's font by exact name. For items A, B, C and the name B, selectedPosition
     * becomes 1, the list is redrawn and it scrolls to row 1. If no name matches, selectedPosition
     * keeps its earlier value and the scroll still goes there.
     */
    public final void initData() {
        TextStickerData data = textStickerData;
        Log.e("jdoe222222", "initData font = : " + (data != null ? data.getFont() : null));
        TextStickerData data2 = textStickerData;
        if (data2 == null) return;
        FontAdapter adapter = adapterFont;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFont");
            throw null;
        }
        String name = data2.getFont();
        // Fails with an exception when the sticker's font name is null.
        Intrinsics.checkNotNullParameter(name, "name");
        ArrayList<Font> items = adapter.items;
        Iterator<Font> iterator = items.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            Font font = iterator.next();
            Intrinsics.checkNotNullExpressionValue(font, "next(...)");
            if (Intrinsics.areEqual(font.getName(), name)) {
                // The loop stops at the first match, so when a name repeats, the earliest entry is
                // selected.
                adapter.selectedPosition = items.indexOf(font);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        ViewBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        RecyclerPanelBinding panelBinding = (RecyclerPanelBinding) viewBinding;
        FontAdapter adapter2 = adapterFont;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFont");
            throw null;
        }
        panelBinding.recyclerView.scrollToPosition(adapter2.selectedPosition);
    }

    /**
     * As a sticky subscriber it also receives the latest sticky ColorEvent right after
     * registering, always on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onUpdate(ColorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.needsRefresh) {
            Log.e("jdoe1212", "onUpdate event bus: ");
            initData();
            // This false event reaches onUpdate again but is ignored, so the refresh does not
            // repeat.
            EventBus.getDefault().post(new ColorEvent(false));
        }
    }
}
