package insets;

import android.view.View;
import android.widget.Space;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dorvetor.videomaker.fragment.home.TermConditionFragment;

import app.ui.binding.TermConditionFragmentBinding;

import app.extensions.ViewExKt;

/**
 * Sets the terms screen's top spacer margin from the window insets each time insets are applied,
 * as PremiumInsetsListener does for the premium screen.
 */
public final class TermConditionInsetsListener implements OnApplyWindowInsetsListener {
    public final TermConditionFragment fragment;

    public TermConditionInsetsListener(TermConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Space space = ((TermConditionFragmentBinding) this.fragment.binding).spaceTop;
        // Push the content below the top inset
        ViewExKt.setSpaceTopMargin(space, insets.top);
        // The insets are returned as received, because this listener only reads them.
        return windowInsets;
    }
}
