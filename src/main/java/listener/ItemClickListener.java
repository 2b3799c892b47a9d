package listener;

import android.view.View;

import com.dorvetor.videomaker.ui.customview.SelectTimeStickerView;

/** Click on the check box at [index] of a SelectTimeStickerView: selects it and reports its time. */
public final class ItemClickListener implements View.OnClickListener {
    public final SelectTimeStickerView view;
    public final int index;

    public ItemClickListener(SelectTimeStickerView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        view.selectIndex(index, true);
    }
}
