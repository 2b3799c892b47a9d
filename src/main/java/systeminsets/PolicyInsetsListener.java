package systeminsets;

import android.view.View;
import android.widget.Space;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dorvetor.videomaker.fragment.home.PolicyFragment;

import app.ui.binding.PolicyFragmentBinding;

import app.extensions.ViewExKt;

/**
 * Sets the policy screen's top spacer margin from the window insets each time insets are applied,
 * as PremiumInsetsListener does for the premium screen.
 */
public final class PolicyInsetsListener implements OnApplyWindowInsetsListener {
    public final PolicyFragment fragment;

    public PolicyInsetsListener(PolicyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Space space = ((PolicyFragmentBinding) this.fragment.binding).spaceTop;
        // Push the content below the top inset
        ViewExKt.setSpaceTopMargin(space, insets.top);
        // The insets are returned as received, because this listener only reads them.
        return windowInsets;
    }
}
