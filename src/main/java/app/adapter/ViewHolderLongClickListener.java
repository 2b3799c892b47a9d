package app.adapter;

import android.view.View;

import app.ui.binding.ItemEffectLottieSelectedBinding;
import app.videoedit.ItemViewHolder;

/**
 * Long-press handler for a selected-effect row in EffectLottieAdapter. It gives haptic feedback on
 * the row's LottieAnimationView and then has the adapter's drag helper start dragging the view
 * holder captured at bind time.
 */
public final class ViewHolderLongClickListener implements View.OnLongClickListener {
    public final ItemEffectLottieSelectedBinding binding;
    public final EffectLottieAdapter owner;
    public final ItemViewHolder holder;

    public ViewHolderLongClickListener(ItemEffectLottieSelectedBinding itemEffectLottieSelectedBinding, EffectLottieAdapter effectLottieAdapter, ItemViewHolder itemViewHolder) {
        this.binding = itemEffectLottieSelectedBinding;
        this.owner = effectLottieAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Long-press haptic, ignoring the view and global haptic settings.
        this.binding.lottieView.performHapticFeedback(0, 3);
        this.owner.dragHelper.startDrag(this.holder);
        // Returning true consumes the long press, so Android does not follow it with a click on
        // the same row.
        return true;
    }
}
