/*
 * Callback for entered text in TextToolFragment. It turns the text into a text sticker, adds it
 * through the fragment's StickerViewModel and clears the current sticker selection. It then
 * scrolls the sticker list to the adapter's item count. The second argument must be non-null but
 * is not used.
 */
package app.editor2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import app.ui.binding.ToolTextBinding;
import app.videoedit.BaseListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class StickerTextCallback implements Function2 {
    public final TextToolFragment fragment;

    public StickerTextCallback(TextToolFragment textToolFragment) {
        this.fragment = textToolFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String inputText = (String) obj;

        int i = TextToolFragment.DEFAULT_INDEX;
        TextToolFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        Intrinsics.checkNotNullParameter((String) obj2, "<unused var>");

        StickerViewModel stickerViewModel = fragment.stickerViewModel;
        if (stickerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
        }

        // The view model's default sticker id serves as the resource id of the new sticker.
        int resId = stickerViewModel.getDefaultStickerId();
        // generateViewId gives the text data a unique id; the StickerInfo receives a second,
        // separate generated id.
        int id = View.generateViewId();

        ArrayList arrayList = new ArrayList();
        // Each line becomes one list entry. Kotlin split with limit 0 keeps every part, so "a\nb"
        // gives [a, b] and a trailing newline adds a final empty entry.
        arrayList.addAll(StringsKt.split(inputText, new String[]{"\n"}, false, 0));

        TextStickerData textStickerData = new TextStickerData(id, inputText, arrayList);
        // The sticker starts with a fresh all-zero array of nine floats and zeros in the remaining
        // numeric fields.
        StickerInfo stickerInfo = new StickerInfo(View.generateViewId(), "", 0, resId, new float[9], false, textStickerData,
                0, 0);

        StickerViewModel stickerViewModel2 = fragment.stickerViewModel;
        if (stickerViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
        }

        stickerViewModel2.addStickerText(stickerInfo);
        StickerViewModel stickerViewModel3 = fragment.stickerViewModel;
        if (stickerViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
        }

        // Setting currentSticker to null leaves no sticker selected after the add.
        stickerViewModel3.currentSticker.setValue(null);

        ViewBinding viewBinding = this.fragment.binding;
        // checkNotNull throws if the fragment's binding is null at this point.
        Intrinsics.checkNotNull(viewBinding);

        ToolTextBinding binding = (ToolTextBinding) viewBinding;
        BaseListAdapter baseListAdapter = this.fragment.stickerAdapter;
        if (baseListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerAdapter");
            throw null;
        }
        // The scroll target is the adapter's current item count, read after the sticker was added.
        binding.recyclerView.scrollToPosition(baseListAdapter.items.size());

        return Unit.INSTANCE;
    }
}
