/*
 * Lottie success listener for a plain effect row. Once the composition has loaded, it sets the
 * composition on the row's LottieAnimationView, which the binding captured at construction.
 */
package app.adapter;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import app.ui.binding.ItemEffectLottieBinding;

public final class LottieCompositionSetter implements LottieListener<LottieComposition> {
    public final ItemEffectLottieBinding binding;

    public LottieCompositionSetter(ItemEffectLottieBinding itemEffectLottieBinding) {
        this.binding = itemEffectLottieBinding;
    }

    @Override
    public final void onResult(LottieComposition obj) {
        this.binding.lottieView.setComposition((LottieComposition) obj);
    }
}
