/*
 * Six-entry tool bar built on FunctionAdapter that follows the same pattern as ToolAdapter but
 * uses ToolVideoType values. setupViews fills the fixed list and selects its first entry. Rows are
 * styled by comparing each item with the current selection through Kotlin areEqual. A click on a
 * different item notifies the listener and then stores the new selection.
 */
package app.adapter;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.model.ToolVideoItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import app.datastore.ToolVideoType;
import app.extensions.ViewExKt;
import app.ui.binding.ItemFunctionBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ToolVideoAdapter extends FunctionAdapter {
    /**
     * Called with the newly chosen item and its row position, only when a click changes the
     * selection.
     */
    public final Function2<ToolVideoItem, Integer, Unit> onItemSelected;

    public ToolVideoAdapter(Context context, Function2<ToolVideoItem, Integer, Unit> listener) {
        super(context);
        // Unlike ToolAdapter, the listener is stored as given, already typed as Function2, with no
        // cast.
        this.onItemSelected = listener;
    }

    @Override
    public final void onItemClick(int i, Object obj) {
        ToolVideoItem toolVideoItem = (ToolVideoItem) obj;
        Intrinsics.checkNotNullParameter(toolVideoItem, "item");
        // A click on the current item is ignored. Because the listener fires before
        // setSelectedItem, the listener still sees the old selection on the adapter.
        if (!Intrinsics.areEqual(this.selectedItem, toolVideoItem)) {
            onItemSelected.invoke(toolVideoItem, i);
            this.setSelectedItem(toolVideoItem);
        }
    }

    @Override
    public final void setupViews() {
        // Row order is EFFECT at index 0, then MAGIC, FILTER, MUSIC and STICKER, with TEXT at
        // index 5.
        ArrayList<ToolVideoItem> list = CollectionsKt.arrayListOf(new ToolVideoItem[]{
                createToolVideoItem(this, R.string.label_tool_effect, app.datastore.ToolVideoType.EFFECT),
                createToolVideoItem(this, R.string.label_tool_magic, app.datastore.ToolVideoType.MAGIC),
                createToolVideoItem(this, R.string.label_tool_filter, app.datastore.ToolVideoType.FILTER),
                createToolVideoItem(this, R.string.label_tool_music, app.datastore.ToolVideoType.MUSIC),
                createToolVideoItem(this, R.string.label_tool_sticker, app.datastore.ToolVideoType.STICKER),
                createToolVideoItem(this, R.string.label_tool_text, app.datastore.ToolVideoType.TEXT)
        });
        // The list must be in place before setSelectedItem, so that the EFFECT entry selected next
        // belongs to the adapter's current items. onItemSelected is not called for this initial
        // selection.
        this.replaceItems(list);
        this.setSelectedItem(list.get(0));
    }

    @Override
    public final int getIconRes(Object obj) {
        ToolVideoItem paramToolVideoItem = (ToolVideoItem) obj;
        Intrinsics.checkNotNullParameter(paramToolVideoItem, "item");
        // Selection is decided by equality with selectedItem. For example, FILTER yields
        // ic_tool_filter_active when selected and ic_tool_filter otherwise.
        boolean isItemSelected = Intrinsics.areEqual(paramToolVideoItem, this.selectedItem);
        ToolVideoType toolType = paramToolVideoItem.getType();
        return
                (isItemSelected) ?
                        (switch (toolType) {
                            case EFFECT -> R.drawable.ic_tool_effect_active;
                            case MAGIC -> R.drawable.ic_tool_magic_active;
                            case FILTER -> R.drawable.ic_tool_filter_active;
                            case MUSIC -> R.drawable.ic_tool_music_active;
                            case STICKER -> R.drawable.ic_tool_sticker_active;
                            case TEXT -> R.drawable.ic_tool_text_active;
                            // Any ToolVideoType without a case in either switch throws
                            // NoWhenBranchMatchedException.
                            default -> throw new NoWhenBranchMatchedException();
                        }) :
                        (switch (toolType) {
                            case EFFECT -> R.drawable.ic_tool_effect;
                            case MAGIC -> R.drawable.ic_tool_magic;
                            case FILTER -> R.drawable.ic_tool_filter;
                            case MUSIC -> R.drawable.ic_tool_music;
                            case STICKER -> R.drawable.ic_tool_sticker;
                            case TEXT -> R.drawable.ic_tool_text;
                            default -> throw new NoWhenBranchMatchedException();
                        });
    }

    @Override
    public final String getLabel(Object obj) {
        ToolVideoItem toolVideoItem = (ToolVideoItem) obj;
        Intrinsics.checkNotNullParameter(toolVideoItem, "item");
        // For rows built in setupViews, the name is the string resolved from its label resource.
        return toolVideoItem.getName();
    }

    @Override
    public final void bindItem(ItemFunctionBinding itemFunctionBinding, Object obj) {
        ToolVideoItem toolVideoItem = (ToolVideoItem) obj;
        Intrinsics.checkNotNullParameter(toolVideoItem, "item");
        boolean areEqual = Intrinsics.areEqual(toolVideoItem, this.selectedItem);
        View lineSelected = itemFunctionBinding.lineSelected;
        Intrinsics.checkNotNullExpressionValue(lineSelected, "lineSelected");
        // The underline shows only on the selected row. INVISIBLE keeps its space so that moving
        // the selection does not shift the layout.
        lineSelected.setVisibility(!areEqual ? View.INVISIBLE : View.VISIBLE);
        TextView txtFunction = itemFunctionBinding.txtFunction;
        Intrinsics.checkNotNullExpressionValue(txtFunction, "txtFunction");
        // Text color follows the same test: primaryColor for the selected row and philippine_gray
        // for the others.
        ViewExKt.setTextColorRes(
                txtFunction,
                !areEqual ?
                        (R.color.philippine_gray) :
                        (R.color.primaryColor)
        );
    }

    /**
     * Static helper that reads the label through the given adapter's context, so it can run only
     * once that context exists, as it does during setupViews.
     */
    public static final ToolVideoItem createToolVideoItem(ToolVideoAdapter toolVideoAdapter, int i, ToolVideoType toolVideoType) {
        String string = toolVideoAdapter.context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return new ToolVideoItem(string, toolVideoType);
    }
}
