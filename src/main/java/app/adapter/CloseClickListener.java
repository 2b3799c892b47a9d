/*
 * Click handler that ignores which view was clicked and calls the owning EffectLottieAdapter's
 * no-argument onClose callback.
 */
package app.adapter;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final EffectLottieAdapter owner;

    public CloseClickListener(EffectLottieAdapter effectLottieAdapter) {
        this.owner = effectLottieAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onClose.invoke();
    }
}
