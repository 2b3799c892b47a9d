/*
 * Click handler that applies RIGHT through the fragment's setAlignment, which reselects the icons,
 * stores code 2 and reloads the preview.
 */
package app.editor;

import android.view.View;

public final class RightAlignClickListener implements View.OnClickListener {
    public final TextAdjustFragment fragment;

    public RightAlignClickListener(TextAdjustFragment textAdjustFragment) {
        this.fragment = textAdjustFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.setAlignment(Alignment.RIGHT);
    }
}
