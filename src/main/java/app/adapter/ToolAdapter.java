/*
 * Tool bar built on FunctionAdapter. setupViews fills nine fixed tools and selects the first.
 * bindItem and getIconRes style each row by whether it equals the current selection. onItemClick
 * reports a new choice and only then stores it. Selection is compared with Kotlin areEqual, so it
 * depends on ToolItem equality, not on object identity.
 */
package app.adapter;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.model.ToolItem;

import java.util.ArrayList;

import app.callbacks.ToolSelectListener;
import tools.ToolType;
import app.extensions.ViewExKt;
import app.ui.binding.ItemFunctionBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ToolAdapter extends FunctionAdapter {
    /**
     * Receives the chosen tool and its row position each time a click changes the selection.
     */
    public final Function2<ToolItem, Integer, Unit> onItemSelected;

    public ToolAdapter(Context context, ToolSelectListener toolSelectListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // The listener is stored only after a cast to Function2. The ToolSelectListener passed in
        // must therefore also implement Function2, or construction throws ClassCastException.
        onItemSelected = (Function2) toolSelectListener;
    }

    @Override
    public final void onItemClick(int i, Object obj) {
        ToolItem toolItem = (ToolItem) obj;
        Intrinsics.checkNotNullParameter(toolItem, "item");
        // Clicking the row that is already selected does nothing. The listener runs before
        // setSelectedItem, so inside the listener the adapter still reports the previous tool as
        // selected.
        if (!Intrinsics.areEqual(this.selectedItem, toolItem)) {
            onItemSelected.invoke(toolItem, i);
            setSelectedItem(toolItem);
        }
    }

    @Override
    public final void setupViews() {
        // Row order follows this array: TRANSITION at index 0 through EDIT_CLIP at index 8.
        ArrayList<ToolItem> list = CollectionsKt.arrayListOf(new ToolItem[]{
                createToolItem(this, R.string.label_tool_transition, ToolType.TRANSITION),
                createToolItem(this, R.string.label_tool_music, ToolType.MUSIC),
                createToolItem(this, R.string.label_tool_effect, ToolType.EFFECT),
                createToolItem(this, R.string.label_tool_duration, ToolType.DURATION),
                createToolItem(this, R.string.label_tool_frame, ToolType.FRAME),
                createToolItem(this, R.string.label_tool_ratio, ToolType.RATIO),
                createToolItem(this, R.string.label_tool_sticker, ToolType.STICKER),
                createToolItem(this, R.string.label_tool_text, ToolType.TEXT),
                createToolItem(this, R.string.label_tool_photo, ToolType.EDIT_CLIP)});
        // Items are replaced before the selection is set, so list.get(0), the transition tool, is
        // selected among the rows just added. This method does not call onItemSelected for that
        // initial choice.
        replaceItems(list);
        setSelectedItem(list.get(0));
    }

    @Override
    public final int getIconRes(Object obj) {
        ToolItem paramToolItem = (ToolItem) obj;
        Intrinsics.checkNotNullParameter(paramToolItem, "item");
        // Each type has an active icon for the selected row and a plain icon otherwise. For
        // example, MUSIC maps to ic_tool_music_active when selected and to ic_tool_music when not.
        boolean z = Intrinsics.areEqual(paramToolItem, this.selectedItem);
        ToolType type = paramToolItem.getType();
        return z ? (switch (type) {
            case TRANSITION -> R.drawable.ic_tool_transition_active;
            case EFFECT -> R.drawable.ic_tool_effect_active;
            case EDIT_CLIP -> R.drawable.ic_tool_edit_active;
            case RATIO -> R.drawable.ic_tool_ratio_active;
            case FRAME -> R.drawable.ic_tool_frame_active;
            case DURATION -> R.drawable.ic_tool_duration_active;
            case MUSIC -> R.drawable.ic_tool_music_active;
            case STICKER -> R.drawable.ic_tool_sticker_active;
            case TEXT -> R.drawable.ic_tool_text_active;
            // A ToolType with no case here throws NoWhenBranchMatchedException rather than
            // returning some default icon.
            default -> throw new NoWhenBranchMatchedException();
        } ) :
                (switch (type) {
                    case TRANSITION -> R.drawable.ic_tool_transition;
                    case EFFECT -> R.drawable.ic_tool_effect;
                    case RATIO -> R.drawable.ic_tool_ratio;
                    case EDIT_CLIP -> R.drawable.ic_tool_edit;
                    case FRAME -> R.drawable.ic_tool_frame;
                    case DURATION -> R.drawable.ic_tool_duration;
                    case MUSIC -> R.drawable.ic_tool_music;
                    case STICKER -> R.drawable.ic_tool_sticker;
                    case TEXT -> R.drawable.ic_tool_text;
                    default -> throw new NoWhenBranchMatchedException();
                });
    }

    @Override
    public final String getLabel(Object obj) {
        ToolItem toolItem = (ToolItem) obj;
        Intrinsics.checkNotNullParameter(toolItem, "item");
        // For items built by setupViews, this is the text resolved from the string resource in
        // createToolItem.
        return toolItem.getName();
    }

    @Override
    public final void bindItem(ItemFunctionBinding itemFunctionBinding, Object obj) {
        ToolItem toolItem = (ToolItem) obj;
        Intrinsics.checkNotNullParameter(toolItem, "item");
        boolean areEqual = Intrinsics.areEqual(toolItem, this.selectedItem);
        View lineSelected = itemFunctionBinding.lineSelected;
        Intrinsics.checkNotNullExpressionValue(lineSelected, "lineSelected");
        // INVISIBLE, unlike GONE, keeps the underline's space, so the row layout does not shift
        // when the selection moves.
        lineSelected.setVisibility(!areEqual ? View.INVISIBLE : View.VISIBLE);
        TextView txtFunction = itemFunctionBinding.txtFunction;
        Intrinsics.checkNotNullExpressionValue(txtFunction, "txtFunction");
        // Selected rows use primaryColor text, and all others use philippine_gray.
        ViewExKt.setTextColorRes(txtFunction, !areEqual ? R.color.philippine_gray : R.color.primaryColor);

    }

    /**
     * Static helper that takes the adapter explicitly. It resolves the label resource through that
     * adapter's context, so the context must already be set, as it is when setupViews calls this
     * helper.
     */
    public static final ToolItem createToolItem(ToolAdapter toolAdapter, int i, ToolType toolType) {
        String string = toolAdapter.context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return new ToolItem(string, toolType);
    }

}
