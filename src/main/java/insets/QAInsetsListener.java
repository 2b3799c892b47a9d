package insets;

import android.view.View;
import android.widget.Space;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dorvetor.videomaker.fragment.home.QAFragment;

import app.ui.binding.QAFragmentBinding;

import app.extensions.ViewExKt;

/**
 * Sets the Q&A screen's top spacer margin from the window insets each time insets are applied,
 * as PremiumInsetsListener does for the premium screen.
 */
public final class QAInsetsListener implements OnApplyWindowInsetsListener {
    public final QAFragment fragment;

    public QAInsetsListener(QAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Space space = ((QAFragmentBinding) this.fragment.binding).spaceTop;
        // Push the content below the top inset
        ViewExKt.setSpaceTopMargin(space, insets.top);
        // The insets are returned as received, because this listener only reads them.
        return windowInsets;
    }
}
