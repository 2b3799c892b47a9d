/*
 * Lottie success listener for a selected-effect row. When the animation composition has finished
 * loading, it installs the composition on that row's LottieAnimationView so the view can display
 * it.
 */
package app.adapter;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import app.ui.binding.ItemEffectLottieSelectedBinding;

public final class LottieCompositionBinder implements LottieListener<LottieComposition> {
    public final ItemEffectLottieSelectedBinding binding;

    public LottieCompositionBinder(ItemEffectLottieSelectedBinding itemEffectLottieSelectedBinding) {
        this.binding = itemEffectLottieSelectedBinding;
    }

    @Override
    public final void onResult(LottieComposition obj) {
        this.binding.lottieView.setComposition((LottieComposition) obj);
    }
}
