/*
 * Callback contract for code that acts on a PremiumFragment passed to it.
 */
package app.ui.listeners;

import com.dorvetor.videomaker.fragment.home.PremiumFragment;

public interface PremiumFragmentConsumer {
    void apply(PremiumFragment premiumFragment);
}
